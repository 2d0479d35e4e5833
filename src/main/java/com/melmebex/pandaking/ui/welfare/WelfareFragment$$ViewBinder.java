/*
 * Butter Knife binder that assigns the required rg_welfare RadioGroup to WelfareFragment's field
 * in bind and sets it back to null in unbind.
 */
package com.melmebex.pandaking.ui.welfare;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class WelfareFragment$$ViewBinder<T extends WelfareFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rg_welfare, "field 'rgWelfare'");
    target.rgWelfare = finder.<RadioGroup>castView(view, R.id.rg_welfare, "field 'rgWelfare'");
  }

  @Override
  public void unbind(T target) {
    target.rgWelfare = null;
  }
}
