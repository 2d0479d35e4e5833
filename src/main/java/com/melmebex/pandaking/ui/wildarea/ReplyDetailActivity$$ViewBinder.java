/*
 * Wires the reply detail screen's views into a ReplyDetailActivity and releases them again. bind
 * looks up each required view by id in source through the finder and casts it into the matching
 * target field. For the more, submit, report and report-cancel views it also installs a click
 * listener that forwards to target.onClick. unbind clears the same fourteen fields, so calling it
 * after bind leaves the activity holding no references to these views.
 */
package com.melmebex.pandaking.ui.wildarea;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.widget.CycleImageView;
import com.melmebex.pandaking.widget.ExpandListView;

/**
 * The type bound on T lets the binder write the package-visible fields of ReplyDetailActivity, or
 * of any subclass, directly.
 */
public class ReplyDetailActivity$$ViewBinder<T extends ReplyDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required. If a view id is absent from source, findRequiredView throws and
   * names the field from the description string. A layout change that drops one of these ids
   * therefore fails at bind time rather than showing up later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar_image, "field 'avatarImage'");
    target.avatarImage = finder.castView(view, R.id.avatar_image, "field 'avatarImage'");
    view = finder.findRequiredView(source, R.id.nickname_tv, "field 'nicknameTv'");
    target.nicknameTv = finder.castView(view, R.id.nickname_tv, "field 'nicknameTv'");
    view = finder.findRequiredView(source, R.id.level_tv, "field 'levelTv'");
    target.levelTv = finder.castView(view, R.id.level_tv, "field 'levelTv'");
    view = finder.findRequiredView(source, R.id.floor_tv, "field 'floorTv'");
    target.floorTv = finder.castView(view, R.id.floor_tv, "field 'floorTv'");
    view = finder.findRequiredView(source, R.id.datetime_tv, "field 'datetimeTv'");
    target.datetimeTv = finder.castView(view, R.id.datetime_tv, "field 'datetimeTv'");
    view = finder.findRequiredView(source, R.id.praise_tv, "field 'praiseTv'");
    target.praiseTv = finder.castView(view, R.id.praise_tv, "field 'praiseTv'");
    view = finder.findRequiredView(source, R.id.more_image, "field 'moreImage' and method 'onClick'");
    target.moreImage = finder.castView(view, R.id.more_image, "field 'moreImage'");
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // dispatched. All four clickable views share target.onClick, which tells them apart by view
    // id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.content_tv, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.content_tv, "field 'contentTv'");
    view = finder.findRequiredView(source, R.id.picture_image, "field 'pictureImage'");
    target.pictureImage = finder.castView(view, R.id.picture_image, "field 'pictureImage'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onClick'");
    target.submitTv = finder.castView(view, R.id.submit_tv, "field 'submitTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.report_tv, "field 'reportTv' and method 'onClick'");
    target.reportTv = finder.castView(view, R.id.report_tv, "field 'reportTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.report_cancel_tv, "field 'reportCancelTv' and method 'onClick'");
    target.reportCancelTv = finder.castView(view, R.id.report_cancel_tv, "field 'reportCancelTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.view_report, "field 'viewReport'");
    target.viewReport = finder.castView(view, R.id.view_report, "field 'viewReport'");
  }

  /**
   * Nulls exactly the fields that bind set, in the same order. The click listeners are not removed
   * here.
   */
  @Override public void unbind(T target) {
    target.avatarImage = null;
    target.nicknameTv = null;
    target.levelTv = null;
    target.floorTv = null;
    target.datetimeTv = null;
    target.praiseTv = null;
    target.moreImage = null;
    target.contentTv = null;
    target.pictureImage = null;
    target.listView = null;
    target.submitTv = null;
    target.reportTv = null;
    target.reportCancelTv = null;
    target.viewReport = null;
  }
}
