/*
 * Fills a search-history row's ViewHolder: bind finds the required txt_search_name and iv_delete
 * views inside the row and stores them in txtSearchName and ivDelete. findRequiredView fails if
 * either is absent, and unbind clears both fields.
 */
package com.melmebex.pandaking.ui.yuezhan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class JueDiSearchActivity$HistoryAdapter$ViewHolder$$ViewBinder<T extends JueDiSearchActivity.HistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_search_name, "field 'txtSearchName'");
    target.txtSearchName = finder.castView(view, R.id.txt_search_name, "field 'txtSearchName'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
  }

  @Override public void unbind(T target) {
    target.txtSearchName = null;
    target.ivDelete = null;
  }
}
