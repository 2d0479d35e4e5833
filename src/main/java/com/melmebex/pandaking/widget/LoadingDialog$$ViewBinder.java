/*
 * Binds a LoadingDialog's panda and dot views by resource id from the source, and unbind clears
 * them. No listeners are attached, and both ids must exist in the layout.
 */
package com.melmebex.pandaking.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class LoadingDialog$$ViewBinder<T extends LoadingDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.panda_view, "field 'pandaView'");
    target.pandaView = finder.castView(view, R.id.panda_view, "field 'pandaView'");
    view = finder.findRequiredView(source, R.id.point_view, "field 'pointView'");
    target.pointView = finder.castView(view, R.id.point_view, "field 'pointView'");
  }

  /**
   * Only nulls the fields; any animation already started on these views is not stopped here.
   */
  @Override public void unbind(T target) {
    target.pandaView = null;
    target.pointView = null;
  }
}
