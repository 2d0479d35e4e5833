/*
 * Binds the icon ImageView and the title and subtitle TextViews of MenuAdapter.ViewHolder from a
 * row, failing with the quoted field description when an id is missing. On unbind it clears all
 * three fields, so the holder no longer references the row's views.
 */
package com.melmebex.pandaking.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class MenuAdapter$ViewHolder$$ViewBinder<T extends MenuAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
    view = finder.findRequiredView(source, R.id.iv_menu_icon, "field 'ivMenuIcon'");
    target.ivMenuIcon = finder.castView(view, R.id.iv_menu_icon, "field 'ivMenuIcon'");
    view = finder.findRequiredView(source, R.id.txt_menu_title, "field 'txtMenuTitle'");
    target.txtMenuTitle = finder.castView(view, R.id.txt_menu_title, "field 'txtMenuTitle'");
    view = finder.findRequiredView(source, R.id.txt_menu_subtitle, "field 'txtMenuSubtitle'");
    target.txtMenuSubtitle = finder.castView(view, R.id.txt_menu_subtitle, "field 'txtMenuSubtitle'");
  }

  @Override public void unbind(T target) {
    target.ivMenuIcon = null;
    target.txtMenuTitle = null;
    target.txtMenuSubtitle = null;
  }
}
