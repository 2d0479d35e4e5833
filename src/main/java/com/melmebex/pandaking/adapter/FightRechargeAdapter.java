/*
 * Adapter for a list of recharge packages. Each row shows a gold amount, an optional bonus line
 * with divider, and a pay button labelled with the price. Tapping a row's button passes its
 * position to the OnRechargeClick callback set through setOnRechargeClick. The caller then looks
 * up the package with getItem.
 */
package com.melmebex.pandaking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.model.RechargeModel;
import com.melmebex.pandaking.utils.StringUtils;

import java.util.List;

public class FightRechargeAdapter extends BaseAdapter {

    private List<RechargeModel.ItemsBean> list;
    private Context context;

    /**
     * Must be set before any pay button is tapped. The click handler calls it without checking for
     * null.
     */
    private OnRechargeClick onRechargeClick;

    public void setOnRechargeClick(OnRechargeClick click) {
        onRechargeClick = click;
    }

    public FightRechargeAdapter(Context context, List<RechargeModel.ItemsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * Narrows the return type so callers get the recharge item without a cast.
     */
    @Override
    public RechargeModel.ItemsBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            // Because a non-null root is passed, inflate attaches the row to the new
            // RelativeLayout and returns that wrapper. The recycled view and tag owner is
            // therefore the wrapper, and the holder's id lookups search inside it.
            view = LayoutInflater.from(context).inflate(R.layout.item_fight_recharge, new RelativeLayout(context));
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.goldCountTv.setText(StringUtils.addComma(getItem(position).getGold()));
        // A bonus of zero or less hides both the reward text and the divider. A positive bonus
        // makes them visible again, which recycled rows need.
        if (getItem(position).getGoldAwardForPay() <= 0) {
            holder.rewardTv.setVisibility(View.GONE);
            holder.line.setVisibility(View.GONE);
        } else {
            holder.rewardTv.setVisibility(View.VISIBLE);
            holder.line.setVisibility(View.VISIBLE);
            holder.rewardTv.setText("（充值即送" + StringUtils.addComma(getItem(position).getGoldAwardForPay()) + "金币）");
        }
        // The price label is the yuan sign followed by the cash value as it converts to a String.
        holder.submitBtn.setText("￥" + getItem(position).getCash());
        holder.submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Passes this row's position, captured at bind time, to the registered callback.
                onRechargeClick.onClickListener(position);
            }
        });

        return view;
    }


    /**
     * Callback for a pay button tap. It receives the adapter position of the chosen package.
     */
    public interface OnRechargeClick {
        void onClickListener(int position);
    }

    /**
     * Fields are bound by ButterKnife from the row view through the generated binder for this
     * class.
     */
    static class ViewHolder {
        @Bind(R.id.icon_image)
        ImageView iconImage;
        @Bind(R.id.gold_count_tv)
        TextView goldCountTv;
        @Bind(R.id.line)
        View line;
        @Bind(R.id.reward_tv)
        TextView rewardTv;
        @Bind(R.id.submit_btn)
        Button submitBtn;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
