/*
 * Populates the fields of InvestGoldAdapter.ViewHolder from one inflated item_invest_gold row, and
 * nulls them on unbind. For each id, findRequiredView fails with the quoted field description if
 * the row has no such view. castView then converts the result to the field's declared type, which
 * is CycleImageView for the two avatars and the team icon. The holder's constructor triggers this
 * through ButterKnife.bind, so every field is set before getView reads it.
 */
package com.melmebex.pandaking.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.widget.CycleImageView;

public class InvestGoldAdapter$ViewHolder$$ViewBinder<T extends InvestGoldAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
    view = finder.findRequiredView(source, R.id.top_image, "field 'topImage'");
    target.topImage = finder.castView(view, R.id.top_image, "field 'topImage'");
    view = finder.findRequiredView(source, R.id.left_image, "field 'leftImage'");
    target.leftImage = finder.castView(view, R.id.left_image, "field 'leftImage'");
    view = finder.findRequiredView(source, R.id.left_gold_count_txt, "field 'leftGoldCountTxt'");
    target.leftGoldCountTxt = finder.castView(view, R.id.left_gold_count_txt, "field 'leftGoldCountTxt'");
    view = finder.findRequiredView(source, R.id.left_layout, "field 'leftLayout'");
    target.leftLayout = finder.castView(view, R.id.left_layout, "field 'leftLayout'");
    view = finder.findRequiredView(source, R.id.icon_image, "field 'iconImage'");
    target.iconImage = finder.castView(view, R.id.icon_image, "field 'iconImage'");
    view = finder.findRequiredView(source, R.id.right_gold_count_txt, "field 'rightGoldCountTxt'");
    target.rightGoldCountTxt = finder.castView(view, R.id.right_gold_count_txt, "field 'rightGoldCountTxt'");
    view = finder.findRequiredView(source, R.id.right_image, "field 'rightImage'");
    target.rightImage = finder.castView(view, R.id.right_image, "field 'rightImage'");
    view = finder.findRequiredView(source, R.id.right_layout, "field 'rightLayout'");
    target.rightLayout = finder.castView(view, R.id.right_layout, "field 'rightLayout'");
    view = finder.findRequiredView(source, R.id.bottom_image, "field 'bottomImage'");
    target.bottomImage = finder.castView(view, R.id.bottom_image, "field 'bottomImage'");
  }

  /**
   * Clears every field set in bind, releasing the holder's references to the row's views; any
   * field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.topImage = null;
    target.leftImage = null;
    target.leftGoldCountTxt = null;
    target.leftLayout = null;
    target.iconImage = null;
    target.rightGoldCountTxt = null;
    target.rightImage = null;
    target.rightLayout = null;
    target.bottomImage = null;
  }
}
