/*
 * ButterKnife binder for StoreExchangePop: bind looks up each of the eight views by id in the
 * given source and assigns it to the matching target field, and unbind clears those fields again.
 * findRequiredView receives the field description for its error message when a view is missing,
 * and castView converts the view to the field's type.
 */
package com.melmebex.pandaking.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class StoreExchangePop$$ViewBinder<T extends com.melmebex.pandaking.widget.StoreExchangePop> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds one view and then casts it into its field; a missing id makes
   * findRequiredView throw, so binding stops at that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.stock_count_txt, "field 'stockCountTxt'");
    target.stockCountTxt = finder.castView(view, R.id.stock_count_txt, "field 'stockCountTxt'");
    view = finder.findRequiredView(source, R.id.cancel_image, "field 'cancelImage'");
    target.cancelImage = finder.castView(view, R.id.cancel_image, "field 'cancelImage'");
    view = finder.findRequiredView(source, R.id.bamboo_count_txt, "field 'bambooCountTxt'");
    target.bambooCountTxt = finder.castView(view, R.id.bamboo_count_txt, "field 'bambooCountTxt'");
    view = finder.findRequiredView(source, R.id.goods_count_txt, "field 'goodsCountTxt'");
    target.goodsCountTxt = finder.castView(view, R.id.goods_count_txt, "field 'goodsCountTxt'");
    view = finder.findRequiredView(source, R.id.decrease_image, "field 'decreaseImage'");
    target.decreaseImage = finder.castView(view, R.id.decrease_image, "field 'decreaseImage'");
    view = finder.findRequiredView(source, R.id.seek_bar, "field 'seekBar'");
    target.seekBar = finder.castView(view, R.id.seek_bar, "field 'seekBar'");
    view = finder.findRequiredView(source, R.id.increase_image, "field 'increaseImage'");
    target.increaseImage = finder.castView(view, R.id.increase_image, "field 'increaseImage'");
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn'");
    target.submitBtn = finder.castView(view, R.id.submit_btn, "field 'submitBtn'");
  }

  /**
   * Nulls every bound field, so the target no longer holds the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.stockCountTxt = null;
    target.cancelImage = null;
    target.bambooCountTxt = null;
    target.goodsCountTxt = null;
    target.decreaseImage = null;
    target.seekBar = null;
    target.increaseImage = null;
    target.submitBtn = null;
  }
}
