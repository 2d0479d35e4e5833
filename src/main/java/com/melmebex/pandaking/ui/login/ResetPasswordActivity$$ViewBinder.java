/*
 * Binds ResetPasswordActivity's two password inputs and commit button by id. Commit clicks are
 * routed through a debouncing listener to the activity's onClick, and unbind clears the three
 * fields. Each lookup is required, so a layout lacking one of these ids makes bind fail.
 */
package com.melmebex.pandaking.ui.login;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.widget.BasicEditPasswordItem;

public class ResetPasswordActivity$$ViewBinder<T extends ResetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_password_fst, "field 'etPasswordFst'");
    target.etPasswordFst = finder.castView(view, R.id.et_password_fst, "field 'etPasswordFst'");
    view = finder.findRequiredView(source, R.id.et_password_sec, "field 'etPasswordSec'");
    target.etPasswordSec = finder.castView(view, R.id.et_password_sec, "field 'etPasswordSec'");
    // A view holds a single click listener, so installing this one replaces any listener set on
    // the button earlier.
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etPasswordFst = null;
    target.etPasswordSec = null;
    target.btnCommit = null;
  }
}
