/*
 * Connects FightGoldSelectActivity's fields to its layout. bind looks up the back image, the rule
 * image and the list view by id and stores each into the target. Clicks on the two images are
 * routed to the target's onClick through a debouncing listener, and unbind clears all three
 * fields.
 */
package com.melmebex.pandaking.ui.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melmebex.pandaking.R;

public class FightGoldSelectActivity$$ViewBinder<T extends FightGoldSelectActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The view is required, so findRequiredView reports this description string if the id is
        // absent from the layout.
        view = finder.findRequiredView(source, R.id.back_image, "field 'backImage' and method 'onClick'");
        target.backImage = finder.castView(view, R.id.back_image, "field 'backImage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rule_image, "field 'ruleImage' and method 'onClick'");
        target.ruleImage = finder.castView(view, R.id.rule_image, "field 'ruleImage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The list view gets no click listener here; item clicks are wired in the activity's
        // setupView.
        view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
        target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    }

    @Override
    public void unbind(T target) {
        target.backImage = null;
        target.ruleImage = null;
        target.lv = null;
    }
}
