/*
 * Full-screen popup showing the current account's avatar, nickname and id together with a QR code
 * encoding that id, all built once in the constructor from AccountService's user model. Tapping
 * the content dismisses it.
 */
package com.melmebex.pandaking.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.service.impl.AccountService;
import com.melmebex.pandaking.utils.DisplayUtils;

/**
 * @描述 二维码popwindow
 */
public class TwoDimensionCodePop extends PopupWindow {
    private Context context = null;
    @Bind(R.id.person_image) ImageView personImage;
    @Bind(R.id.nickname) TextView nickname;
    @Bind(R.id.id_text) TextView idText;
    @Bind(R.id.two_dimension_code) ImageView twoDimensionCode;

    public TwoDimensionCodePop(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflated with no parent, so the popup's own width and height settings below decide its
        // size.
        View view = LayoutInflater.from(context).inflate(
                R.layout.two_dimension_code_popwindow, null);
        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // A color value of 0 gives a fully transparent background drawable.
        setBackgroundDrawable(new ColorDrawable(00000000));
        setTouchable(true);

        personImage = (ImageView) view.findViewById(R.id.person_image);
        nickname = (TextView) view.findViewById(R.id.nickname);
        idText = (TextView) view.findViewById(R.id.id_text);
        // Values are read once here, so an open popup does not follow later changes to the
        // account.
        AccountService accountService = PandaApplication.getInstance().accountService();
        // Glide loads the avatar as a bitmap, showing the same drawable while loading and on
        // failure.
        Glide.with(context).load(accountService.userModel().avatar).asBitmap().placeholder(R.drawable.bg_gilde_index).error(R.drawable.bg_gilde_index).into(personImage);
        nickname.setText(accountService.userModel().nickname);
        idText.setText(accountService.userModel().id);
        twoDimensionCode = (ImageView) view.findViewById(R.id.two_dimension_code);
        Bitmap bitmap;
        // The QR code side is 150 dp converted to pixels; an empty or null id encodes "0" instead,
        // so the encoder always gets content.
        if(!TextUtils.isEmpty(accountService.userModel().id)){
            bitmap = QRCodeEncoder.syncEncodeQRCode(accountService.userModel().id, DisplayUtils.dip2px(context, 150));
        }else {
            bitmap = QRCodeEncoder.syncEncodeQRCode("0", DisplayUtils.dip2px(context, 150));
        }
        twoDimensionCode.setImageBitmap(bitmap);


        // Clicks on the root dismiss the popup; taps on child views that do not handle clicks
        // reach the root as well.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });

    }
}
