/*
 * Shows a paged list of nearby internet bars, fetched by POST with the latitude and longitude
 * saved in preferences. setupView wires an adapter to the shared `list` and shows the refresh
 * indicator. onRefresh and onLoadMore both call getInternetBarList, whose callbacks fill `list`,
 * remember the last response in `netBarListModel` for the next page number, stop whichever
 * indicator the page implies and toggle `emptyView`. Tapping a row opens its detail screen, and
 * the action bar button opens the followed-bars screen for logged-in users or the login screen
 * otherwise.
 */
package com.melmebex.pandaking.ui.internetbar;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.actionbar.ActionBar;
import com.melmebex.pandaking.adapter.InternetBarAdapter;
import com.melmebex.pandaking.base.RefreshAndLoadActivity;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.NetBarListModel;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.ui.login.LoginActivity;
import com.melmebex.pandaking.utils.PreferencesUtils;
import com.melmebex.pandaking.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InternetBarListActivity extends RefreshAndLoadActivity {

    @Override
    public void setupView() {
        super.setupView();
        // The list is built before the adapter that receives it; the response callback later adds
        // to this list and then calls notifyDataSetChanged to redraw.
        list = new ArrayList<NetBarListModel.ItemsEntity>();
        internetBarAdapter = new InternetBarAdapter(this, list, false);
        swipeTarget.setAdapter(internetBarAdapter);
        iconImage.setImageResource(R.drawable.bg_empty_nearby_bar);
        swipeToLoadLayout.setRefreshing(true);

        swipeTarget.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                Intent intent = new Intent(InternetBarListActivity.this, InternetBarDetailActivity.class);
                // The row position indexes straight into `list`, so the adapter must present items
                // in list order; the clicked item's bar id goes out under the "barId" extra.
                intent.putExtra("barId",list.get(position).getBar().getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onCreateActionBar(ActionBar actionBar) {
        super.onCreateActionBar(actionBar);
        actionBar.addAction("我的收藏", "collectionbar", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Only a logged-in account reaches the followed-bars screen; anyone else is sent
                // to login instead.
                if (accountService().isLogined()) {
                    Intent intent =  new Intent(InternetBarListActivity.this, MyFollowInternetBarActivity.class);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(InternetBarListActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // `netBarListModel` stays null until the first response arrives, so load-more only stops
        // its indicator before then. The next page is the last `pageNum` plus one, e.g. pageNum 2
        // requests 3.
        if (netBarListModel != null) {
            getInternetBarList(netBarListModel.getPageNum() + 1);
        } else {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Page 1 results replace the old items when they arrive instead of being appended to them.
        getInternetBarList(1);
    }

    /**
     * Holds the latest non-null response; its pageNum is the base for the next load-more page, and
     * it is never reset on refresh.
     */
    NetBarListModel netBarListModel;
    InternetBarAdapter internetBarAdapter;
    List<NetBarListModel.ItemsEntity> list;

    /**
     * `page` is sent as "start", and unset coordinates go out as empty strings because the
     * preference lookups default to "". The response and error callbacks both branch on `page`,
     * which is why it is final.
     */
    private void getInternetBarList(final int page) {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("latitude", PreferencesUtils.getString(this, "lat", ""));
        hashMap.put("longtitude", PreferencesUtils.getString(this, "lng", ""));
        hashMap.put("start", page + "");

        NetworkManager.getInstance(this).getPostResultClass(Constants.BASEURL + "/po/member/near/bars", hashMap,
                NetBarListModel.class, this, false, new Response.Listener<NetBarListModel>() {
                    @Override
                    public void onResponse(NetBarListModel resultModel) {
                        // A null result leaves both `list` and `netBarListModel` as they were, but
                        // the indicator and empty view below still update.
                        if (resultModel != null) {
                            netBarListModel = resultModel;
                            // Only page 1 clears, so a refresh after three loaded pages drops all
                            // of them and shows just the new first page, while page 2 or later
                            // appends.
                            if (page == 1) {
                                list.clear();
                            }
                            list.addAll(netBarListModel.getItems());
                        }
                        internetBarAdapter.notifyDataSetChanged();
                        // The page number picks the indicator to stop: page 1 came from a refresh,
                        // any other page from load-more.
                        if (page == 1) {
                            swipeToLoadLayout.setRefreshing(false);
                        } else {
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                        // The empty view reflects the list after the update, so it stays hidden
                        // when an error or null result arrives while earlier items are still
                        // shown.
                        if (list.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                        }else {
                            emptyView.setVisibility(View.GONE);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure the items and `netBarListModel` are untouched, so the next
                        // load-more asks for the same page again.
                        ToastUtils.showToast(error.getMessage());
                        if (page == 1) {
                            swipeToLoadLayout.setRefreshing(false);
                        } else {
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                        if (list.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                        }else {
                            emptyView.setVisibility(View.GONE);
                        }
                    }
                });
    }
}
