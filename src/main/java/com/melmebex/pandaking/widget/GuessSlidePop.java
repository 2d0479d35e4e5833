/*
 * Full-screen popup offering two guess screens over a blurred copy of the current screen. Showing
 * it takes a screenshot of the activity's window, blurs it into the background image, then slides
 * the bottom panel up into place. A tap on either choice starts the matching activity, and every
 * click reaching onClick, including those on the top and bottom areas, dismisses the popup.
 */
package com.melmebex.pandaking.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.Bind;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.ui.guess.GameGuessActivity;
import com.melmebex.pandaking.ui.guess.LolHeroGuessActivity;
import com.melmebex.pandaking.utils.FastBlurUtil;

public class GuessSlidePop extends PopupWindow implements View.OnClickListener {

    private Activity activity;

    @Bind(R.id.bg_image)
    ImageView bgImage;
    @Bind(R.id.game_guess_layout)
    LinearLayout gameGuessLayout;
    @Bind(R.id.hero_guess_layout)
    LinearLayout heroGuessLayout;
    @Bind(R.id.top_layout)
    View topLayout;
    @Bind(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @Bind(R.id.game_guess_image)
    ImageView gameGuessImage;
    @Bind(R.id.hero_guess_image)
    ImageView heroGuessImage;

    /**
     * Needs an Activity rather than a plain Context, because it supplies the window for the
     * screenshot and starts the target screens.
     */
    public GuessSlidePop(Activity activity) {
        this.activity = activity;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_guess_slide, null);
        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setTouchable(true);

        bgImage = (ImageView) view.findViewById(R.id.bg_image);
        gameGuessLayout = (LinearLayout) view.findViewById(R.id.game_guess_layout);
        gameGuessLayout.setOnClickListener(this);
        heroGuessLayout = (LinearLayout) view.findViewById(R.id.hero_guess_layout);
        heroGuessLayout.setOnClickListener(this);
        topLayout = view.findViewById(R.id.top_layout);
        topLayout.setOnClickListener(this);
        bottomLayout = (LinearLayout) view.findViewById(R.id.bottom_layout);
        bottomLayout.setOnClickListener(this);
        gameGuessImage = (ImageView) view.findViewById(R.id.game_guess_image);
        heroGuessImage = (ImageView) view.findViewById(R.id.hero_guess_image);

    }

    /**
     * Captures the activity's decor view from its drawing cache, cropped to the display size from
     * the top-left corner.
     */
    private Bitmap myShot(Activity activity) {
        // 获取windows中最顶层的view
        View view = activity.getWindow().getDecorView();
        view.buildDrawingCache();

        // 获取窗口可见区域
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);

        WindowManager windowManager = activity.getWindowManager();

        // 获取屏幕宽和高
        Display display = windowManager.getDefaultDisplay();
        // The full display width and height set the size of the returned bitmap.
        int widths = display.getWidth();
        int heights = display.getHeight();

        // 允许当前窗口保存缓存信息
        view.setDrawingCacheEnabled(true);

        Bitmap bmp = Bitmap.createBitmap(view.getDrawingCache(), 0, 0,
                widths, heights);

        // 销毁缓存信息
        view.destroyDrawingCache();

        return bmp;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The top and bottom layouts have no case here, so tapping them only reaches the dismiss
        // below.
        switch (v.getId()) {
            case R.id.game_guess_layout:
                Intent intent = new Intent(activity, GameGuessActivity.class);
                activity.startActivity(intent);
                break;
            case R.id.hero_guess_layout:
                Intent intent2 = new Intent(activity, LolHeroGuessActivity.class);
                activity.startActivity(intent2);
                break;
        }
        dismiss();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The screenshot is taken before super.showAtLocation, so it shows the activity without
        // this popup; 10 is passed to the blur.
        bgImage.setImageBitmap(FastBlurUtil.fastBlur(myShot(activity), 10));
        super.showAtLocation(parent, gravity, x, y);
        // X stays fixed. Y starts 0.6 of the parent's height below and ends at offset 0 relative
        // to the panel itself, which is its laid-out position.
        TranslateAnimation translate = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.6f, TranslateAnimation.RELATIVE_TO_SELF, 0);
        translate.setInterpolator(new AccelerateInterpolator());
        // fillAfter keeps the panel at its end position, which it reaches over 300 ms at an
        // accelerating pace.
        translate.setFillAfter(true);
        translate.setDuration(300);
        bottomLayout.startAnimation(translate);
    }


    /**
     * These give callers the two choice images so they can set their content.
     */
    public ImageView getGameGuessImage() {
        return gameGuessImage;
    }

    public ImageView getHeroGuessImage() {
        return heroGuessImage;
    }
}
