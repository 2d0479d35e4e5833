/*
 * Links InvitedFriendActivity's eight view fields to their layout ids in bind and nulls them in
 * unbind. Only the profit button gets a listener, and it calls the no-argument target.onClick
 * because that handler serves a single view.
 */
package com.melmebex.pandaking.ui.selfinfo.invitefriend;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melmebex.pandaking.R;

public class InvitedFriendActivity$$ViewBinder<T extends InvitedFriendActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with its quoted description if the id is missing, so every one
    // of these ids must exist in activity_invited_friend.
    view = finder.findRequiredView(source, R.id.QR_code_image, "field 'QRCodeImage'");
    target.QRCodeImage = finder.castView(view, R.id.QR_code_image, "field 'QRCodeImage'");
    view = finder.findRequiredView(source, R.id.txt_alert_invite, "field 'txtAlertInvite'");
    target.txtAlertInvite = finder.castView(view, R.id.txt_alert_invite, "field 'txtAlertInvite'");
    view = finder.findRequiredView(source, R.id.profit_btn, "field 'profitBtn' and method 'onClick'");
    target.profitBtn = finder.castView(view, R.id.profit_btn, "field 'profitBtn'");
    // Debounced: clicks that land in the same frame as one already handled are dropped, so one tap
    // cannot start the profit screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_gold_count, "field 'txtGoldCount'");
    target.txtGoldCount = finder.castView(view, R.id.txt_gold_count, "field 'txtGoldCount'");
    view = finder.findRequiredView(source, R.id.txt_bamboo_count, "field 'txtBambooCount'");
    target.txtBambooCount = finder.castView(view, R.id.txt_bamboo_count, "field 'txtBambooCount'");
    view = finder.findRequiredView(source, R.id.txt_invite_count, "field 'txtInviteCount'");
    target.txtInviteCount = finder.castView(view, R.id.txt_invite_count, "field 'txtInviteCount'");
    view = finder.findRequiredView(source, R.id.txt_certify_count, "field 'txtCertifyCount'");
    target.txtCertifyCount = finder.castView(view, R.id.txt_certify_count, "field 'txtCertifyCount'");
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
    target.bottomLayout = finder.castView(view, R.id.bottom_layout, "field 'bottomLayout'");
  }

  /**
   * Clears all eight fields set in bind, so the activity no longer holds its views.
   */
  @Override public void unbind(T target) {
    target.QRCodeImage = null;
    target.txtAlertInvite = null;
    target.profitBtn = null;
    target.txtGoldCount = null;
    target.txtBambooCount = null;
    target.txtInviteCount = null;
    target.txtCertifyCount = null;
    target.bottomLayout = null;
  }
}
