/*
 * Sends a WeChat Pay request for the PayModel passed as the "wxpay" extra and reports how it
 * ended. setupView creates and registers the IWXAPI, then sends a PayReq whose prepayId is the
 * model's id. onResume passes the activity's intent to that api, which calls onResp when the
 * intent carries a result. onResp shows a toast and posts a "pay_success" BroadcastMessage on
 * EventBus only for ERR_OK, and it closes the screen in every case.
 */
package com.melmebex.pandaking.pay.weixin;

import com.melmebex.pandaking.actionbar.ActionBarType;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.model.BroadcastMessage;
import com.melmebex.pandaking.model.PayModel;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

/**
 * 微信支付：用 extra "wxpay" 的订单发起支付，回到本界面时取回结果；成功时发出 "pay_success"，随后关闭
 */
public class WXPayActivity extends PandaActivity implements IWXAPIEventHandler {

    /**
     * One constant serves createWXAPI, registerApp and the request's appId, so the three always
     * agree.
     */
    private static final String WX_APP_ID = "wx0000000000000000";

    private IWXAPI api;

    @Override
    public ActionBarType actionBarType() {
        return ActionBarType.NONE;
    }

    @Override
    public void setupView() {
        super.setupView();
        PayModel payModel = getSerializableParam("wxpay", PayModel.class);
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID);
        api.registerApp(WX_APP_ID);
        PayReq req = new PayReq();
        req.appId = WX_APP_ID;
        req.prepayId = payModel.id;
        req.packageValue = "Sign=WXPay";
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        api.sendReq(req);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This relies on setupView having created api before the first onResume.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            showToast("支付成功");
            BroadcastMessage message = BroadcastMessage.obtain();
            message.what = "pay_success";
            EventBus.getDefault().post(message);
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            showToast("支付取消");
        } else {
            showToast("支付失败");
        }
        finish();
    }
}
