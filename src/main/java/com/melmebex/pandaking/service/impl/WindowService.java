/*
 * Shows a small video player in a floating system window over other apps. It is controlled by
 * BroadcastMessage events: "open" (value = stream url, value2 = room id) rebuilds the window and
 * "close" removes it. Each touch goes first to a GestureDetector, where a single tap closes the
 * window and opens GuessVideoActivity with the same url and room. Other touches drag the window,
 * and paramX and paramY keep its resting position for the next window. Buffering events pause
 * playback and show a progress bar until buffering ends.
 */
package com.melmebex.pandaking.service.impl;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.model.BroadcastMessage;
import com.melmebex.pandaking.ui.guess.GuessVideoActivity;
import com.melmebex.pandaking.utils.DisplayUtils;

import de.greenrobot.event.EventBus;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.widget.VideoView;

public class WindowService extends Service implements MediaPlayer.OnInfoListener {


    WindowManager windowManager;

    WindowManager.LayoutParams mParams;

    VideoView videoView;
    View view;
    View layoutClose;
    View ivClose;
    ProgressBar progressbar;
    GestureDetector mGestureDetector;


    String url;
    String roomId;
    /**
     * Resting window position in pixels, reused by each createWindow and updated only on
     * ACTION_UP.
     */
    int paramX = 100;
    int paramY = 100;
    /**
     * Raw screen coordinates of the last ACTION_DOWN, used as the origin for drag offsets.
     */
    float mTouchStartX;
    float mTouchStartY;
    /**
     * True from a touch-up until the delayed hide runs. Within those 2 seconds, touches neither
     * reshow the close layout nor schedule another hide.
     */
    boolean isDis;


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service cannot be bound; it is controlled only through EventBus.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
        mGestureDetector = new GestureDetector(this, new GestureListener());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Notification notification = new Notification();
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        notification.flags |= Notification.FLAG_NO_CLEAR;
        notification.flags |= Notification.FLAG_FOREGROUND_SERVICE;
        startForeground(1, notification);
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        // Removes the floating view before the service goes away, so no window is left attached to
        // the WindowManager.
        closeWindow();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        stopForeground(true);
    }

    public void onEvent(BroadcastMessage message) {
        switch (message.what) {
            case "open":
                this.url = message.value;
                this.roomId = message.value2;
                createWindow();
                break;
            case "close":
                closeWindow();
                break;
        }
    }


    public void createWindow() {
        // Clears any existing window first, so a second "open" replaces the player instead of
        // stacking a second view.
        closeWindow();
        windowManager = (WindowManager) getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);

        mParams = new WindowManager.LayoutParams();

        // A TYPE_TOAST window sized 210 x 140 dp. FLAG_NOT_FOCUSABLE keeps key input going to the
        // app underneath while touches on the view still arrive.
        mParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        mParams.format = PixelFormat.RGBA_8888;
        mParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mParams.width = DisplayUtils.dip2px(this, 210);
        mParams.height = DisplayUtils.dip2px(this, 140);
        mParams.alpha = 1.0f;
        mParams.x = paramX;
        mParams.y = paramY;

        view = LayoutInflater.from(this).inflate(
                R.layout.layout_video, null);

        videoView = (VideoView) view.findViewById(R.id.video_view);
        ivClose = view.findViewById(R.id.iv_close);
        layoutClose = view.findViewById(R.id.layout_close);
        progressbar = (ProgressBar) view.findViewById(R.id.progressbar);

        windowManager.addView(view, mParams);

        // video
        playVideo();
        // 触摸的X,Y位置
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean consumed = true;
                // If the detector reports the event as handled, as on a recognised single tap, the
                // drag code is skipped and true is returned. Otherwise the event is handled here
                // and false is returned.
                if (!mGestureDetector.onTouchEvent(event)) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            mTouchStartX = event.getRawX();
                            mTouchStartY = event.getRawY();
                            if (!isDis) {
                                layoutClose.setVisibility(View.VISIBLE);
                            }
                            break;

                        case MotionEvent.ACTION_MOVE:
                            updateViewPosition(event.getRawX(), event.getRawY());
                            break;

                        case MotionEvent.ACTION_UP:
                            updateViewPosition(event.getRawX(), event.getRawY());
                            // The resting position moves by the whole drag. Example: paramX 100,
                            // down at rawX 300, up at rawX 350 gives paramX 150.
                            paramX = (int) (paramX + event.getRawX() - mTouchStartX);
                            paramY = (int) (paramY + event.getRawY() - mTouchStartY);
                            if (!isDis) {
                                // Hides the close layout 2 seconds after the finger lifts and
                                // clears isDis so the next touch can show it again.
                                layoutClose.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        isDis = false;
                                        layoutClose.setVisibility(View.GONE);
                                    }
                                }, 2000);
                            }
                            isDis = true;
                            break;
                        default:
                            break;
                    }
                    consumed = false;
                }

                return consumed;
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                closeWindow();
            }
        });

    }

    private void closeWindow() {
        if (view == null) {
            return;
        }
        videoView.stopPlayback();
        windowManager.removeView(view);
        view = null;
    }

    private void updateViewPosition(float x, float y) {
        // The new position is the resting position plus the offset since ACTION_DOWN. Example:
        // paramY 100, start 500, current 460 gives y = 60.
        mParams.x = paramX +
                (int) (x - mTouchStartX);
        mParams.y = paramY + (int) (y - mTouchStartY);

        windowManager.updateViewLayout(view, mParams);
    }


    private void playVideo() {

        videoView.requestFocus();//获取焦点
        videoView.setVideoQuality(0);
        // Plays the url stored by the last "open" event.
        videoView.setVideoPath(url);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.setPlaybackSpeed(1.0f);
            }
        });

        videoView.setOnInfoListener(this);
        //开始播放视频
        videoView.start();
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        switch (what) {
            // At the start of buffering the player pauses and shows the spinner; at the end it
            // restarts and hides it. Returning true marks every info event as handled.
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                if (videoView.isPlaying()) {
                    videoView.pause();
                    progressbar.setVisibility(View.VISIBLE);
                }
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                videoView.start();
                progressbar.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        return true;
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // A tap closes the floating window and opens the full-screen activity with the same
            // stream and room. FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a Service.
            closeWindow();
            Intent i = new Intent(WindowService.this, GuessVideoActivity.class);
            i.putExtra("url", url);
            i.putExtra("id", roomId);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
            return true;
        }


    }
}
