/*
 * ButterKnife binder for PopJuBao: bind looks up listview and btn_cancel in source and assigns
 * them to the target's fields, and unbind sets both fields back to null.
 */
package com.melmebex.pandaking.widget;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class PopJuBao$$ViewBinder<T extends PopJuBao> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from source.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
  }

  @Override public void unbind(T target) {
    target.listview = null;
    target.btnCancel = null;
  }
}
