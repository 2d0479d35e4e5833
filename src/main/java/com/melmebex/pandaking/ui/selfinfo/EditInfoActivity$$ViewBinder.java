/*
 * Binds the one-line editor and the signature editor of EditInfoActivity by id through
 * ButterKnife, failing if either is missing from the layout, and clears both fields on unbind.
 */
package com.melmebex.pandaking.ui.selfinfo;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.widget.ClearEditText;

public class EditInfoActivity$$ViewBinder<T extends EditInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_text, "field 'editText'");
    // The edit_text view must be a ClearEditText, the field's type, for this cast to succeed.
    target.editText = finder.castView(view, R.id.edit_text, "field 'editText'");
    view = finder.findRequiredView(source, R.id.sign_edit_text, "field 'signEditText'");
    target.signEditText = finder.castView(view, R.id.sign_edit_text, "field 'signEditText'");
  }

  @Override
  public void unbind(T target) {
    target.editText = null;
    target.signEditText = null;
  }
}
