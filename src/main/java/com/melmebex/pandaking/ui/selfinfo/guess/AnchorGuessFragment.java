/*
 * Paged list of the user's anchor guess records. A pull-to-refresh asks the host MyGuessActivity
 * to reload its title info and fetches page 1. Load-more fetches the page after the last one the
 * server reported. One model's list is handed to the adapter once, and replies change that list in
 * place before notifying the adapter.
 */
package com.melmebex.pandaking.ui.selfinfo.guess;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melmebex.pandaking.adapter.SelfAnchorGuessAdapter;
import com.melmebex.pandaking.base.RefreshAndLoadFragment;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.SelfAnchorGuessModel;
import com.melmebex.pandaking.net.http.NetworkManager;

import java.util.HashMap;

public class AnchorGuessFragment extends RefreshAndLoadFragment {

    /**
     * Created once and never replaced, because the adapter keeps a reference to its guess list.
     * Only the list contents and the stored page number change.
     */
    private SelfAnchorGuessModel selfAnchorGuessModel = new SelfAnchorGuessModel();
    private SelfAnchorGuessAdapter adapter;
    @Override
    public void setupView() {
        super.setupView();
        adapter = new SelfAnchorGuessAdapter(getActivity(), selfAnchorGuessModel.getGuessList());
        swipeTarget.setAdapter(adapter);
    }


    @Override
    public void onRefresh() {
        // The host activity must be a MyGuessActivity, or the cast below throws. Refresh updates
        // the header info as well as the list.
        super.onRefresh();
        ((MyGuessActivity) getActivity()).getTitleInfo();
        getList(1);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // The next page comes from the last successful reply, not from how many requests were
        // made. If the server last reported page 3, this asks for page 4; a failed load leaves the
        // page unchanged, so a retry asks again.
        getList(selfAnchorGuessModel.getPage() + 1);
    }

    private void getList(final int page) {
        String url = Constants.BASEURL + "/po/member/guessrecord/anchorplaylist";
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", page + "");
        NetworkManager.getInstance(getActivity()).getPostResultClass(url, hashMap,
                SelfAnchorGuessModel.class, getActivity(),new Response.Listener<SelfAnchorGuessModel>() {
                    @Override
                    public void onResponse(SelfAnchorGuessModel response) {
                        // Page 1 replaces the list and ends the refresh spinner, while any other
                        // page appends and ends the load-more spinner. Clearing happens only once
                        // the reply is in hand, so the old rows stay visible during the request.
                        if (page == 1) {
                            selfAnchorGuessModel.getGuessList().clear();
                            swipeToLoadLayout.setRefreshing(false);
                        }else {
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                        // Stores the page number the server reports rather than the one requested,
                        // so later load-more calls follow the server's count.
                        selfAnchorGuessModel.setPage(response.getPage());
                        selfAnchorGuessModel.getGuessList().addAll(response.getGuessList());
                        adapter.notifyDataSetChanged();
                        // The empty view reflects the whole accumulated list, not just this reply,
                        // so an empty later page still shows the earlier rows.
                        if (selfAnchorGuessModel.getGuessList().size() == 0){
                            emptyView.setVisibility(View.VISIBLE);
                        }else {
                            emptyView.setVisibility(View.GONE);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure the list is kept as it is. Only the matching spinner stops,
                        // and the empty view is recomputed from the existing rows.
                        if (page == 1) {
                            swipeToLoadLayout.setRefreshing(false);
                        }else {
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                        if (selfAnchorGuessModel.getGuessList().size() == 0){
                            emptyView.setVisibility(View.VISIBLE);
                        }else {
                            emptyView.setVisibility(View.GONE);
                        }
                    }
                });
    }
}
