/*
 * Screen for changing the signed-in account's password. setupView first asks the server whether a
 * change is allowed, and the reply is kept in setPassWordModel. That reply shows the account name
 * and turns the three inputs and the commit button on or off. Two text watchers restyle the button
 * on every keystroke, using only that stored reply. Tapping commit checks the new password's
 * length and that both entries match, then posts the old and new passwords. On success a dialog
 * appears, and its button closes the activity.
 */
package com.melmebex.pandaking.ui.selfinfo.account;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.BaseModel;
import com.melmebex.pandaking.model.SetPassWordModel;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.utils.ToastUtils;
import com.melmebex.pandaking.widget.BasicEditPasswordItem;
import com.melmebex.pandaking.widget.DialogPop;

import java.util.HashMap;

public class UpdatePasswordActivity extends PandaActivity {
    @Bind(R.id.current_password)
    BasicEditPasswordItem currentPassword;
    @Bind(R.id.et_password_fst)
    BasicEditPasswordItem etPasswordFst;
    @Bind(R.id.et_password_sec)
    BasicEditPasswordItem etPasswordSec;
    @Bind(R.id.btn_commit)
    Button btnCommit;
    @Bind(R.id.account_txt)
    TextView accountTxt;

    /**
     * Holds the last reply from getCanChangePassword. It is null before that reply arrives or if
     * the reply was null, and the text watchers treat null the same as a disabled account.
     */
    SetPassWordModel setPassWordModel;

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_update_password);
    }

    @Override
    public void setupView() {
        super.setupView();
        // The request is sent before the button's initial state is set below, and its listener
        // runs later. So setClickable(false) is the state shown until the reply decides it.
        getCanChangePassword();
        btnCommit.setClickable(false);
        etPasswordFst.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every branch here applies one rule. The button becomes clickable and black only
                // when a reply is stored with isEnable set; otherwise it is unclickable and grey.
                // The password format and the match with the second field do not change the
                // outcome.
                if (StringUtils.isPassword(s.toString())) {
                    if (s.toString().equals(etPasswordSec.getEditString())) {
                        btnCommit.setClickable(setPassWordModel == null || !setPassWordModel.isEnable ? false : true);
                        if (setPassWordModel == null || !setPassWordModel.isEnable)
                            btnCommit.setBackgroundColor(Color.parseColor("#888888"));
                        else
                            btnCommit.setBackgroundColor(Color.parseColor("#000000"));
                    } else {
                        btnCommit.setClickable(setPassWordModel == null || !setPassWordModel.isEnable ? false : true);
                        if (setPassWordModel == null || !setPassWordModel.isEnable)
                            btnCommit.setBackgroundColor(Color.parseColor("#888888"));
                        else
                            btnCommit.setBackgroundColor(Color.parseColor("#000000"));
                    }
                } else {
                    btnCommit.setClickable(setPassWordModel == null || !setPassWordModel.isEnable ? false : true);
                    if (setPassWordModel == null || !setPassWordModel.isEnable)
                        btnCommit.setBackgroundColor(Color.parseColor("#888888"));
                    else
                        btnCommit.setBackgroundColor(Color.parseColor("#000000"));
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
                // Mirrors the first field's watcher with the fields swapped, and applies the same
                // rule. Clickability and colour depend only on setPassWordModel, not on the typed
                // text.
                if (StringUtils.isPassword(s.toString())) {
                    if (s.toString().equals(etPasswordFst.getEditString())) {
                        btnCommit.setClickable(setPassWordModel == null || !setPassWordModel.isEnable ? false : true);
                        if (setPassWordModel == null || !setPassWordModel.isEnable)
                            btnCommit.setBackgroundColor(Color.parseColor("#888888"));
                        else
                            btnCommit.setBackgroundColor(Color.parseColor("#000000"));
                    } else {
                        btnCommit.setClickable(setPassWordModel == null || !setPassWordModel.isEnable ? false : true);
                        if (setPassWordModel == null || !setPassWordModel.isEnable)
                            btnCommit.setBackgroundColor(Color.parseColor("#888888"));
                        else
                            btnCommit.setBackgroundColor(Color.parseColor("#000000"));
                    }
                } else {
                    btnCommit.setClickable(setPassWordModel == null || !setPassWordModel.isEnable ? false : true);
                    if (setPassWordModel == null || !setPassWordModel.isEnable)
                        btnCommit.setBackgroundColor(Color.parseColor("#888888"));
                    else
                        btnCommit.setBackgroundColor(Color.parseColor("#000000"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * This method is also wired to the button by the generated binder's debouncing listener.
     */
    @OnClick(R.id.btn_commit)
    public void onClick() {
        // Only the first new password is length-checked, inclusive of both ends. For example, a
        // 5-character entry fails and shows the length toast, while an 18-character entry passes
        // to the match check. The current-password field is sent unchecked.
        if (etPasswordFst.getEditString().length() >= 6 && etPasswordFst.getEditString().length() <= 18) {
            // An exact string comparison: "abc123" against "abc124" shows the mismatch toast and
            // sends nothing.
            if (etPasswordFst.getEditString().equals(etPasswordSec.getEditString())) {
                updatePassword(currentPassword.getEditString(), etPasswordFst.getEditString());
            } else {
                ToastUtils.showToast("两次输入密码不一致");
            }
        } else ToastUtils.showToast("密码必须长度为6-18");

    }

    /**
     * 修改密码
     */
    private void updatePassword(final String opassword, final String npassword) {
        // Posts the current password as opassword and the new one as npassword. No error listener
        // is passed, so a failed request shows no dialog here and the screen stays open.
        String url = Constants.BASEURL + "/po/member/resetpassword";
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("opassword", opassword);
        hashMap.put("npassword", npassword);
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, hashMap,
                BaseModel.class, this, false, new Response.Listener<BaseModel>() {
                    @Override
                    public void onResponse(BaseModel response) {
                        // The dialog is built in the success listener, so it appears only after
                        // the server accepts the change.
                        final DialogPop dialogPop = new DialogPop(UpdatePasswordActivity.this);
                        dialogPop.show("密码修改成功", "请妥善保管您的密码", "我知道了", new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                // Dismisses the dialog first, then finishes the activity, so the
                                // user returns to the previous screen.
                                dialogPop.dismiss(true);
                                finish();
                            }
                        });
                    }
                }, null);
    }

    /**
     * 是否可以修改密码
     */
    private void getCanChangePassword() {
        // Sends an empty parameter map. Any account context is left to the network manager.
        String url = Constants.BASEURL + "/po/member/resetpasswordinfo";
        HashMap<String, String> hashMap = new HashMap<>();
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, hashMap,
                SetPassWordModel.class, this, false, new Response.Listener<SetPassWordModel>() {
                    @Override
                    public void onResponse(SetPassWordModel response) {
                        // The reply is stored even when null, and the text watchers read it on
                        // later keystrokes. A null reply leaves the account text and the input
                        // states unchanged.
                        setPassWordModel = response;
                        if (response != null) {
                            accountTxt.setText(response.accountName);
                            // isEnable gates both the button and all three text inputs. When it is
                            // false, the user cannot type, so the watchers do not fire from input
                            // and the button stays unclickable.
                            if (response.isEnable) {
                                btnCommit.setClickable(true);
                                currentPassword.getEditText().setEnabled(true);
                                etPasswordFst.getEditText().setEnabled(true);
                                etPasswordSec.getEditText().setEnabled(true);
                            } else {
                                btnCommit.setClickable(false);
                                currentPassword.getEditText().setEnabled(false);
                                etPasswordFst.getEditText().setEnabled(false);
                                etPasswordSec.getEditText().setEnabled(false);
                            }
                        }
                    }
                }, null);
    }
}
