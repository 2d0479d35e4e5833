/*
 * Binds the views of a group row to the matching fields of a DayViewHolder and clears them again.
 * bind looks up each of the thirteen ids in the source view, casts the result to the field's
 * declared type and stores it in the holder. unbind sets the same thirteen fields back to null, so
 * the holder no longer holds references to the row's views.
 */
package com.melmebex.pandaking.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

/**
 * The type bound lets this binder fill a DayViewHolder or any subclass, because it only writes
 * fields that DayViewHolder declares. ButterKnife reaches it through the holder's constructor call
 * to ButterKnife.bind.
 */
public class GameGuessDetailAdapter$DayViewHolder$$ViewBinder<T extends com.melmebex.pandaking.adapter.GameGuessDetailAdapter.DayViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout without one of these ids fails here with an error that
    // quotes the field description. The field is therefore never left null, which would otherwise
    // fail later inside getGroupView.
    view = finder.findRequiredView(source, R.id.left_image, "field 'leftImage'");
    // castView converts the found View to the field's type, for example ImageView for leftImage; a
    // view of an incompatible class fails here rather than at first use.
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
  }

  /**
   * Nulls the fields in the same order that bind set them; after this call the holder must be
   * bound again before getGroupView can use it.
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
  }
}
