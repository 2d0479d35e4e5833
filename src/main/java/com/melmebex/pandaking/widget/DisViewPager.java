/*
 * ViewPager subclass holding touch coordinates and a canMove flag; isCanMove reports the flag,
 * which starts as false.
 */
package com.melmebex.pandaking.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class DisViewPager extends ViewPager {

    float downX, downY;

    boolean canMove;

    public boolean isCanMove() {
        return canMove;
    }

    public DisViewPager(Context context) {
        super(context);
    }

    public DisViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
