/*
 * Fills a GroupViewHolder's fourteen view fields from a reply row and clears them again. bind asks
 * the finder for each id in turn: findRequiredView throws if the id is missing, naming the quoted
 * field in its message, and castView converts the found view to the field's declared type. unbind
 * sets every one of those fields to null, so the holder drops its references to the row's views
 * until bind runs again.
 */
package com.melmebex.pandaking.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class WildReplyExpandableAdapter$GroupViewHolder$$ViewBinder<T extends com.melmebex.pandaking.adapter.WildReplyExpandableAdapter.GroupViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, com.melmebex.pandaking.R.id.avatar_image, "field 'avatarImage'");
    target.avatarImage = finder.castView(view, com.melmebex.pandaking.R.id.avatar_image, "field 'avatarImage'");
    view = finder.findRequiredView(source, com.melmebex.pandaking.R.id.nickname_tv, "field 'nicknameTv'");
    target.nicknameTv = finder.castView(view, com.melmebex.pandaking.R.id.nickname_tv, "field 'nicknameTv'");
    view = finder.findRequiredView(source, com.melmebex.pandaking.R.id.level_tv, "field 'levelTv'");
    target.levelTv = finder.castView(view, com.melmebex.pandaking.R.id.level_tv, "field 'levelTv'");
    view = finder.findRequiredView(source, com.melmebex.pandaking.R.id.floor_tv, "field 'floorTv'");
    target.floorTv = finder.castView(view, com.melmebex.pandaking.R.id.floor_tv, "field 'floorTv'");
    view = finder.findRequiredView(source, com.melmebex.pandaking.R.id.datetime_tv, "field 'datetimeTv'");
    target.datetimeTv = finder.castView(view, com.melmebex.pandaking.R.id.datetime_tv, "field 'datetimeTv'");
    view = finder.findRequiredView(source, com.melmebex.pandaking.R.id.praise_tv, "field 'praiseTv'");
    target.praiseTv = finder.castView(view, com.melmebex.pandaking.R.id.praise_tv, "field 'praiseTv'");
    view = finder.findRequiredView(source, com.melmebex.pandaking.R.id.more_image, "field 'moreImage'");
    target.moreImage = finder.castView(view, com.melmebex.pandaking.R.id.more_image, "field 'moreImage'");
    view = finder.findRequiredView(source, com.melmebex.pandaking.R.id.content_tv, "field 'contentTv'");
    target.contentTv = finder.castView(view, com.melmebex.pandaking.R.id.content_tv, "field 'contentTv'");
    view = finder.findRequiredView(source, com.melmebex.pandaking.R.id.picture_image, "field 'pictureImage'");
    target.pictureImage = finder.castView(view, com.melmebex.pandaking.R.id.picture_image, "field 'pictureImage'");
    view = finder.findRequiredView(source, com.melmebex.pandaking.R.id.reply1_tv, "field 'reply1Tv'");
    target.reply1Tv = finder.castView(view, com.melmebex.pandaking.R.id.reply1_tv, "field 'reply1Tv'");
    view = finder.findRequiredView(source, com.melmebex.pandaking.R.id.reply2_tv, "field 'reply2Tv'");
    target.reply2Tv = finder.castView(view, com.melmebex.pandaking.R.id.reply2_tv, "field 'reply2Tv'");
    view = finder.findRequiredView(source, com.melmebex.pandaking.R.id.reply3_tv, "field 'reply3Tv'");
    target.reply3Tv = finder.castView(view, com.melmebex.pandaking.R.id.reply3_tv, "field 'reply3Tv'");
    view = finder.findRequiredView(source, com.melmebex.pandaking.R.id.reply_more_tv, "field 'replyMoreTv'");
    target.replyMoreTv = finder.castView(view, com.melmebex.pandaking.R.id.reply_more_tv, "field 'replyMoreTv'");
    // lineView is declared as a plain View, so the found view is stored directly, with no castView
    // step.
    view = finder.findRequiredView(source, com.melmebex.pandaking.R.id.line_view, "field 'lineView'");
    target.lineView = view;
  }

  @Override
  public void unbind(T target) {
    target.avatarImage = null;
    target.nicknameTv = null;
    target.levelTv = null;
    target.floorTv = null;
    target.datetimeTv = null;
    target.praiseTv = null;
    target.moreImage = null;
    target.contentTv = null;
    target.pictureImage = null;
    target.reply1Tv = null;
    target.reply2Tv = null;
    target.reply3Tv = null;
    target.replyMoreTv = null;
    target.lineView = null;
  }
}
