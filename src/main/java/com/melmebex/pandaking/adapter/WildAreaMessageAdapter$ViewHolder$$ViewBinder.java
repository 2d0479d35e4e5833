/*
 * Connects the nine views of a message row to the matching fields of
 * WildAreaMessageAdapter.ViewHolder, and later clears them. bind looks up each id under the source
 * with findRequiredView, then castView assigns it to a field of the declared type. The quoted
 * field name is passed along so a missing id or a wrong view type can be reported against that
 * field. unbind nulls the same fields, so bind must run before the holder is used, and unbind must
 * run before the row views are dropped.
 */
package com.melmebex.pandaking.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.widget.CycleImageView;

public class WildAreaMessageAdapter$ViewHolder$$ViewBinder<T extends WildAreaMessageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per holder, from ButterKnife.bind in the ViewHolder constructor; source is the
   * inflated row view that every id is searched under.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps: find the view by id, then cast and assign it. If avatar_image
    // were a plain ImageView in the layout, the cast would fail here instead of later in getView.
    view = (View) finder.findRequiredView(source, R.id.avatar_image, "field 'avatarImage'");
    target.avatarImage = finder.castView(view, R.id.avatar_image, "field 'avatarImage'");
    view = (View) finder.findRequiredView(source, R.id.nickname_tv, "field 'nicknameTv'");
    target.nicknameTv = finder.castView(view, R.id.nickname_tv, "field 'nicknameTv'");
    view = (View) finder.findRequiredView(source, R.id.level_tv, "field 'levelTv'");
    target.levelTv = finder.castView(view, R.id.level_tv, "field 'levelTv'");
    view = (View) finder.findRequiredView(source, R.id.icon_is_read, "field 'iconIsRead'");
    target.iconIsRead = finder.castView(view, R.id.icon_is_read, "field 'iconIsRead'");
    view = (View) finder.findRequiredView(source, R.id.datetime_tv, "field 'datetimeTv'");
    target.datetimeTv = finder.castView(view, R.id.datetime_tv, "field 'datetimeTv'");
    view = (View) finder.findRequiredView(source, R.id.content_tv, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.content_tv, "field 'contentTv'");
    view = (View) finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = (View) finder.findRequiredView(source, R.id.detail_tv, "field 'detailTv'");
    target.detailTv = finder.castView(view, R.id.detail_tv, "field 'detailTv'");
    view = (View) finder.findRequiredView(source, R.id.detail_layout, "field 'detailLayout'");
    target.detailLayout = finder.castView(view, R.id.detail_layout, "field 'detailLayout'");
  }

  /**
   * Nulls exactly the fields that bind set, so the holder keeps no reference to the row's views
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.avatarImage = null;
    target.nicknameTv = null;
    target.levelTv = null;
    target.iconIsRead = null;
    target.datetimeTv = null;
    target.contentTv = null;
    target.titleTv = null;
    target.detailTv = null;
    target.detailLayout = null;
  }
}
