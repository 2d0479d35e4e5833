/*
 * Connects YueZhanCreateActivity to its layout for ButterKnife. bind looks up each required view
 * by id in source through the finder, casts it into the matching field of target, and attaches
 * click listeners. unbind drops those field references again. The hero row and the create button
 * both send clicks through a DebouncingOnClickListener to the same target.onClick, which tells
 * them apart by view id.
 */
package com.melmebex.pandaking.ui.yuezhan;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.widget.CustomSeekbar;

public class YueZhanCreateActivity$$ViewBinder<T extends com.melmebex.pandaking.ui.yuezhan.YueZhanCreateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field or method that needs the view, so a missing id fails
    // with a message that points at it.
    view = finder.findRequiredView(source, R.id.seekbar_gold, "field 'seekbarGold'");
    target.seekbarGold = finder.castView(view, R.id.seekbar_gold, "field 'seekbarGold'");
    view = finder.findRequiredView(source, R.id.seekbar_time, "field 'seekbarTime'");
    target.seekbarTime = finder.castView(view, R.id.seekbar_time, "field 'seekbarTime'");
    view = finder.findRequiredView(source, R.id.txt_hero_name, "field 'txtHeroName'");
    target.txtHeroName = finder.castView(view, R.id.txt_hero_name, "field 'txtHeroName'");
    // This view serves both as a field and as a click source, so it is stored on target and also
    // gets a listener.
    view = finder.findRequiredView(source, R.id.rl_select_hero, "field 'rlSelectHero' and method 'onClick'");
    target.rlSelectHero = finder.castView(view, R.id.rl_select_hero, "field 'rlSelectHero'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rg_gametype, "field 'rgGametype'");
    target.rgGametype = finder.castView(view, R.id.rg_gametype, "field 'rgGametype'");
    view = finder.findRequiredView(source, R.id.rg_password, "field 'rgPassword'");
    target.rgPassword = finder.castView(view, R.id.rg_password, "field 'rgPassword'");
    // btn_create has only a click handler and no field, so the view is looked up but never stored
    // on target.
    view = finder.findRequiredView(source, R.id.btn_create, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears only the six view fields. The click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.seekbarGold = null;
    target.seekbarTime = null;
    target.txtHeroName = null;
    target.rlSelectHero = null;
    target.rgGametype = null;
    target.rgPassword = null;
  }
}
