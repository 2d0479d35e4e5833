/*
 * Shows the details of one red packet: its sender, the remark, what the current member snatched,
 * and how far the packet has been claimed. setupView attaches an adapter over a list the activity
 * owns, then requests the packet named by the redEnvelopeId parameter. The response listener fills
 * that same list and the header views. The remind text is shown only when the ownId parameter
 * equals the signed-in member id. Back finishes the screen, and the wallet link opens
 * MyWalletActivity.
 */
package com.melmebex.pandaking.ui.redpackets;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.actionbar.ActionBarType;
import com.melmebex.pandaking.adapter.ReceiveRedPacketsAdapter;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.OpenRedPacketsModel;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.ui.selfinfo.MyWalletActivity;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.widget.CycleImageView;
import com.melmebex.pandaking.widget.ExpandListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReceiveRedPacketsActivity extends PandaActivity {

    @Bind(R.id.back_iv)
    ImageView backIv;
    @Bind(R.id.title_layout)
    RelativeLayout titleLayout;
    @Bind(R.id.avatar_image)
    CycleImageView avatarImage;
    @Bind(R.id.nickname_txt)
    TextView nicknameTxt;
    @Bind(R.id.remark_txt)
    TextView remarkTxt;
    @Bind(R.id.count_txt)
    TextView countTxt;
    @Bind(R.id.type_txt)
    TextView typeTxt;
    @Bind(R.id.count_layout)
    LinearLayout countLayout;
    @Bind(R.id.wallet_txt)
    TextView walletTxt;
    @Bind(R.id.detail_txt)
    TextView detailTxt;
    @Bind(R.id.detail_lv)
    ExpandListView detailLv;
    @Bind(R.id.remind_txt)
    TextView remindTxt;
    @Bind(R.id.content_layout)
    LinearLayout contentLayout;
    @Bind(R.id.content_scroll)
    ScrollView contentScroll;
    @Bind(R.id.message_txt)
    TextView messageTxt;
    private ReceiveRedPacketsAdapter adapter;

    /**
     * The adapter and this activity share this list instance. The response appends into it in
     * place, so reassigning the field would leave the adapter drawing a different list.
     */
    private List<OpenRedPacketsModel.RecordsBean> list=new ArrayList<>();
    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_receive_red_packets);
    }

    @Override
    public ActionBarType actionBarType() {
        // No shared action bar is used; the layout supplies its own title row with the back icon.
        return ActionBarType.NONE;
    }

    @Override
    public void setupView() {
        super.setupView();
        // The adapter is created before the request is sent, so both the list and the adapter
        // exist by the time the response arrives.
        adapter=new ReceiveRedPacketsAdapter(this,list);
        detailLv.setAdapter(adapter);
        // The request is asynchronous. Until it answers, the list stays empty and the header views
        // keep whatever the layout gave them.
        showRedPackets(getStringParam("redEnvelopeId"));
        // This is a plain string comparison against the id from the account service. When the two
        // differ, the remind text keeps its layout visibility.
        if(getStringParam("ownId").equals(accountService().memberId()))
        {
            remindTxt.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.back_iv, R.id.wallet_txt})
    @Instrumented
    public void onClick(View view) {
        // Reports the click to the analytics agent before handling it.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.back_iv:
                finish();

                break;
            case R.id.wallet_txt:
                startActivity(new Intent(this, MyWalletActivity.class));
                break;
        }
    }

    private void showRedPackets(String ids)
    {
        // The request carries only the packet id, and its reply is parsed as an
        // OpenRedPacketsModel.
        String url= Constants.BASEURL+"/po/member/chat/redenvelopedetail";
        HashMap<String,String> params=new HashMap<>();
        params.put("redEnvelopeId",ids);
        NetworkManager.getInstance(this).getPostResultClass(url, params, OpenRedPacketsModel.class, this, new Response.Listener<OpenRedPacketsModel>() {
            @Override
            public void onResponse(final OpenRedPacketsModel response) {

                // The records are appended to the list the adapter already holds, and then the
                // adapter is told to redraw.
                list.addAll(response.getRecords());
                adapter.notifyDataSetChanged();

                // The avatar path goes through StringUtils.getImgUrl before loading. The same
                // drawable is shown while the image loads and if loading fails.
                Glide.with(ReceiveRedPacketsActivity.this).load(StringUtils.getImgUrl(response.getAvatar())).asBitmap().placeholder(R.drawable.bg_gilde_index).error(R.drawable.bg_gilde_index).into(avatarImage);
                // The header shows the nickname followed by 的红包, which means "'s red packet".
                nicknameTxt.setText(response.getNickName() + "的红包");
                remarkTxt.setText(response.getRemark());
                // Only the exact value "gold" maps to 金币; every other type is labelled 竹子. The
                // label is reused in the amount line and the summary line.
                final String type=response.getType().equals("gold")?"金币":"竹子";

                // When the member got a share, the amount and its unit are shown. Otherwise the
                // amount row and the wallet link are hidden, and the server's message takes their
                // place.
                if(response.isSnatched())
                {
                    countTxt.setText(response.getSnatchedAmount()+"");
                    typeTxt.setText(type);
                }
                else
                {
                    countLayout.setVisibility(View.GONE);
                    walletTxt.setVisibility(View.GONE);
                    messageTxt.setVisibility(View.VISIBLE);
                    messageTxt.setText(response.getMessage());
                }
                // A fully claimed packet gets a summary such as 10个红包共100金币，<time>被抢光, meaning 10
                // packets, 100 gold in total, all taken at that time. Otherwise it shows progress
                // such as 已领取3/10个，共30/100金币, meaning 3 of 10 taken, 30 of 100 gold.
                if(response.isOver())
                {
                    detailTxt.setText(response.getPeopleCount()+"个红包共"+response.getAmount()+type+"，"+response.getSnatchOverTime()+"被抢光");
                }
                else
                {
                    detailTxt.setText("已领取"+response.getSnatchedTotalCount()+"/"+response.getPeopleCount()+"个，共"+response.getSnatchedTotalAmount()+"/"+response.getAmount()+type);
                }


            }
        }, null);
    }
}
