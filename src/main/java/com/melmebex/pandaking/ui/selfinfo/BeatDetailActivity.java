/*
 * Shows the detail of one recorded match. The record id comes from the intent, and a POST to the
 * game record detail endpoint is sent once the window is attached. The parsed BeatDetailModel is
 * stored and drawn by setupView: time, type and result texts, each team's kills and gold, and two
 * expandable player lists whose rows toggle an open flag on the matching gamer when tapped. Back
 * closes the screen, and the action bar is hidden.
 */
package com.melmebex.pandaking.ui.selfinfo;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.actionbar.ActionBarType;
import com.melmebex.pandaking.adapter.BeatDetailAdapter;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.BeatDetailModel;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.widget.ExpandListView;

import java.util.HashMap;

/**
 * 对战详情 activity
 */
public class BeatDetailActivity extends PandaActivity implements View.OnClickListener {


    /**
     * 比赛开始时间
     */
    @Bind(R.id.tv_start_time)
    TextView tvStartTime;
    /**
     * 比赛时间
     */
    @Bind(R.id.tv_time)
    TextView tvTime;
    /**
     * 对战评价：乱打
     */
    @Bind(R.id.tv_match_type)
    TextView tvMatchType;
    /**
     * 对战评价内容
     */
    @Bind(R.id.tv_match_result)
    TextView tvMatchResult;
    /**
     * 胜利方人头
     */
    @Bind(R.id.tv_winner_kill)
    TextView tvWinnerKill;
    /**
     * 胜利方金钱
     */
    @Bind(R.id.tv_winner_gold)
    TextView tvWinnerGold;
    /**
     * 胜利方list
     */
    @Bind(R.id.listview_winner)
    ExpandListView listviewWinner;
    /**
     * 失败方人头
     */
    @Bind(R.id.tv_fail_kill)
    TextView tvFailKill;
    /**
     * 失败方金钱
     */
    @Bind(R.id.tv_fail_gold)
    TextView tvFailGold;
    /**
     * 失败方list
     */
    @Bind(R.id.listview_fail)
    ExpandListView listviewFail;

    /**
     * Banner at the top, loaded from the model's background image path.
     */
    @Bind(R.id.iv_top_bg)
    ImageView ivTopBg;

    /**
     * Record id from the "gameRecordId" intent extra, sent back unchanged as the request
     * parameter.
     */
    String id;
    /**
     * Null until the detail response arrives; setupView draws nothing while it is null.
     */
    BeatDetailModel beatDetailModel;
    /**
     * Both adapters are rebuilt each time setupView runs with a model, over the winning and losing
     * teams' gamer lists.
     */
    BeatDetailAdapter beatDetailWinnerAdapter;
    BeatDetailAdapter beatDetailLoserAdapter;

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_beat_detail);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The fetch lives outside setupView because the response calls setupView again, so a fetch
        // placed there would repeat after every response.
        getDetailData();

    }

    @Override
    public ActionBarType actionBarType() {
        return ActionBarType.NONE;
    }

    @Override
    public boolean handIntentArgs() {
        // Keeps the record id for getDetailData, which sends it as the gameRecordId parameter.
        id = getStringParam("gameRecordId");
        return super.handIntentArgs();
    }

    @Override
    public void setupView() {
        super.setupView();
        // Any call made before the response arrives finds beatDetailModel null and draws nothing;
        // the response callback calls setupView again once it is set.
        if (beatDetailModel != null) {
            // The size parameters are joined with '&', so they act as query parameters only when
            // getBgImg already carries a query, e.g. "/img?id=7" gives BASEURL +
            // "/po/img?id=7&width=500&height=150".
            Glide.with(this).load(Constants.BASEURL +"/po"+ beatDetailModel.getBgImg()+ "&width=500&height=150").asBitmap().into(ivTopBg);

            tvStartTime.setText(beatDetailModel.getStartTime());
            tvTime.setText(beatDetailModel.getDuration());
            tvMatchType.setText(beatDetailModel.getType());
            tvMatchResult.setText(beatDetailModel.getGameSitutaion());
            // Kill and gold figures get a fixed label prefix, e.g. a kill count of 12 shows as
            // "人头:12".
            tvWinnerKill.setText("人头:" + beatDetailModel.getWinTeam().getKill());
            tvWinnerGold.setText("金钱:" + beatDetailModel.getWinTeam().getGold());
            tvFailGold.setText("金钱:" + beatDetailModel.getLoseTeam().getGold());
            tvFailKill.setText("人头:" + beatDetailModel.getLoseTeam().getKill());
            // Each adapter is given the team's own gamer list, so the gamer objects toggled in the
            // click handlers below are the same ones the adapter holds.
            beatDetailWinnerAdapter = new BeatDetailAdapter(beatDetailModel.getWinTeam().getGamers(), this);
            listviewWinner.setAdapter(beatDetailWinnerAdapter);
            beatDetailLoserAdapter = new BeatDetailAdapter(beatDetailModel.getLoseTeam().getGamers(), this);
            listviewFail.setAdapter(beatDetailLoserAdapter);
            listviewWinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @Instrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Reports the tap to the GrowingIO agent before handling it.
                    VdsAgent.onItemClick(this, parent, view, position, id);
                    // position indexes the winning gamers list directly, so tapping row 2 flips
                    // gamers.get(2) from closed to open or back, and notifyDataSetChanged redraws
                    // the list.
                    beatDetailModel.getWinTeam().getGamers().get(position).setOpen(!beatDetailModel.getWinTeam().getGamers().get(position).isOpen());
                    beatDetailWinnerAdapter.notifyDataSetChanged();
                }
            });
            listviewFail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @Instrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    VdsAgent.onItemClick(this, parent, view, position, id);
                    // Same toggle for the losing team, against its own gamer list and adapter.
                    beatDetailModel.getLoseTeam().getGamers().get(position).setOpen(!beatDetailModel.getLoseTeam().getGamers().get(position).isOpen());
                    beatDetailLoserAdapter.notifyDataSetChanged();
                }
            });


        }
    }

    private void getDetailData() {
        HashMap<String,String> params = new HashMap<>();
        params.put("gameRecordId",id);

        // Only a success listener is given and the error listener is null, so nothing in this
        // class reacts to a failed request and beatDetailModel stays as it was.
        NetworkManager.getInstance(this).getPostResultClass(Constants.BASEURL + "/po/member/lol/gamerecorddetail", params,
                BeatDetailModel.class, this, new Response.Listener<BeatDetailModel>() {
                    @Override
                    public void onResponse(BeatDetailModel response) {
                        // Stored first, because setupView reads beatDetailModel rather than taking
                        // the response as an argument.
                        beatDetailModel = response;
                        setupView();
                    }
                }, null);
    }

    @OnClick({R.id.back_image, R.id.share_image})
    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Dispatches by view id between the two images bound with @OnClick; back closes the
        // activity.
        switch (view.getId()) {
            case R.id.back_image:
                finish();
                break;
            case R.id.share_image:
                break;
        }
    }
}
