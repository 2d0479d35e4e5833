/*
 * Fills the fields of InternetBarAdapter.ViewHolder from the views of one inflated row, and clears
 * them again on unbind. For each id, bind calls findRequiredView, which fails with the quoted
 * field description when the row has no view with that id. castView then converts the found view
 * to the field's declared type. The holder's constructor reaches this binder through
 * ButterKnife.bind, so every field is set before getView reads any of them.
 */
package com.melmebex.pandaking.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class InternetBarAdapter$ViewHolder$$ViewBinder<T extends InternetBarAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
    view = finder.findRequiredView(source, R.id.is_active, "field 'isActive'");
    target.isActive = finder.castView(view, R.id.is_active, "field 'isActive'");
    view = finder.findRequiredView(source, R.id.bar_icon_image, "field 'barIconImage'");
    target.barIconImage = finder.castView(view, R.id.bar_icon_image, "field 'barIconImage'");
    view = finder.findRequiredView(source, R.id.iv_location, "field 'ivLocation'");
    target.ivLocation = finder.castView(view, R.id.iv_location, "field 'ivLocation'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.location, "field 'location'");
    target.location = finder.castView(view, R.id.location, "field 'location'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.distance, "field 'distance'");
    target.distance = finder.castView(view, R.id.distance, "field 'distance'");
    view = finder.findRequiredView(source, R.id.item_internet_bar, "field 'itemInternetBar'");
    target.itemInternetBar = finder.castView(view, R.id.item_internet_bar, "field 'itemInternetBar'");
    view = finder.findRequiredView(source, R.id.item_internet_bar_bottom, "field 'itemInternetBarBottom'");
    // The bottom view is stored without castView because its field is declared as a plain View, so
    // no narrowing is needed.
    target.itemInternetBarBottom = view;
  }

  /**
   * Sets every field bound above back to null, so the holder stops referencing the row's views;
   * the fields cleared here must stay in step with those set in bind.
   */
  @Override public void unbind(T target) {
    target.isActive = null;
    target.barIconImage = null;
    target.ivLocation = null;
    target.name = null;
    target.location = null;
    target.price = null;
    target.distance = null;
    target.itemInternetBar = null;
    target.itemInternetBarBottom = null;
  }
}
