/*
 * Shows the winner list for the id from the intent as a paged list with pull to refresh and load
 * more. Refresh clears the list and fetches page 1; load more asks for the page after the last
 * response's page number. Each response is appended to the same list, and both callbacks stop the
 * spinner that matches the page and show or hide the empty view from the list size.
 */
package com.melmebex.pandaking.ui.indiana;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melmebex.pandaking.adapter.WinnerListAdapter;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.base.RefreshAndLoadActivity;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.WinnerListModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WinnerListActivity extends RefreshAndLoadActivity {

    private String id="";
    List<WinnerListModel.ItemsBean> list;
    private WinnerListAdapter winnerListAdapter;
    /**
     * Holds the most recent page response; onLoadMore adds one to its page number, so page 2
     * follows a page 1 response.
     */
    private WinnerListModel winnerListModel;

    @Override
    public boolean handIntentArgs() {
        id = getStringParam("id");
        return super.handIntentArgs();
    }

    @Override
    public void setupView() {
        super.setupView();
        list = new ArrayList<>();
        winnerListAdapter = new WinnerListAdapter(this,list);
        swipeTarget.setAdapter(winnerListAdapter);
        swipeToLoadLayout.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The list is cleared and redrawn before the request so page 1 does not append to old
        // rows.
        list.clear();
        winnerListAdapter.notifyDataSetChanged();
        getWinList(id,1);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Requests the page after the one last returned. Until a first response arrives, load-more
        // only stops its spinner.
        if(winnerListModel != null){
            getWinList(id,winnerListModel.getPageNum()+1);
        } else {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }


    private void getWinList(String id,final int pageNum){
        String url = Constants.BASEURL+"/po/member/tla/winlist";
        HashMap<String,String> hashMap=new HashMap<>();
        hashMap.put("id",id);
        hashMap.put("pageNum",pageNum+"");
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url,hashMap, WinnerListModel.class, this, false, new Response.Listener<WinnerListModel>() {
            @Override
            public void onResponse(WinnerListModel response) {
                // Replaces the stored page even for page 1, so after a refresh load more starts
                // again at page 2.
                winnerListModel = response;
                list.addAll(response.getItems());
                // Page 1 always comes from a refresh and later pages from load more, so the page
                // number picks which spinner to stop.
                if(pageNum == 1){
                    swipeToLoadLayout.setRefreshing(false);
                }else{
                    swipeToLoadLayout.setLoadingMore(false);
                }
                winnerListAdapter.notifyDataSetChanged();
                if(list.size()==0){
                    emptyView.setVisibility(View.VISIBLE);
                }else{
                    emptyView.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse (VolleyError error){
                // On failure the list keeps what it had; after a failed refresh it is empty, so
                // the empty view shows.
                if(pageNum == 1){
                    swipeToLoadLayout.setRefreshing(false);
                }else{
                    swipeToLoadLayout.setLoadingMore(false);
                }
                if(list.size()==0){
                    emptyView.setVisibility(View.VISIBLE);
                }else{
                    emptyView.setVisibility(View.GONE);
                }
            }
        });
    }
}
