/*
 * Full-screen popup over an activity showing a battle notice: a title, up to two name/content
 * rows, an optional image, two bottom texts and an optional countdown. Builder collects strings
 * and the countdown flag, and create hands them to the constructor, which inflates and fills the
 * views, sizes the inner container and shows the popup at once with a slide-up animation. Empty
 * strings hide their rows, and any image, bottom text or countdown switches the container from
 * 300dp to 400dp tall. dismiss slides the content down and closes the window only when that
 * animation ends, also when the countdown finishing triggers it.
 */
package com.melmebex.pandaking.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.utils.DisplayUtils;
import com.melmebex.pandaking.widget.intf.CountListener;

/**
 * 对战信息弹框
 */
public class BattleDialogPop extends PopupWindow implements CountListener {
    /**
     * Assigned either by the ViewBinder or by the findViewById calls in initView, which set the
     * same fields.
     */
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.message1)
    TextView message1;
    @Bind(R.id.message2_name)
    TextView message2Name;
    @Bind(R.id.message2_content)
    TextView message2Content;
    @Bind(R.id.message2_layout)
    LinearLayout message2Layout;
    @Bind(R.id.message3_name)
    TextView message3Name;
    @Bind(R.id.message3_content)
    TextView message3Content;
    @Bind(R.id.message3_layout)
    LinearLayout message3Layout;
    @Bind(R.id.count_down_view)
    CountDownTextView countDownView;
    @Bind(R.id.message4_image)
    ImageView message4Image;
    @Bind(R.id.bottom_text1)
    TextView bottomText1;
    @Bind(R.id.bottom_text2)
    TextView bottomText2;
    @Bind(R.id.container)
    LinearLayout container;
    /**
     * Source of the inflater, the Glide context, dp conversion and the decor view the popup is
     * shown over.
     */
    private Activity activity;

    private View view = null;
    private String sTitle = "";
    private String sMessage1 = "";
    private String sMessage2Name = "";
    private String sMessage2Content = "";
    private String sMessage3Name = "";
    private String sMessage3Content = "";
    private String sMessage4Image = "";
    private String sBottomText1 = "";
    private String sBottomText2 = "";
    private boolean startCount = false;
    /**
     * Stays true until initInfo sees an image, a bottom text or the countdown; picks 300dp versus
     * 400dp container height.
     */
    private boolean isSquare = true;


    /**
     * Every string defaults to empty, which hides or skips the matching view; a null passed to a
     * setter is treated the same way by TextUtils.isEmpty.
     */
    public static class Builder {
        private String sTitle = "";
        private String sMessage1 = "";
        private String sMessage2Name = "";
        private String sMessage2Content = "";
        private String sMessage3Name = "";
        private String sMessage3Content = "";
        private String sMessage4Image = "";
        private String sBottomText1 = "";
        private String sBottomText2 = "";
        private boolean startCount = false;
        private Activity activity;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String sTitle) {
            this.sTitle = sTitle;
            return this;
        }

        public Builder setMessage1(String sMessage) {
            this.sMessage1 = sMessage;
            return this;
        }

        public Builder setMessage2Name(String sMessage2Name) {
            this.sMessage2Name = sMessage2Name;
            return this;
        }

        public Builder setMessage2Content(String sMessage2Content) {
            this.sMessage2Content = sMessage2Content;
            return this;
        }

        public Builder setMessage3Name(String sMessage3Name) {
            this.sMessage3Name = sMessage3Name;
            return this;
        }

        public Builder setMessage3Content(String sMessage3Content) {
            this.sMessage3Content = sMessage3Content;
            return this;
        }

        public Builder setMessage4Image(String sMessage4Image) {
            this.sMessage4Image = sMessage4Image;
            return this;
        }

        public Builder setBottomText1(String sBottomText1) {
            this.sBottomText1 = sBottomText1;
            return this;
        }

        public Builder setBottomText2(String sBottomText2) {
            this.sBottomText2 = sBottomText2;
            return this;
        }

        public Builder startCount() {
            this.startCount = true;
            return this;
        }


        /**
         * Returns a popup that is already showing, because the constructor calls show.
         */
        public BattleDialogPop create() {
            return new BattleDialogPop(this);
        }

    }


    /**
     * Copies builder state before initView so initInfo reads these values; show then relies on the
     * view that initView built.
     */
    public BattleDialogPop(Builder builder) {
        super();
        this.activity = builder.activity;
        this.sTitle = builder.sTitle;
        this.sMessage1 = builder.sMessage1;
        this.sMessage2Name = builder.sMessage2Name;
        this.sMessage2Content = builder.sMessage2Content;
        this.sMessage3Name = builder.sMessage3Name;
        this.sMessage3Content = builder.sMessage3Content;
        this.sMessage4Image = builder.sMessage4Image;
        this.sBottomText1 = builder.sBottomText1;
        this.sBottomText2 = builder.sBottomText2;
        this.startCount = builder.startCount;
        initView();
        show();
    }

    private void initView() {
        view = LayoutInflater.from(activity).inflate(
                R.layout.battle_dialog_popwindow, null);
        container = (LinearLayout) view.findViewById(R.id.container);
        title = (TextView) view.findViewById(R.id.title);
        message1 = (TextView) view.findViewById(R.id.message1);
        message2Name = (TextView) view.findViewById(R.id.message2_name);
        message2Content = (TextView) view.findViewById(R.id.message2_content);
        message2Layout = (LinearLayout) view.findViewById(R.id.message2_layout);
        message3Name = (TextView) view.findViewById(R.id.message3_name);
        message3Content = (TextView) view.findViewById(R.id.message3_content);
        message3Layout = (LinearLayout) view.findViewById(R.id.message3_layout);
        message4Image = (ImageView) view.findViewById(R.id.message4_image);
        bottomText1 = (TextView) view.findViewById(R.id.bottom_text1);
        bottomText2 = (TextView) view.findViewById(R.id.bottom_text2);
        countDownView = (CountDownTextView) view.findViewById(R.id.count_down_view);
        // Registers this popup as the countdown's listener, routing its finish callback to
        // onFinishListener.
        countDownView.setListener(this);
        // Must run before the height check below, since it is what clears isSquare.
        initInfo();
        if (isSquare) {
            // Example: with only a title and message1, isSquare stays true and the container is
            // 300dp; adding bottomText1 makes it 400dp.
            container.getLayoutParams().height = DisplayUtils.dip2px(activity, 300);
        } else {
            container.getLayoutParams().height = DisplayUtils.dip2px(activity, 400);
        }
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // 0x000000 has zero alpha, so the full-screen window background is fully transparent.
        ColorDrawable dw = new ColorDrawable(0x000000);
        setBackgroundDrawable(dw);
        setTouchable(true);
    }

    private void initInfo() {
        // An empty title leaves the title view's text unchanged.
        if (!TextUtils.isEmpty(sTitle)) {
            title.setText(sTitle);
        }
        if (!TextUtils.isEmpty(sMessage1)) {
            message1.setText(sMessage1);
            message1.setVisibility(View.VISIBLE);
        } else {
            message1.setVisibility(View.GONE);
        }
        // Row visibility depends only on the name; content is set only when non-empty, so a named
        // row with no content keeps the view's existing content text.
        if (!TextUtils.isEmpty(sMessage2Name)) {
            message2Name.setText(sMessage2Name);
            message2Layout.setVisibility(View.VISIBLE);
        } else {
            message2Layout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(sMessage2Content)) {
            message2Content.setText(sMessage2Content);
        }
        if (!TextUtils.isEmpty(sMessage3Name)) {
            message3Name.setText(sMessage3Name);
            message3Layout.setVisibility(View.VISIBLE);
        } else {
            message3Layout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(sMessage3Content)) {
            message3Content.setText(sMessage3Content);
        }
        if (!TextUtils.isEmpty(sMessage4Image)) {
            // Loads the image as a bitmap, showing bg_gilde_index while loading and on error.
            Glide.with(activity)
                    .load(sMessage4Image)
                    .asBitmap()
                    .placeholder(R.drawable.bg_gilde_index)
                    .error(R.drawable.bg_gilde_index)
                    .into(message4Image);
            message4Image.setVisibility(View.VISIBLE);
            isSquare = false;
        } else {
            message4Image.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(sBottomText1)) {
            bottomText1.setText(sBottomText1);
            bottomText1.setVisibility(View.VISIBLE);
            isSquare = false;
        } else {
            bottomText1.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(sBottomText2)) {
            bottomText2.setText(sBottomText2);
            bottomText2.setVisibility(View.VISIBLE);
            isSquare = false;
        } else {
            bottomText2.setVisibility(View.GONE);
        }

        if (startCount) {
            // Starts the countdown with 60; its finish calls onFinishListener, which dismisses the
            // popup.
            countDownView.start(60);
            countDownView.setVisibility(View.VISIBLE);
            isSquare = false;
        } else {
            countDownView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFinishListener() {
        this.dismiss();
    }

    public void show() {
        // Slides the content from 0.6 of its own height below its place up into place over 260ms,
        // easing in and out.
        TranslateAnimation trans = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                0f, Animation.RELATIVE_TO_SELF, 0.6f,
                Animation.RELATIVE_TO_SELF, 0.0F);
        trans.setInterpolator(new AccelerateDecelerateInterpolator());
        trans.setDuration(260);
        View transView = activity.getWindow().getDecorView();
        // this is a PopupWindow, so the VdsAgent.showAtLocation branch is the one taken, anchored
        // on the decor view with centered gravity.
        if (!(this instanceof PopupWindow)) {
            this.showAtLocation(transView, Gravity.CENTER, 0, 0);
        } else {
            VdsAgent.showAtLocation((PopupWindow) this, transView, Gravity.CENTER, 0, 0);
        }
        view.startAnimation(trans);
    }

    @Override
    public void dismiss() {
        // Slides the content down by 0.6 of its height over 260ms, accelerating; the window is
        // closed only in onAnimationEnd, so every dismiss call, including the countdown's, waits
        // for the animation.
        TranslateAnimation trans = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0.6f);
        trans.setInterpolator(new AccelerateInterpolator());
        trans.setDuration(260);
        trans.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // super.dismiss closes the window; calling this.dismiss here would start another
                // slide-out instead.
                BattleDialogPop.super.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(trans);
    }


}
