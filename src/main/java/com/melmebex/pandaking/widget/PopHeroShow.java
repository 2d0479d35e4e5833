/*
 * Full-screen popup that shows one hero's art, name and description over a blurred screenshot of
 * the current activity. The constructor inflates the layout and picks a title image from the host
 * BaseHeroGuessActivity's game type. show then fills the views, places the card by its margins and
 * displays the popup at the bottom of the decor view. A tap on the root view dismisses it.
 */
package com.melmebex.pandaking.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.ui.guess.BaseHeroGuessActivity;
import com.melmebex.pandaking.utils.FastBlurUtil;

public class PopHeroShow extends PopupWindow {

    ImageView ivHeroPop;
    TextView txtHeroName;
    TextView txtHeroInfo;
    CycleImageView ivHeroPopIconUp;
    CycleImageView ivHeroPopIconDown;
    RelativeLayout layoutPopHero;
    ImageView ivBg;
    ImageView ivTitle;
    Activity mActivity;
    ViewGroup rootView;

    /**
     * context must be a BaseHeroGuessActivity, because initView casts it to read the game type;
     * any other activity makes that cast throw ClassCastException.
     */
    public PopHeroShow(Activity context) {
        super(context);
        mActivity = context;
        initView();
    }

    private void initView() {
        rootView = (ViewGroup) LayoutInflater.from(mActivity).inflate(R.layout.pop_hero_show, null);
        // 设置SelectPicPopupWindow的View
        this.setContentView(rootView);
        // 设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置SelectPicPopupWindow弹出窗体可点击
        this.setFocusable(true);
        // 设置SelectPicPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.setTouchable(true);
        ivHeroPop = (ImageView) rootView.findViewById(R.id.iv_hero_pop);
        txtHeroName = (TextView) rootView.findViewById(R.id.txt_hero_name);
        txtHeroInfo = (TextView) rootView.findViewById(R.id.txt_hero_info);
        // There are two icon views, and show makes exactly one of them visible according to isUp.
        ivHeroPopIconUp = (CycleImageView) rootView.findViewById(R.id.iv_hero_pop_icon_up);
        ivHeroPopIconDown = (CycleImageView) rootView.findViewById(R.id.iv_hero_pop_icon_down);
        layoutPopHero = (RelativeLayout) rootView.findViewById(R.id.layout_pop_hero);
        ivBg = (ImageView) rootView.findViewById(R.id.pop_hero_bg);
        ivTitle = (ImageView) rootView.findViewById(R.id.iv_title);

        // The title image follows the hero-guess screen's game type. Any other value keeps the layout's
        // default, and a null gameType throws here, since switch on a String dereferences it.
        switch (((BaseHeroGuessActivity) mActivity).getGameType()){
            case "lol":
                ivTitle.setImageResource(R.drawable.icon_hero_pop_title);
                break;
            case "king":
                ivTitle.setImageResource(R.drawable.icon_heroguess_pop_title_king);
                break;
            case "dota2":
                ivTitle.setImageResource(R.drawable.icon_heroguess_pop_title_dota2);
                break;
        }
    }

    public void show(String heroPop, String heroIcon, String heroName, String heroInfo, int marginRight, int marginTop, boolean isUp, boolean isDrawn) {
        // When isDrawn is false, placeholder images replace the hero art and the name is hidden.
        // Nothing here sets it visible again, so it stays hidden for this instance.
        if (isDrawn) {
            // Glide loads these images asynchronously, so they may arrive after the popup is
            // already visible.
            Glide.with(mActivity).load(heroPop).asBitmap().into(ivHeroPop);
            Glide.with(mActivity).load(heroIcon).asBitmap().into(ivHeroPopIconDown);
            Glide.with(mActivity).load(heroIcon).asBitmap().into(ivHeroPopIconUp);
        } else {
            Glide.with(mActivity).load(R.drawable.icon_hero_pop_bg_open).asBitmap().into(ivHeroPop);
            Glide.with(mActivity).load(R.drawable.icon_open_hero).asBitmap().into(ivHeroPopIconDown);
            Glide.with(mActivity).load(R.drawable.icon_open_hero).asBitmap().into(ivHeroPopIconUp);
            txtHeroName.setVisibility(View.GONE);
        }
        // Only one icon view is visible at a time: the up icon when isUp is true, otherwise the
        // down icon.
        if (isUp) {
            ivHeroPopIconDown.setVisibility(View.GONE);
            ivHeroPopIconUp.setVisibility(View.VISIBLE);
        } else {
            ivHeroPopIconDown.setVisibility(View.VISIBLE);
            ivHeroPopIconUp.setVisibility(View.GONE);
        }
        txtHeroInfo.setText(heroInfo);
        // The name is still set when isDrawn is false; the view simply stays hidden.
        txtHeroName.setText(heroName);
        // The screenshot is taken before the popup is shown, so it captures the activity without
        // the popup. It is blurred with the value 10.0 and used as the background.
        ivBg.setImageBitmap(FastBlurUtil.fastBlur(myShot(mActivity), 10.0f));
        // The card's parent must be a RelativeLayout for this cast to work. Only the top and right
        // margins come from the arguments, in pixels, and the left and bottom margins are forced
        // to 0.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layoutPopHero.getLayoutParams();
        layoutParams.setMargins(0, marginTop, marginRight, 0);
        layoutPopHero.setLayoutParams(layoutParams);

        // With no window token nothing is displayed, even though the views above have already been
        // filled.
        if (mActivity != null && mActivity.getWindow() != null && mActivity.getWindow().getDecorView() != null && mActivity.getWindow().getDecorView().getWindowToken() != null) {
            View parent = mActivity.getWindow().getDecorView();
            if (!(this instanceof PopupWindow)) {
                showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            } else {
                VdsAgent.showAtLocation((PopupWindow) this, parent, Gravity.BOTTOM, 0, 0);
            }
        }
        // The click listener is replaced on every call and attached after the popup is shown; a
        // tap on the root view dismisses the popup.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                PopHeroShow.this.dismiss();
            }
        });
    }

    //截屏
    private Bitmap myShot(Activity activity) {
        // Captures the decor view's drawing cache and crops it from the top-left corner to the
        // display's width and height.
        View view = activity.getWindow().getDecorView();
        // The cache is built before it is read, and destroyDrawingCache releases it only after
        // createBitmap has returned.
        view.buildDrawingCache();
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        Display display = activity.getWindowManager().getDefaultDisplay();

        // 获取屏幕宽和高
        int widths = display.getWidth();
        int heights = display.getHeight();

        // 允许当前窗口保存缓存信息
        view.setDrawingCacheEnabled(true);

        Bitmap bmp = Bitmap.createBitmap(view.getDrawingCache(), 0,
                0, widths, heights);

        // 销毁缓存信息
        view.destroyDrawingCache();

        return bmp;
    }
}
