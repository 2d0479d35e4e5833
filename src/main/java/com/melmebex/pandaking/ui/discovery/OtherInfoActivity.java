/*
 * Shows another member's profile. The member id arrives in the launching Intent, and once the
 * window is attached getInfo posts it to the server. The response is stored in otherInfoModel, and
 * setupView runs again to fill the header, balances, contact items and follow state; before that,
 * setupView only handles the one-time guide overlay. Clicks from the bound views arrive in
 * onClick, which opens the indiana, transfer or chat screens or toggles following through follow
 * and unFollow. The success callbacks of follow and unFollow update the stored flag and the icon.
 */
package com.melmebex.pandaking.ui.discovery;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.melmebex.pandaking.imcustomui.ChatActivity;
import com.melmebex.pandaking.model.BaseModel;
import com.melmebex.pandaking.model.OtherInfoModel;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.utils.DateTimeUtils;
import com.melmebex.pandaking.utils.FastBlurUtil;
import com.melmebex.pandaking.utils.PreferencesUtils;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.utils.ToastUtils;
import com.melmebex.pandaking.widget.BasicItem;
import com.melmebex.pandaking.widget.CycleImageView;

import java.util.HashMap;

/**
 * description：其他成员信息展示
 */
public class OtherInfoActivity extends PandaActivity {

    /**
     * Every bound field is set by the view binder's bind and nulled by its unbind, so the fields
     * can only be used between those two calls.
     */
    @Bind(R.id.avatar_image)
    ImageView avatarImage;
    @Bind(R.id.back_image)
    ImageView backImage;
    @Bind(R.id.nickname)
    TextView nickname;
    @Bind(R.id.like_image)
    ImageView likeImage;
    @Bind(R.id.layout_title)
    LinearLayout layoutTitle;
    @Bind(R.id.gold_count_txt)
    TextView goldCountTxt;
    @Bind(R.id.portrait_image)
    CycleImageView portraitImage;
    @Bind(R.id.bamboo_count_txt)
    TextView bambooCountTxt;
    @Bind(R.id.layout_info)
    LinearLayout layoutInfo;
    @Bind(R.id.winner_id_txt)
    TextView winnerIdTxt;
    @Bind(R.id.follow_txt)
    TextView followTxt;
    @Bind(R.id.gender_icon_image)
    ImageView genderIconImage;
    @Bind(R.id.age_txt)
    TextView ageTxt;
    @Bind(R.id.gender_llayout)
    LinearLayout genderLlayout;
    @Bind(R.id.header_layout)
    RelativeLayout headerLayout;
    @Bind(R.id.signature_txt)
    TextView signatureTxt;
    @Bind(R.id.basic_item_qq)
    BasicItem basicItemQq;
    @Bind(R.id.basic_item_wx)
    BasicItem basicItemWx;
    @Bind(R.id.game_image)
    ImageView gameImage;
    @Bind(R.id.summoner_item)
    BasicItem summonerItem;
    @Bind(R.id.guess_item)
    BasicItem guessItem;
    @Bind(R.id.s_more_image)
    ImageView sMoreImage;
    @Bind(R.id.layout_group)
    RelativeLayout layoutGroup;
    @Bind(R.id.indiana_item)
    BasicItem indianaItem;
    @Bind(R.id.btn_call)
    Button btnCall;
    @Bind(R.id.guide_image)
    ImageView guideImage;

    /**
     * Read from the Intent in handIntentArgs and sent unchanged as the memberId parameter of the
     * info request. The transfer and follow requests use the id from the loaded model instead.
     */
    String memberId;

    /**
     * Null until the info request succeeds. setupView fills the views only once it is set. The
     * indiana, like, transfer and call clicks are ignored until it is set.
     */
    OtherInfoModel otherInfoModel;

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_other_info);
    }


    /**
     * Reads memberId, passing an empty string as the fallback, then returns whatever the base
     * implementation returns.
     */
    @Override
    public boolean handIntentArgs() {
        memberId = getStringParam("memberId","");
        return super.handIntentArgs();
    }

    /**
     * No action bar is shown; back navigation comes from back_image in the layout, which onClick
     * handles.
     */
    @Override
    public ActionBarType actionBarType() {
        return ActionBarType.NONE;
    }

    /**
     * Each attach to the window issues a fresh info request, and the views fill in only when its
     * response arrives.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getInfo();
    }

    @Override
    public void setupView() {
        super.setupView();

          // The other_guide preference records that the guide was shown, so the overlay appears
          // only the first time. Because it is written here, the later setupView call from
          // getInfo's response skips this block.
          boolean isGuide = PreferencesUtils.getBoolean(this, "other_guide");
           if (!isGuide){
               guideImage.setVisibility(View.VISIBLE);
               PreferencesUtils.putBoolean(this,"other_guide",true);
           }

        // Null on the first pass, before the info response, in which case the views keep their
        // layout defaults.
        if(otherInfoModel != null){
            nickname.setText(otherInfoModel.getMember().getNickname());
            winnerIdTxt.setText("终身ID:" + otherInfoModel.getMember().getId());

            followTxt.setText("粉丝" + otherInfoModel.getFans() +"|"+ "关注" + otherInfoModel.getFollow());

            signatureTxt.setText(otherInfoModel.getMember().getSignature());
            // Appending an empty string turns the age into text; if the age were passed to setText
            // as an int, it would be taken as a resource id.
            ageTxt.setText(otherInfoModel.getMember().getAge()+"");
            // Any gender value other than exactly MALE gets the female icon and background.
            if(otherInfoModel.getMember().getGender().equals("MALE")){
                genderIconImage.setImageResource(R.drawable.icon_man);
                genderLlayout.setBackground(ContextCompat.getDrawable(this,R.drawable.bg_male_blue));
            }else{
                genderIconImage.setImageResource(R.drawable.icon_woman);
                genderLlayout.setBackground(ContextCompat.getDrawable(this,R.drawable.bg_female_pink));
            }


            // 头像
            Glide.with(this).load(otherInfoModel.getMember().getAvatar()).asBitmap()
                    .placeholder(R.drawable.bg_gilde_index)
                    .error(R.drawable.bg_gilde_index)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            // The result of fastBlur with radius 10.0 goes to the header
                            // background image, and the unblurred bitmap goes to the circular
                            // portrait. Both views are set only once a bitmap is ready.
                            avatarImage.setImageBitmap(FastBlurUtil.fastBlur(resource, 10.0F));
                            portraitImage.setImageBitmap(resource);
                        }
                    });


            // Each balance is narrowed to an int before formatting; if a balance is fractional,
            // 12.9 would show as 12.
            goldCountTxt.setText(StringUtils.getLNFormat((int)otherInfoModel.getGoldBalance()));
            bambooCountTxt.setText(StringUtils.getLNFormat((int)otherInfoModel.getBambooBalance()));

            // TextUtils.isEmpty treats null and empty alike, so either one shows the fallback
            // text. The WeChat and summoner items below follow the same rule.
            if(!TextUtils.isEmpty(otherInfoModel.getMember().getQq())){
                basicItemQq.setSubTitle(otherInfoModel.getMember().getQq());
            }else{
                basicItemQq.setSubTitle("未绑定");
            }
            if(!TextUtils.isEmpty(otherInfoModel.getMember().getWeChat())){
                basicItemWx.setSubTitle(otherInfoModel.getMember().getWeChat());
            }else{
                basicItemWx.setSubTitle("未绑定");
            }

            // The game icon is visible whenever the member has at least one bound game, and gone
            // otherwise.
            if(otherInfoModel.getMember().getBindGames().size() > 0){
                gameImage.setVisibility(View.VISIBLE);
            }else{
                gameImage.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(otherInfoModel.getGameUserName())){
                summonerItem.setSubTitle(otherInfoModel.getGameUserName());
            }else{
                summonerItem.setSubTitle("未绑定");
            }

            // A latest stake time of 0 means the member has never taken part and shows the
            // fallback text; any other value is formatted as a date.
            if(otherInfoModel.getLatestStakeTime() ==0){
                indianaItem.setSubTitle("未参与");
            }else {
                indianaItem.setSubTitle( DateTimeUtils.getDateString( otherInfoModel.getLatestStakeTime()));
            }

            // The follow state drives both the like icon and the guess item. When followed, the
            // hint is cleared and colour c7 is used; when not followed, the hint is shown and c5
            // is used.
            if(otherInfoModel.isIsFollow()) {
                likeImage.setImageResource(R.drawable.icon_collection);
                guessItem.setSubTitle("");
                guessItem.setTitleColor(R.color.c7);
            }else{
                likeImage.setImageResource(R.drawable.icon_collection_not);
                guessItem.setSubTitle("互相关注后方可查看");
                guessItem.setTitleColor(R.color.c5);
            }
        }

    }


    /**
     * Every listed click goes to VdsAgent.onClick first, then the view id picks the action.
     * guess_item is listed but has no case, so its clicks end after that call.
     */
    @OnClick({R.id.guide_image,R.id.back_image, R.id.like_image,R.id.indiana_item,R.id.layout_group,R.id.btn_transfer,R.id.btn_call,R.id.guess_item})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.guide_image:
                    // 引导图
                   guideImage.setVisibility(View.GONE);

                break;
            case R.id.back_image:

                finish();
                break;

            // Passes the member's nickname, id and avatar from the loaded model as extras to the
            // indiana screen.
            case R.id.indiana_item:
                // 展示夺宝详情页
                if (otherInfoModel == null) break;

                   Intent intent = new Intent(OtherInfoActivity.this,OthersIndianaActivity.class);
                    intent.putExtra("nickname",otherInfoModel.getMember().getNickname());
                    intent.putExtra("id",otherInfoModel.getMember().getId());
                    intent.putExtra("avatar",otherInfoModel.getMember().getAvatar());


                 startActivity(intent);

                break;

            // Chooses by the stored flag, which follow and unFollow change only in their success
            // callbacks. Until a response arrives, another tap sends the same request again.
            case R.id.like_image:
                    // 关注或取消关注
                   if (otherInfoModel == null) break;
                   if(otherInfoModel.isIsFollow()){
                       unFollow(otherInfoModel.getMember().getId());
                   }else{
                       follow(otherInfoModel.getMember().getId());
                   }

                break;

            case R.id.layout_group:
                   // 暂时不实现
                ToastUtils.showToast("敬请期待");

                break;

            // The recipient id comes from the loaded model, not from the memberId field.
            case R.id.btn_transfer:
                // 转账
                if (otherInfoModel == null) break;

                     Intent intent2 = new Intent(OtherInfoActivity.this,TransferAccountActivity.class);
                      intent2.putExtra("memberId",otherInfoModel.getMember().getId());
                    startActivity(intent2);

                break;

            // Opens the chat with chatType 1 and the member's IM user id. The user's own nickname
            // and avatar come from the account service, and the other member's nickname is sent as
            // extra_other_nickname.
            case R.id.btn_call:
                if (otherInfoModel == null) break;

                     startActivity(new Intent(this, ChatActivity.class)
                              .putExtra("chatType", 1)
                              .putExtra("userId", otherInfoModel.getImUserId())
                              .putExtra("nickname", accountService().memberInfo().getMemberInfo().nickname)
                              .putExtra("avatar", accountService().memberInfo().getMemberInfo().avatar)
                              .putExtra("extra_other_nickname",otherInfoModel.getMember().getNickname()));

                break;

        }
    }


    /**
     * 请求接口
     */

    private void getInfo() {
        // Posts memberId to the other-info endpoint and parses the reply as OtherInfoModel. No
        // error listener is given, so nothing here reacts to a failure and the model keeps its
        // previous value.
        HashMap<String,String> params = new HashMap<>();
        params.put("memberId",memberId);

        NetworkManager.getInstance(this).getPostResultClass(Constants.BASEURL + "/po/member/other/info",
                params,OtherInfoModel.class, this,
                new Response.Listener<OtherInfoModel>() {
                    @Override
                    public void onResponse(OtherInfoModel response) {
                          // Stores the model before calling setupView, which needs it to fill the
                          // views.
                          otherInfoModel = response;
                          setupView();
                    }
                },null);
    }

    /**
     * 关注其他成员
     */

    private void follow(String followedMemberId) {
        // On success, sets the flag to true and switches to the filled icon; the guess item keeps
        // its current look until setupView runs again.
        HashMap<String,String> params = new HashMap<>();
        params.put("followedMemberId",followedMemberId);

        NetworkManager.getInstance(this).getPostResultClass(Constants.BASEURL + "/po/member/follow/follow",
                params,BaseModel.class, this,
                new Response.Listener<BaseModel>() {
                    @Override
                    public void onResponse(BaseModel response) {
                        ToastUtils.showToast("关注成功");
                        otherInfoModel.setIsFollow(true);
                        likeImage.setImageResource(R.drawable.icon_collection);

                    }
                },null);
    }

    /**
     * 取消关注其他成员
     */

    private void unFollow(String followedMemberId) {
        // Works like follow but against the unfollow endpoint: on success the flag becomes false
        // and the icon switches to the empty one.
        HashMap<String,String> params = new HashMap<>();
        params.put("followedMemberId",followedMemberId);

        NetworkManager.getInstance(this).getPostResultClass(Constants.BASEURL + "/po/member/follow/unfollow",
                params,BaseModel.class, this,
                new Response.Listener<BaseModel>() {
                    @Override
                    public void onResponse(BaseModel response) {
                        ToastUtils.showToast("取消关注");
                        otherInfoModel.setIsFollow(false);
                        likeImage.setImageResource(R.drawable.icon_collection_not);
                    }
                },null);
    }
}
