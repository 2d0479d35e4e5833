/*
 * Binds the slide popup's annotated fields to views found by id in source, and clears them again
 * in unbind. Each lookup must succeed, or binding fails with the quoted field name in its message.
 */
package com.melmebex.pandaking.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class GuessSlidePop$$ViewBinder<T extends GuessSlidePop> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bg_image, "field 'bgImage'");
    target.bgImage = finder.castView(view, R.id.bg_image, "field 'bgImage'");
    view = finder.findRequiredView(source, R.id.game_guess_layout, "field 'gameGuessLayout'");
    target.gameGuessLayout = finder.castView(view, R.id.game_guess_layout, "field 'gameGuessLayout'");
    view = finder.findRequiredView(source, R.id.hero_guess_layout, "field 'heroGuessLayout'");
    target.heroGuessLayout = finder.castView(view, R.id.hero_guess_layout, "field 'heroGuessLayout'");
    view = finder.findRequiredView(source, R.id.top_layout, "field 'topLayout'");
    // topLayout is declared as a plain View, so the found view is stored as is, without going
    // through castView.
    target.topLayout = view;
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
    target.bottomLayout = finder.castView(view, R.id.bottom_layout, "field 'bottomLayout'");
    view = finder.findRequiredView(source, R.id.game_guess_image, "field 'gameGuessImage'");
    target.gameGuessImage = finder.castView(view, R.id.game_guess_image, "field 'gameGuessImage'");
    view = finder.findRequiredView(source, R.id.hero_guess_image, "field 'heroGuessImage'");
    target.heroGuessImage = finder.castView(view, R.id.hero_guess_image, "field 'heroGuessImage'");
  }

  @Override
  public void unbind(T target) {
    // Clears all seven fields that bind set, dropping the popup's references to the views so the
    // layout can be released.
    target.bgImage = null;
    target.gameGuessLayout = null;
    target.heroGuessLayout = null;
    target.topLayout = null;
    target.bottomLayout = null;
    target.gameGuessImage = null;
    target.heroGuessImage = null;
  }
}
