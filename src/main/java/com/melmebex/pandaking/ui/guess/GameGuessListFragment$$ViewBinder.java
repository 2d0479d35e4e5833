/*
 * Binds the list fragment's three view fields (the expandable list, the swipe-to-load wrapper and
 * the empty placeholder) by id from the inflated layout, and clears them on unbind. Each lookup is
 * required, so a layout missing any of these ids fails binding with an error naming the field.
 */
package com.melmebex.pandaking.ui.guess;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.melmebex.pandaking.R;

public class GameGuessListFragment$$ViewBinder<T extends GameGuessListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
        target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
        target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
        view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    }

    /**
     * Nulls the same three fields so the fragment keeps no views after teardown.
     */
    @Override
    public void unbind(T target) {
        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
        target.emptyView = null;
    }
}
