/*
 * Binds the four TextViews of one record row onto a FightWildTjPop row holder by resource id.
 * ButterKnife.bind in the holder's constructor resolves to this binder, and unbind clears the same
 * fields.
 */
package com.melmebex.pandaking.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class FightWildTjPop$FightWildRecordAdapter$ViewHolder$$ViewBinder<T extends FightWildTjPop.FightWildRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required and cast to TextView; a missing or mistyped view fails with the quoted
   * field name in ButterKnife's message.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View numView = (View) finder.findRequiredView(source, R.id.txt_num, "field 'txtNum'");
    target.txtNum = (TextView) finder.castView(numView, R.id.txt_num, "field 'txtNum'");
    View winView = (View) finder.findRequiredView(source, R.id.txt_win, "field 'txtWin'");
    target.txtWin = (TextView) finder.castView(winView, R.id.txt_win, "field 'txtWin'");
    View tuoersuoView = (View) finder.findRequiredView(source, R.id.txt_tuoersuo, "field 'txtTuoersuo'");
    target.txtTuoersuo = (TextView) finder.castView(tuoersuoView, R.id.txt_tuoersuo, "field 'txtTuoersuo'");
    View ertongjieView = (View) finder.findRequiredView(source, R.id.txt_ertongjie, "field 'txtErtongjie'");
    target.txtErtongjie = (TextView) finder.castView(ertongjieView, R.id.txt_ertongjie, "field 'txtErtongjie'");
  }

  /**
   * Nulls the holder's four references so it no longer keeps the row views.
   */
  @Override public void unbind(T target) {
    target.txtNum = null;
    target.txtWin = null;
    target.txtTuoersuo = null;
    target.txtErtongjie = null;
  }
}
