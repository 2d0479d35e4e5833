/*
 * Shows a title-less, transparent-backed dialog that cannot be cancelled by touching outside it.
 * show(...) loads both avatar URLs with Glide into CycleImageViews and hooks the caller's
 * listeners onto the two buttons before showing the dialog.
 */
package com.melmebex.pandaking.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.bumptech.glide.Glide;
import com.melmebex.pandaking.R;

/**
 * Summoner verification: shows the current avatar and the avatar to set in the game. The first
 * listener goes on "提交认证", the second on "暂不认证".
 */
public class BindDiaLog extends Dialog {

    private final Activity activity;

    public BindDiaLog(Activity activity) {
        super(activity);
        this.activity = activity;
        // The no-title feature is requested before setContentView, as the platform requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bind);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setCanceledOnTouchOutside(false);
    }

    /**
     * Each call replaces the previous listeners; nothing here dismisses the dialog, so the
     * listeners have to do that themselves. Either avatar shows the default image while loading.
     */
    public void show(String avatarUrl, String activateAvatarUrl, View.OnClickListener commitListener, View.OnClickListener cancelListener) {
        Glide.with(activity).load(avatarUrl).placeholder(R.drawable.icon_avatar_default).into((CycleImageView) findViewById(R.id.avatar_image));
        Glide.with(activity).load(activateAvatarUrl).placeholder(R.drawable.icon_avatar_default).into((CycleImageView) findViewById(R.id.activate_avatar_image));
        findViewById(R.id.btn_commit).setOnClickListener(commitListener);
        findViewById(R.id.btn_cancel).setOnClickListener(cancelListener);
        show();
    }
}
