/*
 * Fills one room row's ViewHolder with the icon, server name and waiting-count views found by id
 * in the row view, and unbind clears those three fields. ButterKnife.bind in the holder's
 * constructor runs it once for each newly inflated row, so a required id missing from the row
 * layout fails at that point.
 */
package com.melmebex.pandaking.ui.yuezhan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class YueZhanRoomListFragment$RoomListAdapter$ViewHolder$$ViewBinder<T extends com.melmebex.pandaking.ui.yuezhan.YueZhanRoomListFragment.RoomListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_service, "field 'ivService'");
    target.ivService = (ImageView) finder.castView(view, R.id.iv_service, "field 'ivService'");
    view = finder.findRequiredView(source, R.id.txt_service_name, "field 'txtServiceName'");
    target.txtServiceName = (TextView) finder.castView(view, R.id.txt_service_name, "field 'txtServiceName'");
    view = finder.findRequiredView(source, R.id.txt_online_num, "field 'txtOnlineNum'");
    target.txtOnlineNum = (TextView) finder.castView(view, R.id.txt_online_num, "field 'txtOnlineNum'");
  }

  @Override
  public void unbind(T target) {
    target.ivService = null;
    target.txtServiceName = null;
    target.txtOnlineNum = null;
  }
}
