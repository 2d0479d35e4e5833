/*
 * Fills the fields of one HeroHistoryActivity.ViewHolder from an inflated card view. bind runs
 * through ButterKnife.bind(this, view) in the ViewHolder constructor, with source being the card's
 * root view. A card holds one HeroHistoryView plus three numbered rows, and each row has an icon,
 * a state label, a count text and the layout that wraps them. Every id is required, so the item
 * layout must contain all thirteen views, including the third row on cards that show only two
 * options. unbind nulls each field again.
 */
package com.melmebex.pandaking.ui.guess;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.widget.HeroHistoryView;

public class HeroHistoryActivity$ViewHolder$$ViewBinder<T extends HeroHistoryActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView checks the found view against the field's type, so a layout element of the wrong
    // class fails here, naming the field, rather than at first use.
    view = finder.findRequiredView(source, R.id.hero_history_view, "field 'heroHistoryView'");
    target.heroHistoryView = finder.castView(view, R.id.hero_history_view, "field 'heroHistoryView'");
    view = finder.findRequiredView(source, R.id.icon1, "field 'icon1'");
    target.icon1 = finder.castView(view, R.id.icon1, "field 'icon1'");
    view = finder.findRequiredView(source, R.id.state_txt1, "field 'stateTxt1'");
    target.stateTxt1 = finder.castView(view, R.id.state_txt1, "field 'stateTxt1'");
    view = finder.findRequiredView(source, R.id.progress_txt1, "field 'progressTxt1'");
    target.progressTxt1 = finder.castView(view, R.id.progress_txt1, "field 'progressTxt1'");
    // The progressN_layout fields are later made visible by getTopSelect's responses when an item
    // for that row arrives. Their starting visibility comes from the layout.
    view = finder.findRequiredView(source, R.id.progress1_layout, "field 'progress1Layout'");
    target.progress1Layout = finder.castView(view, R.id.progress1_layout, "field 'progress1Layout'");
    view = finder.findRequiredView(source, R.id.icon2, "field 'icon2'");
    target.icon2 = finder.castView(view, R.id.icon2, "field 'icon2'");
    view = finder.findRequiredView(source, R.id.state_txt2, "field 'stateTxt2'");
    target.stateTxt2 = finder.castView(view, R.id.state_txt2, "field 'stateTxt2'");
    view = finder.findRequiredView(source, R.id.progress_txt2, "field 'progressTxt2'");
    target.progressTxt2 = finder.castView(view, R.id.progress_txt2, "field 'progressTxt2'");
    view = finder.findRequiredView(source, R.id.progress2_layout, "field 'progress2Layout'");
    target.progress2Layout = finder.castView(view, R.id.progress2_layout, "field 'progress2Layout'");
    view = finder.findRequiredView(source, R.id.icon3, "field 'icon3'");
    target.icon3 = finder.castView(view, R.id.icon3, "field 'icon3'");
    view = finder.findRequiredView(source, R.id.state_txt3, "field 'stateTxt3'");
    target.stateTxt3 = finder.castView(view, R.id.state_txt3, "field 'stateTxt3'");
    view = finder.findRequiredView(source, R.id.progress_txt3, "field 'progressTxt3'");
    target.progressTxt3 = finder.castView(view, R.id.progress_txt3, "field 'progressTxt3'");
    view = finder.findRequiredView(source, R.id.progress3_layout, "field 'progress3Layout'");
    target.progress3Layout = finder.castView(view, R.id.progress3_layout, "field 'progress3Layout'");
  }

  /**
   * After unbind, any access through this holder meets null fields. The activity's statistic
   * callbacks reach these fields through the card views' tags, so a holder must stay bound while a
   * response can still arrive.
   */
  @Override public void unbind(T target) {
    target.heroHistoryView = null;
    target.icon1 = null;
    target.stateTxt1 = null;
    target.progressTxt1 = null;
    target.progress1Layout = null;
    target.icon2 = null;
    target.stateTxt2 = null;
    target.progressTxt2 = null;
    target.progress2Layout = null;
    target.icon3 = null;
    target.stateTxt3 = null;
    target.progressTxt3 = null;
    target.progress3Layout = null;
  }
}
