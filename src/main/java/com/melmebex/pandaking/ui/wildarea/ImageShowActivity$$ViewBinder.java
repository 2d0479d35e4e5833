/*
 * Butter Knife binder for ImageShowActivity: bind puts the required ViewPager and page-index
 * TextView into its fields and fails on a missing id or a wrong view type. unbind clears both
 * fields.
 */
package com.melmebex.pandaking.ui.wildarea;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class ImageShowActivity$$ViewBinder<T extends ImageShowActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.<ViewPager>castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.txt_index, "field 'txtIndex'");
    target.txtIndex = finder.<TextView>castView(view, R.id.txt_index, "field 'txtIndex'");
  }

  /**
   * The pager's adapter and listener stay attached; only the references are dropped.
   */
  @Override
  public void unbind(T target) {
    target.viewpager = null;
    target.txtIndex = null;
  }
}
