/*
 * Binds the four views of a TwoDimensionCodePop layout into the target's fields by id, and clears
 * them again on unbind.
 */
package com.melmebex.pandaking.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class TwoDimensionCodePop$$ViewBinder<T extends com.melmebex.pandaking.widget.TwoDimensionCodePop> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.person_image, "field 'personImage'");
    target.personImage = finder.castView(view, R.id.person_image, "field 'personImage'");
    view = finder.findRequiredView(source, R.id.nickname, "field 'nickname'");
    target.nickname = finder.castView(view, R.id.nickname, "field 'nickname'");
    view = finder.findRequiredView(source, R.id.id_text, "field 'idText'");
    target.idText = finder.castView(view, R.id.id_text, "field 'idText'");
    view = finder.findRequiredView(source, R.id.two_dimension_code, "field 'twoDimensionCode'");
    target.twoDimensionCode = finder.castView(view, R.id.two_dimension_code, "field 'twoDimensionCode'");
  }

  @Override
  public void unbind(T target) {
    target.personImage = null;
    target.nickname = null;
    target.idText = null;
    target.twoDimensionCode = null;
  }
}
