/*
 * Binds the three text views of a novice-mission row (name_txt, reward_txt and state_txt) into
 * NoviceMissionAdapter.ViewHolder, throwing an exception that names the field if an id is missing
 * or has the wrong type. unbind sets the same three fields back to null.
 */
package com.melmebex.pandaking.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class NoviceMissionAdapter$ViewHolder$$ViewBinder<T extends NoviceMissionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.name_txt, "field 'nameTxt'");
        target.nameTxt = finder.castView(view, R.id.name_txt, "field 'nameTxt'");
        view = finder.findRequiredView(source, R.id.reward_txt, "field 'rewardTxt'");
        target.rewardTxt = finder.castView(view, R.id.reward_txt, "field 'rewardTxt'");
        view = finder.findRequiredView(source, R.id.state_txt, "field 'stateTxt'");
        target.stateTxt = finder.castView(view, R.id.state_txt, "field 'stateTxt'");
    }

    @Override
    public void unbind(T target) {
        target.nameTxt = null;
        target.rewardTxt = null;
        target.stateTxt = null;
    }
}
