/*
 * Binds the thirteen annotated view fields of a BattleDialogPop to views from a layout and clears
 * them again. bind runs one lookup per field, finding the view by id in source and casting it to
 * the field's type, while unbind sets the same fields back to null. The fields must stay
 * non-private and in this package for these direct assignments to compile.
 */
package com.melmebex.pandaking.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class BattleDialogPop$$ViewBinder<T extends BattleDialogPop> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given field description when the id is absent from
        // source, so each id must exist in the bound layout; castView reports the same description
        // if the view has the wrong type.
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.message1, "field 'message1'");
        target.message1 = finder.castView(view, R.id.message1, "field 'message1'");
        view = finder.findRequiredView(source, R.id.message2_name, "field 'message2Name'");
        target.message2Name = finder.castView(view, R.id.message2_name, "field 'message2Name'");
        view = finder.findRequiredView(source, R.id.message2_content, "field 'message2Content'");
        target.message2Content = finder.castView(view, R.id.message2_content, "field 'message2Content'");
        view = finder.findRequiredView(source, R.id.message2_layout, "field 'message2Layout'");
        target.message2Layout = finder.castView(view, R.id.message2_layout, "field 'message2Layout'");
        view = finder.findRequiredView(source, R.id.message3_name, "field 'message3Name'");
        target.message3Name = finder.castView(view, R.id.message3_name, "field 'message3Name'");
        view = finder.findRequiredView(source, R.id.message3_content, "field 'message3Content'");
        target.message3Content = finder.castView(view, R.id.message3_content, "field 'message3Content'");
        view = finder.findRequiredView(source, R.id.message3_layout, "field 'message3Layout'");
        target.message3Layout = finder.castView(view, R.id.message3_layout, "field 'message3Layout'");
        view = finder.findRequiredView(source, R.id.count_down_view, "field 'countDownView'");
        target.countDownView = finder.castView(view, R.id.count_down_view, "field 'countDownView'");
        view = finder.findRequiredView(source, R.id.message4_image, "field 'message4Image'");
        target.message4Image = finder.castView(view, R.id.message4_image, "field 'message4Image'");
        view = finder.findRequiredView(source, R.id.bottom_text1, "field 'bottomText1'");
        target.bottomText1 = finder.castView(view, R.id.bottom_text1, "field 'bottomText1'");
        view = finder.findRequiredView(source, R.id.bottom_text2, "field 'bottomText2'");
        target.bottomText2 = finder.castView(view, R.id.bottom_text2, "field 'bottomText2'");
        view = finder.findRequiredView(source, R.id.container, "field 'container'");
        target.container = finder.castView(view, R.id.container, "field 'container'");
    }

    @Override
    public void unbind(T target) {
        // Nulls every field bound above so the popup no longer holds its views; using them again
        // before another bind throws NullPointerException.
        target.title = null;
        target.message1 = null;
        target.message2Name = null;
        target.message2Content = null;
        target.message2Layout = null;
        target.message3Name = null;
        target.message3Content = null;
        target.message3Layout = null;
        target.countDownView = null;
        target.message4Image = null;
        target.bottomText1 = null;
        target.bottomText2 = null;
        target.container = null;
    }
}
