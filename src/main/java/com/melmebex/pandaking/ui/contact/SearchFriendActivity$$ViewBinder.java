/*
 * Looks up the views of the friend search layout, stores them in the matching SearchFriendActivity
 * fields, and sends clicks on the cancel text and the nearby row to the activity's onClick. The
 * list, its swipe layout, the empty view and the root layout are bound without listeners; the
 * activity attaches those itself in setupView. unbind clears every field that bind filled.
 */
package com.melmebex.pandaking.ui.contact;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.melmebex.pandaking.R;

public class SearchFriendActivity$$ViewBinder<T extends SearchFriendActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A required lookup fails with the quoted field description when the id is missing from
        // the layout.
        view = finder.findRequiredView(source, R.id.search_edit_txt, "field 'searchEditTxt'");
        target.searchEditTxt = finder.castView(view, R.id.search_edit_txt, "field 'searchEditTxt'");
        view = finder.findRequiredView(source, R.id.cancel_txt, "field 'cancelTxt' and method 'onClick'");
        target.cancelTxt = finder.castView(view, R.id.cancel_txt, "field 'cancelTxt'");
        // Debounced so a rapid double tap runs onClick once; onClick then switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
        target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
        target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
        view = finder.findRequiredView(source, R.id.nearby_layout, "field 'nearbyLayout' and method 'onClick'");
        target.nearbyLayout = finder.castView(view, R.id.nearby_layout, "field 'nearbyLayout'");
        // The nearby row shares the same onClick, which tells it apart from cancel by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
        view = finder.findRequiredView(source, R.id.activity_search_firend, "field 'activitySearchFirend'");
        // The root layout is bound but has no click handling.
        target.activitySearchFirend = finder.castView(view, R.id.activity_search_firend, "field 'activitySearchFirend'");
    }

    /**
     * Only field references are cleared; listeners attached in bind remain on the views.
     */
    @Override public void unbind(T target) {
        target.searchEditTxt = null;
        target.cancelTxt = null;
        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
        target.nearbyLayout = null;
        target.emptyView = null;
        target.activitySearchFirend = null;
    }
}
