/*
 * Connects a ChildViewHolder to its row view. bind looks up detail_txt and line_view through the
 * finder, which fails if either id is absent, casts the text view to its field type and stores
 * both views. unbind sets both fields back to null.
 */
package com.melmebex.pandaking.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class WildReplyExpandableAdapter$ChildViewHolder$$ViewBinder<T extends com.melmebex.pandaking.adapter.WildReplyExpandableAdapter.ChildViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, com.melmebex.pandaking.R.id.detail_txt, "field 'detailTxt'");
    target.detailTxt = finder.castView(view, com.melmebex.pandaking.R.id.detail_txt, "field 'detailTxt'");
    view = finder.findRequiredView(source, com.melmebex.pandaking.R.id.line_view, "field 'lineView'");
    target.lineView = view;
  }

  @Override
  public void unbind(T target) {
    target.detailTxt = null;
    target.lineView = null;
  }
}
