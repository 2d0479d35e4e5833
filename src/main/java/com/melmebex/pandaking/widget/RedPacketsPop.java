/*
 * Shows a red-packet card over a chat screen and lets the user try to claim it. setRedEnvelopeId
 * stores the id and at once asks the server about the packet. The reply fills the sender's name,
 * avatar and remark, and then either shows the pop or, if the packet was already claimed, opens
 * the claims screen instead. Tapping the coin sends a claim request and starts an endless 3D spin.
 * The claim reply cancels the spin, and the spin's end listener clears the busy flag and closes
 * the pop. On success a claim message is also sent through the host screen's chat fragment, and
 * the claims screen opens.
 */
package com.melmebex.pandaking.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.LookRedPacketsModel;
import com.melmebex.pandaking.model.OpenRedPacketsModel;
import com.melmebex.pandaking.ui.guess.BaseHeroGuessActivity;
import com.melmebex.pandaking.ui.guess.GameGuessDetailActivity;
import com.melmebex.pandaking.ui.redpackets.ReceiveRedPacketsActivity;
import com.melmebex.pandaking.ui.yuezhan.PubgYueZhanDetailActivity;
import com.melmebex.pandaking.ui.yuezhan.YueZhanDetailActivity;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.utils.ToastUtils;

import java.util.HashMap;

public class RedPacketsPop extends PopupWindow implements View.OnClickListener {

    /**
     * Must be an Activity, because the network calls, showAtLocation and the transitions all cast
     * it to one.
     */
    private Context context;

    private CycleImageView avatarImage;
    private TextView nicknameTxt;
    private TextView remarkTxt;
    private ImageView goldOpenImage;
    private TextView showHistoryTxt;

    private String redEnvelopeId = "";//发送红包message时，attribute参数
    private String ownId = "";//发送红包用户id
    /**
     * Set once a claim message has been sent, so this pop instance sends at most one such message.
     */
    private boolean hadOpen = false;//发送红包消息到聊天框标记
    /**
     * Blocks repeat taps while a claim is in flight. Only onAnimationEnd clears it.
     */
    private boolean opening = false;

    public RedPacketsPop(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.ease_chat_pop_red_packets, null);
        setContentView(contentView);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setTouchable(true);

        avatarImage = (CycleImageView) contentView.findViewById(R.id.avatar_image);
        nicknameTxt = (TextView) contentView.findViewById(R.id.nickname_txt);
        remarkTxt = (TextView) contentView.findViewById(R.id.remark_txt);
        goldOpenImage = (ImageView) contentView.findViewById(R.id.gold_open_image);
        goldOpenImage.setOnClickListener(this);
        ImageView closeImage = (ImageView) contentView.findViewById(R.id.close_image);
        closeImage.setOnClickListener(this);
        showHistoryTxt = (TextView) contentView.findViewById(R.id.show_history_txt);
        showHistoryTxt.setOnClickListener(this);
    }

    /**
     * Starts the lookup at once. This call does not show the pop; the lookup reply does, or opens
     * the claims screen instead.
     */
    public void setRedEnvelopeId(String id) {
        this.redEnvelopeId = id;
        lookRedPackets(id);
    }

    /**
     * ownId is read when the lookup reply arrives and on history taps, so calling this before
     * setRedEnvelopeId makes sure the lookup's intent carries it.
     */
    public void setOwnId(String ownId) {
        this.ownId = ownId;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.gold_open_image:
                if (opening) {
                    break;
                }
                opening = true;
                //开启红包
                openRedPackets(redEnvelopeId);
                // Built on the first tap only. The centre is half the coin's size at that moment
                // (a 120×120 view gives 60, 60) and is not recomputed later.
                if (rotate == null) {
                    rotate = new Rotate3dAnimation();
                    rotate.setCenter(goldOpenImage.getWidth() / 2, goldOpenImage.getHeight() / 2);
                    rotate.setDuration(900);//每次旋转的时间
                    // With endless repeats the spin never ends by itself; only the rotate.cancel
                    // calls in openRedPackets' callbacks stop it.
                    rotate.setRepeatCount(-1);//-1代表一直重复
                    rotate.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Cancelling a running Animation reports its end, so this runs after
                            // each claim outcome, freeing the coin for another tap and closing the
                            // pop.
                            opening = false;
                            dismiss();
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }
                // Started right after the request is sent, so the coin spins while the server
                // answers.
                goldOpenImage.startAnimation(rotate);

                break;
            case R.id.close_image:
                dismiss();
                break;
            case R.id.show_history_txt:
                // Opens the claims list for this packet with a slide-up transition, then closes
                // the pop.
                Intent intent = new Intent(context, ReceiveRedPacketsActivity.class);
                intent.putExtra("redEnvelopeId", redEnvelopeId);
                intent.putExtra("ownId", ownId);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
                dismiss();
                break;
        }
    }

    /**
     * Created lazily in onClick and reused for every later tap.
     */
    private Rotate3dAnimation rotate;

    /**
     * 打开红包扭转动画
     */
    private class Rotate3dAnimation extends Animation {
        private float mCenterX = 0;
        private float mCenterY = 0;

        void setCenter(float x, float y) {
            mCenterX = x;
            mCenterY = y;
        }

        /**
         * Each frame turns the coin about its vertical axis by 1080 × interpolatedTime degrees,
         * which is three full turns per 900 ms cycle. For example, halfway through (t = 0.5) the
         * angle is 540°, so the coin shows its back.
         */
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            final Matrix matrix = t.getMatrix();
            // A fresh Camera for each frame. save and restore bracket the rotation so nothing
            // carries over to the next frame.
            Camera camera = new Camera();
            camera.save();
            //金币左右翻转
            camera.rotateY(1080 * interpolatedTime);//旋转动画的角度范围
            camera.getMatrix(matrix);
            camera.restore();
            // The Camera turns about the view's top-left origin. Shifting by minus the centre
            // before and plus the centre after moves the pivot to the coin's middle, so it spins
            // in place.
            matrix.preTranslate(-mCenterX, -mCenterY);
            matrix.postTranslate(mCenterX, mCenterY);
        }
    }

    /**
     * 查看红包接口
     *
     * @param redEnvelopeId 红包id
     */
    private void lookRedPackets(final String redEnvelopeId) {
        // showAtLocation is only reached from the success callback, so a failed lookup never shows
        // the pop.
        final String url = Constants.BASEURL + "/po/member/chat/lookredenvelope";
        HashMap<String, String> postParams = new HashMap<>();
        postParams.put("redEnvelopeId", redEnvelopeId);
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, postParams, LookRedPacketsModel.class, (Activity) context, false, new Response.Listener<LookRedPacketsModel>() {
            @Override
            public void onResponse(LookRedPacketsModel response) {
                nicknameTxt.setText(response.getNickName());
                Glide.with(context)
                        .load(StringUtils.getImgUrl(response.getAvatar()))
                        .asBitmap()
                        .placeholder(R.drawable.bg_gilde_index)
                        .error(R.drawable.bg_gilde_index)
                        .into(avatarImage);
                remarkTxt.setText(response.getMessage());
                // When the packet can be claimed, the coin shows and the history link hides.
                // Otherwise only the coin hides, and the link keeps the layout's visibility.
                if (response.isCanSnatch()) {//可以抢此红包
                    goldOpenImage.setVisibility(View.VISIBLE);
                    showHistoryTxt.setVisibility(View.GONE);
                } else {//不可以抢此红包
                    goldOpenImage.setVisibility(View.GONE);
                }
                // If the packet was already claimed, the claims screen opens directly and the pop
                // is never shown. Otherwise the pop is shown centred over the window.
                if (response.isSnatched()) {//已抢过此红包
                    goldOpenImage.setVisibility(View.GONE);
                    Intent intent = new Intent(context, ReceiveRedPacketsActivity.class);
                    intent.putExtra("redEnvelopeId", redEnvelopeId);
                    intent.putExtra("ownId", ownId);
                    context.startActivity(intent);
                } else {
                    View rootview = ((Activity) context).getWindow().getDecorView();
                    showAtLocation(rootview, Gravity.CENTER, 0, 0);
                }
                // Checked last, so for an expired packet this fixed notice replaces the server
                // message set above.
                if (response.isTimeOut()) {//是否过期
                    remarkTxt.setText("该红包已超过1小时，已不可领取");
                }
            }
        }, null);
    }

    /**
     * 开红包
     *
     * @param redEnvelopeId 红包id
     */
    private void openRedPackets(final String redEnvelopeId) {
        // Same request form as the lookup. The reply's isSnatched flag decides between sending a
        // claim message and showing the server's message.
        String url = Constants.BASEURL + "/po/member/chat/snatchredenvelope";
        HashMap<String, String> postParams = new HashMap<>();
        postParams.put("redEnvelopeId", redEnvelopeId);
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, postParams, OpenRedPacketsModel.class, (Activity) context, false, new Response.Listener<OpenRedPacketsModel>() {
            @Override
            public void onResponse(final OpenRedPacketsModel response) {
                if (response.isSnatched()) {//可以领取红包
                    //IM发送红包消息
                    EaseChatFragment chatFragment = null;
                    // A chat fragment is found only in the hero guess screens (LOL, King, Dota2),
                    // the match guess detail and the 约战/PUBG rooms (their chat is in
                    // R.id.container). From any other context, no claim message is sent.
                    if (context instanceof BaseHeroGuessActivity) {
                        chatFragment = ((BaseHeroGuessActivity) context).gameContactFragment.chatFragment;
                    } else if (context instanceof GameGuessDetailActivity) {
                        chatFragment = ((GameGuessDetailActivity) context).gameContactFragment.chatFragment;
                    } else if (context instanceof YueZhanDetailActivity || context instanceof PubgYueZhanDetailActivity) {
                        chatFragment = (EaseChatFragment) ((FragmentActivity) context).getSupportFragmentManager().findFragmentById(R.id.container);
                    }
                    // chatFragment stays null outside the screens listed above, and then no
                    // message is sent. Otherwise the message goes to the conversation that
                    // fragment shows.
                    if (chatFragment != null && !hadOpen) {
                        hadOpen = true;
                        EMMessage packetsMessage = EMMessage.createTxtSendMessage("[领取红包]", chatFragment.getToChatUsername());
                        packetsMessage.setAttribute("packetId", redEnvelopeId);
                        packetsMessage.setAttribute("packetMessageType", 2);
                        // packetIsGold is true only when the reply's type equals "gold". The owner
                        // fields are copied from the claim reply.
                        packetsMessage.setAttribute("packetIsGold", response.getType().equals("gold"));
                        packetsMessage.setAttribute("packetIsFinished", response.isOver());
                        packetsMessage.setAttribute("packetOwnerId", response.getMemberId());
                        packetsMessage.setAttribute("packetOwnerNickname", response.getNickName());
                        chatFragment.sendMessage(packetsMessage);
                    }
                    // The 900 ms delay equals one spin cycle. The coin turns about once more, then
                    // cancel closes the pop through onAnimationEnd and the claims screen opens.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            //动画结束后跳转到红包领取详情
                            rotate.cancel();
                            Intent intent = new Intent(context, ReceiveRedPacketsActivity.class);
                            intent.putExtra("redEnvelopeId", redEnvelopeId);
                            intent.putExtra("ownId", ownId);
                            context.startActivity(intent);
                            ((Activity) context).overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
                        }
                    }, 900);
                } else {
                    // If the claim failed, the spin is cancelled after the same delay, which
                    // closes the pop, and the server's message is toasted.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            //动画结束后显示提示信息
                            rotate.cancel();
                            ToastUtils.showToast(response.getMessage());
                        }
                    }, 900);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On a network error the spin stops at once, with no delay, which also closes the
                // pop through onAnimationEnd.
                ToastUtils.showToast(volleyError.getMessage());
                rotate.cancel();
            }
        });

    }

}
