/*
 * Binds the avatar image and the check mark of one grid cell into the holder; a missing view or
 * one of the wrong type fails with the field's name. Unbind resets both fields to null so the
 * holder drops the cell's views.
 */
package com.melmebex.pandaking.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.widget.CycleImageView;

public class PictureAdapter$ViewHolder$$ViewBinder<T extends PictureAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.picture_image, "field 'pictureImage'");
    target.pictureImage = finder.castView(view, R.id.picture_image, "field 'pictureImage'");
    view = finder.findRequiredView(source, R.id.check_image, "field 'checkImage'");
    target.checkImage = finder.castView(view, R.id.check_image, "field 'checkImage'");
  }

  @Override public void unbind(T target) {
    target.pictureImage = null;
    target.checkImage = null;
  }
}
