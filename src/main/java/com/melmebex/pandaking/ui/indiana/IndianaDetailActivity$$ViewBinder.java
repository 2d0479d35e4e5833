/*
 * Looks up each view of the detail screen's layout by resource id in the given source, casts it to
 * the type of the matching activity field and stores it there. For six of those views it also
 * installs a click listener that forwards to the activity's single onClick method. bind must run
 * after the layout is set, because every lookup is required. unbind clears the same fields so the
 * activity stops holding the views, which is why activity code that can run late checks these
 * fields for null.
 */
package com.melmebex.pandaking.ui.indiana;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.widget.BasicItem;
import com.melmebex.pandaking.widget.CycleImageView;
import com.melmebex.pandaking.widget.ExpandListView;
import com.melmebex.pandaking.widget.ObservableScrollView;

// Generated code from Butter Knife. Do not modify!
public class IndianaDetailActivity$$ViewBinder<T extends com.melmebex.pandaking.ui.indiana.IndianaDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Fills every bound field of target from source in one pass; the Finder decides how source is
   * searched. target is final so the anonymous click listeners below can capture it and call back
   * into the same activity instance.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable serves every lookup: each pair of lines finds the view, then casts and
    // assigns it, and click-bound views are taken from it once more to attach their listener.
    View view;
    // findRequiredView throws, naming the quoted field, when the id is absent from the inflated
    // layout, so a layout missing any of these ids stops binding at that point instead of leaving
    // a silent null field.
    view = finder.findRequiredView(source, R.id.ivArrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.ivArrow, "field 'ivArrow'");
    view = finder.findRequiredView(source, R.id.ivSuccess, "field 'ivSuccess'");
    target.ivSuccess = finder.castView(view, R.id.ivSuccess, "field 'ivSuccess'");
    // Layout id and field name differ here: progressbar_input in the layout feeds the progressbar
    // field, and the description string carries the field name so an error points at the Java
    // side.
    view = finder.findRequiredView(source, R.id.progressbar_input, "field 'progressbar'");
    target.progressbar = finder.castView(view, R.id.progressbar_input, "field 'progressbar'");
    view = finder.findRequiredView(source, R.id.tvRefresh, "field 'tvRefresh'");
    target.tvRefresh = finder.castView(view, R.id.tvRefresh, "field 'tvRefresh'");
    view = finder.findRequiredView(source, R.id.banner_guide_content, "field 'bannerGuideContent'");
    target.bannerGuideContent = finder.castView(view, R.id.banner_guide_content, "field 'bannerGuideContent'");
    view = finder.findRequiredView(source, R.id.name_txt, "field 'nameTxt'");
    target.nameTxt = finder.castView(view, R.id.name_txt, "field 'nameTxt'");
    view = finder.findRequiredView(source, R.id.price_txt, "field 'priceTxt'");
    target.priceTxt = finder.castView(view, R.id.price_txt, "field 'priceTxt'");
    view = finder.findRequiredView(source, R.id.issue_txt, "field 'issueTxt'");
    target.issueTxt = finder.castView(view, R.id.issue_txt, "field 'issueTxt'");
    view = finder.findRequiredView(source, R.id.left_time_txt, "field 'leftTimeTxt'");
    target.leftTimeTxt = finder.castView(view, R.id.left_time_txt, "field 'leftTimeTxt'");
    view = finder.findRequiredView(source, R.id.txt_per, "field 'txtPer'");
    target.txtPer = finder.castView(view, R.id.txt_per, "field 'txtPer'");
    view = finder.findRequiredView(source, R.id.txt_total_portion, "field 'txtTotalPortion'");
    target.txtTotalPortion = finder.castView(view, R.id.txt_total_portion, "field 'txtTotalPortion'");
    view = finder.findRequiredView(source, R.id.txt_total_portion_need, "field 'txtTotalPortionNeed'");
    target.txtTotalPortionNeed = finder.castView(view, R.id.txt_total_portion_need, "field 'txtTotalPortionNeed'");
    view = finder.findRequiredView(source, R.id.txt_myinput, "field 'txtMyinput'");
    target.txtMyinput = finder.castView(view, R.id.txt_myinput, "field 'txtMyinput'");
    view = finder.findRequiredView(source, R.id.indiana_info_layout, "field 'indianaInfoLayout'");
    target.indianaInfoLayout = finder.castView(view, R.id.indiana_info_layout, "field 'indianaInfoLayout'");
    view = finder.findRequiredView(source, R.id.winner_portrait_image, "field 'winnerPortraitImage'");
    target.winnerPortraitImage = finder.castView(view, R.id.winner_portrait_image, "field 'winnerPortraitImage'");
    view = finder.findRequiredView(source, R.id.winner_nickname_txt, "field 'winnerNicknameTxt'");
    target.winnerNicknameTxt = finder.castView(view, R.id.winner_nickname_txt, "field 'winnerNicknameTxt'");
    view = finder.findRequiredView(source, R.id.winner_gold_txt, "field 'winnerGoldTxt'");
    target.winnerGoldTxt = finder.castView(view, R.id.winner_gold_txt, "field 'winnerGoldTxt'");
    view = finder.findRequiredView(source, R.id.winner_id_txt, "field 'winnerIdTxt'");
    target.winnerIdTxt = finder.castView(view, R.id.winner_id_txt, "field 'winnerIdTxt'");
    view = finder.findRequiredView(source, R.id.winner_datetime_txt, "field 'winnerDatetimeTxt'");
    target.winnerDatetimeTxt = finder.castView(view, R.id.winner_datetime_txt, "field 'winnerDatetimeTxt'");
    view = finder.findRequiredView(source, R.id.winner_info_layout, "field 'winnerInfoLayout'");
    target.winnerInfoLayout = finder.castView(view, R.id.winner_info_layout, "field 'winnerInfoLayout'");
    // The description names both the field and the onClick method because this view serves both
    // roles; a missing id is reported against both.
    view = finder.findRequiredView(source, R.id.graphic_detail_basic, "field 'graphicDetailBasic' and method 'onClick'");
    target.graphicDetailBasic = finder.castView(view, R.id.graphic_detail_basic, "field 'graphicDetailBasic'");
    // DebouncingOnClickListener drops a click that follows another before it re-enables, so a
    // quick double tap on these items starts one screen or request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // Every click-bound view ends in the same target.onClick, which tells them apart by view
        // id; a new clickable view needs both a listener here and a matching case there.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.winner_list_basic, "field 'winnerListBasic' and method 'onClick'");
    target.winnerListBasic = finder.castView(view, R.id.winner_list_basic, "field 'winnerListBasic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.indiana_rule_basic, "field 'indianaRuleBasic' and method 'onClick'");
    target.indianaRuleBasic = finder.castView(view, R.id.indiana_rule_basic, "field 'indianaRuleBasic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.list_title, "field 'listTitle'");
    target.listTitle = finder.castView(view, R.id.list_title, "field 'listTitle'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    // swipe_target is the scrolling child that the swipe layout bound next drives; the two are
    // separate fields in the activity.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // submit_btn starts the staking flow in the activity, so dropping repeated taps matters most
    // on this view.
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = finder.castView(view, R.id.submit_btn, "field 'submitBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.winner_num_txt, "field 'winnerNumTxt'");
    target.winnerNumTxt = finder.castView(view, R.id.winner_num_txt, "field 'winnerNumTxt'");
    view = finder.findRequiredView(source, R.id.txt_next, "field 'txtNext'");
    target.txtNext = finder.castView(view, R.id.txt_next, "field 'txtNext'");
    // The activity later switches this view's clickable state and background depending on whether
    // a next round exists.
    view = finder.findRequiredView(source, R.id.txt_next_commit, "field 'txtNextCommit' and method 'onClick'");
    target.txtNextCommit = finder.castView(view, R.id.txt_next_commit, "field 'txtNextCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.winner_bottom_layout, "field 'winnerBottomLayout'");
    target.winnerBottomLayout = finder.castView(view, R.id.winner_bottom_layout, "field 'winnerBottomLayout'");
    view = finder.findRequiredView(source, R.id.layout_notice, "field 'layoutNotice'");
    target.layoutNotice = finder.castView(view, R.id.layout_notice, "field 'layoutNotice'");
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
  }

  /**
   * Sets every field bound above back to null, in the same order. After this call any activity
   * code that touches these fields must expect null, as the activity's timer and handler callbacks
   * do.
   */
  @Override public void unbind(T target) {
    target.ivArrow = null;
    target.ivSuccess = null;
    target.progressbar = null;
    target.tvRefresh = null;
    target.bannerGuideContent = null;
    target.nameTxt = null;
    target.priceTxt = null;
    target.issueTxt = null;
    target.leftTimeTxt = null;
    target.txtPer = null;
    target.txtTotalPortion = null;
    target.txtTotalPortionNeed = null;
    target.txtMyinput = null;
    target.indianaInfoLayout = null;
    target.winnerPortraitImage = null;
    target.winnerNicknameTxt = null;
    target.winnerGoldTxt = null;
    target.winnerIdTxt = null;
    target.winnerDatetimeTxt = null;
    target.winnerInfoLayout = null;
    target.graphicDetailBasic = null;
    target.winnerListBasic = null;
    target.indianaRuleBasic = null;
    target.listTitle = null;
    target.listView = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.backBtn = null;
    target.submitBtn = null;
    target.winnerNumTxt = null;
    target.txtNext = null;
    target.txtNextCommit = null;
    target.winnerBottomLayout = null;
    target.layoutNotice = null;
    target.layoutTitle = null;
  }
}
