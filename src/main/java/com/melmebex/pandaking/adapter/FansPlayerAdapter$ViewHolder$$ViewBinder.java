/*
 * Fills the nine view fields of a fans-list row holder from a row view and clears them on unbind.
 * The fields cover the avatar, name, gender badge, age, bind and certify icons, signature and
 * follow button. ButterKnife calls it when the holder binds itself.
 */
package com.melmebex.pandaking.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.widget.CycleImageView;

public class FansPlayerAdapter$ViewHolder$$ViewBinder<T extends FansPlayerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so the row layout must contain all nine ids. castView then checks
   * that each view has the field's declared type, such as CycleImageView for the avatar.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.portrait_image, "field 'portraitImage'");
    target.portraitImage = (CycleImageView) finder.castView(view, R.id.portrait_image, "field 'portraitImage'");
    view = finder.findRequiredView(source, R.id.nickname_txt, "field 'nicknameTxt'");
    target.nicknameTxt = (TextView) finder.castView(view, R.id.nickname_txt, "field 'nicknameTxt'");
    // The gender icon and its LinearLayout container are bound separately: the adapter sets the
    // icon image and the container background independently.
    view = finder.findRequiredView(source, R.id.gender_icon_image, "field 'genderIconImage'");
    target.genderIconImage = (ImageView) finder.castView(view, R.id.gender_icon_image, "field 'genderIconImage'");
    view = finder.findRequiredView(source, R.id.age_txt, "field 'ageTxt'");
    target.ageTxt = (TextView) finder.castView(view, R.id.age_txt, "field 'ageTxt'");
    view = finder.findRequiredView(source, R.id.gender_llayout, "field 'genderLlayout'");
    target.genderLlayout = (LinearLayout) finder.castView(view, R.id.gender_llayout, "field 'genderLlayout'");
    // Both the bind and certify indicators are ImageViews whose drawable is swapped per row, not
    // their visibility.
    view = finder.findRequiredView(source, R.id.is_bind, "field 'isBind'");
    target.isBind = (ImageView) finder.castView(view, R.id.is_bind, "field 'isBind'");
    view = finder.findRequiredView(source, R.id.is_certify, "field 'isCertify'");
    target.isCertify = (ImageView) finder.castView(view, R.id.is_certify, "field 'isCertify'");
    view = finder.findRequiredView(source, R.id.signature_txt, "field 'signatureTxt'");
    target.signatureTxt = (TextView) finder.castView(view, R.id.signature_txt, "field 'signatureTxt'");
    view = finder.findRequiredView(source, R.id.add_fans_image, "field 'addFansImage'");
    target.addFansImage = (ImageView) finder.castView(view, R.id.add_fans_image, "field 'addFansImage'");
  }

  /**
   * Clears every bound field so the holder stops referencing the row's views.
   */
  @Override public void unbind(T target) {
    target.portraitImage = null;
    target.nicknameTxt = null;
    target.genderIconImage = null;
    target.ageTxt = null;
    target.genderLlayout = null;
    target.isBind = null;
    target.isCertify = null;
    target.signatureTxt = null;
    target.addFansImage = null;
  }
}
