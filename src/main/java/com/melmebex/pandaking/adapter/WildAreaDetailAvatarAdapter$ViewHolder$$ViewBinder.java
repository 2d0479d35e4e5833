/*
 * Finds the avatar_image view in a row, throwing through findRequiredView if it is absent, and
 * stores it cast to CycleImageView in the holder; unbind sets that field back to null.
 */
package com.melmebex.pandaking.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.widget.CycleImageView;

public class WildAreaDetailAvatarAdapter$ViewHolder$$ViewBinder<T extends WildAreaDetailAvatarAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar_image, "field 'avatarImage'");
    target.avatarImage = finder.castView(view, R.id.avatar_image, "field 'avatarImage'");
  }

  @Override public void unbind(T target) {
    target.avatarImage = null;
  }
}
