/*
 * Shows a full-screen bottom popup that lists recharge packages and starts a payment for the one
 * the user taps. show attaches the popup to the activity's decor view and then posts to the
 * paylist endpoint. That response fills rechargeList, which the adapter and ListView read, and
 * sets the first-recharge bonus text. Tapping a row's button calls recharge, which posts the
 * chosen gold and cash to the order endpoint, closes this popup and opens
 * PopFightwildRechargeSelect. The choice made there hands the returned PayModel to AliPayUtil or
 * to WXPayActivity.
 */
package com.melmebex.pandaking.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.PayModel;
import com.melmebex.pandaking.model.RechargeModel;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.pay.ali.AliPayUtil;
import com.melmebex.pandaking.pay.weixin.WXPayActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FightwildRechargePop extends PopupWindow {

    /**
     * The host activity supplies the inflater and the window token, and it receives the payment
     * calls.
     */
    Activity mActivity;
    FightWildRechargeAdapter fightWildRechargeAdapter;
    View rootView;
    ListView listView;
    View ivClose;
    TextView txtFirst;
    List<RechargeModel.ItemsBean> rechargeList;
    RechargeModel rechargeModel;

    public FightwildRechargePop(Activity context) {
        super(context);
        this.mActivity = context;
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(mActivity).inflate(R.layout.pop_fightwild_recharge, null);
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // Color 0 is a fully transparent drawable, so the inflated layout's own background is what
        // shows.
        setBackgroundDrawable(new ColorDrawable(0));
        setTouchable(true);
        listView = (ListView) rootView.findViewById(R.id.listview);
        ivClose = rootView.findViewById(R.id.iv_close);
        txtFirst = (TextView) rootView.findViewById(R.id.txt_firstsong);
        fightWildRechargeAdapter = new FightWildRechargeAdapter();
        // The list must exist before setAdapter below, because the ListView may ask the adapter
        // for its count while the adapter is being attached.
        rechargeList = new ArrayList<>();
        listView.setAdapter(fightWildRechargeAdapter);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
    }

    /**
     * Returns without showing when the activity has no attached window, because a popup cannot be
     * shown against a view without a window token. The list is requested only after the popup is
     * on screen, so the popup first appears empty, and each call to show fetches the list again.
     */
    public void show() {
        if (mActivity == null || mActivity.getWindow() == null ||
                mActivity.getWindow().getDecorView() == null || mActivity.getWindow()
                .getDecorView()
                .getWindowToken() == null) {
            return;
        }
        View parent = mActivity.getWindow().getDecorView();
        VdsAgent.showAtLocation(this, parent, Gravity.BOTTOM, 0, 0);
        getRechargeList();

    }

    private void getRechargeList() {

        // No error listener is passed, so nothing in this class reacts to a failed request, and
        // the popup keeps whatever list it already had.
        NetworkManager.getInstance(mActivity).getPostResultClass(Constants.BASEURL + "/po/member/wallet/paylist", new HashMap(), RechargeModel.class, mActivity, false, new Response.Listener<RechargeModel>() {
            @Override
            public void onResponse(RechargeModel response) {
                rechargeModel = response;
                // The bonus fraction becomes a whole percent by truncation: 0.2 gives 20, and
                // 0.155 gives 15 because (int) drops the .5.
                txtFirst.setText("首充多送" + (int) (response.getGoldAwardPercentForFirstPay() * 100) + "%金币");
                // The list is refilled in place because the adapter reads this same list object,
                // and notifyDataSetChanged then makes the ListView redraw.
                rechargeList.clear();
                rechargeList.addAll(response.getItems());
                fightWildRechargeAdapter.notifyDataSetChanged();
            }
        }, null);
    }

    class FightWildRechargeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return rechargeList.size();
        }

        @Override
        public RechargeModel.ItemsBean getItem(int position) {
            return rechargeList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final RechargeModel.ItemsBean item = getItem(position);
            // Rows are recycled. A new row is inflated and given a ViewHolder only when no
            // convertView is passed in, and a recycled row brings its holder back through its tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_fightwild_recharge, parent, false);
                ViewHolder viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            }
            ViewHolder viewHolder = (ViewHolder) convertView.getTag();
            viewHolder.txtRecharge.setText(item.getGold() + "金币");
            viewHolder.btnOk.setText(item.getCash() + "元");
            // Both branches set visibility because a recycled row may still show the bonus of the
            // item it held before.
            if (item.getGoldAwardForPay() != 0) {
                viewHolder.viewRechargeLine.setVisibility(View.VISIBLE);
                viewHolder.txtRechargeSong.setVisibility(View.VISIBLE);
                viewHolder.txtRechargeSong.setText("送" + item.getGoldAwardForPay());
            } else {
                viewHolder.viewRechargeLine.setVisibility(View.GONE);
                viewHolder.txtRechargeSong.setVisibility(View.GONE);
            }
            // A fresh listener is set on every bind so that the captured item matches the row's
            // current position after recycling.
            viewHolder.btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    recharge(item);
                }
            });
            return convertView;
        }

        /**
         * The generated ViewBinder assigns these fields directly, so they must stay non-private
         * and keep these ids.
         */
        class ViewHolder {
            @Bind(R.id.txt_recharge)
            TextView txtRecharge;
            @Bind(R.id.view_recharge_line)
            View viewRechargeLine;
            @Bind(R.id.txt_recharge_song)
            TextView txtRechargeSong;
            @Bind(R.id.btn_ok)
            Button btnOk;


            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }


    /**
     * The gold and cash values are sent as strings, built by concatenating each with an empty
     * string.
     */
    private void recharge(RechargeModel.ItemsBean item) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("count", item.getGold() + "");
        hashMap.put("money", item.getCash() + "");
        NetworkManager.getInstance(mActivity).getPostResultClass(Constants.BASEURL + "/po/member/wallet/order", hashMap, PayModel.class, mActivity, false, new Response.Listener<PayModel>() {
            @Override
            public void onResponse(final PayModel response) {
                // This popup is dismissed before the method chooser is shown, and both payment
                // paths receive the PayModel from this response.
                dismiss();
                new PopFightwildRechargeSelect(mActivity, new PopFightwildRechargeSelect.RecharChooseListener() {
                    @Override
                    public void onClick(int choose) {
                        // Choice 0 goes to AliPayUtil and choice 1 to WXPayActivity; any other
                        // value does nothing.
                        if (choose == 0) {
                            //支付宝充值
                            AliPayUtil.pay(mActivity, response);
                        } else if (choose == 1) {
                            //微信充值
                            Intent intent = new Intent(mActivity, WXPayActivity.class);
                            // Sending PayModel as an Intent extra requires it to be Serializable
                            // or Parcelable.
                            intent.putExtra("wxpay", response);
                            mActivity.startActivity(intent);
                        }
                    }
                }).show();
            }
        }, null);
    }


}
