/*
 * A ListView that, once setMvView has supplied an MVView, sets that view's disallow-intercept flag
 * before dispatching each touch event, based on where its first row sits. Without an MVView it
 * behaves exactly like ListView.
 */
package com.melmebex.pandaking.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class MVListView extends ListView {


    MVView mvView;

    public MVListView(Context context) {
        super(context);
    }

    public MVListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MVListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MVListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    public void setMvView(MVView mvView) {
        this.mvView = mvView;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // No MVView set means plain ListView dispatch.
        if (mvView == null) {
            return super.dispatchTouchEvent(ev);
        }
        // let the parent intercept only while the list is not scrolled to its top
        if (getChildCount() > 0 && getChildAt(0).getTop() != 0){
            // This is re-applied on every event because ViewGroup clears the disallow flag at the
            // start of each new gesture.
            mvView.requestDisallowInterceptTouchEvent(false);
        } else {
            // An empty list also takes this branch, since it has no children.
            mvView.requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }
}
