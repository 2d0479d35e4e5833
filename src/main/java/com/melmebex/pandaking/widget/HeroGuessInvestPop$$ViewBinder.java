/*
 * Binds HeroGuessInvestPop's eleven view fields from a layout source and clears them again. bind
 * looks up each id as a required view and casts it to the field's declared type. unbind nulls the
 * same fields, so the popup no longer holds the views.
 */
package com.melmebex.pandaking.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class HeroGuessInvestPop$$ViewBinder<T extends HeroGuessInvestPop> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.confirm_image, "field 'confirmImage'");
    target.confirmImage = finder.castView(view, R.id.confirm_image, "field 'confirmImage'");
    view = finder.findRequiredView(source, R.id.title_txt, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.title_txt, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.cancel_image, "field 'cancelImage'");
    target.cancelImage = finder.castView(view, R.id.cancel_image, "field 'cancelImage'");
    view = finder.findRequiredView(source, R.id.alert_txt, "field 'alertTxt'");
    target.alertTxt = finder.castView(view, R.id.alert_txt, "field 'alertTxt'");
    view = finder.findRequiredView(source, R.id.total_gold_txt, "field 'totalGoldTxt'");
    target.totalGoldTxt = finder.castView(view, R.id.total_gold_txt, "field 'totalGoldTxt'");
    view = finder.findRequiredView(source, R.id.gold_txt, "field 'goldTxt'");
    target.goldTxt = finder.castView(view, R.id.gold_txt, "field 'goldTxt'");
    view = finder.findRequiredView(source, R.id.decrease_image, "field 'decreaseImage'");
    target.decreaseImage = finder.castView(view, R.id.decrease_image, "field 'decreaseImage'");
    view = finder.findRequiredView(source, R.id.seek_bar, "field 'seekBar'");
    target.seekBar = finder.castView(view, R.id.seek_bar, "field 'seekBar'");
    view = finder.findRequiredView(source, R.id.increase_image, "field 'increaseImage'");
    target.increaseImage = finder.castView(view, R.id.increase_image, "field 'increaseImage'");
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn'");
    target.submitBtn = finder.castView(view, R.id.submit_btn, "field 'submitBtn'");
    // layoutInput is declared as a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.layout_input, "field 'layoutInput'");
    target.layoutInput = view;
  }

  @Override
  public void unbind(T target) {
    target.confirmImage = null;
    target.titleTxt = null;
    target.cancelImage = null;
    target.alertTxt = null;
    target.totalGoldTxt = null;
    target.goldTxt = null;
    target.decreaseImage = null;
    target.seekBar = null;
    target.increaseImage = null;
    target.submitBtn = null;
    target.layoutInput = null;
  }
}
