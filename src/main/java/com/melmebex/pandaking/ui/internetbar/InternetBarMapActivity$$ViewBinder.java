/*
 * Butter Knife binder for InternetBarMapActivity: bind finds four required TextViews in source by
 * id and stores them in the activity's package-private fields, and unbind sets the same four
 * fields back to null.
 */
package com.melmebex.pandaking.ui.internetbar;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class InternetBarMapActivity$$ViewBinder<T extends InternetBarMapActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted text names the
    // field in that error; castView then checks that the view is a TextView.
    view = finder.findRequiredView(source, R.id.txt_netbar_name, "field 'txtNetbarName'");
    target.txtNetbarName = finder.<TextView>castView(view, R.id.txt_netbar_name, "field 'txtNetbarName'");
    view = finder.findRequiredView(source, R.id.txt_netbar_address, "field 'txtNetbarAddress'");
    target.txtNetbarAddress = finder.<TextView>castView(view, R.id.txt_netbar_address, "field 'txtNetbarAddress'");
    view = finder.findRequiredView(source, R.id.txt_netbar_distance, "field 'txtNetbarDistance'");
    target.txtNetbarDistance = finder.<TextView>castView(view, R.id.txt_netbar_distance, "field 'txtNetbarDistance'");
    view = finder.findRequiredView(source, R.id.txt_location, "field 'txtLocation'");
    target.txtLocation = finder.<TextView>castView(view, R.id.txt_location, "field 'txtLocation'");
  }

  @Override
  public void unbind(T target) {
    target.txtNetbarName = null;
    target.txtNetbarAddress = null;
    target.txtNetbarDistance = null;
    target.txtLocation = null;
  }
}
