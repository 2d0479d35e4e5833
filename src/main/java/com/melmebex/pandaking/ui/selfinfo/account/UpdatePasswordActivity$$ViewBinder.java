/*
 * Fills the views of UpdatePasswordActivity from the inflated layout into the activity's fields,
 * and wires the commit button to the activity's onClick. unbind clears the same five fields so the
 * activity stops holding its views.
 */
package com.melmebex.pandaking.ui.selfinfo.account;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.widget.BasicEditPasswordItem;

public class UpdatePasswordActivity$$ViewBinder<T extends com.melmebex.pandaking.ui.selfinfo.account.UpdatePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup uses findRequiredView, so a layout without one of these ids fails here, and the
    // quoted text names the field in the error. castView converts each found view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.current_password, "field 'currentPassword'");
    target.currentPassword = finder.castView(view, R.id.current_password, "field 'currentPassword'");
    view = finder.findRequiredView(source, R.id.et_password_fst, "field 'etPasswordFst'");
    target.etPasswordFst = finder.castView(view, R.id.et_password_fst, "field 'etPasswordFst'");
    view = finder.findRequiredView(source, R.id.et_password_sec, "field 'etPasswordSec'");
    target.etPasswordSec = finder.castView(view, R.id.et_password_sec, "field 'etPasswordSec'");
    // The commit button is bound to both a field and a click handler. The description string names
    // both, so a missing view reports both uses.
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    // The debouncing listener drops taps that arrive in quick succession, so a double tap cannot
    // send two password requests. It takes no view argument, because onClick takes none.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.account_txt, "field 'accountTxt'");
    target.accountTxt = finder.castView(view, R.id.account_txt, "field 'accountTxt'");
  }

  @Override
  public void unbind(T target) {
    target.currentPassword = null;
    target.etPasswordFst = null;
    target.etPasswordSec = null;
    target.btnCommit = null;
    target.accountTxt = null;
  }
}
