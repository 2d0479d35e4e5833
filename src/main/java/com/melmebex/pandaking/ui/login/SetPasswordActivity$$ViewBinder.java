/*
 * Binds SetPasswordActivity's two password items and its commit button by id into the matching
 * fields. Commit-button clicks are routed through a debouncing listener to the activity's onClick,
 * and unbind clears the three fields again.
 */
package com.melmebex.pandaking.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melmebex.pandaking.R;

public class SetPasswordActivity$$ViewBinder<T extends SetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_password_fst, "field 'etPasswordFst'");
    target.etPasswordFst = finder.castView(view, R.id.et_password_fst, "field 'etPasswordFst'");
    view = finder.findRequiredView(source, R.id.et_password_sec, "field 'etPasswordSec'");
    target.etPasswordSec = finder.castView(view, R.id.et_password_sec, "field 'etPasswordSec'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the listener set on the commit button in bind stays on
   * the view.
   */
  @Override public void unbind(T target) {
    target.etPasswordFst = null;
    target.etPasswordSec = null;
    target.btnCommit = null;
  }
}
