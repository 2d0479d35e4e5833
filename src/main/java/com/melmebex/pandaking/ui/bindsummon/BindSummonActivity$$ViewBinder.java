/*
 * Wires BindSummonActivity's layout views into its annotated fields and sends clicks to its single
 * onClick handler, where the view id chooses the action. bind looks up each id in the given
 * source, casts the view to the field's type and assigns it. Four of the views also get a click
 * listener that forwards to target.onClick. unbind runs after bind and nulls the same fields, so
 * the activity no longer holds its views.
 */
package com.melmebex.pandaking.ui.bindsummon;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.widget.ClearEditText;

public class BindSummonActivity$$ViewBinder<T extends BindSummonActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the quoted description if the id is absent from source,
   * so every view listed here must exist in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_server, "field 'vpServer'");
    target.vpServer = finder.castView(view, R.id.vp_server, "field 'vpServer'");
    view = finder.findRequiredView(source, R.id.et_summon_name, "field 'etSummonName'");
    target.etSummonName = finder.castView(view, R.id.et_summon_name, "field 'etSummonName'");
    view = finder.findRequiredView(source, R.id.radio_btn1, "field 'radioBtn1'");
    target.radioBtn1 = finder.castView(view, R.id.radio_btn1, "field 'radioBtn1'");
    view = finder.findRequiredView(source, R.id.radio_btn2, "field 'radioBtn2'");
    target.radioBtn2 = finder.castView(view, R.id.radio_btn2, "field 'radioBtn2'");
    view = finder.findRequiredView(source, R.id.radio_btn3, "field 'radioBtn3'");
    target.radioBtn3 = finder.castView(view, R.id.radio_btn3, "field 'radioBtn3'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radio_group, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.btn_bind_summon, "field 'btnBindSummon' and method 'onClick'");
    target.btnBindSummon = finder.castView(view, R.id.btn_bind_summon, "field 'btnBindSummon'");
    // The debouncing listener drops further clicks on any debounced view until the main thread has
    // run the re-enable step it posts after the first click, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_customer_server, "field 'tvCustomerServer' and method 'onClick'");
    target.tvCustomerServer = finder.castView(view, R.id.tv_customer_server, "field 'tvCustomerServer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.guide_image, "field 'guideImage' and method 'onClick'");
    target.guideImage = finder.castView(view, R.id.guide_image, "field 'guideImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.layout_btn, "field 'layoutBtn'");
    target.layoutBtn = view;
    // This button has no field; only its click is forwarded.
    view = finder.findRequiredView(source, R.id.btn_special_name, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.vpServer = null;
    target.etSummonName = null;
    target.radioBtn1 = null;
    target.radioBtn2 = null;
    target.radioBtn3 = null;
    target.radioGroup = null;
    target.btnBindSummon = null;
    target.tvCustomerServer = null;
    target.guideImage = null;
    target.layoutBtn = null;
  }
}
