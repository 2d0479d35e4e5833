/*
 * Recharge screen for the gold and bamboo wallet. A pull-to-refresh loads the paylist, which fills
 * the balance labels and the shared rechargeList that the adapter renders. Tapping a row places an
 * order and lets the user pick a payment channel, and a later pay_success event reloads the list.
 * The exchange button lazily creates an ExchangePop and fetches its options, and the popup's
 * callback posts the exchange and adjusts the cached balances. Every request goes through
 * NetworkManager.getPostResultClass with a path under Constants.BASEURL.
 */
package com.melmebex.pandaking.ui.selfinfo;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.actionbar.ActionBarType;
import com.melmebex.pandaking.adapter.RechargeAdapter;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.BroadcastMessage;
import com.melmebex.pandaking.model.ExchangeModel;
import com.melmebex.pandaking.model.PayModel;
import com.melmebex.pandaking.model.RechargeModel;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.pay.ali.AliPayUtil;
import com.melmebex.pandaking.pay.weixin.WXPayActivity;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.utils.ToastUtils;
import com.melmebex.pandaking.widget.ExchangePop;
import com.melmebex.pandaking.widget.ExpandListView;
import com.melmebex.pandaking.widget.RechargePop;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One instance serves as refresh listener, row-click target and exchange-popup listener; the
 * one-int onClickListener handles a row index, the two-int one an exchange.
 */
public class RechargeActivity extends PandaActivity implements OnRefreshListener, RechargeAdapter.OnRechargeClick, ExchangePop.OnExchangeListener {

    RechargeModel rechargeModel = new RechargeModel();
    /**
     * The adapter holds this same instance, so responses clear and refill it in place and then
     * call notifyDataSetChanged; assigning a new list would leave the adapter on the old one.
     */
    List<RechargeModel.ItemsBean> rechargeList = new ArrayList<>();
    /**
     * Gold amount of the most recently tapped recharge row, added to the cached balance when
     * pay_success arrives.
     */
    int gold;
    @Bind(R.id.gold_count_txt)
    TextView goldCountTxt;
    @Bind(R.id.bamboo_count_txt)
    TextView bambooCountTxt;
    @Bind(R.id.give_percent_txt)
    TextView givePercentTxt;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.list_view)
    ExpandListView listView;
    RechargeAdapter rechargeAdapter;


    /**
     * Created on the first tap of the exchange button and reused afterwards; getExchangeList's
     * callback depends on it already being non-null.
     */
    private ExchangePop mPopupWindow;

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_recharge);
    }

    @Override
    public ActionBarType actionBarType() {
        return ActionBarType.NONE;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @Override
    public void setupView() {
        super.setupView();
        rechargeAdapter = new RechargeAdapter(this, rechargeList, this);
        listView.setAdapter(rechargeAdapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Opens in the refreshing state; both paylist callbacks, success and error, turn the
        // indicator off again.
        swipeToLoadLayout.setRefreshing(true);
    }


    /**
     * Invoked by the swipe layout and also called directly after a successful exchange.
     */
    @Override
    public void onRefresh() {
        getRechargeList();
    }


    @OnClick({R.id.back_btn,R.id.exchange_txt})
    @Instrumented
    public void onClick(View view) {
        // Reports the click to the analytics agent before handling it.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.exchange_txt:
                if (mPopupWindow == null) {
                    mPopupWindow = new ExchangePop(this);
                    mPopupWindow.setOnExchangeListener(this);
                }
                getExchangeList();
                break;

            default:
                break;
        }
    }

    @Override
    public void onClickListener(int position) {
        recharge(position);
        // gold is recorded right after the order request is sent and before any response, so it
        // always reflects the last tapped row.
        gold = rechargeList.get(position).getGold();

    }

    /**
     * Sends an empty parameter map; the response carries both balances, the first-pay bonus rate
     * and the recharge items.
     */
    private void getRechargeList() {

        HashMap<String, String> map = new HashMap<>();
        NetworkManager.getInstance(this).getPostResultClass(Constants.BASEURL + "/po/member/wallet/paylist", map, RechargeModel.class, this,
                new Response.Listener<RechargeModel>() {

                    @Override
                    public void onResponse(RechargeModel response) {
                        rechargeModel = response;
                        goldCountTxt.setText(StringUtils.getLNFormat(response.getGoldBalance()));
                        bambooCountTxt.setText(StringUtils.getLNFormat(response.getBambooBalance()));
                        // The server's gold balance overwrites the cached one, including any
                        // amount onEvent added locally.
                        accountService().updataGold(response.getGoldBalance());
                        // The bonus rate is a fraction that is truncated to a whole percent: 0.25
                        // shows 25, and 0.125 gives 12.5, which the int cast cuts to 12.
                        givePercentTxt.setText("(新用户首充多送" + (int) (response.getGoldAwardPercentForFirstPay() * 100.0) + "%金币)");
                        rechargeList.clear();
                        rechargeList.addAll(response.getItems());
                        rechargeAdapter.notifyDataSetChanged();
                        swipeToLoadLayout.setRefreshing(false);

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // A failure only stops the indicator; the labels and the list keep their
                        // previous contents.
                        swipeToLoadLayout.setRefreshing(false);
                    }
                });
    }


    private void getExchangeList() {

        HashMap<String, String> map = new HashMap<>();
        NetworkManager.getInstance(this).getPostResultClass(Constants.BASEURL + "/po/member/wallet/exchangelist", map, ExchangeModel.class, this,
                new Response.Listener<ExchangeModel>() {

                    @Override
                    public void onResponse(ExchangeModel response) {
                        // Each tap pushes fresh options into the same popup before it is shown.
                        mPopupWindow.setData(response);
                        ExchangePop pop = mPopupWindow;
                        View decorView = getWindow().getDecorView();
                        // When the popup is a PopupWindow, showing it goes through VdsAgent so the
                        // analytics agent records it; otherwise its own showAtLocation runs. Both
                        // paths center it on the decor view with no offset.
                        if (!(pop instanceof PopupWindow)) {
                            pop.showAtLocation(decorView, Gravity.CENTER, 0, 0);
                        } else {
                            VdsAgent.showAtLocation((PopupWindow) pop, decorView, Gravity.CENTER, 0, 0);
                        }
                    }
                }, null);
    }


    private void recharge(int position) {
        HashMap<String, String> map = new HashMap<>();
        // Order parameters are the row's gold and cash values turned into strings, e.g. count=100
        // for a 100-gold row.
        map.put("count", rechargeList.get(position).getGold() + "");
        map.put("money", rechargeList.get(position).getCash() + "");
        NetworkManager.getInstance(this).getPostResultClass(Constants.BASEURL + "/po/member/wallet/order", map, PayModel.class, this,
                new Response.Listener<PayModel>() {

                    @Override
                    public void onResponse(final PayModel response) {
                        // A new chooser is built for each order response. Choice 0 passes the
                        // order to AliPayUtil.pay, choice 1 starts WXPayActivity with the order in
                        // the "wxpay" extra, and any other value does nothing.
                        RechargePop rechargePop = new RechargePop(RechargeActivity.this, new RechargePop.RecharChooseListener() {
                            @Override
                            public void onClick(int choose) {
                                if (choose == 0) {
                                    AliPayUtil.pay(RechargeActivity.this, response);
                                } else if (choose == 1) {
                                    Intent intent = new Intent(RechargeActivity.this, WXPayActivity.class);
                                    intent.putExtra("wxpay", response);
                                    startActivity(intent);
                                }
                            }
                        });
                        rechargePop.show();


                    }
                }, null);
    }


    /**
     * Only pay_success is handled here; every other message reaches the superclass alone.
     */
    @Override
    public void onEvent(BroadcastMessage message) {
        super.onEvent(message);
        switch (message.what) {
            case "pay_success":
                getRechargeList();
                // Adds the recorded gold to the cached balance at once, e.g. 500 cached plus a
                // 100-gold row gives 600. The paylist response requested just above later replaces
                // this with the server's figure.
                accountService().updataGold(accountService().userModel().gold + gold);
                break;
        }
    }

    @Override
    public void onClickListener(int goldCount, int bamCount) {
        exchange(goldCount, bamCount);
    }

    /**
     * goldCount and bamCount are sent as strings under keys with the same names.
     */
    private void exchange(final int goldCount, final int bamCount) {
        HashMap<String, String> map = new HashMap<>();
        map.put("goldCount", goldCount + "");
        map.put("bamCount", bamCount + "");
        NetworkManager.getInstance(this).getPostResultClass(Constants.BASEURL + "/po/member/wallet/exchange", map, PayModel.class, this,
                new Response.Listener<PayModel>() {

                    @Override
                    public void onResponse(final PayModel response) {
                        ToastUtils.showToast("兑换成功");
                        // Reloads the paylist, whose response refreshes the labels and the cached
                        // gold.
                        onRefresh();
                        BroadcastMessage broadcastMessage = BroadcastMessage.obtain();
                        broadcastMessage.what = "exchange_success";
                        // Other EventBus subscribers learn of the completed exchange through this
                        // message.
                        EventBus.getDefault().post(broadcastMessage);
                        // Cached gold drops by goldCount and bamboo rises by bamCount, e.g. 1000
                        // gold and 20 bamboo with an exchange of 100 and 10 become 900 and 30. The
                        // paylist reload then overwrites gold with the server value.
                        accountService().updataGold(accountService().userModel().gold - goldCount, accountService().userModel().bamboo + bamCount);

                    }
                }, null);
    }
}
