/*
 * Binds the views of a ReceiveRedPacketsActivity to its fields, and releases them again. bind
 * looks up each required view by id in the source through the ButterKnife finder and casts it into
 * the matching field on the target. It also gives the back and wallet views a debouncing click
 * listener that forwards to target.onClick. unbind nulls the same fields. bind has to run after
 * the activity's layout is inflated, because every lookup here is required.
 */
package com.melmebex.pandaking.ui.redpackets;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.widget.CycleImageView;
import com.melmebex.pandaking.widget.ExpandListView;

/**
 * The binder is generic over T so that subclasses of the activity can reuse it. It assigns the
 * fields directly, so each bound field must stay visible to this class and must not be private.
 */
public class ReceiveRedPacketsActivity$$ViewBinder<T extends ReceiveRedPacketsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, using the given description, when the id is absent instead of
    // returning null. A layout that lacks any of these ids therefore stops binding at the first
    // missing one.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.avatar_image, "field 'avatarImage'");
    target.avatarImage = finder.castView(view, R.id.avatar_image, "field 'avatarImage'");
    view = finder.findRequiredView(source, R.id.nickname_txt, "field 'nicknameTxt'");
    target.nicknameTxt = finder.castView(view, R.id.nickname_txt, "field 'nicknameTxt'");
    view = finder.findRequiredView(source, R.id.remark_txt, "field 'remarkTxt'");
    target.remarkTxt = finder.castView(view, R.id.remark_txt, "field 'remarkTxt'");
    view = finder.findRequiredView(source, R.id.count_txt, "field 'countTxt'");
    target.countTxt = finder.castView(view, R.id.count_txt, "field 'countTxt'");
    view = finder.findRequiredView(source, R.id.type_txt, "field 'typeTxt'");
    target.typeTxt = finder.castView(view, R.id.type_txt, "field 'typeTxt'");
    view = finder.findRequiredView(source, R.id.count_layout, "field 'countLayout'");
    target.countLayout = finder.castView(view, R.id.count_layout, "field 'countLayout'");
    view = finder.findRequiredView(source, R.id.wallet_txt, "field 'walletTxt' and method 'onClick'");
    target.walletTxt = finder.castView(view, R.id.wallet_txt, "field 'walletTxt'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detail_txt, "field 'detailTxt'");
    target.detailTxt = finder.castView(view, R.id.detail_txt, "field 'detailTxt'");
    view = finder.findRequiredView(source, R.id.detail_lv, "field 'detailLv'");
    target.detailLv = finder.castView(view, R.id.detail_lv, "field 'detailLv'");
    view = finder.findRequiredView(source, R.id.remind_txt, "field 'remindTxt'");
    target.remindTxt = finder.castView(view, R.id.remind_txt, "field 'remindTxt'");
    view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.contentLayout = finder.castView(view, R.id.content_layout, "field 'contentLayout'");
    view = finder.findRequiredView(source, R.id.content_scroll, "field 'contentScroll'");
    target.contentScroll = finder.castView(view, R.id.content_scroll, "field 'contentScroll'");
    view = finder.findRequiredView(source, R.id.message_txt, "field 'messageTxt'");
    target.messageTxt = finder.castView(view, R.id.message_txt, "field 'messageTxt'");
  }

  /**
   * Nulls every field that bind assigned, all fifteen of them. The click listeners are not removed
   * here, so they stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.backIv = null;
    target.titleLayout = null;
    target.avatarImage = null;
    target.nicknameTxt = null;
    target.remarkTxt = null;
    target.countTxt = null;
    target.typeTxt = null;
    target.countLayout = null;
    target.walletTxt = null;
    target.detailTxt = null;
    target.detailLv = null;
    target.remindTxt = null;
    target.contentLayout = null;
    target.contentScroll = null;
    target.messageTxt = null;
  }
}
