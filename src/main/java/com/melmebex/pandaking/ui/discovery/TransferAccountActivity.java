/*
 * Lets the user send an amount to another member. The other member is identified by the "memberId"
 * intent parameter, which handIntentArgs stores for getInfo and the record action. setupView shows
 * the current member's avatar from account data. Each attach to a window requests the other
 * member's avatar and nickname. Tapping the button parses the amount field; only a positive int
 * leads to the transfer request, and its success shows a toast and closes the screen.
 */
package com.melmebex.pandaking.ui.discovery;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.actionbar.ActionBar;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.BaseModel;
import com.melmebex.pandaking.model.OtherInfoModel;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.utils.ToastUtils;
import com.melmebex.pandaking.widget.CycleImageView;

import java.util.HashMap;

public class TransferAccountActivity extends PandaActivity {

    @Bind(R.id.my_avatar_image)
    CycleImageView myAvatarImage;
    @Bind(R.id.other_avatar_image)
    CycleImageView otherAvatarImage;
    @Bind(R.id.other_name_txt)
    TextView otherNameTxt;
    @Bind(R.id.count_txt)
    EditText countTxt;
    @Bind(R.id.remark_txt)
    EditText remarkTxt;
    @Bind(R.id.login_btn)
    Button loginBtn;
    String memberId;

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_transfer_account);
    }

    @Override
    public void onCreateActionBar(ActionBar actionBar) {
        super.onCreateActionBar(actionBar);
        // Adds an action-bar button that opens TransferRecordActivity for the same member, passing
        // memberId under the key that activity reads.
        actionBar.addAction("赠送记录", "transfer record", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the GrowingIO agent before the handler switches screens.
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(TransferAccountActivity.this, TransferRecordActivity.class);
                intent.putExtra("memberId", memberId);
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean handIntentArgs() {
        // Stores the target member id that getInfo and the record action both rely on.
        memberId = getStringParam("memberId");
        return super.handIntentArgs();
    }

    @Override
    public void setupView() {
        super.setupView();
        // The own avatar comes from accountService member info, not from the info request.
        Glide.with(this).load(accountService().memberInfo().getMemberInfo().avatar).asBitmap().
                placeholder(R.drawable.bg_gilde_index).
                error(R.drawable.bg_gilde_index).into(myAvatarImage);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // getInfo runs on each window attach, so the other member's avatar and nickname are
        // fetched again every time.
        getInfo(memberId);
    }

    private void getInfo(String memberId) {
        // Posts memberId to the info endpoint and expects an OtherInfoModel back.
        String url = Constants.BASEURL + "/po/member/other/info";
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", memberId);
        NetworkManager.getInstance(this).
                getPostResultClass(url, params, OtherInfoModel.class, this, new Response.Listener<OtherInfoModel>() {
                    @Override
                    public void onResponse(OtherInfoModel response) {
                        // Both values come from the response's member object: the avatar URL goes
                        // to otherAvatarImage and the nickname to otherNameTxt.
                        Glide.with(TransferAccountActivity.this).load(response.getMember().getAvatar()).asBitmap().
                                placeholder(R.drawable.bg_gilde_index).
                                error(R.drawable.bg_gilde_index).into(otherAvatarImage);
                        otherNameTxt.setText(response.getMember().getNickname());
                    }
                }, null);
    }

    private void transfer(String anotherMemberId, int amount, String remark) {
        String url = Constants.BASEURL + "/po/member/other/transfergoldtomem";
        HashMap<String, String> params = new HashMap<>();
        params.put("anotherMemberId", anotherMemberId);
        // The amount is sent as its decimal text, so 50 becomes "50".
        params.put("amount", amount + "");
        params.put("remark", remark);
        NetworkManager.getInstance(this).getPostResultClass(url, params, BaseModel.class, this, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                ToastUtils.showToast("转账成功");
                // finish runs only in the success listener, so the screen stays open until the
                // server answers.
                finish();
            }
        }, null);
    }

    @OnClick(R.id.login_btn)
    public void onClick() {
        try {
            // Empty text, non-digits, or values outside int range such as 3000000000 make parseInt
            // throw NumberFormatException, which the catch below handles. Zero or negative input
            // such as -5 parses fine and reaches the else branch.
            int amount = Integer.parseInt(countTxt.getText().toString());
            if (amount > 0) {
                // The recipient id is read again from the intent parameter, under the same key
                // that handIntentArgs stored in memberId.
                transfer(getStringParam("memberId"), amount, remarkTxt.getText().toString());
            } else {
                ToastUtils.showToast("请输入大于零的金额");
            }
        } catch (Exception e) {
            ToastUtils.showToast("金额输入不合法");
        }
    }
}
