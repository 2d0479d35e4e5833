/*
 * Connects each annotated view field of BaseHeroGuessActivity, or of a subclass, to its view in
 * the inflated layout. It also routes the clicks of seven views to the activity's single onClick
 * method. bind looks up every id with findRequiredView, casts the view to the field's declared
 * type and stores it on the target. For the seven click ids it also installs a debounced listener
 * that forwards the clicked view. unbind nulls every field that bind stored, so bind must run
 * before the fields are read.
 */
package com.melmebex.pandaking.ui.guess;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melmebex.pandaking.R;

/**
 * The type parameter lets one binder serve any subclass of the activity. Every assignment writes
 * the package-private fields declared in BaseHeroGuessActivity.
 */
public class BaseHeroGuessActivity$$ViewBinder<T extends com.melmebex.pandaking.ui.guess.BaseHeroGuessActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description of the field or method being bound. findRequiredView fails
   * with that description when the layout lacks the id, so a layout missing any of these views
   * fails here rather than later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hero_img_listview, "field 'heroImgListview'");
    target.heroImgListview = finder.castView(view, R.id.hero_img_listview, "field 'heroImgListview'");
    view = finder.findRequiredView(source, R.id.txt_hero_notice, "field 'txtHeroNotice'");
    target.txtHeroNotice = finder.castView(view, R.id.txt_hero_notice, "field 'txtHeroNotice'");
    view = finder.findRequiredView(source, R.id.top_layout, "field 'topLayout'");
    target.topLayout = finder.castView(view, R.id.top_layout, "field 'topLayout'");
    view = finder.findRequiredView(source, R.id.txt_today_join_num, "field 'txtTodayJoinNum'");
    target.txtTodayJoinNum = finder.castView(view, R.id.txt_today_join_num, "field 'txtTodayJoinNum'");
    view = finder.findRequiredView(source, R.id.txt_today_gold_num, "field 'txtTodayGoldNum'");
    target.txtTodayGoldNum = finder.castView(view, R.id.txt_today_gold_num, "field 'txtTodayGoldNum'");
    view = finder.findRequiredView(source, R.id.join_layout, "field 'joinLayout'");
    target.joinLayout = finder.castView(view, R.id.join_layout, "field 'joinLayout'");
    // line1 is declared as a plain View, so the found view is stored without a cast. The same
    // applies to layoutHeader further down.
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.gold_count_txt, "field 'goldCountTxt'");
    target.goldCountTxt = finder.castView(view, R.id.gold_count_txt, "field 'goldCountTxt'");
    view = finder.findRequiredView(source, R.id.join_num_txt, "field 'joinNumTxt'");
    target.joinNumTxt = finder.castView(view, R.id.join_num_txt, "field 'joinNumTxt'");
    view = finder.findRequiredView(source, R.id.iv_animation, "field 'ivAnimation'");
    target.ivAnimation = finder.castView(view, R.id.iv_animation, "field 'ivAnimation'");
    view = finder.findRequiredView(source, R.id.hero_img_bg, "field 'ivTopBg'");
    target.ivTopBg = finder.castView(view, R.id.hero_img_bg, "field 'ivTopBg'");
    view = finder.findRequiredView(source, R.id.menu, "field 'menu'");
    target.menu = finder.castView(view, R.id.menu, "field 'menu'");
    view = finder.findRequiredView(source, R.id.layout_notice, "field 'layoutNotice'");
    target.layoutNotice = finder.castView(view, R.id.layout_notice, "field 'layoutNotice'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    // The description names both the field and the method because this id is bound twice: once to
    // rlayoutTitle1 and once to the click handler. The later cases that do the same follow this
    // pattern.
    view = finder.findRequiredView(source, R.id.rlayout_title1, "field 'rlayoutTitle1' and method 'onClick'");
    target.rlayoutTitle1 = finder.castView(view, R.id.rlayout_title1, "field 'rlayoutTitle1'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, then calls doClick. doClick passes the clicked view on, so the activity's onClick
    // can switch on the view's id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rlayout_title2, "field 'rlayoutTitle2' and method 'onClick'");
    target.rlayoutTitle2 = finder.castView(view, R.id.rlayout_title2, "field 'rlayoutTitle2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_header, "field 'rlHeader'");
    target.rlHeader = finder.castView(view, R.id.rl_header, "field 'rlHeader'");
    view = finder.findRequiredView(source, R.id.rlayout_title3, "field 'rlayoutTitle3' and method 'onClick'");
    target.rlayoutTitle3 = finder.castView(view, R.id.rlayout_title3, "field 'rlayoutTitle3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rlayout_title4, "field 'rlayoutTitle4' and method 'onClick'");
    target.rlayoutTitle4 = finder.castView(view, R.id.rlayout_title4, "field 'rlayoutTitle4'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = finder.castView(view, R.id.submit_btn, "field 'submitBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_header, "field 'layoutHeader'");
    target.layoutHeader = view;
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // iv_back and iv_gz have no field in the activity. Only their click listeners are installed,
    // and unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_gz, "method 'onClick'");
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
   * Clears the 24 fields that bind assigned, one for each field lookup above, so the target holds
   * no view references afterwards. The listeners that bind installed on the views are not touched
   * here.
   */
  @Override public void unbind(T target) {
    target.heroImgListview = null;
    target.txtHeroNotice = null;
    target.topLayout = null;
    target.txtTodayJoinNum = null;
    target.txtTodayGoldNum = null;
    target.joinLayout = null;
    target.line1 = null;
    target.goldCountTxt = null;
    target.joinNumTxt = null;
    target.ivAnimation = null;
    target.ivTopBg = null;
    target.menu = null;
    target.layoutNotice = null;
    target.viewpager = null;
    target.rlayoutTitle1 = null;
    target.rlayoutTitle2 = null;
    target.rlHeader = null;
    target.rlayoutTitle3 = null;
    target.rlayoutTitle4 = null;
    target.submitBtn = null;
    target.layoutHeader = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.tvTitle = null;
  }
}
