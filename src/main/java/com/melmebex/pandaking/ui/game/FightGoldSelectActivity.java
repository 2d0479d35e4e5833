/*
 * Shows the list of gold-entry fight grounds and lets a logged-in user with enough gold enter one.
 * The list is reloaded from the groundlist endpoint on every onResume, filling the list field that
 * setupView handed to the adapter. Tapping a row checks login first and then compares the user's
 * gold with the ground's gold. The tap then starts FightingActivity with that ground's id and
 * gold, opens the recharge popup, or sends the user to LoginActivity. The rule image opens a rule
 * popup that is created on the first tap and reused afterwards.
 */
package com.melmebex.pandaking.ui.game;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.actionbar.ActionBarType;
import com.melmebex.pandaking.adapter.FightMatchingSelectAdapter;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.FightMatchingSelectModel;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.ui.login.LoginActivity;
import com.melmebex.pandaking.widget.FightRechargePop;
import com.melmebex.pandaking.widget.FightRulePop;

import java.util.ArrayList;
import java.util.List;

public class FightGoldSelectActivity extends PandaActivity implements AdapterView.OnItemClickListener {
    @Bind(R.id.back_image)
    ImageView backImage;
    @Bind(R.id.rule_image)
    ImageView ruleImage;
    @Bind(R.id.lv)
    ListView lv;
    private FightRulePop fightRulePop;
    private FightMatchingSelectAdapter adapter;
    /**
     * Holds the rows shown by the adapter. onItemClick indexes it by the clicked position, so it
     * must hold the same rows in the same order as displayed.
     */
    private List<FightMatchingSelectModel.GroundsBean> list = new ArrayList<>();
    private FightRechargePop fightRechargePop;

    @Override
    protected void onSetContentView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_fight_gold_select);
    }

    @Override
    public ActionBarType actionBarType() {
        return ActionBarType.NONE;
    }

    @Override
    public void setupView() {
        super.setupView();
        adapter = new FightMatchingSelectAdapter(this, list);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
        // The recharge popup is built once here with its 金币不足 title and reused for every tap with
        // too little gold.
        fightRechargePop = new FightRechargePop(this);
        fightRechargePop.setTitleTv("金币不足");

    }

    @OnClick({R.id.back_image, R.id.rule_image})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.back_image:
                finish();
                break;
            case R.id.rule_image:
                //弹出金币入场必看规则
                if (fightRulePop == null) {
                    // Created on the first tap and then kept, so repeated taps reuse one popup.
                    fightRulePop = new FightRulePop(this);
                }

                // Either branch shows the popup centered on the decor view with no offset. The
                // PopupWindow branch goes through VdsAgent.showAtLocation instead of calling it
                // directly.
                if (!(fightRulePop instanceof PopupWindow)) {
                    fightRulePop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                } else {
                    VdsAgent.showAtLocation((PopupWindow) fightRulePop, getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                }

                break;
        }
    }

    private void getList() {
        String url = Constants.BASEURL + "/po/member/cardsgame/groundlist";
        // The callback clears the list before adding, so repeated onResume calls replace the rows
        // instead of appending them. It then notifies the adapter that setupView attached to this
        // same list field.
        NetworkManager.getInstance(this).getPostResultClass(url, null, FightMatchingSelectModel.class, this,
                new Response.Listener<FightMatchingSelectModel>() {
                    @Override
                    public void onResponse(FightMatchingSelectModel fightMatchingSelectModel) {
                        list.clear();
                        list.addAll(fightMatchingSelectModel.getGrounds());
                        adapter.notifyDataSetChanged();
                    }
                },
                null
        );
    }

    @Override
    protected void onResume() {
        // Refreshing in onResume means that coming back from FightingActivity or LoginActivity
        // reloads the grounds.
        super.onResume();
        getList();
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // Only a logged-in user is checked against the ground's gold, and the check is strict.
        // With 100 gold and a ground needing 100, the recharge popup shows instead of
        // FightingActivity, which needs at least 101.
        if (accountService().isLogined()) {
            //登录进入场选择界面
            if(accountService().userModel().gold>list.get(position).getGold()) {
                startActivity(new Intent(this, FightingActivity.class)
                        .putExtra("groundId", list.get(position).getId())
                        .putExtra("goldGroup",list.get(position).getGold()));
            }else{
               //金币不足
                if (!(fightRechargePop instanceof PopupWindow)) {
                    fightRechargePop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                } else {
                    VdsAgent.showAtLocation((PopupWindow) fightRechargePop, getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                }
            }
        } else {
            // Logged-out taps go to LoginActivity, and onResume reloads the grounds when the user
            // comes back.
            startActivity(new Intent(this, LoginActivity.class));
        }
    }
}
