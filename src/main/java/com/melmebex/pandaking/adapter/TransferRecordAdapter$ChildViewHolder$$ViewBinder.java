/*
 * Fills a transfer row's holder with its remark, time and amount TextViews, found by id;
 * findRequiredView throws if the row lacks one, and castView returns each as the field's type.
 * unbind nulls the three fields so the holder releases the row's views.
 */
package com.melmebex.pandaking.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class TransferRecordAdapter$ChildViewHolder$$ViewBinder<T extends TransferRecordAdapter.ChildViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.remark_txt, "field 'remarkTxt'");
    target.remarkTxt = finder.castView(view, R.id.remark_txt, "field 'remarkTxt'");
    view = finder.findRequiredView(source, R.id.time_txt, "field 'timeTxt'");
    target.timeTxt = finder.castView(view, R.id.time_txt, "field 'timeTxt'");
    view = finder.findRequiredView(source, R.id.count_txt, "field 'countTxt'");
    target.countTxt = finder.castView(view, R.id.count_txt, "field 'countTxt'");
  }

  @Override public void unbind(T target) {
    target.remarkTxt = null;
    target.timeTxt = null;
    target.countTxt = null;
  }
}
