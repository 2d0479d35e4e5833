/*
 * Fills the six view fields of a RecordHistoryAdapter.ViewHolder from one inflated row and clears
 * them again. bind looks up each id through the finder and casts the view it finds to the field's
 * declared type. unbind sets every one of those fields back to null, so the holder stops holding
 * the row's views.
 */
package com.melmebex.pandaking.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class RecordHistoryAdapter$ViewHolder$$ViewBinder<T extends RecordHistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the row, and the quoted field name goes
    // into that error message; castView then assigns the view to the typed field.
    view = finder.findRequiredView(source, R.id.icon_image, "field 'iconImage'");
    target.iconImage = finder.castView(view, R.id.icon_image, "field 'iconImage'");
    view = finder.findRequiredView(source, R.id.name_txt, "field 'nameTxt'");
    target.nameTxt = finder.castView(view, R.id.name_txt, "field 'nameTxt'");
    view = finder.findRequiredView(source, R.id.detail_txt, "field 'detailTxt'");
    target.detailTxt = finder.castView(view, R.id.detail_txt, "field 'detailTxt'");
    view = finder.findRequiredView(source, R.id.is_win_txt, "field 'isWinTxt'");
    target.isWinTxt = finder.castView(view, R.id.is_win_txt, "field 'isWinTxt'");
    view = finder.findRequiredView(source, R.id.gold_count_txt, "field 'goldCountTxt'");
    target.goldCountTxt = finder.castView(view, R.id.gold_count_txt, "field 'goldCountTxt'");
    view = finder.findRequiredView(source, R.id.layout_lol_record, "field 'layoutLolRecord'");
    target.layoutLolRecord = finder.castView(view, R.id.layout_lol_record, "field 'layoutLolRecord'");
  }

  /**
   * Must stay in step with bind, so every field bound there needs a matching null here.
   */
  @Override public void unbind(T target) {
    target.iconImage = null;
    target.nameTxt = null;
    target.detailTxt = null;
    target.isWinTxt = null;
    target.goldCountTxt = null;
    target.layoutLolRecord = null;
  }
}
