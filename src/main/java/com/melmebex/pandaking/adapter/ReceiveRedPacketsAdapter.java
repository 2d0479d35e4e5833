/*
 * Fills a list view with one row per red packet record from the caller's list, which is held by
 * reference. A row view is inflated once, with its ViewHolder kept in the tag. Each getView
 * reloads the avatar through Glide and rewrites the nickname, snatch time and amount from the
 * record at that position.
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

import com.bumptech.glide.Glide;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.model.OpenRedPacketsModel;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.widget.CycleImageView;

import java.util.List;

/**
 * Everyone who grabbed a share of a red packet: avatar, nickname, when, and the amount.
 */
public class ReceiveRedPacketsAdapter extends BaseAdapter {

    private Context context;
    private List<OpenRedPacketsModel.RecordsBean> list;

    public ReceiveRedPacketsAdapter(Context context, List<OpenRedPacketsModel.RecordsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public OpenRedPacketsModel.RecordsBean getItem(int position) {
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
            // A null root leaves the item layout's root parameters unused; the list supplies its
            // own.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_receive_red_packets, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        OpenRedPacketsModel.RecordsBean bean = getItem(position);
        // Loading into a reused row replaces its earlier request, so the old record's avatar
        // cannot arrive late and overwrite this one.
        Glide.with(context).load(StringUtils.getImgUrl(bean.getAvatar()))
                .asBitmap()
                .placeholder(R.drawable.bg_gilde_index)
                .error(R.drawable.bg_gilde_index)
                .into(viewHolder.avatarImage);
        viewHolder.nicknameTv.setText(bean.getNickName());
        // The snatch time is shown exactly as the record gives it, without formatting.
        viewHolder.datetimeTv.setText(bean.getSnatchTime());
        // Appending "" hands setText a String whatever the amount's numeric type; an int passed
        // straight in would select the overload that reads it as a string resource id.
        viewHolder.countTv.setText(bean.getAmount() + "");
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.avatar_image)
        CycleImageView avatarImage;
        @Bind(R.id.nickname_tv)
        TextView nicknameTv;
        @Bind(R.id.datetime_tv)
        TextView datetimeTv;
        @Bind(R.id.count_tv)
        TextView countTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
