/*
 * Binds the views of the match detail screen into a BeatDetailActivity through ButterKnife: bind
 * looks up each view by id in the source, casts it to the field's type and stores it on the
 * target, then gives the back and share images click handlers that forward to target.onClick.
 * unbind clears the view fields so the activity no longer holds those views, while the click
 * listeners stay set on the views.
 */
package com.melmebex.pandaking.ui.selfinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.widget.ExpandListView;

public class BeatDetailActivity$$ViewBinder<T extends BeatDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; findRequiredView fails with the quoted
    // field or method description when an id is absent, so a layout missing any of these ids stops
    // binding at that point.
    View view;
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
    // castView converts the found view to the declared field type, so each layout view must be
    // assignable to its field, for example an ExpandListView for the two list fields.
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_match_type, "field 'tvMatchType'");
    target.tvMatchType = finder.castView(view, R.id.tv_match_type, "field 'tvMatchType'");
    view = finder.findRequiredView(source, R.id.tv_match_result, "field 'tvMatchResult'");
    target.tvMatchResult = finder.castView(view, R.id.tv_match_result, "field 'tvMatchResult'");
    view = finder.findRequiredView(source, R.id.tv_winner_kill, "field 'tvWinnerKill'");
    target.tvWinnerKill = finder.castView(view, R.id.tv_winner_kill, "field 'tvWinnerKill'");
    view = finder.findRequiredView(source, R.id.tv_winner_gold, "field 'tvWinnerGold'");
    target.tvWinnerGold = finder.castView(view, R.id.tv_winner_gold, "field 'tvWinnerGold'");
    view = finder.findRequiredView(source, R.id.listview_winner, "field 'listviewWinner'");
    target.listviewWinner = finder.castView(view, R.id.listview_winner, "field 'listviewWinner'");
    view = finder.findRequiredView(source, R.id.tv_fail_kill, "field 'tvFailKill'");
    target.tvFailKill = finder.castView(view, R.id.tv_fail_kill, "field 'tvFailKill'");
    view = finder.findRequiredView(source, R.id.tv_fail_gold, "field 'tvFailGold'");
    target.tvFailGold = finder.castView(view, R.id.tv_fail_gold, "field 'tvFailGold'");
    view = finder.findRequiredView(source, R.id.iv_top_bg, "field 'ivTopBg'");
    target.ivTopBg = finder.castView(view, R.id.iv_top_bg, "field 'ivTopBg'");
    view = finder.findRequiredView(source, R.id.listview_fail, "field 'listviewFail'");
    target.listviewFail = finder.castView(view, R.id.listview_fail, "field 'listviewFail'");
    view = finder.findRequiredView(source, R.id.back_image, "method 'onClick'");
    // The debouncing listener filters out rapid repeat clicks before calling doClick, so a quick
    // double tap on back does not reach onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final in bind so this listener can capture it; the clicked view is passed
        // through so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_image, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the eleven view fields are cleared here; the two click bindings remain on their views.
    target.tvStartTime = null;
    target.tvTime = null;
    target.tvMatchType = null;
    target.tvMatchResult = null;
    target.tvWinnerKill = null;
    target.tvWinnerGold = null;
    target.listviewWinner = null;
    target.tvFailKill = null;
    target.tvFailGold = null;
    target.ivTopBg = null;
    target.listviewFail = null;
  }
}
