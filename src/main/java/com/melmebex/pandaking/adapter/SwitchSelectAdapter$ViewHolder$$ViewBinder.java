/*
 * Finds the name_txt view in a row and stores it in the holder's nameTxt field, throwing through
 * findRequiredView if the row has no such view; unbind sets the field back to null.
 */
package com.melmebex.pandaking.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class SwitchSelectAdapter$ViewHolder$$ViewBinder<T extends SwitchSelectAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name_txt, "field 'nameTxt'");
    target.nameTxt = finder.castView(view, R.id.name_txt, "field 'nameTxt'");
  }

  @Override public void unbind(T target) {
    target.nameTxt = null;
  }
}
