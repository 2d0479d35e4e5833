/*
 * Looks up the avatar, nickname, message, time and unread-mark views of one message row and
 * assigns them to the holder. A missing view, or one of the wrong type, raises an error that names
 * the field. Unbind sets all five fields back to null so the holder keeps no references to the
 * row's views.
 */
package com.melmebex.pandaking.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.widget.CycleImageView;

public class SocialContactAdapter$ViewHolder$$ViewBinder<T extends SocialContactAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar_image, "field 'avatarImage'");
    target.avatarImage = finder.castView(view, R.id.avatar_image, "field 'avatarImage'");
    view = finder.findRequiredView(source, R.id.nickname_tv, "field 'nicknameTv'");
    target.nicknameTv = finder.castView(view, R.id.nickname_tv, "field 'nicknameTv'");
    view = finder.findRequiredView(source, R.id.content_tv, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.content_tv, "field 'contentTv'");
    view = finder.findRequiredView(source, R.id.datetime_tv, "field 'datetimeTv'");
    target.datetimeTv = finder.castView(view, R.id.datetime_tv, "field 'datetimeTv'");
    view = finder.findRequiredView(source, R.id.icon_is_read, "field 'iconIsRead'");
    target.iconIsRead = finder.castView(view, R.id.icon_is_read, "field 'iconIsRead'");
  }

  @Override public void unbind(T target) {
    target.avatarImage = null;
    target.nicknameTv = null;
    target.contentTv = null;
    target.datetimeTv = null;
    target.iconIsRead = null;
  }
}
