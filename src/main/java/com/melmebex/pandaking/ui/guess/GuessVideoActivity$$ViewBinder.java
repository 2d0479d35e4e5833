/*
 * Binds the views of GuessVideoActivity's layout. bind looks up each id in the given source, casts
 * the view to the type of the matching field and stores it on the target, and routes clicks from
 * five buttons to the target's single onClick. unbind clears the same fields. Every lookup is
 * required, so bind must run after the layout holding all these ids is in place; the description
 * strings only feed the error raised when an id is missing or has the wrong type.
 */
package com.melmebex.pandaking.ui.guess;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melmebex.pandaking.R;

import io.vov.vitamio.widget.VideoView;

/**
 * T is GuessVideoActivity or a subclass. target is final in bind so that the anonymous click
 * listeners can call back into it.
 */
public class GuessVideoActivity$$ViewBinder<T extends GuessVideoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_view, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.video_view, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
    target.progressbar = finder.castView(view, R.id.progressbar, "field 'progressbar'");
    view = finder.findRequiredView(source, R.id.alert_txt, "field 'alertTxt'");
    target.alertTxt = finder.castView(view, R.id.alert_txt, "field 'alertTxt'");
    view = finder.findRequiredView(source, R.id.layout_left, "field 'layoutLeft'");
    target.layoutLeft = finder.castView(view, R.id.layout_left, "field 'layoutLeft'");
    view = finder.findRequiredView(source, R.id.layout_right, "field 'layoutRight'");
    target.layoutRight = finder.castView(view, R.id.layout_right, "field 'layoutRight'");
    // txt_my is both stored in a field and given a listener, so its lookup description names both
    // the field and the method.
    view = finder.findRequiredView(source, R.id.txt_my, "field 'txtMy' and method 'onClick'");
    target.txtMy = finder.castView(view, R.id.txt_my, "field 'txtMy'");
    // DebouncingOnClickListener passes an accepted click to doClick and drops a repeat that
    // arrives before the earlier one has been handled. Every listener here forwards to the same
    // target.onClick, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_gold_icon, "field 'ivGoldIcon'");
    target.ivGoldIcon = finder.castView(view, R.id.iv_gold_icon, "field 'ivGoldIcon'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.txt_select1, "field 'txtSelect1' and method 'onClick'");
    target.txtSelect1 = finder.castView(view, R.id.txt_select1, "field 'txtSelect1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_select2, "field 'txtSelect2' and method 'onClick'");
    target.txtSelect2 = finder.castView(view, R.id.txt_select2, "field 'txtSelect2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_select3, "field 'txtSelect3' and method 'onClick'");
    target.txtSelect3 = finder.castView(view, R.id.txt_select3, "field 'txtSelect3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_select4, "field 'txtSelect4' and method 'onClick'");
    target.txtSelect4 = finder.castView(view, R.id.txt_select4, "field 'txtSelect4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // txt_chongzhi only gets a listener and has no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.txt_chongzhi, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled. The click listeners stay on the views and still hold a reference
   * to the target.
   */
  @Override public void unbind(T target) {
    target.videoView = null;
    target.progressbar = null;
    target.alertTxt = null;
    target.layoutLeft = null;
    target.layoutRight = null;
    target.txtMy = null;
    target.ivGoldIcon = null;
    target.listview = null;
    target.txtSelect1 = null;
    target.txtSelect2 = null;
    target.txtSelect3 = null;
    target.txtSelect4 = null;
  }
}
