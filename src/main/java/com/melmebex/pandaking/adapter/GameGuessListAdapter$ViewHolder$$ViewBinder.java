/*
 * Copies views out of an inflated guess-list row into the sixteen annotated fields of
 * GameGuessListAdapter.ViewHolder, and clears them again. ButterKnife.bind, called from the
 * ViewHolder constructor, reaches bind here with the row view as source. unbind is the reverse
 * step: it only nulls the holder's references and leaves the views themselves untouched.
 */
package com.melmebex.pandaking.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.widget.AutoResizeTextView;

/**
 * The type bound lets one binder serve ViewHolder and any subclass, since every field it writes is
 * declared on ViewHolder itself.
 */
public class GameGuessListAdapter$ViewHolder$$ViewBinder<T extends GameGuessListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of steps looks up one id under source, then casts it to the field's declared type.
   * The quoted text names the field, so a missing id or a wrong type can be traced back to it.
   * Lookups run in declaration order, so the first absent id stops binding and leaves the later
   * fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // titleTxt and stateTxt come from different ids, so the layout must hold both views even
    // though the adapter writes the same text into them.
    view = finder.findRequiredView(source, R.id.title_txt, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.title_txt, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.left_name_txt, "field 'leftNameTxt'");
    target.leftNameTxt = finder.castView(view, R.id.left_name_txt, "field 'leftNameTxt'");
    view = finder.findRequiredView(source, R.id.left_rate_txt, "field 'leftRateTxt'");
    target.leftRateTxt = finder.castView(view, R.id.left_rate_txt, "field 'leftRateTxt'");
    view = finder.findRequiredView(source, R.id.left_is_victory, "field 'leftIsVictory'");
    target.leftIsVictory = finder.castView(view, R.id.left_is_victory, "field 'leftIsVictory'");
    view = finder.findRequiredView(source, R.id.left_is_lock, "field 'leftIsLock'");
    target.leftIsLock = finder.castView(view, R.id.left_is_lock, "field 'leftIsLock'");
    view = finder.findRequiredView(source, R.id.left_layout, "field 'leftLayout'");
    target.leftLayout = finder.castView(view, R.id.left_layout, "field 'leftLayout'");
    view = finder.findRequiredView(source, R.id.state_txt, "field 'stateTxt'");
    target.stateTxt = finder.castView(view, R.id.state_txt, "field 'stateTxt'");
    view = finder.findRequiredView(source, R.id.is_lock_txt, "field 'isLockTxt'");
    target.isLockTxt = finder.castView(view, R.id.is_lock_txt, "field 'isLockTxt'");
    view = finder.findRequiredView(source, R.id.right_name_txt, "field 'rightNameTxt'");
    target.rightNameTxt = finder.castView(view, R.id.right_name_txt, "field 'rightNameTxt'");
    view = finder.findRequiredView(source, R.id.right_rate_txt, "field 'rightRateTxt'");
    target.rightRateTxt = finder.castView(view, R.id.right_rate_txt, "field 'rightRateTxt'");
    view = finder.findRequiredView(source, R.id.right_is_victory, "field 'rightIsVictory'");
    target.rightIsVictory = finder.castView(view, R.id.right_is_victory, "field 'rightIsVictory'");
    view = finder.findRequiredView(source, R.id.right_is_lock, "field 'rightIsLock'");
    target.rightIsLock = finder.castView(view, R.id.right_is_lock, "field 'rightIsLock'");
    view = finder.findRequiredView(source, R.id.right_layout, "field 'rightLayout'");
    target.rightLayout = finder.castView(view, R.id.right_layout, "field 'rightLayout'");
    view = finder.findRequiredView(source, R.id.left_invest_txt, "field 'leftInvestTxt'");
    target.leftInvestTxt = finder.castView(view, R.id.left_invest_txt, "field 'leftInvestTxt'");
    view = finder.findRequiredView(source, R.id.join_txt, "field 'joinTxt'");
    target.joinTxt = finder.castView(view, R.id.join_txt, "field 'joinTxt'");
    view = finder.findRequiredView(source, R.id.right_invest_txt, "field 'rightInvestTxt'");
    target.rightInvestTxt = finder.castView(view, R.id.right_invest_txt, "field 'rightInvestTxt'");
  }

  /**
   * Nulls exactly the sixteen fields that bind assigns, so a holder kept after its row is dropped
   * no longer references the row's views.
   */
  @Override public void unbind(T target) {
    target.titleTxt = null;
    target.leftNameTxt = null;
    target.leftRateTxt = null;
    target.leftIsVictory = null;
    target.leftIsLock = null;
    target.leftLayout = null;
    target.stateTxt = null;
    target.isLockTxt = null;
    target.rightNameTxt = null;
    target.rightRateTxt = null;
    target.rightIsVictory = null;
    target.rightIsLock = null;
    target.rightLayout = null;
    target.leftInvestTxt = null;
    target.joinTxt = null;
    target.rightInvestTxt = null;
  }
}
