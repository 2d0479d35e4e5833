/*
 * Pages through the transfer records for one member and shows them in a grouped list whose groups
 * stay expanded. Pull-to-refresh loads page 1 and replaces the items; load-more requests the last
 * received page plus one and appends. Both go through getList, whose callbacks stop the matching
 * spinner and toggle the empty view. transferRecordModel is the shared store: the adapter is given
 * its item list, and responses mutate that list before notifying the adapter.
 */
package com.melmebex.pandaking.ui.discovery;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.adapter.TransferRecordAdapter;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.TransferRecordModel;
import com.melmebex.pandaking.net.http.NetworkManager;

import java.util.HashMap;

public class TransferRecordActivity extends PandaActivity implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Created up front so its item list exists when the adapter is built. Its pageNum is the base
     * that onLoadMore adds one to.
     */
    private TransferRecordModel transferRecordModel = new TransferRecordModel();
    private TransferRecordAdapter adapter;

    @Bind(R.id.swipe_target)
    ExpandableListView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.empty_view)
    LinearLayout emptyView;
    String memberId;

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_transfer_record);
    }


    @Override
    public boolean handIntentArgs() {
        memberId = getStringParam("memberId");
        return super.handIntentArgs();
    }

    @Override
    public void setupView() {
        super.setupView();
        // Listeners are attached before refreshing starts, since the first page-1 load arrives
        // through onRefresh.
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setRefreshing(true);
        // The adapter receives the model's item list, which getList later clears and appends to
        // before calling notifyDataSetChanged.
        adapter = new TransferRecordAdapter(this, transferRecordModel.getItems());
        swipeTarget.setAdapter(adapter);
        // Consume group clicks so the groups stay expanded
        swipeTarget.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            @Instrumented
            public boolean onGroupClick(final ExpandableListView parent, final View v,
                                        int groupPosition, long id) {
                VdsAgent.onGroupClick(this, parent, v, groupPosition, id);
                // Returning true marks the click as handled, so the list does not run its default
                // collapse.
                VdsAgent.handleClickResult(new Boolean(true));
                return true;
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The page number comes from the last server response. For example, after page 3 has
        // loaded, this requests page 4.
        getList(transferRecordModel.getPageNum() + 1);
    }

    @Override
    public void onRefresh() {
        getList(1);
    }

    /**
     * pageNum is final so both callbacks can tell a refresh (page 1) from a load-more.
     */
    private void getList(final int pageNum) {
        String url = Constants.BASEURL + "/po/member/other/xfegoldrecord";
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum", pageNum + "");
        params.put("anotherMemberId", memberId);
        NetworkManager.getInstance(this).getPostResultClass(url, params, TransferRecordModel.class, this,
                new Response.Listener<TransferRecordModel>() {
                    @Override
                    public void onResponse(TransferRecordModel response) {

                        // The page number is copied even when the page has no items, so the next
                        // load-more continues from it.
                        transferRecordModel.setPageNum(response.getPageNum());
                        transferRecordModel.setCurrentMonth(response.getCurrentMonth());
                        if (pageNum == 1) {
                            // Old rows are cleared only once the new page has arrived, so they
                            // stay visible while the refresh is running.
                            transferRecordModel.getItems().clear();
                            swipeToLoadLayout.setRefreshing(false);
                        } else {
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                        transferRecordModel.getItems().addAll(response.getItems());
                        // Every group from index 0 to size-1 is expanded, including groups from
                        // earlier pages and newly appended ones.
                        for (int i = 0; i < transferRecordModel.getItems().size(); i++) {
                            swipeTarget.expandGroup(i);
                        }
                        adapter.notifyDataSetChanged();
                        // Emptiness is checked after merging, so a load-more that returns nothing
                        // keeps the empty view hidden while earlier rows remain.
                        if (transferRecordModel.getItems().size() < 1) {
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The stored page number is unchanged on failure, so the next load-more asks for
                // the same page again. A failed refresh only stops the spinner and leaves the rows
                // and the empty view as they were.
                if (pageNum == 1) {
                    swipeToLoadLayout.setRefreshing(false);
                } else {
                    swipeToLoadLayout.setLoadingMore(false);
                    // After a failed load-more, the empty view reflects whatever items are already
                    // held.
                    if (transferRecordModel.getItems().size() < 1) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }
}
