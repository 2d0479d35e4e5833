/*
 * Shows another member's profile for the member id passed in and lets the user blacklist them in
 * the Hyphenate IM client, follow or unfollow them, open their full details, or delete the IM
 * cache. setupView reads the id, sets the blacklist switch from the IM blacklist and only then
 * attaches the switch listener. onAttachedToWindow fetches the profile from the server, and its
 * response fills the views and stores the follow state in the follow image's tag. follow and
 * unFollow later read and rewrite that same tag.
 */
package com.melmebex.pandaking.ui.contact;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hyphenate.chat.EMClient;
import com.kyleduo.switchbutton.SwitchButton;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.imcustomui.IMUtil;
import com.melmebex.pandaking.model.BaseModel;
import com.melmebex.pandaking.model.ContactInfoModel;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.utils.FileSizeUtil;
import com.melmebex.pandaking.utils.ToastUtils;
import com.melmebex.pandaking.widget.BasicItem;
import com.melmebex.pandaking.widget.CycleImageView;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class AddBlackActivity extends PandaActivity implements CompoundButton.OnCheckedChangeListener{

    @Bind(R.id.portrait_image)
    CycleImageView portraitImage;
    @Bind(R.id.nickname_txt)
    TextView nicknameTxt;
    @Bind(R.id.gender_icon_image)
    ImageView genderIconImage;
    @Bind(R.id.age_txt)
    TextView ageTxt;
    @Bind(R.id.gender_llayout)
    LinearLayout genderLlayout;
    @Bind(R.id.is_bind)
    ImageView isBind;
    @Bind(R.id.is_certify)
    ImageView isCertify;
    @Bind(R.id.distance_txt)
    TextView distanceTxt;
    @Bind(R.id.add_friend_image)
    ImageView addFriendImage;
    @Bind(R.id.add_friend_text)
    TextView addFriendText;
    @Bind(R.id.add_black_switch)
    SwitchButton addBlackSwitch;
    @Bind(R.id.clear_cache)
    BasicItem clearCache;
    
    /**
     * Member id of the profile being shown. It is set in setupView and used by the blacklist
     * toggle, the detail request, the follow calls and the detail screen.
     */
    private String id;

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_add_black);
    }

    @Override
    public void setupView() {
        super.setupView();
        id = getStringParam("memberId");
        // A linear scan of the IM blacklist; a match turns the switch on. An id that is null or
        // absent matches nothing, so the switch stays off.
        List<String> blackList = EMClient.getInstance().contactManager().getBlackListUsernames();
        for (String str : blackList) {
            if(str.equals(id)){
                addBlackSwitch.setChecked(true);
                break;
            }
        }
        // The listener is attached only after the initial setChecked. Otherwise restoring the
        // state would call addToBlack again for an already blocked member.
        addBlackSwitch.setOnCheckedChangeListener(this);
        // If sizing the cache throws, the trace is printed and the subtitle keeps its layout
        // default.
        try {
            clearCache.setSubTitle(FileSizeUtil.getFileOrFilesSize(Constants.IMCACHE));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getInfo(id);
    }

    @Override
    @Instrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The toggle is reported to the GrowingIO agent before it is acted on.
        VdsAgent.onCheckedChanged(this, buttonView, isChecked);
        // The switch position is sent straight to the IM client. Checked blocks the member and
        // unchecked unblocks them, with no server round trip here.
        if(isChecked){
            IMUtil.addToBlack(id);
        }else{
            IMUtil.removeFromBlack(id);
        }
    }

    @OnClick({R.id.clear_cache, R.id.portrait_image, R.id.add_friend_image})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            // File.delete removes only a file or an empty directory, so for anything else the
            // failure toast shows. A missing path shows no toast at all. The subtitle size is not
            // refreshed afterwards.
            case R.id.clear_cache:
                File file = new File(Constants.IMCACHE);
                if (file.exists()) {
                    if (file.delete()) {
                        ToastUtils.showToast("清理缓存成功");
                    } else {
                        ToastUtils.showToast("清理缓存失败");
                    }
                }

                break;
            case R.id.portrait_image: {
                Intent intent = new Intent(this, OtherInfoDetailActivity.class);
                intent.putExtra("memberId", id);
                startActivity(intent);
            }
                break;
            case R.id.add_friend_image:
                // The tag holds the follow state written by getInfo, follow and unFollow.
                // "followed" triggers an unfollow, while any other value, including null before
                // the profile arrives, triggers a follow.
                if (addFriendImage.getTag()!= null && addFriendImage.getTag().toString().equals("followed")) {
                    unFollow(id);
                } else {
                    follow(id);
                }
        }
    }

    /*
 * 获取详情
 */
    private void getInfo(String memberId) {
        // Posts the memberId and fills every profile view from the ContactInfoModel on success.
        // The error listener is null, so a failure leaves the views as they were.
        String url = Constants.BASEURL + "/po/member/other/imdetail";
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", memberId);
        NetworkManager.getInstance(this).getPostResultClass(url, params, ContactInfoModel.class, this, new Response.Listener<ContactInfoModel>() {
            @Override
            public void onResponse(final ContactInfoModel response) {
                Glide.with(AddBlackActivity.this).load(response.getMember().getAvatar()).asBitmap()
                        .placeholder(R.drawable.bg_gilde_index)
                        .error(R.drawable.bg_gilde_index).into(portraitImage);
                nicknameTxt.setText(response.getMember().getNickname());
                // Any gender string other than "MALE" gets the female icon and pink background.
                if (response.getMember().getGender().equals("MALE")) {
                    genderIconImage.setImageResource(R.drawable.icon_man);
                    genderLlayout.setBackground(ContextCompat.getDrawable(AddBlackActivity.this, R.drawable.bg_male_blue));
                } else {
                    genderIconImage.setImageResource(R.drawable.icon_woman);
                    genderLlayout.setBackground(ContextCompat.getDrawable(AddBlackActivity.this, R.drawable.bg_female_pink));
                }
                // Appending "" turns the int age into text. Passing the int alone to setText would
                // be read as a string resource id.
                ageTxt.setText(response.getMember().getAge() + "");
                // The tag and the label are set together so that the next tap on the follow image
                // chooses the action matching what is shown.
                if (response.isIsFollow()) {
                    addFriendImage.setImageResource(R.drawable.icon_followed);
                    addFriendImage.setTag("followed");
                    addFriendText.setText("已关注");
                    addFriendText.setTextColor(ContextCompat.getColor(AddBlackActivity.this,R.color.c5));
                } else {
                    addFriendImage.setImageResource(R.drawable.icon_follow);
                    addFriendImage.setTag("follow");
                    addFriendText.setText("添加关注");
                    addFriendText.setTextColor(ContextCompat.getColor(AddBlackActivity.this,R.color.c26));
                }
                if (response.getMember().isBindGameUser()) {
                    isBind.setImageResource(R.drawable.icon_bind);
                } else {
                    isBind.setImageResource(R.drawable.icon_un_bind);
                }
                if (response.getMember().isActivateGameUser()) {
                    isCertify.setImageResource(R.drawable.icon_certify);
                } else {
                    isCertify.setImageResource(R.drawable.icon_un_certify);
                }
                // The cast truncates the distance, so 12.7 shows as "12m".
                distanceTxt.setText((int) response.getDistance() + "m");
            }
        }, null);
    }

    /*
     *关注好友
     */
    private void follow(String followedMemberId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("followedMemberId", followedMemberId);
        // Any successful response is treated as followed. The body is not inspected, and the raw
        // listener receives it as Object.
        NetworkManager.getInstance(this).getPostResultClass(Constants.BASEURL + "/po/member/follow/follow", hashMap, BaseModel.class, this, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                ToastUtils.showToast("关注成功");
                addFriendImage.setImageResource(R.drawable.icon_followed);
                addFriendImage.setTag("followed");
                addFriendText.setText("已关注");
                addFriendText.setTextColor(ContextCompat.getColor(AddBlackActivity.this,R.color.c5));
            }
        }, null);
    }

    /*
  *取消关注
  */
    private void unFollow(String followedMemberId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("followedMemberId", followedMemberId);
        // Mirrors follow: on success it resets the image, tag, label and colour to the
        // not-followed state, so the next tap follows again.
        NetworkManager.getInstance(this).getPostResultClass(Constants.BASEURL + "/po/member/follow/unfollow", hashMap, BaseModel.class, this, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                ToastUtils.showToast("取消关注");
                addFriendImage.setImageResource(R.drawable.icon_follow);
                addFriendImage.setTag("follow");
                addFriendText.setText("添加关注");
                addFriendText.setTextColor(ContextCompat.getColor(AddBlackActivity.this,R.color.c26));
            }
        }, null);
    }
}
