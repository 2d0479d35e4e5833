/*
 * Fills a month header's holder with the month, income and expense TextViews found by id, throwing
 * through findRequiredView when an id is missing from the row. unbind sets the three fields back
 * to null, releasing the views the holder kept.
 */
package com.melmebex.pandaking.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class TransferRecordAdapter$GroupViewHolder$$ViewBinder<T extends TransferRecordAdapter.GroupViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.month_txt, "field 'monthTxt'");
    target.monthTxt = finder.castView(view, R.id.month_txt, "field 'monthTxt'");
    view = finder.findRequiredView(source, R.id.income_txt, "field 'incomeTxt'");
    target.incomeTxt = finder.castView(view, R.id.income_txt, "field 'incomeTxt'");
    view = finder.findRequiredView(source, R.id.expense_txt, "field 'expenseTxt'");
    target.expenseTxt = finder.castView(view, R.id.expense_txt, "field 'expenseTxt'");
  }

  @Override public void unbind(T target) {
    target.monthTxt = null;
    target.incomeTxt = null;
    target.expenseTxt = null;
  }
}
