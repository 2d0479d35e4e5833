/*
 * Binds nine view fields of MyWalletActivity to views found by id in the source, and clears them
 * on unbind. Each view is located with findRequiredView, which throws and names the description
 * when the id is missing, and is then cast to the field type. The back image and the recharge text
 * also receive a DebouncingOnClickListener that forwards to target.onClick, where the view id
 * selects between finishing and opening RechargeActivity.
 */
package com.melmebex.pandaking.ui.selfinfo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.widget.AutoResizeTextView;

public class MyWalletActivity$$ViewBinder<T extends com.melmebex.pandaking.ui.selfinfo.MyWalletActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    
    view = finder.findRequiredView(source, R.id.bg_image, "field 'bgImage'");
    target.bgImage = finder.castView(view, R.id.bg_image, "field 'bgImage'");
    
    // The back image serves as the screen's back control, because the activity shows no action
    // bar.
    view = finder.findRequiredView(source, R.id.back_image, "field 'backImage' and method 'onClick'");
    target.backImage = finder.castView(view, R.id.back_image, "field 'backImage'");
    // Debouncing keeps a quick double tap from being delivered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    
    // The recharge text is bound both as a field and as a click source for the same onClick
    // method.
    view = finder.findRequiredView(source, R.id.recharge_text, "field 'rechargeText' and method 'onClick'");
    target.rechargeText = finder.castView(view, R.id.recharge_text, "field 'rechargeText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    
    view = finder.findRequiredView(source, R.id.total_asset, "field 'totalAsset'");
    target.totalAsset = finder.castView(view, R.id.total_asset, "field 'totalAsset'");
    
    view = finder.findRequiredView(source, R.id.profit_text, "field 'profitText'");
    target.profitText = finder.castView(view, R.id.profit_text, "field 'profitText'");
    
    view = finder.findRequiredView(source, R.id.header_layout, "field 'headerLayout'");
    target.headerLayout = finder.castView(view, R.id.header_layout, "field 'headerLayout'");
    
    // The container holds the WalletContainerFragment that the activity adds in setupView.
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.bgImage = null;
    target.backImage = null;
    target.title = null;
    target.rechargeText = null;
    target.titleText = null;
    target.totalAsset = null;
    target.profitText = null;
    target.headerLayout = null;
    target.container = null;
  }
}
