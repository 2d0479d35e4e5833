/*
 * Shows one internet bar's detail screen. handIntentArgs reads barId from the intent. Whenever the
 * window attaches or the account changes, getNetBar posts barId to the bar detail endpoint. Its
 * response stores barEntity and reruns setupView, which fills the header texts, loads the avatar
 * plain and blurred, sets the follow star and places the tab fragment with the same barId. Clicks
 * hide the first-run guide, close the screen, open the map with barEntity, or toggle follow; the
 * star and flag change only when the follow request succeeds.
 */
package com.melmebex.pandaking.ui.internetbar;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.BaseModel;
import com.melmebex.pandaking.model.NetBarListModel;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.service.impl.AccountService;
import com.melmebex.pandaking.utils.FastBlurUtil;
import com.melmebex.pandaking.utils.PreferencesUtils;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.utils.ToastUtils;
import com.melmebex.pandaking.widget.CycleImageView;

import java.util.HashMap;

/**
 * 网吧详情Activity
 */
public class InternetBarDetailActivity extends PandaActivity {
    @Bind(R.id.back_image)
    ImageView backImage;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.collection)
    ImageView collection;
    @Bind(R.id.img_netbar)
    CycleImageView imgNetbar;
    @Bind(R.id.txt_netbar_name)
    TextView txtNetbarName;
    @Bind(R.id.txt_netbar_phone)
    TextView txtNetbarPhone;
    @Bind(R.id.txt_netbar_price)
    TextView txtNetbarPrice;
    @Bind(R.id.layout_netbar_detail)
    LinearLayout layoutNetbarDetail;
    @Bind(R.id.layout_netbar_location)
    LinearLayout layoutNetbarLocation;
    @Bind(R.id.container)
    FrameLayout container;
    @Bind(R.id.txt_netbar_address)
    TextView txtNetbarAddress;
    @Bind(R.id.img_netbar_big)
    ImageView imgNetbarBig;
    @Bind(R.id.guide_image)
    ImageView guideImage;
    /**
     * Null until the first detail response arrives. setupView skips the header and the collection
     * click is ignored while it is null.
     */
    NetBarListModel.ItemsEntity barEntity;
    /**
     * Taken from the intent, with "" when absent. It is sent as the barId parameter of every
     * request here and handed to the tab fragment.
     */
    String barId;

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_internet_bar_detail);
    }


    @Override
    public ActionBarType actionBarType() {
        return ActionBarType.NONE;
    }


    @Override
    public void setupView() {
        super.setupView();

        // The overlay shows only while bar_guide reads false, and true is stored at once. So it
        // appears on the first visit only, even though setupView runs again when data arrives.
        boolean isGuide = PreferencesUtils.getBoolean(this, "bar_guide");
        if (!isGuide) {
            guideImage.setVisibility(View.VISIBLE);
            PreferencesUtils.putBoolean(this, "bar_guide", true);
        }

        // When setupView runs before any response, only the guide check above takes effect;
        // getNetBar's response calls setupView again with data.
        if (barEntity != null) {
            if (barEntity.getFollow()) {
                collection.setImageResource(R.drawable.icon_collection);
            } else {
                collection.setImageResource(R.drawable.icon_collection_not);
            }
            // The avatar is decoded as a Bitmap into a SimpleTarget so one bitmap can feed two
            // views: a blurred copy for the large background and the original for the round image.
            Glide.with(this).load(StringUtils.getImgUrl(barEntity.getBar().getAvatar())).asBitmap()
                    .placeholder(R.drawable.bg_gilde_index)
                    .error(R.drawable.bg_gilde_index)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

                            imgNetbarBig.setImageBitmap(FastBlurUtil.fastBlur(resource, 10.0F));
                            imgNetbar.setImageBitmap(resource);
                        }
                    });
            txtNetbarName.setText(barEntity.getBar().getName());
            txtNetbarPhone.setText(barEntity.getBar().getPhone());
            txtNetbarPrice.setText(barEntity.getBar().getPriceRange());
            txtNetbarAddress.setText(barEntity.getBar().getAddress());
            // Each run with data replaces whatever fragment is in container. A later account
            // change therefore rebuilds the tabs with a new InternetBarDetailFragment carrying
            // barId.
            Bundle bundle = new Bundle();
            bundle.putString("barId", barId);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, Fragment.instantiate(this, InternetBarDetailFragment.class.getName(), bundle)).commit();
        }
    }

    @Override
    public void onAttachedToWindow() {
        // The detail is fetched here and again in onAccountChanged, so the follow flag and star
        // are reloaded for whichever account is signed in.
        super.onAttachedToWindow();
        getNetBar();
    }

    @Override
    public void onAccountChanged(AccountService accountService) {
        super.onAccountChanged(accountService);
        getNetBar();
    }

    @Override
    public boolean handIntentArgs() {
        // A missing barId yields an empty string, which is still sent as the request parameter.
        barId = getStringParam("barId", "");
        return super.handIntentArgs();
    }

    @OnClick({R.id.guide_image, R.id.back_image, R.id.collection, R.id.layout_netbar_location})
    @Instrumented
    public void onClick(View v) {
        // VdsAgent.onClick receives every click before the switch handles it.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.guide_image:
                guideImage.setVisibility(View.GONE);
                break;
            case R.id.back_image:
                finish();
                break;
            case R.id.layout_netbar_location:
                // The whole barEntity goes to the map screen as a Serializable extra under the key
                // netbar.
                Intent intent = new Intent(this, InternetBarMapActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("netbar", barEntity);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.collection:
                // With no detail loaded there is no follow state to toggle, so the click is
                // dropped.
                if (barEntity == null) {
                    break;
                }
                // The current flag picks the request: a followed bar calls unFollow, otherwise
                // follow. The flag changes only in those success handlers, so a failed request
                // leaves the star unchanged.
                if (barEntity.getFollow()) {
                    unFollow();
                } else {
                    follow();
                }
                break;
        }
    }

    private void getNetBar() {
        HashMap<String, String> params = new HashMap<>();
        params.put("barId", barId);
        // No error listener is passed, so this method adds no handling of its own for a failed
        // fetch. In that case barEntity keeps its previous value.
        NetworkManager.getInstance(this).getPostResultClass(Constants.BASEURL + "/po/member/near/bar/detail", params, NetBarListModel.ItemsEntity.class, this, new Response.Listener<NetBarListModel.ItemsEntity>() {
            @Override
            public void onResponse(NetBarListModel.ItemsEntity response) {
                barEntity = response;
                setupView();
            }
        }, null);
    }


    private void follow() {
        HashMap<String, String> map = new HashMap<>();
        map.put("barId", barId);
        // The response body is not read. Reaching onResponse alone marks the bar followed and
        // shows the filled star.
        NetworkManager.getInstance(this).getPostResultClass(Constants.BASEURL + "/po/member/bars/followbar", map, BaseModel.class, this, new Response.Listener() {
            @Override
            public void onResponse(Object response) {

                ToastUtils.showToast("关注成功");
                barEntity.setFollow(true);
                collection.setImageResource(R.drawable.icon_collection);
            }
        }, null);
    }

    private void unFollow() {

        HashMap<String, String> map = new HashMap<>();
        map.put("barId", barId);
        // Mirrors follow: success alone clears the flag and shows the empty star.
        NetworkManager.getInstance(this).getPostResultClass(Constants.BASEURL + "/po/member/bars/unfollowbar", map, BaseModel.class, this, new Response.Listener() {
            @Override
            public void onResponse(Object response) {

                ToastUtils.showToast("取消关注");
                barEntity.setFollow(false);
                collection.setImageResource(R.drawable.icon_collection_not);
            }
        }, null);
    }

}
