/*
 * Binds the seven views of a history row to the holder's fields by id: avatar, name, room name,
 * gold, status text, status layout and time. findRequiredView throws when the row lacks an id, and
 * castView returns each view as its field's type, so rlStatus gets a RelativeLayout and ivAvatar a
 * CycleImageView.
 */
package com.melmebex.pandaking.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.widget.CycleImageView;

public class YueZhanHistoryAdapter$ViewHolder$$ViewBinder<T extends YueZhanHistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txt_room_name, "field 'txtRoomName'");
    target.txtRoomName = finder.castView(view, R.id.txt_room_name, "field 'txtRoomName'");
    view = finder.findRequiredView(source, R.id.txt_gold, "field 'txtGold'");
    target.txtGold = finder.castView(view, R.id.txt_gold, "field 'txtGold'");
    view = finder.findRequiredView(source, R.id.txt_status, "field 'txtStatus'");
    target.txtStatus = finder.castView(view, R.id.txt_status, "field 'txtStatus'");
    // Bound separately from txtStatus, so the holder has the status layout as well as its text.
    view = finder.findRequiredView(source, R.id.rl_status, "field 'rlStatus'");
    target.rlStatus = finder.castView(view, R.id.rl_status, "field 'rlStatus'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'");
    target.txtTime = finder.castView(view, R.id.txt_time, "field 'txtTime'");
  }

  /**
   * Clears all seven fields, releasing the row's views; the holder has to be bound again before
   * its fields are used.
   */
  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.txtName = null;
    target.txtRoomName = null;
    target.txtGold = null;
    target.txtStatus = null;
    target.rlStatus = null;
    target.txtTime = null;
  }
}
