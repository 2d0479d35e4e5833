/*
 * Connects an inflated GuessWinnerActivity layout to the activity's view fields. bind looks up
 * each required view by resource id through the ButterKnife finder, casts it to the field's
 * declared type and stores it on the target. The two state texts also get debouncing click
 * listeners that forward to target.onClick. unbind sets every field bind filled back to null. bind
 * expects the layout to be in place already, because findRequiredView fails on any id it cannot
 * find.
 */
package com.melmebex.pandaking.ui.guess;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.widget.ExpandListView;
import com.melmebex.pandaking.widget.statellitemenu.SatelliteMenu;

/**
 * The generic bound lets this binder accept GuessWinnerActivity or any subclass of it, and every
 * field is written through the typed target.
 */
public class GuessWinnerActivity$$ViewBinder<T extends GuessWinnerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root the finder searches. Each description string names the field (and method,
   * where one is bound) and is used only in the error the finder raises when that view is absent.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, because each view is only needed until it is cast
    // and, for the two state texts, given a listener.
    View view;
    view = finder.findRequiredView(source, R.id.left_top_image, "field 'leftTopImage'");
    target.leftTopImage = finder.castView(view, R.id.left_top_image, "field 'leftTopImage'");
    // The description names both the field and the onClick method, because this view carries both
    // bindings and a failure affects both.
    view = finder.findRequiredView(source, R.id.left_state_txt, "field 'leftStateTxt' and method 'onClick'");
    target.leftStateTxt = finder.castView(view, R.id.left_state_txt, "field 'leftStateTxt'");
    // ButterKnife's DebouncingOnClickListener collapses taps arriving in quick succession into one
    // doClick, so a fast double tap on a side button starts only one stake request in the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // target is captured as a final parameter, so the listener keeps calling the activity it
        // was bound to. The left and right state texts share this onClick, which tells them apart
        // by view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.left_limit_txt, "field 'leftLimitTxt'");
    target.leftLimitTxt = finder.castView(view, R.id.left_limit_txt, "field 'leftLimitTxt'");
    view = finder.findRequiredView(source, R.id.left_win_txt, "field 'leftWinTxt'");
    target.leftWinTxt = finder.castView(view, R.id.left_win_txt, "field 'leftWinTxt'");
    view = finder.findRequiredView(source, R.id.left_lose_txt, "field 'leftLoseTxt'");
    target.leftLoseTxt = finder.castView(view, R.id.left_lose_txt, "field 'leftLoseTxt'");
    view = finder.findRequiredView(source, R.id.right_win_txt, "field 'rightWinTxt'");
    target.rightWinTxt = finder.castView(view, R.id.right_win_txt, "field 'rightWinTxt'");
    view = finder.findRequiredView(source, R.id.right_lose_txt, "field 'rightLoseTxt'");
    target.rightLoseTxt = finder.castView(view, R.id.right_lose_txt, "field 'rightLoseTxt'");
    view = finder.findRequiredView(source, R.id.guessing_txt, "field 'guessingTxt'");
    target.guessingTxt = finder.castView(view, R.id.guessing_txt, "field 'guessingTxt'");
    view = finder.findRequiredView(source, R.id.alert_txt, "field 'alertTxt'");
    target.alertTxt = finder.castView(view, R.id.alert_txt, "field 'alertTxt'");
    view = finder.findRequiredView(source, R.id.right_top_image, "field 'rightTopImage'");
    target.rightTopImage = finder.castView(view, R.id.right_top_image, "field 'rightTopImage'");
    view = finder.findRequiredView(source, R.id.right_state_txt, "field 'rightStateTxt' and method 'onClick'");
    target.rightStateTxt = finder.castView(view, R.id.right_state_txt, "field 'rightStateTxt'");
    // The right state text is wired the same way as the left, so both sides go through the same
    // onClick branch by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right_limit_txt, "field 'rightLimitTxt'");
    target.rightLimitTxt = finder.castView(view, R.id.right_limit_txt, "field 'rightLimitTxt'");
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
    view = finder.findRequiredView(source, R.id.assist_txt, "field 'assistTxt'");
    target.assistTxt = finder.castView(view, R.id.assist_txt, "field 'assistTxt'");
    view = finder.findRequiredView(source, R.id.datetime_txt, "field 'datetimeTxt'");
    target.datetimeTxt = finder.castView(view, R.id.datetime_txt, "field 'datetimeTxt'");
    view = finder.findRequiredView(source, R.id.left_bottom_state_txt, "field 'leftBottomStateTxt'");
    target.leftBottomStateTxt = finder.castView(view, R.id.left_bottom_state_txt, "field 'leftBottomStateTxt'");
    view = finder.findRequiredView(source, R.id.left_bottom_image, "field 'leftBottomImage'");
    target.leftBottomImage = finder.castView(view, R.id.left_bottom_image, "field 'leftBottomImage'");
    view = finder.findRequiredView(source, R.id.right_bottom_image, "field 'rightBottomImage'");
    target.rightBottomImage = finder.castView(view, R.id.right_bottom_image, "field 'rightBottomImage'");
    view = finder.findRequiredView(source, R.id.right_bottom_state_txt, "field 'rightBottomStateTxt'");
    target.rightBottomStateTxt = finder.castView(view, R.id.right_bottom_state_txt, "field 'rightBottomStateTxt'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    // The SatelliteMenu is bound like the other views, and the activity adds its items and click
    // listener to it later in setupView.
    view = finder.findRequiredView(source, R.id.menu, "field 'menu'");
    target.menu = finder.castView(view, R.id.menu, "field 'menu'");
    view = finder.findRequiredView(source, R.id.alert1_txt, "field 'alert1Txt'");
    target.alert1Txt = finder.castView(view, R.id.alert1_txt, "field 'alert1Txt'");
  }

  /**
   * Fields are cleared in the same order bind set them, which makes a missing pair easy to spot.
   * After this runs, activity code that touches these fields sees null, which is why the
   * activity's countdown callbacks check guessingTxt before using it.
   */
  @Override public void unbind(T target) {
    target.leftTopImage = null;
    target.leftStateTxt = null;
    target.leftLimitTxt = null;
    target.leftWinTxt = null;
    target.leftLoseTxt = null;
    target.rightWinTxt = null;
    target.rightLoseTxt = null;
    target.guessingTxt = null;
    target.alertTxt = null;
    target.rightTopImage = null;
    target.rightStateTxt = null;
    target.rightLimitTxt = null;
    target.leftProgressStateTxt = null;
    target.rightProgressStateTxt = null;
    target.progress = null;
    target.leftRateTxt = null;
    target.rightRateTxt = null;
    target.assistTxt = null;
    target.datetimeTxt = null;
    target.leftBottomStateTxt = null;
    target.leftBottomImage = null;
    target.rightBottomImage = null;
    target.rightBottomStateTxt = null;
    target.listView = null;
    target.swipeToLoadLayout = null;
    target.menu = null;
    target.alert1Txt = null;
  }
}
