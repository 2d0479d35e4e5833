/*
 * Connects the room list row holder's fields to the views of an inflated row. bind looks up three
 * text views by id and stores them on the holder, and unbind sets the same three fields back to
 * null.
 */
package com.melmebex.pandaking.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class PubgRoomListAdapter$ViewHolder$$ViewBinder<T extends PubgRoomListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with the quoted field name if the id is absent from the row, and castView
   * converts the found view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_room_name, "field 'txtRoomName'");
    target.txtRoomName = finder.castView(view, R.id.txt_room_name, "field 'txtRoomName'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'");
    target.txtTime = finder.castView(view, R.id.txt_time, "field 'txtTime'");
    view = finder.findRequiredView(source, R.id.txt_person_num, "field 'txtPersonNum'");
    target.txtPersonNum = finder.castView(view, R.id.txt_person_num, "field 'txtPersonNum'");
  }

  @Override public void unbind(T target) {
    target.txtRoomName = null;
    target.txtTime = null;
    target.txtPersonNum = null;
  }
}
