/*
 * Connects the five views of a praised-user row to WildPraisedAdapter.ViewHolder, and clears them
 * again. bind finds each id under the source view and casts it into the typed field, naming the
 * field for errors. unbind nulls the same five fields.
 */
package com.melmebex.pandaking.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.widget.CycleImageView;

public class WildPraisedAdapter$ViewHolder$$ViewBinder<T extends WildPraisedAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Called from the ViewHolder constructor with the freshly inflated item_wild_praised row as
   * source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.avatar_image, "field 'avatarImage'");
    target.avatarImage = finder.castView(view, R.id.avatar_image, "field 'avatarImage'");
    view = (View) finder.findRequiredView(source, R.id.nickname_tv, "field 'nicknameTv'");
    target.nicknameTv = finder.castView(view, R.id.nickname_tv, "field 'nicknameTv'");
    view = (View) finder.findRequiredView(source, R.id.age_tv, "field 'ageTv'");
    target.ageTv = finder.castView(view, R.id.age_tv, "field 'ageTv'");
    view = (View) finder.findRequiredView(source, R.id.level_tv, "field 'levelTv'");
    target.levelTv = finder.castView(view, R.id.level_tv, "field 'levelTv'");
    view = (View) finder.findRequiredView(source, R.id.more_image, "field 'moreImage'");
    target.moreImage = finder.castView(view, R.id.more_image, "field 'moreImage'");
  }

  /**
   * Clears the same five fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.avatarImage = null;
    target.nicknameTv = null;
    target.ageTv = null;
    target.levelTv = null;
    target.moreImage = null;
  }
}
