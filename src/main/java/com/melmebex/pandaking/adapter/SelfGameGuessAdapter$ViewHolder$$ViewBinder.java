/*
 * Copies the views of one game-guess list row into the holder's fields, and clears them again.
 * bind looks up each view id in the row's source view as a required view. If the id is absent,
 * that lookup fails with an exception that names the field description. Otherwise the view is cast
 * to the field's declared type and stored. unbind sets every field that bind assigned back to
 * null, so the holder stops holding the views it was given.
 */
package com.melmebex.pandaking.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

/**
 * T is bounded by the adapter's holder type, so this binder can write that holder's
 * package-private fields directly; the same find-then-cast pattern repeats for each id in bind.
 */
public class SelfGameGuessAdapter$ViewHolder$$ViewBinder<T extends com.melmebex.pandaking.adapter.SelfGameGuessAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is used only in error messages; the id looked up here must stay in
    // step with the matching field's @Bind id, or the row fails to bind.
    view = finder.findRequiredView(source, R.id.title_txt, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.title_txt, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.point_txt, "field 'pointTxt'");
    target.pointTxt = finder.castView(view, R.id.point_txt, "field 'pointTxt'");
    view = finder.findRequiredView(source, R.id.left_layout, "field 'leftLayout'");
    target.leftLayout = finder.castView(view, R.id.left_layout, "field 'leftLayout'");
    view = finder.findRequiredView(source, R.id.left_line, "field 'leftLine'");
    // leftLine is declared as a plain View, so the found view is assigned without a castView step;
    // rightLine below is handled the same way.
    target.leftLine = view;
    view = finder.findRequiredView(source, R.id.state_txt, "field 'stateTxt'");
    target.stateTxt = finder.castView(view, R.id.state_txt, "field 'stateTxt'");
    view = finder.findRequiredView(source, R.id.odds_txt, "field 'oddsTxt'");
    target.oddsTxt = finder.castView(view, R.id.odds_txt, "field 'oddsTxt'");
    view = finder.findRequiredView(source, R.id.state_layout, "field 'stateLayout'");
    target.stateLayout = finder.castView(view, R.id.state_layout, "field 'stateLayout'");
    view = finder.findRequiredView(source, R.id.right_line, "field 'rightLine'");
    target.rightLine = view;
    view = finder.findRequiredView(source, R.id.gold_count_txt, "field 'goldCountTxt'");
    target.goldCountTxt = finder.castView(view, R.id.gold_count_txt, "field 'goldCountTxt'");
    view = finder.findRequiredView(source, R.id.gold_alert_txt, "field 'goldAlertTxt'");
    target.goldAlertTxt = finder.castView(view, R.id.gold_alert_txt, "field 'goldAlertTxt'");
    view = finder.findRequiredView(source, R.id.right_layout, "field 'rightLayout'");
    target.rightLayout = finder.castView(view, R.id.right_layout, "field 'rightLayout'");
    view = finder.findRequiredView(source, R.id.container_layout, "field 'containerLayout'");
    target.containerLayout = finder.castView(view, R.id.container_layout, "field 'containerLayout'");
    view = finder.findRequiredView(source, R.id.begin_datetime_txt, "field 'beginDatetimeTxt'");
    target.beginDatetimeTxt = finder.castView(view, R.id.begin_datetime_txt, "field 'beginDatetimeTxt'");
    view = finder.findRequiredView(source, R.id.invest_txt, "field 'investTxt'");
    target.investTxt = finder.castView(view, R.id.invest_txt, "field 'investTxt'");
    view = finder.findRequiredView(source, R.id.datetime_txt, "field 'datetimeTxt'");
    target.datetimeTxt = finder.castView(view, R.id.datetime_txt, "field 'datetimeTxt'");
    view = finder.findRequiredView(source, R.id.result_txt, "field 'resultTxt'");
    target.resultTxt = finder.castView(view, R.id.result_txt, "field 'resultTxt'");
  }

  /**
   * Nulls exactly the sixteen fields bound above, in the same order; a field added to bind without
   * a matching line here would keep its view after unbinding.
   */
  @Override public void unbind(T target) {
    target.titleTxt = null;
    target.pointTxt = null;
    target.leftLayout = null;
    target.leftLine = null;
    target.stateTxt = null;
    target.oddsTxt = null;
    target.stateLayout = null;
    target.rightLine = null;
    target.goldCountTxt = null;
    target.goldAlertTxt = null;
    target.rightLayout = null;
    target.containerLayout = null;
    target.beginDatetimeTxt = null;
    target.investTxt = null;
    target.datetimeTxt = null;
    target.resultTxt = null;
  }
}
