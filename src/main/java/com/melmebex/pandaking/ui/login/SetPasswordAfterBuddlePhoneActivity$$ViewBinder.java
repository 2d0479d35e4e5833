/*
 * Connects a SetPasswordAfterBuddlePhoneActivity to its layout for ButterKnife. bind finds the two
 * password inputs and the commit button by id, stores them in the target's fields and forwards
 * button clicks to the target's onClick. unbind nulls those fields.
 */
package com.melmebex.pandaking.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melmebex.pandaking.R;

public class SetPasswordAfterBuddlePhoneActivity$$ViewBinder<T extends SetPasswordAfterBuddlePhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if this id is missing from the source.
    view = finder.findRequiredView(source, R.id.et_password_fst, "field 'etPasswordFst'");
    target.etPasswordFst = finder.castView(view, R.id.et_password_fst, "field 'etPasswordFst'");
    view = finder.findRequiredView(source, R.id.et_password_sec, "field 'etPasswordSec'");
    target.etPasswordSec = finder.castView(view, R.id.et_password_sec, "field 'etPasswordSec'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    // The debouncing listener ignores rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.etPasswordFst = null;
    target.etPasswordSec = null;
    target.btnCommit = null;
  }
}
