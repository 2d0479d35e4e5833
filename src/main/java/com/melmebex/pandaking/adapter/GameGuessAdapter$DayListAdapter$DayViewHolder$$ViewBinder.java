/*
 * Attaches the views of a match row to the match holder's fields. bind looks up each of fourteen
 * views in the inflated row by resource id, casts it to the field's declared type and stores it;
 * unbind sets the same fields back to null. ButterKnife.bind in the holder's constructor runs
 * bind, so the fields are filled before the match adapter writes team names, icons, odds and
 * status into them.
 */
package com.melmebex.pandaking.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

/**
 * The type parameter lets one binder fill any subclass of the match holder. Fields are assigned
 * directly, so they must stay non-private in the holder.
 */
public class GameGuessAdapter$DayListAdapter$DayViewHolder$$ViewBinder<T extends GameGuessAdapter.DayListAdapter.DayViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view here is required: findRequiredView throws IllegalStateException when the id is
   * absent from source, and castView throws when the view does not fit the field's type, naming
   * the quoted field in the message. Views are bound in field order, so a failure leaves the
   * earlier fields already set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.left_image, "field 'leftImage'");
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
    view = finder.findRequiredView(source, R.id.detail_list_view, "field 'detailListView'");
    target.detailListView = finder.castView(view, R.id.detail_list_view, "field 'detailListView'");
  }

  /**
   * Only the holder's references are dropped; the views themselves and their listeners are left
   * untouched.
   */
  @Override public void unbind(T target) {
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
    target.detailListView = null;
  }
}
