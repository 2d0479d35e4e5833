/*
 * Shows the signed-in member's profile: avatar, age with a gender icon, nickname, level, id, gold
 * and bamboo balances, signature, fan and follow counts, and subtitles on the contact and location
 * items. setupView calls getMyInfo, which posts to the myinfo endpoint and fills every bound view
 * inside the response callback. The views must therefore be bound before the response arrives.
 * onEvent calls getMyInfo again for a fixed set of profile broadcast keys, so the page refreshes
 * after a profile field changes. The action bar edit button opens MyInfoActivity, and onClick
 * sends the three record items to their own screens.
 */
package com.melmebex.pandaking.ui.selfinfo;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.actionbar.ActionBar;
import com.melmebex.pandaking.base.FragmentLoaderActivity;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.BroadcastMessage;
import com.melmebex.pandaking.model.MyInfoModel;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.ui.contact.PersonWildFragment;
import com.melmebex.pandaking.ui.selfinfo.guess.MyGuessActivity;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.widget.BasicItem;
import com.melmebex.pandaking.widget.CycleImageView;

public class MyInfoDetailActivity extends PandaActivity {

    @Bind(R.id.avatar_image)
    CycleImageView avatarImage;
    @Bind(R.id.age_tv)
    TextView ageTv;
    @Bind(R.id.nickname_tv)
    TextView nicknameTv;
    @Bind(R.id.level_tv)
    TextView levelTv;
    @Bind(R.id.id_tv)
    TextView idTv;
    @Bind(R.id.gold_tv)
    TextView goldTv;
    @Bind(R.id.bamboo_tv)
    TextView bambooTv;
    @Bind(R.id.signature_tv)
    TextView signatureTv;
    @Bind(R.id.fans_count_tv)
    TextView fansCountTv;
    @Bind(R.id.focus_count_tv)
    TextView focusCountTv;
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


    /**
     * This layout supplies every id bound below.
     */
    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_my_info_detail);
    }

    @Override
    public void onCreateActionBar(ActionBar actionBar) {
        super.onCreateActionBar(actionBar);
        // Adds an edit action tagged "edit_info" on top of whatever the base class puts in the
        // action bar.
        actionBar.addAction(R.drawable.icon_edit_info, "edit_info", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The click is handed to VdsAgent before the edit screen is started.
                VdsAgent.onClick(this, v);
                startActivity(new Intent(MyInfoDetailActivity.this, MyInfoActivity.class));
            }
        });
    }

    @Override
    public void setupView() {
        super.setupView();
        // The request is sent after the base setup; its result arrives later through the Volley
        // listener and fills the views then.
        getMyInfo();
    }

    private void getMyInfo() {
        String url = Constants.BASEURL + "/po/member/myinfo";
        // The body argument is null, so the endpoint gets no parameters. The final argument is
        // also null, so this code adds no failure handling, and on failure the views keep whatever
        // they showed before.
        NetworkManager.getInstance(this).getPostResultClass(url, null, MyInfoModel.class, this, new Response.Listener<MyInfoModel>() {
            @Override
            public void onResponse(MyInfoModel myInfoModel) {
                // The same drawable serves as placeholder while loading and as fallback on error,
                // so a bad avatar URL still shows a picture.
                Glide.with(MyInfoDetailActivity.this).load(myInfoModel.getMember().getAvatar()).asBitmap().placeholder(R.drawable.bg_gilde_index).error(R.drawable.bg_gilde_index).into(avatarImage);
                // Concatenation turns the age into a String before setText.
                ageTv.setText(myInfoModel.getMember().getAge() + "");
                // The comparison is case-sensitive, so any gender value other than exactly "MALE"
                // gets the woman icon. Because equals is called on the gender itself, a null
                // gender would throw here.
                if (myInfoModel.getMember().getGender().equals("MALE")) {
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_man);
                    // setCompoundDrawables draws with the drawable's own bounds, so without
                    // setBounds the icon would have empty bounds and not appear.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    ageTv.setCompoundDrawables(drawable, null, null, null);
                } else {
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_woman);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    ageTv.setCompoundDrawables(drawable, null, null, null);
                }
                nicknameTv.setText(myInfoModel.getMember().getNickname());
                // For example, level 5 shows as "lv.5".
                levelTv.setText("lv." + myInfoModel.getMember().getLevel());
                // The member id is appended after a fixed label and a space.
                idTv.setText("终生ID " + myInfoModel.getMember().getId());
                // Gold, bamboo, fan and follow counts all go through StringUtils.getLNFormat
                // rather than plain concatenation.
                goldTv.setText(StringUtils.getLNFormat(myInfoModel.getGold()));
                bambooTv.setText(StringUtils.getLNFormat(myInfoModel.getBamboo()));
                signatureTv.setText(myInfoModel.getMember().getSignature());
                fansCountTv.setText(StringUtils.getLNFormat(myInfoModel.getFans()));
                focusCountTv.setText(StringUtils.getLNFormat(myInfoModel.getFollow()));
                qqItem.setSubTitle(myInfoModel.getMember().getQq());
                wechatItem.setSubTitle(myInfoModel.getMember().getWeChat());
                // Location is built from three nested parts of the address.
                MyInfoModel.AddressBean address = myInfoModel.getMember().getAddress();
                // The subtitle is set only when the address and all three parts are present;
                // otherwise the item keeps its previous subtitle. Example: province "A", city "B"
                // and district "C" give "A B-C".
                if (address != null && address.getProvince() != null && address.getCity() != null && address.getDistrict() != null) {
                    locationItem.setSubTitle(address.getProvince().getName() + " " + address.getCity().getName()
                            + "-" + address.getDistrict().getName());
                }
            }
        }, null);
    }



    /**
     * The binder wires these three ids to this one method, so each case here must match an id that
     * has a listener.
     */
    @OnClick({R.id.indiana_item, R.id.guess_item, R.id.wild_area_item})
    @Instrumented
    public void onClick(View view) {
        // The click is reported to VdsAgent before dispatching on the id.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.indiana_item:
                startActivity(new Intent(this, IndianaRecordsActivity.class));
                break;
            case R.id.guess_item:
                startActivity(new Intent(this, MyGuessActivity.class));
                break;
            case R.id.wild_area_item:
                Bundle args = new Bundle();
                // The screen opens for the current account's memberId, with a fixed title string.
                args.putString("memberId", accountService().memberId());
                args.putString("title", "我的野区");
                // PersonWildFragment is shown inside FragmentLoaderActivity, which receives the
                // class and the args bundle.
                FragmentLoaderActivity.startFragment(this, PersonWildFragment.class, args);
                break;
        }
    }

    @Override
    public void onEvent(BroadcastMessage message) {
        // The base class handles the message first; this method only adds refreshes.
        super.onEvent(message);
        // Each of these eight keys triggers the same full reload of the profile, and any other key
        // is ignored. Adding a new editable field means adding its key here.
        switch (message.what) {
            case "avatar":
                getMyInfo();
                break;
            case "address":
                getMyInfo();
                break;
            case "gender":
                getMyInfo();
                break;
            case "qq":
                getMyInfo();
                break;
            case "nickname":
                getMyInfo();
                break;
            case "age":
                getMyInfo();
                break;
            case "signature":
                getMyInfo();
                break;
            case "weChat":
                getMyInfo();
                break;
        }
    }


}
