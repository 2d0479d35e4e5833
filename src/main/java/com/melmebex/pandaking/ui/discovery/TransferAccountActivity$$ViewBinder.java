/*
 * Binds six view fields of TransferAccountActivity and wires the login_btn view to the activity's
 * onClick method. unbind clears the fields again. Each view is found with findRequiredView and
 * cast into its field. The button's listener is a DebouncingOnClickListener, which ignores further
 * clicks until the pending one has been handled, so a quick double tap calls onClick once.
 */
package com.melmebex.pandaking.ui.discovery;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melmebex.pandaking.R;

public class TransferAccountActivity$$ViewBinder<T extends com.melmebex.pandaking.ui.discovery.TransferAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_avatar_image, "field 'myAvatarImage'");
    target.myAvatarImage = finder.castView(view, R.id.my_avatar_image, "field 'myAvatarImage'");
    view = finder.findRequiredView(source, R.id.other_avatar_image, "field 'otherAvatarImage'");
    target.otherAvatarImage = finder.castView(view, R.id.other_avatar_image, "field 'otherAvatarImage'");
    view = finder.findRequiredView(source, R.id.other_name_txt, "field 'otherNameTxt'");
    target.otherNameTxt = finder.castView(view, R.id.other_name_txt, "field 'otherNameTxt'");
    view = finder.findRequiredView(source, R.id.count_txt, "field 'countTxt'");
    target.countTxt = finder.castView(view, R.id.count_txt, "field 'countTxt'");
    view = finder.findRequiredView(source, R.id.remark_txt, "field 'remarkTxt'");
    target.remarkTxt = finder.castView(view, R.id.remark_txt, "field 'remarkTxt'");
    // The description mentions both the field and the method, because this one view serves as a
    // bound field and as a click target.
    view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = finder.castView(view, R.id.login_btn, "field 'loginBtn'");
    // The listener is attached to the found view after the cast, so it sits on the same object the
    // loginBtn field holds.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // unbind only nulls the fields; the click listener stays attached to the button.
    target.myAvatarImage = null;
    target.otherAvatarImage = null;
    target.otherNameTxt = null;
    target.countTxt = null;
    target.remarkTxt = null;
    target.loginBtn = null;
  }
}
