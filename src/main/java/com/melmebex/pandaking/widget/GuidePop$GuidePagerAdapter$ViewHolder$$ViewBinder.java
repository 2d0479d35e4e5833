/*
 * Binds the image and the two text views of one guide page from a source view into a ViewHolder's
 * fields, and clears them on unbind. Each id must be present in the page layout, and castView
 * converts each found view to its field's type.
 */
package com.melmebex.pandaking.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class GuidePop$GuidePagerAdapter$ViewHolder$$ViewBinder<T extends GuidePop.GuidePagerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_content, "field 'imageContent'");
    target.imageContent = finder.castView(view, R.id.image_content, "field 'imageContent'");
    view = finder.findRequiredView(source, R.id.title_txt, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.title_txt, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.alert_txt, "field 'alertTxt'");
    target.alertTxt = finder.castView(view, R.id.alert_txt, "field 'alertTxt'");
  }

  @Override public void unbind(T target) {
    target.imageContent = null;
    target.titleTxt = null;
    target.alertTxt = null;
  }
}
