/*
 * Binds the month text and the nested list view of a WalletAdapter.ViewHolder from its row view by
 * resource id through the ButterKnife Finder, and nulls both fields on unbind; a missing id makes
 * findRequiredView fail rather than leave a field null.
 */
package com.melmebex.pandaking.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class WalletAdapter$ViewHolder$$ViewBinder<T extends com.melmebex.pandaking.adapter.WalletAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.month_listView, "field 'monthListView'");
    target.monthListView = finder.castView(view, R.id.month_listView, "field 'monthListView'");
  }

  @Override
  public void unbind(T target) {
    target.time = null;
    target.monthListView = null;
  }
}
