package com.melmebex.pandaking.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

/**
 * Binds the five views of a prize cell to the holder by id: picture, name, progress bar, join
 * count and time. findRequiredView throws when the cell lacks one of these ids, and castView
 * returns each view as the field's type, such as ProgressBar for progressBar. unbind nulls all
 * five fields so the holder no longer keeps the cell's views.
 */
public class TreasureAdapter$ViewHolder$$ViewBinder<T extends TreasureAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.icon_image, "field 'iconImage'");
    target.iconImage = finder.castView(view, R.id.icon_image, "field 'iconImage'");
    view = finder.findRequiredView(source, R.id.name_txt, "field 'nameTxt'");
    target.nameTxt = finder.castView(view, R.id.name_txt, "field 'nameTxt'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.count_txt, "field 'countTxt'");
    target.countTxt = finder.castView(view, R.id.count_txt, "field 'countTxt'");
    view = finder.findRequiredView(source, R.id.time_txt, "field 'timeTxt'");
    target.timeTxt = finder.castView(view, R.id.time_txt, "field 'timeTxt'");
  }

  @Override public void unbind(T target) {
    target.iconImage = null;
    target.nameTxt = null;
    target.progressBar = null;
    target.countTxt = null;
    target.timeTxt = null;
  }
}
