/*
 * Shows the member's mission page. A header shows the avatar, nickname, gold and bamboo from
 * accountService(). Below it are three lists (daily, achievement, newbie), each adapter reading
 * one item list inside a single MissionModel. getList re-fetches all three groups on every
 * onResume and after a successful reward claim. It clears and refills those shared lists in place,
 * so the adapters pick up changes through notifyDataSetChanged. A reward claim also reloads member
 * info so the gold and bamboo counts catch up. Tapping the indiana layout posts a "goindiana"
 * EventBus message and closes the screen. getSummonerInfo opens either the binding screen or the
 * role screen, depending on the server's game user id.
 */
package com.melmebex.pandaking.ui.selfinfo.mission;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.adapter.AchieveMissionAdapter;
import com.melmebex.pandaking.adapter.DayMissionAdapter;
import com.melmebex.pandaking.adapter.NoviceMissionAdapter;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.BaseModel;
import com.melmebex.pandaking.model.BroadcastMessage;
import com.melmebex.pandaking.model.LolSummonerModel;
import com.melmebex.pandaking.model.MemberInfoModel;
import com.melmebex.pandaking.model.MissionModel;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.ui.bindsummon.BindSummonActivity;
import com.melmebex.pandaking.ui.selfinfo.RoleInfoActivity;
import com.melmebex.pandaking.utils.ToastUtils;
import com.melmebex.pandaking.widget.CycleImageView;
import com.melmebex.pandaking.widget.ExpandListView;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

/**
 * 我的任务界面
 */

public class MyMissionActivity extends PandaActivity {

    @Bind(R.id.bg_image)
    ImageView bgImage;
    @Bind(R.id.avatar_image)
    CycleImageView avatarImage;
    @Bind(R.id.nickname_txt)
    TextView nicknameTxt;
    @Bind(R.id.gold_count_txt)
    TextView goldCountTxt;
    @Bind(R.id.bamboo_count_txt)
    TextView bambooCountTxt;
    @Bind(R.id.indiana_image)
    ImageView indianaImage;
    @Bind(R.id.day_mission_txt)
    TextView dayMissionTxt;
    @Bind(R.id.day_mission_list_view)
    ExpandListView dayMissionListView;
    @Bind(R.id.achieve_mission_txt)
    TextView achieveMissionTxt;
    @Bind(R.id.achieve_mission_list_view)
    ExpandListView achieveMissionListView;
    @Bind(R.id.novice_mission_txt)
    TextView noviceMissionTxt;
    @Bind(R.id.novice_mission_list_view)
    ExpandListView noviceMissionListView;

    private DayMissionAdapter dayMissionAdapter;
    private AchieveMissionAdapter achieveMissionAdapter;
    private NoviceMissionAdapter noviceMissionAdapter;

    /**
     * Holds the three item lists the adapters are created with. Its lists are refilled on every
     * response but never replaced, so the adapters keep pointing at the live data.
     */
    private MissionModel missionModel = new MissionModel();

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_my_mission);
    }

    /**
     * getList's response calls notifyDataSetChanged on the adapters created here, so this must
     * have run before any list response arrives.
     */
    @Override
    public void setupView() {
        super.setupView();
        dayMissionAdapter = new DayMissionAdapter(this, missionModel.getDayLoopTask().getItems());
        dayMissionListView.setAdapter(dayMissionAdapter);

        achieveMissionAdapter = new AchieveMissionAdapter(this, missionModel.getArchieveTask().getItems());
        achieveMissionListView.setAdapter(achieveMissionAdapter);

        noviceMissionAdapter = new NoviceMissionAdapter(this, missionModel.getNewbieTask().getItems());
        noviceMissionListView.setAdapter(noviceMissionAdapter);

        // Appending "" turns the values into strings, including a null nickname, which would show
        // as "null".
        nicknameTxt.setText(accountService().userModel().nickname + "");
        goldCountTxt.setText(accountService().userModel().gold + "");
        bambooCountTxt.setText(accountService().userModel().bamboo + "");
        Glide.with(this)
                .load(accountService().userModel().avatar).asBitmap()
                .placeholder(R.drawable.bg_gilde_index)
                .error(R.drawable.bg_gilde_index).into(avatarImage);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to this screen, so progress made elsewhere shows when the user
        // comes back.
        getList();
    }

    private void getList() {
        String url = Constants.BASEURL + "/po/member/task/list";
        // No error listener is passed, so a failed request leaves the lists and headers as they
        // were.
        NetworkManager.getInstance(this).getPostResultClass(url, null, MissionModel.class, this, false, new Response.Listener<MissionModel>() {
            @Override
            public void onResponse(MissionModel response) {
                // Each group is cleared and refilled from the response, then its adapter is
                // notified. Repeated loads therefore never stack duplicate rows.
                missionModel.getDayLoopTask().getItems().clear();
                missionModel.getDayLoopTask().getItems().addAll(response.getDayLoopTask().getItems());
                dayMissionAdapter.notifyDataSetChanged();
                // Counts come straight from the response; for example doneCount 3 and totalCount 5
                // give "每日任务(3/5)".
                dayMissionTxt.setText("每日任务(" + response.getDayLoopTask().getDoneCount() + "/" + response.getDayLoopTask().getTotalCount() + ")");

                missionModel.getArchieveTask().getItems().clear();
                missionModel.getArchieveTask().getItems().addAll(response.getArchieveTask().getItems());
                achieveMissionAdapter.notifyDataSetChanged();
                achieveMissionTxt.setText("成就任务(" + response.getArchieveTask().getDoneCount() + "/" + response.getArchieveTask().getTotalCount() + ")");

                missionModel.getNewbieTask().getItems().clear();
                missionModel.getNewbieTask().getItems().addAll(response.getNewbieTask().getItems());
                noviceMissionAdapter.notifyDataSetChanged();
                noviceMissionTxt.setText("新手任务(" + response.getNewbieTask().getDoneCount() + "/" + response.getNewbieTask().getTotalCount() + ")");
            }
        }, null);
    }

    /**
     * Posts the task id and type. On success it shows a toast and starts two separate requests:
     * one to refresh the task states, one to refresh the balances shown in the header. With no
     * error listener, a failed claim leaves the screen unchanged.
     */
    public void receiveProfit(String id, String type) {
        String url = Constants.BASEURL + "/po/member/task/receiveaward";
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("type", type);
        NetworkManager.getInstance(this).getPostResultClass(url, params, BaseModel.class, this, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                ToastUtils.showToast("领取奖励成功");
                // The list and member-info requests are independent, so their responses may arrive
                // in either order.
                getList();
                getMemeberInfo();
            }
        }, null);
    }

    /**
     * 获取用户信息
     */
    private void getMemeberInfo() {
        // The params map is empty, so the request is sent with no fields.
        HashMap<String, String> params = new HashMap<>();
        String url = Constants.BASEURL + "/po/member/slider/slidermemberinfo";
        NetworkManager.getInstance(this).getPostResultClass(url, params, MemberInfoModel.class, this, new Response.Listener<MemberInfoModel>() {
            @Override
            public void onResponse(MemberInfoModel response) {
                // Stores the response in the account service first, so the header reads the
                // updated nickname, gold and bamboo back from userModel().
                accountService().initMemberInfo(response);
                nicknameTxt.setText(accountService().userModel().nickname + "");
                goldCountTxt.setText(accountService().userModel().gold + "");
                bambooCountTxt.setText(accountService().userModel().bamboo + "");
            }
        }, null);
    }

    @OnClick(R.id.layout_indiana)
    public void onClick() {
        // BroadcastMessage.obtain() provides the message instance; "goindiana" is the what value
        // posted to EventBus subscribers before this screen finishes.
        BroadcastMessage broadcastMessage = BroadcastMessage.obtain();
        broadcastMessage.what = "goindiana";
        EventBus.getDefault().post(broadcastMessage);
        finish();
    }

    /**
     * Fetches the member's linked game account. An empty gameUserId opens BindSummonActivity, a
     * non-empty one opens RoleInfoActivity with that id as the "lolGameUserId" extra, and a
     * request error also opens BindSummonActivity.
     */
    public void getSummonerInfo() {
        final String url = Constants.BASEURL + "/po/member/lol/membergameuser";
        NetworkManager.getInstance(this).getPostResultClass(url, null, LolSummonerModel.class, this, false, new Response.Listener<LolSummonerModel>() {
            @Override
            public void onResponse(LolSummonerModel response) {
                // TextUtils.isEmpty treats both null and "" as empty, so either value leads to the
                // binding screen.
                if (TextUtils.isEmpty(response.getMemberLOLGameUser().getLolGameUser().gameUserId)) {
                    Intent intent = new Intent(MyMissionActivity.this, BindSummonActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(MyMissionActivity.this, RoleInfoActivity.class);
                    intent.putExtra("lolGameUserId", response.getMemberLOLGameUser().getLolGameUser().gameUserId);
                    startActivity(intent);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failure is handled like an unbound account rather than shown as an error.
                Intent intent = new Intent(MyMissionActivity.this, BindSummonActivity.class);
                startActivity(intent);
            }
        });
    }
}
