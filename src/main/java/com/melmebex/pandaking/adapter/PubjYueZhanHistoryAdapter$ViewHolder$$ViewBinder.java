/*
 * Connects the fields of the combat history row holder to the views of an inflated row. bind
 * resolves seven views by id, the avatar, name, room name, status label, status background, time
 * and card, and stores them on the holder. unbind sets each of those fields back to null.
 */
package com.melmebex.pandaking.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.widget.CycleImageView;

public class PubjYueZhanHistoryAdapter$ViewHolder$$ViewBinder<T extends PubjYueZhanHistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id fails with the quoted field name in the message. castView converts each found
   * view to the type of the holder field it is assigned to.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txt_room_name, "field 'txtRoomName'");
    target.txtRoomName = finder.castView(view, R.id.txt_room_name, "field 'txtRoomName'");
    view = finder.findRequiredView(source, R.id.txt_status, "field 'txtStatus'");
    target.txtStatus = finder.castView(view, R.id.txt_status, "field 'txtStatus'");
    view = finder.findRequiredView(source, R.id.rl_status, "field 'rlStatus'");
    target.rlStatus = finder.castView(view, R.id.rl_status, "field 'rlStatus'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'");
    target.txtTime = finder.castView(view, R.id.txt_time, "field 'txtTime'");
    view = finder.findRequiredView(source, R.id.cardview, "field 'cardview'");
    target.cardview = finder.castView(view, R.id.cardview, "field 'cardview'");
  }

  /**
   * Clears exactly the fields that bind filled, so the holder no longer refers to the row's views.
   */
  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.txtName = null;
    target.txtRoomName = null;
    target.txtStatus = null;
    target.rlStatus = null;
    target.txtTime = null;
    target.cardview = null;
  }
}
