/*
 * Copies the views of one inflated match row into a DayViewHolder and clears them again. bind
 * looks up each of the fifteen fields by its resource ID through the ButterKnife Finder, casting
 * the typed ones to the field's type. unbind sets the same fifteen fields to null so the holder
 * stops referencing the row's views.
 */
package com.melmebex.pandaking.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class GameGuessExpandableAdapter$DayViewHolder$$ViewBinder<T extends GameGuessExpandableAdapter.DayViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an ID is absent from source, so
   * the row layout must contain every one of these IDs; source is the row view DayViewHolder's
   * constructor passes in.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    // line1 and line2 are declared as plain View, so they are assigned without castView.
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.left_image, "field 'leftImage'");
    // castView casts to the field's declared type, here ImageView, and a layout view of another
    // type makes it fail with this field's description.
    target.leftImage = finder.castView(view, R.id.left_image, "field 'leftImage'");
    view = finder.findRequiredView(source, R.id.left_txt, "field 'leftTxt'");
    target.leftTxt = finder.castView(view, R.id.left_txt, "field 'leftTxt'");
    view = finder.findRequiredView(source, R.id.title_txt, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.title_txt, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.sub_title_txt, "field 'subTitleTxt'");
    target.subTitleTxt = finder.castView(view, R.id.sub_title_txt, "field 'subTitleTxt'");
    view = finder.findRequiredView(source, R.id.guessing_txt, "field 'guessingTxt'");
    target.guessingTxt = finder.castView(view, R.id.guessing_txt, "field 'guessingTxt'");
    view = finder.findRequiredView(source, R.id.rate_txt, "field 'rateTxt'");
    target.rateTxt = finder.castView(view, R.id.rate_txt, "field 'rateTxt'");
    view = finder.findRequiredView(source, R.id.right_image, "field 'rightImage'");
    target.rightImage = finder.castView(view, R.id.right_image, "field 'rightImage'");
    view = finder.findRequiredView(source, R.id.right_txt, "field 'rightTxt'");
    target.rightTxt = finder.castView(view, R.id.right_txt, "field 'rightTxt'");
    view = finder.findRequiredView(source, R.id.left_rate_txt, "field 'leftRateTxt'");
    target.leftRateTxt = finder.castView(view, R.id.left_rate_txt, "field 'leftRateTxt'");
    view = finder.findRequiredView(source, R.id.icon_image, "field 'iconImage'");
    target.iconImage = finder.castView(view, R.id.icon_image, "field 'iconImage'");
    view = finder.findRequiredView(source, R.id.state_txt, "field 'stateTxt'");
    target.stateTxt = finder.castView(view, R.id.state_txt, "field 'stateTxt'");
    view = finder.findRequiredView(source, R.id.right_rate_txt, "field 'rightRateTxt'");
    target.rightRateTxt = finder.castView(view, R.id.right_rate_txt, "field 'rightRateTxt'");
    view = finder.findRequiredView(source, R.id.container_layout, "field 'containerLayout'");
    target.containerLayout = finder.castView(view, R.id.container_layout, "field 'containerLayout'");
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = view;
  }

  /**
   * Nulls the same fields bind set, in the same order; bind must run again before the holder's
   * views are used.
   */
  @Override public void unbind(T target) {
    target.line1 = null;
    target.leftImage = null;
    target.leftTxt = null;
    target.titleTxt = null;
    target.subTitleTxt = null;
    target.guessingTxt = null;
    target.rateTxt = null;
    target.rightImage = null;
    target.rightTxt = null;
    target.leftRateTxt = null;
    target.iconImage = null;
    target.stateTxt = null;
    target.rightRateTxt = null;
    target.containerLayout = null;
    target.line2 = null;
  }
}
