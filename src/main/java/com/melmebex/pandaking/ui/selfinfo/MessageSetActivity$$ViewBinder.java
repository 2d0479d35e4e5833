/*
 * Generated ButterKnife binder that looks up R.id.switch_btn in MessageSetActivity's layout,
 * assigns it to the switchBtn field in bind, and sets it back to null in unbind.
 */
package com.melmebex.pandaking.ui.selfinfo;

import android.view.View;

import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.melmebex.pandaking.R;

public class MessageSetActivity$$ViewBinder<T extends com.melmebex.pandaking.ui.selfinfo.MessageSetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no switch_btn view.
    view = finder.findRequiredView(source, R.id.switch_btn, "field 'switchBtn'");
    target.switchBtn = finder.castView(view, R.id.switch_btn, "field 'switchBtn'");
  }

  @Override public void unbind(T target) {
    target.switchBtn = null;
  }
}
