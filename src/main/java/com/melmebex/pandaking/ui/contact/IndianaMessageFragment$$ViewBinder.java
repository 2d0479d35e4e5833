/*
 * Binds four of the fragment's view fields to views in its layout by resource id, and clears them
 * again. bind looks up each view as required, so a layout without one of these ids fails at bind
 * time, and casts the view to the field's type. unbind sets the same four fields to null, so the
 * target holds no views after its layout is gone.
 */
package com.melmebex.pandaking.ui.contact;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.widget.swipemenulistview.SwipeMenuListView;

/**
 * The refresh layout is not among these fields; the fragment finds it itself in onSetView.
 */
public class IndianaMessageFragment$$ViewBinder<T extends IndianaMessageFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
        target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
        view = finder.findRequiredView(source, R.id.icon_image, "field 'iconImage'");
        target.iconImage = finder.castView(view, R.id.icon_image, "field 'iconImage'");
        view = finder.findRequiredView(source, R.id.alert_txt, "field 'alertTxt'");
        target.alertTxt = finder.castView(view, R.id.alert_txt, "field 'alertTxt'");
        view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    }

    @Override public void unbind(T target) {
        target.swipeTarget = null;
        target.iconImage = null;
        target.alertTxt = null;
        target.emptyView = null;
    }
}
