/*
 * Connects the fields of the ranking row holder to the views of an inflated row. bind resolves the
 * rank text, avatar, medal image, name and two value texts by id and stores them on the holder.
 * unbind sets the same six fields back to null.
 */
package com.melmebex.pandaking.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.widget.CycleImageView;

public class RankingAdapter$ViewHolder$$ViewBinder<T extends RankingAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup fails, naming the field, if the id is missing. castView returns the view
   * as the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_ranking, "field 'txtRanking'");
    target.txtRanking = finder.castView(view, R.id.txt_ranking, "field 'txtRanking'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.iv_icon_bg, "field 'ivIconBg'");
    target.ivIconBg = finder.castView(view, R.id.iv_icon_bg, "field 'ivIconBg'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txt3, "field 'txt3'");
    target.txt3 = finder.castView(view, R.id.txt3, "field 'txt3'");
    view = finder.findRequiredView(source, R.id.txt4, "field 'txt4'");
    target.txt4 = finder.castView(view, R.id.txt4, "field 'txt4'");
  }

  /**
   * Releases every view reference that bind stored.
   */
  @Override public void unbind(T target) {
    target.txtRanking = null;
    target.ivIcon = null;
    target.ivIconBg = null;
    target.txtName = null;
    target.txt3 = null;
    target.txt4 = null;
  }
}
