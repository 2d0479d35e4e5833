/*
 * Wires the activity's view fields and click handling to the inflated layout. bind looks up each
 * view by id, casts it to the field's type, stores it on the target, and attaches a debouncing
 * listener to the three clickable views, which all forward to the single onClick. unbind clears
 * the same twelve fields so the views are no longer referenced, but it leaves the listeners on the
 * views.
 */
package com.melmebex.pandaking.ui.selfinfo.receiverinfo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melmebex.pandaking.R;

public class FillReceiverInfoActivity$$ViewBinder<T extends FillReceiverInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails, with the quoted description in its message, when an id is missing from
   * source. castView fails when the view's type doesn't match the field. So every listed view must
   * exist in the layout, including the rows that setupView later hides.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.first_account, "field 'firstAccount'");
    target.firstAccount = finder.castView(view, R.id.first_account, "field 'firstAccount'");
    view = finder.findRequiredView(source, R.id.sec_account, "field 'secAccount'");
    target.secAccount = finder.castView(view, R.id.sec_account, "field 'secAccount'");
    view = finder.findRequiredView(source, R.id.remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.remark, "field 'remark'");
    view = finder.findRequiredView(source, R.id.area_txt, "field 'areaTxt'");
    target.areaTxt = finder.castView(view, R.id.area_txt, "field 'areaTxt'");
    view = finder.findRequiredView(source, R.id.area_llayout, "field 'areaLlayout'");
    target.areaLlayout = finder.castView(view, R.id.area_llayout, "field 'areaLlayout'");
    view = finder.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onClick'");
    target.confirmBtn = finder.castView(view, R.id.confirm_btn, "field 'confirmBtn'");
    // The listener forwards to onClick, which tells the three clickable views apart by getId. The
    // debouncing base class drops further clicks on any debounced view until the main thread has
    // moved past the current click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.choose_alert_txt, "field 'chooseAlertTxt'");
    target.chooseAlertTxt = finder.castView(view, R.id.choose_alert_txt, "field 'chooseAlertTxt'");
    view = finder.findRequiredView(source, R.id.location_layout, "field 'locationLayout' and method 'onClick'");
    target.locationLayout = finder.castView(view, R.id.location_layout, "field 'locationLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.address_txt, "field 'addressTxt'");
    target.addressTxt = finder.castView(view, R.id.address_txt, "field 'addressTxt'");
    view = finder.findRequiredView(source, R.id.more_icon, "field 'moreIcon'");
    target.moreIcon = finder.castView(view, R.id.more_icon, "field 'moreIcon'");
    view = finder.findRequiredView(source, R.id.corps_select_image, "field 'corpsSelectImage' and method 'onClick'");
    target.corpsSelectImage = finder.castView(view, R.id.corps_select_image, "field 'corpsSelectImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.receiver, "field 'receiver'");
    target.receiver = finder.castView(view, R.id.receiver, "field 'receiver'");
  }

  /**
   * Nulls exactly the fields that bind set, releasing the view references.
   */
  @Override
  public void unbind(T target) {
    target.firstAccount = null;
    target.secAccount = null;
    target.remark = null;
    target.areaTxt = null;
    target.areaLlayout = null;
    target.confirmBtn = null;
    target.chooseAlertTxt = null;
    target.locationLayout = null;
    target.addressTxt = null;
    target.moreIcon = null;
    target.corpsSelectImage = null;
    target.receiver = null;
  }
}
