/*
 * Binds BundleByPhoneActivity's five views to its fields by id. It also wires the get-password
 * button to the activity's onClick through ButterKnife's DebouncingOnClickListener, which drops
 * repeat clicks that arrive before the previous one has been handled. unbind clears all five
 * fields but leaves the listener on the view.
 */
package com.melmebex.pandaking.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.widget.BasicEditItem;
import com.melmebex.pandaking.widget.CountDownView;

public class BundleByPhoneActivity$$ViewBinder<T extends BundleByPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_alert, "field 'txtAlert'");
    target.txtAlert = (TextView) finder.castView(view, R.id.txt_alert, "field 'txtAlert'");
    view = finder.findRequiredView(source, R.id.bind_phone, "field 'bindPhone'");
    target.bindPhone = (BasicEditItem) finder.castView(view, R.id.bind_phone, "field 'bindPhone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = (EditText) finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode'");
    target.btnGetCode = (CountDownView) finder.castView(view, R.id.btn_get_code, "field 'btnGetCode'");
    // The looked-up view is kept in the local variable so that the listener is attached to the
    // same instance that was cast into btnGetPassword.
    view = finder.findRequiredView(source, R.id.btn_get_password, "field 'btnGetPassword' and method 'onClick'");
    target.btnGetPassword = (Button) finder.castView(view, R.id.btn_get_password, "field 'btnGetPassword'");
    // The anonymous listener captures the final target, so each click calls onClick on the bound
    // activity with the clicked view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.txtAlert = null;
    target.bindPhone = null;
    target.etCode = null;
    target.btnGetCode = null;
    target.btnGetPassword = null;
  }
}
