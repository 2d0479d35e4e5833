/*
 * Reset-password screen that takes a new password twice and sends it with the account, code and
 * type received through the intent, then logs the user in. Watchers on both inputs enable the
 * commit button only when the edited text passes isPassword and equals the other field. After a
 * successful reset a dialog appears. Its button calls httpLogin, which stores the returned session
 * in the account service, posts a loginSuccess broadcast and finishes this screen.
 */
package com.melmebex.pandaking.ui.login;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.BroadcastMessage;
import com.melmebex.pandaking.model.UserModel;
import com.melmebex.pandaking.utils.RSAUtil;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.utils.ToastUtils;
import com.melmebex.pandaking.widget.BasicEditPasswordItem;
import com.melmebex.pandaking.widget.DialogPop;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 重置密码
 */
public class ResetPasswordActivity extends PandaActivity implements View.OnClickListener {

    @Bind(R.id.et_password_fst)
    BasicEditPasswordItem etPasswordFst;
    @Bind(R.id.et_password_sec)
    BasicEditPasswordItem etPasswordSec;
    @Bind(R.id.btn_commit)
    Button btnCommit;
    /**
     * Filled from the intent extras in handIntentArgs and sent unchanged with the reset request.
     */
    String type, code, account;

    /**
     * The extras are read before delegating to the parent, so the fields are set whatever the
     * parent returns.
     */
    @Override
    public boolean handIntentArgs() {
        type = getStringParam("type");
        code = getStringParam("code");
        account = getStringParam("account");
        return super.handIntentArgs();
    }

    /**
     * The views are looked up directly here. Both inputs get an 18-character limit and hints, and
     * the commit button gets this activity as its listener.
     */
    @Override
    protected void findView() {
        super.findView();
        etPasswordFst = (BasicEditPasswordItem) findViewById(R.id.et_password_fst);
        etPasswordSec = (BasicEditPasswordItem) findViewById(R.id.et_password_sec);
        etPasswordFst.setEditMaxLength(18);
        etPasswordSec.setEditMaxLength(18);
        etPasswordFst.setEditHint("请设置密码");
        etPasswordSec.setEditHint("请再次输入密码");
        btnCommit = (Button) findViewById(R.id.btn_commit);
        btnCommit.setOnClickListener(this);
        etPasswordFst.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each watcher compares its own new text with the other field's current text. For
                // example, with "abc123" in the first field, the second field's watcher enables
                // the button only once its text is also "abc123" and isPassword accepts it.
                if (StringUtils.isPassword(s.toString()) && s.toString().equals(etPasswordSec.getEditString())) {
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
        etPasswordSec.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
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

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_reset_password);
    }

    @Override
    public void setupView() {
        super.setupView();
        btnCommit.setOnClickListener(this);
        // The button starts non-clickable until a watcher sees two matching passwords that pass
        // isPassword.
        btnCommit.setClickable(false);
    }

    @OnClick(R.id.btn_commit) //提交数据
    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Equality is checked before validity, so mismatched entries report the mismatch even if
        // both are too short.
        if (!etPasswordFst.getEditString().equals(etPasswordSec.getEditString())) {
            ToastUtils.showToast("两次密码不一致");
        } else if (!StringUtils.isPassword(etPasswordSec.getEditString())) {
            ToastUtils.showToast("密码必须长度为6-18");
        } else {
            // The keyboard is hidden right after the request is queued, without waiting for the
            // response.
            resetPassword(account, code, type, etPasswordSec.getEditString());
            hideSoftKeyboard();
        }
    }

    /**
     * 重置密码
     *
     * @param account
     * @param code
     * @param type
     * @param password
     */
    private void resetPassword(final String account, String code, String type, final String password) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("account", account);
        hashMap.put("code", code);
        hashMap.put("type", type);
        hashMap.put("password", password);

        String url = Constants.BASEURL + "/po/auth/member/resetpassword";
        // The response body is not read. The dialog's button both dismisses the dialog and starts
        // the login with the same account and the new password.
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, hashMap,
                UserModel.class, this, new Response.Listener<UserModel>() {
            @Override
            public void onResponse(UserModel response) {
                final DialogPop dialogPop = new DialogPop(ResetPasswordActivity.this);
                dialogPop.show("密码重置成功", "请妥善保管好您的账号密码", "我知道了", new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        dialogPop.dismiss(true);
                        httpLogin(account, password);
                    }
                });
            }
        }, null);
    }

    /**
     * 登录
     */
    private void httpLogin(String userName, String password) {
        encodeLogin(userName, password);
        Map<String, String> params = new HashMap<>();
        params.put("username", userName);
        params.put("password", password);

        // Username and password go to the login endpoint. On success the session from the response
        // is saved before the broadcast is posted, and this screen finishes last.
        String url = Constants.BASEURL + "/po/auth/member/login";
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, params,
                UserModel.class, this, new Response.Listener<UserModel>() {
            @Override
            public void onResponse(UserModel response) {
                PandaApplication.getInstance().accountService().update(response.getSessionModel());

                // RegActivity finishes when it receives a message whose what equals this value.
                BroadcastMessage broadcastMessage = BroadcastMessage.obtain();
                broadcastMessage.what = "loginSuccess";
                EventBus.getDefault().post(broadcastMessage);
                finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showToast(error.getMessage());
            }
        });
    }

    /**
     * 加密数据
     */
    private String encodeLogin(String userName, String password) {
        // Builds "Basic " plus the Base64 of the username, a colon and the RSA-encrypted password,
        // in HTTP Basic form. Any failure in key parsing or encryption is printed, and null is
        // returned.
        String result = null;
        try {
            String publicKey = Constants.RSA_PUBLIC_KEY;

            String rsaPwd = RSAUtil.encrypt(RSAUtil.getPublicKey(publicKey), password);

            result = StringUtils.encodeByBase64(userName + ":" + rsaPwd);

            result = "Basic " + StringUtils.encodeByBase64(userName + ":" + rsaPwd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 隐藏键盘
     */
    private void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The decor view's window token is used, so the keyboard hides whichever input had
            // focus. The flag value 0 adds no extra conditions.
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
