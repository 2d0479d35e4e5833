/*
 * Wires the detail screen's views to its fields and routes two button clicks to its onClick
 * handler. The bind method looks up each view by layout id under the given source, casts it to the
 * field's declared type and stores it on the target. The back and clock buttons also get a
 * debounced listener. The unbind method clears every field that bind set, so bind must run before
 * the target touches any of these views.
 */
package com.melmebex.pandaking.ui.guess;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.widget.AutoResizeTextView;

/**
 * Implements ButterKnife's ViewBinder contract for GameGuessDetailActivity; the target's fields
 * must be non-private for the direct assignments below to compile.
 */
public class GameGuessDetailActivity$$ViewBinder<T extends com.melmebex.pandaking.ui.guess.GameGuessDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id has no view under source; the quoted text names the field
    // in that error, so a layout that drops an id fails here at bind time rather than later with a
    // null field.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.bg_image, "field 'bgImage'");
    target.bgImage = finder.castView(view, R.id.bg_image, "field 'bgImage'");
    // This description names both the field and the method because this view feeds both, and the
    // error message says so.
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      // DebouncingOnClickListener drops clicks that arrive before the previous click has been
      // handled, so a fast double tap on back or the clock runs onClick once.
      @Override
      public void doClick(View p0) {
        // The back button and the clock image share one handler, which tells them apart by view
        // id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_left_image, "field 'titleLeftImage'");
    target.titleLeftImage = finder.castView(view, R.id.title_left_image, "field 'titleLeftImage'");
    view = finder.findRequiredView(source, R.id.title_datetime_txt, "field 'titleDatetimeTxt'");
    target.titleDatetimeTxt = finder.castView(view, R.id.title_datetime_txt, "field 'titleDatetimeTxt'");
    view = finder.findRequiredView(source, R.id.title_guessing_txt, "field 'titleGuessingTxt'");
    target.titleGuessingTxt = finder.castView(view, R.id.title_guessing_txt, "field 'titleGuessingTxt'");
    view = finder.findRequiredView(source, R.id.title_right_image, "field 'titleRightImage'");
    target.titleRightImage = finder.castView(view, R.id.title_right_image, "field 'titleRightImage'");
    view = finder.findRequiredView(source, R.id.center_layout, "field 'centerLayout'");
    target.centerLayout = finder.castView(view, R.id.center_layout, "field 'centerLayout'");
    view = finder.findRequiredView(source, R.id.title_txt, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.title_txt, "field 'titleTxt'");
    // The clock image is an ImageView but still takes a click listener; the activity keeps its
    // reminder state in the view's tag and toggles it in onClick.
    view = finder.findRequiredView(source, R.id.clock_image, "field 'clockImage' and method 'onClick'");
    target.clockImage = finder.castView(view, R.id.clock_image, "field 'clockImage'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.left_name_txt, "field 'leftNameTxt'");
    target.leftNameTxt = finder.castView(view, R.id.left_name_txt, "field 'leftNameTxt'");
    view = finder.findRequiredView(source, R.id.datetime_txt, "field 'datetimeTxt'");
    target.datetimeTxt = finder.castView(view, R.id.datetime_txt, "field 'datetimeTxt'");
    view = finder.findRequiredView(source, R.id.answer_txt, "field 'answerTxt'");
    target.answerTxt = finder.castView(view, R.id.answer_txt, "field 'answerTxt'");
    view = finder.findRequiredView(source, R.id.guessing_txt, "field 'guessingTxt'");
    target.guessingTxt = finder.castView(view, R.id.guessing_txt, "field 'guessingTxt'");
    view = finder.findRequiredView(source, R.id.alert_txt, "field 'alertTxt'");
    target.alertTxt = finder.castView(view, R.id.alert_txt, "field 'alertTxt'");
    view = finder.findRequiredView(source, R.id.middle_layout, "field 'middleLayout'");
    target.middleLayout = finder.castView(view, R.id.middle_layout, "field 'middleLayout'");
    view = finder.findRequiredView(source, R.id.right_name_txt, "field 'rightNameTxt'");
    target.rightNameTxt = finder.castView(view, R.id.right_name_txt, "field 'rightNameTxt'");
    view = finder.findRequiredView(source, R.id.banner_layout, "field 'bannerLayout'");
    target.bannerLayout = finder.castView(view, R.id.banner_layout, "field 'bannerLayout'");
    view = finder.findRequiredView(source, R.id.radio_btn1, "field 'radioBtn1'");
    target.radioBtn1 = finder.castView(view, R.id.radio_btn1, "field 'radioBtn1'");
    view = finder.findRequiredView(source, R.id.radio_btn2, "field 'radioBtn2'");
    target.radioBtn2 = finder.castView(view, R.id.radio_btn2, "field 'radioBtn2'");
    view = finder.findRequiredView(source, R.id.radio_btn3, "field 'radioBtn3'");
    target.radioBtn3 = finder.castView(view, R.id.radio_btn3, "field 'radioBtn3'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radio_group, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.radio_layout, "field 'radioLayout'");
    target.radioLayout = finder.castView(view, R.id.radio_layout, "field 'radioLayout'");
    view = finder.findRequiredView(source, R.id.left_top_image, "field 'leftTopImage'");
    target.leftTopImage = finder.castView(view, R.id.left_top_image, "field 'leftTopImage'");
    view = finder.findRequiredView(source, R.id.right_top_image, "field 'rightTopImage'");
    target.rightTopImage = finder.castView(view, R.id.right_top_image, "field 'rightTopImage'");
    view = finder.findRequiredView(source, R.id.float_layout, "field 'floatLayout'");
    target.floatLayout = finder.castView(view, R.id.float_layout, "field 'floatLayout'");
    view = finder.findRequiredView(source, R.id.top_layout, "field 'topLayout'");
    target.topLayout = finder.castView(view, R.id.top_layout, "field 'topLayout'");
  }

  /**
   * Nulls the same fields that bind filled, in the same order; the click listeners set in bind
   * stay attached to the views, so they still point at the target until the views themselves are
   * released.
   */
  @Override public void unbind(T target) {
    target.viewPager = null;
    target.bgImage = null;
    target.backBtn = null;
    target.titleLeftImage = null;
    target.titleDatetimeTxt = null;
    target.titleGuessingTxt = null;
    target.titleRightImage = null;
    target.centerLayout = null;
    target.titleTxt = null;
    target.clockImage = null;
    target.titleLayout = null;
    target.leftNameTxt = null;
    target.datetimeTxt = null;
    target.answerTxt = null;
    target.guessingTxt = null;
    target.alertTxt = null;
    target.middleLayout = null;
    target.rightNameTxt = null;
    target.bannerLayout = null;
    target.radioBtn1 = null;
    target.radioBtn2 = null;
    target.radioBtn3 = null;
    target.radioGroup = null;
    target.radioLayout = null;
    target.leftTopImage = null;
    target.rightTopImage = null;
    target.floatLayout = null;
    target.topLayout = null;
  }
}
