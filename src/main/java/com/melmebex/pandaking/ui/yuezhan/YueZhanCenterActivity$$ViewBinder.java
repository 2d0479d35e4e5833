/*
 * Connects YueZhanCenterActivity to its layout. bind looks up six views by id and stores them in
 * the activity's fields. It then attaches a listener to each of nine clickable views, and every
 * listener forwards to the activity's single onClick, which tells the views apart by id. unbind
 * clears only the stored fields and leaves the listeners on the views. The ids and field names
 * here must match the activity's @Bind and @OnClick annotations.
 */
package com.melmebex.pandaking.ui.yuezhan;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.widget.ExpandListView;

/**
 * T is bounded by the activity so the package-visible view fields and onClick can be reached
 * directly on target.
 */
public class YueZhanCenterActivity$$ViewBinder<T extends com.melmebex.pandaking.ui.yuezhan.YueZhanCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup and only holds each view long enough to cast it or
    // attach a listener.
    View view;
    // findRequiredView fails with the given description if the layout has no view with this id, so
    // a layout missing any of these ids stops binding at that point.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    // castView converts the found view to the field's declared type, here ExpandListView, and
    // reports the same description if the cast fails.
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.txt_5w_online, "field 'txt5wOnline'");
    // The tier labels all follow the same lookup-then-cast steps; the activity fills in their text
    // after each index response.
    target.txt5wOnline = finder.castView(view, R.id.txt_5w_online, "field 'txt5wOnline'");
    view = finder.findRequiredView(source, R.id.txt_10w_online, "field 'txt10wOnline'");
    target.txt10wOnline = finder.castView(view, R.id.txt_10w_online, "field 'txt10wOnline'");
    view = finder.findRequiredView(source, R.id.txt_20w_online, "field 'txt20wOnline'");
    target.txt20wOnline = finder.castView(view, R.id.txt_20w_online, "field 'txt20wOnline'");
    view = finder.findRequiredView(source, R.id.txt_50w_online, "field 'txt50wOnline'");
    target.txt50wOnline = finder.castView(view, R.id.txt_50w_online, "field 'txt50wOnline'");
    view = finder.findRequiredView(source, R.id.txt_100w_online, "field 'txt100wOnline'");
    target.txt100wOnline = finder.castView(view, R.id.txt_100w_online, "field 'txt100wOnline'");
    view = finder.findRequiredView(source, R.id.txt_500w_online, "field 'txt500wOnline'");
    target.txt500wOnline = finder.castView(view, R.id.txt_500w_online, "field 'txt500wOnline'");
    // For click targets the description names the method instead of a field, since no view
    // reference is stored.
    view = finder.findRequiredView(source, R.id.layout_yz_5w, "method 'onClick'");
    // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap does not start
    // the same screen twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // The tapped view itself is passed on, so the activity's switch on its id picks the
          // action.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_yz_10w, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_yz_20w, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_yz_50w, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_yz_100w, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_yz_500w, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The icon and the two buttons below get the same forwarding listener as the tier layouts, so
    // all nine views share one handler.
    view = finder.findRequiredView(source, R.id.iv_yz_my, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_create_yz, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_join_yz, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls the six view fields so the activity stops holding those references, and removes no click
   * listeners.
   */
  @Override
  public void unbind(T target) {
    target.listview = null;
    target.txt5wOnline = null;
    target.txt10wOnline = null;
    target.txt20wOnline = null;
    target.txt50wOnline = null;
    target.txt100wOnline = null;
    target.txt500wOnline = null;
  }
}
