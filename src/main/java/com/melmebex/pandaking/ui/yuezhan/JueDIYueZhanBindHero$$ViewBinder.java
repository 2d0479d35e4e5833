/*
 * Binds the game-name input of JueDIYueZhanBindHero and routes taps on the bind button to its
 * onClick. Unbind clears only the input, since the button is never stored on the target.
 */
package com.melmebex.pandaking.ui.yuezhan;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melmebex.pandaking.R;

public class JueDIYueZhanBindHero$$ViewBinder<T extends JueDIYueZhanBindHero> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_game_name, "field 'etGameName'");
    target.etGameName = finder.<EditText>castView(view, R.id.et_game_name, "field 'etGameName'");
    view = finder.findRequiredView(source, R.id.btn_bind, "method 'onClick'");
    // DebouncingOnClickListener ignores a tap that comes too soon after another, so a quick double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etGameName = null;
  }
}
