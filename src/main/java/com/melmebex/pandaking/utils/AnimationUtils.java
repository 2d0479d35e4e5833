/*
 * Animates a view's height down to zero over a fixed duration and passes each animation callback
 * on to the caller's listener.
 */
package com.melmebex.pandaking.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class AnimationUtils {

    /**
     * 高度从当前值收起到 0。结束时先把行视图还原（列表会复用它），再回调 listener
     */
    public static void collapse(final View view, final Animation.AnimationListener listener) {
        // getMeasuredHeight is the height from the last measure pass. An unmeasured view gives 0,
        // and nothing visibly collapses.
        final int initialHeight = view.getMeasuredHeight();
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        final int originalHeight = params.height;

        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // interpolatedTime runs from 0 to 1. With initialHeight 200 the height is 200 at
                // the start, 100 halfway and 0 at the end; requestLayout applies each step.
                params.height = initialHeight - (int) (initialHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // The duration is fixed at 300 ms whatever the height.
        animation.setDuration(300);
        // listener must be non-null: every callback calls it without a check.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                listener.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                params.height = originalHeight;
                view.requestLayout();
                listener.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                listener.onAnimationRepeat(animation);
            }
        });
        view.startAnimation(animation);
    }
}
