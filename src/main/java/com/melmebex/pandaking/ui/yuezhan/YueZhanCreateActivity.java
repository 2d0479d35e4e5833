/*
 * Screen for creating a match room, where the player picks a hero, a game type, a password option,
 * a gold stake and a wait time before submitting. When attached to a window it posts for the
 * server's wait options, turns each one into a label for the time seekbar, and only then sets up
 * both seekbars. The radio groups and seekbar listeners write into shared fields (combatGameType,
 * hasPassWord, gold, matchWaitSeconds), which creatRoom reads once the create button passes its
 * gold and hero checks. A created room opens YueZhanDetailActivity.
 */
package com.melmebex.pandaking.ui.yuezhan;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.StackBackMessage;
import com.melmebex.pandaking.model.YZHeroListModel;
import com.melmebex.pandaking.model.YueZhanRoomDetailModel;
import com.melmebex.pandaking.model.YueZhanTimeListModel;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.ui.selfinfo.RechargeActivity;
import com.melmebex.pandaking.utils.ToastUtils;
import com.melmebex.pandaking.widget.CustomSeekbar;

import java.util.ArrayList;
import java.util.HashMap;

public class YueZhanCreateActivity extends PandaActivity {

    @Bind(R.id.rl_select_hero)
    RelativeLayout rlSelectHero;
    @Bind(R.id.rg_gametype)
    RadioGroup rgGametype;
    @Bind(R.id.rg_password)
    RadioGroup rgPassword;
    @Bind(R.id.seekbar_gold)
    CustomSeekbar seekbarGold;
    @Bind(R.id.seekbar_time)
    CustomSeekbar seekbarTime;
    @Bind(R.id.txt_hero_name)
    TextView txtHeroName;
    /**
     * Selected hero, set from the "hero" intent extra or from onStackBack. The create button
     * refuses to proceed while it is null.
     */
    YZHeroListModel.GameUsersEntity gameUsersEntity;
    /**
     * One label per server wait value, in the same order, so a time seekbar section index also
     * indexes getWaitSecondsConfig.
     */
    ArrayList<String> timeList;
    String combatGameType = "solo";
    /**
     * Stake in gold. The default of 50000 matches seekbar section 0, which is the position
     * initSeekBar sets.
     */
    int gold = 50000;
    /**
     * Sent as the "encrypt" parameter. It stays false until rb_has_password is checked.
     */
    boolean hasPassWord;
    /**
     * Set from the server's wait config, first by initSeekBar and then by the time seekbar
     * listener. It starts at 0.
     */
    int  matchWaitSeconds;
    /**
     * Wait-config response, null until getTimeList's listener stores it. The time seekbar listener
     * reads it on every change.
     */
    YueZhanTimeListModel yueZhanTimeListModel;
    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_yue_zhan_create);
    }

    @Override
    public boolean handIntentArgs() {
        // Reads the "hero" extra into gameUsersEntity. setupView shows its name only when it is
        // non-null.
        gameUsersEntity = getSerializableParam("hero",YZHeroListModel.GameUsersEntity.class);
        return super.handIntentArgs();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts the wait-config request. The seekbars are initialised only inside its response,
        // because the time seekbar needs the labels it produces.
        getTimeList();
    }

    @Override
    public void setupView() {
        super.setupView();
        // This is the list the wait-config response appends labels to and the time seekbar
        // displays.
        timeList = new ArrayList<>();

        rgGametype.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                VdsAgent.onCheckedChanged(this, group, checkedId);
                // Any checked id other than rb_solo counts as five-versus-five.
                if (checkedId == R.id.rb_solo){
                    combatGameType = "solo";
                }else{
                    combatGameType = "fiveVsFive";
                }
            }
        });

        rgPassword.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                VdsAgent.onCheckedChanged(this, group, checkedId);
                if (checkedId == R.id.rb_has_password){
                    hasPassWord = true;
                }else{
                    hasPassWord = false;
                }

            }
        });

        if (gameUsersEntity!=null){
            txtHeroName.setText(gameUsersEntity.getName());
        }
    }

    private void initSeekBar(){
        ArrayList<String> volume_sections = new ArrayList<>();
        // There are six sections, indexed 0 to 5, and the listener below maps each index to a gold
        // stake; for example, section 3 sets 500000.
        volume_sections.add("5万");
        volume_sections.add("10万");
        volume_sections.add("20万");
        volume_sections.add("50万");
        volume_sections.add("100万");
        volume_sections.add("500万");
        seekbarGold.initData(volume_sections);
        seekbarGold.setProgress(0);
        seekbarGold.setResponseOnTouch(new CustomSeekbar.CustomSeekbarListener() {
            @Override
            public void onSeekbarChanged(int cur_sections) {
                // Indexes outside 0 to 5 match no case and leave gold unchanged.
                switch (cur_sections){
                    case 0:
                        gold = 50000;
                        break;
                    case 1:
                        gold = 100000;
                        break;
                    case 2:
                        gold = 200000;
                        break;
                    case 3:
                        gold = 500000;
                        break;
                    case 4:
                        gold = 1000000;
                        break;
                    case 5:
                        gold = 5000000;
                        break;
                }
            }
        });


        seekbarTime.initData(timeList);
        seekbarTime.setProgress(0);
        // Sets matchWaitSeconds to the first server value so it matches progress 0. With an empty
        // config it stays at its initial 0.
        if (!yueZhanTimeListModel.getWaitSecondsConfig().isEmpty()){
            matchWaitSeconds = yueZhanTimeListModel.getWaitSecondsConfig().get(0);
        }
        seekbarTime.setResponseOnTouch(new CustomSeekbar.CustomSeekbarListener() {
            @Override
            public void onSeekbarChanged(int cur_sections) {
                // The section index equals the config index because timeList was built from the
                // config in the same order.
                matchWaitSeconds = yueZhanTimeListModel.getWaitSecondsConfig().get(cur_sections);
            }
        });
    }

    @Override
    public void onStackBack(StackBackMessage message) {
        super.onStackBack(message);
        // The object carried by the message becomes the chosen hero and replaces any earlier
        // selection.
        gameUsersEntity = (YZHeroListModel.GameUsersEntity) message.obj;
        txtHeroName.setText(gameUsersEntity.getName());
    }

    @OnClick({R.id.rl_select_hero, R.id.btn_create})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.rl_select_hero:
                Intent i = new Intent(this,HeroListActivity.class);
                // Marks the launch as coming from this screen.
                i.putExtra("fromyuezhancreate",true);
                startActivity(i);
                break;
            case R.id.btn_create:
                // The gold check runs before the hero check, so a player short of gold is sent to
                // recharge even with no hero chosen; for example, 80000 gold against a 100000
                // stake fails.
                if (accountService().userModel().gold < gold){
                    ToastUtils.showToast("金币不足，请充值");
                    startActivity(new Intent(this,RechargeActivity.class));
                    return;
                }
                if (gameUsersEntity == null){
                    ToastUtils.showToast("请选择召唤师");
                    return;
                }
                creatRoom();
                break;
        }
    }


    private void getTimeList() {
        String url;
            url = Constants.BASEURL + "/po/member/combatgame/waitconfig";
        HashMap<String, String> hashMap = new HashMap<>();
        NetworkManager.getInstance(this).getPostResultClass(url, hashMap, YueZhanTimeListModel.class, this, new Response.Listener<YueZhanTimeListModel>() {
            @Override
            public void onResponse(YueZhanTimeListModel response) {
                yueZhanTimeListModel = response;
                // 0 means wait indefinitely; below a minute is shown in seconds, otherwise in minutes
                for (int i = 0; i < response.getWaitSecondsConfig().size(); i ++){
                    if (response.getWaitSecondsConfig().get(i) == 0){
                        timeList.add("一直等");
                    }else if (response.getWaitSecondsConfig().get(i) < 60){
                        timeList.add(response.getWaitSecondsConfig().get(i) + "秒");
                    }else{
                        // Integer division drops leftover seconds, so 300 becomes "5分" and 90
                        // becomes "1分".
                        timeList.add(response.getWaitSecondsConfig().get(i)/60 + "分");
                    }
                }
                // Runs only after every label is added, because initSeekBar reads both timeList
                // and yueZhanTimeListModel.
                initSeekBar();
            }
        }, null);

    }

    private void creatRoom() {
        String url;
            url = Constants.BASEURL + "/po/member/combatgame/createcombat";
        HashMap<String, String> hashMap = new HashMap<>();
        // Every value goes as a string: encrypt as "true" or "false", and gold and
        // matchWaitSeconds as decimal text.
        hashMap.put("combatGameType", combatGameType);
        hashMap.put("encrypt", hasPassWord+"");
        hashMap.put("gold", gold + "");
        hashMap.put("matchWaitSeconds", matchWaitSeconds + "");
        // gameUsersEntity is non-null here, since onClick returns before calling creatRoom when no
        // hero is chosen.
        hashMap.put("gameUserId",gameUsersEntity.getId());
        NetworkManager.getInstance(this).getPostResultClass(url, hashMap, YueZhanRoomDetailModel.class, this, new Response.Listener<YueZhanRoomDetailModel>() {
            @Override
            public void onResponse(YueZhanRoomDetailModel response) {
                // The room returned by the server is passed to the detail screen under the key
                // "yueZhanRoomDetailModel".
                Intent i = new Intent(YueZhanCreateActivity.this,YueZhanDetailActivity.class);
                i.putExtra("yueZhanRoomDetailModel",response);
                startActivity(i);
            }
        }, null);

    }



}
