/*
 * Butter Knife binder for MessageActivity: bind resolves the required txt_title, txt_time and
 * txt_content views into its fields, and unbind clears the three fields. bind fails on a missing
 * id or on a view that isn't a TextView.
 */
package com.melmebex.pandaking.ui.message;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.<TextView>castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'");
    target.txtTime = finder.<TextView>castView(view, R.id.txt_time, "field 'txtTime'");
    view = finder.findRequiredView(source, R.id.txt_content, "field 'txtContent'");
    target.txtContent = finder.<TextView>castView(view, R.id.txt_content, "field 'txtContent'");
  }

  /**
   * After this the three fields stay null until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.txtTitle = null;
    target.txtTime = null;
    target.txtContent = null;
  }
}
