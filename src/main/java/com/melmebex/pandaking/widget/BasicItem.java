/*
 * Builds a horizontal settings row in code from three TextViews: title, grey description and a
 * right-aligned subtitle. Their text comes from the BasicItem styleable attributes and can be
 * changed later through the setters.
 */
package com.melmebex.pandaking.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmebex.pandaking.R;

/**
 * 设置条目: a title with a grey description after it and a subtitle at the right end. The
 * editable sibling is BasicEditItem.
 */
public class BasicItem extends LinearLayout {

    private final TextView titleView;
    private final TextView descView;
    private final TextView subTitleView;

    public BasicItem(Context context) {
        this(context, null);
    }

    public BasicItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 12 dp turned into pixels, e.g. 24 px at density 2, and used on all four sides.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        // Title and description keep their own width; the subtitle alone gets weight 1 and so
        // takes the rest of the row.
        titleView = addText(15, 0xff333333, 0);
        descView = addText(12, 0xff999999, 0);
        subTitleView = addText(14, 0xff999999, 1);
        subTitleView.setGravity(Gravity.END);
        subTitleView.setSingleLine(true);

        // The attribute array is recycled once all three strings are read; the text setters run
        // after the views exist.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BasicItem);
        titleView.setText(array.getString(R.styleable.BasicItem_bi0_title));
        setSubTitle(array.getString(R.styleable.BasicItem_bi1_subTitle));
        setDesc(array.getString(R.styleable.BasicItem_bi2_desc));
        array.recycle();
    }

    /**
     * A positive weight makes the width 0 so the LinearLayout hands the cell the spare width; the
     * size is given in sp.
     */
    private TextView addText(int sp, int color, float weight) {
        TextView textView = new TextView(getContext());
        textView.setTextSize(sp);
        textView.setTextColor(color);
        addView(textView, new LayoutParams(weight > 0 ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, weight));
        return textView;
    }

    public void setSubTitle(String subTitle) {
        subTitleView.setText(subTitle);
    }

    public void setDesc(String desc) {
        descView.setText(desc);
    }

    /**
     * Takes a colour resource, e.g. R.color.c7.
     */
    public void setTitleColor(int colorRes) {
        // The argument is a resource id resolved to a colour here; a raw ARGB value passed in
        // would be looked up as an id.
        titleView.setTextColor(getResources().getColor(colorRes));
    }
}
