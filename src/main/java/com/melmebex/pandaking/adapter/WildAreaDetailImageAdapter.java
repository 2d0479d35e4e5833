/*
 * Turns the caller's list of picture beans into rows that each hold one ImageView. Rather than
 * loading straight into the view, getView hands Glide a SimpleTarget kept in the row's holder, and
 * the target's callbacks put the placeholder, error drawable or bitmap on the view. The holder
 * keeps that last target so the next bind of the same row can cancel it first.
 */
package com.melmebex.pandaking.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.model.WildAreaDetailModel;
import com.melmebex.pandaking.utils.StringUtils;

import java.util.List;

/**
 * The pictures of a post, one under another, each as wide as the list and as tall as its aspect
 * ratio needs.
 */
public class WildAreaDetailImageAdapter extends BaseAdapter {

    private Context context;
    private List<WildAreaDetailModel.PicturesBean> list;

    public WildAreaDetailImageAdapter(Context context, List<WildAreaDetailModel.PicturesBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public WildAreaDetailModel.PicturesBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Final because the anonymous target below reads viewHolder in its callbacks.
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_wild_detail_image, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The row's image view adjusts its bounds, so it takes the list's width and the height
        // that keeps the picture's aspect ratio.
        if (viewHolder.pictureTarget != null) {
            // A recycled row may still have a load running for its earlier picture; clearing that
            // target cancels it, so the old bitmap cannot arrive later and replace this row's
            // picture.
            Glide.clear(viewHolder.pictureTarget);
        }
        // A SimpleTarget made with no size loads the bitmap at its full size, and the image view
        // then scales it.
        viewHolder.pictureTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                // Showing the placeholder as the load starts also removes the previous picture of
                // a recycled row.
                viewHolder.pictureImage.setImageDrawable(placeholder);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                viewHolder.pictureImage.setImageDrawable(errorDrawable);
            }

            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                viewHolder.pictureImage.setImageBitmap(bitmap);
            }
        };
        // The + "" turns the route into a String before getBBSImgUrl builds the address; the
        // result goes into the target stored above, not directly into the view.
        Glide.with(context)
                .load(StringUtils.getBBSImgUrl(getItem(position).getPictureRoute() + "")).asBitmap()
                .error(R.drawable.bg_gilde_index)
                .placeholder(R.drawable.bg_gilde_index)
                .into(viewHolder.pictureTarget);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.picture_image)
        ImageView pictureImage;

        /**
         * The target of this row's latest load, null until the row is first bound; getView clears
         * it before starting the next load.
         */
        SimpleTarget<Bitmap> pictureTarget;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
