/*
 * Binds the red-packet activity's view fields to the views in its layout and sends clicks on three
 * of those views to the activity's onClick. bind looks up each view by id in the source, casts it
 * to the field's declared type and stores it on the target. unbind sets the same seventeen fields
 * back to null. bind must run after the layout is inflated, because each lookup is required and
 * fails when its id is absent from the view tree.
 */
package com.melmebex.pandaking.ui.redpackets;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melmebex.pandaking.R;

/**
 * The bound on T lets bind write the activity's package-private fields directly, since both
 * classes share a package.
 */
public class GiveRedPacketsActivity$$ViewBinder<T extends com.melmebex.pandaking.ui.redpackets.GiveRedPacketsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch variable is reused for every lookup; each setOnClickListener call relies on
    // it still holding the view found just before.
    View view;
    // The description names both the field and the click method, so a failed lookup reports every
    // use that depends on this id.
    view = finder.findRequiredView(source, R.id.cancel_iv, "field 'cancelIv' and method 'onClick'");
    target.cancelIv = finder.castView(view, R.id.cancel_iv, "field 'cancelIv'");
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, so onClick can tell the three sources
        // apart by id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.icon_iv, "field 'iconIv'");
    target.iconIv = finder.castView(view, R.id.icon_iv, "field 'iconIv'");
    view = finder.findRequiredView(source, R.id.total_type_txt, "field 'totalTypeTxt'");
    target.totalTypeTxt = finder.castView(view, R.id.total_type_txt, "field 'totalTypeTxt'");
    view = finder.findRequiredView(source, R.id.sum_et, "field 'sumEt'");
    target.sumEt = finder.castView(view, R.id.sum_et, "field 'sumEt'");
    view = finder.findRequiredView(source, R.id.type_txt, "field 'typeTxt'");
    target.typeTxt = finder.castView(view, R.id.type_txt, "field 'typeTxt'");
    view = finder.findRequiredView(source, R.id.sum_layout, "field 'sumLayout'");
    target.sumLayout = finder.castView(view, R.id.sum_layout, "field 'sumLayout'");
    view = finder.findRequiredView(source, R.id.current_txt, "field 'currentTxt'");
    target.currentTxt = finder.castView(view, R.id.current_txt, "field 'currentTxt'");
    // The toggle label is both kept as a field, since changeState rewrites its text, and made
    // clickable.
    view = finder.findRequiredView(source, R.id.change_txt, "field 'changeTxt' and method 'onClick'");
    target.changeTxt = finder.castView(view, R.id.change_txt, "field 'changeTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.state_layout, "field 'stateLayout'");
    target.stateLayout = finder.castView(view, R.id.state_layout, "field 'stateLayout'");
    view = finder.findRequiredView(source, R.id.count_et, "field 'countEt'");
    target.countEt = finder.castView(view, R.id.count_et, "field 'countEt'");
    view = finder.findRequiredView(source, R.id.count_layout, "field 'countLayout'");
    target.countLayout = finder.castView(view, R.id.count_layout, "field 'countLayout'");
    view = finder.findRequiredView(source, R.id.person_count_txt, "field 'personCountTxt'");
    target.personCountTxt = finder.castView(view, R.id.person_count_txt, "field 'personCountTxt'");
    view = finder.findRequiredView(source, R.id.remark_edit, "field 'remarkEdit'");
    target.remarkEdit = finder.castView(view, R.id.remark_edit, "field 'remarkEdit'");
    view = finder.findRequiredView(source, R.id.display_txt, "field 'displayTxt'");
    target.displayTxt = finder.castView(view, R.id.display_txt, "field 'displayTxt'");
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = finder.castView(view, R.id.submit_btn, "field 'submitBtn'");
    // The submit button gets the same debounced listener, which lowers the chance of one double
    // tap sending two create requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.alert_txt, "field 'alertTxt'");
    target.alertTxt = finder.castView(view, R.id.alert_txt, "field 'alertTxt'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay on the views
    // themselves.
    target.cancelIv = null;
    target.titleLayout = null;
    target.iconIv = null;
    target.totalTypeTxt = null;
    target.sumEt = null;
    target.typeTxt = null;
    target.sumLayout = null;
    target.currentTxt = null;
    target.changeTxt = null;
    target.stateLayout = null;
    target.countEt = null;
    target.countLayout = null;
    target.personCountTxt = null;
    target.remarkEdit = null;
    target.displayTxt = null;
    target.submitBtn = null;
    target.alertTxt = null;
  }
}
