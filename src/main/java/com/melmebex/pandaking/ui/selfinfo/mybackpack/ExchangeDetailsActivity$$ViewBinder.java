/*
 * Binds the sixteen views of the exchange details screen to fields of an ExchangeDetailsActivity,
 * and clears them again. bind looks up each view by resource id in the given source and casts it
 * to the field's declared type. unbind sets every one of those same fields back to null. The two
 * methods cover the same field set, so a field added to one must also be added to the other.
 */
package com.melmebex.pandaking.ui.selfinfo.mybackpack;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

/**
 * The type parameter T lets this binder serve ExchangeDetailsActivity or any subclass, since only
 * fields declared there are touched.
 */
public class ExchangeDetailsActivity$$ViewBinder<T extends com.melmebex.pandaking.ui.selfinfo.mybackpack.ExchangeDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the description string when the id is absent
    // from source. castView fails the same way when the view found is not of the field's type. A
    // layout missing any of these ids therefore stops binding at that view.
    view = (View) finder.findRequiredView(source, R.id.period_txt, "field 'periodTxt'");
    target.periodTxt = (TextView) finder.castView(view, R.id.period_txt, "field 'periodTxt'");
    view = (View) finder.findRequiredView(source, R.id.icon_image, "field 'iconImage'");
    target.iconImage = (ImageView) finder.castView(view, R.id.icon_image, "field 'iconImage'");
    view = (View) finder.findRequiredView(source, R.id.name_txt, "field 'nameTxt'");
    target.nameTxt = (TextView) finder.castView(view, R.id.name_txt, "field 'nameTxt'");
    view = (View) finder.findRequiredView(source, R.id.price_txt, "field 'priceTxt'");
    target.priceTxt = (TextView) finder.castView(view, R.id.price_txt, "field 'priceTxt'");
    view = (View) finder.findRequiredView(source, R.id.count_txt, "field 'countTxt'");
    target.countTxt = (TextView) finder.castView(view, R.id.count_txt, "field 'countTxt'");
    view = (View) finder.findRequiredView(source, R.id.number_txt, "field 'numberTxt'");
    target.numberTxt = (TextView) finder.castView(view, R.id.number_txt, "field 'numberTxt'");
    // The winner_id_txt view fills datetimeTxt; the field name and the id differ, and the activity
    // writes the order's creation time into it.
    view = (View) finder.findRequiredView(source, R.id.winner_id_txt, "field 'datetimeTxt'");
    target.datetimeTxt = (TextView) finder.castView(view, R.id.winner_id_txt, "field 'datetimeTxt'");
    view = (View) finder.findRequiredView(source, R.id.location_txt, "field 'locationTxt'");
    target.locationTxt = (TextView) finder.castView(view, R.id.location_txt, "field 'locationTxt'");
    view = (View) finder.findRequiredView(source, R.id.remark_txt, "field 'remarkTxt'");
    target.remarkTxt = (TextView) finder.castView(view, R.id.remark_txt, "field 'remarkTxt'");
    view = (View) finder.findRequiredView(source, R.id.receiver_txt, "field 'receiverTxt'");
    target.receiverTxt = (TextView) finder.castView(view, R.id.receiver_txt, "field 'receiverTxt'");
    view = (View) finder.findRequiredView(source, R.id.contact_way_txt, "field 'contactWayTxt'");
    target.contactWayTxt = (TextView) finder.castView(view, R.id.contact_way_txt, "field 'contactWayTxt'");
    view = (View) finder.findRequiredView(source, R.id.contact_number_txt, "field 'contactNumberTxt'");
    target.contactNumberTxt = (TextView) finder.castView(view, R.id.contact_number_txt, "field 'contactNumberTxt'");
    view = (View) finder.findRequiredView(source, R.id.receiver_way_txt, "field 'receiverWayTxt'");
    target.receiverWayTxt = (TextView) finder.castView(view, R.id.receiver_way_txt, "field 'receiverWayTxt'");
    // The last three bindings are containers rather than text views: two RelativeLayouts and one
    // LinearLayout, whose visibility the activity switches by exchange category.
    view = (View) finder.findRequiredView(source, R.id.contact_way_layout, "field 'contactWayLayout'");
    target.contactWayLayout = (RelativeLayout) finder.castView(view, R.id.contact_way_layout, "field 'contactWayLayout'");
    view = (View) finder.findRequiredView(source, R.id.receiver_way_layout, "field 'receiverWayLayout'");
    target.receiverWayLayout = (RelativeLayout) finder.castView(view, R.id.receiver_way_layout, "field 'receiverWayLayout'");
    view = (View) finder.findRequiredView(source, R.id.location_layout, "field 'locationLayout'");
    target.locationLayout = (LinearLayout) finder.castView(view, R.id.location_layout, "field 'locationLayout'");
  }

  /**
   * Releases the view references held by the target; after this, every bound field is null until
   * bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.periodTxt = null;
    target.iconImage = null;
    target.nameTxt = null;
    target.priceTxt = null;
    target.countTxt = null;
    target.numberTxt = null;
    target.datetimeTxt = null;
    target.locationTxt = null;
    target.remarkTxt = null;
    target.receiverTxt = null;
    target.contactWayTxt = null;
    target.contactNumberTxt = null;
    target.receiverWayTxt = null;
    target.contactWayLayout = null;
    target.receiverWayLayout = null;
    target.locationLayout = null;
  }
}
