/*
 * Connects a RoleInfoActivity instance to its layout. bind looks up each annotated view by
 * resource id and casts it into the matching field. On four of those views (certificate, dismiss,
 * back and share) it installs click listeners that all forward to the activity's single onClick,
 * which tells them apart by view id. unbind is the reverse half, meant to follow bind; it clears
 * each field that bind set. The generic T lets one binder serve RoleInfoActivity subclasses,
 * because it only touches fields and the onClick method declared on RoleInfoActivity.
 */
package com.melmebex.pandaking.ui.selfinfo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melmebex.pandaking.R;

public class RoleInfoActivity$$ViewBinder<T extends RoleInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView and castView take a description string that ButterKnife puts into the
   * exception it throws when the id is missing from source or the view has the wrong type. A
   * layout lacking any of these ids therefore makes bind fail rather than leave a field null. The
   * local view is reused for each lookup, and each click listener is attached right after its
   * field is set, while view still points at that widget.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.certificate_txt, "field 'certificateTxt' and method 'onClick'");
    target.certificateTxt = finder.castView(view, R.id.certificate_txt, "field 'certificateTxt'");
    // The anonymous listener captures target, so a click on the certificate text reaches
    // RoleInfoActivity.onClick with this view. DebouncingOnClickListener drops further clicks
    // until it re-enables itself on a later main-thread pass, so a quick double tap does not start
    // two requests or open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dismiss_txt, "field 'dismissTxt' and method 'onClick'");
    target.dismissTxt = finder.castView(view, R.id.dismiss_txt, "field 'dismissTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here the views are field-only, with no listener attached. The list item clicks, layout
    // handling and scroll tracking for these views are wired later by the activity in setupView.
    view = finder.findRequiredView(source, R.id.txt_activing, "field 'txtActiving'");
    target.txtActiving = finder.castView(view, R.id.txt_activing, "field 'txtActiving'");
    view = finder.findRequiredView(source, R.id.bottom_panel, "field 'bottomPanel'");
    target.bottomPanel = finder.castView(view, R.id.bottom_panel, "field 'bottomPanel'");
    view = finder.findRequiredView(source, R.id.avatar_image, "field 'avatarImage'");
    target.avatarImage = finder.castView(view, R.id.avatar_image, "field 'avatarImage'");
    view = finder.findRequiredView(source, R.id.nickname_txt, "field 'nicknameTxt'");
    target.nicknameTxt = finder.castView(view, R.id.nickname_txt, "field 'nicknameTxt'");
    view = finder.findRequiredView(source, R.id.win_rate_txt, "field 'winRateTxt'");
    target.winRateTxt = finder.castView(view, R.id.win_rate_txt, "field 'winRateTxt'");
    view = finder.findRequiredView(source, R.id.game_count_txt, "field 'gameCountTxt'");
    target.gameCountTxt = finder.castView(view, R.id.game_count_txt, "field 'gameCountTxt'");
    view = finder.findRequiredView(source, R.id.fighting_capacity_txt, "field 'fightingCapacityTxt'");
    target.fightingCapacityTxt = finder.castView(view, R.id.fighting_capacity_txt, "field 'fightingCapacityTxt'");
    view = finder.findRequiredView(source, R.id.kda_txt, "field 'kdaTxt'");
    target.kdaTxt = finder.castView(view, R.id.kda_txt, "field 'kdaTxt'");
    view = finder.findRequiredView(source, R.id.rank_image, "field 'rankImage'");
    target.rankImage = finder.castView(view, R.id.rank_image, "field 'rankImage'");
    view = finder.findRequiredView(source, R.id.rank_txt, "field 'rankTxt'");
    target.rankTxt = finder.castView(view, R.id.rank_txt, "field 'rankTxt'");
    view = finder.findRequiredView(source, R.id.three_kill_txt, "field 'threeKillTxt'");
    target.threeKillTxt = finder.castView(view, R.id.three_kill_txt, "field 'threeKillTxt'");
    view = finder.findRequiredView(source, R.id.four_kill_txt, "field 'fourKillTxt'");
    target.fourKillTxt = finder.castView(view, R.id.four_kill_txt, "field 'fourKillTxt'");
    view = finder.findRequiredView(source, R.id.five_kill_txt, "field 'fiveKillTxt'");
    target.fiveKillTxt = finder.castView(view, R.id.five_kill_txt, "field 'fiveKillTxt'");
    view = finder.findRequiredView(source, R.id.mvp_txt, "field 'mvpTxt'");
    target.mvpTxt = finder.castView(view, R.id.mvp_txt, "field 'mvpTxt'");
    view = finder.findRequiredView(source, R.id.kill_death_txt, "field 'killDeathTxt'");
    target.killDeathTxt = finder.castView(view, R.id.kill_death_txt, "field 'killDeathTxt'");
    view = finder.findRequiredView(source, R.id.death_txt, "field 'deathTxt'");
    target.deathTxt = finder.castView(view, R.id.death_txt, "field 'deathTxt'");
    view = finder.findRequiredView(source, R.id.assist_txt, "field 'assistTxt'");
    target.assistTxt = finder.castView(view, R.id.assist_txt, "field 'assistTxt'");
    view = finder.findRequiredView(source, R.id.gold_count_txt, "field 'goldCountTxt'");
    target.goldCountTxt = finder.castView(view, R.id.gold_count_txt, "field 'goldCountTxt'");
    view = finder.findRequiredView(source, R.id.record_list_view, "field 'recordListView'");
    target.recordListView = finder.castView(view, R.id.record_list_view, "field 'recordListView'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    // back_image and share_image are the other two click targets; the activity's onClick switch
    // sends back to finish and share to the invite screen.
    view = finder.findRequiredView(source, R.id.back_image, "field 'backImage' and method 'onClick'");
    target.backImage = finder.castView(view, R.id.back_image, "field 'backImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_txt, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.title_txt, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.share_image, "field 'shareImage' and method 'onClick'");
    target.shareImage = finder.castView(view, R.id.share_image, "field 'shareImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
  }

  /**
   * Sets each field bound above back to null, in the same order as bind. Listeners installed in
   * bind are not removed from the views, so they still call into target if a view outlives the
   * binding.
   */
  @Override public void unbind(T target) {
    target.certificateTxt = null;
    target.dismissTxt = null;
    target.txtActiving = null;
    target.bottomPanel = null;
    target.avatarImage = null;
    target.nicknameTxt = null;
    target.winRateTxt = null;
    target.gameCountTxt = null;
    target.fightingCapacityTxt = null;
    target.kdaTxt = null;
    target.rankImage = null;
    target.rankTxt = null;
    target.threeKillTxt = null;
    target.fourKillTxt = null;
    target.fiveKillTxt = null;
    target.mvpTxt = null;
    target.killDeathTxt = null;
    target.deathTxt = null;
    target.assistTxt = null;
    target.goldCountTxt = null;
    target.recordListView = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.backImage = null;
    target.titleTxt = null;
    target.shareImage = null;
    target.layoutTitle = null;
  }
}
