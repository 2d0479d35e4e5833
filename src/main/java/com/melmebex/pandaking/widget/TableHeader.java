/*
 * A LinearLayout with the two standard constructors, one for code and one for XML inflation,
 * adding no behaviour of its own.
 */
package com.melmebex.pandaking.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TableHeader extends LinearLayout{
    public TableHeader(Context context) {
        super(context);
    }
    public TableHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
