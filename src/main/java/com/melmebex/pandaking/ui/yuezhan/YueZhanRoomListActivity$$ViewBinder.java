/*
 * Finds the two radio buttons, the radio group and the ViewPager of a YueZhanRoomListActivity by
 * id, casts each and stores it in the target, then attaches a click listener to the back image
 * that calls the target's onClick. unbind nulls the four view fields but leaves that listener on
 * the back view.
 */
package com.melmebex.pandaking.ui.yuezhan;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melmebex.pandaking.R;

public class YueZhanRoomListActivity$$ViewBinder<T extends com.melmebex.pandaking.ui.yuezhan.YueZhanRoomListActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.radio_btn1, "field 'radioBtn1'");
    target.radioBtn1 = (RadioButton) finder.castView(view, R.id.radio_btn1, "field 'radioBtn1'");
    view = finder.findRequiredView(source, R.id.radio_btn2, "field 'radioBtn2'");
    target.radioBtn2 = (RadioButton) finder.castView(view, R.id.radio_btn2, "field 'radioBtn2'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    target.radioGroup = (RadioGroup) finder.castView(view, R.id.radio_group, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = (ViewPager) finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // DebouncingOnClickListener collapses rapid repeated taps on the back image, and the View
    // argument is dropped because the target's onClick takes none.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.radioBtn1 = null;
    target.radioBtn2 = null;
    target.radioGroup = null;
    target.viewpager = null;
  }
}
