/*
 * Binds the five views of one anchor row in VideoListAdapter. Each id is found in the row passed
 * as source, cast to its field type and stored on the holder, and unbind nulls the same fields.
 * The holder's constructor calls ButterKnife.bind, so this runs once per inflated row.
 */
package com.melmebex.pandaking.ui.guess;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class GuessVideoActivity$VideoListAdapter$ViewHolder$$ViewBinder<T extends GuessVideoActivity.VideoListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Lookups run in order, and the first one that fails stops binding, leaving the later fields
    // unset.
    view = finder.findRequiredView(source, R.id.iv_anchor_video, "field 'ivAnchorVideo'");
    target.ivAnchorVideo = finder.castView(view, R.id.iv_anchor_video, "field 'ivAnchorVideo'");
    view = finder.findRequiredView(source, R.id.txt_anchor_title, "field 'txtAnchorTitle'");
    target.txtAnchorTitle = finder.castView(view, R.id.txt_anchor_title, "field 'txtAnchorTitle'");
    view = finder.findRequiredView(source, R.id.txt_anchor_name, "field 'txtAnchorName'");
    target.txtAnchorName = finder.castView(view, R.id.txt_anchor_name, "field 'txtAnchorName'");
    view = finder.findRequiredView(source, R.id.iv_person_num, "field 'ivPersonNum'");
    target.ivPersonNum = finder.castView(view, R.id.iv_person_num, "field 'ivPersonNum'");
    view = finder.findRequiredView(source, R.id.txt_anchor_person_num, "field 'txtAnchorPersonNum'");
    target.txtAnchorPersonNum = finder.castView(view, R.id.txt_anchor_person_num, "field 'txtAnchorPersonNum'");
  }

  @Override public void unbind(T target) {
    target.ivAnchorVideo = null;
    target.txtAnchorTitle = null;
    target.txtAnchorName = null;
    target.ivPersonNum = null;
    target.txtAnchorPersonNum = null;
  }
}
