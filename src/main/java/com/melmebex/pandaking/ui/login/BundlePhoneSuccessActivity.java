package com.melmebex.pandaking.ui.login;

import butterknife.OnClick;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.actionbar.ActionBar;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.model.BroadcastMessage;

import de.greenrobot.event.EventBus;

/**
 * Shown after a phone has been bound (third-party login or the bind-phone flow). "完成" posts
 * "loginSuccess", as the registration success dialog does, so the screens of the flow that listen
 * for it close, and then closes itself.
 */
public class BundlePhoneSuccessActivity extends PandaActivity {

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_bundle_phone_success);
    }

    @Override
    public void onCreateActionBar(ActionBar actionBar) {
        super.onCreateActionBar(actionBar);
        setTitle("绑定手机");
    }

    @OnClick(R.id.btn_complete)
    public void onClick() {
        BroadcastMessage message = BroadcastMessage.obtain();
        message.what = "loginSuccess";
        EventBus.getDefault().post(message);
        finish();
    }
}
