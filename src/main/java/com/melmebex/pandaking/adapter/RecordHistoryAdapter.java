/*
 * Shows a player's match records in a list, one row per record with the champion avatar, record
 * type, kills/deaths/assists, a win or loss badge and a signed gold amount. getView reuses
 * recycled rows through the ViewHolder kept in each row's tag, and ButterKnife binds the holder's
 * fields when a row is first inflated. Each call rewrites every visible field from the record at
 * that position.
 */
package com.melmebex.pandaking.adapter;

import android.content.Context;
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
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.model.LOLRecordModel;
import com.melmebex.pandaking.utils.StringUtils;

import java.util.List;

/**
 * 历史记录的适配器
 */
public class RecordHistoryAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference, not copied, so the counts and rows follow changes made to the caller's
     * list; a null list makes getCount throw.
     */
    private List<LOLRecordModel.ItemsBean> list;

    public RecordHistoryAdapter(Context context, List<LOLRecordModel.ItemsBean> list) {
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
        // The position doubles as the id, so ids shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no recycled row is available, so one is inflated and its holder
        // is stored as the tag; a recycled row returns its holder through getTag and skips the
        // view lookups.
        if (convertView == null) {
            // Inflating with a null parent means the layout params on the XML root are not applied
            // to the row.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_record_history, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        LOLRecordModel.ItemsBean itemsBean = list.get(position);

        // The avatar path is turned into a full URL by StringUtils.getImgUrl, and the same
        // drawable is shown while loading and on failure.
        Glide.with(context)
                .load(StringUtils.getImgUrl(itemsBean.getGamerRecord().getChampion().getAvatar()))
                .asBitmap()
                .placeholder(R.drawable.bg_gilde_index)
                .error(R.drawable.bg_gilde_index)
                .into(viewHolder.iconImage);
        viewHolder.nameTxt.setText(itemsBean.getType());
        // For example, 5 kills, 2 deaths and 7 assists show as "5/2/7".
        viewHolder.detailTxt.setText(itemsBean.getGamerRecord().getChampionsKilled() + "/"
                + itemsBean.getGamerRecord().getNumDeaths() + "/"
                + itemsBean.getGamerRecord().getAssists());
        // Both branches set the background and the text, so a recycled row never keeps the
        // previous record's badge.
        if (itemsBean.isWin()) {
            viewHolder.isWinTxt.setBackgroundResource(R.drawable.bg_win_rectangle);
            viewHolder.isWinTxt.setText("胜利");
        } else {
            viewHolder.isWinTxt.setBackgroundResource(R.drawable.bg_lose_rectangle);
            viewHolder.isWinTxt.setText("失败");
        }
        // Only positive amounts get an explicit plus, so a gold value of 300 shows 金币+ followed by
        // getLNFormat's text for 300. Zero and negative values show only what getLNFormat returns.
        if (itemsBean.getGold() > 0) {
            viewHolder.goldCountTxt.setText("金币+" + StringUtils.getLNFormat(itemsBean.getGold()));
        } else {
            viewHolder.goldCountTxt.setText("金币" + StringUtils.getLNFormat(itemsBean.getGold()));
        }

        return convertView;
    }

    /**
     * Caches the row's views so recycled rows are filled without repeated lookups.
     */
    static class ViewHolder {
        @Bind(R.id.icon_image)
        ImageView iconImage;
        @Bind(R.id.name_txt)
        TextView nameTxt;
        @Bind(R.id.detail_txt)
        TextView detailTxt;
        @Bind(R.id.is_win_txt)
        TextView isWinTxt;
        @Bind(R.id.gold_count_txt)
        TextView goldCountTxt;
        @Bind(R.id.layout_lol_record)
        LinearLayout layoutLolRecord;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
