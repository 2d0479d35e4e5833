/*
 * Binds the guide popup's five views from a source view into the target's fields, and clears them
 * on unbind. Each id must be present for findRequiredView, and castView gives the found view the
 * field's type, with the quoted field name labelling the lookup.
 */
package com.melmebex.pandaking.widget;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class GuidePop$$ViewBinder<T extends GuidePop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.viewTop = finder.castView(view, R.id.view_top, "field 'viewTop'");
    view = finder.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    // viewBottom is a plain View field, so the found view is stored without a cast.
    target.viewBottom = view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radio_group, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.image_close, "field 'imageClose'");
    target.imageClose = finder.castView(view, R.id.image_close, "field 'imageClose'");
  }

  /**
   * Nulls each bound field so the target no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.viewTop = null;
    target.viewBottom = null;
    target.viewPager = null;
    target.radioGroup = null;
    target.imageClose = null;
  }
}
