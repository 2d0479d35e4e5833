/*
 * Binds the icon, gold count, divider, reward text and pay button of a recharge row into the
 * holder's fields, and clears them on unbind. ButterKnife invokes it from the holder's
 * constructor.
 */
package com.melmebex.pandaking.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class FightRechargeAdapter$ViewHolder$$ViewBinder<T extends FightRechargeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.icon_image, "field 'iconImage'");
    target.iconImage = (ImageView) finder.castView(view, R.id.icon_image, "field 'iconImage'");
    view = finder.findRequiredView(source, R.id.gold_count_tv, "field 'goldCountTv'");
    target.goldCountTv = (TextView) finder.castView(view, R.id.gold_count_tv, "field 'goldCountTv'");
    // The divider is declared as a plain View, so the found view is assigned directly without a
    // cast.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.reward_tv, "field 'rewardTv'");
    target.rewardTv = (TextView) finder.castView(view, R.id.reward_tv, "field 'rewardTv'");
    // The pay button is cast to Button. The adapter sets its label to the price and attaches the
    // click handler to it.
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn'");
    target.submitBtn = (Button) finder.castView(view, R.id.submit_btn, "field 'submitBtn'");
  }

  /**
   * Nulls all five fields so the holder no longer keeps the row's views.
   */
  @Override public void unbind(T target) {
    target.iconImage = null;
    target.goldCountTv = null;
    target.line = null;
    target.rewardTv = null;
    target.submitBtn = null;
  }
}
