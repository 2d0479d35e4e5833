/*
 * Butter Knife binder that puts a debouncing click listener on the required btn_complete view,
 * which calls the activity's onClick. No field is stored, so unbind is empty.
 */
package com.melmebex.pandaking.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melmebex.pandaking.R;

public class BundlePhoneSuccessActivity$$ViewBinder<T extends BundlePhoneSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_complete, "method 'onClick'");
    // Repeated taps are ignored until the main thread has handled the first one, so one press
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
