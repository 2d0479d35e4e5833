/*
 * Connects AnchorGuessActivity's view fields to the views in its inflated layout, and clears them
 * again afterwards. bind looks up each id through the ButterKnife Finder, which throws when a
 * required view is missing. It then casts the view to the field's declared type and stores it on
 * the target. It also attaches a debounced click listener on layout_tr that calls the activity's
 * onClick. unbind nulls every field that bind filled, so the activity no longer holds those views
 * after it is released.
 */
package com.melmebex.pandaking.ui.guess;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.widget.ExpandGridView;

public class AnchorGuessActivity$$ViewBinder<T extends com.melmebex.pandaking.ui.guess.AnchorGuessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // viewWhite and viewBlack are declared as plain View, so the found view is stored without a
    // cast.
    view = finder.findRequiredView(source, R.id.view_white, "field 'viewWhite'");
    target.viewWhite = view;
    view = finder.findRequiredView(source, R.id.txt_anchor_name_bottom, "field 'txtAnchorNameBottom'");
    target.txtAnchorNameBottom = finder.castView(view, R.id.txt_anchor_name_bottom, "field 'txtAnchorNameBottom'");
    view = finder.findRequiredView(source, R.id.txt_anchor_detail, "field 'txtAnchorDetail'");
    target.txtAnchorDetail = finder.castView(view, R.id.txt_anchor_detail, "field 'txtAnchorDetail'");
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'");
    target.layoutBottom = finder.castView(view, R.id.layout_bottom, "field 'layoutBottom'");
    view = finder.findRequiredView(source, R.id.view_black, "field 'viewBlack'");
    target.viewBlack = view;
    view = finder.findRequiredView(source, R.id.iv_anchor_logo, "field 'ivAnchorLogo'");
    target.ivAnchorLogo = finder.castView(view, R.id.iv_anchor_logo, "field 'ivAnchorLogo'");
    view = finder.findRequiredView(source, R.id.txt_anchor_timer, "field 'txtAnchorTimer'");
    target.txtAnchorTimer = finder.castView(view, R.id.txt_anchor_timer, "field 'txtAnchorTimer'");
    view = finder.findRequiredView(source, R.id.iv_anchor_small_logo, "field 'ivAnchorSmallLogo'");
    target.ivAnchorSmallLogo = finder.castView(view, R.id.iv_anchor_small_logo, "field 'ivAnchorSmallLogo'");
    view = finder.findRequiredView(source, R.id.txt_anchor_name_top, "field 'txtAnchorNameTop'");
    target.txtAnchorNameTop = finder.castView(view, R.id.txt_anchor_name_top, "field 'txtAnchorNameTop'");
    view = finder.findRequiredView(source, R.id.layout_top, "field 'layoutTop'");
    target.layoutTop = finder.castView(view, R.id.layout_top, "field 'layoutTop'");
    view = finder.findRequiredView(source, R.id.iv_anchor_big, "field 'ivAnchorBig'");
    target.ivAnchorBig = finder.castView(view, R.id.iv_anchor_big, "field 'ivAnchorBig'");
    view = finder.findRequiredView(source, R.id.cardview, "field 'cardview'");
    target.cardview = finder.castView(view, R.id.cardview, "field 'cardview'");
    view = finder.findRequiredView(source, R.id.layout_time_count, "field 'layoutTimeCount'");
    target.layoutTimeCount = finder.castView(view, R.id.layout_time_count, "field 'layoutTimeCount'");
    view = finder.findRequiredView(source, R.id.layout_item1, "field 'layoutItem1'");
    target.layoutItem1 = finder.castView(view, R.id.layout_item1, "field 'layoutItem1'");
    view = finder.findRequiredView(source, R.id.layout_item2, "field 'layoutItem2'");
    target.layoutItem2 = finder.castView(view, R.id.layout_item2, "field 'layoutItem2'");
    view = finder.findRequiredView(source, R.id.layout_hxzb, "field 'layoutHxzb'");
    target.layoutHxzb = finder.castView(view, R.id.layout_hxzb, "field 'layoutHxzb'");
    view = finder.findRequiredView(source, R.id.layout_rmzb, "field 'layoutRmzb'");
    target.layoutRmzb = finder.castView(view, R.id.layout_rmzb, "field 'layoutRmzb'");
    view = finder.findRequiredView(source, R.id.gridview_anchor, "field 'gridviewAnchor'");
    target.gridviewAnchor = finder.castView(view, R.id.gridview_anchor, "field 'gridviewAnchor'");
    view = finder.findRequiredView(source, R.id.rl_anchor, "field 'rlAnchor'");
    target.rlAnchor = finder.castView(view, R.id.rl_anchor, "field 'rlAnchor'");
    view = finder.findRequiredView(source, R.id.scrollview_anchor, "field 'scrollviewAnchor'");
    target.scrollviewAnchor = finder.castView(view, R.id.scrollview_anchor, "field 'scrollviewAnchor'");
    view = finder.findRequiredView(source, R.id.txt_join_num, "field 'txtJoinNum'");
    target.txtJoinNum = finder.castView(view, R.id.txt_join_num, "field 'txtJoinNum'");
    view = finder.findRequiredView(source, R.id.txt_total_num, "field 'txtTotalNum'");
    target.txtTotalNum = finder.castView(view, R.id.txt_total_num, "field 'txtTotalNum'");
    // The description also names the onClick method because this one view is used both as a field
    // and as a click source.
    view = finder.findRequiredView(source, R.id.layout_tr, "field 'layoutTr' and method 'onClick'");
    target.layoutTr = finder.castView(view, R.id.layout_tr, "field 'layoutTr'");
    // ButterKnife's DebouncingOnClickListener ignores a tap that arrives while a previous tap is
    // still being handled, so quick repeated taps on layout_tr reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        // p0 is the clicked view itself, so onClick's switch on its id lands in the layout_tr
        // case.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_center, "field 'ivCenter'");
    target.ivCenter = finder.castView(view, R.id.iv_center, "field 'ivCenter'");
  }

  @Override
  public void unbind(T target) {
    target.viewWhite = null;
    target.txtAnchorNameBottom = null;
    target.txtAnchorDetail = null;
    target.layoutBottom = null;
    target.viewBlack = null;
    target.ivAnchorLogo = null;
    target.txtAnchorTimer = null;
    target.ivAnchorSmallLogo = null;
    target.txtAnchorNameTop = null;
    target.layoutTop = null;
    target.ivAnchorBig = null;
    target.cardview = null;
    target.layoutTimeCount = null;
    target.layoutItem1 = null;
    target.layoutItem2 = null;
    target.layoutHxzb = null;
    target.layoutRmzb = null;
    target.gridviewAnchor = null;
    target.rlAnchor = null;
    target.scrollviewAnchor = null;
    target.txtJoinNum = null;
    target.txtTotalNum = null;
    target.layoutTr = null;
    target.ivCenter = null;
  }
}
