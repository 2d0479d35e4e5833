/*
 * Screen showing the user's invite statistics, an invite QR code and a share action. When the
 * window attaches, a request fetches the invite data. Its response fills the four counters and the
 * alert text, draws the QR code from the configured link, and on its first arrival creates the
 * share popup. The action-bar share button opens that popup, and share results return through
 * onActivityResult to the share API, which reports the outcome to umShareListener.
 */
package com.melmebex.pandaking.ui.selfinfo.invitefriend;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.android.volley.Response;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.actionbar.ActionBar;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.InviteModel;
import com.melmebex.pandaking.model.ShareModel;
import com.melmebex.pandaking.utils.DisplayUtils;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.utils.ToastUtils;
import com.melmebex.pandaking.widget.SharePop;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;

public class InvitedFriendActivity extends PandaActivity {

    @Bind(R.id.QR_code_image)
    ImageView QRCodeImage;
    @Bind(R.id.txt_alert_invite)
    TextView txtAlertInvite;
    @Bind(R.id.profit_btn)
    Button profitBtn;
    @Bind(R.id.txt_gold_count)
    TextView txtGoldCount;
    @Bind(R.id.txt_bamboo_count)
    TextView txtBambooCount;
    @Bind(R.id.txt_invite_count)
    TextView txtInviteCount;
    @Bind(R.id.txt_certify_count)
    TextView txtCertifyCount;
    @Bind(R.id.bottom_layout)
    RelativeLayout bottomLayout;

    /**
     * Obtained in setupView; onActivityResult dereferences it, so it must be set before any result
     * arrives.
     */
    private UMShareAPI mShareAPI = null;
    /**
     * Stays null until the first invite response arrives, and until then the share button does
     * nothing.
     */
    private SharePop sharePop = null;
    /**
     * Only an error reaches the user, as a toast; success and cancel are only logged.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Log.d("share", "-------------------->分享成功" + share_media);

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.showToast("分享失败");
            Log.d("share", "--------------------->分享失败");

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Log.d("share", "--------------------->分享取消" + share_media);

        }
    };

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_invited_friend);
    }

    @Override
    public void setupView() {
        super.setupView();
        mShareAPI = UMShareAPI.get(this);
    }

    @Override
    public void onCreateActionBar(ActionBar actionBar) {
        super.onCreateActionBar(actionBar);
        actionBar.addAction(R.drawable.share_white, "share", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sharePop != null) {
                    sharePop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                }
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getShareCode();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result on to the share API, which needs it to finish shares started from this
        // screen and to call umShareListener.
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 获取分享码信息
     */
    private void getShareCode() {
        String url = Constants.BASEURL + "/po/member/invite/memberinvite";
        // Posts an empty map; with a null error listener, only a successful response changes the
        // screen.
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, new HashMap(), InviteModel.class, this, false, new Response.Listener<InviteModel>() {
            @Override
            public void onResponse(InviteModel response) {
                // Built once, so later responses, for example after the window re-attaches,
                // refresh the counters and QR code but keep the first share content.
                if (null == sharePop) {
                    sharePop = new SharePop(InvitedFriendActivity.this, new ShareModel(response.getConfig().getTitle(), response.getConfig().getContent(), response.getConfig().getUrl(), response.getConfig().getPic()), umShareListener);
                }

                txtGoldCount.setText(StringUtils.getLNFormat(response.getTotalGoldAward()));
                txtBambooCount.setText(StringUtils.getLNFormat(response.getTotalBambooAward()));
                txtInviteCount.setText(StringUtils.getLNFormat(response.getInvitedCount()));
                txtCertifyCount.setText(StringUtils.getLNFormat(response.getActivateGameUserCount()));

                txtAlertInvite.setText(response.getShowContent());

                // Encodes the configured share URL, the same one the popup shares, into a 120dp QR
                // bitmap with foreground c7, background c26 and no logo.
                QRCodeImage.setImageBitmap(QRCodeEncoder.syncEncodeQRCode(response.getConfig().getUrl(), DisplayUtils.dip2px(InvitedFriendActivity.this, 120)
                        , ContextCompat.getColor(InvitedFriendActivity.this, R.color.c7)
                        , ContextCompat.getColor(InvitedFriendActivity.this, R.color.c26)
                        , null));
            }
        }, null);
    }


    @OnClick(R.id.profit_btn)
    public void onClick() {
        // Opens the profit details screen with no extras.
        startActivity(new Intent(this, ProfitDetailActivity.class));
    }
}
