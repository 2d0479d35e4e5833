/*
 * Wires an AuthActivity's layout views into its fields. bind looks up the name item, the ID-card
 * item and the commit button in the given source and casts each one to its field's type. unbind
 * nulls the same three fields.
 */
package com.melmebex.pandaking.ui.login;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.widget.BasicEditItem;

public class AuthActivity$$ViewBinder<T extends AuthActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView fails rather than returning null when the id is absent, and
    // castView fails on a type mismatch, so a layout change breaks binding at once instead of
    // later.
    view = finder.findRequiredView(source, R.id.basic_name, "field 'basicName'");
    target.basicName = (BasicEditItem) finder.castView(view, R.id.basic_name, "field 'basicName'");
    view = finder.findRequiredView(source, R.id.basic_auth, "field 'basicAuth'");
    target.basicAuth = (BasicEditItem) finder.castView(view, R.id.basic_auth, "field 'basicAuth'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit'");
    target.btnCommit = (Button) finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
  }

  @Override public void unbind(T target) {
    target.basicName = null;
    target.basicAuth = null;
    target.btnCommit = null;
  }
}
