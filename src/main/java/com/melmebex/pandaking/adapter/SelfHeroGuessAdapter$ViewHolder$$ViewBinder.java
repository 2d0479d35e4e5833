/*
 * Copies the views of one hero-guess list row into the holder's fields, and clears them again.
 * bind looks up each id in the source view as a required view, which fails with an exception
 * naming the field when the id is absent. It then casts the view to the field's type, including
 * the custom HeroGuessView, and stores it. unbind sets every field bound here back to null.
 */
package com.melmebex.pandaking.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.widget.HeroGuessView;

public class SelfHeroGuessAdapter$ViewHolder$$ViewBinder<T extends com.melmebex.pandaking.adapter.SelfHeroGuessAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_text, "field 'idText'");
    target.idText = finder.castView(view, R.id.id_text, "field 'idText'");
    view = finder.findRequiredView(source, R.id.hero_guess_view, "field 'heroGuessView'");
    // castView targets the field's declared HeroGuessView type, so the layout must hold that
    // widget under hero_guess_view or this cast fails.
    target.heroGuessView = finder.castView(view, R.id.hero_guess_view, "field 'heroGuessView'");
    view = finder.findRequiredView(source, R.id.type_image, "field 'typeImage'");
    target.typeImage = finder.castView(view, R.id.type_image, "field 'typeImage'");
    view = finder.findRequiredView(source, R.id.bg_layout, "field 'bgLayout'");
    target.bgLayout = finder.castView(view, R.id.bg_layout, "field 'bgLayout'");
    view = finder.findRequiredView(source, R.id.begin_datetime_txt, "field 'beginDatetimeTxt'");
    target.beginDatetimeTxt = finder.castView(view, R.id.begin_datetime_txt, "field 'beginDatetimeTxt'");
    view = finder.findRequiredView(source, R.id.invest_txt, "field 'investTxt'");
    target.investTxt = finder.castView(view, R.id.invest_txt, "field 'investTxt'");
    view = finder.findRequiredView(source, R.id.datetime_txt, "field 'datetimeTxt'");
    target.datetimeTxt = finder.castView(view, R.id.datetime_txt, "field 'datetimeTxt'");
    view = finder.findRequiredView(source, R.id.result_txt, "field 'resultTxt'");
    target.resultTxt = finder.castView(view, R.id.result_txt, "field 'resultTxt'");
  }

  /**
   * Clears the same eight fields bound above; both lists need a line when a field is added.
   */
  @Override public void unbind(T target) {
    target.idText = null;
    target.heroGuessView = null;
    target.typeImage = null;
    target.bgLayout = null;
    target.beginDatetimeTxt = null;
    target.investTxt = null;
    target.datetimeTxt = null;
    target.resultTxt = null;
  }
}
