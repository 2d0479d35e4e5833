/*
 * Runs a combat lobby screen that shows the user's gold, the bound game user name, the user's own
 * combats and a list of combat rooms. setupView builds both lists once, wraps them in adapters and
 * sets the click handlers. Each onResume calls getDetail, which posts to the index endpoint,
 * stores the response in pubgIndexModel, refills both lists in place and refreshes the adapters.
 * Tapping a room checks binding, joined state, gold, capacity and combat state in that order. Only
 * the last branch, after confirmation, calls join, which posts and then opens the detail screen.
 * The click handlers read pubgIndexModel, so they depend on getDetail having answered.
 */
package com.melmebex.pandaking.ui.yuezhan;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.actionbar.ActionBar;
import com.melmebex.pandaking.adapter.PubgRoomListAdapter;
import com.melmebex.pandaking.adapter.PubjYueZhanHistoryAdapter;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.PubgIndexModel;
import com.melmebex.pandaking.model.PubgYueZhanHistoryModel;
import com.melmebex.pandaking.model.PudgYueZhanDetailModel;
import com.melmebex.pandaking.model.StackBackMessage;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.ui.selfinfo.RechargeActivity;
import com.melmebex.pandaking.utils.ToastUtils;
import com.melmebex.pandaking.widget.DialogPop;
import com.melmebex.pandaking.widget.ExpandListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JueDiYueZhanActivity extends PandaActivity {


    @Bind(R.id.txt_hero_name)
    TextView txtHeroName;
    @Bind(R.id.txt_gold)
    TextView txtGold;

    @Bind(R.id.list_yz)
    ExpandListView listYz;
    @Bind(R.id.list_yz_room)
    ExpandListView listYzRoom;


    /**
     * Backs historyAdapter. getDetail clears and refills this same instance, so the adapter sees
     * new rows after notifyDataSetChanged.
     */
    List<PubgYueZhanHistoryModel> mycombats;
    /**
     * Backs roomListAdapter in the same way. After each response it holds the elements of
     * response.getCombats() in the same order.
     */
    List<PubgIndexModel.CombatsEntity> combats;
    PubgRoomListAdapter roomListAdapter;
    PubjYueZhanHistoryAdapter historyAdapter;
    String heroName;
    /**
     * Holds the latest index response. It is null until the first getDetail reply arrives.
     */
    PubgIndexModel pubgIndexModel;

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_jue_di_yue_zhan);
    }

    @Override
    public void onCreateActionBar(ActionBar bar) {
        super.onCreateActionBar(bar);
        // Adds an action bar button that opens the combat history screen.
        bar.addAction(R.drawable.icon_yz_history, "history", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                startActivity(new Intent(JueDiYueZhanActivity.this, PubgYueZhanHistoryActivity.class));
            }
        });
    }

    @Override
    public void setupView() {
        super.setupView();

        // Both lists must exist before the adapters are built, because each adapter is given these
        // instances and later refreshes rely on the lists never being replaced.
        mycombats = new ArrayList<>();
        combats = new ArrayList<>();
        roomListAdapter = new PubgRoomListAdapter(this, combats);
        historyAdapter = new PubjYueZhanHistoryAdapter(this, mycombats);
        listYz.setAdapter(historyAdapter);
        listYzRoom.setAdapter(roomListAdapter);
        txtHeroName.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Before the first response, or once a game user is bound, tapping the name does
                // nothing. Only an unbound user is sent to the bind screen.
                if (pubgIndexModel != null && !pubgIndexModel.getBindGameUser()) {
                    startActivity(new Intent(JueDiYueZhanActivity.this, JueDIYueZhanBindHero.class));
                }

            }
        });
        listYz.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                Intent intent = new Intent(JueDiYueZhanActivity.this, PubgYueZhanDetailActivity.class);
                // position indexes mycombats directly, matching the order that historyAdapter was
                // given.
                intent.putExtra("combatId", mycombats.get(position).getCombatId());
                startActivity(intent);
            }
        });
        listYzRoom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // Binding is checked first, so an unbound user always gets the bind prompt,
                // whatever the combat's state.
                if(!pubgIndexModel.getBindGameUser()){
                    final DialogPop dialogPop=new DialogPop(JueDiYueZhanActivity.this);
                    dialogPop.show("提示", "请先绑定游戏ID", "取消", "绑定", null, new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            startActivity(new Intent(JueDiYueZhanActivity.this, JueDIYueZhanBindHero.class));
                            dialogPop.dismiss(true);
                        }
                    });

                }
                else if(!pubgIndexModel.getCombats().get(position).isJoined()) {
                    // The cost must not exceed the balance. For example, with 100 gold, a room
                    // costing 100 passes this check and one costing 101 shows the recharge prompt.
                    if (combats.get(position).getGold() > pubgIndexModel.getMygold()) {
                        final DialogPop dialogPop=new DialogPop(JueDiYueZhanActivity.this);
                        dialogPop.show("提示", "金币不足请充值", "取消", "充值", null, new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                startActivity(new Intent(JueDiYueZhanActivity.this, RechargeActivity.class));
                                dialogPop.dismiss(true);
                            }
                        });
                    }
                    else if (combats.get(position).getMaxJoinCount()==combats.get(position).getJoinMemberCount()){
                        ToastUtils.showToast("人数已满，请选择其他战场");
                    }
                    else if(combats.get(position).getState().equals("waitOver")||combats.get(position).getState()
                            .equals("settled")){
                        ToastUtils.showToast("战斗已开启");
                    }
                    else{
                        final DialogPop dialogPop=new DialogPop(JueDiYueZhanActivity.this);
                        // The fee shown comes from the stored response, and join runs only when
                        // the user confirms.
                        dialogPop.show("提示", "入场需要"+pubgIndexModel.getCombats().get(position).getGold()+ ""
                                + "金币入场费", "取消", "确定", null, new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                // position is final so that this inner listener can read it later,
                                // when the dialog button is pressed.
                                join(combats.get(position).getCombatId());
                                dialogPop.dismiss(true);
                            }
                        });

                    }
                }else {
                    // For a combat the user has already joined, the detail screen opens directly
                    // with no join request.
                    Intent intent = new Intent(JueDiYueZhanActivity.this, PubgYueZhanDetailActivity.class);
                    intent.putExtra("combatId", combats.get(position).getCombatId());
                    startActivity(intent);
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume means that returning from the bind, recharge or detail
        // screens shows current gold and room data.
        getDetail();
    }

    @Override
    public void onStackBack(StackBackMessage message) {
        super.onStackBack(message);
        // A "bindsucceed" message puts the new name on screen at once, before the next getDetail
        // refresh.
        if(message.what.equals("bindsucceed")){
            heroName=message.value;
            txtHeroName.setText(heroName);
        }
    }

    private void getDetail() {
        HashMap<String, String> param = new HashMap<>();
        // The index request is posted with an empty parameter map.
        String url = Constants.BASEURL + "/po/member/pubgcombatgame/index";
        NetworkManager.getInstance(this).getPostResultClass(url, param, PubgIndexModel.class, this,
                new Response.Listener<PubgIndexModel>() {
                    @Override
                    public void onResponse(PubgIndexModel response) {
                        pubgIndexModel=response;
                        // Clearing and then adding keeps the lists that the adapters hold, so the
                        // adapters need only a notify call, not replacement.
                        mycombats.clear();
                        combats.clear();
                        mycombats.addAll(response.getMycombats());
                        combats.addAll(response.getCombats());
                        accountService().memberInfo();
                        // The stored gold is updated before it is read back for display, so
                        // txtGold shows the balance from this response.
                        accountService().updataGold(response.getMygold());
                        txtGold.setText(accountService().userModel().gold + "");
                        // Without a bound game user, the name field shows a bind label instead,
                        // and its click handler opens the bind screen.
                        if(response.getBindGameUser()){
                            txtHeroName.setText(response.getGameUserName());
                        }else{
                            txtHeroName.setText("绑定");
                        }
                        roomListAdapter.notifyDataSetChanged();
                        historyAdapter.notifyDataSetChanged();
                    }
                }, null);
    }
    /**
     * Posts the chosen combatId. On success it opens the detail screen using the combat id from
     * the server's reply, not the id that was sent.
     */
    private void join(String combatId){
        HashMap<String, String> param = new HashMap<>();
        String url = Constants.BASEURL + "/po/member/pubgcombatgame/join";
        param.put("combatId",combatId);
        NetworkManager.getInstance(this).getPostResultClass(url, param, PudgYueZhanDetailModel.class, this,
                new Response.Listener<PudgYueZhanDetailModel>() {
                    @Override
                    public void onResponse(PudgYueZhanDetailModel response) {
                        Intent intent = new Intent(JueDiYueZhanActivity.this, PubgYueZhanDetailActivity.class);
                        intent.putExtra("combatId", response.getCombat().getCombatId());
                        startActivity(intent);
                    }
                }, null);
    }
}
