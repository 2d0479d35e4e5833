/*
 * Connects RankingActivity's layout to its fields: three tab labels, their underline views, two
 * other views and the pager. bind looks up each required id and casts it to the field's type, then
 * hooks the three labels to the activity's onClick. unbind nulls every field that bind set.
 */
package com.melmebex.pandaking.ui.ranking;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melmebex.pandaking.R;

public class RankingActivity$$ViewBinder<T extends RankingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_rich, "field 'txtRich' and method 'onClick'");
    target.txtRich = finder.castView(view, R.id.txt_rich, "field 'txtRich'");
    // The debouncing wrapper ignores a click that comes too soon after one it already passed on.
    // Each accepted click goes to target.onClick with the clicked view.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.view_rich_line, "field 'viewRichLine'");
    // A plain View field needs no cast, so the found view is assigned directly.
    target.viewRichLine = view;
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.txt_profit, "field 'txtProfit' and method 'onClick'");
    target.txtProfit = finder.castView(view, R.id.txt_profit, "field 'txtProfit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.view_profit_line, "field 'viewProfitLine'");
    target.viewProfitLine = view;
    view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view1 = view;
    view = finder.findRequiredView(source, R.id.txt_rech, "field 'txtRech' and method 'onClick'");
    target.txtRech = finder.castView(view, R.id.txt_rech, "field 'txtRech'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.view_rech_line, "field 'viewRechLine'");
    target.viewRechLine = view;
    // The pager is cast to ViewPager, so any other view type under this id fails at bind time.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    target.txtRich = null;
    target.viewRichLine = null;
    target.view = null;
    target.txtProfit = null;
    target.viewProfitLine = null;
    target.view1 = null;
    target.txtRech = null;
    target.viewRechLine = null;
    target.viewPager = null;
  }
}
