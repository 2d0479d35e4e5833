/*
 * Registration screen that takes a phone number or email, requests a verification code and checks
 * it before moving on to password setup. Two text watchers keep the register button black and
 * clickable only while the account passes the email-or-phone check and the code has exactly four
 * characters. Get-code and register post the account, with type 1, through the shared network
 * manager, and a successful code check opens SetPasswordActivity with the account and code.
 * Focusing either input scrolls the header away, and tapping the form scrolls it back, with
 * isHeaderHide and isAnimation shared by the focus listeners, click handler and animators. A
 * loginSuccess broadcast closes the screen.
 */
package com.melmebex.pandaking.ui.login;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
import com.melmebex.pandaking.model.BaseModel;
import com.melmebex.pandaking.model.BroadcastMessage;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.utils.ToastUtils;
import com.melmebex.pandaking.widget.BasicEditItem;
import com.melmebex.pandaking.widget.CountDownView;

import java.util.HashMap;

public class RegActivity extends PandaActivity {

    @Bind(R.id.basic_register_phone) BasicEditItem basicRegisterPhone;
    @Bind(R.id.et_code) EditText etCode;
    @Bind(R.id.btn_get_code) CountDownView btnGetCode;
    @Bind(R.id.btn_register) Button btnRegister;
    @Bind(R.id.reg_header_layout) RelativeLayout regHeaderLayout;
    @Bind(R.id.reg_layout) LinearLayout regLayout;
    /**
     * isResAccount and isCode hold the latest validity of each input, so either watcher can decide
     * the button state. isHeaderHide and isAnimation keep a new header animation from starting
     * while one runs or while the header is already where it would move to.
     */
    boolean isResAccount, isCode, isHeaderHide, isAnimation;

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_reg);
    }

    @Override
    public void setupView() {
        super.setupView();

        // 账号是否合法
        basicRegisterPhone.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-evaluated on every keystroke, so deleting one character from a valid account
                // turns the button grey again even when the code still has four characters.
                if (StringUtils.isEmail(s.toString()) || StringUtils.isPhone(s.toString())) {
                    isResAccount = true;
                } else {
                    isResAccount = false;
                }
                // The same rule appears in the code watcher, so whichever field changed last
                // decides the button state from both flags.
                if (isResAccount && isCode) {
                    btnRegister.setClickable(true);
                    btnRegister.setBackgroundColor(Color.parseColor("#000000"));
                } else {
                    btnRegister.setClickable(false);
                    btnRegister.setBackgroundColor(Color.parseColor("#888888"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // 验证码输入框监听
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the length is checked: any four characters, e.g. "12ab", count as complete,
                // while three or five do not.
                if (s.length() == 4) {
                    isCode = true;
                } else {
                    isCode = false;
                }
                if (isResAccount && isCode) {
                    btnRegister.setClickable(true);
                    btnRegister.setBackgroundColor(Color.parseColor("#000000"));
                } else {
                    btnRegister.setClickable(false);
                    btnRegister.setBackgroundColor(Color.parseColor("#888888"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // 账号输入框焦点
        basicRegisterPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The other input's focus is also checked, so the header still hides when focus
                // moves between the two inputs and this one is the one losing focus.
                if (hasFocus || etCode.hasFocus()) {
                    if (!isHeaderHide && !isAnimation) {
                        startHideAnimation();
                    }
                }
            }
        });
        // 验证码
        etCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus || basicRegisterPhone.getEditText().hasFocus()) {
                    if (!isHeaderHide && !isAnimation) {
                        startHideAnimation();
                    }
                }
            }
        });
    }

    @OnClick({R.id.btn_get_code, R.id.reg_layout, R.id.btn_register})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.btn_get_code: // 获取验证码
                // The account is checked here because the watchers gate only the register button,
                // and get-code has no such gating.
                if (!StringUtils.isEmail(basicRegisterPhone.getEditString()) &&
                        !StringUtils.isPhone(basicRegisterPhone.getEditString())) {
                    ToastUtils.showToast("请输入正确的帐号");
                } else {
                    getCode(basicRegisterPhone.getEditString());
                }
                break;
            case R.id.reg_layout: // 显示头部
                // The header is revealed only when it is hidden and no animation is running.
                // Account focus is dropped before the scroll starts.
                if (isHeaderHide && !isAnimation) {
                    basicRegisterPhone.removeEdtiFocus();
                    startShowAnimation();
                }
                break;
            // Account format is checked first, then a non-empty code. Unlike the watcher, this
            // path sends a code of any non-zero length to the server.
            case R.id.btn_register: // 注册
                if (!StringUtils.isEmail(basicRegisterPhone.getEditString()) &&
                        !StringUtils.isPhone(basicRegisterPhone.getEditString())) {
                    ToastUtils.showToast("请输入正确的帐号");
                } else if (TextUtils.isEmpty(etCode.getText().toString())) {
                    ToastUtils.showToast("请输入验证码");
                } else {
                    confirmCode(basicRegisterPhone.getEditString(), etCode.getText().toString());
                }
                break;
        }
    }

    @Override
    public void onEvent(BroadcastMessage message) {
        super.onEvent(message);
        // Any screen posting loginSuccess closes this one, for example ResetPasswordActivity after
        // its automatic login.
        if (message.what.equals("loginSuccess")) {
            finish();
        }
    }

    /**
     * 获取注册验证码
     */
    private void getCode(String account) {
        // Returns before any request when the account is neither a phone number nor an email,
        // showing the format-error string instead.
        if (!StringUtils.isPhone(account) && !StringUtils.isEmail(account)) {
            ToastUtils.showToast(getString(R.string.phone_or_email_format_error));
            return;
        }

        String url = Constants.BASEURL + "/po/auth/member/regcode";
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("account", account);
        // The same type value "1" is sent again by confirmCode, so the code request and the code
        // check carry matching parameters.
        hashMap.put("type", "1");
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, hashMap,
                BaseModel.class, this, new Response.Listener() {
            // The response body is not read: any successful response starts the countdown on
            // btnGetCode with 60, and a failure only shows the error's message.
            @Override
            public void onResponse(Object response) {
                // 开始倒计时
                btnGetCode.start(60);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) { // 发送失败
                ToastUtils.showToast(error.getMessage());
            }
        });
    }

    /**
     * 确认验证码
     */
    private void confirmCode(final String account, final String code) {
        String url = Constants.BASEURL + "/po/auth/member/regcodecheck";
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("account", account);
        hashMap.put("type", "1");
        hashMap.put("code", code);
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, hashMap,
                BaseModel.class, this, new Response.Listener() {
            @Override
            public void onResponse(Object response) { // 验证码正确
                // 跳转设置密码的界面
                Intent intent = new Intent(getApplicationContext(), SetPasswordActivity.class);
                // Spaces are stripped from the account before it is passed on, even though the
                // check request sent it as typed. The code is passed unchanged as the code extra.
                intent.putExtra("account", account.replaceAll(" ", ""));
                intent.putExtra("code", code);
                startActivity(intent);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showToast(error.getMessage());
            }
        });
    }

    /**
     * 开始隐藏头部的动画
     */
    private void startHideAnimation() {
        // Animates an int from 0 to the header's current height over 500 ms. Each update scrolls
        // regLayout by that amount, so the header slides up out of view. The scrolling itself is
        // done in the update listener.
        ObjectAnimator anim = ObjectAnimator.ofInt(regLayout, "hide",
                0, regHeaderLayout.getHeight()).setDuration(500);
        anim.start();
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int cVal = (int) animation.getAnimatedValue();
                // The flags are set inside the update rather than before start, so both become
                // true on the first emitted frame.
                isAnimation = true;
                isHeaderHide = true;
                regLayout.scrollTo(0, cVal);
                // isAnimation clears only on the frame equal to the header height. With a height
                // of 120, frames run from 0 to 120, and the last one releases the flag.
                if (cVal == regHeaderLayout.getHeight()) {
                    isAnimation = false;
                }
            }
        });
    }

    /**
     * 开始显示头部的动画
     */
    private void startShowAnimation() {
        // Mirrors the hide animation by counting from the header height down to 0 in 300 ms, so
        // the header scrolls back into view. isAnimation clears on the frame that reaches 0.
        ObjectAnimator anim = ObjectAnimator.ofInt(regLayout, "show",
                regHeaderLayout.getHeight(), 0).setDuration(300);
        anim.start();
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int cVal = (int) animation.getAnimatedValue();
                isHeaderHide = false;
                isAnimation = true;
                regLayout.scrollTo(0, cVal);
                if (cVal == 0) {
                    isAnimation = false;
                }
            }
        });
    }
}
