/*
 * Shows discovery items as rows, each with a thumbnail, title, publish time and up to three
 * keyword tags. getView recycles rows through ViewHolder and refills every view on each call. The
 * list is used by reference, exactly as given to the constructor.
 */
package com.melmebex.pandaking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.model.DiscoveryListModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DiscoveryAdapter extends BaseAdapter {


    private List<DiscoveryListModel.ItemsEntity> list;
    private Context context;
    /**
     * One formatter shared by every row: two-digit year, month and day, then hour and minute. It
     * uses the device's default locale and time zone.
     */
    SimpleDateFormat simpleDateFormat;

    public DiscoveryAdapter(Context context, List<DiscoveryListModel.ItemsEntity> list) {
        this.context = context;
        this.list = list;
        simpleDateFormat = new SimpleDateFormat("yy.MM.dd HH:mm");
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
        // Fetched before the row is prepared so that every setter below reads from this one item.
        DiscoveryListModel.ItemsEntity itemsEntity = (DiscoveryListModel.ItemsEntity) getItem(position);
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_discovery, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Glide ties the request to the ImageView, so a new load replaces any earlier one still
        // pending on a recycled row. The same drawable shows while loading and on failure.
        Glide.with(context).load(itemsEntity.getThumb()).asBitmap().centerCrop().placeholder(R.drawable.bg_gilde_index)
                .error(R.drawable.bg_gilde_index).into(viewHolder.iconImage);

        viewHolder.titleTxt.setText(itemsEntity.getTitle());
        // publishTime is treated as milliseconds since the epoch, as the Date(long) constructor
        // expects.
        viewHolder.winnerIdTxt.setText(simpleDateFormat.format(new Date(itemsEntity.getPublishTime())));

        // Every branch sets all three visibilities, because a recycled row may still show tags
        // from an earlier item. If there are more than three keywords, only the first three are
        // shown.
        if (itemsEntity.getKeywords().size() <= 0){
            viewHolder.tag1.setVisibility(View.GONE);
            viewHolder.tag2.setVisibility(View.GONE);
            viewHolder.tag3.setVisibility(View.GONE);
        }else if (itemsEntity.getKeywords().size() == 1){
            viewHolder.tag1.setVisibility(View.VISIBLE);
            viewHolder.tag2.setVisibility(View.GONE);
            viewHolder.tag3.setVisibility(View.GONE);
            viewHolder.tag1.setText(itemsEntity.getKeywords().get(0));
        }else if (itemsEntity.getKeywords().size() == 2){
            viewHolder.tag1.setVisibility(View.VISIBLE);
            viewHolder.tag2.setVisibility(View.VISIBLE);
            viewHolder.tag3.setVisibility(View.GONE);
            viewHolder.tag1.setText(itemsEntity.getKeywords().get(0));
            viewHolder.tag2.setText(itemsEntity.getKeywords().get(1));
        }else {
            viewHolder.tag1.setVisibility(View.VISIBLE);
            viewHolder.tag2.setVisibility(View.VISIBLE);
            viewHolder.tag3.setVisibility(View.VISIBLE);
            viewHolder.tag1.setText(itemsEntity.getKeywords().get(0));
            viewHolder.tag2.setText(itemsEntity.getKeywords().get(1));
            viewHolder.tag3.setText(itemsEntity.getKeywords().get(2));
        }
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.icon_image)
        ImageView iconImage;
        @Bind(R.id.title_txt)
        TextView titleTxt;
        @Bind(R.id.winner_id_txt)
        TextView winnerIdTxt;
        @Bind(R.id.tag1)
        TextView tag1;
        @Bind(R.id.tag2)
        TextView tag2;
        @Bind(R.id.tag3)
        TextView tag3;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
