/*
 * Shows a lobby of six stake tiers and a list of the user's matches. Each time the screen resumes,
 * getDetail posts to the index endpoint. The response fills the per-tier online counts, is stored
 * in yueZhanIndexModel, and replaces the contents of list, which the adapter shows. Tier taps read
 * that stored model, so they do nothing until a response has arrived. Other taps open the hero
 * list or the create screen, or a popup whose text checkPassword sends to the server before it
 * opens the hero list with the returned server id.
 */
package com.melmebex.pandaking.ui.yuezhan;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.actionbar.ActionBar;
import com.melmebex.pandaking.adapter.YueZhanHistoryAdapter;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.YueZhanHistroyModel;
import com.melmebex.pandaking.model.YueZhanIndexModel;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.utils.ToastUtils;
import com.melmebex.pandaking.widget.ExpandListView;
import com.melmebex.pandaking.widget.PopJoinRoom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class YueZhanCenterActivity extends PandaActivity {
    @Bind(R.id.listview)
    ExpandListView listview;
    @Bind(R.id.txt_5w_online)
    TextView txt5wOnline;
    @Bind(R.id.txt_10w_online)
    TextView txt10wOnline;
    @Bind(R.id.txt_20w_online)
    TextView txt20wOnline;
    @Bind(R.id.txt_50w_online)
    TextView txt50wOnline;
    @Bind(R.id.txt_100w_online)
    TextView txt100wOnline;
    @Bind(R.id.txt_500w_online)
    TextView txt500wOnline;
    /**
     * The adapter holds this same instance, so getDetail refills it in place instead of replacing
     * it, and the adapter keeps showing the current rows.
     */
    List<YueZhanHistroyModel> list;
    YueZhanHistoryAdapter adapter;
    /**
     * Null until the first index response arrives; every tier click checks it before reading
     * grounds.
     */
    YueZhanIndexModel yueZhanIndexModel;

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_yue_zhan_center);
    }

    @Override
    public boolean handIntentArgs() {
        return super.handIntentArgs();
    }

    @Override
    public void onCreateActionBar(ActionBar actionBar) {
        super.onCreateActionBar(actionBar);
        // Adds a history icon to the action bar that opens the history screen.
        actionBar.addAction(R.drawable.icon_yz_history, "history", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                startActivity(new Intent(YueZhanCenterActivity.this, YueZhanHistoryActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so the counts and matches refresh after returning from any
        // screen opened here.
        getDetail();
    }

    @Override
    public void setupView() {
        super.setupView();
        // The list and adapter must exist before getDetail's response runs, since that response
        // clears list and notifies adapter.
        list = new ArrayList<>();
        adapter = new YueZhanHistoryAdapter(this, list);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // A match whose state is "cancel" only shows a toast; any other state opens its
                // detail screen and passes the match id as combatId.
                if (!list.get(position).getState().equals("cancel")) {
                    Intent intent = new Intent(YueZhanCenterActivity.this, YueZhanDetailActivity.class);
                    intent.putExtra("combatId", list.get(position).getId());
                    startActivity(intent);
                } else {
                    ToastUtils.showToast("已取消");
                }
            }
        });
    }

    @OnClick({R.id.layout_yz_5w, R.id.layout_yz_10w, R.id.layout_yz_20w, R.id.btn_join_yz,
            R.id.layout_yz_50w,R.id.layout_yz_100w,R.id.layout_yz_500w, R.id.iv_yz_my, R.id.btn_create_yz})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Each tier layout maps to a fixed index in grounds, from 5w at 0 to 500w at 5, and sends
        // a gold amount from 50000 up to 5000000. The size check skips the tap when the server
        // sent fewer grounds; with three grounds, for example, the 50w, 100w and 500w taps do
        // nothing.
        switch (view.getId()) {
            case R.id.layout_yz_5w:
                if(yueZhanIndexModel!=null&&yueZhanIndexModel.getGrounds().size()>=1) {
                    Intent intent = new Intent(YueZhanCenterActivity.this, YueZhanRoomListActivity.class);
                    intent.putExtra("roomType", yueZhanIndexModel.getGrounds().get(0).getId());
                    // Only this tier passes a roomName, built from a fixed label and the ground's
                    // current online count.
                    intent.putExtra("roomName", "五万金币场－在线" + yueZhanIndexModel.getGrounds().get(0).getInGroundMembersCount() + "人");
                    intent.putExtra("gold", 50000);
                    startActivity(intent);
                }
                break;
            case R.id.layout_yz_10w:
                if(yueZhanIndexModel!=null&&yueZhanIndexModel.getGrounds().size()>=2) {
                    Intent intent = new Intent(YueZhanCenterActivity.this, YueZhanRoomListActivity.class);
                    intent.putExtra("roomType", yueZhanIndexModel.getGrounds().get(1).getId());
                    intent.putExtra("gold", 100000);
                    startActivity(intent);
                }
                break;
            case R.id.layout_yz_20w:
                if(yueZhanIndexModel!=null&&yueZhanIndexModel.getGrounds().size()>=3) {
                    Intent intent = new Intent(YueZhanCenterActivity.this, YueZhanRoomListActivity.class);
                    intent.putExtra("roomType", yueZhanIndexModel.getGrounds().get(2).getId());
                    intent.putExtra("gold", 200000);
                    startActivity(intent);
                }
                break;
            case R.id.layout_yz_50w:
                if(yueZhanIndexModel!=null&&yueZhanIndexModel.getGrounds().size()>=4) {
                    Intent intent = new Intent(YueZhanCenterActivity.this, YueZhanRoomListActivity.class);
                    intent.putExtra("roomType", yueZhanIndexModel.getGrounds().get(3).getId());
                    intent.putExtra("gold", 500000);
                    startActivity(intent);
                }
                break;
            case R.id.layout_yz_100w:
                if(yueZhanIndexModel!=null&&yueZhanIndexModel.getGrounds().size()>=5) {
                    Intent intent = new Intent(YueZhanCenterActivity.this, YueZhanRoomListActivity.class);
                    intent.putExtra("roomType", yueZhanIndexModel.getGrounds().get(4).getId());
                    intent.putExtra("gold", 1000000);
                    startActivity(intent);
                }
                break;
            case R.id.layout_yz_500w:
                if(yueZhanIndexModel!=null&&yueZhanIndexModel.getGrounds().size()>=6) {
                    Intent intent = new Intent(YueZhanCenterActivity.this, YueZhanRoomListActivity.class);
                    intent.putExtra("roomType", yueZhanIndexModel.getGrounds().get(5).getId());
                    intent.putExtra("gold", 5000000);
                    startActivity(intent);
                }
                break;
            case R.id.iv_yz_my:
                // This intent is declared at switch scope, so the btn_create_yz case below reuses
                // the variable without declaring it again.
                Intent intent = new Intent(YueZhanCenterActivity.this, HeroListActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_create_yz:
                intent = new Intent(YueZhanCenterActivity.this, YueZhanCreateActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_join_yz:
                // The popup hands the entered text straight to checkPassword, and the server
                // decides whether it is valid.
                new PopJoinRoom(YueZhanCenterActivity.this).show(new PopJoinRoom.JoinRoomListener() {
                    @Override
                    public void onClickListener(String edittext) {
                        checkPassword(edittext);
                    }
                });
                break;
        }
    }

    private void getDetail() {
        String url = Constants.BASEURL + "/po/member/combatgame/index";
        // The index request sends an empty parameter map.
        HashMap<String, String> params = new HashMap<>();
        NetworkManager.getInstance(this).getPostResultClass(url, params, YueZhanIndexModel.class, this, false, new Response.Listener<YueZhanIndexModel>() {
            @Override
            public void onResponse(YueZhanIndexModel model) {
                yueZhanIndexModel = model;
                // Each label is set only if the server returned a ground at that index. Labels for
                // missing tiers keep their previous text, and any ground past the sixth is
                // ignored.
                if(model.getGrounds().size()>=1) {
                    txt5wOnline.setText(model.getGrounds().get(0).getInGroundMembersCount() + "在线");
                }
                if(model.getGrounds().size()>=2) {
                    txt10wOnline.setText(model.getGrounds().get(1).getInGroundMembersCount() + "在线");
                }
                if(model.getGrounds().size()>=3) {
                    txt20wOnline.setText(model.getGrounds().get(2).getInGroundMembersCount() + "在线");
                }
                if(model.getGrounds().size()>=4) {
                    txt50wOnline.setText(model.getGrounds().get(3).getInGroundMembersCount() + "在线");
                }
                if(model.getGrounds().size()>=5) {
                    txt100wOnline.setText(model.getGrounds().get(4).getInGroundMembersCount() + "在线");
                }
                if(model.getGrounds().size()>=6) {
                    txt500wOnline.setText(model.getGrounds().get(5).getInGroundMembersCount() + "在线");
                }
                // Clearing and refilling in place, then notifying, keeps the adapter bound to the
                // same list object.
                list.clear();
                list.addAll(model.getCombats());
                adapter.notifyDataSetChanged();
            }
        }, null);
    }

    private void checkPassword(final String password) {
        String url = Constants.BASEURL + "/po/member/combatgame/judgePassword";
        HashMap<String, String> params = new HashMap<>();
        // The typed text is sent unchanged under "password". It is captured as final so the
        // response listener can forward the same value.
        params.put("password", password);
        NetworkManager.getInstance(this).getPostResultClass(url, params, YueZhanHistroyModel.class, this, new Response.Listener<YueZhanHistroyModel>() {
            @Override
            public void onResponse(YueZhanHistroyModel model) {
                // Runs with the parsed response: the model's game server id and the typed password
                // are passed to the hero list.
                Intent intent = new Intent(YueZhanCenterActivity.this, HeroListActivity.class);
                intent.putExtra("serverId", model.getGameServerId());
                intent.putExtra("password", password);
                startActivity(intent);
            }
        }, null);
    }
}
