package com.melmebex.pandaking.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Vertical container for an MVListView. The list decides through requestDisallowInterceptTouchEvent
 * whether this container may take its touch events.
 */
public class MVView extends LinearLayout {

    public MVView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public MVView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
