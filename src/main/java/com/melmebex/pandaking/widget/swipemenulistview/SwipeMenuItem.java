package com.melmebex.pandaking.widget.swipemenulistview;

import android.content.Context;

/**
 * One button of a SwipeMenu: background resource, title, title colour and size (sp), width in px.
 */
public class SwipeMenuItem {

    final Context context;
    int background;
    String title;
    int titleColor = 0xff000000;
    int titleSize = 14;
    int width;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public void setBackground(int resId) {
        background = resId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(int color) {
        titleColor = color;
    }

    public void setTitleSize(int sp) {
        titleSize = sp;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
