/*
 * Supplies grid cells from the caller's list of prize entities, reusing each cell through a
 * ViewHolder kept as its tag. Each bind loads the picture with Glide, sets the name and the
 * progress bar, shows the join count and then either a countdown or a drawn label depending on the
 * time left. The adapter sets the time text only when a cell is bound.
 */
package com.melmebex.pandaking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.model.TreasuresModel;
import com.melmebex.pandaking.utils.DateTimeUtils;
import com.melmebex.pandaking.utils.StringUtils;

import java.util.List;

/**
 * Grid cells of prize items: picture, name, how far the round has filled and the time left until
 * the draw.
 */
public class TreasureAdapter extends BaseAdapter {

    private Context context;
    private List<TreasuresModel.ItemsEntity> list;

    public TreasureAdapter(Context context, List<TreasuresModel.ItemsEntity> list) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_treasure, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        TreasuresModel.ItemsEntity itemsEntity = list.get(position);
        // Loading into the recycled ImageView replaces any earlier request for that view, and the
        // placeholder covers the old picture until the new one arrives.
        Glide.with(context).load(StringUtils.getImgUrl(itemsEntity.getImage())).asBitmap()
                .placeholder(R.drawable.bg_gilde_index).error(R.drawable.bg_gilde_index).into(viewHolder.iconImage);
        viewHolder.nameTxt.setText(itemsEntity.getName());
        // The value goes to the bar unchanged, so it is read against the bar's own max.
        viewHolder.progressBar.setProgress(itemsEntity.getProgress());
        // For 12 joined users the text reads 已参与12人, "12 people joined".
        viewHolder.countTxt.setText("已参与" + itemsEntity.getJoinedCount() + "人");
        // leftTime is in milliseconds; a round at 0 or below has been drawn.
        if (itemsEntity.getLeftTime() > 0) {
            viewHolder.timeTxt.setText(DateTimeUtils.getLeftString(itemsEntity.getLeftTime()));
        } else {
            // 已揭晓 means "result announced"; both branches set the text, so a reused cell does not
            // keep the previous item's time.
            viewHolder.timeTxt.setText("已揭晓");
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.icon_image)
        ImageView iconImage;
        @Bind(R.id.name_txt)
        TextView nameTxt;
        @Bind(R.id.progress_bar)
        ProgressBar progressBar;
        @Bind(R.id.count_txt)
        TextView countTxt;
        @Bind(R.id.time_txt)
        TextView timeTxt;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
