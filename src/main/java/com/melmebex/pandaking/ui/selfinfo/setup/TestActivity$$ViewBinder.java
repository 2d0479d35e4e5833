/*
 * Binds TestActivity's five diagnostic views by id into the target's fields and fails when any id
 * is missing from the source. unbind sets the same five fields to null so the activity no longer
 * refers to them.
 */
package com.melmebex.pandaking.ui.selfinfo.setup;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class TestActivity$$ViewBinder<T extends com.melmebex.pandaking.ui.selfinfo.setup.TestActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup is followed by a checked cast to the field's widget type. A layout that puts
    // another view class under this id fails here rather than on first use.
    view = finder.findRequiredView(source, R.id.et_url, "field 'etUrl'");
    target.etUrl = (EditText) finder.castView(view, R.id.et_url, "field 'etUrl'");
    view = finder.findRequiredView(source, R.id.txt_version, "field 'txtVersion'");
    target.txtVersion = (TextView) finder.castView(view, R.id.txt_version, "field 'txtVersion'");
    view = finder.findRequiredView(source, R.id.txt_err, "field 'txtErr'");
    target.txtErr = (TextView) finder.castView(view, R.id.txt_err, "field 'txtErr'");
    view = finder.findRequiredView(source, R.id.txt_info, "field 'txtInfo'");
    target.txtInfo = (TextView) finder.castView(view, R.id.txt_info, "field 'txtInfo'");
    view = finder.findRequiredView(source, R.id.txt_socket, "field 'txtSocket'");
    target.txtSocket = (TextView) finder.castView(view, R.id.txt_socket, "field 'txtSocket'");
  }

  @Override
  public void unbind(T target) {
    target.etUrl = null;
    target.txtVersion = null;
    target.txtErr = null;
    target.txtInfo = null;
    target.txtSocket = null;
  }
}
