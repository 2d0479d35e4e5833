/*
 * Copies four views from an inflated layout into fields of a SocialContactFragment and clears them
 * again. The bind method finds each id in source, casts the view to the field's type and assigns
 * it. The unbind method nulls those same fields so the fragment keeps no view references.
 */
package com.melmebex.pandaking.ui.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.widget.swipemenulistview.SwipeMenuListView;

public class SocialContactFragment$$ViewBinder<T extends SocialContactFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field name is used in the error raised when the id is absent from source, so
        // all four views must exist in the layout.
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
        target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
        view = finder.findRequiredView(source, R.id.icon_image, "field 'iconImage'");
        target.iconImage = finder.castView(view, R.id.icon_image, "field 'iconImage'");
        view = finder.findRequiredView(source, R.id.alert_txt, "field 'alertTxt'");
        target.alertTxt = finder.castView(view, R.id.alert_txt, "field 'alertTxt'");
        view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    }

    @Override
    public void unbind(T target) {
        // Mirrors bind field for field; a field added to bind needs a matching null here.
        target.swipeTarget = null;
        target.iconImage = null;
        target.alertTxt = null;
        target.emptyView = null;
    }
}
