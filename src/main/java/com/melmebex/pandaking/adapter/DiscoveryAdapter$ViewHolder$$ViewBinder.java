/*
 * Binds the six views of a DiscoveryAdapter.ViewHolder to a row: an image, a title, three tag
 * labels and the label held in winnerIdTxt. Each id is found in source and cast to its field's
 * type. If a required view is missing or of the wrong type, the call fails with a message naming
 * the field. unbind sets all six fields to null so the holder no longer refers to the row's views.
 */
package com.melmebex.pandaking.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class DiscoveryAdapter$ViewHolder$$ViewBinder<T extends DiscoveryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.icon_image, "field 'iconImage'");
    target.iconImage = finder.castView(view, R.id.icon_image, "field 'iconImage'");
    view = finder.findRequiredView(source, R.id.title_txt, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.title_txt, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.tag1, "field 'tag1'");
    target.tag1 = finder.castView(view, R.id.tag1, "field 'tag1'");
    view = finder.findRequiredView(source, R.id.tag2, "field 'tag2'");
    target.tag2 = finder.castView(view, R.id.tag2, "field 'tag2'");
    view = finder.findRequiredView(source, R.id.tag3, "field 'tag3'");
    target.tag3 = finder.castView(view, R.id.tag3, "field 'tag3'");
    view = finder.findRequiredView(source, R.id.winner_id_txt, "field 'winnerIdTxt'");
    target.winnerIdTxt = finder.castView(view, R.id.winner_id_txt, "field 'winnerIdTxt'");
  }

  @Override public void unbind(T target) {
    target.iconImage = null;
    target.titleTxt = null;
    target.tag1 = null;
    target.tag2 = null;
    target.tag3 = null;
    target.winnerIdTxt = null;
  }
}
