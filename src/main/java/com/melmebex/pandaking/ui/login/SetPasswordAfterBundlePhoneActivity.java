/*
 * Screen where the user sets and confirms a password, which is then submitted with values taken
 * from the intent. handIntentArgs copies account, code, openid, type, avatar and nickname into
 * fields. Text watchers on both inputs switch the commit button on while the entries match and
 * pass StringUtils.isPassword. onClick checks them again and picks a path by type. Below 3,
 * register posts to the bind-with-password endpoint, saves the returned session and calls isAuth
 * to choose the next screen. At exactly 3, bindPhone posts account, password and code. On success,
 * each path opens a new screen and finishes this one.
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
import com.melmebex.pandaking.model.AppConfigModel;
import com.melmebex.pandaking.model.BaseModel;
import com.melmebex.pandaking.model.UserModel;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.utils.ToastUtils;
import com.melmebex.pandaking.widget.BasicEditPasswordItem;

import java.util.HashMap;

public class SetPasswordAfterBundlePhoneActivity extends PandaActivity implements View.OnClickListener {

    @Bind(R.id.et_password_fst)
    BasicEditPasswordItem etPasswordFst;
    @Bind(R.id.et_password_sec)
    BasicEditPasswordItem etPasswordSec;
    @Bind(R.id.btn_commit)
    Button btnCommit;

    /**
     * These values are read from the intent in handIntentArgs. type also decides which request
     * onClick sends.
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
                    // type selects the request: any value below 3 goes to register and 3 goes to
                    // bindPhone. Any larger value sends nothing, though the keyboard is still
                    // hidden.
                    if (type < 3) {
                        register(etPasswordSec.getEditString());
                    } else if (type == 3) {
                        bindPhone(account, etPasswordSec.getEditString(), code);
                    }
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

        // No error listener is passed, so only a successful UserModel reply continues. The new
        // session is stored before isAuth sends its request.
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, params, UserModel.class, this, new Response.Listener<UserModel>() {
            @Override
            public void onResponse(UserModel response) {
                // update sessionModel
                PandaApplication.getInstance().accountService().update(response.getSessionModel());

                isAuth();

            }
        }, null);

    }

    /**
     * Posts an empty parameter map and branches on the returned auth flag. When it is true,
     * AuthActivity opens; when false, BundlePhoneSuccessActivity opens. In both cases this form
     * finishes, so back navigation does not return to it.
     */
    private void isAuth() {
        HashMap<String, String> params = new HashMap<>();
        String url = Constants.BASEURL + "/po/ios/isAuth";
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, params, AppConfigModel.class, this, new Response.Listener<AppConfigModel>() {
            @Override
            public void onResponse(AppConfigModel response) {
                if (response.auth) {
                    startActivity(new Intent(SetPasswordAfterBundlePhoneActivity.this, AuthActivity.class));
                    finish();
                } else {
                    Intent intent = new Intent(getApplicationContext(), BundlePhoneSuccessActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }, null);
    }

    private void bindPhone(String account, String password, String code) {
        // This request goes through NetworkManager.getInstance(this) rather than the application's
        // network manager. It sends no openId, avatar, nickName or type.
        String postUrl = Constants.BASEURL + "/po/member/thirdbind";
        HashMap<String, String> params = new HashMap<>();
        params.put("account", account);
        params.put("password", password);
        params.put("code", code);

        // A raw listener is used and the response is ignored, so any successful reply opens the
        // success screen. As on the register path, the password form then closes.
        NetworkManager.getInstance(this).getPostResultClass(postUrl, params, BaseModel.class, this, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Intent intent = new Intent(SetPasswordAfterBundlePhoneActivity.this, BundlePhoneSuccessActivity.class);
                startActivity(intent);
                finish();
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
