/*
 * Binds the entertainment fragment's eight view fields to views found by resource id, and sends
 * clicks on four of them to the fragment's onClick. bind finds each required view, casts it to the
 * field's type and stores it on the target. unbind sets the same eight fields back to null, so the
 * fragment keeps no view references after its view is gone.
 */
package com.melmebex.pandaking.ui.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melmebex.pandaking.R;

public class EntertainmentFragment$$ViewBinder<T extends EntertainmentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method that need this id, so an error about a
    // missing or wrongly typed view says which binding failed.
    view = finder.findRequiredView(source, R.id.avatar_image, "field 'avatarImage' and method 'onClick'");
    target.avatarImage = finder.castView(view, R.id.avatar_image, "field 'avatarImage'");
    // Each listener forwards to the same target.onClick, and the debouncing base class drops quick
    // repeat clicks on these views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gold_tv, "field 'goldTv' and method 'onClick'");
    target.goldTv = finder.castView(view, R.id.gold_tv, "field 'goldTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rank_tv, "field 'rankTv' and method 'onClick'");
    target.rankTv = finder.castView(view, R.id.rank_tv, "field 'rankTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // noticeTxt, gameLv, gameGuessLayout and gameGv get fields only; the fragment sets the item
    // click listeners for the list and grid itself.
    view = finder.findRequiredView(source, R.id.notice_txt, "field 'noticeTxt'");
    target.noticeTxt = finder.castView(view, R.id.notice_txt, "field 'noticeTxt'");
    view = finder.findRequiredView(source, R.id.game_lv, "field 'gameLv'");
    target.gameLv = finder.castView(view, R.id.game_lv, "field 'gameLv'");
    view = finder.findRequiredView(source, R.id.more_tv, "field 'moreTv' and method 'onClick'");
    target.moreTv = finder.castView(view, R.id.more_tv, "field 'moreTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.game_guess_layout, "field 'gameGuessLayout'");
    target.gameGuessLayout = finder.castView(view, R.id.game_guess_layout, "field 'gameGuessLayout'");
    view = finder.findRequiredView(source, R.id.game_gv, "field 'gameGv'");
    target.gameGv = finder.castView(view, R.id.game_gv, "field 'gameGv'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind assigned.
    target.avatarImage = null;
    target.goldTv = null;
    target.rankTv = null;
    target.noticeTxt = null;
    target.gameLv = null;
    target.moreTv = null;
    target.gameGuessLayout = null;
    target.gameGv = null;
  }
}
