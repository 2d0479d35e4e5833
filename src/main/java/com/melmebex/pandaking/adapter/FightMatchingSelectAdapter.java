/*
 * Feeds a list view with one row per gold ground from the caller's list, which is kept by
 * reference, so changes show after notifyDataSetChanged. Each row view is inflated once and given
 * a ViewHolder stored in its tag. Every getView then refills both texts from the ground's gold
 * value.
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

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.model.FightMatchingSelectModel;
import com.melmebex.pandaking.utils.StringUtils;

import java.util.List;

/**
 * Rows of the gold grounds a player can enter, one per ground, showing its entry gold.
 */
public class FightMatchingSelectAdapter extends BaseAdapter {

    private Context context;
    private List<FightMatchingSelectModel.GroundsBean> list;

    public FightMatchingSelectAdapter(Context context, List<FightMatchingSelectModel.GroundsBean> list) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // With a null root the item layout's own root layout parameters are not applied; the
            // list assigns its own.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_fight_matching_select, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row already carries the holder stored when it was first inflated.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // One gold value drives both texts, the ground title and the entry requirement, each
        // showing the number as formatted by StringUtils.addComma.
        int gold = list.get(position).getGold();
        viewHolder.groundTxt.setText(StringUtils.addComma(gold) + "金币场");
        viewHolder.goldTxt.setText("入场需" + StringUtils.addComma(gold) + "金币");
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.ground_txt)
        TextView groundTxt;
        @Bind(R.id.gold_txt)
        TextView goldTxt;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
