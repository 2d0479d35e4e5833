/*
 * Lists gold wallet log entries grouped by day, with pull-to-refresh and load-more. Refresh
 * requests page 1 and replaces the list, while load-more requests the page after the last
 * response's pageNum and appends to it, merging a day that spans two pages. A generation counter,
 * raised on each page-1 request, drops load-more responses sent before a later refresh. The list
 * reloads on every resume and on an "exchange_success" broadcast.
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

public class GoldRecordFragment extends RefreshAndLoadFragment {

    /**
     * Backing list shared with the adapter; it is changed in place so the adapter sees the current
     * entries.
     */
    private List<WalletModel.ItemsBean> list = new ArrayList<>();
    private WalletAdapter walletAdapter;
    /**
     * Last response received; its pageNum drives the next load-more.
     */
    private WalletModel walletModel = new WalletModel();
    /**
     * Raised on each page-1 request; every request captures the value current when it was sent.
     */
    private int requestGeneration;

    @Override
    public void setupView() {
        super.setupView();
        walletAdapter = new WalletAdapter(getActivity(), list, true);
        swipeTarget.setAdapter(walletAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, so the list is rebuilt each time the fragment returns.
        onRefresh();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        getList(walletModel.pageNum + 1);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getList(1);
    }

    private void getList(final int pageNum) {
        String url = Constants.BASEURL + "/po/member/wallet/memberaccountlogforgold";
        HashMap<String, String> param = new HashMap<>();
        param.put("pageNum", pageNum + "");
        if (pageNum == 1) {
            requestGeneration++;
        }
        final int generation = requestGeneration;
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, param,
                WalletModel.class, getActivity(), false, new Response.Listener<WalletModel>() {
                    @Override
                    public void onResponse(WalletModel response) {
                        // Drops a stale load-more, e.g. page 3 sent under generation 2 that
                        // arrives after a refresh raised it to 3; only its spinner is stopped.
                        // Page-1 responses are never dropped here.
                        if (pageNum != 1 && generation != requestGeneration) {
                            swipeToLoadLayout.setLoadingMore(false);
                            return;
                        }
                        if (pageNum == 1) {
                            // Page 1 clears the list first, so the merge check below finds it
                            // empty and simply adds the items.
                            list.clear();
                            swipeToLoadLayout.setRefreshing(false);
                        } else {
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                        // A page that continues the last shown day is merged into that day's entry
                        if (list.size() >= 1&&response.getItems().size()>=1) {
                            if (list.get(list.size() - 1).day == response.getItems().get(0).day) {
                                // e.g. the list ends with day 5 and the page brings days 5 and 4:
                                // the day-5 details join the last entry and only the day-4 item is
                                // appended.
                                list.get(list.size() - 1).getDetail().addAll(response.getItems().get(0).getDetail());
                                if (response.getItems().size()>1)
                                list.addAll(response.getItems().subList(1, response.getItems().size()));
                            } else {
                                list.addAll(response.getItems());
                            }
                        } else {
                            list.addAll(response.getItems());
                        }
                        // Kept so the next load-more asks for response.pageNum + 1.
                        walletModel = response;
                        walletAdapter.notifyDataSetChanged();

                        if (list.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure the list stays unchanged; only the matching spinner and the
                        // empty view are updated.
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
    public void onEvent(BroadcastMessage message) {
        super.onEvent(message);
        switch (message.what) {
            case "exchange_success":
                // A successful exchange reloads page 1, which also raises the generation.
                getList(1);
                break;
        }
    }
}
