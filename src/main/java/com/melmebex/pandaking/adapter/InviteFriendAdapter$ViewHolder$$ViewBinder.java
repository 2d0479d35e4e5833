/*
 * Binds the date and message TextViews of InviteFriendAdapter.ViewHolder from a row, each lookup
 * failing with the quoted field description if its id is missing, and nulls both fields again on
 * unbind.
 */
package com.melmebex.pandaking.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class InviteFriendAdapter$ViewHolder$$ViewBinder<T extends InviteFriendAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
    view = finder.findRequiredView(source, R.id.date_time_txt, "field 'dateTimeTxt'");
    target.dateTimeTxt = finder.castView(view, R.id.date_time_txt, "field 'dateTimeTxt'");
    view = finder.findRequiredView(source, R.id.message_txt, "field 'messageTxt'");
    target.messageTxt = finder.castView(view, R.id.message_txt, "field 'messageTxt'");
  }

  @Override public void unbind(T target) {
    target.dateTimeTxt = null;
    target.messageTxt = null;
  }
}
