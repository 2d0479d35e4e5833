/*
 * Shows a full-screen share popup for a ShareModel and either sends its content to a chosen
 * platform through the Umeng ShareAction API, copies its link, or passes report and delete taps to
 * a listener the caller supplies. The constructor inflates the layout and wires the clickable rows
 * to this object's onClick. hideQQ and showOther then adjust which rows are shown and return the
 * same popup for chaining. onClick builds a cached ShareAction on the first tap, dispatches on the
 * view id and always dismisses the popup afterwards.
 */
package com.melmebex.pandaking.widget;

import android.app.Activity;
import android.app.Service;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.model.ShareModel;
import com.melmebex.pandaking.utils.StringUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * 分享onClick
 */
public class SharePop extends PopupWindow implements View.OnClickListener{
    /**
     * Each field is filled by initView's own findViewById calls, and also by the ButterKnife
     * binder when that binder runs; both use the same ids.
     */
    @Bind(R.id.qq_image)
    ImageView qqImage;
    @Bind(R.id.qq)
    RelativeLayout qq;
    @Bind(R.id.weixin_image)
    ImageView weixinImage;
    @Bind(R.id.weixin)
    RelativeLayout weixin;
    @Bind(R.id.qzone_image)
    ImageView qzoneImage;
    @Bind(R.id.qzone)
    RelativeLayout qzone;
    @Bind(R.id.weixin_circle_image)
    ImageView weixinCircleImage;
    @Bind(R.id.weixin_circle)
    RelativeLayout weixinCircle;
    @Bind(R.id.sina_image)
    ImageView sinaImage;
    @Bind(R.id.sina)
    RelativeLayout sina;
    @Bind(R.id.copy_link_image)
    ImageView copyLinkImage;
    @Bind(R.id.copy_link)
    RelativeLayout copyLink;
    @Bind(R.id.btn_cancel)
    TextView btnCancel;
    @Bind(R.id.layout_other)
    LinearLayout layoutOther;
    @Bind(R.id.jubao)
    RelativeLayout jubao;
    @Bind(R.id.delete)
    RelativeLayout delete;

    /**
     * Supplies the context for inflating the layout, for the clipboard and vibrator services, and
     * for every ShareAction.
     */
    private Activity activity = null;
    private UMShareListener umShareListener = null;
    private ShareModel shareModel = null;
    /**
     * Built lazily on the first click and then reused. Its title, text, image and link therefore
     * come from shareModel as it was at that first click.
     */
    private ShareAction shareAction = null;
    /**
     * Set only by showOther. The jubao and delete branches of onClick call it directly.
     */
    private OtherClickListener otherClickListener;


    public  SharePop(Activity activity, ShareModel shareModel, UMShareListener umShareListener) {
        this.activity = activity;
        this.shareModel = shareModel;
        this.umShareListener = umShareListener;
        initView();
    }

    private void initView() {
        // Inflated with a null parent, so the root's own layout parameters are not applied; the
        // popup's size is set explicitly below instead.
        View view = LayoutInflater.from(activity).inflate(R.layout.share_popwindow, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // Color 0 is fully transparent, so the popup adds no fill of its own over the full-screen
        // area it covers.
        ColorDrawable colorDrawable = new ColorDrawable(0);
        setBackgroundDrawable(colorDrawable);
        setTouchable(true);

        // Views are looked up here directly, so the fields and listeners are ready as soon as the
        // constructor returns. layoutOther gets no listener; only its rows react to taps.
        qq = (RelativeLayout) view.findViewById(R.id.qq);
        qq.setOnClickListener(this);
        weixin = (RelativeLayout) view.findViewById(R.id.weixin);
        weixin.setOnClickListener(this);
        qzone = (RelativeLayout) view.findViewById(R.id.qzone);
        qzone.setOnClickListener(this);
        weixinCircle = (RelativeLayout) view.findViewById(R.id.weixin_circle);
        weixinCircle.setOnClickListener(this);
        sina = (RelativeLayout) view.findViewById(R.id.sina);
        sina.setOnClickListener(this);
        copyLink = (RelativeLayout) view.findViewById(R.id.copy_link);
        copyLink.setOnClickListener(this);
        btnCancel = (TextView) view.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(this);
        layoutOther = (LinearLayout) view.findViewById(R.id.layout_other);
        jubao = (RelativeLayout) view.findViewById(R.id.jubao);
        jubao.setOnClickListener(this);
        delete = (RelativeLayout) view.findViewById(R.id.delete);
        delete.setOnClickListener(this);
    }

    /**
     * Hides the QQ and QQ Zone rows together and returns this, so calls can be chained before the
     * popup is shown.
     */
    public SharePop hideQQ() {
        qq.setVisibility(View.GONE);
        qzone.setVisibility(View.GONE);
        return this;
    }

    /**
     * Reveals the extra row group. delete and jubao are only ever made visible here, never hidden,
     * so a false flag leaves that row at the visibility the layout gives it. The listener must be
     * supplied before jubao or delete is tapped, because onClick calls it directly for those two
     * ids.
     */
    public SharePop showOther(boolean isSelf, boolean isHavePassed, OtherClickListener otherClickListener) {
        layoutOther.setVisibility(View.VISIBLE);
        if(isSelf) {
            delete.setVisibility(View.VISIBLE);
        }
        if(isHavePassed) {
            jubao.setVisibility(View.VISIBLE);
        }
        this.otherClickListener = otherClickListener;
        return this;
    }

    @OnClick({R.id.qq, R.id.weixin, R.id.qzone, R.id.weixin_circle, R.id.sina, R.id.copy_link, R.id.btn_cancel})
    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO agent before any handling.
        VdsAgent.onClick(this, v);
        // A new image is made on every click. The cached action keeps the image from the first
        // click, while the Sina branch uses the current one.
        UMImage image = new UMImage(activity, StringUtils.getImgUrl(shareModel.img));
        if (shareAction == null) {
            shareAction = new ShareAction(activity);
            shareAction
                    .withTitle(shareModel.title)
                    .withText(shareModel.content)
                    .withMedia(image)
                    .withTargetUrl(shareModel.url)
                    .setCallback(umShareListener);
        }

        // Ids with no case here, such as btn_cancel, skip straight to dismiss.
        switch (v.getId()) {
            case R.id.jubao:
                otherClickListener.onJUbaoClickListener();
                break;
            case R.id.delete:
                otherClickListener.onDeleteClickListener();
                break;
            case R.id.qq:
                // setPlatform changes the cached action in place, so each branch sets its platform
                // immediately before calling share.
                shareAction.setPlatform(SHARE_MEDIA.QQ).share();
                break;
            case R.id.weixin:
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN).share();
                break;
            case R.id.qzone:
                shareAction.setPlatform(SHARE_MEDIA.QZONE).share();
                break;
            case R.id.weixin_circle:
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
                break;
            case R.id.sina:
                // Sina gets a separate action with no title and the link added to the text:
                // content A and url B give the text "A B".
                new ShareAction(activity)
                        .withText(shareModel.content + " " + shareModel.url)
                        .withMedia(image)
                        .withTargetUrl(shareModel.url)
                        .setCallback(umShareListener)
                        .setPlatform(SHARE_MEDIA.SINA).share();
                break;
            case R.id.copy_link:
                // Copies the bare url to the clipboard, then vibrates for 200 milliseconds as
                // feedback; nothing is shared.
                ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(shareModel.url);
                Vibrator vibrator = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
                vibrator.vibrate(200);
                break;
        }
        // Runs for every id, so each tap, including report and delete, closes the popup after its
        // action.
        dismiss();

    }

    /**
     * Callbacks for the two extra rows that showOther turns on. Each one fires on its tap, just
     * before the popup is dismissed.
     */
    public interface OtherClickListener {
        void onJUbaoClickListener();
        void onDeleteClickListener();
    }
}
