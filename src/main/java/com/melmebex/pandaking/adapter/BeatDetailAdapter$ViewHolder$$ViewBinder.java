/*
 * Fills every view field of a BeatDetailAdapter.ViewHolder from the row view passed as source, and
 * lets unbind clear them again. For each of the 29 fields, bind looks up a view by resource id and
 * casts it to the field's declared type. unbind sets the same 29 fields to null. The quoted field
 * description goes with each lookup and cast so that a failure can name the field that could not
 * be filled. bind has to run before the holder's fields are read, and after unbind they stay null
 * until bind runs again.
 */
package com.melmebex.pandaking.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.widget.CycleImageView;

/**
 * The type parameter lets this binder serve ViewHolder or any subclass of it, and T is the holder
 * whose fields are written.
 */
public class BeatDetailAdapter$ViewHolder$$ViewBinder<T extends BeatDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated row view and finder resolves ids inside it. One local view variable is
   * reused for every lookup because each result is stored in the target field straight after its
   * cast.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the row, so
    // every id below must exist in the inflated layout or binding stops at that line.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
    // castView converts the found view to the field's own type, ImageView here, and a view of
    // another class fails with the field named in the message.
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view = finder.findRequiredView(source, R.id.iv_hero, "field 'ivHero'");
    target.ivHero = finder.castView(view, R.id.iv_hero, "field 'ivHero'");
    view = finder.findRequiredView(source, R.id.txt_summon_name, "field 'txtSummonName'");
    target.txtSummonName = finder.castView(view, R.id.txt_summon_name, "field 'txtSummonName'");
    view = finder.findRequiredView(source, R.id.iv_summon_level, "field 'ivSummonLevel'");
    target.ivSummonLevel = finder.castView(view, R.id.iv_summon_level, "field 'ivSummonLevel'");
    view = finder.findRequiredView(source, R.id.tv_summon_level, "field 'tvSummonLevel'");
    target.tvSummonLevel = finder.castView(view, R.id.tv_summon_level, "field 'tvSummonLevel'");
    view = finder.findRequiredView(source, R.id.tv_kill_death, "field 'tvKillDeath'");
    target.tvKillDeath = finder.castView(view, R.id.tv_kill_death, "field 'tvKillDeath'");
    // The seven small icons are bound in the order 1, 4, 2, 5, 3, 6, 7. Each pair of lines is
    // independent, so this order has no effect on the result.
    view = finder.findRequiredView(source, R.id.iv_small_hero1, "field 'ivSmallHero1'");
    target.ivSmallHero1 = finder.castView(view, R.id.iv_small_hero1, "field 'ivSmallHero1'");
    view = finder.findRequiredView(source, R.id.iv_small_hero4, "field 'ivSmallHero4'");
    target.ivSmallHero4 = finder.castView(view, R.id.iv_small_hero4, "field 'ivSmallHero4'");
    view = finder.findRequiredView(source, R.id.iv_small_hero2, "field 'ivSmallHero2'");
    target.ivSmallHero2 = finder.castView(view, R.id.iv_small_hero2, "field 'ivSmallHero2'");
    view = finder.findRequiredView(source, R.id.iv_small_hero5, "field 'ivSmallHero5'");
    target.ivSmallHero5 = finder.castView(view, R.id.iv_small_hero5, "field 'ivSmallHero5'");
    view = finder.findRequiredView(source, R.id.iv_small_hero3, "field 'ivSmallHero3'");
    target.ivSmallHero3 = finder.castView(view, R.id.iv_small_hero3, "field 'ivSmallHero3'");
    view = finder.findRequiredView(source, R.id.iv_small_hero6, "field 'ivSmallHero6'");
    target.ivSmallHero6 = finder.castView(view, R.id.iv_small_hero6, "field 'ivSmallHero6'");
    view = finder.findRequiredView(source, R.id.iv_small_hero7, "field 'ivSmallHero7'");
    target.ivSmallHero7 = finder.castView(view, R.id.iv_small_hero7, "field 'ivSmallHero7'");
    // ivUserAvatter is declared as CycleImageView, so the view with this id must be of that class
    // for the cast to hold.
    view = finder.findRequiredView(source, R.id.iv_user_avatter, "field 'ivUserAvatter'");
    target.ivUserAvatter = finder.castView(view, R.id.iv_user_avatter, "field 'ivUserAvatter'");
    view = finder.findRequiredView(source, R.id.iv_open, "field 'ivOpen'");
    target.ivOpen = finder.castView(view, R.id.iv_open, "field 'ivOpen'");
    view = finder.findRequiredView(source, R.id.tv_gold, "field 'tvGold'");
    target.tvGold = finder.castView(view, R.id.tv_gold, "field 'tvGold'");
    view = finder.findRequiredView(source, R.id.tv_by, "field 'tvBy'");
    target.tvBy = finder.castView(view, R.id.tv_by, "field 'tvBy'");
    view = finder.findRequiredView(source, R.id.tv_treat, "field 'tvTreat'");
    target.tvTreat = finder.castView(view, R.id.tv_treat, "field 'tvTreat'");
    view = finder.findRequiredView(source, R.id.tv_bb, "field 'tvBb'");
    target.tvBb = finder.castView(view, R.id.tv_bb, "field 'tvBb'");
    view = finder.findRequiredView(source, R.id.tv_zdls, "field 'tvZdls'");
    target.tvZdls = finder.castView(view, R.id.tv_zdls, "field 'tvZdls'");
    view = finder.findRequiredView(source, R.id.tv_scsh, "field 'tvScsh'");
    target.tvScsh = finder.castView(view, R.id.tv_scsh, "field 'tvScsh'");
    view = finder.findRequiredView(source, R.id.tv_tuita, "field 'tvTuita'");
    target.tvTuita = finder.castView(view, R.id.tv_tuita, "field 'tvTuita'");
    view = finder.findRequiredView(source, R.id.tv_zdds, "field 'tvZdds'");
    target.tvZdds = finder.castView(view, R.id.tv_zdds, "field 'tvZdds'");
    view = finder.findRequiredView(source, R.id.tv_cssh, "field 'tvCssh'");
    target.tvCssh = finder.castView(view, R.id.tv_cssh, "field 'tvCssh'");
    view = finder.findRequiredView(source, R.id.tv_total_sh, "field 'tvTotalSh'");
    target.tvTotalSh = finder.castView(view, R.id.tv_total_sh, "field 'tvTotalSh'");
    view = finder.findRequiredView(source, R.id.tv_total_wlsh, "field 'tvTotalWlsh'");
    target.tvTotalWlsh = finder.castView(view, R.id.tv_total_wlsh, "field 'tvTotalWlsh'");
    view = finder.findRequiredView(source, R.id.tv_total_mfsh, "field 'tvTotalMfsh'");
    target.tvTotalMfsh = finder.castView(view, R.id.tv_total_mfsh, "field 'tvTotalMfsh'");
    view = finder.findRequiredView(source, R.id.tv_kda, "field 'tvKda'");
    target.tvKda = finder.castView(view, R.id.tv_kda, "field 'tvKda'");
    // layoutDetail is the block that the adapter shows or removes per row according to the row's
    // open flag.
    view = finder.findRequiredView(source, R.id.layout_detail, "field 'layoutDetail'");
    target.layoutDetail = finder.castView(view, R.id.layout_detail, "field 'layoutDetail'");
  }

  /**
   * Drops every view reference held by the holder. After this call all fields are null, and any
   * code that reads them must bind first.
   */
  @Override public void unbind(T target) {
    target.ivClose = null;
    target.ivHero = null;
    target.txtSummonName = null;
    target.ivSummonLevel = null;
    target.tvSummonLevel = null;
    target.tvKillDeath = null;
    target.ivSmallHero1 = null;
    target.ivSmallHero4 = null;
    target.ivSmallHero2 = null;
    target.ivSmallHero5 = null;
    target.ivSmallHero3 = null;
    target.ivSmallHero6 = null;
    target.ivSmallHero7 = null;
    target.ivUserAvatter = null;
    target.ivOpen = null;
    target.tvGold = null;
    target.tvBy = null;
    target.tvTreat = null;
    target.tvBb = null;
    target.tvZdls = null;
    target.tvScsh = null;
    target.tvTuita = null;
    target.tvZdds = null;
    target.tvCssh = null;
    target.tvTotalSh = null;
    target.tvTotalWlsh = null;
    target.tvTotalMfsh = null;
    target.tvKda = null;
    target.layoutDetail = null;
  }
}
