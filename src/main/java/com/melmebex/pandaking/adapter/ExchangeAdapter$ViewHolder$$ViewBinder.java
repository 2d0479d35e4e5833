/*
 * Binds the four views of an exchange row into the holder's fields and clears them again.
 * ButterKnife runs it when the holder calls ButterKnife.bind on a row view.
 */
package com.melmebex.pandaking.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class ExchangeAdapter$ViewHolder$$ViewBinder<T extends ExchangeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id and then cast to the field's type. findRequiredView fails, with
   * the quoted field name in its message, if the layout lacks that id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gold_count_txt, "field 'goldCountTxt'");
    target.goldCountTxt = (TextView) finder.castView(view, R.id.gold_count_txt, "field 'goldCountTxt'");
    view = finder.findRequiredView(source, R.id.exchange_txt, "field 'exchangeTxt'");
    target.exchangeTxt = (TextView) finder.castView(view, R.id.exchange_txt, "field 'exchangeTxt'");
    view = finder.findRequiredView(source, R.id.bamboo_count_txt, "field 'bambooCountTxt'");
    target.bambooCountTxt = (TextView) finder.castView(view, R.id.bamboo_count_txt, "field 'bambooCountTxt'");
    view = finder.findRequiredView(source, R.id.bg_layout, "field 'bgLayout'");
    target.bgLayout = (LinearLayout) finder.castView(view, R.id.bg_layout, "field 'bgLayout'");
  }

  /**
   * Drops the holder's references to the row's views, undoing bind field by field.
   */
  @Override public void unbind(T target) {
    target.goldCountTxt = null;
    target.exchangeTxt = null;
    target.bambooCountTxt = null;
    target.bgLayout = null;
  }
}
