/*
 * Shows a paged list of posts in a pull-to-refresh list, fetched five at a time from the post
 * listing endpoint. The "type" string parameter picks the mode: for "hot" the adapter is flagged
 * and every request sends name "hot", otherwise name is empty. onRefresh and onLoadMore both go
 * through getList, which asks for page 1 or for one past the page stored in wildAreaListModel. The
 * response callback clears or appends to that model's item list, which the adapter was built over,
 * so notifyDataSetChanged is enough to redraw. A "refreshWildArea" broadcast runs the same
 * refresh.
 */
package com.melmebex.pandaking.ui.wildarea;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melmebex.pandaking.adapter.WildAreaListAdapter;
import com.melmebex.pandaking.base.RefreshAndLoadFragment;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.BroadcastMessage;
import com.melmebex.pandaking.model.WildAreaListModel;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.utils.DisplayUtils;

import java.util.HashMap;

public class WildAreaListFragment extends RefreshAndLoadFragment {

    private WildAreaListAdapter areaListAdapter;
    /**
     * The adapter is built over this model's item list, and responses are copied into that list
     * instead of swapping the model, so the adapter keeps seeing new items.
     */
    private WildAreaListModel wildAreaListModel = new WildAreaListModel();


    @Override
    public void setupView() {
        super.setupView();

        swipeTarget.setDivider(null);
        // With the divider drawable cleared, the 6dp height leaves only a blank gap between rows.
        swipeTarget.setDividerHeight(DisplayUtils.dip2px(getActivity(), 6));

        line.setVisibility(View.GONE);

        areaListAdapter = new WildAreaListAdapter(getActivity(), wildAreaListModel.getItems());

        if (getStringParam("type").equals("hot")) {
            areaListAdapter.setHot(true);
        }

        swipeTarget.setAdapter(areaListAdapter);

    }

    @Override
    public void onEvent(BroadcastMessage message) {
        super.onEvent(message);
        if ("refreshWildArea".equals(message.what)) {

            onRefresh();
        }

    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();

        if (getStringParam("type").equals("hot")) {

            // Asks for the page after the last one the server reported; e.g. once page 2 has
            // arrived, this requests page 3.
            getList(wildAreaListModel.getPageNum() + 1, "hot");

        } else {
            getList(wildAreaListModel.getPageNum() + 1, "");
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();

        if (getStringParam("type").equals("hot")) {

            getList(1, "hot");

        } else {
            getList(1, "");
        }


    }

    private void getList(final int currentPage, String name) {

        String url = Constants.BASEPOStURL + "/bbs/post/listAllPostInfo";

        HashMap<String, String> map = new HashMap<>();
        map.put("currentPage", currentPage + "");
        map.put("pageSize", "5");
        map.put("name", name);

        NetworkManager.getInstance(getActivity()).getPostResultClass(url, map, WildAreaListModel.class, getActivity(), false, new Response.Listener<WildAreaListModel>() {
            @Override
            public void onResponse(WildAreaListModel response) {

                // Page 1 means a refresh, so old items are dropped before the new ones are
                // appended and the refresh spinner stops; any later page only stops the load-more
                // spinner.
                if (currentPage == 1) {
                    wildAreaListModel.getItems().clear();


                    swipeToLoadLayout.setRefreshing(false);
                } else {
                    swipeToLoadLayout.setLoadingMore(false);
                }

                wildAreaListModel.getItems().addAll(response.getItems());
                // The page number is taken from the response, so the next load-more continues from
                // what the server returned.
                wildAreaListModel.setPageNum(response.getPageNum());

                areaListAdapter.notifyDataSetChanged();

                if (wildAreaListModel.getItems().size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // On failure the list keeps what it already had, and the empty view appears only
                // if nothing has been loaded.
                if (wildAreaListModel.getItems().size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }

                if (currentPage == 1) {
                    swipeToLoadLayout.setRefreshing(false);
                } else {
                    swipeToLoadLayout.setLoadingMore(false);
                }

            }
        });

    }


}
