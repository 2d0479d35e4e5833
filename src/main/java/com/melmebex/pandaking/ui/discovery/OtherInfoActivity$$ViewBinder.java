/*
 * Wires the views of OtherInfoActivity's layout into the activity's fields and routes their clicks
 * to its single onClick method. bind looks up each id in the source through the Finder, casts it
 * to the field's type and stores it on the target. For eight views it also sets a listener that
 * forwards to onClick, and unbind later clears the fields. Every lookup is required, so bind must
 * run after the layout has been set, and the fields stay null until it does.
 */
package com.melmebex.pandaking.ui.discovery;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.widget.BasicItem;
import com.melmebex.pandaking.widget.CycleImageView;

/**
 * T is bounded by OtherInfoActivity so the binder can write that activity's package-private fields
 * and call its onClick directly.
 */
public class OtherInfoActivity$$ViewBinder<T extends com.melmebex.pandaking.ui.discovery.OtherInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view variable is reused for every lookup; each step overwrites it, so a listener is
   * always attached to the view just found. The description strings name the field or method, and
   * they are used in the error raised when a view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null, so a layout without avatar_image stops
    // binding here and leaves every later field unset.
    view = finder.findRequiredView(source, R.id.avatar_image, "field 'avatarImage'");
    target.avatarImage = (ImageView) finder.castView(view, R.id.avatar_image, "field 'avatarImage'");
    view = finder.findRequiredView(source, R.id.back_image, "field 'backImage' and method 'onClick'");
    target.backImage = (ImageView) finder.castView(view, R.id.back_image, "field 'backImage'");
    // The debouncing listener drops a repeat click that arrives before it re-enables on the next
    // main-thread post. It then hands the view to onClick, which picks the action by the view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nickname, "field 'nickname'");
    target.nickname = (TextView) finder.castView(view, R.id.nickname, "field 'nickname'");
    view = finder.findRequiredView(source, R.id.like_image, "field 'likeImage' and method 'onClick'");
    target.likeImage = (ImageView) finder.castView(view, R.id.like_image, "field 'likeImage'");
    // Same forwarding as the back image; onClick's like branch then chooses follow or unfollow
    // from the loaded model.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = (LinearLayout) finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.gold_count_txt, "field 'goldCountTxt'");
    target.goldCountTxt = (TextView) finder.castView(view, R.id.gold_count_txt, "field 'goldCountTxt'");
    view = finder.findRequiredView(source, R.id.portrait_image, "field 'portraitImage'");
    // portrait_image must be a CycleImageView in the layout; castView fails with this description
    // otherwise.
    target.portraitImage = (CycleImageView) finder.castView(view, R.id.portrait_image, "field 'portraitImage'");
    view = finder.findRequiredView(source, R.id.bamboo_count_txt, "field 'bambooCountTxt'");
    target.bambooCountTxt = (TextView) finder.castView(view, R.id.bamboo_count_txt, "field 'bambooCountTxt'");
    view = finder.findRequiredView(source, R.id.layout_info, "field 'layoutInfo'");
    target.layoutInfo = (LinearLayout) finder.castView(view, R.id.layout_info, "field 'layoutInfo'");
    view = finder.findRequiredView(source, R.id.winner_id_txt, "field 'winnerIdTxt'");
    target.winnerIdTxt = (TextView) finder.castView(view, R.id.winner_id_txt, "field 'winnerIdTxt'");
    view = finder.findRequiredView(source, R.id.follow_txt, "field 'followTxt'");
    target.followTxt = (TextView) finder.castView(view, R.id.follow_txt, "field 'followTxt'");
    view = finder.findRequiredView(source, R.id.gender_icon_image, "field 'genderIconImage'");
    target.genderIconImage = (ImageView) finder.castView(view, R.id.gender_icon_image, "field 'genderIconImage'");
    view = finder.findRequiredView(source, R.id.age_txt, "field 'ageTxt'");
    target.ageTxt = (TextView) finder.castView(view, R.id.age_txt, "field 'ageTxt'");
    view = finder.findRequiredView(source, R.id.gender_llayout, "field 'genderLlayout'");
    target.genderLlayout = (LinearLayout) finder.castView(view, R.id.gender_llayout, "field 'genderLlayout'");
    view = finder.findRequiredView(source, R.id.header_layout, "field 'headerLayout'");
    target.headerLayout = (RelativeLayout) finder.castView(view, R.id.header_layout, "field 'headerLayout'");
    view = finder.findRequiredView(source, R.id.signature_txt, "field 'signatureTxt'");
    target.signatureTxt = (TextView) finder.castView(view, R.id.signature_txt, "field 'signatureTxt'");
    view = finder.findRequiredView(source, R.id.basic_item_qq, "field 'basicItemQq'");
    target.basicItemQq = (BasicItem) finder.castView(view, R.id.basic_item_qq, "field 'basicItemQq'");
    view = finder.findRequiredView(source, R.id.basic_item_wx, "field 'basicItemWx'");
    target.basicItemWx = (BasicItem) finder.castView(view, R.id.basic_item_wx, "field 'basicItemWx'");
    view = finder.findRequiredView(source, R.id.game_image, "field 'gameImage'");
    target.gameImage = (ImageView) finder.castView(view, R.id.game_image, "field 'gameImage'");
    view = finder.findRequiredView(source, R.id.summoner_item, "field 'summonerItem'");
    target.summonerItem = (BasicItem) finder.castView(view, R.id.summoner_item, "field 'summonerItem'");
    view = finder.findRequiredView(source, R.id.guess_item, "field 'guessItem' and method 'onClick'");
    target.guessItem = (BasicItem) finder.castView(view, R.id.guess_item, "field 'guessItem'");
    // guess_item gets a listener, but onClick has no case for its id, so its clicks go no further
    // than the analytics call at the top of onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.s_more_image, "field 'sMoreImage'");
    target.sMoreImage = (ImageView) finder.castView(view, R.id.s_more_image, "field 'sMoreImage'");
    view = finder.findRequiredView(source, R.id.layout_group, "field 'layoutGroup' and method 'onClick'");
    target.layoutGroup = (RelativeLayout) finder.castView(view, R.id.layout_group, "field 'layoutGroup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.indiana_item, "field 'indianaItem' and method 'onClick'");
    target.indianaItem = (BasicItem) finder.castView(view, R.id.indiana_item, "field 'indianaItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_call, "field 'btnCall' and method 'onClick'");
    target.btnCall = (Button) finder.castView(view, R.id.btn_call, "field 'btnCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.guide_image, "field 'guideImage' and method 'onClick'");
    target.guideImage = (ImageView) finder.castView(view, R.id.guide_image, "field 'guideImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_transfer has no field, so it is looked up only to attach the listener, and its
    // description mentions the method alone.
    view = finder.findRequiredView(source, R.id.btn_transfer, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each of the 26 fields that bind assigned, so the activity stops referring to the views;
   * the click listeners are not removed from the views here.
   */
  @Override public void unbind(T target) {
    target.avatarImage = null;
    target.backImage = null;
    target.nickname = null;
    target.likeImage = null;
    target.layoutTitle = null;
    target.goldCountTxt = null;
    target.portraitImage = null;
    target.bambooCountTxt = null;
    target.layoutInfo = null;
    target.winnerIdTxt = null;
    target.followTxt = null;
    target.genderIconImage = null;
    target.ageTxt = null;
    target.genderLlayout = null;
    target.headerLayout = null;
    target.signatureTxt = null;
    target.basicItemQq = null;
    target.basicItemWx = null;
    target.gameImage = null;
    target.summonerItem = null;
    target.guessItem = null;
    target.sMoreImage = null;
    target.layoutGroup = null;
    target.indianaItem = null;
    target.btnCall = null;
    target.guideImage = null;
  }
}
