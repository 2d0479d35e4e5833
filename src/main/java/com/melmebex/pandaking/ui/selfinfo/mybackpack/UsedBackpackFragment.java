/*
 * Lists records fetched page by page from the membercommodityorder endpoint with pull-to-refresh
 * and load-more, and opens ExchangeDetailsActivity for a tapped row. getList is the single loader:
 * setup, refresh, load-more and two broadcast events call it with a page number. Its success
 * callback clears the shared list for page 1, appends for any other page and records the page.
 * Both callbacks stop the matching spinner and set the empty view from the list size.
 */
package com.melmebex.pandaking.ui.selfinfo.mybackpack;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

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
import com.melmebex.pandaking.model.UsedBackpackModel;
import com.melmebex.pandaking.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UsedBackpackFragment extends RefreshAndLoadFragment implements AdapterView.OnItemClickListener{
    private BackpackAdapter backpackAdapter;
    /**
     * Backs both the adapter and onItemClick, so a tapped row's position indexes straight into it.
     * getList refills this same instance rather than assigning a new one.
     */
    private List<UsedBackpackModel.ItemsBean> list = new ArrayList<>();
    /**
     * Set only on success, so a failed load-more is retried with the same number. With pages 1 and
     * 2 loaded, load-more asks for 3, and if that fails it asks for 3 again.
     */
    private int currentPage = 1;

    @Override
    public void onCreateActionBar(ActionBar actionBar) {
        super.onCreateActionBar(actionBar);
        setTitle(getString(R.string.my_backpack));
        // The help action opens WebActivity with the conversion rules page under BASEURL and a
        // title, passed as the web_url and web_title extras.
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
        // Needs margin layout params from the list's parent, or the cast throws. For each side
        // margin, 10 dp is converted to pixels.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) swipeTarget.getLayoutParams();
        params.setMargins(DisplayUtils.dip2px(getActivity(), 10), 0, DisplayUtils.dip2px(getActivity(), 10), 0);
        swipeTarget.setLayoutParams(params);
        swipeTarget.setDividerHeight(8);
        swipeTarget.setOnItemClickListener(this);
        swipeToLoadLayout.setRefreshing(true);
        getList(1);
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        VdsAgent.onItemClick(this, adapterView, view, i, l);
        // Passes the tapped row's id as the orderId extra. Position i is used directly as the list
        // index, so rows and list entries must stay in the same order.
        Intent intent = new Intent(getActivity(), ExchangeDetailsActivity.class);
        intent.putExtra("orderId", list.get(i).id);
        startActivity(intent);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // The number sent is the last loaded page plus one. Only 1 clears the list. Every other
        // value appends.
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
        // Either event reloads from page 1, replacing the current rows.
        switch (msg.what) {
            case "commodity_given_success":
                getList(1);
                break;
            case "backpackRefresh":
                getList(1);
                break;
        }
    }

    private void getList(final int pageNum){
        String url = Constants.BASEURL + "/po/member/cer/membercommodityorder";
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("pageNum", pageNum + "");

        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, hashMap, UsedBackpackModel.class, getActivity(), false, new Response.Listener<UsedBackpackModel>() {
            @Override
            public void onResponse(UsedBackpackModel response) {
                // A page-1 request ends the pull-to-refresh spinner. Any higher page was started
                // by onLoadMore, so the loading footer is ended instead.
                if (pageNum == 1) {
                    swipeToLoadLayout.setRefreshing(false);
                } else {
                    swipeToLoadLayout.setLoadingMore(false);
                }
                // Only page 1 discards old rows; for example, a page 2 reply adds its items after
                // the first page's.
                if(pageNum == 1){
                    list.clear();
                }
                currentPage = pageNum;
                list.addAll(response.getItems());
                backpackAdapter.notifyDataSetChanged();
                // Decided on the full list, so an empty later page leaves existing rows visible
                // and the empty view hidden.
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
                // Neither the rows nor the page number change on failure. The empty view shows
                // only if nothing is loaded, such as when the first request fails.
                if(list.size() == 0){
                    emptyView.setVisibility(View.VISIBLE);
                }else{
                    emptyView.setVisibility(View.GONE);
                }
            }
        });
    }
}
