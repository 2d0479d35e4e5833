/*
 * Looks up the four views of a wallet history row by resource id and stores them in the matching
 * fields of a HistoryItemAdapter.ViewHolder, then clears those fields on unbind. The ButterKnife
 * Finder resolves each id against the source view, and findRequiredView fails when an id is
 * absent, so the row layout must contain all four views.
 */
package com.melmebex.pandaking.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class WalletAdapter$HistoryItemAdapter$ViewHolder$$ViewBinder<T extends com.melmebex.pandaking.adapter.WalletAdapter.HistoryItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.left_icon_image, "field 'leftIconImage'");
    target.leftIconImage = finder.castView(view, R.id.left_icon_image, "field 'leftIconImage'");
    view = finder.findRequiredView(source, R.id.message_text, "field 'messageText'");
    target.messageText = finder.castView(view, R.id.message_text, "field 'messageText'");
    view = finder.findRequiredView(source, R.id.count_text, "field 'countText'");
    target.countText = finder.castView(view, R.id.count_text, "field 'countText'");
    view = finder.findRequiredView(source, R.id.right_icon_image, "field 'rightIconImage'");
    target.rightIconImage = finder.castView(view, R.id.right_icon_image, "field 'rightIconImage'");
  }

  /**
   * Nulls each field that bind set, so the holder no longer keeps the row's views referenced.
   */
  @Override
  public void unbind(T target) {
    target.leftIconImage = null;
    target.messageText = null;
    target.countText = null;
    target.rightIconImage = null;
  }
}
