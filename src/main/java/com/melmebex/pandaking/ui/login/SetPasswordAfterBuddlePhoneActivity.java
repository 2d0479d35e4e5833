/*
 * Screen where the user sets a password, confirms it, and submits it together with values passed
 * in through the intent. handIntentArgs copies those extras into fields, and findView and
 * setupView configure the two inputs. Text watchers on both inputs turn the commit button's
 * clickability and color on when the entries match and pass StringUtils.isPassword, and off
 * otherwise. onClick checks both conditions again. register then posts everything to the
 * bind-with-password endpoint and, on a successful reply, stores the returned session and opens
 * BundlePhoneSuccessActivity.
 */
package com.melmebex.pandaking.ui.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.actionbar.ActionBar;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.UserModel;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.utils.ToastUtils;
import com.melmebex.pandaking.widget.BasicEditPasswordItem;

import java.util.HashMap;

public class SetPasswordAfterBuddlePhoneActivity extends PandaActivity implements View.OnClickListener {

    @Bind(R.id.et_password_fst)
    BasicEditPasswordItem etPasswordFst;
    @Bind(R.id.et_password_sec)
    BasicEditPasswordItem etPasswordSec;
    @Bind(R.id.btn_commit)
    Button btnCommit;

    /**
     * These values are read from the intent in handIntentArgs and sent unchanged by register.
     */
    String code;
    String account;
    String openId;
    String avatar;
    String nickName;
    int type;

    @Override
    public boolean handIntentArgs() {
        // The intent keys differ in casing from the request keys: openid and nickname here become
        // openId and nickName in register. The superclass result is returned unchanged.
        account = getStringParam("account");
        code = getStringParam("code");
        openId = getStringParam("openid");
        type = getIntParam("type");
        avatar = getStringParam("avatar");
        nickName = getStringParam("nickname");

        return super.handIntentArgs();
    }

    @Override
    public void onCreateActionBar(ActionBar actionBar) {
        super.onCreateActionBar(actionBar);
        actionBar.setDisplayLeftView(false);
    }

    @Override
    protected void findView() {
        super.findView();

        etPasswordFst = (BasicEditPasswordItem) findViewById(R.id.et_password_fst);
        etPasswordSec = (BasicEditPasswordItem) findViewById(R.id.et_password_sec);

        // Both inputs are capped at 18 characters. Their hints ask the user to set the password
        // and to enter it again.
        etPasswordFst.setEditMaxLength(18);
        etPasswordFst.setEditHint("请设置密码");

        etPasswordSec.setEditMaxLength(18);
        etPasswordSec.setEditHint("请再次输入密码");

        btnCommit = (Button)findViewById(R.id.btn_commit);
        btnCommit.setOnClickListener(this);
    }

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_set_password_after_buddle_phone);
    }

    @Override
    public void setupView() {
        super.setupView();

        // The button starts unclickable, and the watchers below turn it on. Its color stays as the
        // layout set it until the first edit.
        btnCommit.setClickable(false);

        etPasswordFst.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Each watcher compares its own new text s with the other field's current text, so
                // typing in either field re-evaluates the pair. Example: the first field holds
                // abc123 and the second holds abc12. Typing 3 into the second gives s = abc123,
                // which equals the first, so if isPassword accepts it the button becomes clickable
                // and turns black.
                if (StringUtils.isPassword(s.toString()) && s.toString().equals(etPasswordSec.getEditString())) {
                    btnCommit.setClickable(true);
                    btnCommit.setBackgroundColor(Color.parseColor("#000000"));
                } else {
                    // Any mismatch or rejected password makes the button unclickable and grey
                    // again.
                    btnCommit.setClickable(false);
                    btnCommit.setBackgroundColor(Color.parseColor("#888888"));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etPasswordSec.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // This is the first watcher's test with the two fields swapped.
                if (StringUtils.isPassword(s.toString()) && s.toString().equals(etPasswordFst.getEditString())) {
                    btnCommit.setClickable(true);
                    btnCommit.setBackgroundColor(Color.parseColor("#000000"));
                } else {
                    btnCommit.setClickable(false);
                    btnCommit.setBackgroundColor(Color.parseColor("#888888"));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @OnClick(R.id.btn_commit)
    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is handed to the GrowingIO agent before the form is handled.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.btn_commit :

                // At click time the mismatch message comes first. Only matching entries reach the
                // isPassword test, so that test covers both fields.
                if (!etPasswordFst.getEditString().equals(etPasswordSec.getEditString())) {
                    ToastUtils.showToast("两次密码不一致");
                } else if (!StringUtils.isPassword(etPasswordSec.getEditString())) {
                    ToastUtils.showToast("密码必须长度为6-18");
                } else {
                    // The keyboard is hidden as soon as the request is issued, without waiting for
                    // the reply.
                    register(etPasswordSec.getEditString());
                    hideSoftKeyboard();
                }

                break;
        }
    }

    private void register(String psw) {
        HashMap<String, String> params = new HashMap<>();
        params.put("password", psw);
        params.put("account", account);
        params.put("openId", openId);
        params.put("code", code);
        params.put("avatar", avatar);
        params.put("nickName", nickName);
        // type + "" turns the int into its decimal text; for example, 2 becomes "2".
        params.put("type", type + "");

        String url = Constants.BASEURL + "/po/auth/third/bindwithpwd";

        // No error listener is passed, so this method reacts only to a successful UserModel reply.
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, params, UserModel.class, this, new Response.Listener<UserModel>() {
            @Override
            public void onResponse(UserModel response) {
                // update sessionModel
                PandaApplication.getInstance().accountService().update(response.getSessionModel());

                Intent intent = new Intent(getApplicationContext(), BundlePhoneSuccessActivity.class);
                startActivity(intent);

            }
        }, null);

    }

    private void hideSoftKeyboard() {
        // The null check skips hiding when no input method service is returned.
        InputMethodManager inputMethodManager =(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        if(null!=inputMethodManager)
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }
}
