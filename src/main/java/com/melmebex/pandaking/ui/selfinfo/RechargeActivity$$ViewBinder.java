/*
 * Connects RechargeActivity to its layout: bind finds five views in source and casts them into the
 * activity's fields, then hooks the back and exchange buttons to the activity's single onClick
 * method. unbind later clears those five fields again.
 */
package com.melmebex.pandaking.ui.selfinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.widget.ExpandListView;

public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // binding stops instead of leaving a field null.
    view = finder.findRequiredView(source, R.id.gold_count_txt, "field 'goldCountTxt'");
    target.goldCountTxt = finder.castView(view, R.id.gold_count_txt, "field 'goldCountTxt'");
    view = finder.findRequiredView(source, R.id.bamboo_count_txt, "field 'bambooCountTxt'");
    target.bambooCountTxt = finder.castView(view, R.id.bamboo_count_txt, "field 'bambooCountTxt'");
    view = finder.findRequiredView(source, R.id.give_percent_txt, "field 'givePercentTxt'");
    target.givePercentTxt = finder.castView(view, R.id.give_percent_txt, "field 'givePercentTxt'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    // DebouncingOnClickListener ignores clicks that follow an accepted one in quick succession, so
    // rapid taps reach target.onClick once; the activity tells the two buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.exchange_txt, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the five view fields are nulled; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.goldCountTxt = null;
    target.bambooCountTxt = null;
    target.givePercentTxt = null;
    target.listView = null;
    target.swipeToLoadLayout = null;
  }
}
