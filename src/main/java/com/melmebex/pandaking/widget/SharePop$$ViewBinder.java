/*
 * Binds the SharePop views from a source through a ButterKnife Finder and clears them again. bind
 * looks up each required view by id and casts it into the matching target field. For the six share
 * rows and the cancel button, it also attaches a click listener that forwards to target.onClick,
 * so one handler serves all seven. unbind nulls the same sixteen fields so the target holds no
 * view references once the binding ends.
 */
package com.melmebex.pandaking.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melmebex.pandaking.R;

public class SharePop$$ViewBinder<T extends com.melmebex.pandaking.widget.SharePop> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error that quotes the description string when an id is missing
   * from the source, so every id below must exist in the inflated layout. The single local view is
   * reused for each lookup, so each listener must be attached before the next lookup replaces it.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.qq_image, "field 'qqImage'");
    target.qqImage = finder.castView(view, R.id.qq_image, "field 'qqImage'");
    view = finder.findRequiredView(source, R.id.qq, "field 'qq' and method 'onClick'");
    target.qq = finder.castView(view, R.id.qq, "field 'qq'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.weixin_image, "field 'weixinImage'");
    target.weixinImage = finder.castView(view, R.id.weixin_image, "field 'weixinImage'");
    view = finder.findRequiredView(source, R.id.weixin, "field 'weixin' and method 'onClick'");
    target.weixin = finder.castView(view, R.id.weixin, "field 'weixin'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qzone_image, "field 'qzoneImage'");
    target.qzoneImage = finder.castView(view, R.id.qzone_image, "field 'qzoneImage'");
    view = finder.findRequiredView(source, R.id.qzone, "field 'qzone' and method 'onClick'");
    target.qzone = finder.castView(view, R.id.qzone, "field 'qzone'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.weixin_circle_image, "field 'weixinCircleImage'");
    target.weixinCircleImage = finder.castView(view, R.id.weixin_circle_image, "field 'weixinCircleImage'");
    view = finder.findRequiredView(source, R.id.weixin_circle, "field 'weixinCircle' and method 'onClick'");
    target.weixinCircle = finder.castView(view, R.id.weixin_circle, "field 'weixinCircle'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sina_image, "field 'sinaImage'");
    target.sinaImage = finder.castView(view, R.id.sina_image, "field 'sinaImage'");
    view = finder.findRequiredView(source, R.id.sina, "field 'sina' and method 'onClick'");
    target.sina = finder.castView(view, R.id.sina, "field 'sina'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.copy_link_image, "field 'copyLinkImage'");
    target.copyLinkImage = finder.castView(view, R.id.copy_link_image, "field 'copyLinkImage'");
    view = finder.findRequiredView(source, R.id.copy_link, "field 'copyLink' and method 'onClick'");
    target.copyLink = finder.castView(view, R.id.copy_link, "field 'copyLink'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cancel button forwards to the same onClick as the share rows, and that method ends by
    // dismissing the popup.
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // jubao, delete and layoutOther are bound as fields only and get no listener here. Taps on
    // jubao and delete reach onClick only through the listeners that SharePop.initView sets
    // itself.
    view = finder.findRequiredView(source, R.id.jubao, "field 'jubao'");
    target.jubao = finder.castView(view, R.id.jubao, "field 'jubao'");
    view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
    view = finder.findRequiredView(source, R.id.layout_other, "field 'layoutOther'");
    target.layoutOther = finder.castView(view, R.id.layout_other, "field 'layoutOther'");
  }

  /**
   * Clears every field that bind assigned, in the same order. It does not remove the click
   * listeners, so the views still forward taps to the target after this call.
   */
  public void unbind(T target) {
    target.qqImage = null;
    target.qq = null;
    target.weixinImage = null;
    target.weixin = null;
    target.qzoneImage = null;
    target.qzone = null;
    target.weixinCircleImage = null;
    target.weixinCircle = null;
    target.sinaImage = null;
    target.sina = null;
    target.copyLinkImage = null;
    target.copyLink = null;
    target.btnCancel = null;
    target.jubao = null;
    target.delete = null;
    target.layoutOther = null;
  }
}
