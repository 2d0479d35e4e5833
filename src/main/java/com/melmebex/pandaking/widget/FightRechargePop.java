/*
 * Shows a full-screen popup that lists recharge options. Building it inflates the layout, wires
 * the close icon and a list adapter over a shared list, and at once requests the option list from
 * the server. The response sets the subtitle to the first-payment bonus and replaces the list
 * contents. Tapping a row posts an order for that row's gold and cash, and the returned order goes
 * to a RechargePop, where choice 0 starts Alipay and choice 1 opens WXPayActivity.
 */
package com.melmebex.pandaking.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.adapter.FightRechargeAdapter;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.PayModel;
import com.melmebex.pandaking.model.RechargeModel;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.pay.ali.AliPayUtil;
import com.melmebex.pandaking.pay.weixin.WXPayActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FightRechargePop extends PopupWindow implements View.OnClickListener {
    @Bind(R.id.close_image)
    ImageView closeImage;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.sub_title_tv)
    TextView subTitleTv;
    @Bind(R.id.lv)
    ListView lv;

    /**
     * The adapter holds this same list object, so updates must mutate it in place with clear and
     * addAll; assigning a new list would leave the adapter showing the old one.
     */
    private List<RechargeModel.ItemsBean> list = new ArrayList<>();
    private FightRechargeAdapter adapter;
    private Activity activity;

    /**
     * The activity inflates the layout, is passed to both network calls and launches the payment
     * screens. Constructing the pop already starts the list request.
     */
    public FightRechargePop(Activity activity) {
        this.activity = activity;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_fight_recharge, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // Color 0 is fully transparent, so only the inflated layout is visible over the screen.
        setBackgroundDrawable(new ColorDrawable(0));
        setTouchable(true);
        titleTv = (TextView) view.findViewById(R.id.title_tv);
        closeImage = (ImageView) view.findViewById(R.id.close_image);
        closeImage.setOnClickListener(this);
        subTitleTv = (TextView) view.findViewById(R.id.sub_title_tv);
        lv = (ListView) view.findViewById(R.id.lv);
        // The adapter must exist before getRechargeList runs, because the response calls
        // notifyDataSetChanged on it.
        adapter = new FightRechargeAdapter(activity, list);
        lv.setAdapter(adapter);


        // The request is asynchronous, so the list stays empty until the response arrives, even if
        // the pop is already showing.
        getRechargeList();


        // The position the adapter reports is used as an index into list.
        adapter.setOnRechargeClick(new FightRechargeAdapter.OnRechargeClick() {
            @Override
            public void onClickListener(int position) {
                recharge(position);
            }
        });
    }

    public void setTitleTv(String title) {
        titleTv.setText(title);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Reports the click to the GrowingIO agent before dismissing. The close icon is the only
        // view given this listener here.
        VdsAgent.onClick(this, view);
        dismiss();
    }

    private void getRechargeList() {
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(Constants.BASEURL + "/po/member/wallet/paylist", null, RechargeModel.class, activity, new Response.Listener<RechargeModel>() {
            @Override
            public void onResponse(RechargeModel response) {
                // The bonus fraction is scaled to a percent and truncated: for example, 0.2 gives
                // 20 and the text 新用户首充多送20%金币, and 0.155 gives 15.
                subTitleTv.setText("(新用户首充多送" + ((int) (response.getGoldAwardPercentForFirstPay() * 100.0)) + "%金币)");
                list.clear();
                list.addAll(response.getItems());
                adapter.notifyDataSetChanged();
            }
        }, null);
    }

    private void recharge(int position) {
        HashMap<String, String> hashMap = new HashMap<>();
        // The gold and cash of the tapped row are sent as strings by concatenating them with an
        // empty string.
        hashMap.put("count", list.get(position).getGold() + "");
        hashMap.put("money", list.get(position).getCash() + "");
        NetworkManager.getInstance(activity).getPostResultClass(Constants.BASEURL + "/po/member/wallet/order", hashMap, PayModel.class, activity, new Response.Listener<PayModel>() {
            @Override
            public void onResponse(final PayModel response) {
                // response is final so the payment-choice callback can hand the same order to
                // either payment path.
                new RechargePop(activity, new RechargePop.RecharChooseListener() {
                    @Override
                    public void onClick(int choose) {
                        // A choice other than 0 or 1 does nothing.
                        if (choose == 0) {
                            AliPayUtil.pay(activity, response);
                        } else if (choose == 1) {
                            Intent intent = new Intent(activity, WXPayActivity.class);
                            intent.putExtra("wxpay", response);
                            activity.startActivity(intent);
                        }
                    }
                }).show();
            }
        }, null);
    }
}
