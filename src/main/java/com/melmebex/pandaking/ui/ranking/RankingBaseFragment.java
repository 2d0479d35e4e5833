/*
 * Shows one leaderboard as a list, with the board picked by the subclass's rankingType value.
 * setupView creates the shared item list, starts the request, wires a RankingAdapter over that
 * list and finds the header's views. It adds the header only for a logged-in user on a
 * non-hero-guess board. getData picks an endpoint from the type and posts an empty parameter map.
 * When a response arrives, it refills the list, fills the header from the response's user fields
 * and notifies the adapter.
 */
package com.melmebex.pandaking.ui.ranking;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.adapter.RankingAdapter;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.base.PandaFragment;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.RankingModel;
import com.melmebex.pandaking.ui.guess.BaseHeroGuessActivity;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.widget.CycleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class RankingBaseFragment extends PandaFragment {

    /**
     * Board identifiers that rankingType returns. getData and setUpUserInfo branch on them, while
     * setupView compares rankingType against the literal values 0, 1 and 3.
     */
    protected static final int RANKINGRICH = 0x0;
    protected static final int RANKINGPROFIT = 0x1;
    protected static final int RANKINGRECHARGE = 0x2;
    protected static final int RANKINGHEROGUESS = 0x3;

    View headerView;
    @Bind(R.id.listview)
    protected ListView listview;
    protected RankingAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so responses refill it in place instead of
     * replacing it.
     */
    List<RankingModel.ItemsEntity> list;

    CycleImageView ivIcon;
    TextView txtName, txt1, txt2, txt3, txt4, txtthree, txtfour;

    @Override
    public View onSetView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_ranking_base, container, false);
    }

    @Override
    public void setupView() {
        super.setupView();
        // The list must exist before getData, because the response listener clears and fills it.
        // The listener also uses adapter and the header text views, so all of them must be
        // assigned by the time a response arrives.
        list = new ArrayList<>();
        getData();
        adapter = new RankingAdapter(getActivity(), list, rankingType());
        listview.setAdapter(adapter);

        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_ranking_header, null);
        ivIcon = (CycleImageView) headerView.findViewById(R.id.iv_icon);
        txtName = (TextView) headerView.findViewById(R.id.txt_name);
        txt1 = (TextView) headerView.findViewById(R.id.txt1);
        txt2 = (TextView) headerView.findViewById(R.id.txt2);
        txt3 = (TextView) headerView.findViewById(R.id.txt3);
        txt4 = (TextView) headerView.findViewById(R.id.txt4);
        txtthree = (TextView) headerView.findViewById(R.id.txtthree);
        txtfour = (TextView) headerView.findViewById(R.id.txtfour);

        // Hero-guess boards (type 3) never get this header, and logged-out users see no header on
        // any board.
        if (PandaApplication.getInstance().accountService().isLogined() && rankingType() != 3) {
            listview.addHeaderView(headerView);
        }

        // Only the profit board shows the extra txtthree view.
        if (rankingType() == 1) {
            txtthree.setVisibility(View.VISIBLE);
        }
        // The rich board relabels the txtfour column as a gold-coin count.
        if (rankingType() == 0) {
            txtfour.setText("金币数");
        }
    }

    /**
     * The URL starts empty and is set only for a known type. On the hero-guess board, a game type
     * other than lol, king or dota2 leaves it empty. That board also requires the host activity to
     * be a BaseHeroGuessActivity, or the cast fails.
     */
    public void getData() {
        String url = "";
        if (rankingType() == RANKINGRICH) {
            url = Constants.BASEURL + "/po/member/top/goldbalance";
        } else if (rankingType() == RANKINGPROFIT) {
            url = Constants.BASEURL + "/po/member/top/profit";
        } else if (rankingType() == RANKINGRECHARGE) {
            url = Constants.BASEURL + "/po/member/top/recharge";
        } else if (rankingType() == RANKINGHEROGUESS) {
            switch (((BaseHeroGuessActivity) getActivity()).getGameType()) {
                case "lol":
                    url = Constants.BASEURL + "/po/member/guess/championdayguessstaketoplist";
                    break;
                case "king":
                    url = Constants.BASEURL + "/po/member/kingchampionguess/daystaketoplist";
                    break;
                case "dota2":
                    url = Constants.BASEURL + "/po/member/dota2championguess/daystaketoplist";
                    break;
            }
        }
        HashMap<String, String> hashMap = new HashMap<>();
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, hashMap, RankingModel.class, getActivity(), false,
                new Response.Listener<RankingModel>() {
                    @Override
                    public void onResponse(RankingModel response) {
                        // A null response leaves the current rows untouched.
                        if (response != null) {
                            list.clear();
                            list.addAll(response.getItems());
                            setUpUserInfo(response);
                            adapter.notifyDataSetChanged();
                        }
                    }

                }, null);
    }

    /**
     * Skips everything when the avatar is empty. The hero-guess type matches no label branch, so
     * it sets only the rank, avatar and nickname.
     */
    private void setUpUserInfo(RankingModel response) {
        if (!TextUtils.isEmpty(response.getAvatar())) {
            if (rankingType() == RANKINGRICH) {
                txt1.setText("我的金币");
                txt2.setText(response.getGold() + "");
                txt3.setText("我的排行");
            } else if (rankingType() == RANKINGPROFIT) {
                txt1.setText("今日盈利");
                txt2.setText(response.getProfit() + "");
                txt3.setText("今日排行");
            } else if (rankingType() == RANKINGRECHARGE) {
                txt1.setText("今日充值");
                txt2.setText(response.getRecharge() + "");
                txt3.setText("今日排行");
            }
            // A negative rank shows fixed text instead of a number: for example, -1 shows the
            // text, while 5 shows "5".
            if (response.getRanking() < 0) {
                txt4.setText("宇宙边缘");
            } else {
                txt4.setText(response.getRanking() + "");
            }
            Glide.with(getActivity()).load(StringUtils.getImgUrl(response.getAvatar())).into(ivIcon);
            txtName.setText(response.getNickname());
        }
    }

    /**
     * Each subclass returns one of the four board constants, and every branch in this class reads
     * it.
     */
    protected abstract int rankingType();

}
