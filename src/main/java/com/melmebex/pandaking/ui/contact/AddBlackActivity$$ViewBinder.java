/*
 * Wires AddBlackActivity's annotated fields to the views in its layout and routes clicks on three
 * of them to the activity's single onClick method. bind looks up each view by id, casts it to the
 * field's type and assigns it, so it must run after the activity's content view is set. unbind
 * later clears the same fields. The description strings passed to the finder only label the field
 * or method in the error raised when a required view is missing.
 */
package com.melmebex.pandaking.ui.contact;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.kyleduo.switchbutton.SwitchButton;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.widget.BasicItem;
import com.melmebex.pandaking.widget.CycleImageView;

public class AddBlackActivity$$ViewBinder<T extends AddBlackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each listener must be attached to the view
    // just found.
    View view;
    // findRequiredView fails with an error naming the field if the layout lacks this id. That way
    // a layout change shows up at bind time rather than as a null field later.
    view = finder.findRequiredView(source, R.id.portrait_image, "field 'portraitImage' and method 'onClick'");
    target.portraitImage = finder.<CycleImageView>castView(view, R.id.portrait_image, "field 'portraitImage'");
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a quick double tap on the portrait opens only one detail screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click listener calls the same onClick, which tells the views apart by
        // view.getId(). A new clickable view therefore needs a case there as well.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nickname_txt, "field 'nicknameTxt'");
    target.nicknameTxt = finder.<TextView>castView(view, R.id.nickname_txt, "field 'nicknameTxt'");
    view = finder.findRequiredView(source, R.id.gender_icon_image, "field 'genderIconImage'");
    target.genderIconImage = finder.<ImageView>castView(view, R.id.gender_icon_image, "field 'genderIconImage'");
    view = finder.findRequiredView(source, R.id.age_txt, "field 'ageTxt'");
    target.ageTxt = finder.<TextView>castView(view, R.id.age_txt, "field 'ageTxt'");
    view = finder.findRequiredView(source, R.id.gender_llayout, "field 'genderLlayout'");
    target.genderLlayout = finder.<LinearLayout>castView(view, R.id.gender_llayout, "field 'genderLlayout'");
    view = finder.findRequiredView(source, R.id.is_bind, "field 'isBind'");
    target.isBind = finder.<ImageView>castView(view, R.id.is_bind, "field 'isBind'");
    view = finder.findRequiredView(source, R.id.is_certify, "field 'isCertify'");
    target.isCertify = finder.<ImageView>castView(view, R.id.is_certify, "field 'isCertify'");
    view = finder.findRequiredView(source, R.id.distance_txt, "field 'distanceTxt'");
    target.distanceTxt = finder.<TextView>castView(view, R.id.distance_txt, "field 'distanceTxt'");
    // This view is both bound and clickable, and the activity uses its tag to decide between
    // follow and unfollow.
    view = finder.findRequiredView(source, R.id.add_friend_image, "field 'addFriendImage' and method 'onClick'");
    target.addFriendImage = finder.<ImageView>castView(view, R.id.add_friend_image, "field 'addFriendImage'");
    // As with the portrait, debouncing keeps a double tap from sending both a follow and an
    // unfollow request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_friend_text, "field 'addFriendText'");
    target.addFriendText = finder.<TextView>castView(view, R.id.add_friend_text, "field 'addFriendText'");
    // The switch gets no listener here; the activity attaches one itself only after setting the
    // switch's initial state.
    view = finder.findRequiredView(source, R.id.add_black_switch, "field 'addBlackSwitch'");
    target.addBlackSwitch = finder.<SwitchButton>castView(view, R.id.add_black_switch, "field 'addBlackSwitch'");
    view = finder.findRequiredView(source, R.id.clear_cache, "field 'clearCache' and method 'onClick'");
    target.clearCache = finder.<BasicItem>castView(view, R.id.clear_cache, "field 'clearCache'");
    // Clearing the cache goes through the same debounced dispatch, so one tap deletes and toasts
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.portraitImage = null;
    target.nicknameTxt = null;
    target.genderIconImage = null;
    target.ageTxt = null;
    target.genderLlayout = null;
    target.isBind = null;
    target.isCertify = null;
    target.distanceTxt = null;
    target.addFriendImage = null;
    target.addFriendText = null;
    target.addBlackSwitch = null;
    target.clearCache = null;
  }
}
