/*
 * Edits one profile field chosen by the "tag" intent extra: 1 nickname, 2 QQ account, 3 WeChat
 * account, 4 signature. setupView copies the tag, sets the title and shows either the one-line
 * editor or the signature editor; onCreateActionBar pre-fills an editor with "tag_info" and adds a
 * save action. Save trims the text, ignores it when empty and POSTs it to the matching member
 * endpoint. On success the cached UserModel field is updated, a BroadcastMessage naming the field
 * is posted on EventBus, and the screen closes.
 */
package com.melmebex.pandaking.ui.selfinfo;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.android.volley.Response;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hyphenate.chat.EMClient;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.actionbar.ActionBar;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.BaseModel;
import com.melmebex.pandaking.model.BroadcastMessage;
import com.melmebex.pandaking.model.UserModel;
import com.melmebex.pandaking.utils.ToastUtils;
import com.melmebex.pandaking.widget.ClearEditText;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class EditInfoActivity extends PandaActivity {

    /**
     * Shared editor for nickname, QQ and WeChat; hidden for the signature.
     */
    @Bind(R.id.edit_text)
    ClearEditText editText;
    /**
     * Signature editor, shown only when the tag is 4.
     */
    @Bind(R.id.sign_edit_text)
    EditText signEditText;

    /**
     * Holds 1 until setupView copies the "tag" extra into it; the save handler reads it when
     * tapped, not when the action is added.
     */
    private int updateTag = 1;

    @Override
    public void onCreateActionBar(ActionBar actionBar) {
        super.onCreateActionBar(actionBar);
        // This runs before setupView sets updateTag, so the tag is read from the intent here.
        if (getIntParam("tag") < 4) {
            editText.setText(getStringParam("tag_info"));
            editText.setSelection(getStringParam("tag_info").length());
        } else {
            signEditText.setText(getStringParam("tag_info"));
            signEditText.setSelection(getStringParam("tag_info").length());
        }
        // The save handler picks the field from updateTag at the moment of the tap.
        actionBar.addAction(getString(R.string.save), "save", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Tags up to 3 read editText and any larger tag reads signEditText, so a tag of 5
                // would also save a signature; a tag of 0 or below matches no case and the tap
                // does nothing.
                if (updateTag <= 3) {
                    // Empty or whitespace-only input is dropped with no message, e.g. "  " trims
                    // to "" and no request is sent.
                    if (!TextUtils.isEmpty(editText.getEditableText().toString().trim())) {
                        switch (updateTag) {
                            case 1:
                                updateNickname(editText.getEditableText().toString().trim());
                                break;
                            case 2:
                                updateQQAccount(editText.getEditableText().toString().trim());
                                break;
                            case 3:
                                updateWeChatAccount(editText.getEditableText().toString().trim());
                                break;
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(signEditText.getEditableText().toString().trim())) {
                        updateSignature(signEditText.getEditableText().toString().trim());
                    }
                }
            }
        });
    }

    /**
     * Posts the trimmed signature; only the success path is handled, since the error listener is
     * null.
     */
    private void updateSignature(final String text) {
        String url = Constants.BASEURL + "/po/member/signature";

        HashMap<String, String> param = new HashMap<>();
        param.put("signature", text);

        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, param,
                BaseModel.class, this, false, new Response.Listener<BaseModel>() {
                    @Override
                    public void onResponse(BaseModel response) {
                        BroadcastMessage broadcastMessage = BroadcastMessage.obtain();
                        UserModel model = PandaApplication.getInstance().accountService().userModel();
                        ToastUtils.showToast("修改个性签名成功！");
                        broadcastMessage.what = "signature";
                        // The cached model is changed before the broadcast is posted, so
                        // subscribers reading userModel on the "signature" message already see the
                        // new text.
                        model.signature = text;
                        EventBus.getDefault().post(broadcastMessage);
                        // The editor closes only from this success callback; nothing here closes
                        // it when the request fails.
                        finish();
                    }
                }, null);
    }

    /**
     * Same flow as updateSignature, with the "weChat" parameter, model field and broadcast key.
     */
    private void updateWeChatAccount(final String text) {
        String url = Constants.BASEURL + "/po/member/wechat";

        HashMap<String, String> param = new HashMap<>();
        param.put("weChat", text);

        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, param,
                BaseModel.class, this, false, new Response.Listener<BaseModel>() {
                    @Override
                    public void onResponse(BaseModel response) {
                        BroadcastMessage broadcastMessage = BroadcastMessage.obtain();
                        UserModel model = PandaApplication.getInstance().accountService().userModel();
                        ToastUtils.showToast("修改微信账号成功！");
                        broadcastMessage.what = "weChat";
                        model.weChat = text;
                        EventBus.getDefault().post(broadcastMessage);
                        finish();
                    }
                }, null);
    }

    /**
     * Same flow, with the "qq" parameter, model field and broadcast key.
     */
    private void updateQQAccount(final String text) {
        String url = Constants.BASEURL + "/po/member/qq";

        HashMap<String, String> param = new HashMap<>();
        param.put("qq", text);

        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, param,
                BaseModel.class, this, false, new Response.Listener<BaseModel>() {
                    @Override
                    public void onResponse(BaseModel response) {
                        BroadcastMessage broadcastMessage = BroadcastMessage.obtain();
                        UserModel model = PandaApplication.getInstance().accountService().userModel();
                        ToastUtils.showToast("修改QQ账号成功！");
                        broadcastMessage.what = "qq";
                        model.qq = text;
                        EventBus.getDefault().post(broadcastMessage);
                        finish();
                    }
                }, null);
    }

    /**
     * Same flow for the nickname, with two extra updates on success.
     */
    private void updateNickname(final String nickname) {
        String url = Constants.BASEURL + "/po/member/nickname";

        HashMap<String, String> param = new HashMap<>();
        param.put("nickname", nickname);

        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, param,
                BaseModel.class, this, false, new Response.Listener<BaseModel>() {
                    @Override
                    public void onResponse(BaseModel response) {
                        // The chat client's display nick is updated as well, so it matches the new
                        // nickname.
                        EMClient.getInstance().updateCurrentUserNick(nickname);
                        BroadcastMessage broadcastMessage = BroadcastMessage.obtain();
                        UserModel model = PandaApplication.getInstance().accountService().userModel();
                        // Also hands the nickname to the account service, besides setting
                        // model.nickname below.
                        accountService().updataNickname(nickname);
                        ToastUtils.showToast("修改昵称成功！");
                        broadcastMessage.what = "nickname";
                        model.nickname = nickname;
                        EventBus.getDefault().post(broadcastMessage);
                        finish();
                    }
                }, null);
    }

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_edit_info);
    }

    @Override
    public void setupView() {
        super.setupView();
        // Tag values other than 1 to 4 match no case, leaving the title and both editors'
        // visibility as the layout sets them.
        updateTag = getIntParam("tag");
        switch (updateTag) {
            case 1:
                setTitle("更改昵称");
                editText.setHint("请输入您的昵称");
                // setLines(1) keeps the shared editor to a single line for these short fields.
                editText.setLines(1);
                editText.setVisibility(View.VISIBLE);
                signEditText.setVisibility(View.GONE);
                break;
            case 2:
                setTitle("QQ账号");
                editText.setHint("请输入您的企鹅账号");
                editText.setLines(1);
                editText.setVisibility(View.VISIBLE);
                signEditText.setVisibility(View.GONE);
                break;
            case 3:
                setTitle("微信账号");
                editText.setHint("请输入您的微信账号");
                editText.setLines(1);
                editText.setVisibility(View.VISIBLE);
                signEditText.setVisibility(View.GONE);
                break;
            case 4:
                setTitle("个性签名");
                // For the signature only signEditText is shown.
                editText.setVisibility(View.GONE);
                signEditText.setVisibility(View.VISIBLE);
                break;
        }
    }

}
