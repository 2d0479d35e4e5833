/*
 * Binds the eleven row views of an AnchorSelectAdapter.ViewHolder. bind finds each id inside the
 * inflated row passed as source, casts the view to its field's type and stores it, and unbind
 * nulls the same fields. The widgets come in two matching sets: suffix 1 belongs to side A and
 * suffix 2 to side B of one guess item, which is how the adapter fills them.
 */
package com.melmebex.pandaking.ui.guess;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class GuessVideoActivity$AnchorSelectAdapter$ViewHolder$$ViewBinder<T extends GuessVideoActivity.AnchorSelectAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * No listeners are set here. The adapter's getView attaches the side-selection clicks every time
   * it is called.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txt_anchor_roate1, "field 'txtAnchorRoate1'");
    target.txtAnchorRoate1 = finder.castView(view, R.id.txt_anchor_roate1, "field 'txtAnchorRoate1'");
    view = finder.findRequiredView(source, R.id.txt_anchor_total_input1, "field 'txtAnchorTotalInput1'");
    target.txtAnchorTotalInput1 = finder.castView(view, R.id.txt_anchor_total_input1, "field 'txtAnchorTotalInput1'");
    // The view is cast to LinearLayout to match the holder field, so a view of another type under
    // this id fails during binding rather than later.
    view = finder.findRequiredView(source, R.id.layout_select1, "field 'layoutSelect1'");
    target.layoutSelect1 = finder.castView(view, R.id.layout_select1, "field 'layoutSelect1'");
    view = finder.findRequiredView(source, R.id.iv_suo1, "field 'ivSuo1'");
    target.ivSuo1 = finder.castView(view, R.id.iv_suo1, "field 'ivSuo1'");
    view = finder.findRequiredView(source, R.id.txt_my_total1, "field 'txtMyTotal1'");
    target.txtMyTotal1 = finder.castView(view, R.id.txt_my_total1, "field 'txtMyTotal1'");
    view = finder.findRequiredView(source, R.id.txt_anchor_roate2, "field 'txtAnchorRoate2'");
    target.txtAnchorRoate2 = finder.castView(view, R.id.txt_anchor_roate2, "field 'txtAnchorRoate2'");
    view = finder.findRequiredView(source, R.id.txt_anchor_total_input2, "field 'txtAnchorTotalInput2'");
    target.txtAnchorTotalInput2 = finder.castView(view, R.id.txt_anchor_total_input2, "field 'txtAnchorTotalInput2'");
    view = finder.findRequiredView(source, R.id.layout_select2, "field 'layoutSelect2'");
    target.layoutSelect2 = finder.castView(view, R.id.layout_select2, "field 'layoutSelect2'");
    view = finder.findRequiredView(source, R.id.iv_suo2, "field 'ivSuo2'");
    target.ivSuo2 = finder.castView(view, R.id.iv_suo2, "field 'ivSuo2'");
    view = finder.findRequiredView(source, R.id.txt_my_total2, "field 'txtMyTotal2'");
    target.txtMyTotal2 = finder.castView(view, R.id.txt_my_total2, "field 'txtMyTotal2'");
  }

  /**
   * The row view itself is left untouched; only the holder loses its references.
   */
  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.txtAnchorRoate1 = null;
    target.txtAnchorTotalInput1 = null;
    target.layoutSelect1 = null;
    target.ivSuo1 = null;
    target.txtMyTotal1 = null;
    target.txtAnchorRoate2 = null;
    target.txtAnchorTotalInput2 = null;
    target.layoutSelect2 = null;
    target.ivSuo2 = null;
    target.txtMyTotal2 = null;
  }
}
