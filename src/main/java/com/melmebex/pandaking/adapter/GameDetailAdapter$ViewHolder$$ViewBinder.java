/*
 * Looks up the fourteen views that GameDetailAdapter.ViewHolder declares, each by resource id
 * inside a source view, and stores each one in the holder's matching field. unbind clears the same
 * fields again. The Finder does both the lookup and the cast to the field's type. The holder's
 * constructor calls ButterKnife.bind, which reaches this bind, so the lookups run once per
 * inflated row and not on every redraw.
 */
package com.melmebex.pandaking.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.melmebex.pandaking.R;

public class GameDetailAdapter$ViewHolder$$ViewBinder<T extends com.melmebex.pandaking.adapter.GameDetailAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Each lookup is required, so a row layout without one of these ids fails here instead of
   * leaving a null field; the quoted field name is the description used in that failure.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_txt, "field 'titleTxt'");
    // castView converts the found view to the field's declared type, such as CycleImageView for
    // avatarImage or ProgressBar for progress, so a view of another type in the layout fails at
    // this step.
    target.titleTxt = finder.castView(view, R.id.title_txt, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.left_progress_state_txt, "field 'leftProgressStateTxt'");
    target.leftProgressStateTxt = finder.castView(view, R.id.left_progress_state_txt, "field 'leftProgressStateTxt'");
    view = finder.findRequiredView(source, R.id.right_progress_state_txt, "field 'rightProgressStateTxt'");
    target.rightProgressStateTxt = finder.castView(view, R.id.right_progress_state_txt, "field 'rightProgressStateTxt'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    view = finder.findRequiredView(source, R.id.left_rate_txt, "field 'leftRateTxt'");
    target.leftRateTxt = finder.castView(view, R.id.left_rate_txt, "field 'leftRateTxt'");
    view = finder.findRequiredView(source, R.id.right_rate_txt, "field 'rightRateTxt'");
    target.rightRateTxt = finder.castView(view, R.id.right_rate_txt, "field 'rightRateTxt'");
    view = finder.findRequiredView(source, R.id.progress_layout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progress_layout, "field 'progressLayout'");
    view = finder.findRequiredView(source, R.id.top_layout, "field 'topLayout'");
    target.topLayout = finder.castView(view, R.id.top_layout, "field 'topLayout'");
    view = finder.findRequiredView(source, R.id.rank_txt, "field 'rankTxt'");
    target.rankTxt = finder.castView(view, R.id.rank_txt, "field 'rankTxt'");
    view = finder.findRequiredView(source, R.id.avatar_image, "field 'avatarImage'");
    target.avatarImage = finder.castView(view, R.id.avatar_image, "field 'avatarImage'");
    view = finder.findRequiredView(source, R.id.nickname_txt, "field 'nicknameTxt'");
    target.nicknameTxt = finder.castView(view, R.id.nickname_txt, "field 'nicknameTxt'");
    view = finder.findRequiredView(source, R.id.gold_count_txt, "field 'goldCountTxt'");
    target.goldCountTxt = finder.castView(view, R.id.gold_count_txt, "field 'goldCountTxt'");
    view = finder.findRequiredView(source, R.id.item_layout, "field 'itemLayout'");
    target.itemLayout = finder.castView(view, R.id.item_layout, "field 'itemLayout'");
  }

  /**
   * Clears every field that bind assigns so the holder no longer references the row's views; a
   * field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.titleTxt = null;
    target.titleLayout = null;
    target.leftProgressStateTxt = null;
    target.rightProgressStateTxt = null;
    target.progress = null;
    target.leftRateTxt = null;
    target.rightRateTxt = null;
    target.progressLayout = null;
    target.topLayout = null;
    target.rankTxt = null;
    target.avatarImage = null;
    target.nicknameTxt = null;
    target.goldCountTxt = null;
    target.itemLayout = null;
  }
}
