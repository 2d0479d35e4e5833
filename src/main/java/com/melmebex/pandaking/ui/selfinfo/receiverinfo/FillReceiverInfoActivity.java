/*
 * Collects the delivery details needed to use a certificate and posts them to the server.
 * setupView reads the exchangeCategory and cerId parameters and hides or relabels the shared input
 * rows to fit one of four categories. For lolSkin it also loads the game server list, and the
 * reply creates the picker popup. onClick checks the inputs for the current category and calls the
 * matching request method; each one posts to the same endpoint with a different parameter set. A
 * successful reply runs successResponse, which broadcasts a refresh and closes the screen.
 */
package com.melmebex.pandaking.ui.selfinfo.receiverinfo;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.melmebex.pandaking.model.BaseModel;
import com.melmebex.pandaking.model.BroadcastMessage;
import com.melmebex.pandaking.model.GameServerModel;
import com.melmebex.pandaking.utils.ToastUtils;
import com.melmebex.pandaking.widget.AddressPop;
import com.melmebex.pandaking.widget.BasicEditItem;
import com.melmebex.pandaking.widget.SinglePickerPop;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

/**
 * Description : 填写收货信息
 */
public class FillReceiverInfoActivity extends PandaActivity {
    @Bind(R.id.first_account)
    BasicEditItem firstAccount;
    @Bind(R.id.sec_account)
    BasicEditItem secAccount;
    @Bind(R.id.remark)
    BasicEditItem remark;
    @Bind(R.id.area_txt)
    TextView areaTxt;
    @Bind(R.id.area_llayout)
    LinearLayout areaLlayout;
    @Bind(R.id.confirm_btn)
    Button confirmBtn;
    @Bind(R.id.choose_alert_txt)
    TextView chooseAlertTxt;
    @Bind(R.id.location_layout)
    LinearLayout locationLayout;
    @Bind(R.id.address_txt)
    TextView addressTxt;
    @Bind(R.id.more_icon)
    ImageView moreIcon;
    @Bind(R.id.corps_select_image)
    ImageView corpsSelectImage;
    /**
     * Chooses the form layout in setupView and the validation and request branch in onClick. Any
     * value other than the four handled ones leaves every row visible, and confirm then sends
     * nothing.
     */
    private String exchangeCategory = "";
    /**
     * Certificate id, sent unchanged as cerId in every submit request.
     */
    private String cerId = "";
    @Bind(R.id.receiver)
    BasicEditItem receiver;

    /**
     * Created on the first tap of the address row; the same popup is shown on each later tap.
     */
    private AddressPop addressPop;
    /**
     * Stays null until the game server list arrives, because getSummonerList's reply is what
     * assigns it.
     */
    private SinglePickerPop singlePickerPop;

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_fill_receiver_info);
    }

    @Override
    public void onCreateActionBar(ActionBar actionBar) {
        super.onCreateActionBar(actionBar);
        actionBar.setLeftViewResource(R.drawable.cancel_white);
        setTitle(getString(R.string.fill_in_receiver_info));
    }

    @Override
    public void setupView() {
        super.setupView();
        // Both parameters are read once here and kept in fields for onClick and the request
        // methods.
        exchangeCategory = getStringParam("exchangeCategory");
        cerId = getStringParam("cerId");

        // Each branch hides the rows its category doesn't use. realItem keeps the receiver, the
        // address and both account rows. The three account-based categories reuse the two account
        // rows for a single account.
        if (exchangeCategory.equals("realItem")) {
            //真实物品
            chooseAlertTxt.setVisibility(View.GONE);
            areaLlayout.setVisibility(View.GONE);//区服选择
        } else if (exchangeCategory.equals("phoneMoney")) {
            //话费
            chooseAlertTxt.setVisibility(View.GONE);
            areaLlayout.setVisibility(View.GONE);//区服选择
            locationLayout.setVisibility(View.GONE);//收货地址
            receiver.setVisibility(View.GONE);//收货人
            // The titles and hints of the two account rows are replaced for this category; onClick
            // later requires both rows to hold the same text.
            firstAccount.setTitle("\u624b\u673a\u8d26\u53f7");
            firstAccount.setEditHint("\u8bf7\u8f93\u5165\u624b\u673a\u8d26\u53f7");
            secAccount.setTitle("\u786e\u8ba4\u8d26\u53f7");
            secAccount.setEditHint("\u8bf7\u518d\u6b21\u786e\u8ba4\u624b\u673a\u8d26\u53f7");
        } else if (exchangeCategory.equals("lolSkin")) {
            //lol皮肤
            getSummonerList();
            // The server list request started just above completes asynchronously, so the picker
            // may not exist yet when the screen first shows. The area row stays visible so a
            // server can be chosen.
            locationLayout.setVisibility(View.GONE);//收货地址
            receiver.setVisibility(View.GONE);//收货人
            firstAccount.setTitle("QQ\u8d26\u53f7");
            firstAccount.setEditHint("\u8bf7\u8f93\u5165QQ\u8d26\u53f7");
            secAccount.setTitle("\u786e\u8ba4\u8d26\u53f7");
            secAccount.setEditHint("\u8bf7\u518d\u6b21\u786e\u8ba4QQ\u8d26\u53f7");
        } else if (exchangeCategory.equals("qCoin")) {
            //Q币
            chooseAlertTxt.setVisibility(View.GONE);
            areaLlayout.setVisibility(View.GONE);//区服选择
            locationLayout.setVisibility(View.GONE);//收货地址
            receiver.setVisibility(View.GONE);//收货人
            firstAccount.setTitle("QQ\u8d26\u53f7");
            firstAccount.setEditHint("\u8bf7\u8f93\u5165QQ\u8d26\u53f7");
            secAccount.setTitle("\u786e\u8ba4\u8d26\u53f7");
            secAccount.setEditHint("\u8bf7\u518d\u6b21\u786e\u8ba4QQ\u8d26\u53f7");
        }

    }

    @OnClick({R.id.location_layout, R.id.corps_select_image, R.id.confirm_btn})
    @Instrumented
    public void onClick(View view) {
        // Reports the click to the GrowingIO agent before the click is handled.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.location_layout: {//收货地址
                if (addressPop == null) {
                    addressPop = new AddressPop(this);
                }
                View decorView = this.getWindow().getDecorView();
                // When the popup is a PopupWindow, the show call goes through VdsAgent so the
                // agent records it; otherwise it is shown directly. Both branches centre it on the
                // window's decor view.
                if (!(addressPop instanceof PopupWindow)) {
                    addressPop.showAtLocation(decorView, Gravity.CENTER, 0, 0);
                } else {
                    VdsAgent.showAtLocation((PopupWindow) addressPop, decorView, Gravity.CENTER, 0, 0);
                }
                break;
            }
            case R.id.corps_select_image: {//大区选择
                // the picker only exists once the server list has been loaded
                if (singlePickerPop == null) {
                    break;
                }
                View decorView = this.getWindow().getDecorView();
                if (!(singlePickerPop instanceof PopupWindow)) {
                    singlePickerPop.showAtLocation(decorView, Gravity.CENTER, 0, 0);
                } else {
                    VdsAgent.showAtLocation((PopupWindow) singlePickerPop, decorView, Gravity.CENTER, 0, 0);
                }

                break;
            }
            case R.id.confirm_btn://提交
                //判断数据
                if (!firstAccount.getEditString().equals(secAccount.getEditString()) && !exchangeCategory.equals("realItem")) {
                    ToastUtils.showToast("\u4e24\u6b21\u8f93\u5165\u8d26\u53f7\u4e0d\u4e00\u81f4");
                    return;
                }
                switch (exchangeCategory) {
                    // Requires the receiver, both account rows and the chosen address; remark may
                    // be empty. The first row is sent as telephone. The address sent is the
                    // trimmed address text followed directly by the second row, with no separator:
                    // "Area " and "Room 5" give "AreaRoom 5".
                    case "realItem":
                        //真实物品
                        if (TextUtils.isEmpty(receiver.getEditString()) || TextUtils.isEmpty(firstAccount.getEditString()) ||
                                TextUtils.isEmpty(addressTxt.getText()) || TextUtils.isEmpty(secAccount.getEditString())) {
                            ToastUtils.showToast("\u8bf7\u586b\u5199\u5b8c\u6574\u6536\u8d27\u4fe1\u606f");
                        } else
                            //提交
                            realReceiverInfo(cerId, remark.getEditString(), receiver.getEditString(), firstAccount.getEditString(), addressTxt.getText().toString().trim() + secAccount.getEditString());
                        break;
                    // Only the second row is checked, because the mismatch test has already made
                    // the first row equal to it. Its text is sent as cellphone.
                    case "phoneMoney":
                        //话费
                        if (TextUtils.isEmpty(secAccount.getEditString())) {
                            ToastUtils.showToast("\u8bf7\u586b\u5199\u5b8c\u6574\u6536\u8d27\u4fe1\u606f");
                        } else
                            phoneMoneyReceiverInfo(cerId, remark.getEditString(), secAccount.getEditString());
                        break;
                    // Also needs a server name in areaTxt, which setGameServer fills. The second
                    // account row is sent as qq.
                    case "lolSkin":
                        //lol皮肤
                        if (TextUtils.isEmpty(secAccount.getEditString()) || TextUtils.isEmpty(areaTxt.getText())) {
                            ToastUtils.showToast("\u8bf7\u586b\u5199\u5b8c\u6574\u6536\u8d27\u4fe1\u606f");
                        } else
                            lolSkinReceiverInfo(cerId, remark.getEditString(), secAccount.getEditString(), areaTxt.getText().toString());
                        break;
                    // Like phoneMoney: only the second row is checked, and it is sent as qq.
                    case "qCoin":
                        //q币
                        if (TextUtils.isEmpty(secAccount.getEditString())) {
                            ToastUtils.showToast("\u8bf7\u586b\u5199\u5b8c\u6574\u6536\u8d27\u4fe1\u606f");
                        } else
                            qCoinReceiverInfo(cerId, remark.getEditString(), secAccount.getEditString());
                        break;
                }

                break;
        }
    }

    /**
     * 填写真实物品收货信息
     *
     * @param remark    备注
     * @param telephone 电话
     * @param address   地址
     */
    public void realReceiverInfo(String cerId, String remark, String receiver, String telephone, String address) {
        // All four submit methods post to this same endpoint with cerId and remark. They differ
        // only in the extra keys, which here are receiver, telephone and address.
        String url = Constants.BASEURL + "/po/member/cer/usecertificate";
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("cerId", cerId);
        hashMap.put("remark", remark);
        hashMap.put("receiver", receiver);
        hashMap.put("telephone", telephone);
        hashMap.put("address", address);
        // Only a success listener is passed, and it ignores the response body and calls
        // successResponse. The error listener argument is null.
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, hashMap, BaseModel.class, this, false,
                new Response.Listener<BaseModel>() {
                    @Override
                    public void onResponse(BaseModel response) {
                        successResponse();
                    }
                }, null);
    }

    /**
     * Posts cerId, remark and cellphone to the shared certificate endpoint; success goes to
     * successResponse.
     */
    private void phoneMoneyReceiverInfo(String cerId, String remark, String cellphone) {
        String url = Constants.BASEURL + "/po/member/cer/usecertificate";
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("cerId", cerId);
        hashMap.put("remark", remark);
        hashMap.put("cellphone", cellphone);
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, hashMap, BaseModel.class, this, false,
                new Response.Listener<BaseModel>() {
                    @Override
                    public void onResponse(BaseModel response) {
                        successResponse();
                    }
                }, null);
    }

    /**
     * Sends the account entry as qq and the chosen server's display text as gameServerName.
     */
    private void lolSkinReceiverInfo(String cerId, String remark, String qq, String gameServerName) {
        String url = Constants.BASEURL + "/po/member/cer/usecertificate";
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("cerId", cerId);
        hashMap.put("remark", remark);
        hashMap.put("qq", qq);
        hashMap.put("gameServerName", gameServerName);
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, hashMap, BaseModel.class, this, false,
                new Response.Listener<BaseModel>() {
                    @Override
                    public void onResponse(BaseModel response) {
                        successResponse();
                    }
                }, null);
    }

    /**
     * Sends cerId, remark and the account entry as qq; success goes to successResponse.
     */
    private void qCoinReceiverInfo(String cerId, String remark, String qq) {
        String url = Constants.BASEURL + "/po/member/cer/usecertificate";
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("cerId", cerId);
        hashMap.put("remark", remark);
        hashMap.put("qq", qq);
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, hashMap, BaseModel.class, this, false,
                new Response.Listener<BaseModel>() {
                    @Override
                    public void onResponse(BaseModel response) {
                        successResponse();
                    }
                }, null);
    }

    /**
     * Shows a toast and then closes the screen. Before closing, it posts a BroadcastMessage with
     * what set to backpackRefresh on the default EventBus, for any subscriber that checks that
     * tag.
     */
    private void successResponse() {
        ToastUtils.showToast("\u586b\u5199\u6536\u8d27\u4fe1\u606f\u5b8c\u6210");
        BroadcastMessage broadcastMessage = BroadcastMessage.obtain();
        broadcastMessage.what = "backpackRefresh";
        EventBus.getDefault().post(broadcastMessage);
        finish();
    }

    /**
     * 获取游戏大区列表
     */
    private void getSummonerList() {
        // Posts with no parameters. Each reply replaces singlePickerPop with a new picker, given
        // the title below and filled from getGameservers.
        String url = Constants.BASEURL + "/po/member/cer/gameservers";
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, null, GameServerModel.class, this, false,
                new Response.Listener<GameServerModel>() {
                    @Override
                    public void onResponse(GameServerModel response) {
                        singlePickerPop = new SinglePickerPop(FillReceiverInfoActivity.this);
                        singlePickerPop.setTitle("\u9009\u62e9\u5927\u533a");
                        singlePickerPop.setList(response.getGameservers());
                    }
                }, null);
    }

    /**
     * Fills the area text that the lolSkin branch of onClick requires to be non-empty and sends as
     * gameServerName.
     */
    public void setGameServer(String serverName) {
        areaTxt.setText(serverName);
    }

    /**
     * Fills the address text that the realItem branch requires and sends as the front part of
     * address.
     */
    public void setAddressTxt(String string) {
        addressTxt.setText(string);
    }
}
