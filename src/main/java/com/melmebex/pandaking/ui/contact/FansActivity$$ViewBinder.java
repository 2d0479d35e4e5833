/*
 * Wires FansActivity's fields to the views in its layout and routes clicks on the back button and
 * the nearby-players image to the activity's onClick. bind looks up each required view by id and
 * casts it to the field type. unbind clears those same fields afterwards.
 */
package com.melmebex.pandaking.ui.contact;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melmebex.pandaking.R;

public class FansActivity$$ViewBinder<T extends FansActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing iv_back in the layout raises an error naming the field, because the view is
    // required.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.<ImageView>castView(view, R.id.iv_back, "field 'ivBack'");
    // Debouncing drops a second quick tap, so back calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.radio_btn1, "field 'radioBtn1'");
    target.radioBtn1 = finder.<RadioButton>castView(view, R.id.radio_btn1, "field 'radioBtn1'");
    view = finder.findRequiredView(source, R.id.radio_btn2, "field 'radioBtn2'");
    target.radioBtn2 = finder.<RadioButton>castView(view, R.id.radio_btn2, "field 'radioBtn2'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    target.radioGroup = finder.<RadioGroup>castView(view, R.id.radio_group, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.nearby_image, "field 'nearbyImage' and method 'onClick'");
    target.nearbyImage = finder.<ImageView>castView(view, R.id.nearby_image, "field 'nearbyImage'");
    // The nearby image shares the debounced onClick, so a double tap opens the nearby screen only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pager gets no adapter here; the activity supplies it in setupView.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.<ViewPager>castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.radioBtn1 = null;
    target.radioBtn2 = null;
    target.radioGroup = null;
    target.nearbyImage = null;
    target.viewpager = null;
  }
}
