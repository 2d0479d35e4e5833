/*
 * Links a phone number to an account in one of two flows. For a QQ or WeChat sign-in (type 1 or
 * 2), the openid, avatar and nickname come from the intent; for binding a phone (type 3), the
 * bindPhone flag is set. The user enters a number and requests a code through getCode. Once the
 * number is valid and the code has four characters, the submit button turns on, and onClick posts
 * a validatebind check. The reply leads to an error toast, a direct bind, or
 * SetPasswordAfterBundlePhoneActivity. Third-party users may instead skip binding from the action
 * bar. The screen closes on a loginSuccess broadcast, on a logged-in account change, or after a
 * successful bind or skip.
 */
package com.melmebex.pandaking.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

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
import com.melmebex.pandaking.model.BroadcastMessage;
import com.melmebex.pandaking.model.UserModel;
import com.melmebex.pandaking.service.impl.AccountService;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.utils.ToastUtils;
import com.melmebex.pandaking.widget.BasicEditItem;
import com.melmebex.pandaking.widget.CountDownView;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class BundleByPhoneActivity extends PandaActivity implements View.OnClickListener {

    @Bind(R.id.txt_alert)
    TextView txtAlert;
    @Bind(R.id.bind_phone)
    BasicEditItem bindPhone;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.btn_get_code)
    CountDownView btnGetCode;
    @Bind(R.id.btn_get_password)
    Button btnGetPassword;


    /**
     * Replaced by the "type" intent extra in handIntentArgs. The branches below test type < 3 and
     * type == 3, so a value of 0 follows the third-party paths.
     */
    private int type = 0; //1:qq 2:微信 3、手机
    /**
     * These three start as empty strings until handIntentArgs replaces them with intent extras.
     * They are forwarded unchanged to the skip request and to the set-password screen.
     */
    private String mOpenId = "";
    private String avatar = "";
    private String nickName = "";
    /**
     * canGetcode tracks whether the number field holds a phone number or an email address.
     * canCommit tracks whether the code field holds exactly four characters. Both text listeners
     * in setupView recompute the button state from this pair.
     */
    boolean canGetcode;
    boolean canCommit;
    /**
     * Set from the "bindPhone" extra. When true, the skip action is hidden and a type 3 submission
     * goes to httpBindPhoeBindCheck.
     */
    boolean fromBindPhone;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_bundle_by_phone);
    }

    /**
     * Looks the views up again and registers this activity as the click listener for both the code
     * button and the submit button. The code button reaches onClick only through this
     * registration.
     */
    @Override
    protected void findView() {
        super.findView();
        bindPhone = (BasicEditItem) findViewById(R.id.bind_phone);
        bindPhone.setEditHint("手机号");
        btnGetCode = (CountDownView) findViewById(R.id.btn_get_code);
        btnGetCode.setOnClickListener(this);
        btnGetPassword = (Button) findViewById(R.id.btn_get_password);
        btnGetPassword.setOnClickListener(this);
        etCode = (EditText) findViewById(R.id.et_code);
    }

    @Override
    public void setupView() {
        super.setupView();

        // The submit button starts disabled because both flags start false. Only the text
        // listeners make it clickable.
        btnGetPassword.setClickable(false);

        bindPhone.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Accepts either a phone number or an email address here; check() on submit
                // additionally requires a phone number.
                if (!com.melmebex.pandaking.utils.StringUtils.isEmail(charSequence.toString()) &&
                        !com.melmebex.pandaking.utils.StringUtils.isPhone(charSequence.toString())) {
                    canGetcode = false;
                } else {
                    canGetcode = true;
                }

                // The button is black and clickable only when both flags are true, and grey and
                // unclickable otherwise. For example, a valid phone number with the code "123"
                // stays grey until a fourth character is typed.
                if (canGetcode && canCommit) {
                    btnGetPassword.setClickable(true);
                    btnGetPassword.setBackgroundColor(Color.parseColor("#000000"));
                } else {
                    btnGetPassword.setClickable(false);
                    btnGetPassword.setBackgroundColor(Color.parseColor("#888888"));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only the length is tested, not the characters: "12ab" sets canCommit, while
                // "12345" clears it.
                if (charSequence.length() == 4) {
                    canCommit = true;
                } else {
                    canCommit = false;
                }

                if (canGetcode && canCommit) {
                    btnGetPassword.setClickable(true);
                    btnGetPassword.setBackgroundColor(Color.parseColor("#000000"));
                } else {
                    btnGetPassword.setClickable(false);
                    btnGetPassword.setBackgroundColor(Color.parseColor("#888888"));
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // Chooses the explanatory text by type. Any other value leaves txtAlert with its layout
        // text.
        if (type == 1) {
            txtAlert.setText(R.string.qq_alert);
        } else if (type == 2) {
            txtAlert.setText(R.string.wx_alert);
        } else if (type == 3) {
            txtAlert.setText(R.string.cellphone_alert);
        }



    }

    @Override
    public boolean handIntentArgs() {
        // setupView and onCreateActionBar branch on type and fromBindPhone, so these extras must
        // be read before those methods use them.
        type = getIntParam("type");
        mOpenId = getStringParam("openid");
        avatar = getStringParam("avatar");
        nickName = getStringParam("nickname");
        fromBindPhone = getBooleanParam("bindPhone");
        return super.handIntentArgs();
    }

    @Override
    public void onCreateActionBar(ActionBar actionBar) {
        super.onCreateActionBar(actionBar);
        // Skip is offered only to third-party sign-ins outside the bind-phone flow. For example,
        // type 2 with bindPhone false shows it, while type 3 never does.
        if (type < 3 && !fromBindPhone) {
            actionBar.addAction(getString(R.string.skip), "skip", new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    httpThirdLoginBindSkip(type, mOpenId, avatar, nickName);
                }
            });
        }
    }

    @Override
    public void onAccountChanged(AccountService accountService) {
        super.onAccountChanged(accountService);
        // Closes this screen whenever the account service reports a logged-in state.
        if (accountService.isLogined()) {
            finish();
        }
    }

    @Override
    public void onEvent(BroadcastMessage message) {
        super.onEvent(message);
        // Reacts to the "loginSuccess" broadcast, which AuthActivity and httpThirdLoginBindSkip
        // post.
        if (message.what.equals("loginSuccess")) {
            finish();
        }
    }

    @Override
    @OnClick(R.id.btn_get_password)
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.btn_get_code:
                // Sending a code accepts a phone number or an email address at this step. getCode
                // then rejects anything that is not a phone number with the mobile_alert toast.
                if (StringUtils.isPhone(bindPhone.getEditString()) || StringUtils.isEmail(bindPhone.getEditString())) {
                    getCode(bindPhone.getEditString());
                } else {
                    ToastUtils.showToast("账号格式不正确。");
                }
                break;
            case R.id.btn_get_password:
                // After check() passes, any type below 3 goes to the third-party bind check. Type
                // 3 goes to httpBindPhoeBindCheck only when fromBindPhone is set; otherwise the
                // click has no effect.
                if (check()) {
                    if (type < 3) {
                        httpThirdLoginBindCheck(type, bindPhone.getEditString(), etCode.getText().toString());
                    } else if (fromBindPhone && type == 3) {
                        httpBindPhoeBindCheck(type, bindPhone.getEditString(), etCode.getText().toString());
                    }

                }
                break;
        }
    }

    /**
     * Returns true only for a non-empty phone number and a non-empty trimmed code. It shows one
     * toast for the first problem found. The four-character rule is enforced only by the button
     * state, not here.
     */
    private boolean check() {
        String phone = bindPhone.getEditString();
        String vcode = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("请输入账号");
        } else if (!StringUtils.isPhone(phone)) {
            ToastUtils.showToast(getString(R.string.mobile_alert));
        } else if (TextUtils.isEmpty(vcode)) {
            ToastUtils.showToast(getString(R.string.input_code));
        } else {
            return true;
        }
        return false;
    }

    private void getCode(final String account) {
        if (!StringUtils.isPhone(account)) {
            ToastUtils.showToast(getString(R.string.mobile_alert));
        } else {
            HashMap<String, String> tempParamsMap = new HashMap<>();
            tempParamsMap.put("account", account);
            // The type is sent as its decimal string, for example "1" for QQ.
            tempParamsMap.put("type", "" + type);

            String url = Constants.BASEURL + "/po/auth/third/bindcode";

            PandaApplication.getInstance().getNetworkManager().getPostResultClass(url,
                    tempParamsMap, UserModel.class, this, new Response.Listener<UserModel>() {
                        @Override
                        public void onResponse(UserModel userModel) {
                            // The countdown starts only after a successful server reply, with 60
                            // as its length.
                            btnGetCode.start(60L);
                        }
                    }, null);


        }
    }


    /**
     * Posts the account and code to validatebind and acts on response.type. A reply of 1 binds
     * directly through httpThirdLoginBind. A reply of 2 opens SetPasswordAfterBundlePhoneActivity
     * with the account, code, openid, type, avatar and nickname. A reply of 0 shows a toast, and
     * any other value does nothing.
     */
    private void httpThirdLoginBindCheck(final int type, final String mobile, final String code) {

        HashMap<String, String> tempParamsMap = new HashMap<>();
        tempParamsMap.put("type", type + "");
        tempParamsMap.put("account", mobile);
        tempParamsMap.put("code", code);

        String url = Constants.BASEURL + "/po/auth/third/validatebind";
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url,
                tempParamsMap, UserModel.class, this, new Response.Listener<UserModel>() {
                    @Override
                    public void onResponse(UserModel response) {
                        // 检测手机可用性回调: type 0.手机已被绑定 1.手机未被绑定，未注册 2.手机已经被注册了
                        if (response.type == 0) {
                            ToastUtils.showToast(getString(R.string.mobile_had_bind));
                        } else if (response.type == 1) {
                            httpThirdLoginBind(type, mOpenId, mobile, code);
                        } else if (response.type == 2) {
                            Intent setPassword = new Intent(BundleByPhoneActivity.this, SetPasswordAfterBundlePhoneActivity.class);
                            setPassword.putExtra("account", mobile);
                            setPassword.putExtra("code", code);
                            setPassword.putExtra("openid", mOpenId);
                            setPassword.putExtra("type", type);
                            setPassword.putExtra("avatar", avatar);
                            setPassword.putExtra("nickname", nickName);
                            startActivity(setPassword);
                        }
                    }
                }, null);
    }

    /**
     * Sends the same validatebind request as httpThirdLoginBindCheck. Here, reply types 0 and 1
     * both show the mobile_had_bind toast. Only type 2 continues, and it always passes 3 as the
     * set-password screen's type.
     */
    private void httpBindPhoeBindCheck(final int type, final String mobile, final String code) {
        HashMap<String, String> tempParamsMap = new HashMap<>();
        tempParamsMap.put("type", type + "");
        tempParamsMap.put("account", mobile);
        tempParamsMap.put("code", code);

        String url = Constants.BASEURL + "/po/auth/third/validatebind";
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url,
                tempParamsMap, UserModel.class, this, new Response.Listener<UserModel>() {
                    @Override
                    public void onResponse(UserModel response) {
                        // 检测手机可用性回调: type 0.手机已被绑定 1.手机未被绑定，未注册 2.手机已经被注册了
                        if (response.type == 0) {
                            ToastUtils.showToast(getString(R.string.mobile_had_bind));
                        } else if (response.type == 1) {
                            ToastUtils.showToast(getString(R.string.mobile_had_bind));
                        } else if (response.type == 2) {
                            Intent setPassword = new Intent(BundleByPhoneActivity.this, SetPasswordAfterBundlePhoneActivity.class);
                            setPassword.putExtra("account", mobile);
                            setPassword.putExtra("code", code);
                            setPassword.putExtra("openid", mOpenId);
                            setPassword.putExtra("type", 3);
                            setPassword.putExtra("avatar", avatar);
                            setPassword.putExtra("nickname", nickName);
                            startActivity(setPassword);

                        }
                    }
                }, null);

    }


    /**
     * 手机验证直接注册
     *
     * @param type   1:qq 2:微信
     * @param openId 第三方登录openid
     */
    private void httpThirdLoginBind(final int type, String openId, final String mobile, String code) {

        // The code sent here is the untrimmed text from onClick; check() trimmed it only for
        // validation.
        HashMap<String, String> tempParamsMap = new HashMap<>();
        tempParamsMap.put("openId", openId);
        tempParamsMap.put("type", type + "");
        tempParamsMap.put("account", mobile);
        tempParamsMap.put("code", code);

        String url = Constants.BASEURL + "/po/auth/third/bindwithoutpwd";

        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url,
                tempParamsMap, UserModel.class, this, new Response.Listener<UserModel>() {
                    @Override
                    public void onResponse(UserModel userModel) {
                        // Opens the success screen, stores the returned session in the account
                        // service, and then closes this screen.
                        Intent setPassword = new Intent(getApplicationContext(), BundlePhoneSuccessActivity.class);
                        startActivity(setPassword);

                        PandaApplication.getInstance().accountService().update(userModel.getSessionModel());
                        finish();
                    }
                }, null);
    }

    private void httpThirdLoginBindSkip(final int type, String openId, String avatar, String nickName) {

        // Skipping registers with the third-party identity alone: openid, type, avatar and
        // nickName, with no phone number or code.
        HashMap<String, String> tempParamsMap = new HashMap<>();
        tempParamsMap.put("openId", openId);
        tempParamsMap.put("type", type + "");
        tempParamsMap.put("avatar", avatar);
        tempParamsMap.put("nickName", nickName);

        String url = Constants.BASEURL + "/po/auth/third/skipbind";

        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url,
                tempParamsMap, UserModel.class, this, new Response.Listener<UserModel>() {
                    @Override
                    public void onResponse(UserModel userModel) {
                        // Stores the returned session first, then posts loginSuccess so other
                        // screens listening on the bus close, and finally finishes this one.
                        PandaApplication.getInstance().accountService().update(userModel.getSessionModel());
                        BroadcastMessage broadcastMessage = BroadcastMessage.obtain();
                        broadcastMessage.what = "loginSuccess";
                        EventBus.getDefault().post(broadcastMessage);
                        finish();
                    }
                }, null);
    }

}
