/*
 * Wires JueDiSearchActivity's fields and clicks to its layout. bind looks up each required view by
 * id and casts etName, btnCommit, txtMyzj and listview into the target's fields. It routes clicks
 * on btn_commit, txt_myzj and layout_clear to the one target.onClick, which switches on the view
 * id. unbind nulls the four fields but leaves the click listeners on the views.
 */
package com.melmebex.pandaking.ui.yuezhan;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.widget.ExpandListView;

public class JueDiSearchActivity$$ViewBinder<T extends JueDiSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    // The debouncing listener ignores further clicks until the first one has been handled on the
    // main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_myzj, "field 'txtMyzj' and method 'onClick'");
    target.txtMyzj = finder.castView(view, R.id.txt_myzj, "field 'txtMyzj'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    // layout_clear only gets a click listener; the activity keeps no field for it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.layout_clear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.etName = null;
    target.btnCommit = null;
    target.txtMyzj = null;
    target.listview = null;
  }
}
