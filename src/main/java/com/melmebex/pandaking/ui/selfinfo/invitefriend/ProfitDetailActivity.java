/*
 * Shows a paged list of invite records with two summary totals, using pull-to-refresh and
 * load-more. Both gestures go through getProfitList with a page number. Page 1 replaces the list
 * and any other page appends to it. inviteFriendModel's item list is the same list the adapter
 * reads, so mutating it and calling notifyDataSetChanged is how rows change. The page number
 * stored in that model after each successful response is what the next load-more builds on.
 */
package com.melmebex.pandaking.ui.selfinfo.invitefriend;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.adapter.InviteFriendAdapter;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.InviteFriendModel;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.utils.StringUtils;

import java.util.HashMap;

/**
 * 收益详情界面
 */

public class ProfitDetailActivity extends PandaActivity implements OnRefreshListener, OnLoadMoreListener{

    @Bind(R.id.total_count_tv)
    TextView totalCountTv;
    @Bind(R.id.profit_tv)
    TextView profitTv;
    @Bind(R.id.swipe_target)
    ListView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.empty_view)
    LinearLayout emptyView;

    /**
     * Created in setupView around inviteFriendModel's item list, so the list must be changed in
     * place rather than replaced.
     */
    private InviteFriendAdapter adapter;
    /**
     * Used only as a holder for the accumulated items and the last page number the server
     * returned; the totals shown come directly from each response.
     */
    private InviteFriendModel inviteFriendModel = new InviteFriendModel();



    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_profit_detail);
    }

    @Override
    public void setupView() {
        super.setupView();
        adapter = new InviteFriendAdapter(this, inviteFriendModel.getItems());
        swipeTarget.setAdapter(adapter);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        // No other code in this class starts a request. The first load therefore relies on this
        // refresh reaching onRefresh, which is why both listeners are registered before it.
        swipeToLoadLayout.setRefreshing(true);
    }

    @Override
    public void onLoadMore() {
        // For example, if the last response reported page 2, this requests page 3.
        getProfitList(inviteFriendModel.getPageNum() + 1);
    }

    @Override
    public void onRefresh() {
        // Always restarts from page 1, which the response handler treats as a full replacement of
        // the list.
        getProfitList(1);
    }

    /**
     * pageNum is final because both callbacks capture it to decide whether to replace or append
     * and which spinner to stop.
     */
    private void getProfitList(final int pageNum) {
        final String url = Constants.BASEURL + "/po/member/invite/invitelog";
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum", "" + pageNum);
        NetworkManager.getInstance(this).getPostResultClass(url, params, InviteFriendModel.class, this, new Response.Listener<InviteFriendModel>() {
            @Override
            public void onResponse(InviteFriendModel response) {
                // Both totals are overwritten from every successful response, whether it is for
                // page 1 or a later page.
                totalCountTv.setText(StringUtils.getLNFormat(response.getTotalCount()));
                profitTv.setText(StringUtils.getLNFormat(response.getConsumptionDrawCount()));
                // A refresh clears the old rows first so they are not duplicated; for later pages
                // the new items are appended after the existing ones.
                if (pageNum == 1) {
                    inviteFriendModel.getItems().clear();
                }
                inviteFriendModel.getItems().addAll(response.getItems());
                adapter.notifyDataSetChanged();
                // Stores the page number the server reports rather than the one requested, so the
                // next load-more counts from the server's value.
                inviteFriendModel.setPageNum(response.getPageNum());

                // A refresh and a load-more use different spinners, so only the one started for
                // this request's page is stopped.
                if (pageNum == 1) {
                    swipeToLoadLayout.setRefreshing(false);
                } else {
                    swipeToLoadLayout.setLoadingMore(false);
                }

                // Based on the accumulated list, not on this page. A later page that returns
                // nothing keeps the empty view hidden while earlier rows remain.
                if (inviteFriendModel.getItems().size() < 1) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the list and the stored page number are left as they were. The next
                // load-more therefore asks for the same page again.
                if (pageNum == 1) {
                    swipeToLoadLayout.setRefreshing(false);
                } else {
                    swipeToLoadLayout.setLoadingMore(false);
                }

                if (inviteFriendModel.getItems().size() < 1) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
            }
        });
    }
}
