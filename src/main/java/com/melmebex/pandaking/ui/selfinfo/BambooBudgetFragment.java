/*
 * Lists the member's bamboo account log one page at a time, grouped into day entries. setupView
 * binds a WalletAdapter over a list the fragment owns and loads page 1. Pull-to-refresh and the
 * pay_success and exchange_success broadcasts reload page 1, while load-more asks for the page
 * after the last one received. Each reply updates the list, stops the matching swipe indicator and
 * toggles the empty view. A generation counter, increased on each page-1 request, lets a late
 * load-more reply be dropped once a refresh has started.
 */
package com.melmebex.pandaking.ui.selfinfo;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melmebex.pandaking.adapter.WalletAdapter;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.base.RefreshAndLoadFragment;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.BroadcastMessage;
import com.melmebex.pandaking.model.WalletModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BambooBudgetFragment extends RefreshAndLoadFragment {

    /**
     * The adapter holds this list by reference. The list is cleared and appended in place and is
     * never replaced.
     */
    private List<WalletModel.ItemsBean> list = new ArrayList<>();

    private WalletAdapter walletAdapter;

    /**
     * Each successful, non-stale reply replaces this model, and onLoadMore reads its pageNum to
     * choose the next page.
     */
    private WalletModel walletModel = new WalletModel();
    /**
     * Counts page-1 requests. A later-page reply is applied only if no page-1 request has been
     * issued since that page was requested.
     */
    private int requestGeneration;
    @Override
    public void setupView() {
        super.setupView();

        walletAdapter = new WalletAdapter(getActivity(), list, false);
        swipeTarget.setAdapter(walletAdapter);

        getList(1);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // If the last reply was page 3, this asks for page 4.
        getList(walletModel.pageNum + 1);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getList(1);
    }

    private void getList(final int pageNum) {
        String url = Constants.BASEURL + "/po/member/wallet/memberaccountlogforbamboo";
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum", pageNum + "");
        // Only a refresh starts a new generation, so load-more requests sent after it carry its
        // number.
        if (pageNum == 1) {
            requestGeneration++;
        }
        final int generation = requestGeneration;
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, params, WalletModel.class, getActivity(), false, new Response.Listener<WalletModel>() {
            @Override
            public void onResponse(WalletModel response) {
                // Drops a stale load-more reply. For example, a load-more is sent in generation 2
                // and a refresh then raises the counter to 3; the page-2 reply stops the loading
                // indicator and returns without touching the list or walletModel.
                if (pageNum != 1 && generation != requestGeneration) {
                    swipeToLoadLayout.setLoadingMore(false);
                    return;
                }
                // A page-1 reply rebuilds the list from scratch, so the old entries are cleared
                // before the merge below.
                if (pageNum == 1) {
                    list.clear();
                    swipeToLoadLayout.setRefreshing(false);
                } else {
                    swipeToLoadLayout.setLoadingMore(false);

                }
                // merge the first item of the new page into the last one when they share a day
                if (list.size() >= 1 && response.getItems().size() >= 1 && list.get(list.size() - 1).day == response.getItems().get(0).day) {
                    // For example, the list ends with a day 5 entry and the new page starts with
                    // day 5. The new entry's details are added to the existing entry, and only the
                    // page's entries from the second onward are appended. A day split across two
                    // pages therefore shows as one group.
                    list.get(list.size() - 1).getDetail().addAll(response.getItems().get(0).getDetail());
                    if (response.getItems().size() > 1)
                        list.addAll(response.getItems().subList(1, response.getItems().size()));
                } else {
                    list.addAll(response.getItems());
                }

                // Stored so that the next load-more continues from this page's number.
                walletModel = response;

                walletAdapter.notifyDataSetChanged();
                // The emptyView is decided by the merged list, not by the size of this page.
                if (list.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the list is left as it is. Only the indicator that matches this
                // request is stopped, and the empty view follows the current list size.
                if (pageNum == 1) {
                    swipeToLoadLayout.setRefreshing(false);
                } else {
                    swipeToLoadLayout.setLoadingMore(false);
                }
                if (list.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
            }
        });

    }
    @Override
    public void onEvent(BroadcastMessage msg) {
        super.onEvent(msg);
        // Both broadcasts reload from page 1. That also starts a new generation, so any pending
        // load-more reply is discarded.
        switch (msg.what) {
            case "pay_success":
                getList(1);
                break;
            case "exchange_success":
                getList(1);
                break;
        }
    }

}
