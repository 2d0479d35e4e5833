/*
 * Backs a list view with one row per social message from the caller's list, which is held by
 * reference. Rows are inflated once with a ViewHolder kept in their tag. Each getView reloads the
 * sender's avatar through Glide and rewrites the nickname, text content, time and unread mark from
 * the item at that position.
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
import com.melmebex.pandaking.model.ContactMessageModel;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.widget.CycleImageView;

import java.util.List;

/**
 * Social message rows: the sending member's avatar and nickname, the message text, its time and an
 * unread dot.
 */
public class SocialContactAdapter extends BaseAdapter {

    private Context context;
    private List<ContactMessageModel.ItemsBean> list;

    public SocialContactAdapter(Context context, List<ContactMessageModel.ItemsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ContactMessageModel.ItemsBean getItem(int position) {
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
            // A null root means the row layout's root parameters are ignored in favour of those
            // the list sets.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_social_contact, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Each item must have a source member and a message, since getView dereferences both
        // without checks.
        ContactMessageModel.ItemsBean bean = getItem(position);
        // This request replaces any earlier one on the reused row, so an old avatar cannot finish
        // late into the wrong row.
        Glide.with(context).load(StringUtils.getImgUrl(bean.getSourceMember().getAvatar()))
                .asBitmap()
                .placeholder(R.drawable.bg_gilde_index)
                .error(R.drawable.bg_gilde_index)
                .into(viewHolder.avatarImage);
        viewHolder.nicknameTv.setText(bean.getSourceMember().getNickname());
        viewHolder.contentTv.setText(bean.getMsg().getTextContent());
        // The message time is turned into text by StringUtils.getDateTimeString.
        viewHolder.datetimeTv.setText(StringUtils.getDateTimeString(bean.getMsgTime()));
        // Set both ways on each bind, because a recycled row may still show the dot from an
        // earlier unread message.
        viewHolder.iconIsRead.setVisibility(bean.getRead() ? View.GONE : View.VISIBLE);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.avatar_image)
        CycleImageView avatarImage;
        @Bind(R.id.nickname_tv)
        TextView nicknameTv;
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
