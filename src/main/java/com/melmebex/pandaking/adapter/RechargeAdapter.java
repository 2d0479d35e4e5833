/*
 * Lists recharge packages in a ListView, with one row per package. getView inflates or recycles a
 * row via the view tag. It shows the gold amount with thousands grouping, an optional bonus line,
 * and the price. Tapping the price reports the row position to the OnRechargeClick callback
 * supplied at construction, and the caller uses that position to find the package.
 */
package com.melmebex.pandaking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.model.RechargeModel;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.widget.AutoResizeTextView;

import java.util.List;

public class RechargeAdapter extends BaseAdapter {
    private List<RechargeModel.ItemsBean> list;
    private Context context;
    private OnRechargeClick onRechargeClick;

    public RechargeAdapter(Context context, List<RechargeModel.ItemsBean> list, OnRechargeClick onRechargeClick) {
        this.context = context;
        this.list = list;
        this.onRechargeClick = onRechargeClick;
    }

    @Override
    public int getCount() {
        // Calls size directly, so the list must not be null.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_recharge, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.countTxt.setText(StringUtils.addComma(list.get(position).getGold()));

        // A bonus of zero or less hides the bonus line. The VISIBLE branch is needed to show it
        // again on a recycled row that had it hidden.
        if(list.get(position).getGoldAwardForPay() <= 0){
            viewHolder.giveCountTxt.setVisibility(View.GONE);
        }else {
            viewHolder.giveCountTxt.setVisibility(View.VISIBLE);
            viewHolder.giveCountTxt.setText("（充值即送" + StringUtils.addComma(list.get(position).getGoldAwardForPay()) + "金币）");
        }

        viewHolder.priceTxt.setText("￥" + list.get(position).getCash());

        // A new listener is set on every call, so the captured position matches the package now
        // shown, not the one this recycled view held before.
        viewHolder.priceTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the GrowingIO agent before the position is passed on to the
                // callback.
                VdsAgent.onClick(this, v);
                onRechargeClick.onClickListener(position);
            }
        });

        return convertView;
    }

    static class ViewHolder {

        @Bind(R.id.count_txt)
        TextView countTxt;
        @Bind(R.id.give_count_txt)
        TextView giveCountTxt;
        @Bind(R.id.price_txt)
        AutoResizeTextView priceTxt;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Implemented by the caller to handle a price tap. It receives the row position, which indexes
     * the list given to the constructor.
     */
    public interface OnRechargeClick{
        public void onClickListener(int position);
    }

}
