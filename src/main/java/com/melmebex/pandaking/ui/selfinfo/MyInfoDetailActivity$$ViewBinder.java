/*
 * Binds the sixteen view fields of MyInfoDetailActivity to views looked up by id in the given
 * source, and clears them again on unbind. For each field, bind first finds the view with
 * findRequiredView, which throws and names the quoted description if the id is missing. It then
 * casts the view with castView to the field's declared type. The three record items (indiana,
 * guess and wild area) also get a DebouncingOnClickListener that forwards to target.onClick, so
 * one activity method serves all three and branches on the view id. unbind nulls the same sixteen
 * fields so the target stops holding view references.
 */
package com.melmebex.pandaking.ui.selfinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.widget.BasicItem;
import com.melmebex.pandaking.widget.CycleImageView;

public class MyInfoDetailActivity$$ViewBinder<T extends com.melmebex.pandaking.ui.selfinfo.MyInfoDetailActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    // One local is reused for every lookup; only the three clickable items need it after the cast,
    // to attach their listener.
    View view;
    
    view = finder.findRequiredView(source, R.id.avatar_image, "field 'avatarImage'");
    target.avatarImage = finder.castView(view, R.id.avatar_image, "field 'avatarImage'");
    
    view = finder.findRequiredView(source, R.id.age_tv, "field 'ageTv'");
    target.ageTv = finder.castView(view, R.id.age_tv, "field 'ageTv'");
    
    view = finder.findRequiredView(source, R.id.nickname_tv, "field 'nicknameTv'");
    target.nicknameTv = finder.castView(view, R.id.nickname_tv, "field 'nicknameTv'");
    
    view = finder.findRequiredView(source, R.id.level_tv, "field 'levelTv'");
    target.levelTv = finder.castView(view, R.id.level_tv, "field 'levelTv'");
    
    view = finder.findRequiredView(source, R.id.id_tv, "field 'idTv'");
    target.idTv = finder.castView(view, R.id.id_tv, "field 'idTv'");
    
    view = finder.findRequiredView(source, R.id.gold_tv, "field 'goldTv'");
    target.goldTv = finder.castView(view, R.id.gold_tv, "field 'goldTv'");
    
    view = finder.findRequiredView(source, R.id.bamboo_tv, "field 'bambooTv'");
    target.bambooTv = finder.castView(view, R.id.bamboo_tv, "field 'bambooTv'");
    
    view = finder.findRequiredView(source, R.id.signature_tv, "field 'signatureTv'");
    target.signatureTv = finder.castView(view, R.id.signature_tv, "field 'signatureTv'");
    
    view = finder.findRequiredView(source, R.id.fans_count_tv, "field 'fansCountTv'");
    target.fansCountTv = finder.castView(view, R.id.fans_count_tv, "field 'fansCountTv'");
    
    view = finder.findRequiredView(source, R.id.focus_count_tv, "field 'focusCountTv'");
    target.focusCountTv = finder.castView(view, R.id.focus_count_tv, "field 'focusCountTv'");
    
    // The description names both the field and the onClick method, so a missing view reports that
    // the click binding depends on this id as well.
    view = finder.findRequiredView(source, R.id.indiana_item, "field 'indianaItem' and method 'onClick'");
    target.indianaItem = finder.castView(view, R.id.indiana_item, "field 'indianaItem'");
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap does
    // not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // The clicked view is passed on unchanged because target.onClick decides what to open from
        // its id.
        target.onClick(p0);
      }
    });
    
    view = finder.findRequiredView(source, R.id.guess_item, "field 'guessItem' and method 'onClick'");
    target.guessItem = finder.castView(view, R.id.guess_item, "field 'guessItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    
    view = finder.findRequiredView(source, R.id.wild_area_item, "field 'wildAreaItem' and method 'onClick'");
    target.wildAreaItem = finder.castView(view, R.id.wild_area_item, "field 'wildAreaItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    
    // The qq, wechat and location items get no listener; the activity only sets their subtitles
    // from the loaded profile.
    view = finder.findRequiredView(source, R.id.qq_item, "field 'qqItem'");
    target.qqItem = finder.castView(view, R.id.qq_item, "field 'qqItem'");
    
    view = finder.findRequiredView(source, R.id.wechat_item, "field 'wechatItem'");
    target.wechatItem = finder.castView(view, R.id.wechat_item, "field 'wechatItem'");
    
    view = finder.findRequiredView(source, R.id.location_item, "field 'locationItem'");
    target.locationItem = finder.castView(view, R.id.location_item, "field 'locationItem'");
  }

  /**
   * Only fields are cleared here; listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.avatarImage = null;
    target.ageTv = null;
    target.nicknameTv = null;
    target.levelTv = null;
    target.idTv = null;
    target.goldTv = null;
    target.bambooTv = null;
    target.signatureTv = null;
    target.fansCountTv = null;
    target.focusCountTv = null;
    target.indianaItem = null;
    target.guessItem = null;
    target.wildAreaItem = null;
    target.qqItem = null;
    target.wechatItem = null;
    target.locationItem = null;
  }
}
