/*
 * Connects the detail activity's fifteen view fields to views looked up by id in a source, and
 * later drops those references. bind looks up each id, requires it to exist and casts it to the
 * field's declared type. unbind sets the same fields back to null, so bind must come first and the
 * fields must not be read after unbind.
 */
package com.melmebex.pandaking.ui.yuezhan;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.widget.CycleImageView;

/**
 * The type parameter accepts the activity or any subclass, so one binder fills those fields on a
 * subclass too. The fields are assigned directly from this class, so they cannot be private.
 */
public class YueZhanDetailActivity$$ViewBinder<T extends YueZhanDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every field goes through the same two steps. findRequiredView looks the id up in source and
   * fails when the layout lacks it, then castView converts the view to the field's type. The
   * quoted text names the field, so a failure points at it. One local view variable is reused for
   * each lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_room_name, "field 'txtRoomName'");
    target.txtRoomName = finder.castView(view, R.id.txt_room_name, "field 'txtRoomName'");
    view = finder.findRequiredView(source, R.id.txt_room_password, "field 'txtRoomPassword'");
    target.txtRoomPassword = finder.castView(view, R.id.txt_room_password, "field 'txtRoomPassword'");
    view = finder.findRequiredView(source, R.id.layout_room_password, "field 'layoutRoomPassword'");
    target.layoutRoomPassword = finder.castView(view, R.id.layout_room_password, "field 'layoutRoomPassword'");
    view = finder.findRequiredView(source, R.id.iv_avatar_left, "field 'ivAvatarLeft'");
    target.ivAvatarLeft = finder.castView(view, R.id.iv_avatar_left, "field 'ivAvatarLeft'");
    view = finder.findRequiredView(source, R.id.txt_name_left, "field 'txtNameLeft'");
    target.txtNameLeft = finder.castView(view, R.id.txt_name_left, "field 'txtNameLeft'");
    view = finder.findRequiredView(source, R.id.iv_avatar_right, "field 'ivAvatarRight'");
    target.ivAvatarRight = finder.castView(view, R.id.iv_avatar_right, "field 'ivAvatarRight'");
    view = finder.findRequiredView(source, R.id.txt_name_right, "field 'txtNameRight'");
    target.txtNameRight = finder.castView(view, R.id.txt_name_right, "field 'txtNameRight'");
    view = finder.findRequiredView(source, R.id.txt_lol_room_name, "field 'txtLolRoomName'");
    target.txtLolRoomName = finder.castView(view, R.id.txt_lol_room_name, "field 'txtLolRoomName'");
    view = finder.findRequiredView(source, R.id.txt_lol_room_password, "field 'txtLolRoomPassword'");
    target.txtLolRoomPassword = finder.castView(view, R.id.txt_lol_room_password, "field 'txtLolRoomPassword'");
    view = finder.findRequiredView(source, R.id.btn_status, "field 'btnStatus'");
    target.btnStatus = finder.castView(view, R.id.btn_status, "field 'btnStatus'");
    view = finder.findRequiredView(source, R.id.layout_status, "field 'layoutStatus'");
    target.layoutStatus = finder.castView(view, R.id.layout_status, "field 'layoutStatus'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'");
    target.txtTime = finder.castView(view, R.id.txt_time, "field 'txtTime'");
    view = finder.findRequiredView(source, R.id.iv_result_left, "field 'ivResultLeft'");
    target.ivResultLeft = finder.castView(view, R.id.iv_result_left, "field 'ivResultLeft'");
    view = finder.findRequiredView(source, R.id.iv_result_right, "field 'ivResultRight'");
    target.ivResultRight = finder.castView(view, R.id.iv_result_right, "field 'ivResultRight'");
    view = finder.findRequiredView(source, R.id.layout_result, "field 'layoutResult'");
    target.layoutResult = finder.castView(view, R.id.layout_result, "field 'layoutResult'");
  }

  /**
   * Clears every reference that bind set, in the same order, so the activity stops holding views.
   * A field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.txtRoomName = null;
    target.txtRoomPassword = null;
    target.layoutRoomPassword = null;
    target.ivAvatarLeft = null;
    target.txtNameLeft = null;
    target.ivAvatarRight = null;
    target.txtNameRight = null;
    target.txtLolRoomName = null;
    target.txtLolRoomPassword = null;
    target.btnStatus = null;
    target.layoutStatus = null;
    target.txtTime = null;
    target.ivResultLeft = null;
    target.ivResultRight = null;
    target.layoutResult = null;
  }
}
