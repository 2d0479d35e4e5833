/*
 * Lists the member's backpack items with pull-to-refresh and load-more, fetching pages from the
 * membercommoditycer endpoint. Setup, refresh, load-more and two broadcast events all call getList
 * with a page number. Its callbacks own the shared list and currentPage: page 1 replaces the list
 * and later pages append. Each callback stops the spinner that matches its page and shows or hides
 * the empty view by list size.
 */
package com.melmebex.pandaking.ui.selfinfo.mybackpack;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.actionbar.ActionBar;
import com.melmebex.pandaking.adapter.BackpackAdapter;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.base.RefreshAndLoadFragment;
import com.melmebex.pandaking.base.WebActivity;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.BroadcastMessage;
import com.melmebex.pandaking.model.OwnBackpackModel;
import com.melmebex.pandaking.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OwnBackpackFragment extends RefreshAndLoadFragment  {
    private BackpackAdapter backpackAdapter;
    private List<OwnBackpackModel.ItemsBean> list = new ArrayList<>();
    /**
     * Last page that loaded successfully, and only onResponse sets it. After pages 1 and 2 it is
     * 2, so load-more asks for 3; if that fails it stays 2, and the next load-more asks for 3
     * again.
     */
    private int currentPage = 1;

    @Override
    public void onCreateActionBar(ActionBar actionBar) {
        super.onCreateActionBar(actionBar);

        setTitle(getString(R.string.my_backpack));
        actionBar.addAction(R.drawable.confused_white, "?", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("web_url", Constants.BASEURL + "/po/html/cer/conversionrules.html");
                intent.putExtra("web_title", "兑换规则");
                startActivity(intent);
            }
        });
    }

    @Override
    public void setupView() {
        super.setupView();
        backpackAdapter = new BackpackAdapter(getActivity(), list);
        swipeTarget.setAdapter(backpackAdapter);
        alertTxt.setText("哎呀！背包中空空如也...QAQ");
        // The cast needs the list's parent to supply margin layout params. Each side margin is 10
        // dp, converted to pixels by dip2px, while the divider height below is a raw 8.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) swipeTarget.getLayoutParams();
        params.setMargins(DisplayUtils.dip2px(getActivity(), 10), 0, DisplayUtils.dip2px(getActivity(), 10), 0);
        swipeTarget.setLayoutParams(params);
        swipeTarget.setDividerHeight(8);
        // The spinner is shown before the first request, and the page-1 callback turns it off
        // whether the request succeeds or fails.
        swipeToLoadLayout.setRefreshing(true);
        getList(1);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // The page number sent is one past the last page loaded. Any value other than 1 appends
        // rather than replaces.
        getList(currentPage + 1);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getList(1);
    }

    @Override
    public void onEvent(BroadcastMessage msg) {
        super.onEvent(msg);
        // Both events reload from page 1, and any other message is left to the superclass.
        switch (msg.what) {
            case "backpackRefresh":
                getList(1);
                break;
            case "commodity_given_success":
                getList(1);
                break;
        }
    }

    private void getList(final int pageNum){
        String url = Constants.BASEURL + "/po/member/cer/membercommoditycer";
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("pageNum", pageNum + "");

        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, hashMap, OwnBackpackModel.class, getActivity(), false, new Response.Listener<OwnBackpackModel>() {
            @Override
            public void onResponse(OwnBackpackModel response) {
                // Page 1 comes from setup, refresh or an event, so the refresh spinner is stopped.
                // Other pages come from onLoadMore, so its footer is stopped instead.
                if (pageNum == 1) {
                    swipeToLoadLayout.setRefreshing(false);
                } else {
                    swipeToLoadLayout.setLoadingMore(false);
                }
                // With 20 rows shown, a refresh leaves only the new first page, while page 3 adds
                // its items after the existing rows.
                if(pageNum == 1){
                    list.clear();
                }
                list.addAll(response.getItems());
                currentPage = pageNum;
                backpackAdapter.notifyDataSetChanged();
                // Checks the whole list, not just this page, so an empty page 3 after 20 rows
                // keeps the empty view hidden.
                if(list.size() == 0){
                    emptyView.setVisibility(View.VISIBLE);
                }else{
                    emptyView.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pageNum == 1) {
                    swipeToLoadLayout.setRefreshing(false);
                } else {
                    swipeToLoadLayout.setLoadingMore(false);
                }
                // A failure leaves the list and currentPage untouched, so earlier rows stay
                // visible and the empty view shows only if the list was already empty.
                if(list.size() == 0){
                    emptyView.setVisibility(View.VISIBLE);
                }else{
                    emptyView.setVisibility(View.GONE);
                }
            }
        });
    }
}
