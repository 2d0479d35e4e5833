/*
 * Shows another member's profile, looked up by the memberId string passed to the screen, with
 * follow and unfollow, gold gifting, chat, and links to that member's wild area and indiana pages.
 * setupView starts the one info request; its response fills the bound views, stores otherInfoModel
 * and replaces the gifting level threshold. onClick dispatches on the view id, and every branch
 * except the wild-area one reads otherInfoModel, so those branches do nothing useful until the
 * response has arrived. follow and unFollow post to the server and, on success, flip the model's
 * follow flag and restyle focusTv exactly as the info response does.
 */
package com.melmebex.pandaking.ui.contact;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.base.FragmentLoaderActivity;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.imcustomui.ChatActivity;
import com.melmebex.pandaking.model.BaseModel;
import com.melmebex.pandaking.model.OtherInfoModel;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.ui.discovery.OthersIndianaActivity;
import com.melmebex.pandaking.ui.discovery.TransferAccountActivity;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.utils.ToastUtils;
import com.melmebex.pandaking.widget.BasicItem;
import com.melmebex.pandaking.widget.CycleImageView;

import java.util.HashMap;

public class OtherInfoDetailActivity extends PandaActivity {
    @Bind(R.id.avatar_image)
    CycleImageView            avatarImage;
    @Bind(R.id.age_tv)
    TextView                  ageTv;
    @Bind(R.id.focus_tv)
    TextView                  focusTv;
    @Bind(R.id.nickname_tv)
    TextView                  nicknameTv;
    @Bind(R.id.level_tv)
    TextView                  levelTv;
    @Bind(R.id.id_tv)
    TextView                  idTv;
    @Bind(R.id.gold_count_tv)
    TextView                  goldCountTv;
    @Bind(R.id.bamboo_count_tv)
    TextView                  bambooCountTv;
    @Bind(R.id.signature_tv)
    TextView                  signatureTv;
    @Bind(R.id.fans_count_tv)
    TextView                  fansCountTv;
    @Bind(R.id.focus_count_tv)
    TextView                  focusCountTv;
    @Bind(R.id.top_layout)
    LinearLayout              topLayout;
    @Bind(R.id.indiana_item)
    BasicItem indianaItem;
    @Bind(R.id.guess_item)
    BasicItem guessItem;
    @Bind(R.id.wild_area_item)
    BasicItem wildAreaItem;
    @Bind(R.id.qq_item)
    BasicItem qqItem;
    @Bind(R.id.wechat_item)
    BasicItem wechatItem;
    @Bind(R.id.location_item)
    BasicItem locationItem;
    @Bind(R.id.give_tv)
    TextView giveTv;
    @Bind(R.id.greet_tv)
    TextView greetTv;

    /**
     * Assigned only when the getInfo response arrives. The focus, give, greet and indiana branches
     * of onClick read it, so they depend on that response having been received.
     */
    private OtherInfoModel otherInfoModel;//用户信息
    /**
     * Minimum viewer level for gifting; 3 holds only until getInfo's response overwrites it with
     * getTransferGoldLevel. Example: viewer level 2 against threshold 3 makes the give click show
     * the insufficient-level toast.
     */
    private int level = 3;

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_other_info_detail);
    }

    @Override
    public void setupView() {
        super.setupView();
        // A missing memberId param becomes an empty string and the request is still made; until
        // the response arrives the views keep their layout contents.
        getInfo(getStringParam("memberId", ""));
    }

    @OnClick({R.id.wild_area_item,R.id.indiana_item,R.id.focus_tv,R.id.give_tv,R.id.greet_tv})
    @Instrumented
    public void onClick(View v){
        VdsAgent.onClick(this, v);
        switch (v.getId()){
            case R.id.wild_area_item:
                // This branch needs only the memberId param, so unlike the others it works before
                // the info response arrives.
                Bundle bundle = new Bundle();
                bundle.putString("memberId", getStringParam("memberId", ""));
                bundle.putString("title", "TA的野区");
                FragmentLoaderActivity.startFragment(this, PersonWildFragment.class, bundle);
                break;
            case R.id.indiana_item:
                if (otherInfoModel == null) break;
                Intent intentIndiana = new Intent(this, OthersIndianaActivity.class);
                intentIndiana.putExtra("nickname", otherInfoModel.getMember().getNickname());
                intentIndiana.putExtra("id", otherInfoModel.getMember().getId());
                intentIndiana.putExtra("avatar", otherInfoModel.getMember().getAvatar());
                startActivity(intentIndiana);
                break;
            case R.id.focus_tv://关注、取消关注
                if (otherInfoModel == null) break;
                // The model's follow flag, updated only when a follow or unfollow request
                // succeeds, decides which of the two requests this tap sends.
                if (otherInfoModel.isIsFollow()){
                    unFollow(otherInfoModel.getMember().getId());
                }else {
                    follow(otherInfoModel.getMember().getId());
                }
                break;
            case R.id.give_tv://赠送
                // The level compared here is 3 until the info response replaces it; if the viewer
                // passes that check but no model is loaded yet, the tap does nothing.
                if (accountService().userModel().level >= level){
                    if (otherInfoModel == null) break;
                    Intent intent = new Intent(this,TransferAccountActivity.class);
                    intent.putExtra("memberId", otherInfoModel.getMember().getId());
                    startActivity(intent);
                }else {
                    ToastUtils.showToast("等级不足，无法赠送");
                }
                break;
            case R.id.greet_tv://打招呼
                if (otherInfoModel == null) break;
                // chatType 1 with the other member's IM user id opens the chat; nickname and
                // avatar are the viewer's own, while the other member's nickname travels as
                // extra_other_nickname.
                startActivity(new Intent(this, ChatActivity.class)
                        .putExtra("chatType", 1)
                        .putExtra("userId", otherInfoModel.getImUserId())
                        .putExtra("nickname", accountService().userModel().nickname)
                        .putExtra("avatar", accountService().userModel().avatar)
                        .putExtra("extra_other_nickname", otherInfoModel.getMember().getNickname()));
                break;
        }
    }

    /**
     * Posts memberId to the other-info endpoint and parses the reply as OtherInfoModel; the
     * listener then fills every profile view on this activity. The last argument is null, so this
     * method adds no handling of its own for a failed request.
     */
    private void getInfo(String memberId){
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", memberId);
        NetworkManager.getInstance(this).getPostResultClass(Constants.BASEURL + "/po/member/other/info",
                map, OtherInfoModel.class,this, new Response.Listener<OtherInfoModel>() {
                    @Override
                    public void onResponse(final OtherInfoModel response) {
                        // Stored before anything else so the onClick branches and follow/unFollow
                        // can read it from here on.
                        otherInfoModel = response;
                        Glide.with(OtherInfoDetailActivity.this).load(response.getMember().getAvatar()).asBitmap()
                                .placeholder(R.drawable.bg_gilde_index)
                                .error(R.drawable.bg_gilde_index)
                                .into(avatarImage);
                        ageTv.setText(response.getMember().getAge() + "");
                        // Any gender value other than exactly "MALE" gets the woman icon.
                        if (response.getMember().getGender().equals("MALE")){
                            Drawable drawable = getResources().getDrawable(R.drawable.icon_man);
                            // setCompoundDrawables draws a drawable only within its bounds, so the
                            // bounds are set to the drawable's minimum size first.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            ageTv.setCompoundDrawables(drawable, null, null, null);
                        } else {
                            Drawable drawable = getResources().getDrawable(R.drawable.icon_woman);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            ageTv.setCompoundDrawables(drawable, null, null, null);
                        }
                        levelTv.setText("lv." + response.getMember().getLevel());

                        // These focused and unfocused styles match the ones follow and unFollow
                        // apply; changing one place means changing all three.
                        if (response.isIsFollow()){
                            focusTv.setText("已关注");
                            focusTv.setTextColor(ContextCompat.getColor(OtherInfoDetailActivity.this,R.color.c5));
                            focusTv.setBackgroundResource(R.drawable.bg_focused);
                        } else {
                            focusTv.setText("+ 关注");
                            focusTv.setTextColor(ContextCompat.getColor(OtherInfoDetailActivity.this,R.color.c1));
                            focusTv.setBackgroundResource(R.drawable.bg_unfocus);
                        }

                        nicknameTv.setText(response.getMember().getNickname());
                        idTv.setText("终生ID " + response.getMember().getId());
                        // Both balances are cast to int before getLNFormat, dropping any
                        // fractional part.
                        goldCountTv.setText(StringUtils.getLNFormat((int) response.getGoldBalance()));
                        bambooCountTv.setText(StringUtils.getLNFormat((int) response.getBambooBalance()));
                        signatureTv.setText(response.getMember().getSignature());
                        fansCountTv.setText(StringUtils.getLNFormat(response.getFans()));
                        focusCountTv.setText(StringUtils.getLNFormat(response.getFollow()));
                        qqItem.setSubTitle(response.getMember().getQq());
                        wechatItem.setSubTitle(response.getMember().getWeChat());
                        // The location subtitle is set only when the address and all three parts
                        // are present, formatted as province, space, city, dash, district; names
                        // A, B and C give "A B-C". Otherwise the item keeps its layout subtitle.
                        OtherInfoModel.MemberBean.Address addressBean = response.getMember().getAddress();
                        if (addressBean != null){
                            if (addressBean.getProvince() != null && addressBean.getCity() != null
                                    && addressBean.getDistrict() != null) {
                                locationItem.setSubTitle(addressBean.getProvince().getName() + " "
                                        + addressBean.getCity().getName()+"-"
                                        + addressBean.getDistrict().getName());
                            }
                        }

                        // Replaces the default threshold so the gift button label and the onClick
                        // check agree. Example: threshold 5 and viewer level 3 give the label
                        // 赠送(5级后开启), and a tap shows the toast.
                        level = otherInfoModel.getTransferGoldLevel();
                        if (accountService().userModel().level >= otherInfoModel.getTransferGoldLevel()){
                            giveTv.setText("赠送");
                        }else {
                            giveTv.setText("赠送("+ otherInfoModel.getTransferGoldLevel() + "级后开启)");
                        }
                    }
                }, null);
    }

    /**
     * Posts the follow request; on success marks the model followed and restyles focusTv as the
     * info response does. It is reached only from onClick after the model null check, so
     * otherInfoModel is set when the listener runs.
     */
    private void follow(String followedMemberId){
        HashMap<String, String> map = new HashMap<>();
        map.put("followedMemberId", followedMemberId);
        NetworkManager.getInstance(this).getPostResultClass(Constants.BASEURL + "/po/member/follow/follow",
                map, BaseModel.class,this, new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        ToastUtils.showToast("关注成功");
                        otherInfoModel.setIsFollow(true);
                        focusTv.setText("已关注");
                        focusTv.setTextColor(ContextCompat.getColor(OtherInfoDetailActivity.this,R.color.c5));
                        focusTv.setBackgroundResource(R.drawable.bg_focused);
                    }
                }, null);
    }

    /**
     * Mirror of follow against the unfollow endpoint: on success it clears the model's flag and
     * restores the + 关注 text, color and background.
     */
    private void unFollow(String followedMemberId){
        HashMap<String, String> map = new HashMap<>();
        map.put("followedMemberId", followedMemberId);
        NetworkManager.getInstance(this).getPostResultClass(Constants.BASEURL + "/po/member/follow/unfollow",
                map, BaseModel.class,this, new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        ToastUtils.showToast("取消关注");
                        otherInfoModel.setIsFollow(false);
                        focusTv.setText("+ 关注");
                        focusTv.setTextColor(ContextCompat.getColor(OtherInfoDetailActivity.this,R.color.c1));
                        focusTv.setBackgroundResource(R.drawable.bg_unfocus);
                    }
                }, null);
    }
}
