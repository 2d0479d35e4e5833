/*
 * Fills FightAlertPop's title, message, cancel and confirm fields by id and routes clicks on both
 * buttons to the target's onClick. unbind clears the four fields but leaves the click listeners on
 * the views.
 */
package com.melmebex.pandaking.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melmebex.pandaking.R;

public class FightAlertPop$$ViewBinder<T extends FightAlertPop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.message_tv, "field 'messageTv'");
    target.messageTv = finder.castView(view, R.id.message_tv, "field 'messageTv'");
    // The field and the click handler share one required lookup, so a missing id fails both at
    // once.
    view = finder.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onClick'");
    target.cancelTv = finder.castView(view, R.id.cancel_tv, "field 'cancelTv'");
    // The debouncing listener ignores rapid repeat clicks, then passes the click on to the
    // target's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'onClick'");
    target.confirmTv = finder.castView(view, R.id.confirm_tv, "field 'confirmTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleTv = null;
    target.messageTv = null;
    target.cancelTv = null;
    target.confirmTv = null;
  }
}
