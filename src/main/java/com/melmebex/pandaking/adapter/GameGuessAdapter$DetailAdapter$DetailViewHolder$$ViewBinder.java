/*
 * Attaches the ten views of a bet-entry row to the entry holder's fields. bind finds each view by
 * resource id in the inflated row, casts it to the field's declared type and assigns it; unbind
 * sets the same ten fields back to null. ButterKnife.bind in the holder's constructor runs bind,
 * before the entry adapter writes odds, status and win markers into the views.
 */
package com.melmebex.pandaking.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class GameGuessAdapter$DetailAdapter$DetailViewHolder$$ViewBinder<T extends GameGuessAdapter.DetailAdapter.DetailViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Both win markers are cast to TextView here, matching the holder's field types. A missing id or
   * a type mismatch makes bind throw IllegalStateException naming the quoted field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.left_rate_txt, "field 'leftRateTxt'");
    target.leftRateTxt = finder.castView(view, R.id.left_rate_txt, "field 'leftRateTxt'");
    view = finder.findRequiredView(source, R.id.left_state_txt, "field 'leftStateTxt'");
    target.leftStateTxt = finder.castView(view, R.id.left_state_txt, "field 'leftStateTxt'");
    view = finder.findRequiredView(source, R.id.left_win_image, "field 'leftWinImage'");
    target.leftWinImage = finder.castView(view, R.id.left_win_image, "field 'leftWinImage'");
    view = finder.findRequiredView(source, R.id.guessing_txt, "field 'guessingTxt'");
    target.guessingTxt = finder.castView(view, R.id.guessing_txt, "field 'guessingTxt'");
    view = finder.findRequiredView(source, R.id.time_image, "field 'timeImage'");
    target.timeImage = finder.castView(view, R.id.time_image, "field 'timeImage'");
    view = finder.findRequiredView(source, R.id.state_txt, "field 'stateTxt'");
    target.stateTxt = finder.castView(view, R.id.state_txt, "field 'stateTxt'");
    view = finder.findRequiredView(source, R.id.right_win_image, "field 'rightWinImage'");
    target.rightWinImage = finder.castView(view, R.id.right_win_image, "field 'rightWinImage'");
    view = finder.findRequiredView(source, R.id.right_rate_txt, "field 'rightRateTxt'");
    target.rightRateTxt = finder.castView(view, R.id.right_rate_txt, "field 'rightRateTxt'");
    view = finder.findRequiredView(source, R.id.right_state_txt, "field 'rightStateTxt'");
    target.rightStateTxt = finder.castView(view, R.id.right_state_txt, "field 'rightStateTxt'");
    view = finder.findRequiredView(source, R.id.more_image, "field 'moreImage'");
    target.moreImage = finder.castView(view, R.id.more_image, "field 'moreImage'");
  }

  /**
   * Drops only the holder's references; the row views keep their text, visibility and styling.
   */
  @Override public void unbind(T target) {
    target.leftRateTxt = null;
    target.leftStateTxt = null;
    target.leftWinImage = null;
    target.guessingTxt = null;
    target.timeImage = null;
    target.stateTxt = null;
    target.rightWinImage = null;
    target.rightRateTxt = null;
    target.rightStateTxt = null;
    target.moreImage = null;
  }
}
