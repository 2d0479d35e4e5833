/*
 * Shows the wallet screen: a blurred copy of the account avatar as background, the total gold,
 * today's gold change, and a WalletContainerFragment placed in the container view. onResume
 * fetches the balances every time the screen comes to the foreground, and an "exchange_success"
 * broadcast fetches them again. setupView adds the fragment only when the container is empty, then
 * starts the avatar load. Back and recharge taps arrive through onClick.
 */
package com.melmebex.pandaking.ui.selfinfo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.actionbar.ActionBarType;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.BroadcastMessage;
import com.melmebex.pandaking.model.WalletHomeModel;
import com.melmebex.pandaking.utils.FastBlurUtil;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.widget.AutoResizeTextView;

public class MyWalletActivity extends PandaActivity {


    @Bind(R.id.back_image)
    ImageView backImage;
    @Bind(R.id.bg_image)
    ImageView bgImage;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.recharge_text)
    TextView rechargeText;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.total_asset)
    AutoResizeTextView totalAsset;
    @Bind(R.id.profit_text)
    TextView profitText;
    @Bind(R.id.header_layout)
    LinearLayout headerLayout;
    @Bind(R.id.container)
    FrameLayout container;

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_my_wallet);
    }

    @Override
    public ActionBarType actionBarType() {
        // No action bar is shown; the layout's own back image and title take its place.
        return ActionBarType.NONE;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means that returning from another screen, such as
        // RechargeActivity, shows fresh balances.
        getWalletInfo();
    }

    @Override
    public void setupView() {
        super.setupView();
        // After a configuration change the fragment manager restores the earlier fragment into the
        // container, so adding unconditionally would stack a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
            trans.add(R.id.container, new WalletContainerFragment());
            // commit is asynchronous, so the fragment is attached later, not by the time this line
            // returns.
            trans.commit();
        }
        // A SimpleTarget receives the decoded bitmap so it can be blurred first; only a bitmap
        // delivered to onResourceReady reaches bgImage.
        Glide.with(this).load(accountService().userModel().avatar).asBitmap().placeholder(R.drawable.bg_gilde_index).error(R.drawable.bg_gilde_index).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // The blur radius passed to FastBlurUtil is 10.
                bgImage.setImageBitmap(FastBlurUtil.fastBlur(resource, 10.0F));
            }
        });
    }

    @OnClick({R.id.back_image, R.id.recharge_text})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.back_image:
                finish();
                break;
            case R.id.recharge_text:
                Intent intent = new Intent(MyWalletActivity.this, RechargeActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void getWalletInfo(){
        String url = Constants.BASEURL + "/po/member/wallet/membergold";
        // The body argument is null, and the final argument is null, so no failure handling is
        // added here and the old values stay on screen.
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, null, WalletHomeModel.class, this, false, new Response.Listener<WalletHomeModel>() {
            @Override
            public void onResponse(WalletHomeModel walletHomeModel) {
                // The total is shown with comma grouping from StringUtils.addComma.
                totalAsset.setText(StringUtils.addComma(walletHomeModel.totalgold));
                // Only positive values get an explicit plus sign. For example, 25 shows "+25", 0
                // shows "0" and -3 shows "-3".
                if (walletHomeModel.todaygold > 0) {
                    profitText.setText("+" + walletHomeModel.todaygold);
                } else {
                    profitText.setText(walletHomeModel.todaygold + "");
                }
            }
        }, null);
    }

    @Override
    public void onEvent(BroadcastMessage message) {
        super.onEvent(message);
        // Only "exchange_success" triggers a refresh; other messages are left to the base class.
        switch (message.what){
            case "exchange_success":
                getWalletInfo();
                break;
        }
    }
}
