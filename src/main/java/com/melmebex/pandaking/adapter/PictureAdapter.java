/*
 * Drives an avatar grid from the caller's list and tracks one selected position in selectId. Every
 * getView loads the avatar, shows the check mark only on the selected cell and installs a click
 * listener for that cell's position. A tap stores the position and redraws the whole grid, which
 * moves the check mark. Callers read the choice back with getSelectId.
 */
package com.melmebex.pandaking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.model.PictureModel;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.widget.CycleImageView;

import java.util.List;

/**
 * Grid of the avatars a user may choose. One avatar is always selected (the first until another
 * is tapped) and carries the check mark.
 */
public class PictureAdapter extends BaseAdapter {

    private Context context;
    private List<PictureModel> list;
    /**
     * Position in list of the selected avatar.
     */
    private int selectId = 0;

    public PictureAdapter(Context context, List<PictureModel> list) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_picture, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Glide.with(context).load(StringUtils.getImgUrl(list.get(position).getImg())).asBitmap()
                .placeholder(R.drawable.bg_gilde_index).error(R.drawable.bg_gilde_index).into(viewHolder.pictureImage);
        // Set on every bind, not only for the selected cell, because a recycled cell may still
        // show the mark from its earlier position.
        viewHolder.checkImage.setVisibility(position == selectId ? View.VISIBLE : View.GONE);
        // Replaced on each bind, so a recycled cell reports the position it now shows rather than
        // the one it was inflated for.
        viewHolder.pictureImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectId = position;
                // Redraws every visible cell, so the old cell hides its mark and the tapped one
                // shows it.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    /**
     * Example: after the third cell is tapped this returns 2; with an empty list it still returns
     * 0.
     */
    public int getSelectId() {
        return selectId;
    }

    static class ViewHolder {
        @Bind(R.id.picture_image)
        CycleImageView pictureImage;
        @Bind(R.id.check_image)
        ImageView checkImage;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
