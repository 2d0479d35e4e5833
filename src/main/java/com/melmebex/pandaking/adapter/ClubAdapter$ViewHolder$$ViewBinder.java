/*
 * Fills the two TextView fields of a ClubAdapter.ViewHolder from the row view passed as source,
 * failing with the field named if an id is missing. unbind sets both fields back to null.
 */
package com.melmebex.pandaking.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class ClubAdapter$ViewHolder$$ViewBinder<T extends ClubAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.club_name, "field 'clubName'");
    target.clubName = finder.castView(view, R.id.club_name, "field 'clubName'");
    view = finder.findRequiredView(source, R.id.is_current_club, "field 'isCurrentClub'");
    target.isCurrentClub = finder.castView(view, R.id.is_current_club, "field 'isCurrentClub'");
  }

  @Override public void unbind(T target) {
    target.clubName = null;
    target.isCurrentClub = null;
  }
}
