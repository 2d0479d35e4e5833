/*
 * Butter Knife binder that gives each of the three required rows (layout_message,
 * layout_find_friend and layout_fans) its own debouncing listener. Every listener calls the
 * fragment's single onClick with the tapped view. Nothing is kept in fields, so unbind is empty.
 */
package com.melmebex.pandaking.ui.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melmebex.pandaking.R;

public class FriendCircleFragment$$ViewBinder<T extends FriendCircleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_message, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets onClick tell the rows apart by view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_find_friend, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_fans, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
