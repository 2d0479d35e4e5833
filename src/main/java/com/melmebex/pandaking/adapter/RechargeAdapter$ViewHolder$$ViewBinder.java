/*
 * Connects the fields of the recharge row holder to the views of an inflated row. bind resolves
 * the gold count, bonus and price views by id and stores them on the holder, and unbind sets those
 * three fields to null.
 */
package com.melmebex.pandaking.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.widget.AutoResizeTextView;

public class RechargeAdapter$ViewHolder$$ViewBinder<T extends RechargeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id fails with the quoted field name, and castView gives each view the type of its
   * holder field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.count_txt, "field 'countTxt'");
    target.countTxt = finder.castView(view, R.id.count_txt, "field 'countTxt'");
    view = finder.findRequiredView(source, R.id.give_count_txt, "field 'giveCountTxt'");
    target.giveCountTxt = finder.castView(view, R.id.give_count_txt, "field 'giveCountTxt'");
    view = finder.findRequiredView(source, R.id.price_txt, "field 'priceTxt'");
    target.priceTxt = finder.castView(view, R.id.price_txt, "field 'priceTxt'");
  }

  @Override public void unbind(T target) {
    target.countTxt = null;
    target.giveCountTxt = null;
    target.priceTxt = null;
  }
}
