/*
 * Binds the three widget fields of a HeroIssueAdapter row holder to views in the row layout by id,
 * checking each view's type, and nulls them again on unbind. An id missing from the layout makes
 * findRequiredView fail with the quoted field name.
 */
package com.melmebex.pandaking.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class HeroIssueAdapter$ViewHolder$$ViewBinder<T extends HeroIssueAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.no_issue_txt, "field 'noIssueTxt'");
    target.noIssueTxt = (TextView) finder.castView(view, R.id.no_issue_txt, "field 'noIssueTxt'");
    view = (View) finder.findRequiredView(source, R.id.content_txt, "field 'contentTxt'");
    target.contentTxt = (TextView) finder.castView(view, R.id.content_txt, "field 'contentTxt'");
    view = (View) finder.findRequiredView(source, R.id.item_layout, "field 'itemLayout'");
    target.itemLayout = (LinearLayout) finder.castView(view, R.id.item_layout, "field 'itemLayout'");
  }

  /**
   * Clears the same three fields bound above so the holder drops its views.
   */
  @Override
  public void unbind(T target) {
    target.noIssueTxt = null;
    target.contentTxt = null;
    target.itemLayout = null;
  }
}
