/*
 * Connects MyMissionActivity to its layout. It looks up twelve views by id, casts each one and
 * assigns it to the same-named activity field. It also finds the R.id.layout_indiana container and
 * makes its clicks call target.onClick(). bind must run against a source that already holds the
 * mission layout, because each lookup is required. unbind nulls only the twelve view fields, so
 * the activity stops referencing those views. The click listener stays on the layout_indiana view,
 * since bind never stores that view in a field. The description strings passed with each id appear
 * only in ButterKnife's error messages and do not affect binding.
 */
package com.melmebex.pandaking.ui.selfinfo.mission;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.widget.CycleImageView;
import com.melmebex.pandaking.widget.ExpandListView;

/**
 * 我的任务界面
 */

public class MyMissionActivity$$ViewBinder<T extends MyMissionActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every findRequiredView call makes binding fail if its id is missing, so all twelve fields
     * are non-null once this returns. Code in the activity relies on that and uses them without
     * checks.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.bg_image, "field 'bgImage'");
        target.bgImage = finder.castView(view, R.id.bg_image, "field 'bgImage'");
        view = finder.findRequiredView(source, R.id.avatar_image, "field 'avatarImage'");
        target.avatarImage = finder.castView(view, R.id.avatar_image, "field 'avatarImage'");
        view = finder.findRequiredView(source, R.id.nickname_txt, "field 'nicknameTxt'");
        target.nicknameTxt = finder.castView(view, R.id.nickname_txt, "field 'nicknameTxt'");
        view = finder.findRequiredView(source, R.id.gold_count_txt, "field 'goldCountTxt'");
        target.goldCountTxt = finder.castView(view, R.id.gold_count_txt, "field 'goldCountTxt'");
        view = finder.findRequiredView(source, R.id.bamboo_count_txt, "field 'bambooCountTxt'");
        target.bambooCountTxt = finder.castView(view, R.id.bamboo_count_txt, "field 'bambooCountTxt'");
        view = finder.findRequiredView(source, R.id.indiana_image, "field 'indianaImage'");
        target.indianaImage = finder.castView(view, R.id.indiana_image, "field 'indianaImage'");
        view = finder.findRequiredView(source, R.id.day_mission_txt, "field 'dayMissionTxt'");
        target.dayMissionTxt = finder.castView(view, R.id.day_mission_txt, "field 'dayMissionTxt'");
        view = finder.findRequiredView(source, R.id.day_mission_list_view, "field 'dayMissionListView'");
        target.dayMissionListView = finder.castView(view, R.id.day_mission_list_view, "field 'dayMissionListView'");
        view = finder.findRequiredView(source, R.id.achieve_mission_txt, "field 'achieveMissionTxt'");
        target.achieveMissionTxt = finder.castView(view, R.id.achieve_mission_txt, "field 'achieveMissionTxt'");
        view = finder.findRequiredView(source, R.id.achieve_mission_list_view, "field 'achieveMissionListView'");
        target.achieveMissionListView = finder.castView(view, R.id.achieve_mission_list_view, "field 'achieveMissionListView'");
        view = finder.findRequiredView(source, R.id.novice_mission_txt, "field 'noviceMissionTxt'");
        target.noviceMissionTxt = finder.castView(view, R.id.novice_mission_txt, "field 'noviceMissionTxt'");
        view = finder.findRequiredView(source, R.id.novice_mission_list_view, "field 'noviceMissionListView'");
        target.noviceMissionListView = finder.castView(view, R.id.novice_mission_list_view, "field 'noviceMissionListView'");
        // This view is fetched only to attach the listener. No field keeps it, which is why unbind
        // has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.layout_indiana, "method 'onClick'");
        // ButterKnife's DebouncingOnClickListener ignores a second click that arrives before the
        // first has been handled, so quick double taps call onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    /**
     * Clears the twelve fields in the same order bind assigned them.
     */
    @Override
    public void unbind(T target) {
        target.bgImage = null;
        target.avatarImage = null;
        target.nicknameTxt = null;
        target.goldCountTxt = null;
        target.bambooCountTxt = null;
        target.indianaImage = null;
        target.dayMissionTxt = null;
        target.dayMissionListView = null;
        target.achieveMissionTxt = null;
        target.achieveMissionListView = null;
        target.noviceMissionTxt = null;
        target.noviceMissionListView = null;
    }
}
