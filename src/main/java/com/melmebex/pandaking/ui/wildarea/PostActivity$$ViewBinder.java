/*
 * Wires PostActivity's four view fields and its image-picker button. bind looks up each required
 * view by id in source, casts it into the matching field on target, and routes the select_image
 * click to target.onClick. unbind releases the four field references.
 */
package com.melmebex.pandaking.ui.wildarea;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melmebex.pandaking.R;

public class PostActivity$$ViewBinder<T extends PostActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_et, "field 'titleEt'");
    target.titleEt = finder.castView(view, R.id.title_et, "field 'titleEt'");
    view = finder.findRequiredView(source, R.id.content_et, "field 'contentEt'");
    target.contentEt = finder.castView(view, R.id.content_et, "field 'contentEt'");
    view = finder.findRequiredView(source, R.id.photo_rv, "field 'photoRv'");
    target.photoRv = finder.castView(view, R.id.photo_rv, "field 'photoRv'");
    view = finder.findRequiredView(source, R.id.count_tv, "field 'countTv'");
    target.countTv = finder.castView(view, R.id.count_tv, "field 'countTv'");
    // select_image is not kept in a field. Only its click is forwarded, and
    // DebouncingOnClickListener drops repeat clicks that come in too quickly.
    view = finder.findRequiredView(source, R.id.select_image, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listener set in bind stays on its view.
   */
  @Override public void unbind(T target) {
    target.titleEt = null;
    target.contentEt = null;
    target.photoRv = null;
    target.countTv = null;
  }
}
