/*
 * Binds the views of a child row to the ten fields of a DetailViewHolder and clears them again.
 * bind looks up each id in the source view and casts it to the field's declared type. unbind
 * resets the same ten fields to null.
 */
package com.melmebex.pandaking.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

/**
 * Accepts a DetailViewHolder or any subclass, since it writes only fields that DetailViewHolder
 * declares; it runs when the holder's constructor calls ButterKnife.bind.
 */
public class GameGuessDetailAdapter$DetailViewHolder$$ViewBinder<T extends com.melmebex.pandaking.adapter.GameGuessDetailAdapter.DetailViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A layout missing any of these ids makes the required lookup fail right away, with the quoted
    // field name in the error, instead of leaving a null field for getChildView.
    view = finder.findRequiredView(source, R.id.left_rate_txt, "field 'leftRateTxt'");
    target.leftRateTxt = finder.castView(view, R.id.left_rate_txt, "field 'leftRateTxt'");
    view = finder.findRequiredView(source, R.id.left_state_txt, "field 'leftStateTxt'");
    target.leftStateTxt = finder.castView(view, R.id.left_state_txt, "field 'leftStateTxt'");
    // The cast target is whatever type the holder declares for the field; here that is TextView,
    // so the view under left_win_image must be a TextView or a subclass of it.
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
   * Clears every field that bind set; a holder used after this needs a fresh bind.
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
