/*
 * Finds each of the five views of the profit detail screen in the source by id, casts it and
 * stores it in the matching activity field; unbind sets the same five fields back to null. The
 * labels passed with each id name the target field and appear only in ButterKnife's error message
 * when a lookup or cast fails.
 */
package com.melmebex.pandaking.ui.selfinfo.invitefriend;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.melmebex.pandaking.R;

/**
 * 收益详情界面
 */

public class ProfitDetailActivity$$ViewBinder<T extends ProfitDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids makes binding fail
   * instead of leaving a field null. The activity's code then dereferences these fields without
   * null checks.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.total_count_tv, "field 'totalCountTv'");
    target.totalCountTv = finder.castView(view, R.id.total_count_tv, "field 'totalCountTv'");
    view = finder.findRequiredView(source, R.id.profit_tv, "field 'profitTv'");
    target.profitTv = finder.castView(view, R.id.profit_tv, "field 'profitTv'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
  }

  /**
   * Clears exactly the fields set in bind, so the activity no longer holds the views after unbind.
   */
  @Override public void unbind(T target) {
    target.totalCountTv = null;
    target.profitTv = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.emptyView = null;
  }
}
