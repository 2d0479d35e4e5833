/*
 * Runs a step-by-step guide overlay over an Activity's content view or a PopupWindow's content
 * parent. showGuideView adds a full-size GuideView for list[step] and routes its touches through a
 * GestureDetector. A tap removes the overlay and advances when the step has no ClickListener; with
 * one, only a tap inside the step's target view calls it and removes the overlay, without
 * advancing step. An optional SeekBar lets touches on it pass through and advances when a drag
 * ends away from zero. step, guideView, frameLayout and location are shared by all these
 * callbacks.
 */
package com.melmebex.pandaking.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.widget.GuideView;

import java.util.ArrayList;
import java.util.List;

/**
 * Gudie View 辅助类
 */
public class GuideHelper {

    public static int STATEBARHEIGHT = 25;

    /**
     * Section 的形状
     */
    public static enum Shape {
        ROUND, // 圆形
        SQUARE /* 矩形 */
    }

    /**
     * 提示文字位置等信息
     */
    public static class LocationModel {
        /**
         * type 类型
         */
        public int type;

        /**
         * horM 横向margin
         */
        public int horMargin;

        /**
         * verM 纵向margin
         */
        public int verMargin;

        public LocationModel(int type, int horM, int verM) {
            this.type = type;
            this.horMargin = horM;
            this.verMargin = verM;
        }
    }

    /**
     * 提示模块
     */
    public static class GuideModel {
        public View view; //视图
        public List<String> texts; //导航层提示文本数组
        public List<LocationModel> textLocations; //文字位置数组
        public List<LocationModel> imageLocations;//图片的位置数组
        public Gesture gesture; //模拟的手势
        public Shape shape; //圆形， 方形
        public ClickListener clickListener;

        /**
         * gesture is first set to NONE and then overwritten by the argument; the text and both
         * locations become one-element lists.
         */
        public GuideModel(View aim, Gesture gesture, String text, Shape shape, LocationModel textLocation, LocationModel imageLocation,ClickListener listener){
            this.view = aim;
            this.gesture = Gesture.NONE;

            this.texts = new ArrayList<String>();
            this.texts.add(text);
            this.shape = shape;
            this.textLocations = new ArrayList<LocationModel>();
            this.textLocations.add(textLocation);
            this.imageLocations = new ArrayList<LocationModel>();
            this.imageLocations.add(imageLocation);
            this.clickListener = listener;
            this.gesture = gesture;
        }
        
        /**
         * With no gesture or image, gesture stays NONE and imageLocations is an empty list rather
         * than null.
         */
        public GuideModel(View aim,String text, Shape shape, LocationModel textLocation,ClickListener listener){
            this.view = aim;
            this.gesture = Gesture.NONE;
            
            this.texts = new ArrayList<String>();
            this.texts.add(text);
            this.shape = shape;
            this.textLocations = new ArrayList<LocationModel>();
            this.textLocations.add(textLocation);
            this.imageLocations = new ArrayList<LocationModel>();
            this.clickListener = listener;
        }

        public GuideModel(View aim, Gesture gesture, String text, Shape shape, LocationModel textLocation, List<LocationModel> imageLocations, ClickListener listener){
            this.view = aim;
            this.gesture = Gesture.NONE;

            this.texts = new ArrayList<String>();
            this.texts.add(text);
            this.shape = shape;
            this.textLocations = new ArrayList<LocationModel>();
            this.textLocations.add(textLocation);
            // Keeps the caller's image list itself, so later changes to it show in the model.
            this.imageLocations = imageLocations;
            this.clickListener = listener;
            this.gesture = gesture;
        }

        /**
         * The text and location lists are the caller's own objects; gesture is NONE.
         */
        public GuideModel(View aim, List<String> text, Shape shape, List<LocationModel> textLocation, ClickListener listener){
            this.view = aim;
            this.gesture = Gesture.NONE;
            this.texts = text;
            this.shape = shape;
            this.textLocations = textLocation;
            this.imageLocations = new ArrayList<LocationModel>();
            this.clickListener = listener;
        }

        public GuideModel(View aim, Gesture gesture, List<String> text, Shape shape, List<LocationModel> textLocation, List<LocationModel> imageLocation, ClickListener listener){
            this.view = aim;
            this.gesture = gesture;
            this.texts = text;
            this.shape = shape;
            this.textLocations = textLocation;
            this.imageLocations = imageLocation;
            this.clickListener = listener;
        }
    }

    /**
     * step is the index of the guide step whose target was tapped.
     */
    public static interface ClickListener {
        void onClick(int step);
    }

    /**
     * 手势
     */
    public static enum Gesture {
        CLICK, /* 点击 */
        VERTICALMOVE, /* 上下 */
        HORIZONTALMOVE, /* 左右 */
        LEFTMOVE, /* 左 */
        RIGHTMOVE,/* 右 */
        UPMOVE,/* 上 */
        DOWNMOVE,/* 下 */
        NONE
    }

    /**
     * Steps in display order; step indexes into it and only grows.
     */
    List<GuideModel> list;

    GuideView guideView;
    Activity activity;
    /**
     * Scratch buffer for getLocationOnScreen, reused by the tap check and the SeekBar check.
     */
    int[] location = new int[2];

    int step;

    GestureDetector detector;
    ViewGroup frameLayout;
    /**
     * Vertical offset handed to GuideView with each model: 75 for an Activity, 0 for a popup,
     * unless setDelectHeight changes it.
     */
    int delectHeight;
    PopupWindow   popupWindow;
    
    SeekBar seekBar;

    public GuideHelper(Activity activity, List<GuideModel> list){
        this.activity = activity;
        this.list = list;
        // init needs activity or popupWindow set first, as it picks the container from whichever
        // is non-null.
        init();
    }
    
    public GuideHelper(PopupWindow pw, List<GuideModel> list){
    	this.popupWindow = pw;
    	this.list = list;
    	init();
    }

    private void init() {
    	if (activity != null) {
			Rect frame = new Rect();
			frameLayout = (ViewGroup) activity.getWindow()
					.getDecorView()
					.findViewById(android.R.id.content);
			delectHeight = 75;
		}else {
			View contentView = popupWindow.getContentView();
			frameLayout = (ViewGroup)contentView.getParent();
			delectHeight = 0;
		}
          

        // onTouch feeds every overlay touch straight to this detector, so onDown returning false
        // doesn't stop onSingleTapUp.
        detector = new GestureDetector(activity, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent motionEvent) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent motionEvent) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent motionEvent) {
                Rect mRect = new Rect();
                View v = list.get(step).view;
                if (v == null)
                    return false;
                // Target bounds in screen coordinates, compared with the raw tap position so both
                // use the same frame.
                v.getLocationOnScreen(location);
                mRect.left = location[0];
                mRect.top = location[1];
                mRect.right = location[0] + v.getWidth();
                mRect.bottom = location[1] + v.getHeight();

                // A tap outside the target of a step with a listener does nothing, and the overlay
                // stays.
                if (mRect.contains((int) motionEvent.getRawX(), (int) motionEvent.getRawY())) {
                    if (list.get(step).clickListener != null) {
                        list.get(step).clickListener.onClick(step);
                        frameLayout.removeView(guideView);
                    }
                }

                // Without a listener any tap removes the overlay; at the last step nothing new is
                // shown, so the guide ends.
                if (list.get(step).clickListener == null) {
                    frameLayout.removeView(guideView);
                    if (list.size() > step + 1) {
                        step++;
                        // Gets the stored activity, which for a popup guide is whatever
                        // showGuideView last received.
                        showGuideView(activity);
                    }
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent motionEvent) {

            }

            @Override
            public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
                return false;
            }
        });
    }

    /**
     * Takes effect from the next showGuideView, since the value is handed to GuideView there.
     */
    public void setDelectHeight(int delectHeight) {
        this.delectHeight = delectHeight;
    }

    public void setSeekBar(SeekBar seekBar) {
        this.seekBar = seekBar;
        if(seekBar != null){
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                @Instrumented
                public void onStopTrackingTouch(SeekBar seekBar) {
                    VdsAgent.onStopTrackingTouch(this, seekBar);
                    // Releasing at progress 0 leaves the step showing; any other value moves on,
                    // or removes the overlay at the last step.
                    if(seekBar.getProgress() != 0){
                        if (list.size() > step + 1) {
                            frameLayout.removeView(guideView);
                            step++;
                            showGuideView(activity);
                        } else {
                            frameLayout.removeView(guideView);
                        }
                    }
                }
            });
        }
    }

    /**
     * Always builds a new GuideView; callers remove the previous one first, or it stays in
     * frameLayout.
     */
    public void showGuideView(Activity activity) {
        this.activity = activity;
        guideView = new GuideView(activity);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        guideView.setLayoutParams(lp);
        frameLayout.addView(guideView);
        guideView.setGuideModel(list.get(step), delectHeight);

        // Returning true consumes every touch, so views under the full-size overlay get none,
        // except touches on the SeekBar.
        guideView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // The detector sees the event even when it lands on the SeekBar, so a tap there
                // can also trigger onSingleTapUp.
                detector.onTouchEvent(motionEvent);
                if(seekBar != null){
                    Rect mRect = new Rect();
                    seekBar.getLocationOnScreen(location);
                    mRect.left = location[0];
                    mRect.top = location[1] ;
                    mRect.right = location[0] + seekBar.getWidth();
                    mRect.bottom = location[1] +seekBar.getHeight() ;

                    // 触摸落在 SeekBar 上时不消费事件，交给 SeekBar 处理
                    if (mRect.contains((int) motionEvent.getRawX(), (int) motionEvent.getRawY())) {
                        return false;
                    }
                }

                return true;
            }
        });
    }

}
