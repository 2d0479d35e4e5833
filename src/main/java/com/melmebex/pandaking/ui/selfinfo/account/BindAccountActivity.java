/*
 * Fetches the member's binding state from /po/member/isbind on every onResume and writes it into
 * the phone, QQ and WeChat rows. The latest response is kept in isBindModel, which onClick reads
 * to decide whether a tap on the phone row starts the bind-phone screen.
 */
package com.melmebex.pandaking.ui.selfinfo.account;

import android.content.Intent;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.actionbar.ActionBar;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.IsBindModel;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.ui.login.BundleByPhoneActivity;

import java.util.HashMap;

/**
 * Which accounts are bound to the member: phone, QQ and WeChat. An unbound phone row opens the
 * bind-phone mode of BundleByPhoneActivity (type 3, "bindPhone"). The state is reloaded on every
 * resume, so it is current after coming back from binding.
 */
public class BindAccountActivity extends PandaActivity {

    @Bind(R.id.txt_phone)
    TextView txtPhone;
    @Bind(R.id.txt_qq)
    TextView txtQq;
    @Bind(R.id.txt_wechat)
    TextView txtWechat;

    /**
     * Null until the first response arrives; each later response replaces it.
     */
    IsBindModel isBindModel;

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_bind_account);
    }

    @Override
    public void onCreateActionBar(ActionBar actionBar) {
        super.onCreateActionBar(actionBar);
        setTitle("账号绑定");
    }

    @Override
    protected void onResume() {
        super.onResume();
        getBindInfo();
    }

    private void getBindInfo() {
        String url = Constants.BASEURL + "/po/member/isbind";
        // Sent empty, so the request carries no fields of its own.
        HashMap<String, String> params = new HashMap<>();
        // Only this success listener updates the rows and isBindModel, so after a failed load both
        // keep their earlier values.
        NetworkManager.getInstance(this).getPostResultClass(url, params, IsBindModel.class, this, false, new Response.Listener<IsBindModel>() {
            @Override
            public void onResponse(IsBindModel response) {
                isBindModel = response;
                // A bound phone shows its number, while QQ and WeChat show only whether they are
                // bound.
                txtPhone.setText(response.isIsBindPhone() ? response.getPhone() : "未绑定");
                txtQq.setText(response.isIsBindQq() ? "已绑定" : "未绑定");
                txtWechat.setText(response.isIsBindWechat() ? "已绑定" : "未绑定");
            }
        }, null);
    }

    @OnClick(R.id.layout_phone)
    public void onClick() {
        // A tap before the first response, or once a phone is bound, does nothing.
        if (isBindModel != null && !isBindModel.isIsBindPhone()) {
            Intent intent = new Intent(this, BundleByPhoneActivity.class);
            intent.putExtra("type", 3);
            intent.putExtra("bindPhone", true);
            startActivity(intent);
        }
    }
}
