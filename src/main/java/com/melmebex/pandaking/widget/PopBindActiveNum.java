package com.melmebex.pandaking.widget;

import android.app.Activity;
import android.view.View;

/**
 * Tells that this period's activation rewards are used up (activated / limit) and lets the user bind
 * without activating (left button) or activate anyway (right button). A thin use of DialogPop.
 */
public class PopBindActiveNum {

    private final DialogPop dialogPop;

    public PopBindActiveNum(Activity activity) {
        dialogPop = new DialogPop(activity);
    }

    public void show(int activatedTimes, int limitTimes, View.OnClickListener cancelListener, View.OnClickListener commitListener) {
        dialogPop.show("激活提示", "本期激活奖励已领完（已激活" + activatedTimes + "/" + limitTimes + "次），继续激活将不再获得奖励。",
                "暂不激活", "继续激活", cancelListener, commitListener);
    }

    /**
     * Closes as a user choice, so DialogPop does not run the cancel listener again.
     */
    public void dismiss() {
        dialogPop.dismiss(true);
    }
}
