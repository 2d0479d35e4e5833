/*
 * Binds the four views of one recharge row to a ViewHolder. bind looks up each view by its id in
 * the source, casts the text and button views to their field types, and stores them in the target.
 * unbind sets the same four fields back to null.
 */
package com.melmebex.pandaking.widget;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class FightwildRechargePop$FightWildRechargeAdapter$ViewHolder$$ViewBinder<T extends com.melmebex.pandaking.widget.FightwildRechargePop.FightWildRechargeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field name is passed so that, if this id is missing from the row layout, the lookup
    // error names the field that could not be bound. The divider view below is stored without a
    // cast.
    view = (View) finder.findRequiredView(source, R.id.txt_recharge, "field 'txtRecharge'");
    target.txtRecharge = (TextView) finder.castView(view, R.id.txt_recharge, "field 'txtRecharge'");
    view = (View) finder.findRequiredView(source, R.id.view_recharge_line, "field 'viewRechargeLine'");
    target.viewRechargeLine = view;
    view = (View) finder.findRequiredView(source, R.id.txt_recharge_song, "field 'txtRechargeSong'");
    target.txtRechargeSong = (TextView) finder.castView(view, R.id.txt_recharge_song, "field 'txtRechargeSong'");
    view = (View) finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk'");
    target.btnOk = (Button) finder.castView(view, R.id.btn_ok, "field 'btnOk'");
  }

  @Override
  public void unbind(T target) {
    target.txtRecharge = null;
    target.viewRechargeLine = null;
    target.txtRechargeSong = null;
    target.btnOk = null;
  }
}
