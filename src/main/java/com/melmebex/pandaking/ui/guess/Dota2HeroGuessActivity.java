/*
 * Runs the guessing flow on top of BaseHeroGuessActivity. submit checks that the detail model is
 * loaded, that the user is logged in and holds at least 100 gold, then opens the select popup.
 * Each choice of three values there stores them and fetches odds from the server. The popup's next
 * button opens the invest popup with those values, the user's gold and the latest odds. Confirming
 * an amount posts the stake, and on success the local gold is reduced and a refresh is started.
 */
package com.melmebex.pandaking.ui.guess;

import android.content.Intent;
import android.view.View;

import com.android.volley.Response;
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

//dota竞猜
public class Dota2HeroGuessActivity extends BaseHeroGuessActivity {

    /**
     * Last selection from the select popup. It is sent with both the odds and stake requests and
     * stays 0 until a selection is made.
     */
    public int camp;
    public int far;
    public int mainProperty;

    @Override
    public void setupView(){
        super.setupView();

        heroGuessSelectPop.setOnSelectListener(new HeroGuessSelectPop.OnSelectListener() {
            @Override
            public void select(int select1, int select2, int select3) {
                camp = select1;
                far = select2;
                mainProperty = select3;
                // Every selection change posts a new odds request. The odds field holds the value
                // from whichever reply arrives last.
                getGuessOdds();
            }
        });

        heroGuessSelectPop.setOnNextClickListener(new HeroGuessSelectPop.OnNextClickListener() {
            @Override
            public void nextClickListener() {
                // Passes the stored selection, current gold and odds. If the odds reply for the
                // latest selection has not returned yet, the earlier odds are shown.
                heroGuessInvestPop.show(camp, far, mainProperty, accountService().userModel().gold, odds);            }
        });

        heroGuessInvestPop.setOnNextClickListener(new HeroGuessInvestPop.OnNextClickListener() {
            @Override
            public void nextClickListener(int total) {
                input(total);
            }
        });

    }

    @Override
    public String getGameType(){
        // Game identifier returned to the base class.
        return "dota2";
    }

    @Override
    public void submit(){
        // Does nothing until the detail model has been loaded.
        if(heroGuessDetailModel == null){
            return;
        }

        if(accountService().isLogined()){
            // The same 100-gold minimum is quoted in the recharge dialog. A user with 99 gold gets
            // that dialog instead of the selector.
            if(accountService().userModel().gold >= 100){
                heroGuessSelectPop.show(heroGuessDetailModel.getDraw()+"");
            }else{
                goRecherge();
            }
        }else{
            goLogin();
        }
    }




    private void getGuessOdds(){
        HashMap<String, String> params = new HashMap<>();
        params.put("camp", camp+"");
        params.put("far", far+"");
        params.put("mainProperty", mainProperty+"");
        NetworkManager.getInstance(this).getPostResultClass(Constants.BASEURL+"/po/member/dota2championguess/odds", params, HeroGuessDetailModel.class, this, false, new Response.Listener<HeroGuessDetailModel>() {
            @Override
            public void onResponse(HeroGuessDetailModel response) {
                // Kept unformatted for the invest popup, while the select popup gets the value as
                // text from StringUtils.getFloatString.
                odds = response.getOdds();
                heroGuessSelectPop.setRate(StringUtils.getFloatString(response.getOdds()));
            }
        }, null);
    }

    private void input(final int total){
        HashMap<String, String> params = new HashMap<>();
        params.put("camp", camp+"");
        params.put("far", far+"");
        params.put("mainProperty", mainProperty+"");
        params.put("gold", total+"");
        // Unlike the odds request, this call passes no boolean flag.
        NetworkManager.getInstance(this).getPostResultClass(Constants.BASEURL+"/po/member/dota2championguess/stake", params, HeroGuessDetailModel.class, this, new Response.Listener<HeroGuessDetailModel>() {
            @Override
            public void onResponse(HeroGuessDetailModel response) {
                ToastUtils.showToast("下注成功。");
                // Deducts the stake locally and keeps bamboo unchanged. For example, 500 gold
                // minus a 200 stake stores 300.
                accountService().updataGold(accountService().userModel().gold - total, accountService().userModel().bamboo);
                // Puts the swipe layout into its refreshing state after a successful stake.
                swipeToLoadLayout.setRefreshing(true);
            }
        }, null);
    }


    private void goLogin(){
        // The cancel button only dismisses, and the confirm button dismisses and then opens the
        // login screen.
        final DialogPop dialogPop = new DialogPop(this);
        dialogPop.show("请登录","请先登录再参加夺宝","取消","登录", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogPop.dismiss(true);
            }
        },new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogPop.dismiss(true);
                startActivity(new Intent(Dota2HeroGuessActivity.this, LoginActivity.class));
            }
        });

    }
    private void goRecherge(){
        final DialogPop dialogPop = new DialogPop(this);
        // No cancel listener is given here, unlike the login dialog. Only the confirm button has
        // explicit behavior, which is to dismiss and open the recharge screen.
        dialogPop.show("余额不足","最低竞猜金额为100金币","取消","去充值", null ,new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogPop.dismiss(true);
                Intent intent = new Intent(Dota2HeroGuessActivity.this, RechargeActivity.class);
                startActivity(intent);
            }
        });
    }

}
