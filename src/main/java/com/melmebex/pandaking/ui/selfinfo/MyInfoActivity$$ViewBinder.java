/*
 * Connects the views of MyInfoActivity's layout to its fields and routes their clicks. `bind`
 * looks up each view by id from `source` through the Finder, casts it into the matching field on
 * `target`, and for eight of the eleven views also sets a click listener that forwards to
 * `target.onClick`. `unbind` sets all eleven fields back to null. `bind` needs the activity's
 * layout to be in place already, because `findRequiredView` throws when an id is not found.
 */
package com.melmebex.pandaking.ui.selfinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.widget.BasicItem;
import com.melmebex.pandaking.widget.CycleImageView;

public class MyInfoActivity$$ViewBinder<T extends MyInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single `view` local is reused for every lookup. Each description string names the field,
   * and the method where one applies, so a missing id produces an error message pointing at the
   * right member.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.person_image, "field 'personImage'");
    target.personImage = finder.castView(view, R.id.person_image, "field 'personImage'");
    view = finder.findRequiredView(source, R.id.s_more, "field 'sMore'");
    target.sMore = finder.castView(view, R.id.s_more, "field 'sMore'");
    view = finder.findRequiredView(source, R.id.nickname, "field 'nickname' and method 'onClick'");
    target.nickname = finder.castView(view, R.id.nickname, "field 'nickname'");
    // Butter Knife's DebouncingOnClickListener drops further clicks until the main thread has
    // handled the current one, so a quick double tap does not open a screen or pop-up twice. Every
    // listener here forwards to the same `onClick`, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qq, "field 'qq' and method 'onClick'");
    target.qq = finder.castView(view, R.id.qq, "field 'qq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.weixin, "field 'weixin' and method 'onClick'");
    target.weixin = finder.castView(view, R.id.weixin, "field 'weixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.person_image_layout, "field 'personImageLayout' and method 'onClick'");
    target.personImageLayout = finder.castView(view, R.id.person_image_layout, "field 'personImageLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gender, "field 'gender' and method 'onClick'");
    target.gender = finder.castView(view, R.id.gender, "field 'gender'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.age, "field 'age' and method 'onClick'");
    target.age = finder.castView(view, R.id.age, "field 'age'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.location, "field 'location' and method 'onClick'");
    target.location = finder.castView(view, R.id.location, "field 'location'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sign, "field 'sign' and method 'onClick'");
    target.sign = finder.castView(view, R.id.sign, "field 'sign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared. The click listeners set in `bind` stay attached to
   * their views.
   */
  @Override public void unbind(T target) {
    target.text = null;
    target.personImage = null;
    target.sMore = null;
    target.nickname = null;
    target.qq = null;
    target.weixin = null;
    target.personImageLayout = null;
    target.gender = null;
    target.age = null;
    target.location = null;
    target.sign = null;
  }
}
