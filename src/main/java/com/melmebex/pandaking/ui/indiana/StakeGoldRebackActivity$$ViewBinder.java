/*
 * Binds the stake result screen's seven views into the activity's package-private fields by
 * resource id, and sends taps on the submit button to the activity's onClick. bind fills the
 * fields and unbind sets the same fields back to null, so the activity's views are usable only
 * between the two calls.
 */
package com.melmebex.pandaking.ui.indiana;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melmebex.pandaking.R;

public class StakeGoldRebackActivity$$ViewBinder<T extends StakeGoldRebackActivity> implements ButterKnife.ViewBinder<T>{
  /**
   * Each view is required: findRequiredView fails with an error naming the field if the id is
   * absent from source, and castView converts the view to the field's declared type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goods_count_txt, "field 'goodsCountTxt'");
    target.goodsCountTxt = finder.castView(view, R.id.goods_count_txt, "field 'goodsCountTxt'");
    view = finder.findRequiredView(source, R.id.gold_count_txt, "field 'goldCountTxt'");
    target.goldCountTxt = finder.castView(view, R.id.gold_count_txt, "field 'goldCountTxt'");
    view = finder.findRequiredView(source, R.id.icon_image, "field 'iconImage'");
    target.iconImage = finder.castView(view, R.id.icon_image, "field 'iconImage'");
    view = finder.findRequiredView(source, R.id.award_name, "field 'awardName'");
    target.awardName = finder.castView(view, R.id.award_name, "field 'awardName'");
    view = finder.findRequiredView(source, R.id.winner_id_txt, "field 'idTxt'");
    target.idTxt = finder.castView(view, R.id.winner_id_txt, "field 'idTxt'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.submit_btn, "field 'btnSubmit'");
    // The debouncing listener collapses taps that arrive in quick succession, so a burst of taps
    // reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listener set in bind stays on the button view.
   */
  @Override public void unbind(T target) {
    target.goodsCountTxt = null;
    target.goldCountTxt = null;
    target.iconImage = null;
    target.awardName = null;
    target.idTxt = null;
    target.gridview = null;
    target.btnSubmit = null;
  }
}
