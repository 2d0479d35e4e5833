/*
 * Wires a HeroWinnerAdapter.ViewHolder to the views of one row. bind looks up each of five ids in
 * the source, casts the view to its field's type and stores it, and unbind sets the same five
 * fields back to null.
 */
package com.melmebex.pandaking.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.widget.CycleImageView;

public class HeroWinnerAdapter$ViewHolder$$ViewBinder<T extends HeroWinnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a row layout without one of these ids fails here instead of
    // leaving a null field. The quoted field name goes into that failure's message.
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.id_txt, "field 'idTxt'");
    target.idTxt = finder.castView(view, R.id.id_txt, "field 'idTxt'");
    view = finder.findRequiredView(source, R.id.state_txt, "field 'stateTxt'");
    target.stateTxt = finder.castView(view, R.id.state_txt, "field 'stateTxt'");
    view = finder.findRequiredView(source, R.id.icon_image, "field 'iconImage'");
    target.iconImage = finder.castView(view, R.id.icon_image, "field 'iconImage'");
    view = finder.findRequiredView(source, R.id.item_hero_winner_layout, "field 'itemHeroWinnerLayout'");
    target.itemHeroWinnerLayout = finder.castView(view, R.id.item_hero_winner_layout, "field 'itemHeroWinnerLayout'");
  }

  /**
   * Nulling the fields drops the holder's references to the row's views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.titleLayout = null;
    target.idTxt = null;
    target.stateTxt = null;
    target.iconImage = null;
    target.itemHeroWinnerLayout = null;
  }
}
