/*
 * Copies the four text views of one achievement-mission row into an
 * AchieveMissionAdapter.ViewHolder, and clears them again in unbind. bind looks up each id in the
 * source view with findRequiredView and casts it to the field's type.
 */
package com.melmebex.pandaking.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class AchieveMissionAdapter$ViewHolder$$ViewBinder<T extends AchieveMissionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is only used in the error raised when the id is missing from the row
    // layout.
    view = finder.findRequiredView(source, R.id.title_txt, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.title_txt, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.name_txt, "field 'nameTxt'");
    target.nameTxt = finder.castView(view, R.id.name_txt, "field 'nameTxt'");
    view = finder.findRequiredView(source, R.id.reward_txt, "field 'rewardTxt'");
    target.rewardTxt = finder.castView(view, R.id.reward_txt, "field 'rewardTxt'");
    view = finder.findRequiredView(source, R.id.state_txt, "field 'stateTxt'");
    target.stateTxt = finder.castView(view, R.id.state_txt, "field 'stateTxt'");
  }

  /**
   * Only the holder's fields are nulled; the views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.titleTxt = null;
    target.nameTxt = null;
    target.rewardTxt = null;
    target.stateTxt = null;
  }
}
