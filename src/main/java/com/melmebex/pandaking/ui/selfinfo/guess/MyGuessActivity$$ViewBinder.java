/*
 * Connects MyGuessActivity's seven view fields to the views with matching ids in bind, and clears
 * them again in unbind. The back arrow and the title row both forward clicks to the same
 * target.onClick, passing the clicked view so that method can tell them apart by id.
 */
package com.melmebex.pandaking.ui.selfinfo.guess;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melmebex.pandaking.R;

public class MyGuessActivity$$ViewBinder<T extends MyGuessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this quoted description if the layout has no such id, so
    // renaming or removing an id in activity_my_guess breaks binding when the screen starts rather
    // than leaving a null field.
    view = finder.findRequiredView(source, R.id.back_image, "field 'backImage' and method 'onClick'");
    target.backImage = finder.castView(view, R.id.back_image, "field 'backImage'");
    // The debouncing listener drops clicks that land in the same frame as one already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_txt, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.title_txt, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.expand_image, "field 'expandImage'");
    target.expandImage = finder.castView(view, R.id.expand_image, "field 'expandImage'");
    view = finder.findRequiredView(source, R.id.game_count_txt, "field 'gameCountTxt'");
    target.gameCountTxt = finder.castView(view, R.id.game_count_txt, "field 'gameCountTxt'");
    view = finder.findRequiredView(source, R.id.rate_txt, "field 'rateTxt'");
    target.rateTxt = finder.castView(view, R.id.rate_txt, "field 'rateTxt'");
    view = finder.findRequiredView(source, R.id.profit_txt, "field 'profitTxt'");
    target.profitTxt = finder.castView(view, R.id.profit_txt, "field 'profitTxt'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout' and method 'onClick'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * After unbind, any code that touches these fields gets a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.backImage = null;
    target.titleTxt = null;
    target.expandImage = null;
    target.gameCountTxt = null;
    target.rateTxt = null;
    target.profitTxt = null;
    target.titleLayout = null;
  }
}
