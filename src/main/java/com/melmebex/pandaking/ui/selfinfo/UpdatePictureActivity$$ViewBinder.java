/*
 * Connects UpdatePictureActivity to its layout: bind finds the required picture grid and casts it
 * into pictureGirdView, and unbind sets that field back to null.
 */
package com.melmebex.pandaking.ui.selfinfo;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class UpdatePictureActivity$$ViewBinder<T extends UpdatePictureActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.picture_gird_view, "field 'pictureGirdView'");
    target.pictureGirdView = finder.castView(view, R.id.picture_gird_view, "field 'pictureGirdView'");
  }

  @Override public void unbind(T target) {
    target.pictureGirdView = null;
  }
}
