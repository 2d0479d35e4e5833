/*
 * Looks up each of the nine row views by id in the source passed to bind, casts it to the field's
 * declared type and stores it in the matching field of a BackpackAdapter.ViewHolder. unbind sets
 * those same nine fields back to null. ButterKnife runs bind when the ViewHolder constructor calls
 * ButterKnife.bind, so every holder field is filled before BackpackAdapter.getView reads it.
 */
package com.melmebex.pandaking.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class BackpackAdapter$ViewHolder$$ViewBinder<T extends com.melmebex.pandaking.adapter.BackpackAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is absent from the inflated layout, and the quoted
        // string names the field in that failure message.
        view = finder.findRequiredView(source, R.id.icon_image, "field 'iconImage'");
        target.iconImage = finder.castView(view, R.id.icon_image, "field 'iconImage'");
        view = finder.findRequiredView(source, R.id.name_txt, "field 'nameTxt'");
        target.nameTxt = finder.castView(view, R.id.name_txt, "field 'nameTxt'");
        view = finder.findRequiredView(source, R.id.price_txt, "field 'priceTxt'");
        target.priceTxt = finder.castView(view, R.id.price_txt, "field 'priceTxt'");
        view = finder.findRequiredView(source, R.id.period_time_txt, "field 'periodTimeTxt'");
        target.periodTimeTxt = finder.castView(view, R.id.period_time_txt, "field 'periodTimeTxt'");
        // The winner_id_txt view fills the datetimeTxt field, which matches the @Bind annotation
        // on that field in ViewHolder.
        view = finder.findRequiredView(source, R.id.winner_id_txt, "field 'datetimeTxt'");
        target.datetimeTxt = finder.castView(view, R.id.winner_id_txt, "field 'datetimeTxt'");
        view = finder.findRequiredView(source, R.id.period_txt, "field 'periodTxt'");
        target.periodTxt = finder.castView(view, R.id.period_txt, "field 'periodTxt'");
        view = finder.findRequiredView(source, R.id.give_to_friend_txt, "field 'giveToFriendTxt'");
        target.giveToFriendTxt = finder.castView(view, R.id.give_to_friend_txt, "field 'giveToFriendTxt'");
        view = finder.findRequiredView(source, R.id.immediate_use_txt, "field 'immediateUseTxt'");
        target.immediateUseTxt = finder.castView(view, R.id.immediate_use_txt, "field 'immediateUseTxt'");
        view = finder.findRequiredView(source, R.id.own_layout, "field 'ownLayout'");
        target.ownLayout = finder.castView(view, R.id.own_layout, "field 'ownLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field that bind set, so the holder keeps no reference to the row's views;
        // the fields must not be used after this call.
        target.iconImage = null;
        target.nameTxt = null;
        target.priceTxt = null;
        target.periodTimeTxt = null;
        target.datetimeTxt = null;
        target.periodTxt = null;
        target.giveToFriendTxt = null;
        target.immediateUseTxt = null;
        target.ownLayout = null;
    }
}
