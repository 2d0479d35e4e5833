/*
 * Binds the seven views of an InvestmentGoldPop by resource id from the given source and stores
 * each in the target's field of the same role. The four clickable views (cancel, decrease,
 * increase, submit) are all routed to the single target.onClick, which tells them apart by view
 * id. unbind clears the same seven fields, so it must come after bind and before the popup is
 * reused. The description strings only name the field and method in ButterKnife's error when a
 * required view is missing from the layout.
 */
package com.melmebex.pandaking.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melmebex.pandaking.R;

public class InvestmentGoldPop$$ViewBinder<T extends InvestmentGoldPop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null, so every id listed here must exist in the
    // layout the source holds.
    view = finder.findRequiredView(source, R.id.cancel_image, "field 'cancelImage' and method 'onClick'");
    target.cancelImage = finder.castView(view, R.id.cancel_image, "field 'cancelImage'");
    // The debouncing listener drops a second click that arrives before it re-enables, so a fast
    // double tap on cancel or submit calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two text views and the seek bar only get fields and no listener; the popup attaches the
    // seek bar listener itself.
    view = finder.findRequiredView(source, R.id.gold_count_txt, "field 'goldCountTxt'");
    target.goldCountTxt = finder.castView(view, R.id.gold_count_txt, "field 'goldCountTxt'");
    view = finder.findRequiredView(source, R.id.rate_txt, "field 'rateTxt'");
    target.rateTxt = finder.castView(view, R.id.rate_txt, "field 'rateTxt'");
    view = finder.findRequiredView(source, R.id.decrease_image, "field 'decreaseImage' and method 'onClick'");
    target.decreaseImage = finder.castView(view, R.id.decrease_image, "field 'decreaseImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.seek_bar, "field 'seekBar'");
    target.seekBar = finder.castView(view, R.id.seek_bar, "field 'seekBar'");
    view = finder.findRequiredView(source, R.id.increase_image, "field 'increaseImage' and method 'onClick'");
    target.increaseImage = finder.castView(view, R.id.increase_image, "field 'increaseImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = finder.castView(view, R.id.submit_btn, "field 'submitBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only drops the target's references; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.cancelImage = null;
    target.goldCountTxt = null;
    target.rateTxt = null;
    target.decreaseImage = null;
    target.seekBar = null;
    target.increaseImage = null;
    target.submitBtn = null;
  }
}
