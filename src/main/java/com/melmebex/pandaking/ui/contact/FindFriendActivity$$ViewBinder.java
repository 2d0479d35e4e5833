/*
 * Connects FindFriendActivity's fields to its layout: bind finds the search field and the nearby
 * layout by id, casts each to its field type and stores it on the target, and routes clicks on the
 * nearby layout to target.onClick(); unbind clears both fields.
 */
package com.melmebex.pandaking.ui.contact;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melmebex.pandaking.R;

public class FindFriendActivity$$ViewBinder<T extends FindFriendActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_edit_txt, "field 'searchEditTxt'");
    target.searchEditTxt = finder.castView(view, R.id.search_edit_txt, "field 'searchEditTxt'");
    view = finder.findRequiredView(source, R.id.nearby_layout, "field 'nearbyLayout' and method 'onClick'");
    target.nearbyLayout = finder.castView(view, R.id.nearby_layout, "field 'nearbyLayout'");
    // The debouncing listener drops clicks that come too close together, so a quick double tap
    // opens the nearby screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.searchEditTxt = null;
    target.nearbyLayout = null;
  }
}
