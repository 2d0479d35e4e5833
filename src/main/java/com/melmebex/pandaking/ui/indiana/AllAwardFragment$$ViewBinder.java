/*
 * Generated-style binder that connects the five views of the award grid screen to the matching
 * fields of an AllAwardFragment and clears them again. bind looks up each view by resource id in
 * the given source and casts it to the field's type; unbind sets the same fields back to null.
 */
package com.melmebex.pandaking.ui.indiana;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.melmebex.pandaking.R;

public class AllAwardFragment$$ViewBinder<T extends com.melmebex.pandaking.ui.indiana.AllAwardFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is first looked up by id as required, then cast to the field's declared type, so an
   * absent id or a view of the wrong class fails here instead of leaving the field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = (GridView) finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = (View) finder.findRequiredView(source, R.id.icon_image, "field 'iconImage'");
    target.iconImage = (ImageView) finder.castView(view, R.id.icon_image, "field 'iconImage'");
    view = (View) finder.findRequiredView(source, R.id.alert_txt, "field 'alertTxt'");
    target.alertTxt = (TextView) finder.castView(view, R.id.alert_txt, "field 'alertTxt'");
    view = (View) finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = (LinearLayout) finder.castView(view, R.id.empty_view, "field 'emptyView'");
    view = (View) finder.findRequiredView(source, R.id.swipe_to_load_layout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = (SwipeToLoadLayout) finder.castView(view, R.id.swipe_to_load_layout, "field 'swipeToLoadLayout'");
  }

  /**
   * Nulling the fields is what lets the fragment's late network callbacks detect, through a null
   * swipeToLoadLayout, that the view has gone.
   */
  @Override public void unbind(T target) {
    target.swipeTarget = null;
    target.iconImage = null;
    target.alertTxt = null;
    target.emptyView = null;
    target.swipeToLoadLayout = null;
  }
}
