/*
 * Butter Knife binder for MessageContainerActivity: bind looks up three required RadioButtons,
 * their RadioGroup and the ViewPager by id and assigns them to the activity's fields, and unbind
 * nulls all five. Each lookup fails at once when the id is missing or the view has another type.
 */
package com.melmebex.pandaking.ui.message;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class MessageContainerActivity$$ViewBinder<T extends MessageContainerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.radio_btn1, "field 'radioBtn1'");
    target.radioBtn1 = finder.<RadioButton>castView(view, R.id.radio_btn1, "field 'radioBtn1'");
    view = finder.findRequiredView(source, R.id.radio_btn2, "field 'radioBtn2'");
    target.radioBtn2 = finder.<RadioButton>castView(view, R.id.radio_btn2, "field 'radioBtn2'");
    view = finder.findRequiredView(source, R.id.radio_btn3, "field 'radioBtn3'");
    target.radioBtn3 = finder.<RadioButton>castView(view, R.id.radio_btn3, "field 'radioBtn3'");
    // The group is bound separately from its buttons because the activity listens on the group but
    // relabels the buttons.
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    target.radioGroup = finder.<RadioGroup>castView(view, R.id.radio_group, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.<ViewPager>castView(view, R.id.viewpager, "field 'viewpager'");
  }

  /**
   * Only the fields are reset; listeners the activity set stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.radioBtn1 = null;
    target.radioBtn2 = null;
    target.radioBtn3 = null;
    target.radioGroup = null;
    target.viewpager = null;
  }
}
