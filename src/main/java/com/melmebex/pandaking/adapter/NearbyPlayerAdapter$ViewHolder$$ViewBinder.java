/*
 * Wires the eleven widgets of a nearby-player row into a NearbyPlayerAdapter.ViewHolder, and can
 * clear them again. bind finds each id in the source view through the ButterKnife Finder and casts
 * it to the declared type of the matching holder field. unbind sets the same eleven fields back to
 * null. The holder's constructor calls ButterKnife.bind(this, view), and that call reaches bind,
 * so every field is set as soon as a holder is built.
 */
package com.melmebex.pandaking.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.widget.CycleImageView;

public class NearbyPlayerAdapter$ViewHolder$$ViewBinder<T extends NearbyPlayerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView throws an exception that names the quoted field when the id is missing
        // from the inflated row, so item_nearby_player must contain every id listed here. castView
        // also throws if the found view is not the field's type, for example if portrait_image
        // were not a CycleImageView.
        view = finder.findRequiredView(source, R.id.portrait_image, "field 'portraitImage'");
        target.portraitImage = finder.castView(view, R.id.portrait_image, "field 'portraitImage'");
        view = finder.findRequiredView(source, R.id.nickname_txt, "field 'nicknameTxt'");
        target.nicknameTxt = finder.castView(view, R.id.nickname_txt, "field 'nicknameTxt'");
        view = finder.findRequiredView(source, R.id.gender_icon_image, "field 'genderIconImage'");
        target.genderIconImage = finder.castView(view, R.id.gender_icon_image, "field 'genderIconImage'");
        view = finder.findRequiredView(source, R.id.age_txt, "field 'ageTxt'");
        target.ageTxt = finder.castView(view, R.id.age_txt, "field 'ageTxt'");
        view = finder.findRequiredView(source, R.id.gender_llayout, "field 'genderLlayout'");
        target.genderLlayout = finder.castView(view, R.id.gender_llayout, "field 'genderLlayout'");
        view = finder.findRequiredView(source, R.id.is_bind, "field 'isBind'");
        target.isBind = finder.castView(view, R.id.is_bind, "field 'isBind'");
        view = finder.findRequiredView(source, R.id.is_certify, "field 'isCertify'");
        target.isCertify = finder.castView(view, R.id.is_certify, "field 'isCertify'");
        view = finder.findRequiredView(source, R.id.distance_txt, "field 'distanceTxt'");
        target.distanceTxt = finder.castView(view, R.id.distance_txt, "field 'distanceTxt'");
        view = finder.findRequiredView(source, R.id.location_layout, "field 'locationLayout'");
        target.locationLayout = finder.castView(view, R.id.location_layout, "field 'locationLayout'");
        view = finder.findRequiredView(source, R.id.add_friend_image, "field 'addFriendImage'");
        target.addFriendImage = finder.castView(view, R.id.add_friend_image, "field 'addFriendImage'");
        view = finder.findRequiredView(source, R.id.add_friend_text, "field 'addFriendText'");
        target.addFriendText = finder.castView(view, R.id.add_friend_text, "field 'addFriendText'");
    }

    @Override
    public void unbind(T target) {
        // Setting every field to null drops the holder's references to the row's views. A field
        // bound above must also be cleared here, or the holder keeps its view after unbinding.
        target.portraitImage = null;
        target.nicknameTxt = null;
        target.genderIconImage = null;
        target.ageTxt = null;
        target.genderLlayout = null;
        target.isBind = null;
        target.isCertify = null;
        target.distanceTxt = null;
        target.locationLayout = null;
        target.addFriendImage = null;
        target.addFriendText = null;
    }
}
