/*
 * Fills the fifteen view fields of a SelfAnchorGuessAdapter.ViewHolder from one inflated row and
 * clears them again. bind looks up each id with findRequiredView, which fails with the quoted
 * field name in its message when the layout lacks that id. It then casts the view to the field's
 * declared type, and unbind nulls the same fields so the holder no longer references the row's
 * views.
 */
package com.melmebex.pandaking.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class SelfAnchorGuessAdapter$ViewHolder$$ViewBinder<T extends SelfAnchorGuessAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup and assignment pair is independent, so the order of the pairs does not affect
    // the result.
    view = finder.findRequiredView(source, R.id.title_txt, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.title_txt, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.point_txt, "field 'pointTxt'");
    target.pointTxt = finder.castView(view, R.id.point_txt, "field 'pointTxt'");
    view = finder.findRequiredView(source, R.id.left_layout, "field 'leftLayout'");
    target.leftLayout = finder.castView(view, R.id.left_layout, "field 'leftLayout'");
    view = finder.findRequiredView(source, R.id.left_line, "field 'leftLine'");
    // leftLine is declared as a plain View, so the view that was found is assigned without a cast.
    target.leftLine = view;
    view = finder.findRequiredView(source, R.id.state_txt, "field 'stateTxt'");
    target.stateTxt = finder.castView(view, R.id.state_txt, "field 'stateTxt'");
    view = finder.findRequiredView(source, R.id.odds_txt, "field 'oddsTxt'");
    target.oddsTxt = finder.castView(view, R.id.odds_txt, "field 'oddsTxt'");
    view = finder.findRequiredView(source, R.id.right_line, "field 'rightLine'");
    // rightLine is likewise a plain View and needs no cast.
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
   * Must list every field bound above, or a stale view reference would remain on the holder.
   */
  @Override public void unbind(T target) {
    target.titleTxt = null;
    target.pointTxt = null;
    target.leftLayout = null;
    target.leftLine = null;
    target.stateTxt = null;
    target.oddsTxt = null;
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
