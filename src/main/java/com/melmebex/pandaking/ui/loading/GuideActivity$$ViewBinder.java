/*
 * ButterKnife binder for GuideActivity: bind finds the pager and root frame by id and casts them,
 * failing with the field name in the message if a view is missing or has the wrong type; unbind
 * nulls both fields.
 */
package com.melmebex.pandaking.ui.loading;

import android.view.View;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class GuideActivity$$ViewBinder<T extends com.melmebex.pandaking.ui.loading.GuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.guide_pager, "field 'guidePager'");
    target.guidePager = finder.castView(view, R.id.guide_pager, "field 'guidePager'");
    view = finder.findRequiredView(source, R.id.root_guide_view, "field 'rootGuideView'");
    target.rootGuideView = finder.castView(view, R.id.root_guide_view, "field 'rootGuideView'");
  }

  @Override public void unbind(T target) {
    target.guidePager = null;
    target.rootGuideView = null;
  }
}
