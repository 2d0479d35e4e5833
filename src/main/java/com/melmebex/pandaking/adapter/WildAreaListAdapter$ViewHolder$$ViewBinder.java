/*
 * Wires the ten views of a post row into a WildAreaListAdapter.ViewHolder and releases them again.
 * bind resolves each resource id against the source view through the ButterKnife Finder. castView
 * then assigns each view to the field with the holder's declared type, such as the CycleImageView
 * avatar or the picture GridView.
 */
package com.melmebex.pandaking.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class WildAreaListAdapter$ViewHolder$$ViewBinder<T extends com.melmebex.pandaking.adapter.WildAreaListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: if the row layout lacks any of these ids, findRequiredView fails,
   * and the quoted description names the field involved, rather than the field being left null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar_image, "field 'avatarImage'");
    target.avatarImage = finder.castView(view, R.id.avatar_image, "field 'avatarImage'");
    view = finder.findRequiredView(source, R.id.nickname_tv, "field 'nicknameTv'");
    target.nicknameTv = finder.castView(view, R.id.nickname_tv, "field 'nicknameTv'");
    view = finder.findRequiredView(source, R.id.level_tv, "field 'levelTv'");
    target.levelTv = finder.castView(view, R.id.level_tv, "field 'levelTv'");
    view = finder.findRequiredView(source, R.id.datetime_tv, "field 'datetimeTv'");
    target.datetimeTv = finder.castView(view, R.id.datetime_tv, "field 'datetimeTv'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.content_tv, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.content_tv, "field 'contentTv'");
    view = finder.findRequiredView(source, R.id.image_grid_view, "field 'imageGridView'");
    target.imageGridView = finder.castView(view, R.id.image_grid_view, "field 'imageGridView'");
    view = finder.findRequiredView(source, R.id.top_tv, "field 'topTv'");
    target.topTv = finder.castView(view, R.id.top_tv, "field 'topTv'");
    view = finder.findRequiredView(source, R.id.comment_tv, "field 'commentTv'");
    target.commentTv = finder.castView(view, R.id.comment_tv, "field 'commentTv'");
    view = finder.findRequiredView(source, R.id.praise_tv, "field 'praiseTv'");
    target.praiseTv = finder.castView(view, R.id.praise_tv, "field 'praiseTv'");
  }

  /**
   * Clears every field that bind set, in the same order, so the holder drops its references to the
   * row's views.
   */
  @Override
  public void unbind(T target) {
    target.avatarImage = null;
    target.nicknameTv = null;
    target.levelTv = null;
    target.datetimeTv = null;
    target.titleTv = null;
    target.contentTv = null;
    target.imageGridView = null;
    target.topTv = null;
    target.commentTv = null;
    target.praiseTv = null;
  }
}
