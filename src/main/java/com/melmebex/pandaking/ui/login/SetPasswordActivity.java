/*
 * Lets the user choose a password by typing it twice, then sends it to the server with the account
 * and code read through getStringParam. The commit button is clickable only while both fields hold
 * the same text and StringUtils.isPassword accepts it; onClick repeats these checks and shows
 * toasts. A successful reply replaces the stored session and then asks the server whether further
 * authentication is needed. If so AuthActivity opens; otherwise a dialog confirms and a
 * "loginSuccess" broadcast lets listening screens such as RetrievePasswordActivity close.
 */
package com.melmebex.pandaking.ui.login;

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
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.AppConfigModel;
import com.melmebex.pandaking.model.BroadcastMessage;
import com.melmebex.pandaking.model.UserModel;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.utils.ToastUtils;
import com.melmebex.pandaking.widget.BasicEditPasswordItem;
import com.melmebex.pandaking.widget.DialogPop;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

/**
 * Description 设置密码
 */
public class SetPasswordActivity extends PandaActivity implements View.OnClickListener{
    @Bind(R.id.et_password_fst)
    BasicEditPasswordItem etPasswordFst;
    @Bind(R.id.et_password_sec)
    BasicEditPasswordItem etPasswordSec;
    @Bind(R.id.btn_commit)
    Button btnCommit;

    @Override
    @OnClick({R.id.btn_commit})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()){
            case R.id.btn_commit:
                    // Equality is checked before the password rule, so mismatching fields get the
                    // mismatch toast even when both are also invalid.
                    if (!etPasswordFst.getEditString().equals(etPasswordSec.getEditString())){
                        ToastUtils.showToast(getString(R.string.sec_password_alert));
                    }else{
                        if (!StringUtils.isPassword(etPasswordFst.getEditString())){
                            ToastUtils.showToast("密码必须长度为6-18");
                        }else{
                            // The second field's text is sent, which equals the first once this
                            // branch is reached.
                            String account = getStringParam("account");
                            String code = getStringParam("code");
                            register(account,etPasswordSec.getEditString(),code);
                            hideSoftKeyboard();
                        }

                    }
                break;

        }
    }

    @Override
    protected void findView() {
        super.findView();
        etPasswordFst = (BasicEditPasswordItem)findViewById(R.id.et_password_fst);
        etPasswordSec = (BasicEditPasswordItem)findViewById(R.id.et_password_sec);
        // Both fields accept at most 18 characters, the upper bound named in onClick's length
        // toast.
        etPasswordFst.setEditMaxLength(18);
        etPasswordSec.setEditMaxLength(18);
        etPasswordSec.setEditHint("请再次输入密码");
        etPasswordFst.setEditHint("请设置密码");
        btnCommit = (Button)findViewById(R.id.btn_commit);
        btnCommit.setOnClickListener(this);
    }

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_set_password);
    }

    @Override
    public void setupView() {
        super.setupView();
        // The button starts disabled; only the watchers below make it clickable.
        btnCommit.setClickable(false);
        etPasswordFst.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each watcher compares its own new text with the other field's current text, so
                // the button follows whichever field changed last. With "abc123" in the first
                // field and "abc12" in the second it stays off; typing the final "3" into the
                // second turns it on if isPassword accepts "abc123".
                if (StringUtils.isPassword(s.toString())&&s.toString().equals(etPasswordSec.getEditString())){
                    btnCommit.setClickable(true);
                    btnCommit.setBackgroundColor(Color.parseColor("#000000"));
                }else{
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
                if (StringUtils.isPassword(s.toString())&&s.toString().equals(etPasswordFst.getEditString())){
                    btnCommit.setClickable(true);
                    btnCommit.setBackgroundColor(Color.parseColor("#000000"));
                }else{
                    btnCommit.setClickable(false);
                    btnCommit.setBackgroundColor(Color.parseColor("#888888"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    private void register(String account,String password,String code){
        HashMap<String,String> hashMap= new HashMap<>();
        String url = Constants.BASEURL+"/po/auth/member/reg";
        hashMap.put("account",account);
        hashMap.put("code",code);
        hashMap.put("password",password);
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, hashMap, UserModel.class, this, new Response.Listener<UserModel>() {

            @Override
            public void onResponse(UserModel response) {
                // Runs only on success: the reply's session model replaces the stored one, and
                // only after that is the auth check requested.
                PandaApplication.getInstance().accountService().update(response.getSessionModel());
                isAuth();
            }
        }, null);
    }

    private void isAuth() {
        HashMap<String, String> hashMap = new HashMap<>();
        // An empty parameter map is posted; the reply's auth flag chooses between AuthActivity and
        // the success dialog.
        String url = Constants.BASEURL + "/po/ios/isAuth";
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, hashMap, AppConfigModel.class, this, new Response.Listener<AppConfigModel>() {
            @Override
            public void onResponse(AppConfigModel response) {
                if (response.auth){
                    startActivity(new Intent(SetPasswordActivity.this,AuthActivity.class));
                    finish();
                }else{
                    DialogPop dialogPop = new DialogPop(SetPasswordActivity.this);
                    dialogPop.show("注册成功","欢迎使用盼达在线","确定",new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this,v);
                            // Dismissing the dialog, broadcasting "loginSuccess" and finishing
                            // happen only when the user confirms; RetrievePasswordActivity
                            // finishes itself on that message.
                            dialogPop.dismiss(true);
                            BroadcastMessage stackBackMessage = BroadcastMessage.obtain();
                            stackBackMessage.what = "loginSuccess";
                            EventBus.getDefault().post(stackBackMessage);
                            finish();
                        }
                    });
                }
            }
        }, null);
    }
    private void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(
                INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The decor view's window token stands for this activity's window, so the keyboard is
            // hidden whichever field had focus.
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
