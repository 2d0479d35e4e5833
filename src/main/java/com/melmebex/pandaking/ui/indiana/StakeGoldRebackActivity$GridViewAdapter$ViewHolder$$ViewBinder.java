/*
 * Binds the single text view of a grid cell into its view holder's txt field, and unbind sets it
 * back to null; the holder's constructor triggers this through ButterKnife.bind.
 */
package com.melmebex.pandaking.ui.indiana;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class StakeGoldRebackActivity$GridViewAdapter$ViewHolder$$ViewBinder<T extends StakeGoldRebackActivity.GridViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T>{
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt, "field 'txt'");
    target.txt = finder.castView(view, R.id.txt, "field 'txt'");
  }

  @Override public void unbind(T target) {
    target.txt = null;
  }
}
