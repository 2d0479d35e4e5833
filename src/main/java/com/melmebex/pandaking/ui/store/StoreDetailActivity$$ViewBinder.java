/*
 * Connects the store detail screen's view fields to the views in its layout, wires two click
 * handlers and later clears those references. bind looks up each view by id, casts it to the
 * field's declared type and stores it on the target; the back and submit buttons also get a click
 * listener that forwards to the target's single onClick. unbind nulls the same fifteen fields that
 * bind fills, in the same order.
 */
package com.melmebex.pandaking.ui.store;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.widget.BasicItem;
import com.melmebex.pandaking.widget.ExpandListView;
import com.melmebex.pandaking.widget.ObservableScrollView;

/**
 * T is the screen being bound, so every field written here must be reachable on
 * StoreDetailActivity with a type the found view can be cast to.
 */
public class StoreDetailActivity$$ViewBinder<T extends com.melmebex.pandaking.ui.store.StoreDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so the listener set after a lookup always goes to the
    // view found just before it.
    View view;
    // Each view is required: if the id is missing from the layout, the lookup fails and the quoted
    // text names the field in the error.
    view = finder.findRequiredView(source, R.id.banner_guide_content, "field 'bannerGuideContent'");
    // The cast targets the field's declared type, so changing a field's type in the activity must
    // match the widget in the layout.
    target.bannerGuideContent = finder.castView(view, R.id.banner_guide_content, "field 'bannerGuideContent'");
    view = finder.findRequiredView(source, R.id.title_txt, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.title_txt, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.price_txt, "field 'priceTxt'");
    target.priceTxt = finder.castView(view, R.id.price_txt, "field 'priceTxt'");
    view = finder.findRequiredView(source, R.id.origin_price_txt, "field 'originPriceTxt'");
    target.originPriceTxt = finder.castView(view, R.id.origin_price_txt, "field 'originPriceTxt'");
    view = finder.findRequiredView(source, R.id.repertory_count_txt, "field 'repertoryCountTxt'");
    target.repertoryCountTxt = finder.castView(view, R.id.repertory_count_txt, "field 'repertoryCountTxt'");
    view = finder.findRequiredView(source, R.id.date_time_txt, "field 'dateTimeTxt'");
    target.dateTimeTxt = finder.castView(view, R.id.date_time_txt, "field 'dateTimeTxt'");
    view = finder.findRequiredView(source, R.id.limit_count_tv, "field 'limitCountTv'");
    target.limitCountTv = finder.castView(view, R.id.limit_count_tv, "field 'limitCountTv'");
    view = finder.findRequiredView(source, R.id.store_rule_basic, "field 'storeRuleBasic'");
    target.storeRuleBasic = finder.castView(view, R.id.store_rule_basic, "field 'storeRuleBasic'");
    view = finder.findRequiredView(source, R.id.exchange_count_txt, "field 'exchangeCountTxt'");
    target.exchangeCountTxt = finder.castView(view, R.id.exchange_count_txt, "field 'exchangeCountTxt'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    // The description names both the field and the handler because this view also gets a click
    // listener below.
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
    // A debouncing listener drops rapid repeated taps, so one tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // Both buttons share one handler, which decides what to do by the clicked view's id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = finder.castView(view, R.id.submit_btn, "field 'submitBtn'");
    // The submit button gets the same kind of listener, so a double tap should open the exchange
    // popup only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulling the fields stops the target from holding views after unbinding; the click listeners
   * stay on the views themselves.
   */
  @Override  public void unbind(T target) {
    target.bannerGuideContent = null;
    target.titleTxt = null;
    target.priceTxt = null;
    target.originPriceTxt = null;
    target.repertoryCountTxt = null;
    target.dateTimeTxt = null;
    target.limitCountTv = null;
    target.storeRuleBasic = null;
    target.exchangeCountTxt = null;
    target.listView = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.backBtn = null;
    target.layoutTitle = null;
    target.submitBtn = null;
  }
}
