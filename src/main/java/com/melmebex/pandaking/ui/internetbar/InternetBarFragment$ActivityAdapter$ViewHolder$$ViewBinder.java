/*
 * Binds the two text views of one activity row. bind finds each required id in source and casts it
 * into the ViewHolder field, and unbind sets both back to null. The ViewHolder constructor
 * triggers bind by calling ButterKnife.bind on the inflated row.
 */
package com.melmebex.pandaking.ui.internetbar;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class InternetBarFragment$ActivityAdapter$ViewHolder$$ViewBinder<T extends com.melmebex.pandaking.ui.internetbar.InternetBarFragment.ActivityAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_netbar_activity, "field 'txtNetbarActivity'");
    target.txtNetbarActivity = finder.castView(view, R.id.txt_netbar_activity, "field 'txtNetbarActivity'");
    view = finder.findRequiredView(source, R.id.txt_netbar_activity_time, "field 'txtNetbarActivityTime'");
    // Neither view gets a click handler, since the row only displays text.
    target.txtNetbarActivityTime = finder.castView(view, R.id.txt_netbar_activity_time, "field 'txtNetbarActivityTime'");
  }

  @Override
  public void unbind(T target) {
    target.txtNetbarActivity = null;
    target.txtNetbarActivityTime = null;
  }
}
