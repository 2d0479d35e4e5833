/*
 * Shows a full-window, transparent popup whose icon grows from nothing around its own centre,
 * pauses, then moves and shrinks onto a target ImageView and hands its image over. show sets the
 * drawable, opens the popup and starts the grow animation. When that animation ends,
 * startAnimation is scheduled 500 ms later, and when the move ends, the target receives the
 * drawable and the popup is dismissed.
 */
package com.melmebex.pandaking.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.melmebex.pandaking.R;

public class IconPop extends PopupWindow {
    /**
     * Supplies the inflater for the content and the decor view the popup is shown on.
     */
    Activity activity;
    ViewGroup rootView;

    ImageView iconView;

    public IconPop(Activity context) {
        super(context);
        activity = context;
        initView();
    }

    private void initView() {
        rootView = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.pop_icon, null);
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable and touchable, with a transparent background drawable and match-parent size,
        // covering the whole window.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setTouchable(true);

        iconView = (ImageView) rootView.findViewById(R.id.pop_icon);
    }

    public void show(final ImageView toView, final RoundedBitmapDrawable roundedBitmapDrawable) {
        // Scales from 0 to 1 around the icon's centre over 500 ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(500);
        iconView.setImageDrawable(roundedBitmapDrawable);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Waits another 500 ms after the grow finishes before the move; by then the popup
                // is laid out, so the positions and sizes read in startAnimation are real.
                iconView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startAnimation(toView, roundedBitmapDrawable);
                    }
                }, 500);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        View decorView = activity.getWindow().getDecorView();
        // Shown through VdsAgent.showAtLocation on the decor view with bottom gravity and no
        // offset.
        VdsAgent.showAtLocation((PopupWindow) this, decorView, Gravity.BOTTOM, 0, 0);
        iconView.startAnimation(scaleAnimation);
    }

    /**
     * Reads both views' window positions at call time. The x offset is twice the position
     * difference minus the width difference: with the target at 600 and the icon at 100, and
     * widths 100 and 300, it is 500 * 2 − 200 = 800. The set shares one interpolator and runs both
     * parts together for 500 ms, ending at half size.
     */
    private void startAnimation(final ImageView toView, final RoundedBitmapDrawable roundedBitmapDrawable) {
        int[] endLocs = new int[2];
        int[] startLocs = new int[2];
        toView.getLocationInWindow(endLocs);
        iconView.getLocationInWindow(startLocs);
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, (endLocs[0] - startLocs[0]) * 2 - (iconView.getWidth() - toView.getWidth()),
                Animation.ABSOLUTE, 0, Animation.ABSOLUTE, (endLocs[1] - startLocs[1]) * 2 - (iconView.getHeight() - toView.getHeight()));
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0.5f, 1, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setDuration(500);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The target gets the same drawable before the popup closes, so the image appears
                // where the icon landed.
                toView.setImageDrawable(roundedBitmapDrawable);
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        iconView.startAnimation(animationSet);
    }

}
