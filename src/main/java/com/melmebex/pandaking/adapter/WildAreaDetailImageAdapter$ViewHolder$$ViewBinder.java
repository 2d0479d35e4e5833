/*
 * Finds the picture_image view in a row by id, throwing through findRequiredView if the row has
 * none, and stores it in the holder's pictureImage; unbind sets it back to null.
 */
package com.melmebex.pandaking.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class WildAreaDetailImageAdapter$ViewHolder$$ViewBinder<T extends WildAreaDetailImageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.picture_image, "field 'pictureImage'");
    target.pictureImage = finder.castView(view, R.id.picture_image, "field 'pictureImage'");
  }

  @Override public void unbind(T target) {
    target.pictureImage = null;
  }
}
