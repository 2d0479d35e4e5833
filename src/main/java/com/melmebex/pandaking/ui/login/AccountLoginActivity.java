/*
 * Runs the account login screen. Two text watchers keep isAccountRight and isPasswortRight current
 * and enable or grey the login button from both flags; focusing either field scrolls the form up
 * by the header's height, and tapping the form background scrolls it back. A login tap validates
 * with check and posts the credentials with httpLogin. On success the session is stored, a dialog
 * is shown and loginSuccess is broadcast, which onEvent also answers by finishing.
 */
package com.melmebex.pandaking.ui.login;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.base.WebActivity;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.BroadcastMessage;
import com.melmebex.pandaking.model.UserModel;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.utils.ToastUtils;
import com.melmebex.pandaking.widget.BasicEditItem;
import com.melmebex.pandaking.widget.BasicEditPasswordItem;
import com.melmebex.pandaking.widget.DialogPop;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 账号登录页面
 */
public class AccountLoginActivity extends PandaActivity {

    @Bind(R.id.basic_login_phone)
    BasicEditItem basicLoginPhone;
    @Bind(R.id.basic_login_password)
    BasicEditPasswordItem basicLoginPassword;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.txt_yhxy)
    TextView txtYhxy;
    @Bind(R.id.login_header_layout)
    RelativeLayout loginHeaderLayout;
    @Bind(R.id.login_layout)
    LinearLayout loginLayout;

    /**
     * Format results from the latest text change of each field; the login button is enabled only
     * when both are true.
     */
    boolean isAccountRight;
    boolean isPasswortRight;

    /**
     * isAnimation is true while a scroll animation runs and isHeaderHide records whether the
     * header is scrolled away; together they stop a focus change or tap from starting a second
     * animation.
     */
    boolean isAnimation;
    boolean isHeaderHide;

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_account_login);
    }

    @Override
    public void setupView() {
        super.setupView();
        txtYhxy.setText(Html.fromHtml("<u>用户协议</u>"));
        basicLoginPassword.getRightTxt().setText("忘记密码");
        basicLoginPassword.getRightTxt().setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(AccountLoginActivity.this, RetrievePasswordActivity.class);
                startActivity(intent);
            }
        });
        basicLoginPhone.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change re-tests this field and reapplies the combined rule using the other
                // field's last result, so whichever field changed last decides the button; black
                // means enabled, grey disabled.
                if (StringUtils.isEmail(s.toString()) || StringUtils.isPhone(s.toString())) isAccountRight = true;
                else isAccountRight = false;

                if (isPasswortRight && isAccountRight) {
                    btnLogin.setClickable(true);
                    btnLogin.setBackgroundColor(Color.parseColor("#000000"));
                } else {
                    btnLogin.setClickable(false);
                    btnLogin.setBackgroundColor(Color.parseColor("#888888"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        basicLoginPassword.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Here the format test isPassword decides the flag, while check refuses only an
                // empty password.
                if (StringUtils.isPassword(s.toString())) isPasswortRight = true;
                else isPasswortRight = false;

                if (isPasswortRight && isAccountRight) {
                    btnLogin.setClickable(true);
                    btnLogin.setBackgroundColor(Color.parseColor("#000000"));
                } else {
                    btnLogin.setClickable(false);
                    btnLogin.setBackgroundColor(Color.parseColor("#888888"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        basicLoginPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Hides the header when either field holds focus, but only if it is shown and no
                // animation is running.
                if (hasFocus || basicLoginPassword.getEditText().hasFocus()) {
                    if (!isHeaderHide && !isAnimation) startHideAnimation();
                }
            }
        });

        basicLoginPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus || basicLoginPhone.getEditText().hasFocus()) {
                    if (!isHeaderHide && !isAnimation) startHideAnimation();
                }
            }
        });
    }


    @OnClick({R.id.txt_yhxy, R.id.btn_login, R.id.login_layout})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            //用户协议
            case R.id.txt_yhxy:
                Intent i = new Intent(this, WebActivity.class);
                i.putExtra("web_title", "用户协议");
                i.putExtra("web_url", Constants.BASEURL + "/po/html/panda/userAgreement.html");
                startActivity(i);
                break;
            //登录
            case R.id.btn_login:
                // Both values are trimmed before validation and sending, so surrounding spaces
                // never reach the request.
                String userName = basicLoginPhone.getEditString().trim();
                String password = basicLoginPassword.getEditString().trim();
                if (check(userName, password)) {
                    httpLogin(userName, password);
                    hideSoftKeyboard();
                }
                break;
            case R.id.login_layout:
                // Runs only when the header is fully hidden and idle; both fields lose focus
                // before the form scrolls back.
                if (isHeaderHide && !isAnimation) {
                    basicLoginPassword.removeEdtiFocus();
                    basicLoginPhone.removeEdtiFocus();
                    startShowAnimation();
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onEvent(BroadcastMessage message) {
        super.onEvent(message);
        // The loginSuccess broadcast closes this screen, including the one this screen posts
        // itself after its dialog is confirmed.
        if (message.what.equals("loginSuccess"))
            finish();
    }

    /**
     * 登录校验
     *
     * @param userName
     * @param password
     */
    private boolean check(String userName, String password) {
        boolean valid = false;
        // Checks run in order and stop at the first failure, showing one toast: empty account,
        // then an account that is neither email nor phone, then empty password. For example,
        // account abc with any password gets the format message.
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showToast(getString(R.string.input_account));
        } else if (!StringUtils.isEmail(userName) && !StringUtils.isPhone(userName)) {
            ToastUtils.showToast(getString(R.string.account_format_wrong));
        } else if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast(getString(R.string.input_password));
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * 登录请求
     */
    private void httpLogin(String userName, String password) {
        // Credentials go to the member login path under the keys username and password, and the
        // reply is parsed as UserModel.
        Map<String, String> params = new HashMap<>();
        params.put("username", userName);
        params.put("password", password);
        String url = Constants.BASEURL + "/po/auth/member/login";
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, params, UserModel.class, this, new Response.Listener<UserModel>() {

            @Override
            public void onResponse(UserModel response) {
                DialogPop dialogPop = new DialogPop(AccountLoginActivity.this);
                // The session is handed to accountService before the dialog appears, so storing it
                // does not wait for the user to confirm.
                PandaApplication.getInstance().accountService().update(response.getSessionModel());
                dialogPop.show("登录成功", "欢迎使用盼达电竞", "我知道了", new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // Confirming dismisses the dialog, posts loginSuccess on the default
                        // EventBus, which onEvent here also receives, then closes this screen.
                        dialogPop.dismiss(true);
                        BroadcastMessage broadcastMessage = BroadcastMessage.obtain();
                        broadcastMessage.what = "loginSuccess";
                        EventBus.getDefault().post(broadcastMessage);
                        finish();
                    }
                });
            }
        }, null);
    }


    /**
     * 关闭软键盘
     */
    private void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The decor view's window token covers whichever field has focus; flag 0 requests no
            // special hiding behaviour.
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }


    private void startHideAnimation() {
        // Animates an int from 0 to the header's current height over 500 ms and applies each value
        // as the form's vertical scroll; with a 300 px header the form ends scrolled up 300 px.
        ObjectAnimator anim = ObjectAnimator.ofInt(loginLayout, "hide", 0, loginHeaderLayout.getHeight()).setDuration(500);
        anim.start();
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int cVal = (Integer) animation.getAnimatedValue();
                // Both flags are set on the first frame, so focus changes during the animation do
                // not start another one.
                isAnimation = true;
                isHeaderHide = true;
                loginLayout.scrollTo(0, cVal);
                // Exact equality holds on the last frame, whose value is the end value, as long as
                // the header height has not changed since the start.
                if (cVal == loginHeaderLayout.getHeight()) isAnimation = false;
            }
        });
    }

    private void startShowAnimation() {
        // Runs from the header's height back to 0 in 300 ms; isHeaderHide clears on the first
        // frame and isAnimation on the frame whose value is 0.
        ObjectAnimator anim = ObjectAnimator.ofInt(loginLayout, "show", loginHeaderLayout.getHeight(), 0).setDuration(300);
        anim.start();
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int cVal = (Integer) animation.getAnimatedValue();
                isHeaderHide = false;
                isAnimation = true;
                loginLayout.scrollTo(0, cVal);
                if (cVal == 0) isAnimation = false;
            }
        });
    }

}
