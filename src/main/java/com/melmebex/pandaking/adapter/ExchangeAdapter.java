/*
 * Adapter for a list of gold-to-bamboo exchange options in which at most one row is selected by
 * tapping it. A tap changes the items' choose flags and the adapter's select index, then redraws
 * the list. Each row's background and text colour are then drawn from its item's flag. Callers
 * read the chosen row with getSelect.
 */
package com.melmebex.pandaking.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.model.ExchangeModel;
import com.melmebex.pandaking.utils.StringUtils;

import java.util.List;

/**
 * @description 竹子兑换
 */

public class ExchangeAdapter extends BaseAdapter {

    private Context context;
    private List<ExchangeModel.ItemsBean> list = null;

    /**
     * Index of the chosen row, or -1 when none is chosen. It starts at -1, so the click logic
     * expects no item to arrive already flagged as chosen.
     */
    private int select = -1;

    public ExchangeAdapter(Context context, List<ExchangeModel.ItemsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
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
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            // Rows are inflated only when there is no recycled view. The holder is stored as the
            // view's tag so later calls can reuse its bound fields.
            view = LayoutInflater.from(context).inflate(R.layout.item_bamboo, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Both labels append a fixed unit word to the formatted count of the item at this
        // position.
        holder.goldCountTxt.setText(StringUtils.addComma(list.get(position).getGold()) + " 金币");
        holder.bambooCountTxt.setText(StringUtils.addComma(list.get(position).getBamboo()) + " 竹子");
        // Both branches set the background and all three text colours. A recycled row may still
        // show the other state.
        if (list.get(position).isChoose()) {
            holder.bgLayout.setBackgroundResource(R.drawable.bg_exchange_checked);
            holder.goldCountTxt.setTextColor(ContextCompat.getColor(context,R.color.c26));
            holder.exchangeTxt.setTextColor(ContextCompat.getColor(context,R.color.c26));
            holder.bambooCountTxt.setTextColor(ContextCompat.getColor(context,R.color.c26));
        } else {
            holder.bgLayout.setBackgroundResource(R.drawable.bg_exchange_normal);
            holder.goldCountTxt.setTextColor(ContextCompat.getColor(context,R.color.c5));
            holder.exchangeTxt.setTextColor(ContextCompat.getColor(context,R.color.c5));
            holder.bambooCountTxt.setTextColor(ContextCompat.getColor(context,R.color.c5));
        }
        // A new listener is attached on every bind, and it captures this row's position. Example:
        // select is 2 and row 5 is tapped, so item 2 is unflagged, item 5 is flagged and select
        // becomes 5. Tapping row 5 again unflags it and resets select to -1.
        holder.bgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (select >= 0) {
                    if (select == position) {
                        list.get(position).setChoose(false);
                        select = -1;
                    } else {
                        list.get(select).setChoose(false);
                        list.get(position).setChoose(true);
                        select = position;
                    }
                } else {
                    list.get(position).setChoose(true);
                    select = position;
                }
                // Rebinds the visible rows so their backgrounds follow the updated flags.
                notifyDataSetChanged();
            }
        });

        return view;
    }

    /**
     * Returns the chosen row's position, or -1 if nothing is selected.
     */
    public int getSelect() {
        return select;
    }

    /**
     * Its fields are filled by ButterKnife through the generated binder for this class, matched by
     * the ids in the annotations.
     */
    static class ViewHolder {
        @Bind(R.id.gold_count_txt)
        TextView goldCountTxt;
        @Bind(R.id.exchange_txt)
        TextView exchangeTxt;
        @Bind(R.id.bamboo_count_txt)
        TextView bambooCountTxt;
        @Bind(R.id.bg_layout)
        LinearLayout bgLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
