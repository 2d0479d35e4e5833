/*
 * Binds the five view fields of OthersIndianaActivity to their layout views, and clears them again
 * when the activity is unbound. bind looks up each id in source with findRequiredView and casts
 * the result into the matching field. unbind sets each of those fields back to null.
 */
package com.melmebex.pandaking.ui.discovery;

import android.view.View;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class OthersIndianaActivity$$ViewBinder<T extends com.melmebex.pandaking.ui.discovery.OthersIndianaActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the target field, so a view missing from the layout produces an
    // error that says which field failed. The required lookup does not leave the field null.
    view = finder.findRequiredView(source, R.id.portrait_image, "field 'portraitImage'");
    target.portraitImage = finder.castView(view, R.id.portrait_image, "field 'portraitImage'");
    view = finder.findRequiredView(source, R.id.winner_id_txt, "field 'idTxt'");
    target.idTxt = finder.castView(view, R.id.winner_id_txt, "field 'idTxt'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.activity_others_indiana, "field 'activityOthersIndiana'");
    target.activityOthersIndiana = finder.castView(view, R.id.activity_others_indiana, "field 'activityOthersIndiana'");
    view = finder.findRequiredView(source, R.id.nickname_txt, "field 'nicknameTxt'");
    target.nicknameTxt = finder.castView(view, R.id.nickname_txt, "field 'nicknameTxt'");
  }

  @Override
  public void unbind(T target) {
    // Only the references are dropped here; the views themselves are left untouched.
    target.portraitImage = null;
    target.idTxt = null;
    target.container = null;
    target.activityOthersIndiana = null;
    target.nicknameTxt = null;
  }
}
