/*
 * Butter Knife binder for BindAccountActivity: bind stores the required phone, QQ and WeChat
 * TextViews in its fields. It also gives the required layout_phone row a debouncing listener that
 * calls onClick, and unbind nulls only the three fields.
 */
package com.melmebex.pandaking.ui.selfinfo.account;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melmebex.pandaking.R;

public class BindAccountActivity$$ViewBinder<T extends BindAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_phone, "field 'txtPhone'");
    target.txtPhone = finder.<TextView>castView(view, R.id.txt_phone, "field 'txtPhone'");
    view = finder.findRequiredView(source, R.id.txt_qq, "field 'txtQq'");
    target.txtQq = finder.<TextView>castView(view, R.id.txt_qq, "field 'txtQq'");
    view = finder.findRequiredView(source, R.id.txt_wechat, "field 'txtWechat'");
    target.txtWechat = finder.<TextView>castView(view, R.id.txt_wechat, "field 'txtWechat'");
    // The row is needed only as a click target, so it gets no field, and unbind leaves its
    // listener in place.
    view = finder.findRequiredView(source, R.id.layout_phone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.txtPhone = null;
    target.txtQq = null;
    target.txtWechat = null;
  }
}
