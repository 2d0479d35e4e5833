/*
 * Binds the four views of a FightRechargePop, found by resource id in the given source, onto the
 * pop's package-visible fields through ButterKnife's finder. unbind nulls the same four fields.
 */
package com.melmebex.pandaking.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class FightRechargePop$$ViewBinder<T extends FightRechargePop> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up as required and then cast to its field's type. The quoted field name is
   * the description ButterKnife puts in its error when the view is missing or has the wrong type.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View closeImageView = (View) finder.findRequiredView(source, R.id.close_image, "field 'closeImage'");
    target.closeImage = (ImageView) finder.castView(closeImageView, R.id.close_image, "field 'closeImage'");
    View titleView = (View) finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = (TextView) finder.castView(titleView, R.id.title_tv, "field 'titleTv'");
    View subTitleView = (View) finder.findRequiredView(source, R.id.sub_title_tv, "field 'subTitleTv'");
    target.subTitleTv = (TextView) finder.castView(subTitleView, R.id.sub_title_tv, "field 'subTitleTv'");
    View listView = (View) finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = (ListView) finder.castView(listView, R.id.lv, "field 'lv'");
  }

  /**
   * Clearing all four fields drops the pop's references to the inflated views.
   */
  @Override public void unbind(T target) {
    target.closeImage = null;
    target.titleTv = null;
    target.subTitleTv = null;
    target.lv = null;
  }
}
