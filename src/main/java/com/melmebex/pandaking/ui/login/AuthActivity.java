/*
 * Collects a name and an ID-card number and submits them for identity verification. setupView
 * routes commit-button clicks to auth, which first validates both inputs locally and then posts
 * them to the server. On a successful reply it posts a "loginSuccess" BroadcastMessage on the
 * default EventBus and finishes. Other screens, such as BundleByPhoneActivity, close themselves
 * when that message arrives.
 */
package com.melmebex.pandaking.ui.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;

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
import com.melmebex.pandaking.widget.BasicEditItem;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

public class AuthActivity extends PandaActivity {

    @Bind(R.id.basic_name)
    BasicEditItem basicName;

    @Bind(R.id.basic_auth)
    BasicEditItem basicAuth;

    @Bind(R.id.btn_commit)
    Button btnCommit;

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_auth);
    }

    @Override
    public void setupView() {
        super.setupView();
        // The click is first recorded through the VdsAgent analytics hook and is then handled by
        // auth.
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                auth();
            }
        });
    }

    /**
     * Validation runs in a fixed order. An empty name stops with a toast before the ID number is
     * looked at. The ID number then goes through StringUtils.IDCardValidate, where any non-empty
     * returned string counts as a failure, and a ParseException is treated the same way. The
     * request is sent only when both checks pass.
     */
    private void auth() {
        if (TextUtils.isEmpty(basicName.getEditString())) {
            showToast("请输入姓名");
            return;
        } else {
            try {
                if (!TextUtils.isEmpty(StringUtils.IDCardValidate(basicAuth.getEditString()))) {
                    showToast("请输入正确身份证号码");
                    return;
                }
            } catch (ParseException e) {
                e.printStackTrace();
                showToast("请输入正确身份证号码");
                return;
            }

            // The two values are posted under the keys "name" and "idCard". The reply is parsed
            // into UserModel, but only its arrival is used here.
            Map<String, String> params = new HashMap<String, String>();
            params.put("name", basicName.getEditString());
            params.put("idCard", basicAuth.getEditString());

            String url = Constants.BASEURL + "/po/auth/member/auth";

            // The last argument is null, so no error listener is supplied from this activity.
            PandaApplication.getInstance().getNetworkManager().getPostResultClass(url,
                    params, UserModel.class, this, new Response.Listener<UserModel>() {
                        @Override
                        public void onResponse(UserModel userModel) {
                            showToast("身份验证成功");

                            // The message is broadcast before finish, so other login screens still
                            // registered on the bus receive it and close too.
                            BroadcastMessage stackBackMessage = BroadcastMessage.obtain();
                            stackBackMessage.what = "loginSuccess";
                            EventBus.getDefault().post(stackBackMessage);
                            finish();

                        }
                    }, null);

        }
    }

    @Override
    public boolean canBack() {
        return false;
    }
}
