/*
 * Fills a ClockRemindPop's three view fields from a view hierarchy by id and clears them again;
 * bind must run before the fields are used, and unbind drops the references.
 */
package com.melmebex.pandaking.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class ClockRemindPop$$ViewBinder<T extends ClockRemindPop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is absent, and the quoted text
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.icon_image, "field 'iconImage'");
    target.iconImage = finder.castView(view, R.id.icon_image, "field 'iconImage'");
    view = finder.findRequiredView(source, R.id.alert_txt, "field 'alertTxt'");
    target.alertTxt = finder.castView(view, R.id.alert_txt, "field 'alertTxt'");
    view = finder.findRequiredView(source, R.id.bg_view, "field 'bgView'");
    target.bgView = finder.castView(view, R.id.bg_view, "field 'bgView'");
  }

  @Override public void unbind(T target) {
    target.iconImage = null;
    target.alertTxt = null;
    target.bgView = null;
  }
}
