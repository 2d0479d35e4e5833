/*
 * Wires the views of the other-member detail screen into OtherInfoDetailActivity's fields and
 * later detaches them. bind looks up each view by id in source through the Finder, casts it to the
 * field's type and stores it on the target. Five of those views also get a debouncing click
 * listener that forwards to target.onClick, which then switches on the view id. unbind only clears
 * the twenty fields, so any field read after unbind is null.
 */
package com.melmebex.pandaking.ui.contact;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.widget.BasicItem;
import com.melmebex.pandaking.widget.CycleImageView;

public class OtherInfoDetailActivity$$ViewBinder<T extends OtherInfoDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener captures the final target, not view, so
    // reassigning view later never changes which object receives the clicks.
    View view;
    // findRequiredView fails instead of returning null when the layout lacks the id, and the
    // description string names the field in that failure, so a renamed or removed layout id shows
    // up at bind time rather than as a null field later.
    view = finder.findRequiredView(source, R.id.avatar_image, "field 'avatarImage'");
    target.avatarImage = finder.castView(view, R.id.avatar_image, "field 'avatarImage'");
    view = finder.findRequiredView(source, R.id.age_tv, "field 'ageTv'");
    target.ageTv = finder.castView(view, R.id.age_tv, "field 'ageTv'");
    // The description names both the field and the method because this view is bound and also
    // clickable.
    view = finder.findRequiredView(source, R.id.focus_tv, "field 'focusTv' and method 'onClick'");
    target.focusTv = finder.castView(view, R.id.focus_tv, "field 'focusTv'");
    // The debouncing listener ignores a further click that arrives before it re-enables itself, so
    // a quick double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; onClick tells the five clickable views apart only by p0.getId(),
        // so the same handler serves all of them.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nickname_tv, "field 'nicknameTv'");
    target.nicknameTv = finder.castView(view, R.id.nickname_tv, "field 'nicknameTv'");
    view = finder.findRequiredView(source, R.id.level_tv, "field 'levelTv'");
    target.levelTv = finder.castView(view, R.id.level_tv, "field 'levelTv'");
    view = finder.findRequiredView(source, R.id.id_tv, "field 'idTv'");
    target.idTv = finder.castView(view, R.id.id_tv, "field 'idTv'");
    view = finder.findRequiredView(source, R.id.gold_count_tv, "field 'goldCountTv'");
    target.goldCountTv = finder.castView(view, R.id.gold_count_tv, "field 'goldCountTv'");
    view = finder.findRequiredView(source, R.id.bamboo_count_tv, "field 'bambooCountTv'");
    target.bambooCountTv = finder.castView(view, R.id.bamboo_count_tv, "field 'bambooCountTv'");
    view = finder.findRequiredView(source, R.id.signature_tv, "field 'signatureTv'");
    target.signatureTv = finder.castView(view, R.id.signature_tv, "field 'signatureTv'");
    view = finder.findRequiredView(source, R.id.fans_count_tv, "field 'fansCountTv'");
    target.fansCountTv = finder.castView(view, R.id.fans_count_tv, "field 'fansCountTv'");
    view = finder.findRequiredView(source, R.id.focus_count_tv, "field 'focusCountTv'");
    target.focusCountTv = finder.castView(view, R.id.focus_count_tv, "field 'focusCountTv'");
    view = finder.findRequiredView(source, R.id.top_layout, "field 'topLayout'");
    target.topLayout = finder.castView(view, R.id.top_layout, "field 'topLayout'");
    view = finder.findRequiredView(source, R.id.indiana_item, "field 'indianaItem' and method 'onClick'");
    target.indianaItem = finder.castView(view, R.id.indiana_item, "field 'indianaItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.guess_item, "field 'guessItem'");
    target.guessItem = finder.castView(view, R.id.guess_item, "field 'guessItem'");
    // Only wild_area_item, indiana_item, focus_tv, give_tv and greet_tv receive listeners,
    // matching the ids in @OnClick.
    view = finder.findRequiredView(source, R.id.wild_area_item, "field 'wildAreaItem' and method 'onClick'");
    target.wildAreaItem = finder.castView(view, R.id.wild_area_item, "field 'wildAreaItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qq_item, "field 'qqItem'");
    target.qqItem = finder.castView(view, R.id.qq_item, "field 'qqItem'");
    view = finder.findRequiredView(source, R.id.wechat_item, "field 'wechatItem'");
    target.wechatItem = finder.castView(view, R.id.wechat_item, "field 'wechatItem'");
    view = finder.findRequiredView(source, R.id.location_item, "field 'locationItem'");
    target.locationItem = finder.castView(view, R.id.location_item, "field 'locationItem'");
    view = finder.findRequiredView(source, R.id.give_tv, "field 'giveTv' and method 'onClick'");
    target.giveTv = finder.castView(view, R.id.give_tv, "field 'giveTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.greet_tv, "field 'greetTv' and method 'onClick'");
    target.greetTv = finder.castView(view, R.id.greet_tv, "field 'greetTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every field that bind set so the activity no longer points at the views; the click
   * listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.avatarImage = null;
    target.ageTv = null;
    target.focusTv = null;
    target.nicknameTv = null;
    target.levelTv = null;
    target.idTv = null;
    target.goldCountTv = null;
    target.bambooCountTv = null;
    target.signatureTv = null;
    target.fansCountTv = null;
    target.focusCountTv = null;
    target.topLayout = null;
    target.indianaItem = null;
    target.guessItem = null;
    target.wildAreaItem = null;
    target.qqItem = null;
    target.wechatItem = null;
    target.locationItem = null;
    target.giveTv = null;
    target.greetTv = null;
  }
}
