/*
 * Binds the five views of the guess activity: each is looked up as a required view in the source,
 * cast to its field's type and stored on the target, and unbind sets all five fields to null
 * again.
 */
package com.melmebex.pandaking.ui.guess;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.widget.statellitemenu.SatelliteMenu;

public class GameGuessActivity$$ViewBinder<T extends GameGuessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.catalog_radio_group, "field 'catalogRadioGroup'");
    target.catalogRadioGroup = finder.castView(view, R.id.catalog_radio_group, "field 'catalogRadioGroup'");
    view = finder.findRequiredView(source, R.id.catalog_layout, "field 'catalogLayout'");
    target.catalogLayout = finder.castView(view, R.id.catalog_layout, "field 'catalogLayout'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // line is a plain View field, so the found view is stored without a cast.
    target.line = view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.menu, "field 'menu'");
    target.menu = finder.castView(view, R.id.menu, "field 'menu'");
  }

  @Override public void unbind(T target) {
    target.catalogRadioGroup = null;
    target.catalogLayout = null;
    target.line = null;
    target.viewPager = null;
    target.menu = null;
  }
}
