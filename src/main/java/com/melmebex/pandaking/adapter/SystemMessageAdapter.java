/*
 * Maps the caller's list of message entities onto ListView rows, reusing each row through a
 * ViewHolder stored as its tag. Each bind reads the entity's message for title and text, formats
 * its time and shows or hides the unread icon, so every visible part of a reused row is rewritten.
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

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.model.IndianaMessageModel;
import com.melmebex.pandaking.utils.StringUtils;

import java.util.List;

/**
 * Message rows (title, text, time and an unread dot) for the system, treasure and guess message
 * lists. Their beans all extend IndianaMessageModel.ItemsEntity, which holds what a row shows.
 */
public class SystemMessageAdapter extends BaseAdapter {

    private Context context;
    /**
     * Only read here: with a wildcard element type nothing but null could be added through this
     * field.
     */
    private List<? extends IndianaMessageModel.ItemsEntity> list;

    public SystemMessageAdapter(Context context, List<? extends IndianaMessageModel.ItemsEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public IndianaMessageModel.ItemsEntity getItem(int position) {
        // Returns the base entity type whatever subclass the list holds, which is all getView
        // needs.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_system_message, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // ListView hands back only views this getView made, each tagged with its holder, so
            // the cast holds.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        IndianaMessageModel.ItemsEntity itemsEntity = getItem(position);
        // getMsg() is dereferenced for both the title and the text, so every entity needs a
        // message object.
        viewHolder.titleTv.setText(itemsEntity.getMsg().getTitle());
        viewHolder.contentTv.setText(itemsEntity.getMsg().getTextContent());
        viewHolder.datetimeTv.setText(StringUtils.getDateTimeString(itemsEntity.getMsgTime()));
        // Set both ways, since a recycled row keeps the previous message's read state.
        viewHolder.iconIsRead.setVisibility(itemsEntity.getRead() ? View.GONE : View.VISIBLE);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.title_tv)
        TextView titleTv;
        @Bind(R.id.content_tv)
        TextView contentTv;
        @Bind(R.id.datetime_tv)
        TextView datetimeTv;
        @Bind(R.id.icon_is_read)
        ImageView iconIsRead;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
