/*
 * Binds each widget field of a HeroInvestAdapter row holder to its view in the inflated row
 * layout, and clears those fields again. bind looks up every view by resource id through the
 * finder and casts it to the field's declared type. unbind nulls the same nine fields, so the two
 * methods must list the same fields.
 */
package com.melmebex.pandaking.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.widget.CycleImageView;

public class HeroInvestAdapter$ViewHolder$$ViewBinder<T extends HeroInvestAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs when ButterKnife.bind is called in the holder's constructor. findRequiredView fails with
   * an error naming the quoted field when an id is absent from the row layout, and castView checks
   * the view against the field's type, so layout ids and field types must stay in step.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch variable is reused for each lookup before the view is cast to the field's
    // own type.
    View view;
    view = (View) finder.findRequiredView(source, R.id.begin_datetime_txt, "field 'beginDatetimeTxt'");
    target.beginDatetimeTxt = (TextView) finder.castView(view, R.id.begin_datetime_txt, "field 'beginDatetimeTxt'");
    view = (View) finder.findRequiredView(source, R.id.assist_count_txt, "field 'assistCountTxt'");
    target.assistCountTxt = (TextView) finder.castView(view, R.id.assist_count_txt, "field 'assistCountTxt'");
    view = (View) finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = (LinearLayout) finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = (View) finder.findRequiredView(source, R.id.icon_image, "field 'iconImage'");
    target.iconImage = (CycleImageView) finder.castView(view, R.id.icon_image, "field 'iconImage'");
    view = (View) finder.findRequiredView(source, R.id.nickname_txt, "field 'nicknameTxt'");
    target.nicknameTxt = (TextView) finder.castView(view, R.id.nickname_txt, "field 'nicknameTxt'");
    view = (View) finder.findRequiredView(source, R.id.condition_txt, "field 'conditionTxt'");
    target.conditionTxt = (TextView) finder.castView(view, R.id.condition_txt, "field 'conditionTxt'");
    view = (View) finder.findRequiredView(source, R.id.gold_count_txt, "field 'goldCountTxt'");
    target.goldCountTxt = (TextView) finder.castView(view, R.id.gold_count_txt, "field 'goldCountTxt'");
    view = (View) finder.findRequiredView(source, R.id.datetime_txt, "field 'datetimeTxt'");
    target.datetimeTxt = (TextView) finder.castView(view, R.id.datetime_txt, "field 'datetimeTxt'");
    // The whole-row container, which HeroInvestAdapter recolours on alternate rows.
    view = (View) finder.findRequiredView(source, R.id.item_hero_invest_layout, "field 'itemHeroInvestLayout'");
    target.itemHeroInvestLayout = (LinearLayout) finder.castView(view, R.id.item_hero_invest_layout, "field 'itemHeroInvestLayout'");
  }

  /**
   * Sets every field bound above back to null, dropping the holder's references to the row's
   * views; a field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.beginDatetimeTxt = null;
    target.assistCountTxt = null;
    target.titleLayout = null;
    target.iconImage = null;
    target.nicknameTxt = null;
    target.conditionTxt = null;
    target.goldCountTxt = null;
    target.datetimeTxt = null;
    target.itemHeroInvestLayout = null;
  }
}
