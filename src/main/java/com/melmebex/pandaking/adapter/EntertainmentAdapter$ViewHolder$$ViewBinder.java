/*
 * Connects the five views of an EntertainmentAdapter.ViewHolder to a row: a background image, a
 * title, a type icon, an AutoResizeTextView subtitle and the container layout. bind finds each id
 * in source and casts the view to the field's class. A missing or mistyped view stops binding with
 * an error that names the field. unbind resets all five fields to null.
 */
package com.melmebex.pandaking.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.widget.AutoResizeTextView;

public class EntertainmentAdapter$ViewHolder$$ViewBinder<T extends EntertainmentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bg_image, "field 'bgImage'");
    target.bgImage = (ImageView) finder.castView(view, R.id.bg_image, "field 'bgImage'");
    view = finder.findRequiredView(source, R.id.title_txt, "field 'titleTxt'");
    target.titleTxt = (TextView) finder.castView(view, R.id.title_txt, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.type_image, "field 'typeImage'");
    target.typeImage = (ImageView) finder.castView(view, R.id.type_image, "field 'typeImage'");
    view = finder.findRequiredView(source, R.id.subtitle_txt, "field 'subtitleTxt'");
    target.subtitleTxt = (AutoResizeTextView) finder.castView(view, R.id.subtitle_txt, "field 'subtitleTxt'");
    view = finder.findRequiredView(source, R.id.container_layout, "field 'containerLayout'");
    target.containerLayout = (LinearLayout) finder.castView(view, R.id.container_layout, "field 'containerLayout'");
  }

  @Override public void unbind(T target) {
    target.bgImage = null;
    target.titleTxt = null;
    target.typeImage = null;
    target.subtitleTxt = null;
    target.containerLayout = null;
  }
}
