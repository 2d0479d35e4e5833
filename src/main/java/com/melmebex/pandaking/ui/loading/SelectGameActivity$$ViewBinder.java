/*
 * Looks up the pager, game-name image and commit button of a SelectGameActivity by resource id and
 * stores each in its field, and unbind clears the same three fields so the activity no longer
 * holds those views.
 */
package com.melmebex.pandaking.ui.loading;

import android.view.View;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class SelectGameActivity$$ViewBinder<T extends com.melmebex.pandaking.ui.loading.SelectGameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error the finder raises when a required id is
    // absent from the layout.
    view = finder.findRequiredView(source, R.id.hicvp, "field 'hicvp'");
    target.hicvp = finder.castView(view, R.id.hicvp, "field 'hicvp'");
    view = finder.findRequiredView(source, R.id.iv_game_name, "field 'ivGameName'");
    target.ivGameName = finder.castView(view, R.id.iv_game_name, "field 'ivGameName'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
  }

  @Override public void unbind(T target) {
    target.hicvp = null;
    target.ivGameName = null;
    target.btnCommit = null;
  }
}
