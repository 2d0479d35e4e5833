/*
 * Connects a RetrievePasswordActivity to its layout: bind finds each of six required views by id
 * in the source, casts it to the type of the matching target field and stores it there, and unbind
 * clears those same fields. The three views tied to onClick (the code button, the password button
 * and the outer layout) each get a debouncing listener. That listener passes the clicked view to
 * the target's single onClick, which tells them apart by id.
 */
package com.melmebex.pandaking.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melmebex.pandaking.R;

public class RetrievePasswordActivity$$ViewBinder<T extends RetrievePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only labels the field in the error raised when the id is missing from
    // the layout, so a missing view fails at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onClick'");
    target.btnGetCode = finder.castView(view, R.id.btn_get_code, "field 'btnGetCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_get_password, "field 'btnGetPassword' and method 'onClick'");
    target.btnGetPassword = finder.castView(view, R.id.btn_get_password, "field 'btnGetPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.retrieve_password_basic, "field 'retrievePasswordBasic'");
    target.retrievePasswordBasic = finder.castView(view, R.id.retrieve_password_basic, "field 'retrievePasswordBasic'");
    view = finder.findRequiredView(source, R.id.retp_header, "field 'retpHeader'");
    target.retpHeader = finder.castView(view, R.id.retp_header, "field 'retpHeader'");
    view = finder.findRequiredView(source, R.id.retp_layout, "field 'retpLayout' and method 'onClick'");
    target.retpLayout = finder.castView(view, R.id.retp_layout, "field 'retpLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the six fields bind set, so the target stops holding its views; the click
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.etCode = null;
    target.btnGetCode = null;
    target.btnGetPassword = null;
    target.retrievePasswordBasic = null;
    target.retpHeader = null;
    target.retpLayout = null;
  }
}
