/*
 * Supplies list rows from a list that may mix OwnBackpackModel.ItemsBean and
 * UsedBackpackModel.ItemsBean entries. getView inflates item_backpack only when it is given no row
 * to reuse, and keeps that row's child views in a ViewHolder stored as the row's tag. It then
 * fills the row according to the entry's type. Owned items show their acquisition time and two
 * buttons that start FriendsActivity or FillReceiverInfoActivity. Used items hide the buttons and
 * show a processing state instead. An entry of any other type leaves a reused row showing whatever
 * it displayed before.
 */
package com.melmebex.pandaking.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.model.OwnBackpackModel;
import com.melmebex.pandaking.model.UsedBackpackModel;
import com.melmebex.pandaking.ui.selfinfo.mybackpack.FriendsActivity;
import com.melmebex.pandaking.ui.selfinfo.receiverinfo.FillReceiverInfoActivity;
import com.melmebex.pandaking.utils.StringUtils;

import java.util.List;

public class BackpackAdapter extends BaseAdapter {
    private Context context;
    /**
     * Raw list whose entries getView sorts with instanceof. It may be null, and getCount then
     * reports zero rows.
     */
    private List list;

    public BackpackAdapter(Context _context, List _list) {
        context = _context;
        list = _list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        // There is no null check here; this relies on being asked only for positions that getCount
        // counts.
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so the ids follow list order rather than the items
        // themselves.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            // The layout is inflated with a null parent, so layout params on the root of
            // item_backpack are not applied.
            view = LayoutInflater.from(context).inflate(R.layout.item_backpack, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Both branches set the visibility of ownLayout and of periodTxt, because a reused row may
        // last have shown the other item type.
        if (list.get(i) instanceof OwnBackpackModel.ItemsBean) {
            final OwnBackpackModel.ItemsBean ownItemBean = (OwnBackpackModel.ItemsBean) list.get(i);
            Glide.with(context).load(StringUtils.getImgUrl(ownItemBean.pic)).asBitmap().placeholder(R.drawable.bg_gilde_index).error(R.drawable.bg_gilde_index).into(viewHolder.iconImage);
            viewHolder.nameTxt.setText(ownItemBean.commodityName);
            // Prefixes the value with a label and a yuan sign; for example, a commodityValue of 50
            // displays as 价值:¥50.
            viewHolder.priceTxt.setText("价值:¥" + ownItemBean.commodityValue);
            viewHolder.periodTimeTxt.setText("获得时间");
            viewHolder.datetimeTxt.setText(StringUtils.getDateTimeString(ownItemBean.createTime));
            viewHolder.ownLayout.setVisibility(View.VISIBLE);
            viewHolder.periodTxt.setVisibility(View.GONE);
            // The listeners are replaced every time the row is filled and capture the final
            // ownItemBean, so a reused row's buttons act on the item now shown.
            viewHolder.giveToFriendTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    Intent intent = new Intent(context, FriendsActivity.class);
                    // The item's id is passed as "cerId" to both target activities.
                    intent.putExtra("cerId", ownItemBean.id);
                    intent.putExtra("commodityName", ownItemBean.commodityName);
                    context.startActivity(intent);
                }
            });
            viewHolder.immediateUseTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    Intent intent = new Intent(context, FillReceiverInfoActivity.class);
                    intent.putExtra("exchangeCategory", ownItemBean.exchangeCategory);
                    intent.putExtra("cerId", ownItemBean.id);
                    context.startActivity(intent);
                }
            });

        } else if (list.get(i) instanceof UsedBackpackModel.ItemsBean) {
            UsedBackpackModel.ItemsBean usedItemBean = (UsedBackpackModel.ItemsBean) list.get(i);
            Glide.with(context).load(StringUtils.getImgUrl(usedItemBean.commodityPic)).asBitmap().placeholder(R.drawable.bg_gilde_index).error(R.drawable.bg_gilde_index).into(viewHolder.iconImage);
            viewHolder.nameTxt.setText(usedItemBean.commodityName);
            viewHolder.priceTxt.setText("价值:¥" + usedItemBean.commodityTotalValue);
            viewHolder.datetimeTxt.setText(StringUtils.getDateTimeString(usedItemBean.createTime));
            // Only the exact state NEEDDEAL shows as in progress, in a fixed brown. Any other
            // state shows as processed, in color c3.
            if (usedItemBean.state.equals("NEEDDEAL")) {
                viewHolder.periodTxt.setText("正在处理...");
                viewHolder.periodTxt.setTextColor(0xff996431);
            } else {
                viewHolder.periodTxt.setText("已处理");
                viewHolder.periodTxt.setTextColor(ContextCompat.getColor(context, R.color.c3));
            }
            // Used items offer no give or use actions, so that button row is hidden.
            viewHolder.ownLayout.setVisibility(View.GONE);
            viewHolder.periodTxt.setVisibility(View.VISIBLE);
        }
        return view;
    }

    static class ViewHolder {
        @Bind(R.id.icon_image)
        ImageView iconImage;
        @Bind(R.id.name_txt)
        TextView nameTxt;
        @Bind(R.id.price_txt)
        TextView priceTxt;
        @Bind(R.id.period_time_txt)
        TextView periodTimeTxt;
        @Bind(R.id.winner_id_txt)
        TextView datetimeTxt;
        @Bind(R.id.period_txt)
        TextView periodTxt;
        @Bind(R.id.give_to_friend_txt)
        TextView giveToFriendTxt;
        @Bind(R.id.immediate_use_txt)
        TextView immediateUseTxt;
        @Bind(R.id.own_layout)
        LinearLayout ownLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
