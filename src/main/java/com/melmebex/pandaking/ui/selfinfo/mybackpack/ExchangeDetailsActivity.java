/*
 * Shows the details of one exchange order from the backpack. When the window attaches, it reads
 * the orderId string parameter and posts it to the order detail endpoint. It then fills the views
 * bound by ButterKnife from the returned BackpackDetailModel. The response sets the status line
 * and, through the order's exchange category, decides which contact, receiver and address rows are
 * visible.
 */
package com.melmebex.pandaking.ui.selfinfo.mybackpack;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.BackpackDetailModel;
import com.melmebex.pandaking.utils.StringUtils;

import java.util.HashMap;

public class ExchangeDetailsActivity extends PandaActivity {
    @Bind(R.id.period_txt)
    TextView periodTxt;
    @Bind(R.id.icon_image)
    ImageView iconImage;
    @Bind(R.id.name_txt)
    TextView nameTxt;
    @Bind(R.id.price_txt)
    TextView priceTxt;
    @Bind(R.id.count_txt)
    TextView countTxt;
    @Bind(R.id.number_txt)
    TextView numberTxt;
    /**
     * Bound to winner_id_txt, but it shows the order's formatted creation time.
     */
    @Bind(R.id.winner_id_txt)
    TextView datetimeTxt;
    @Bind(R.id.location_txt)
    TextView locationTxt;
    @Bind(R.id.remark_txt)
    TextView remarkTxt;
    @Bind(R.id.receiver_txt)
    TextView receiverTxt;
    @Bind(R.id.contact_way_txt)
    TextView contactWayTxt;
    @Bind(R.id.contact_number_txt)
    TextView contactNumberTxt;
    @Bind(R.id.receiver_way_txt)
    TextView receiverWayTxt;
    @Bind(R.id.contact_way_layout)
    RelativeLayout contactWayLayout;
    @Bind(R.id.receiver_way_layout)
    RelativeLayout receiverWayLayout;
    @Bind(R.id.location_layout)
    LinearLayout locationLayout;
    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_exchange_details);
    }

    @Override
    public void setupView() {
        super.setupView();
    }

    /**
     * The fetch runs in this callback rather than in setupView, so a new request is posted every
     * time this callback runs.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        String orderId = getStringParam("orderId");
        getBackpackDetail(orderId);
    }

    /**
     * Requests one order's detail, and the response callback writes straight into the bound views.
     * No error listener is passed, so nothing here updates the views when the request fails.
     */
    private void getBackpackDetail(final String orderId) {
        String url = Constants.BASEURL + "/po/member/cer/commodityorder";
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", orderId);

        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, params, BackpackDetailModel.class, this, false, new Response.Listener<BackpackDetailModel>() {
            @Override
            public void onResponse(BackpackDetailModel response) {
                // Only the state NEEDDEAL counts as pending and is shown in the opaque ARGB color
                // 0xff996431. Every other state, including unknown ones, is shown as handled in
                // color c3.
                if (response.state.equals("NEEDDEAL"))
                {
                    periodTxt.setText("正在处理...");
                    periodTxt.setTextColor(0xff996431);
                }
                else {
                    periodTxt.setText("已处理");
                    periodTxt.setTextColor(ContextCompat.getColor(ExchangeDetailsActivity.this, R.color.c3));
                }
                // The same drawable stands in while the image loads and when loading fails;
                // asBitmap loads the picture as a still bitmap.
                Glide.with(ExchangeDetailsActivity.this)
                        .load(StringUtils.getImgUrl(response.commodityPic))
                        .asBitmap()
                        .placeholder(R.drawable.bg_gilde_index)
                        .error(R.drawable.bg_gilde_index)
                        .into(iconImage);
                nameTxt.setText(response.commodityName);
                // Formatting with %s turns the value into text, so a number is never passed to
                // setText as an int, which Android would read as a string resource id. A null
                // value prints as the word null.
                priceTxt.setText(String.format("%s",response.commodityTotalValue));
                numberTxt.setText(response.id);
                countTxt.setText(String.format("%s", response.amount));
                datetimeTxt.setText(StringUtils.getDateTimeString(response.createTime));
                remarkTxt.setText(response.remark);

                // Each category reuses the same label/value rows differently. realItem shows
                // address, receiver and phone under the layout's own labels. phoneMoney shows only
                // the contact row, relabelled as the phone account. lolSkin and qCoin relabel the
                // receiver row for a QQ number, and lolSkin also puts the game server in the
                // contact row. A category matching none of the four leaves every row at the
                // layout's initial visibility.
                if (response.exchangeCategory.equals("realItem")){
                    locationLayout.setVisibility(View.VISIBLE);
                    locationTxt.setText(response.address);
                    receiverTxt.setText(response.receiver);
                    contactNumberTxt.setText(response.telephone);
                    contactWayLayout.setVisibility(View.VISIBLE);
                    receiverWayLayout.setVisibility(View.VISIBLE);
                }
                else if (response.exchangeCategory.equals("phoneMoney"))
                {
                    locationLayout.setVisibility(View.GONE);
                    contactWayTxt.setText("手机账号");
                    contactNumberTxt.setText(response.cellphone);
                    contactWayLayout.setVisibility(View.VISIBLE);
                    receiverWayLayout.setVisibility(View.GONE);
                }
                else if (response.exchangeCategory.equals("lolSkin"))
                {
                    locationLayout.setVisibility(View.GONE);
                    receiverWayTxt.setText("收货QQ");
                    receiverTxt.setText(response.qq);
                    contactWayTxt.setText("大区信息");
                    contactNumberTxt.setText(response.gameServerName);
                    contactWayLayout.setVisibility(View.VISIBLE);
                    receiverWayLayout.setVisibility(View.VISIBLE);
                }
                else if (response.exchangeCategory.equals("qCoin"))
                {
                    locationLayout.setVisibility(View.GONE);
                    receiverWayTxt.setText("收货QQ");
                    receiverTxt.setText(response.qq);
                    receiverWayLayout.setVisibility(View.VISIBLE);
                    contactWayLayout.setVisibility(View.GONE);
                }
            }
        },null);
    }
}
