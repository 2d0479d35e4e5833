/*
 * Binds the fragment's six view fields by resource id and sends clicks on my_guess_txt, my_info
 * and recharge_txt to the fragment's single onClick method. bind looks each view up in the source,
 * casts it to the field's type, and attaches a debouncing listener where a click handler is
 * wanted. unbind clears only the fields.
 */
package com.melmebex.pandaking.ui.guess;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.widget.CycleImageView;

public class GameGuessFragment$$ViewBinder<T extends GameGuessFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is absent, so
        // every id here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
        target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
        view = finder.findRequiredView(source, R.id.avatar_image, "field 'avatarImage'");
        target.avatarImage = finder.castView(view, R.id.avatar_image, "field 'avatarImage'");
        view = finder.findRequiredView(source, R.id.nickname_txt, "field 'nicknameTxt'");
        target.nicknameTxt = finder.castView(view, R.id.nickname_txt, "field 'nicknameTxt'");
        view = finder.findRequiredView(source, R.id.gold_count_txt, "field 'goldCountTxt'");
        target.goldCountTxt = finder.castView(view, R.id.gold_count_txt, "field 'goldCountTxt'");
        view = finder.findRequiredView(source, R.id.my_guess_txt, "field 'myGuessTxt' and method 'onClick'");
        target.myGuessTxt = finder.castView(view, R.id.my_guess_txt, "field 'myGuessTxt'");
        // DebouncingOnClickListener ignores a click that follows another too closely, so rapid
        // taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
        target.bottomLayout = finder.castView(view, R.id.bottom_layout, "field 'bottomLayout'");
        // my_info and recharge_txt are looked up only to receive a click listener; the fragment
        // keeps no field for them.
        view = finder.findRequiredView(source, R.id.my_info, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.recharge_txt, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the fields are cleared; the click listeners set in bind stay on the views.
     */
    @Override public void unbind(T target) {
        target.listView = null;
        target.avatarImage = null;
        target.nicknameTxt = null;
        target.goldCountTxt = null;
        target.myGuessTxt = null;
        target.bottomLayout = null;
    }
}
