/*
 * Copies the four views of one anchor row, a cover image and three texts, into an
 * AnchorGuessAdapter.ViewHolder, and clears them again in unbind. bind looks up each id in the
 * source view with findRequiredView and casts it to the field's declared type, so a missing id
 * fails when the row is bound rather than later.
 */
package com.melmebex.pandaking.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class AnchorGuessAdapter$ViewHolder$$ViewBinder<T extends AnchorGuessAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_anchor_item, "field 'ivAnchorItem'");
    target.ivAnchorItem = finder.castView(view, R.id.iv_anchor_item, "field 'ivAnchorItem'");
    view = finder.findRequiredView(source, R.id.txt_anchor_name_item, "field 'txtAnchorNameItem'");
    target.txtAnchorNameItem = finder.castView(view, R.id.txt_anchor_name_item, "field 'txtAnchorNameItem'");
    view = finder.findRequiredView(source, R.id.txt_anchor_num_item, "field 'txtAnchorNumItem'");
    target.txtAnchorNumItem = finder.castView(view, R.id.txt_anchor_num_item, "field 'txtAnchorNumItem'");
    view = finder.findRequiredView(source, R.id.txt_anchor_detail_item, "field 'txtAnchorDetailItem'");
    target.txtAnchorDetailItem = finder.castView(view, R.id.txt_anchor_detail_item, "field 'txtAnchorDetailItem'");
  }

  /**
   * Only the holder's fields are nulled; the views stay attached to the row.
   */
  @Override public void unbind(T target) {
    target.ivAnchorItem = null;
    target.txtAnchorNameItem = null;
    target.txtAnchorNumItem = null;
    target.txtAnchorDetailItem = null;
  }
}
