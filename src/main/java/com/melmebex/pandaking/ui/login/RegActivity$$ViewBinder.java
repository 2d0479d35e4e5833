/*
 * Connects RegActivity's annotated fields to the views in its layout and wires up click handling.
 * bind looks up each view by id, casts it to the field's type and stores it on the target. For the
 * three clickable views it also installs a DebouncingOnClickListener that forwards to
 * target.onClick. unbind clears the same six fields. bind must run after the layout is set,
 * because findRequiredView fails when an id is absent.
 */
package com.melmebex.pandaking.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.widget.BasicEditItem;
import com.melmebex.pandaking.widget.CountDownView;

public class RegActivity$$ViewBinder<T extends RegActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what ButterKnife reports when the id is missing or the cast fails,
    // naming the field and any bound method.
    view = finder.findRequiredView(source, R.id.basic_register_phone, "field 'basicRegisterPhone'");
    target.basicRegisterPhone = finder.castView(view, R.id.basic_register_phone, "field 'basicRegisterPhone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    // The listener goes on the same view that was just cast, so taps on the countdown button reach
    // the shared onClick, which dispatches on the view id.
    view = finder.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onClick'");
    target.btnGetCode = finder.castView(view, R.id.btn_get_code, "field 'btnGetCode'");
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reg_header_layout, "field 'regHeaderLayout'");
    target.regHeaderLayout = finder.castView(view, R.id.reg_header_layout, "field 'regHeaderLayout'");
    view = finder.findRequiredView(source, R.id.reg_layout, "field 'regLayout' and method 'onClick'");
    target.regLayout = finder.castView(view, R.id.reg_layout, "field 'regLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Reverses bind field by field, while the listeners set on the views stay attached to them.
    target.basicRegisterPhone = null;
    target.etCode = null;
    target.btnGetCode = null;
    target.btnRegister = null;
    target.regHeaderLayout = null;
    target.regLayout = null;
  }
}
