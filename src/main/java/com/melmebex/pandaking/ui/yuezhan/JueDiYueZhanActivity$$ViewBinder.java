/*
 * Wires the four views that JueDiYueZhanActivity uses to its fields. bind asks the finder to find
 * each view by resource id in source, which must exist, and casts it to the field's type. unbind
 * clears the same fields.
 */
package com.melmebex.pandaking.ui.yuezhan;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.widget.ExpandListView;

public class JueDiYueZhanActivity$$ViewBinder<T extends JueDiYueZhanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_hero_name, "field 'txtHeroName'");
    target.txtHeroName = finder.castView(view, R.id.txt_hero_name, "field 'txtHeroName'");
    view = finder.findRequiredView(source, R.id.txt_gold, "field 'txtGold'");
    target.txtGold = finder.castView(view, R.id.txt_gold, "field 'txtGold'");
    view = finder.findRequiredView(source, R.id.list_yz, "field 'listYz'");
    target.listYz = finder.castView(view, R.id.list_yz, "field 'listYz'");
    view = finder.findRequiredView(source, R.id.list_yz_room, "field 'listYzRoom'");
    target.listYzRoom = finder.castView(view, R.id.list_yz_room, "field 'listYzRoom'");
  }

  /**
   * This must clear exactly the fields that bind sets, so the target stops holding these views
   * after unbind; a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.txtHeroName = null;
    target.txtGold = null;
    target.listYz = null;
    target.listYzRoom = null;
  }
}
