/*
 * Binds the photo and delete image views of one picked-picture item into its holder, failing with
 * the field's name when either is missing or of the wrong type. Unbind nulls both fields so the
 * holder releases them.
 */
package com.melmebex.pandaking.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class PhotoListAdapter$ViewHolder$$ViewBinder<T extends PhotoListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.photo_image, "field 'photoImage'");
    target.photoImage = finder.castView(view, R.id.photo_image, "field 'photoImage'");
    view = finder.findRequiredView(source, R.id.delete_image, "field 'deleteImage'");
    target.deleteImage = finder.castView(view, R.id.delete_image, "field 'deleteImage'");
  }

  @Override public void unbind(T target) {
    target.photoImage = null;
    target.deleteImage = null;
  }
}
