/*
 * Runs the password retrieval screen: the user enters an account (email or phone), asks the server
 * for a code, types the code, and has it checked before ResetPasswordActivity opens. Two text
 * watchers keep isAccount and isCode current, and the password button is clickable and drawn in
 * the enabled colour only while both are true. Focusing either input scrolls the header out of
 * view with an animation, and tapping the outer layout scrolls it back. isHeaderHide and
 * isAnimation are shared between these paths, so a new animation only starts from a resting state.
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
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.BroadcastMessage;
import com.melmebex.pandaking.model.UserModel;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.utils.ToastUtils;
import com.melmebex.pandaking.widget.BasicEditItem;
import com.melmebex.pandaking.widget.CountDownView;

import java.util.HashMap;

/**
 * Description 找回密码
 */
public class RetrievePasswordActivity extends PandaActivity implements View.OnClickListener {
    @Bind(R.id.btn_get_code)
    CountDownView btnGetCode;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.btn_get_password)
    Button btnGetPassword;
    @Bind(R.id.retrieve_password_basic)
    BasicEditItem retrievePasswordBasic;
    /**
     * isAccount is true while the account text is an email or phone per StringUtils; isCode is
     * true while the code text is exactly 4 characters long. Only the watchers in setupView write
     * them.
     */
    boolean isAccount;
    boolean isCode;
    /**
     * Set by getCode to "mobile" or "email" for the last account a code was requested for.
     */
    String type;


    @Bind(R.id.retp_header)
    RelativeLayout retpHeader;
    @Bind(R.id.retp_layout)
    LinearLayout retpLayout;

    /**
     * isAnimation is true while a scroll animation is between its ends; isHeaderHide records which
     * end the header was last moved toward. The focus and click handlers check both before
     * starting another animation.
     */
    boolean isAnimation=false;
    boolean isHeaderHide=false;

    @Override
    public boolean handIntentArgs() {
        return super.handIntentArgs();
    }

    @Override
    protected void findView() {
        super.findView();
        retrievePasswordBasic = (BasicEditItem)findViewById(R.id.retrieve_password_basic);
        etCode = (EditText) findViewById(R.id.et_code);
        btnGetCode = (CountDownView) findViewById(R.id.btn_get_code);
        // Setting a click listener makes a view clickable, so setClickable(false) has to come
        // after it to keep the password button disabled until both inputs are valid.
        btnGetCode.setOnClickListener(this);
        btnGetPassword = (Button) findViewById(R.id.btn_get_password);
        btnGetPassword.setOnClickListener(this);
        btnGetPassword.setClickable(false);
    }

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_retrieve_password);
    }

    @Override
    public void setupView() {
        super.setupView();
        // The wiring is repeated here; again the disable follows the listener so that attaching
        // the listener does not leave the button enabled.
        btnGetCode.setOnClickListener(this);
        btnGetPassword.setOnClickListener(this);
        btnGetPassword.setClickable(false);

        retrievePasswordBasic.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The flag is recomputed from the whole text on every change, so deleting one
                // character from a valid account turns the button off at once.
                if (StringUtils.isEmail(s.toString())||StringUtils.isPhone(s.toString())){
                    isAccount = true;
                }else {
                    isAccount = false;
                }
                // The same enable/disable block sits in both watchers because either field can be
                // the last one to become valid.
                if (isAccount && isCode){
                    btnGetPassword.setClickable(true);
                    btnGetPassword.setBackgroundColor(Color.parseColor("#000000"));
                }else{
                    btnGetPassword.setClickable(false);
                    btnGetPassword.setBackgroundColor(Color.parseColor("#888888"));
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
                // Only an exact length of 4 counts: "123" and "12345" both leave isCode false and
                // the button disabled. The characters themselves are not checked here; the code is
                // sent for checking in validateCode.
                if (s.length()==4){
                    isCode = true;
                }else{
                    isCode = false;
                }
                if (isAccount && isCode){
                    btnGetPassword.setClickable(true);
                    btnGetPassword.setBackgroundColor(Color.parseColor("#000000"));
                }else{
                    btnGetPassword.setClickable(false);
                    btnGetPassword.setBackgroundColor(Color.parseColor("#888888"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        retrievePasswordBasic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The listener sits on the BasicEditItem wrapper, so the inner EditText's focus is
                // tested as well. Losing focus never shows the header again; only a tap on
                // retp_layout does.
                if (hasFocus||retrievePasswordBasic.getEditText().hasFocus()) {
                    if (!isHeaderHide && !isAnimation) {
                        startHideAnimation();
                    }
                }
            }
        });
        etCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus||etCode.hasFocus()) {
                    if (!isHeaderHide && !isAnimation) {
                          startHideAnimation();
                    }
                }
            }
        });
    }


    @Override
    @OnClick({R.id.btn_get_code, R.id.btn_get_password,R.id.retp_layout})
    @Instrumented
    public void onClick(View v) {
        // The click goes to the instrumentation agent first, then is dispatched by view id.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.btn_get_code:
                // The account is checked again on click because the watchers never disable the
                // code button; an invalid account only shows a toast and sends nothing.
                if (StringUtils.isEmail(retrievePasswordBasic.getEditString())||StringUtils.isPhone(retrievePasswordBasic.getEditString())) {
                    getCode(retrievePasswordBasic.getEditString());
                }else{
                    ToastUtils.showToast("账号格式不正确");
                }
                break;
            case R.id.btn_get_password:
                // Emptiness is tested on the raw text, while the code passed to validateCode is
                // trimmed.
                if (TextUtils.isEmpty(etCode.getText().toString())){
                    ToastUtils.showToast("验证码不能为空");
                }else{
                    if (StringUtils.isEmail(retrievePasswordBasic.getEditString())||StringUtils.isPhone(retrievePasswordBasic.getEditString())){
                        validateCode(retrievePasswordBasic.getEditString(), etCode.getText().toString().trim());
                    }else{
                        ToastUtils.showToast("账号格式不正确");
                    }
                }
                break;
            case R.id.retp_layout:
                // The header is scrolled back only if it is hidden and no animation is running;
                // focus is taken off the account field before the show animation starts.
                if (isHeaderHide && !isAnimation){
                    retrievePasswordBasic.removeEdtiFocus();
                    startShowAnimation();
                }

                break;
        }
    }

    @Override
    public void onEvent(BroadcastMessage msg){
        super.onEvent(msg);
        // SetPasswordActivity posts a message with this what value once its success dialog is
        // confirmed; receiving it closes this screen too.
        if(msg.what.equals("loginSuccess")){
            finish();
        }
    }


    private void getCode(String account) {
        HashMap<String, String> hashMap = new HashMap<>();
        // The account format decides the type: a phone number gives "mobile" and anything else
        // "email", since onClick has already rejected accounts that are neither.
        type = StringUtils.isPhone(account) ? "mobile" : "email";
        hashMap.put("type", type);
        hashMap.put("account", account);
        String url = Constants.BASEURL + "/po/auth/member/resetcode";
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, hashMap, UserModel.class, this, new Response.Listener<UserModel>() {
            @Override
            public void onResponse(UserModel response) {
                // Only a successful reply starts the countdown with 60; no failure listener is
                // passed here.
                btnGetCode.start(60);
            }
        }, null);

    }

    private void validateCode(final String account, final String code) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("code", code);
        hashMap.put("account", account);
        String url = Constants.BASEURL + "/po/auth/member/resetcodecheck";
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, hashMap, UserModel.class, this, new Response.Listener<UserModel>() {
            @Override
            public void onResponse(UserModel response) {
                // The account and code passed on are the ones that were sent for checking.
                Intent intent = new Intent(getApplicationContext(), ResetPasswordActivity.class);
                intent.putExtra("account", account);
                intent.putExtra("code", code);
                // The type is taken from the format of the checked account.
                intent.putExtra("type", StringUtils.isPhone(account) ? "mobile" : "email");
                startActivity(intent);
            }
        }, null);

    }

    private void startHideAnimation(){
        // The value runs from 0 to the header's current height over 500 ms, and the update
        // listener feeds it to scrollTo on the outer layout. The content therefore moves up by
        // exactly the header height; a 200 px header ends scrolled to y = 200.
        ObjectAnimator anim = ObjectAnimator.ofInt(retpLayout, "hide", 0, retpHeader.getHeight()).setDuration(500);
        anim.start();
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int cVal = (Integer) animation.getAnimatedValue();
                // Both flags are set on every frame, and isAnimation is released only when the
                // value reaches the full height, which is the end value of the last frame.
                isAnimation = true;
                isHeaderHide = true;
                retpLayout.scrollTo(0, cVal);
                if (cVal == retpHeader.getHeight()) {
                    isAnimation = false;
                }
            }
        });
    }
    private void startShowAnimation(){
        // The same mechanism in reverse: from the header height back to 0 over 300 ms.
        ObjectAnimator anim = ObjectAnimator.ofInt(retpLayout, "show", retpHeader.getHeight(),0).setDuration(300);
        anim.start();
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int cVal = (Integer) animation.getAnimatedValue();
                // isHeaderHide is cleared on the first frame, so focus can hide the header again
                // as soon as isAnimation is released at value 0.
                isHeaderHide=false;
                isAnimation=true;
                retpLayout.scrollTo(0, cVal);
                if (cVal == 0) {
                    isAnimation = false;
                }
            }
        });
    }
}
