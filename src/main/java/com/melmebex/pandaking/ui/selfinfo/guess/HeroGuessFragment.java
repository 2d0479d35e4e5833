/*
 * Paged list of the user's champion guess records. It keeps its own row list and page counter
 * instead of a model object. Refresh reloads the host MyGuessActivity's title info and fetches
 * page 1 to replace the rows. Load-more fetches the page after the last one the server reported
 * and appends. The adapter receives the list once, so replies change it in place.
 */
package com.melmebex.pandaking.ui.selfinfo.guess;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melmebex.pandaking.adapter.SelfHeroGuessAdapter;
import com.melmebex.pandaking.base.RefreshAndLoadFragment;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.SelfHeroGuessModel;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HeroGuessFragment extends RefreshAndLoadFragment {

    /**
     * Starts at 0, so a load-more before any successful reply requests page 1. That request goes
     * through the page-1 path, which clears the list and stops the refresh spinner.
     */
    private int pageNum = 0;
    /**
     * Shared with the adapter by reference. It must be cleared and refilled, never reassigned, or
     * the adapter would show a stale list.
     */
    private List<SelfHeroGuessModel.GameListBean> list = new ArrayList<>();

    private SelfHeroGuessAdapter adapter;

    @Override
    public void setupView() {
        super.setupView();
        adapter = new SelfHeroGuessAdapter(getContext(),list);
        swipeTarget.setAdapter(adapter);
        swipeTarget.setDividerHeight(DisplayUtils.dip2px(getContext(),8));

    }

    @Override
    public void onRefresh() {
        // Needs the host to be MyGuessActivity for the cast below to succeed.
        super.onRefresh();
        ((MyGuessActivity)getActivity()).getTitleInfo();
        getList(1);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // For example, after the server reports page 2, this asks for page 3.
        getList(pageNum + 1);
    }

    private void getList(final int page){
        String url = Constants.BASEURL + "/po/member/guessrecord/championstakelist";
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("page",page+"");
        NetworkManager.getInstance(getActivity()).getPostResultClass(url, hashMap, SelfHeroGuessModel.class, getActivity(), new Response.Listener<SelfHeroGuessModel>() {
            @Override
            public void onResponse(SelfHeroGuessModel response) {
                // Page 1 clears the rows before adding, while later pages append. Each path stops
                // only its own spinner.
                if(page == 1) {
                    list.clear();
                    swipeToLoadLayout.setRefreshing(false);
                }else {
                    swipeToLoadLayout.setLoadingMore(false);
                }
                // Taken from the reply, not from the requested page, so the next load-more
                // continues from what the server returned.
                pageNum = response.getPage();
                list.addAll(response.getGameList());
                adapter.notifyDataSetChanged();
                if (list.size() == 0){
                    emptyView.setVisibility(View.VISIBLE);
                }else {
                    emptyView.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request keeps the current rows and pageNum, so a later load-more
                // retries the same page.
                if(page == 1) {
                    swipeToLoadLayout.setRefreshing(false);
                }else {
                    swipeToLoadLayout.setLoadingMore(false);
                }
                if (list.size() == 0){
                    emptyView.setVisibility(View.VISIBLE);
                }else {
                    emptyView.setVisibility(View.GONE);
                }
            }
        });
    }

}
