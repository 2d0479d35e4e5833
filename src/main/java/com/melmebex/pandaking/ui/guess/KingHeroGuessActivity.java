/*
 * Runs the king-game flavour of hero guessing: submit opens the selection popup only for a loaded,
 * logged-in user holding at least 100 gold, and otherwise offers login or recharge. Each selection
 * fetches odds for the chosen far and name length, stores them in the inherited odds and shows
 * them. The next step opens the stake popup, and a confirmed stake is posted, deducted from the
 * local gold balance and followed by a list refresh.
 */
package com.melmebex.pandaking.ui.guess;

import android.content.Intent;
import android.view.View;

import com.android.volley.Response;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.HeroGuessDetailModel;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.ui.login.LoginActivity;
import com.melmebex.pandaking.ui.selfinfo.RechargeActivity;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.utils.ToastUtils;
import com.melmebex.pandaking.widget.DialogPop;
import com.melmebex.pandaking.widget.HeroGuessInvestPop;
import com.melmebex.pandaking.widget.HeroGuessSelectPop;

import java.util.HashMap;

public class KingHeroGuessActivity extends BaseHeroGuessActivity {
    /**
     * Latest choices from the selection popup; both the odds request and the stake request send
     * them.
     */
    public int far;
    public int nameLength;

    /**
     * 设置竞猜选择弹窗与下注弹窗的监听
     */
    @Override
    public void setupView() {
        super.setupView();
        heroGuessSelectPop.setOnSelectListener(new HeroGuessSelectPop.OnSelectListener() {
            @Override
            public void select(int goldPrice, int far, int nickLength) {
                // goldPrice is dropped; the king requests carry only far and name length.
                KingHeroGuessActivity.this.far = far;
                KingHeroGuessActivity.this.nameLength = nickLength;
                getGuessOdds();

            }
        });

        heroGuessSelectPop.setOnNextClickListener(new HeroGuessSelectPop.OnNextClickListener() {

            @Override
            public void nextClickListener() {
                // The stake popup gets 0 as its first argument, the current balance and whatever
                // odds the last odds response stored.
                heroGuessInvestPop.show(0, far, nameLength, accountService().userModel().gold, odds);
            }
        });
        heroGuessInvestPop.setOnNextClickListener(new HeroGuessInvestPop.OnNextClickListener() {
            @Override
            public void nextClickListener(int invest) {
                input(invest);
            }
        });
    }

    @Override
    public String getGameType() {
        // Chooses the king endpoint when the record fragment loads winners.
        return "king";
    }

    @Override
    public void submit() {
        // Nothing happens until the day's detail model is loaded; the gold check sets a minimum of
        // 100 before any choice is offered.
        if (heroGuessDetailModel != null) {
            if (accountService().isLogined()) {
                if (accountService().userModel().gold >= 100) {
                    heroGuessSelectPop.show(heroGuessDetailModel.getDraw() + "");
                } else
                    goRecherge();
            } else
                goLogin();

        }
    }

    private void getGuessOdds() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("far", far + "");
        hashMap.put("nameLength", nameLength + "");

        // No error listener is given, so a failed request keeps the previous odds.
        NetworkManager.getInstance(this).getPostResultClass(
                Constants.BASEURL + "/po/member/kingchampionguess/odds",
                hashMap,
                HeroGuessDetailModel.class,
                this,
                false,
                new Response.Listener<HeroGuessDetailModel>() {
                    @Override
                    public void onResponse(HeroGuessDetailModel response) {
                        odds = response.getOdds();
                        heroGuessSelectPop.setRate(StringUtils.getFloatString(response.getOdds()));
                    }
                }, null);
    }

    private void input(final int invest) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("far", far + "");
        hashMap.put("nameLength", nameLength + "");
        hashMap.put("gold", invest + "");
        NetworkManager.getInstance(this).getPostResultClass(
                Constants.BASEURL + "/po/member/kingchampionguess/stake",
                hashMap,
                HeroGuessDetailModel.class,
                this,
                new Response.Listener<HeroGuessDetailModel>() {
                    @Override
                    public void onResponse(HeroGuessDetailModel response) {
                        ToastUtils.showToast("下注成功。");
                        // Local balance drops by the stake with bamboo kept, e.g. 500 gold and a
                        // 200 stake leave 300.
                        accountService().updataGold(accountService().userModel().gold - invest, accountService().userModel().bamboo);
                        // Puts the inherited swipe layout into its refreshing state after the
                        // stake succeeds.
                        swipeToLoadLayout.setRefreshing(true);
                    }
                }, null);
    }

    private void goLogin() {
        // Cancel only closes the dialog; the login button also opens LoginActivity.
        final DialogPop dialogPop = new DialogPop(this);
        dialogPop.show("请登录", "请先登录再参加夺宝", "取消", "登录", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                dialogPop.dismiss(true);
            }
        }, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                dialogPop.dismiss(true);
                startActivity(new Intent(KingHeroGuessActivity.this, LoginActivity.class));
            }
        });
    }

    private void goRecherge() {
        // Only the recharge button gets a listener; it closes the dialog and opens
        // RechargeActivity.
        final DialogPop dialogPop = new DialogPop(this);
        dialogPop.show("余额不足", "最低竞猜金额为100金币", "取消", "去充值", null, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                dialogPop.dismiss(true);
                Intent intent = new Intent(KingHeroGuessActivity.this, RechargeActivity.class);
                startActivity(intent);
            }
        });
    }
}
