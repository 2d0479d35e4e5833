/*
 * Fills IndianaAdapter's ViewHolder from an inflated item_indiana row and clears it again. bind
 * looks up nine ids through the ButterKnife Finder, failing with the quoted field description if
 * any is missing, and casts each view to its field's type. unbind nulls the same nine fields, and
 * bind must have run before the holder is used.
 */
package com.melmebex.pandaking.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class IndianaAdapter$ViewHolder$$ViewBinder<T extends IndianaAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Invoked by ButterKnife.bind from the ViewHolder constructor, so a layout lacking any of these
   * ids fails as soon as a row is first inflated.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.icon_image, "field 'iconImage'");
    target.iconImage = finder.castView(view, R.id.icon_image, "field 'iconImage'");
    view = finder.findRequiredView(source, R.id.award_name, "field 'awardName'");
    target.awardName = finder.castView(view, R.id.award_name, "field 'awardName'");
    view = finder.findRequiredView(source, R.id.issue_txt, "field 'issueTxt'");
    target.issueTxt = finder.castView(view, R.id.issue_txt, "field 'issueTxt'");
    view = finder.findRequiredView(source, R.id.win_name_txt, "field 'winNameTxt'");
    target.winNameTxt = finder.castView(view, R.id.win_name_txt, "field 'winNameTxt'");
    view = finder.findRequiredView(source, R.id.open_time_txt, "field 'openTimeTxt'");
    target.openTimeTxt = finder.castView(view, R.id.open_time_txt, "field 'openTimeTxt'");
    view = finder.findRequiredView(source, R.id.txt_rate, "field 'txtRate'");
    target.txtRate = finder.castView(view, R.id.txt_rate, "field 'txtRate'");
    view = finder.findRequiredView(source, R.id.total_alert_txt, "field 'totalAlertTxt'");
    target.totalAlertTxt = finder.castView(view, R.id.total_alert_txt, "field 'totalAlertTxt'");
    view = finder.findRequiredView(source, R.id.rate_alert, "field 'rateAlert'");
    target.rateAlert = finder.castView(view, R.id.rate_alert, "field 'rateAlert'");
    view = finder.findRequiredView(source, R.id.add_txt, "field 'addTxt'");
    target.addTxt = finder.castView(view, R.id.add_txt, "field 'addTxt'");
  }

  /**
   * Mirrors bind field for field, so adding a view to the holder means adding it here as well.
   */
  @Override public void unbind(T target) {
    target.iconImage = null;
    target.awardName = null;
    target.issueTxt = null;
    target.winNameTxt = null;
    target.openTimeTxt = null;
    target.txtRate = null;
    target.totalAlertTxt = null;
    target.rateAlert = null;
    target.addTxt = null;
  }
}
