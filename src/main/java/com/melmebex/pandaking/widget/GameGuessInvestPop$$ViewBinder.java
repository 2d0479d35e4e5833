/*
 * Connects the investment popup's annotated view fields to views in an inflated layout. bind looks
 * up each id in source through the Finder, casts the view to the field's declared type and stores
 * it on target. unbind clears the same ten fields so the target stops holding the views. The two
 * methods work as a pair: bind runs before the fields are read, and unbind runs once the views are
 * no longer needed.
 */
package com.melmebex.pandaking.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class GameGuessInvestPop$$ViewBinder<T extends GameGuessInvestPop> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, and each findRequiredView result is
    // consumed by the castView on the next line, so the pairs must stay together and in this
    // order.
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from
    // source, so a layout missing any of these ids cannot bind. castView gets the same description
    // for its wrong-type message.
    view = finder.findRequiredView(source, R.id.title_txt, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.title_txt, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.cancel_image, "field 'cancelImage'");
    target.cancelImage = finder.castView(view, R.id.cancel_image, "field 'cancelImage'");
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
    view = finder.findRequiredView(source, R.id.progress_layout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progress_layout, "field 'progressLayout'");
    view = finder.findRequiredView(source, R.id.contain_layout, "field 'containLayout'");
    target.containLayout = finder.castView(view, R.id.contain_layout, "field 'containLayout'");
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn'");
    target.submitBtn = finder.castView(view, R.id.submit_btn, "field 'submitBtn'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields that bind assigned, in the same order, so a field added to bind
    // needs a matching line here.
    target.titleTxt = null;
    target.cancelImage = null;
    target.totalGoldTxt = null;
    target.goldTxt = null;
    target.decreaseImage = null;
    target.seekBar = null;
    target.increaseImage = null;
    target.progressLayout = null;
    target.containLayout = null;
    target.submitBtn = null;
  }
}
