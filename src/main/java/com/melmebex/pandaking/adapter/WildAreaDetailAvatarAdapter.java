/*
 * Turns the caller's list of upvote beans into avatar cells, one per bean, reusing cells through a
 * ViewHolder kept as the view's tag. getView only loads the user's head image with Glide; nothing
 * else in the cell is set.
 */
package com.melmebex.pandaking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.model.WildAreaDetailModel;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.widget.CycleImageView;

import java.util.List;

/**
 * The row of avatars of the users who praised a post (the caller passes at most six).
 */
public class WildAreaDetailAvatarAdapter extends BaseAdapter {

    private Context context;
    /**
     * getCount returns the full size of this list, so any cap on how many avatars appear has to be
     * applied before the list reaches the adapter.
     */
    private List<WildAreaDetailModel.UpvotesBean> list;

    public WildAreaDetailAvatarAdapter(Context context, List<WildAreaDetailModel.UpvotesBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public WildAreaDetailModel.UpvotesBean getItem(int position) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_wild_detail_avatar, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Placeholder and error are the same drawable; loading into the reused image view replaces
        // its earlier request, so the avatar of a row's previous position does not arrive later.
        Glide.with(context)
                .load(StringUtils.getImgUrl(getItem(position).getUserHead()))
                .asBitmap()
                .error(R.drawable.bg_gilde_index)
                .placeholder(R.drawable.bg_gilde_index)
                .into(viewHolder.avatarImage);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.avatar_image)
        CycleImageView avatarImage;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
