/*
 * Binds the four SinglePickerPop views from a source through a ButterKnife Finder. It attaches a
 * debounced listener that forwards to target.onClick on the cancel and confirm images only. unbind
 * nulls the four fields again and leaves the listeners in place.
 */
package com.melmebex.pandaking.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melmebex.pandaking.R;

public class SinglePickerPop$$ViewBinder<T extends com.melmebex.pandaking.widget.SinglePickerPop> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If any of these ids is missing from the source, findRequiredView fails with the description
    // text. The name and picker views get no listener here.
    view = finder.findRequiredView(source, R.id.cancel_image, "field 'cancelImage' and method 'onClick'");
    target.cancelImage = finder.castView(view, R.id.cancel_image, "field 'cancelImage'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.confirm_image, "field 'confirmImage' and method 'onClick'");
    target.confirmImage = finder.castView(view, R.id.confirm_image, "field 'confirmImage'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.picker_view, "field 'pickerView'");
    target.pickerView = finder.castView(view, R.id.picker_view, "field 'pickerView'");
  }

  public void unbind(T target) {
    target.cancelImage = null;
    target.name = null;
    target.confirmImage = null;
    target.pickerView = null;
  }
}
