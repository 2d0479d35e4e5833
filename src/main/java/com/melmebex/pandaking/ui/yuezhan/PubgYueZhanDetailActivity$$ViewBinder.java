/*
 * Connects PubgYueZhanDetailActivity's view fields to its layout for ButterKnife: bind looks up
 * each required view by id in source, casts it to the field's type and assigns it on target, and
 * unbind sets the same nine fields back to null. Both methods must cover the same field set, since
 * the activity reads these fields after binding and checks some of them for null afterwards.
 */
package com.melmebex.pandaking.ui.yuezhan;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.widget.CycleImageView;

public class PubgYueZhanDetailActivity$$ViewBinder<T extends PubgYueZhanDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is not found in source,
    // so each id here must exist in the layout the activity inflates; castView then converts to
    // the declared field type, e.g. CycleImageView for ivAvatar.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.txt_nick_name, "field 'txtNickName'");
    target.txtNickName = finder.castView(view, R.id.txt_nick_name, "field 'txtNickName'");
    view = finder.findRequiredView(source, R.id.txt_game_name, "field 'txtGameName'");
    target.txtGameName = finder.castView(view, R.id.txt_game_name, "field 'txtGameName'");
    view = finder.findRequiredView(source, R.id.txt_roomname, "field 'txtRoomname'");
    target.txtRoomname = finder.castView(view, R.id.txt_roomname, "field 'txtRoomname'");
    view = finder.findRequiredView(source, R.id.txt_password, "field 'txtPassword'");
    target.txtPassword = finder.castView(view, R.id.txt_password, "field 'txtPassword'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'");
    target.txtTime = finder.castView(view, R.id.txt_time, "field 'txtTime'");
    view = finder.findRequiredView(source, R.id.txt_status, "field 'txtStatus'");
    target.txtStatus = finder.castView(view, R.id.txt_status, "field 'txtStatus'");
    view = finder.findRequiredView(source, R.id.btn_status, "field 'btnStatus'");
    target.btnStatus = finder.castView(view, R.id.btn_status, "field 'btnStatus'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets code that runs after unbind, such as the countdown's txtTime check,
    // see that the views are gone.
    target.ivAvatar = null;
    target.txtNickName = null;
    target.txtGameName = null;
    target.txtRoomname = null;
    target.txtPassword = null;
    target.txtTime = null;
    target.txtStatus = null;
    target.btnStatus = null;
    target.container = null;
  }
}
