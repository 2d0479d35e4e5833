/*
 * Lets the user fill in a gold or bamboo red packet for a chat room, posts it to the server and
 * hands the result back to the screen that opened it. setupView applies the initial gold state,
 * shows the room's member count and hooks up the inputs. The amount text is copied live into
 * displayTxt, and focusing either number field hides the alert. onClick, called through the bound
 * listeners, either closes the screen, switches the type through changeState, or submits through
 * giveRedPackets, which posts only after checkValid passes. The type field is shared state read by
 * changeState, by the request parameters and by the result extras.
 */
package com.melmebex.pandaking.ui.redpackets;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hyphenate.chat.EMClient;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.actionbar.ActionBarType;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.GiveRedPacketsModel;
import com.melmebex.pandaking.net.http.NetworkManager;

import java.util.HashMap;

public class GiveRedPacketsActivity extends PandaActivity {
    @Bind(R.id.cancel_iv)
    ImageView cancelIv;
    @Bind(R.id.title_layout)
    RelativeLayout titleLayout;
    @Bind(R.id.icon_iv)
    ImageView iconIv;
    @Bind(R.id.total_type_txt)
    TextView totalTypeTxt;
    @Bind(R.id.sum_et)
    EditText sumEt;
    @Bind(R.id.type_txt)
    TextView typeTxt;
    @Bind(R.id.sum_layout)
    LinearLayout sumLayout;
    @Bind(R.id.current_txt)
    TextView currentTxt;
    @Bind(R.id.change_txt)
    TextView changeTxt;
    @Bind(R.id.state_layout)
    LinearLayout stateLayout;
    @Bind(R.id.count_et)
    EditText countEt;
    @Bind(R.id.count_layout)
    LinearLayout countLayout;
    @Bind(R.id.person_count_txt)
    TextView personCountTxt;
    @Bind(R.id.remark_edit)
    EditText remarkEdit;
    @Bind(R.id.display_txt)
    TextView displayTxt;
    @Bind(R.id.submit_btn)
    Button submitBtn;
    @Bind(R.id.alert_txt)
    TextView alertTxt;

    // 1为金币 2为竹子
    private int type = 1;

    /**
     * Supplies the layout that the view binder searches, so every bound id must exist in it.
     */
    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_give_red_packets);
    }

    @Override
    public ActionBarType actionBarType() {
        return ActionBarType.NONE;
    }

    @Override
    public void setupView() {
        super.setupView();
        // changeState runs before the amount watcher is added below, so here only its final "0.00"
        // write shapes displayTxt.
        changeState();
        // The shown count is the room's member count plus the optional chat_increase_count extra,
        // which defaults to 0; for example, 12 members plus an extra of 3 shows 15.
        int count = EMClient.getInstance().chatroomManager().getChatRoom(getStringParam("chatRoomId")).getMemberCount() + getIntParam("chat_increase_count", 0);
        personCountTxt.setText("聊天室当前"+ count +"人");
        sumEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Hides the last validation message once the user returns to the field to
                    // correct it.
                    alertTxt.setVisibility(View.GONE);
                }
            }
        });

        sumEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The raw text is mirrored without formatting, so typing 5 shows 5 rather than
                // 5.00, and clearing the field shows an empty label.
                displayTxt.setText(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        countEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    alertTxt.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.cancel_iv, R.id.change_txt, R.id.submit_btn})
    @Instrumented
    public void onClick(View view) {
        // Reports the click to the GrowingIO analytics agent before the click is handled.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.cancel_iv:
                finish();
                break;
            case R.id.change_txt:
                // Flips 1 to 2 and 2 to 1; any other value becomes 1.
                type = type == 1 ? 2 : 1;
                changeState();
                break;

            case R.id.submit_btn:
                giveRedPackets();
                break;
        }
    }

    /**
     * Any type other than 1 gets the bamboo labels and icon.
     */
    private void changeState() {
        if (type == 1) {
            iconIv.setImageResource(R.drawable.ease_chat_rpmessage_gold);
            typeTxt.setText("金币");
            currentTxt.setText("当前为金币红包，");
            changeTxt.setText("改为竹子红包");
            submitBtn.setText("塞金币进红包");
        } else {
            iconIv.setImageResource(R.drawable.ease_chat_rpmessage_bamboo);
            typeTxt.setText("竹子");
            currentTxt.setText("当前为竹子红包，");
            changeTxt.setText("改为金币红包");
            submitBtn.setText("塞竹子进红包");
        }
        // Clearing sumEt fires the amount watcher, which blanks displayTxt, so "0.00" has to be
        // written after this line or it would be overwritten.
        sumEt.setText("");
        countEt.setText("");
        displayTxt.setText("0.00");
    }

    /**
     * Returns true only if both fields parse, the amount is above 0, the count is above 0 and at
     * most 100, and the count does not exceed the amount. Each failure puts its own message in
     * alertTxt and shows it. For example, amount 50 with count 60 is rejected, while 50 with 50
     * passes.
     */
    private boolean checkValid() {
        boolean flag = false;
        // isEmpty only checks length, so spaces alone pass this test; they trim to an empty
        // string, and that string reaches the NumberFormatException handler.
        if (TextUtils.isEmpty(sumEt.getText()) || TextUtils.isEmpty(countEt.getText())) {
            alertTxt.setText("总金额和红包数不为空");
            alertTxt.setVisibility(View.VISIBLE);
        } else {
            try {
            // This try covers both parses, so text such as "abc" in either field ends in the
            // generic invalid-number message.
            float amount = Float.valueOf(sumEt.getText().toString().trim());
            if (amount <= 0) {
                alertTxt.setText("您的总金额数量应大于零");
                alertTxt.setVisibility(View.VISIBLE);
            } else {
                float peopleCount = Float.valueOf(countEt.getText().toString().trim());
                if (peopleCount <= 0) {
                    alertTxt.setText("红包个数最少为1");
                    alertTxt.setVisibility(View.VISIBLE);
            } else if (peopleCount>100) {
                    alertTxt.setText("一次最多发100个红包");
                    alertTxt.setVisibility(View.VISIBLE);
                } else if (peopleCount>amount) {
                    alertTxt.setText("红包的个数必须小于总金额");
                    alertTxt.setVisibility(View.VISIBLE);
                } else {
                    flag = true;
                }
            }
            } catch (NumberFormatException e) {
                alertTxt.setText("请输入有效的数字");
                alertTxt.setVisibility(View.VISIBLE);
            }
        }

        return flag;
    }

    private void giveRedPackets() {
        if (checkValid()) {
            // Validation and the request read the same trimmed text, so what is sent is exactly
            // what was checked.
            String url = Constants.BASEURL + "/po/member/chat/createredenvelope";
            HashMap<String, String> params = new HashMap<>();
            params.put("chatRoomId", getStringParam("chatRoomId"));
            params.put("amount", sumEt.getText().toString().trim());
            params.put("peopleCount", countEt.getText().toString().trim());
            // An empty remark is replaced by a default greeting; a non-empty remark is sent as
            // typed, without trimming.
            params.put("remark", TextUtils.isEmpty(remarkEdit.getText().toString()) ? "恭喜发财，大吉大利" : remarkEdit.getText().toString());
            // Maps the numeric type to the server's string value: 1 becomes gold, and anything
            // else becomes bamboo.
            params.put("type", type == 1 ? "gold" : "bamboo");
            NetworkManager.getInstance(this).getPostResultClass(url, params, GiveRedPacketsModel.class, this,
                    new Response.Listener<GiveRedPacketsModel>() {
                        @Override
                        public void onResponse(GiveRedPacketsModel giveRedPacketsModel) {
                            // The launching intent is reused as the result, so its original extras
                            // go back along with the new packet details.
                            Intent intent = getIntent();
                            intent.putExtra("packetId", giveRedPacketsModel.getRedEnvelopeId());
                            intent.putExtra("packetType", 1);
                            intent.putExtra("packetMessageType", 1);
                            // The gold flag is read from type when the response arrives.
                            intent.putExtra("packetIsGold", type==1);
                            intent.putExtra("packetTitle", giveRedPacketsModel.getRemark());
                            // Setting RESULT_OK before finish lets the caller receive these extras
                            // in its activity-result callback.
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    }, null);
        }
    }


}
