/*
 * Binds the six login-screen views of an AccountLoginActivity to its fields by resource id. The
 * login button, the agreement text and the outer form layout each get a debouncing click listener
 * that forwards to the activity's single onClick, which then branches on the view id. unbind nulls
 * the six fields.
 */
package com.melmebex.pandaking.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melmebex.pandaking.R;

public class AccountLoginActivity$$ViewBinder<T extends com.melmebex.pandaking.ui.login.AccountLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.basic_login_phone, "field 'basicLoginPhone'");
    target.basicLoginPhone = finder.castView(view, R.id.basic_login_phone, "field 'basicLoginPhone'");
    view = finder.findRequiredView(source, R.id.basic_login_password, "field 'basicLoginPassword'");
    target.basicLoginPassword = finder.castView(view, R.id.basic_login_password, "field 'basicLoginPassword'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    // DebouncingOnClickListener ignores rapid repeated clicks, so a quick double tap on login
    // reaches onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The agreement text gets its own listener instance, but it calls the same target.onClick as
    // the login button.
    view = finder.findRequiredView(source, R.id.txt_yhxy, "field 'txtYhxy' and method 'onClick'");
    target.txtYhxy = finder.castView(view, R.id.txt_yhxy, "field 'txtYhxy'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.login_header_layout, "field 'loginHeaderLayout'");
    target.loginHeaderLayout = finder.castView(view, R.id.login_header_layout, "field 'loginHeaderLayout'");
    // Taps on the form background also reach onClick, where they scroll the header back into view.
    view = finder.findRequiredView(source, R.id.login_layout, "field 'loginLayout' and method 'onClick'");
    target.loginLayout = finder.castView(view, R.id.login_layout, "field 'loginLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.basicLoginPhone = null;
    target.basicLoginPassword = null;
    target.btnLogin = null;
    target.txtYhxy = null;
    target.loginHeaderLayout = null;
    target.loginLayout = null;
  }
}
