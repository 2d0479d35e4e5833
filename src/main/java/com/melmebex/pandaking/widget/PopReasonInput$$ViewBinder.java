/*
 * ButterKnife binder for PopReasonInput: bind assigns the et_reason view to etReason and assigns
 * the btn_cancel view, cast to the field's type, to onClickListener. unbind clears both fields.
 */
package com.melmebex.pandaking.widget;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class PopReasonInput$$ViewBinder<T extends PopReasonInput> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_reason, "field 'etReason'");
    target.etReason = finder.castView(view, R.id.et_reason, "field 'etReason'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'onClickListener'");
    target.onClickListener = finder.castView(view, R.id.btn_cancel, "field 'onClickListener'");
  }

  /**
   * After unbind, both fields stay null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.etReason = null;
    target.onClickListener = null;
  }
}
