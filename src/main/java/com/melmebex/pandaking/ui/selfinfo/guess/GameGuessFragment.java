/*
 * Paged list of the user's match guess records, with 8dp gaps between rows. A pull-to-refresh asks
 * the host MyGuessActivity to reload its title info and loads page 1, replacing the rows.
 * Load-more requests the page after the one the server last reported and appends to the rows. The
 * adapter and both reply handlers share the list inside selfGameGuessModel.
 */
package com.melmebex.pandaking.ui.selfinfo.guess;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melmebex.pandaking.adapter.SelfGameGuessAdapter;
import com.melmebex.pandaking.base.RefreshAndLoadFragment;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.SelfGameGuessModel;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.utils.DisplayUtils;

import java.util.HashMap;

public class GameGuessFragment extends RefreshAndLoadFragment {

    /**
     * Kept for the fragment's lifetime because the adapter holds its game list. Replies only
     * change that list and the stored page.
     */
    private SelfGameGuessModel selfGameGuessModel = new SelfGameGuessModel();
    private SelfGameGuessAdapter adapter;
    @Override
    public void setupView() {
        super.setupView();
        adapter = new SelfGameGuessAdapter(getContext(),selfGameGuessModel.getGameList());
        swipeTarget.setAdapter(adapter);
        // dip2px turns 8dp into pixels for this screen's density, because setDividerHeight takes
        // pixels.
        swipeTarget.setDividerHeight(DisplayUtils.dip2px(getContext(),8));
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Uses the page from the last successful reply. If that was 2, this requests 3; after a
        // failure the same page is requested again.
        getList(selfGameGuessModel.getPage() + 1);
    }

    @Override
    public void onRefresh() {
        // Casts the host to MyGuessActivity, so the fragment only works inside that activity. The
        // header info is refreshed together with the list.
        super.onRefresh();
        ((MyGuessActivity)getActivity()).getTitleInfo();
        getList(1);
    }

    private void getList(final int page){
        String url = Constants.BASEURL + "/po/member/guessrecord/matchstakelist";
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("page",page+"");
        NetworkManager.getInstance(getActivity()).getPostResultClass(url, hashMap, SelfGameGuessModel.class, getActivity(), new Response.Listener<SelfGameGuessModel>() {
            @Override
            public void onResponse(SelfGameGuessModel response) {
                // A page-1 reply clears the rows first, so a refresh replaces the old data. Other
                // pages append and stop the load-more spinner instead.
                if(page == 1) {
                    selfGameGuessModel.getGameList().clear();
                    swipeToLoadLayout.setRefreshing(false);
                }else {
                    swipeToLoadLayout.setLoadingMore(false);
                }
                // The stored page comes from the response, so the next load-more follows what the
                // server actually returned.
                selfGameGuessModel.setPage(response.getPage());
                selfGameGuessModel.getGameList().addAll(response.getGameList());
                adapter.notifyDataSetChanged();
                if (selfGameGuessModel.getGameList().size() == 0){
                    emptyView.setVisibility(View.VISIBLE);
                }else {
                    emptyView.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failure leaves the rows and the page number unchanged. Only the spinner for
                // this kind of request is stopped.
                if(page == 1) {
                    swipeToLoadLayout.setRefreshing(false);
                }else {
                    swipeToLoadLayout.setLoadingMore(false);
                }
                if (selfGameGuessModel.getGameList().size() == 0){
                    emptyView.setVisibility(View.VISIBLE);
                }else {
                    emptyView.setVisibility(View.GONE);
                }
            }
        });
    }
}
