/*
 * Wires the internet bar detail activity's views to its fields. bind looks up each required view
 * by id in source and casts it into the matching field of target. For the four clickable views
 * (back image, collection, location layout and guide image) it also attaches a debounced listener
 * that forwards to target.onClick. unbind sets every field that bind filled back to null. bind
 * must run before the activity reads any of these fields.
 */
package com.melmebex.pandaking.ui.internetbar;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.widget.CycleImageView;

/**
 * T is bounded to the detail activity so the binder can assign its package-private view fields
 * directly.
 */
public class InternetBarDetailActivity$$ViewBinder<T extends com.melmebex.pandaking.ui.internetbar.InternetBarDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached before the next
    // lookup reassigns view.
    View view;
    // findRequiredView fails instead of returning null when the id is missing from the layout. The
    // description string names the field and method for that failure message.
    view = finder.findRequiredView(source, R.id.back_image, "field 'backImage' and method 'onClick'");
    target.backImage = finder.castView(view, R.id.back_image, "field 'backImage'");
    // The debouncing listener ignores repeat clicks that arrive before the main thread has handled
    // the previous one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // Fields whose description lacks "and method" are looked up and cast only, with no listener
    // attached.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.collection, "field 'collection' and method 'onClick'");
    target.collection = finder.castView(view, R.id.collection, "field 'collection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_netbar, "field 'imgNetbar'");
    target.imgNetbar = finder.castView(view, R.id.img_netbar, "field 'imgNetbar'");
    view = finder.findRequiredView(source, R.id.txt_netbar_name, "field 'txtNetbarName'");
    target.txtNetbarName = finder.castView(view, R.id.txt_netbar_name, "field 'txtNetbarName'");
    view = finder.findRequiredView(source, R.id.txt_netbar_phone, "field 'txtNetbarPhone'");
    target.txtNetbarPhone = finder.castView(view, R.id.txt_netbar_phone, "field 'txtNetbarPhone'");
    view = finder.findRequiredView(source, R.id.txt_netbar_price, "field 'txtNetbarPrice'");
    target.txtNetbarPrice = finder.castView(view, R.id.txt_netbar_price, "field 'txtNetbarPrice'");
    view = finder.findRequiredView(source, R.id.layout_netbar_detail, "field 'layoutNetbarDetail'");
    target.layoutNetbarDetail = finder.castView(view, R.id.layout_netbar_detail, "field 'layoutNetbarDetail'");
    view = finder.findRequiredView(source, R.id.layout_netbar_location, "field 'layoutNetbarLocation' and method 'onClick'");
    target.layoutNetbarLocation = finder.castView(view, R.id.layout_netbar_location, "field 'layoutNetbarLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // container is the slot where the activity later places the tab fragment.
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.txt_netbar_address, "field 'txtNetbarAddress'");
    target.txtNetbarAddress = finder.castView(view, R.id.txt_netbar_address, "field 'txtNetbarAddress'");
    view = finder.findRequiredView(source, R.id.img_netbar_big, "field 'imgNetbarBig'");
    target.imgNetbarBig = finder.castView(view, R.id.img_netbar_big, "field 'imgNetbarBig'");
    // guide_image is the last of the four views that route clicks to onClick.
    view = finder.findRequiredView(source, R.id.guide_image, "field 'guideImage' and method 'onClick'");
    target.guideImage = finder.castView(view, R.id.guide_image, "field 'guideImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Each field assigned in bind is cleared here, so adding a binding there also needs a null
    // line here.
    target.backImage = null;
    target.title = null;
    target.collection = null;
    target.imgNetbar = null;
    target.txtNetbarName = null;
    target.txtNetbarPhone = null;
    target.txtNetbarPrice = null;
    target.layoutNetbarDetail = null;
    target.layoutNetbarLocation = null;
    target.container = null;
    target.txtNetbarAddress = null;
    target.imgNetbarBig = null;
    target.guideImage = null;
  }
}
