/*
 * Runs the sign-in screen: a two-page pager holding a login form and a registration form, plus
 * third-party sign-in through the share API. Text watchers on each form keep boolean flags that
 * make the login and register buttons clickable and black only while the inputs pass validation,
 * and onClick checks the inputs again before any request. Every request goes through the
 * application's network manager. A successful password or third-party login stores the session,
 * posts a loginSuccess broadcast and finishes. Registration runs as a code request, then a code
 * check, then a hand-off to SetPasswordActivity. Focusing any input scrolls the header out of
 * view, and tapping the layout scrolls it back.
 */
package com.melmebex.pandaking.ui.login;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.MainActivity;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.BaseModel;
import com.melmebex.pandaking.model.BroadcastMessage;
import com.melmebex.pandaking.model.StackBackMessage;
import com.melmebex.pandaking.model.UserModel;
import com.melmebex.pandaking.utils.PreferencesUtils;
import com.melmebex.pandaking.utils.RSAUtil;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.utils.ToastUtils;
import com.melmebex.pandaking.widget.BasicEditItem;
import com.melmebex.pandaking.widget.BasicEditPasswordItem;
import com.melmebex.pandaking.widget.CountDownView;
import com.melmebex.pandaking.widget.DialogPop;
import com.melmebex.pandaking.widget.ViewPagerIndicator;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginActivity extends PandaActivity implements View.OnClickListener {


    /**
     * Pager whose page 0 is the login form and page 1 the registration form, both inflated in
     * setupView.
     */
    ViewPager loginViewpager;
    ViewPagerIndicator idIndicator;
    CountDownView btnGetCode;
    RelativeLayout loginHeaderLayout;
    LinearLayout loginLayout;

    TextView txtForgetPassword, txtQqLogin, txtWxLogin;
    Button btnLogin;
    BasicEditItem basicLoginPhone, basicRegisterPhone;
    BasicEditPasswordItem basicLoginPassword;
    EditText etCode;
    Button btnRegister;
    /**
     * Validation flags written only by the text watchers: isAccountRight and isPasswortRight gate
     * btnLogin, and isResAccount and isCode gate btnRegister. A button turns clickable only when
     * both of its flags are true.
     */
    boolean isAccountRight, isPasswortRight, isResAccount, isCode;
    /**
     * isHeaderHide records whether loginLayout is scrolled past the header. isAnimation is true
     * while a scroll animation runs. The focus listeners and the login_layout click test both
     * flags, so a new animation never starts on top of a running one.
     */
    boolean isHeaderHide, isAnimation;
    /**
     * Keeps the two inflated pages alive for the whole activity, so the adapter reuses the same
     * views and the field references taken from them stay valid when the pager removes a page.
     */
    private List<View> viewList = new ArrayList<>();
    /**
     * Third-party platform chosen by the last tap: 1 for QQ, any other value for WEIXIN.
     * thirdAuthorization sets it, and the profile callback reads it later to pick the map keys, so
     * it must not change between the two steps.
     */
    private int type = 1;

    /**
     * Obtained in setupView, and used by thirdAuthorization, the profile lookup and
     * onActivityResult.
     */
    UMShareAPI mShareAPI;


    @Override
    protected void findView() {
        super.findView();
        loginViewpager = (ViewPager) findViewById(R.id.login_viewpager);
        idIndicator = (ViewPagerIndicator) findViewById(R.id.id_indicator);
        loginHeaderLayout = (RelativeLayout) findViewById(R.id.login_header_layout);
        loginLayout = (LinearLayout) findViewById(R.id.login_layout);
    }

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_login);
    }

    @Override
    public boolean canBack() {
        // Before the base class decides, sends a "login_back" message to MainActivity through
        // backTo, so the main screen learns that the user left the login screen.
        StackBackMessage message = StackBackMessage.obtain();
        message.what = "login_back";
        backTo(MainActivity.class, message);
        return super.canBack();
    }

    @Override
    public void setupView() {
        // Both pages are inflated without a parent because the ViewPagerAdapter attaches them to
        // the pager itself in instantiateItem.
        View loginView = LayoutInflater.from(this).inflate(R.layout.login_layout, null);
        View RegView = LayoutInflater.from(this).inflate(R.layout.register_layout, null);
        viewList.add(loginView);
        viewList.add(RegView);


        loginViewpager.setAdapter(new ViewPagerAdapter(this, viewList));
        loginLayout.setOnClickListener(this);
        // The indicator is bound to the pager starting at page 0 (login), which matches the title
        // set for position 0 in the page listener below.
        idIndicator.setViewPager(loginViewpager, 0);

        basicLoginPhone = (BasicEditItem) loginView.findViewById(R.id.basic_login_phone);
        basicLoginPassword = (BasicEditPasswordItem) loginView.findViewById(R.id.basic_login_password);
        basicLoginPhone.setEditHint("请输入您的手机号");
        basicLoginPassword.setEditHint(getString(R.string.login_alert));
        txtForgetPassword = (TextView) loginView.findViewById(R.id.txt_forget_password);

        txtForgetPassword.setOnClickListener(this);

        btnLogin = (Button) loginView.findViewById(R.id.btn_login);
        btnLogin.setOnClickListener(this);
        // Starts non-clickable because the watchers have not run yet; only the login watchers
        // below re-enable it.
        btnLogin.setClickable(false);
        txtQqLogin = (TextView) loginView.findViewById(R.id.txt_qq_login);
        txtQqLogin.setOnClickListener(this);
        txtWxLogin = (TextView) loginView.findViewById(R.id.txt_wx_login);
        txtWxLogin.setOnClickListener(this);

        etCode = (EditText) RegView.findViewById(R.id.et_code);
        basicRegisterPhone = (BasicEditItem) RegView.findViewById(R.id.basic_register_phone);
        basicRegisterPhone.setEditHint("请输入您的手机号");

        btnGetCode = (CountDownView) RegView.findViewById(R.id.btn_get_code);
        btnGetCode.setOnClickListener(this);
        btnRegister = (Button) RegView.findViewById(R.id.btn_register);
        btnRegister.setOnClickListener(this);
        // Like btnLogin, disabled until both registration watchers report valid input.
        btnRegister.setClickable(false);

        etCode = (EditText) RegView.findViewById(R.id.et_code);

        idIndicator.setOnPageChangeListener(new ViewPagerIndicator.PageOnchangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 is the login form, and any other position is the registration form.
                if (position == 0) {
                    setTitle(getString(R.string.account_login));
                } else {
                    setTitle(getString(R.string.account_register));

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Each form field hides the header when it or its partner field gains focus. The partner
        // check also covers focus moving straight from one field to the other. The isHeaderHide
        // and isAnimation guards keep a second focus change from restarting the animation.
        basicLoginPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus || basicLoginPassword.getEditText().hasFocus()) {
                    if (!isHeaderHide && !isAnimation) {
                        startHideAnimation();
                    }
                }

            }
        });

        basicLoginPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus || basicLoginPhone.getEditText().hasFocus()) {
                    if (!isHeaderHide && !isAnimation) {
                        startHideAnimation();
                    }
                }
            }
        });
        mShareAPI = UMShareAPI.get(LoginActivity.this);

        basicRegisterPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus || etCode.hasFocus()) {
                    if (!isHeaderHide && !isAnimation) {
                        startHideAnimation();
                    }
                }

            }
        });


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


        basicLoginPhone.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The account may be an email or a phone number. The result is recomputed on every
                // keystroke and combined with the password flag, so deleting a character can
                // disable the button again.
                if (StringUtils.isEmail(s.toString()) || StringUtils.isPhone(s.toString())) {
                    isAccountRight = true;
                } else {
                    isAccountRight = false;
                }
                if (isPasswortRight && isAccountRight) {
                    btnLogin.setClickable(true);
                    // Black marks the button active and #888888 marks it inactive. All four
                    // watchers use the same pair of colours.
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
                // Only StringUtils.isPassword decides validity, and the login button still needs
                // isAccountRight as well.
                if (StringUtils.isPassword(s.toString())) {
                    isPasswortRight = true;
                } else {
                    isPasswortRight = false;
                }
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

        basicRegisterPhone.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same email-or-phone rule as the login account, but it writes isResAccount, which
                // together with isCode gates btnRegister.
                if (StringUtils.isEmail(s.toString()) || StringUtils.isPhone(s.toString())) {
                    isResAccount = true;
                } else {
                    isResAccount = false;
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

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A code counts as valid only at exactly four characters. For example, "123" and
                // "12345" leave the button grey, and "1234" enables it.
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

    }

    /**
     * 网络请求login
     *
     * @param userName
     * @param password
     */
    private void httpLogin(String userName, String password) {
        // Builds the "Basic" header value from the same username and password; the request itself
        // sends both as plain form parameters.
        encodeLogin(userName, password);
        Map<String, String> params = new HashMap<String, String>();
        params.put("username", userName);
        params.put("password", password);
        String url = Constants.BASEURL + "/po/auth/member/login";
        // The caller has already trimmed and checked both values. The response is parsed into
        // UserModel, and no error listener is passed.
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, params, UserModel.class, this, new Response.Listener<UserModel>() {
            @Override
            public void onResponse(UserModel response) {
                final DialogPop dialogPop = new DialogPop(LoginActivity.this);
                // The session is stored and the "isLogin" preference set before the dialog
                // appears, so the user is already signed in while the dialog is showing.
                PandaApplication.getInstance().accountService().update(response.getSessionModel());
                PreferencesUtils.putBoolean(LoginActivity.this, "isLogin", true);
                dialogPop.show("登录成功", "欢迎使用盼达电竞", "我知道了", new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // The broadcast and finish wait for the dialog button, so the screen stays
                        // open until the user acknowledges the success dialog.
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
     * 第三方授权调用登录接口
     *
     * @param type     1.QQ 2.WX
     * @param openId   第三方openId
     * @param unionId  QQ为openId,WX为unionId
     * @param avatar   用户头像
     * @param nickName 用户昵称
     */
    private void httpThirdLogin(final int type, final String openId, final String unionId, final String avatar, final String nickName) {
        HashMap<String, String> hashMap = new HashMap<>();
        // String concatenation turns a null id from the profile map into the text "null" instead
        // of failing.
        hashMap.put("type", "" + type);
        hashMap.put("openId", "" + openId);
        hashMap.put("unionId", "" + unionId);

        String url = Constants.BASEURL + "/po/auth/third/login";
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, hashMap, UserModel.class, this, new Response.Listener<UserModel>() {
            @Override
            public void onResponse(UserModel response) {
                // The server's type field picks the outcome: 1 means the account is known, so the
                // session is stored and the screen closes. 2 means the third-party account still
                // needs a phone binding. Any other value leaves the screen open and does nothing.
                if (response.type == 1) {
                    PandaApplication.getInstance().accountService().update(response.getSessionModel());
                    BroadcastMessage broadcastMessage = BroadcastMessage.obtain();
                    broadcastMessage.what = "loginSuccess";
                    EventBus.getDefault().post(broadcastMessage);
                    finish();
                } else if (response.type == 2) {
                    Intent intent = new Intent(LoginActivity.this, BundleByPhoneActivity.class);
                    intent.putExtra("type", type);
                    // The "openid" extra carries unionId, which for QQ is the openid itself and
                    // for WEIXIN is the unionid.
                    intent.putExtra("openid", unionId);
                    intent.putExtra("avatar", avatar);
                    intent.putExtra("nickname", nickName);
                    startActivity(intent);
                }
            }
        }, null);
    }


    @Override
    public void onStackBack(StackBackMessage message) {
        super.onStackBack(message);
        // A "login" stack-back message from another screen closes this one.
        if (message.what.equals("login")) {
            finish();
        }
    }

    @Override
    public void onEvent(BroadcastMessage message) {
        super.onEvent(message);
        // The register, third-party and reset flows end with "loginSuccess", which closes the
        // login screens.
        if (message.what.equals("loginSuccess")) {
            finish();
        }
    }

    /**
     * Encrypts the password with the public key from Constants, joins it to the username as
     * "user:cipher", then Base64-encodes that and prefixes "Basic ". If encryption throws, the
     * stack trace is printed and null is returned.
     */
    private String encodeLogin(String userName, String password) {
        String encodeByBase64 = null;
        try {
            String encryptByPublicKey = RSAUtil.encrypt(RSAUtil.getPublicKey(Constants.RSA_PUBLIC_KEY), password);

            encodeByBase64 = StringUtils.encodeByBase64(userName + ":" + encryptByPublicKey);
            encodeByBase64 = "Basic " + StringUtils.encodeByBase64(userName + ":" + encryptByPublicKey);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return encodeByBase64;
    }

    /**
     * Checks run in order: empty account, then account format (email or phone), then empty
     * password. Only the first failure is shown as a toast, and true is returned only when all
     * three pass.
     */
    private boolean check(String userName, String password) {
        boolean result = false;
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showToast(getString(R.string.input_account));
        } else if (!StringUtils.isEmail(userName) && !StringUtils.isPhone(userName)) {
            ToastUtils.showToast(getString(R.string.account_format_wrong));
        } else if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast(getString(R.string.input_password));
        } else {
            result = true;
        }
        return result;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {

            case R.id.login_layout:
                // Tapping the background restores the header only when it is fully hidden and
                // idle. Focus is cleared from the fields first so their focus listeners do not
                // hide it again right away.
                if (isHeaderHide && !isAnimation) {
                    basicRegisterPhone.removeEdtiFocus();
                    basicLoginPassword.removeEdtiFocus();
                    basicLoginPhone.removeEdtiFocus();
                    startShowAnimation();
                }
                break;
            case R.id.btn_login:
                // Both values are trimmed before validation, so surrounding spaces are never sent
                // to the server.
                String userName = basicLoginPhone.getEditString().trim();
                String password = basicLoginPassword.getEditString().trim();
                if (check(userName, password)) {
                    httpLogin(userName, password);
                    hideSoftKeyboard();
                }
                break;
            case R.id.btn_get_code:
                // The untrimmed register field is validated here, and getCode checks it a second
                // time before sending.
                if (!StringUtils.isEmail(basicRegisterPhone.getEditString()) && !StringUtils.isPhone(basicRegisterPhone.getEditString())) {

                    ToastUtils.showToast("请输入正确的帐号");
                } else {
                    getCode(basicRegisterPhone.getEditString());
                }
                break;
            case R.id.btn_register:
                // Re-checks the account and requires a non-empty code, because the button's
                // clickable state may have been set from earlier input.
                if (!StringUtils.isEmail(basicRegisterPhone.getEditString()) && !StringUtils.isPhone(basicRegisterPhone.getEditString())) {

                    ToastUtils.showToast("请输入正确的帐号");
                } else if (TextUtils.isEmpty(etCode.getText().toString())) {
                    ToastUtils.showToast("请输入验证码");
                } else {
                    confirmCode(basicRegisterPhone.getEditString(), etCode.getText().toString());
                }
                break;
            case R.id.txt_forget_password:
                Intent intent = new Intent(getApplicationContext(), RetrievePasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.txt_qq_login:
                // 1 selects QQ and 2 selects WEIXIN, matching the platform choice in
                // thirdAuthorization.
                thirdAuthorization(1);
                break;
            case R.id.txt_wx_login:
                thirdAuthorization(2);
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getCode(String s) {
        // Sends a request with type "1" only for a phone or email account; otherwise a
        // format-error toast is shown and nothing is sent.
        if (StringUtils.isPhone(s) || StringUtils.isEmail(s)) {
            String url = Constants.BASEURL + "/po/auth/member/regcode";
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("account", s);
            hashMap.put("type", "1");
            PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, hashMap, BaseModel.class, this, new Response.Listener<BaseModel>() {
                @Override
                public void onResponse(BaseModel response) {
                    // On success, starts btnGetCode's countdown with 60. Failures show the
                    // VolleyError message as a toast.
                    btnGetCode.start(60);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtils.showToast(error.getMessage());
                }
            });
        } else {
            ToastUtils.showToast(getString(R.string.phone_or_email_format_error));

        }

    }

/**
 * 核对验证码
 */
private void confirmCode(final String account,final String code){
    // Sends the same account and type "1" as getCode, together with the code the user typed, for
    // the server to verify.
    String url = Constants.BASEURL + "/po/auth/member/regcodecheck";
    HashMap<String, String> hashMap = new HashMap<>();
    hashMap.put("account", account);
    hashMap.put("type", "1");
    hashMap.put("code",code);
    PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, hashMap, BaseModel.class, this, new Response.Listener<BaseModel>() {
        @Override
        public void onResponse(BaseModel response) {
            Intent intent=new Intent(getApplicationContext(),SetPasswordActivity.class);
            // Spaces are removed from the account passed on. For example, "123 456" becomes
            // "123456", while the code is forwarded unchanged.
            intent.putExtra("account",account.replaceAll(" ",""));
            intent.putExtra("code",code);
            startActivity(intent);
        }
    }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            ToastUtils.showToast(error.getMessage());
        }
    });

}


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to mShareAPI as well as the base class, so the authorization
        // started by doOauthVerify can receive the platform's reply.
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * First stage of third-party login. When authorization completes, it requests the user's
     * profile for the same platform, and the profile callback then calls httpThirdLogin.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(final SHARE_MEDIA platform, int action, Map<String, String> data) {
            UMAuthListener umAuthListener1 = new UMAuthListener() {
                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                    ToastUtils.showToast(getString(R.string.authorization_success));
                    // QQ profiles are read with openid used for both ids, plus profile_image_url
                    // and screen_name. Other platforms use openid, unionid, headimgurl and
                    // nickname. For example, type 2 sends openid and unionid as two separate
                    // values.
                    if (type == 1) {
                        httpThirdLogin(type, map.get("openid"), map.get("openid"),
                                map.get("profile_image_url"), map.get("screen_name"));
                    } else {
                        httpThirdLogin(type, map.get("openid"), map.get("unionid"),
                                map.get("headimgurl"), map.get("nickname"));
                    }

                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                    ToastUtils.showToast("error" + throwable.getMessage() + "  " + throwable.getLocalizedMessage());
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {
                    ToastUtils.showToast("cancel" + share_media);

                }
            };
            mShareAPI.getPlatformInfo(LoginActivity.this, platform, umAuthListener1);

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtils.showToast(getString(R.string.authorization_failure));
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtils.showToast(getString(R.string.authorization_cancel));
        }
    };

    /**
     * Stores the platform type before starting authorization, because the profile callback that
     * runs later reads the field rather than this parameter.
     */
    private void thirdAuthorization(int type) {
        this.type = type;
        SHARE_MEDIA platform = null;
        if (type == 1) {
            platform = SHARE_MEDIA.QQ;
        } else {
            platform = SHARE_MEDIA.WEIXIN;
        }
        mShareAPI.doOauthVerify(LoginActivity.this, platform, umAuthListener);
    }


    /**
     * Serves the two fixed views from viewList. Each page object is the View itself, so
     * isViewFromObject can compare by identity.
     */
    class ViewPagerAdapter extends PagerAdapter {
        List<View> list;

        public ViewPagerAdapter(Context context, List<View> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Create the page for the given position.  The adapter is responsible
         * for adding the view to the container given here, although it only
         * must ensure this is done by the time it returns from
         * {@link #finishUpdate(ViewGroup)}.
         *
         * @param container The containing View in which the page will be shown.
         * @param position  The page position to be instantiated.
         * @return Returns an Object representing the new page.  This does not
         * need to be a View, but can be some other container of the page.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the prebuilt view rather than inflating a new one, so the text, listeners and
            // flags on the page survive a swipe away and back.
            container.addView(list.get(position));
            return list.get(position);
        }

        /**
         * Remove a page for the given position.  The adapter is responsible
         * for removing the view from its container, although it only must ensure
         * this is done by the time it returns from {@link #finishUpdate(ViewGroup)}.
         *
         * @param container The containing View from which the page will be removed.
         * @param position  The page position to be removed.
         * @param object    The same object that was returned by
         *                  {@link #instantiateItem(ViewGroup, int)}.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view by position; it stays in the list for the next
            // instantiateItem.
            container.removeView(list.get(position));

        }
    }

    private void startHideAnimation() {
        // Animates an int from 0 to the header's current height over 500 ms. The update listener
        // applies each value with scrollTo, so loginLayout scrolls up until the header is out of
        // view.
        ObjectAnimator anim = ObjectAnimator.ofInt(loginLayout, "hide", 0, loginHeaderLayout.getHeight()).setDuration(500);
        anim.start();
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int cVal = (int) animation.getAnimatedValue();
                isAnimation = true;
                // isHeaderHide is set on the first frame, so the header counts as hidden as soon
                // as the scroll starts. isAnimation clears only when the value reaches the full
                // height. For example, with a 300-pixel header it clears at cVal 300.
                isHeaderHide = true;
                loginLayout.scrollTo(0, cVal);
                if (cVal == loginHeaderLayout.getHeight()) {
                    isAnimation = false;
                }
            }
        });
    }

    private void startShowAnimation() {
        // The reverse of startHideAnimation: from the header height back to 0 over 300 ms,
        // scrolling loginLayout down until the header shows again.
        ObjectAnimator anim2 = ObjectAnimator.ofInt(loginLayout, "show", loginHeaderLayout.getHeight(), 0).setDuration(300);
        anim2.start();
        anim2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int cVal = (int) animation.getAnimatedValue();
                isHeaderHide = false;
                isAnimation = true;
                loginLayout.scrollTo(0, cVal);
                // The animation ends only at 0, the fully shown position, where isAnimation is
                // cleared so the next focus change can hide the header again.
                if (cVal == 0) {
                    isAnimation = false;

                }
            }
        });
    }

    /**
     * 隐藏键盘
     */

    private void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The decor view's window token identifies this activity's window to the input method
            // manager, and the flags argument is 0.
            View v = getWindow().getDecorView();
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }


}
