package com.melmebex.pandaking;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MainActivity$$ViewBinder<T extends com.melmebex.pandaking.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.radio_btn1, "field 'radioBtn1'");
    target.radioBtn1 = finder.castView(view, R.id.radio_btn1, "field 'radioBtn1'");
    view = finder.findRequiredView(source, R.id.radio_btn2, "field 'radioBtn2'");
    target.radioBtn2 = finder.castView(view, R.id.radio_btn2, "field 'radioBtn2'");
    view = finder.findRequiredView(source, R.id.radio_btn3, "field 'radioBtn3'");
    target.radioBtn3 = finder.castView(view, R.id.radio_btn3, "field 'radioBtn3'");
    view = finder.findRequiredView(source, R.id.radio_btn4, "field 'radioBtn4'");
    target.radioBtn4 = finder.castView(view, R.id.radio_btn4, "field 'radioBtn4'");
    view = finder.findRequiredView(source, R.id.un_read_count_text, "field 'unReadCountText'");
    target.unReadCountText = finder.castView(view, R.id.un_read_count_text, "field 'unReadCountText'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radio_group, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txt_lvl, "field 'txtLvl'");
    target.txtLvl = finder.castView(view, R.id.txt_lvl, "field 'txtLvl'");
    view = finder.findRequiredView(source, R.id.txt_gold_count, "field 'txtGoldCount'");
    target.txtGoldCount = finder.castView(view, R.id.txt_gold_count, "field 'txtGoldCount'");
    view = finder.findRequiredView(source, R.id.txt_bamboo_count, "field 'txtBambooCount'");
    target.txtBambooCount = finder.castView(view, R.id.txt_bamboo_count, "field 'txtBambooCount'");
    // txt_reacher is both a bound field and a click target, so it gets a field and a listener.
    view = finder.findRequiredView(source, R.id.txt_reacher, "field 'txtReacher' and method 'onClick'");
    target.txtReacher = finder.castView(view, R.id.txt_reacher, "field 'txtReacher'");
    // DebouncingOnClickListener shares one enabled flag across all such listeners. After a click,
    // further clicks on any of them are dropped until the main thread re-enables the flag.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.txt_lvlb, "field 'txtLvlb'");
    target.txtLvlb = finder.castView(view, R.id.txt_lvlb, "field 'txtLvlb'");
    view = finder.findRequiredView(source, R.id.progress_lvl, "field 'progressLvl'");
    target.progressLvl = finder.castView(view, R.id.progress_lvl, "field 'progressLvl'");
    view = finder.findRequiredView(source, R.id.txt_lvl_jy, "field 'txtLvlJy'");
    target.txtLvlJy = finder.castView(view, R.id.txt_lvl_jy, "field 'txtLvlJy'");
    view = finder.findRequiredView(source, R.id.listvew_menu, "field 'listvewMenu'");
    target.listvewMenu = finder.castView(view, R.id.listvew_menu, "field 'listvewMenu'");
    view = finder.findRequiredView(source, R.id.rg_game, "field 'rgGame'");
    target.rgGame = finder.castView(view, R.id.rg_game, "field 'rgGame'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.layout_menu, "field 'layoutMenu'");
    // layoutMenu is declared as a plain View, so no cast is needed.
    target.layoutMenu = view;
    view = finder.findRequiredView(source, R.id.iv_summon_avatar, "field 'ivSummonAvatar'");
    target.ivSummonAvatar = finder.castView(view, R.id.iv_summon_avatar, "field 'ivSummonAvatar'");
    view = finder.findRequiredView(source, R.id.heroname, "field 'heroname'");
    target.heroname = finder.castView(view, R.id.heroname, "field 'heroname'");
    view = finder.findRequiredView(source, R.id.area_txt, "field 'areaTxt'");
    target.areaTxt = finder.castView(view, R.id.area_txt, "field 'areaTxt'");
    view = finder.findRequiredView(source, R.id.win_rate_txt, "field 'winRateTxt'");
    target.winRateTxt = finder.castView(view, R.id.win_rate_txt, "field 'winRateTxt'");
    view = finder.findRequiredView(source, R.id.kda, "field 'kda'");
    target.kda = finder.castView(view, R.id.kda, "field 'kda'");
    view = finder.findRequiredView(source, R.id.rank_txt, "field 'rankTxt'");
    target.rankTxt = finder.castView(view, R.id.rank_txt, "field 'rankTxt'");
    view = finder.findRequiredView(source, R.id.total_times_txt, "field 'totalTimesTxt'");
    target.totalTimesTxt = finder.castView(view, R.id.total_times_txt, "field 'totalTimesTxt'");
    view = finder.findRequiredView(source, R.id.layout_heroinfo, "field 'layoutHeroinfo' and method 'onClick'");
    target.layoutHeroinfo = finder.castView(view, R.id.layout_heroinfo, "field 'layoutHeroinfo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.txt_menu_title, "field 'txtMenuTitle'");
    target.txtMenuTitle = finder.castView(view, R.id.txt_menu_title, "field 'txtMenuTitle'");
    view = finder.findRequiredView(source, R.id.layout_bind, "field 'layoutBind' and method 'onClick'");
    target.layoutBind = finder.castView(view, R.id.layout_bind, "field 'layoutBind'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_bind_heroinfo, "field 'layoutBHeroinfo'");
    target.layoutBHeroinfo = finder.castView(view, R.id.layout_bind_heroinfo, "field 'layoutBHeroinfo'");
    // layout_userinfo and layout_gold have no field, only a click listener, but must still exist
    // in the layout.
    view = finder.findRequiredView(source, R.id.layout_userinfo, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_gold, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears only the fields; the click listeners stay on the views. MainActivity re-finds some
   * views by id when these fields are null.
   */
  @Override
  public void unbind(T target) {
    target.container = null;
    target.radioBtn1 = null;
    target.radioBtn2 = null;
    target.radioBtn3 = null;
    target.radioBtn4 = null;
    target.unReadCountText = null;
    target.radioGroup = null;
    target.ivAvatar = null;
    target.txtName = null;
    target.txtLvl = null;
    target.txtGoldCount = null;
    target.txtBambooCount = null;
    target.txtReacher = null;
    target.txtLvlb = null;
    target.progressLvl = null;
    target.txtLvlJy = null;
    target.listvewMenu = null;
    target.rgGame = null;
    target.drawerLayout = null;
    target.layoutMenu = null;
    target.ivSummonAvatar = null;
    target.heroname = null;
    target.areaTxt = null;
    target.winRateTxt = null;
    target.kda = null;
    target.rankTxt = null;
    target.totalTimesTxt = null;
    target.layoutHeroinfo = null;
    target.txtMenuTitle = null;
    target.layoutBind = null;
    target.layoutBHeroinfo = null;
  }
}
