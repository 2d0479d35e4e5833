/*
 * Binds the five views of a winner row to the holder by id: avatar, round number, nickname, count
 * and draw time. findRequiredView throws if the row lacks any of these ids, and castView returns
 * each view as its field's type, such as CycleImageView for the avatar. unbind nulls all five
 * fields so the holder no longer keeps the row's views.
 */
package com.melmebex.pandaking.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.widget.CycleImageView;

public class WinnerListAdapter$ViewHolder$$ViewBinder<T extends WinnerListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar_image, "field 'avatarImage'");
    target.avatarImage = finder.castView(view, R.id.avatar_image, "field 'avatarImage'");
    view = finder.findRequiredView(source, R.id.issue_tv, "field 'issueTv'");
    target.issueTv = finder.castView(view, R.id.issue_tv, "field 'issueTv'");
    view = finder.findRequiredView(source, R.id.nickname_tv, "field 'nicknameTv'");
    target.nicknameTv = finder.castView(view, R.id.nickname_tv, "field 'nicknameTv'");
    view = finder.findRequiredView(source, R.id.count_tv, "field 'countTv'");
    target.countTv = finder.castView(view, R.id.count_tv, "field 'countTv'");
    view = finder.findRequiredView(source, R.id.datetime_tv, "field 'datetimeTv'");
    target.datetimeTv = finder.castView(view, R.id.datetime_tv, "field 'datetimeTv'");
  }

  @Override public void unbind(T target) {
    target.avatarImage = null;
    target.issueTv = null;
    target.nicknameTv = null;
    target.countTv = null;
    target.datetimeTv = null;
  }
}
