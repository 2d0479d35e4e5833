/*
 * One TimeAnimator drives the coins. On each tick it moves every Flake by its speed and spin times
 * the elapsed seconds, wraps flakes past the bottom back above the top at a new random x, and
 * invalidates. onDraw then paints the single bitmap once per flake through one reused Matrix.
 * addFlakes fills the list, and start and pause run or cancel the animator, as does detaching.
 * Nothing is drawn while the animator is not started.
 */
package com.melmebex.pandaking.widget.flake;

import android.animation.TimeAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;

import com.melmebex.pandaking.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Gold coins raining down the view (the win effect). Each coin falls at its own speed and spin and
 * starts again above the top once it leaves the bottom.
 */
public class FlakeView extends View {

    /**
     * Decoded once and shared by all flakes; each flake scales it to its own size.
     */
    private final Bitmap droid;
    private final List<Flake> flakes = new ArrayList<>();
    private final Random random = new Random();
    /**
     * Reused for every flake on every frame instead of allocating a new one.
     */
    private final Matrix matrix = new Matrix();
    private final TimeAnimator animator = new TimeAnimator();

    public FlakeView(Context context) {
        this(context, null);
    }

    public FlakeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        droid = BitmapFactory.decodeResource(getResources(), R.drawable.gold_orange);
        animator.setTimeListener(new TimeAnimator.TimeListener() {
            @Override
            public void onTimeUpdate(TimeAnimator animation, long totalTime, long deltaTime) {
                // deltaTime is milliseconds since the last frame; 16 ms gives 0.016 s, so a coin
                // at 300 px/s moves 4.8 px.
                float seconds = deltaTime / 1000f;
                for (Flake flake : flakes) {
                    flake.y += flake.speed * seconds;
                    flake.rotation += flake.rotationSpeed * seconds;
                    // y is the coin's centre; resetting it to -size puts the whole coin above the
                    // top edge.
                    if (flake.y > getHeight()) {
                        flake.y = -flake.size;
                        // Uses the view's width here, while addFlakes uses the screen's width.
                        flake.x = random.nextFloat() * getWidth();
                    }
                }
                invalidate();
            }
        });
    }

    /**
     * Adds coins spread over the view; they appear once start() runs.
     */
    public void addFlakes(int quantity) {
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < quantity; i++) {
            Flake flake = new Flake();
            // Size is 10 to 30 dp; at density 3 that is 30 to 90 px.
            flake.size = (10 + random.nextFloat() * 20) * density;
            flake.x = random.nextFloat() * getResources().getDisplayMetrics().widthPixels;
            // Coins start above the top at different heights, so they arrive one after another.
            flake.y = -flake.size - random.nextFloat() * getResources().getDisplayMetrics().heightPixels;
            // Falls at 100 to 300 dp per second.
            flake.speed = (100 + random.nextFloat() * 200) * density;
            flake.rotation = random.nextFloat() * 360;
            // Spins at -90 to 90 degrees per second, in either direction.
            flake.rotationSpeed = random.nextFloat() * 180 - 90;
            flakes.add(flake);
        }
    }

    public void start() {
        animator.start();
    }

    public void pause() {
        animator.cancel();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        animator.cancel();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // droid is null if the resource could not be decoded.
        if (!animator.isStarted() || droid == null) {
            return;
        }
        for (Flake flake : flakes) {
            // Order matters: centre the bitmap on the origin, scale it to size, rotate it about
            // its centre, then move the centre to (x, y); a 60 px bitmap with size 30 scales by
            // 0.5.
            matrix.setTranslate(-droid.getWidth() / 2f, -droid.getHeight() / 2f);
            matrix.postScale(flake.size / droid.getWidth(), flake.size / droid.getHeight());
            matrix.postRotate(flake.rotation);
            matrix.postTranslate(flake.x, flake.y);
            canvas.drawBitmap(droid, matrix, null);
        }
    }

    /**
     * Positions and size are in pixels, speed in pixels per second, rotation in degrees and
     * rotationSpeed in degrees per second.
     */
    private static class Flake {
        float x, y, size, speed, rotation, rotationSpeed;
    }
}
