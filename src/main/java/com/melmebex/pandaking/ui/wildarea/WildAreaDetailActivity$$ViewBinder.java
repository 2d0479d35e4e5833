/*
 * Wires the detail screen's layout views into the activity's fields. bind looks up each required
 * view by id on the source, casts it to the field's declared type and assigns it to the target. It
 * also attaches debounced click listeners to the submit, report and report-cancel views, and all
 * three forward to the target's single onClick. unbind clears the same eleven fields so the
 * activity stops holding view references. bind has to run before the activity reads any of these
 * fields.
 */
package com.melmebex.pandaking.ui.wildarea;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.melmebex.pandaking.R;

/**
 * The type parameter lets this binder fill the fields of WildAreaDetailActivity or any subclass of
 * it.
 */
public class WildAreaDetailActivity$$ViewBinder<T extends WildAreaDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup. The description string passed with each
        // findRequiredView call is the text a missing-view error reports.
        View view;
        view = finder.findRequiredView(source, R.id.ivArrow, "field 'ivArrow'");
        target.ivArrow = finder.castView(view, R.id.ivArrow, "field 'ivArrow'");
        view = finder.findRequiredView(source, R.id.ivSuccess, "field 'ivSuccess'");
        target.ivSuccess = finder.castView(view, R.id.ivSuccess, "field 'ivSuccess'");
        view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
        target.progressbar = finder.castView(view, R.id.progressbar, "field 'progressbar'");
        view = finder.findRequiredView(source, R.id.tvRefresh, "field 'tvRefresh'");
        target.tvRefresh = finder.castView(view, R.id.tvRefresh, "field 'tvRefresh'");
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
        target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
        target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
        // For clickable views the description also names onClick, because the listener below is
        // attached to this same found view.
        view = finder.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onClick'");
        target.submitTv = finder.castView(view, R.id.submit_tv, "field 'submitTv'");
        // ButterKnife's debouncing listener drops rapid repeat taps. p0 is the tapped view, and
        // the activity's onClick switches on its id to tell the three views apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'");
        target.layoutBottom = finder.castView(view, R.id.layout_bottom, "field 'layoutBottom'");
        view = finder.findRequiredView(source, R.id.report_tv, "field 'reportTv' and method 'onClick'");
        target.reportTv = finder.castView(view, R.id.report_tv, "field 'reportTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.report_cancel_tv, "field 'reportCancelTv' and method 'onClick'");
        target.reportCancelTv = finder.castView(view, R.id.report_cancel_tv, "field 'reportCancelTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.view_report, "field 'viewReport'");
        target.viewReport = finder.castView(view, R.id.view_report, "field 'viewReport'");
    }

    /**
     * Clears exactly the fields bind assigned. The click listeners stay attached to the views
     * themselves.
     */
    @Override
    public void unbind(T target) {
        target.ivArrow = null;
        target.ivSuccess = null;
        target.progressbar = null;
        target.tvRefresh = null;
        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
        target.submitTv = null;
        target.layoutBottom = null;
        target.reportTv = null;
        target.reportCancelTv = null;
        target.viewReport = null;
    }
}
