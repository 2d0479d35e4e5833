/*
 * Slide-up popup filling the screen, reused for plain messages with up to two buttons, an image
 * variant and a countdown variant that closes by itself. Each public show method fills the views
 * and hands off to the private show, which animates the root in from the bottom only while the
 * activity's decor view is attached to a window. dismiss runs a slide-down and closes the window
 * when that animation ends. Unless the close came from the cancel text, it also clicks the cancel
 * button so a caller's cancel listener hears of it. The popup registers itself as the countdown
 * view's listener.
 */
package com.melmebex.pandaking.widget;

import android.app.Activity;
import android.graphics.Bitmap;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.widget.intf.CountListener;

public class DialogPop extends PopupWindow implements CountListener{

    private TextView messageTxt;

    private View cancelTxt;

    private Button btnCancel;

    private Button btnCommit;

    private ImageView img;

    private CountDownTextView countDownView;

    private ViewGroup rootView;

    private TextView titleTxt;

    private Activity mActivity;

    /**
     * Replaced on each full show call; dismiss checks it to decide whether to click the cancel
     * button.
     */
    private View.OnClickListener cancelListener;

    private View.OnClickListener commitListener;

    /**
     * Set only by showWithCountDown, and told when the countdown finishes.
     */
    private CountListener countListener;

    public DialogPop(Activity context){
        super(context);
        mActivity = context;
        initView();
    }

    private void initView(){
        rootView = (ViewGroup) LayoutInflater.from(mActivity).inflate(R.layout.dalog_common, null);
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setTouchable(true);
        messageTxt = (TextView) rootView.findViewById(R.id.txt_message);
        titleTxt = (TextView) rootView.findViewById(R.id.txt_title);
        btnCancel = (Button) rootView.findViewById(R.id.btn_cancel);
        btnCommit = (Button) rootView.findViewById(R.id.btn_commit);
        cancelTxt = rootView.findViewById(R.id.txt_cancel);
        img = (ImageView) rootView.findViewById(R.id.dialog_img);
        countDownView = (CountDownTextView) rootView.findViewById(R.id.count_down_view);
        // Registers this popup so the countdown view can call onFinishListener.
        countDownView.setListener(this);
    }

    public void showWithImg(String title,String message,String cancel,Bitmap bitmap,View.OnClickListener listener){
        // img visibility is changed only here and in showWithCountDown, so a later plain show
        // keeps whatever state these left.
        img.setVisibility(View.VISIBLE);
        img.setImageBitmap(bitmap);
        // The empty commit label hides the commit button.
        show(title,message,cancel,"",listener,null);
    }

    public void showWithCountDown(String title,String message,int time,CountListener listener){
        img.setVisibility(View.GONE);
        // show() makes a button visible again when it is given a label for it.
        btnCommit.setVisibility(View.GONE);
        btnCancel.setVisibility(View.GONE);
        titleTxt.setText(title);
        messageTxt.setText(message);
        // No method here hides countDownView again after this.
        countDownView.start(time);
        countDownView.setVisibility(View.VISIBLE);
        countListener = listener;
        show();
    }

    public void show(String title,String message,String cancel,String commit,View.OnClickListener cancelListener,View.OnClickListener commitListener){
        titleTxt.setText(title);
        messageTxt.setText(message);
        this.cancelListener = cancelListener;
        this.commitListener = commitListener;
        // An empty or null label hides a button; a non-empty label sets the text and makes the
        // button visible again.
        if(TextUtils.isEmpty(cancel)){
            btnCancel.setVisibility(View.GONE);
        }else{
            btnCancel.setText(cancel);
            btnCancel.setVisibility(View.VISIBLE);
        }
        if(TextUtils.isEmpty(commit)){
            btnCommit.setVisibility(View.GONE);
        }else{
            btnCommit.setText(commit);
            btnCommit.setVisibility(View.VISIBLE);
        }
        // Without a caller listener, cancel just closes; cancelListener then stays null, so
        // dismiss does not click the button again.
        if(cancelListener!=null) {
            btnCancel.setOnClickListener(cancelListener);
        }else{
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    dismiss();
                }
            });
        }
        // The cancel text closes with fromUser true, which keeps dismiss from firing the cancel
        // button.
        cancelTxt.setOnClickListener(new View.OnClickListener(){

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss(true);
            }
        });
        // With no commit listener, whatever listener an earlier call attached to btnCommit stays
        // in place.
        if(commitListener!=null){
            btnCommit.setOnClickListener(commitListener);
        }
        show();
    }

    public void show(String title,String message,String cancel,View.OnClickListener cancelListener){
        show(title,message,cancel,"",cancelListener,null);
    }

    private void show(){
        // Moves from one full height of its own size below its place (Y from 1f to 0f) up into
        // position over 260 ms.
        TranslateAnimation trans = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        trans.setDuration(260);
        trans.setInterpolator(new AccelerateDecelerateInterpolator());
        trans.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Shows only when the activity window has a token; otherwise the call does nothing and the
        // popup stays hidden.
        if(mActivity != null && mActivity.getWindow() != null && mActivity.getWindow().getDecorView() != null
                && mActivity.getWindow().getDecorView().getWindowToken() != null){
            View parent = mActivity.getWindow().getDecorView();
            VdsAgent.showAtLocation(this, parent, Gravity.BOTTOM, 0, 0);
            rootView.startAnimation(trans);
        }
    }

    private boolean fromUser;

    public void dismiss(boolean fromUser) {
        this.fromUser = fromUser;
        dismiss();
    }

    @Override
    public void dismiss() {
        // Reverse slide, from its place down by its own height over 200 ms.
        TranslateAnimation trans = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        trans.setDuration(200);
        trans.setInterpolator(new AccelerateInterpolator());
        trans.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The window only closes after the slide-down finishes, so the animation is seen.
                DialogPop.super.dismiss();
            }
        });

        rootView.startAnimation(trans);

        // A close not marked as from the user, with a cancel listener present, clicks btnCancel to
        // deliver the caller's cancel callback.
        if (!fromUser && cancelListener != null) {
            btnCancel.performClick();
        }
    }

    @Override
    public void onFinishListener() {
        dismiss();
        if (countListener != null) {
            countListener.onFinishListener();
        }
    }
}
