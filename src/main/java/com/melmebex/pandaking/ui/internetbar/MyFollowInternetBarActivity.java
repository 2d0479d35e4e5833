/*
 * Shows the bars the user follows as a paged list, posting the saved coordinates and a page number
 * to the followed-bars endpoint. setupView wires an adapter over the shared `list`, sets the
 * empty-state picture and text, and shows the refresh indicator. onRefresh empties the list itself
 * before asking for page 1, and onLoadMore asks for the page after the last response's pageNum.
 * getInternetBarList's callbacks append the results, stop the indicator that matches the page and
 * toggle `emptyView`. Tapping a row opens that bar's detail screen with its id.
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
import com.melmebex.pandaking.adapter.InternetBarAdapter;
import com.melmebex.pandaking.base.RefreshAndLoadActivity;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.NetBarListModel;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.utils.PreferencesUtils;
import com.melmebex.pandaking.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyFollowInternetBarActivity extends RefreshAndLoadActivity {

    @Override
    public void setupView() {
        super.setupView();
        list = new ArrayList<NetBarListModel.ItemsEntity>();
        internetBarAdapter = new InternetBarAdapter(this, list, false);
        swipeTarget.setAdapter(internetBarAdapter);
        iconImage.setImageResource(R.drawable.bg_empty_internet_bar);
        // The alert text appears in the empty view whenever no followed bars are listed.
        alertTxt.setText("唉呀！您还未收藏网吧啊...QAQ");
        swipeTarget.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                Intent intent = new Intent(MyFollowInternetBarActivity.this, InternetBarDetailActivity.class);
                // The clicked item's bar id is passed under the "barId" extra, with the row
                // position used directly as the index into `list`.
                intent.putExtra("barId",list.get(position).getBar().getId());
                startActivity(intent);
            }
        });

        swipeToLoadLayout.setRefreshing(true);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // No page has loaded yet while `netBarListModel` is null, so load-more only stops its
        // spinner. Otherwise it requests the last `pageNum` plus one.
        if (netBarListModel != null)
            getInternetBarList(netBarListModel.getPageNum() + 1);
        else
            swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The response callback never clears, so this clear is what keeps a refresh from stacking
        // page 1 on top of the old items; notifying now empties the screen before the reply
        // arrives.
        list.clear();
        internetBarAdapter.notifyDataSetChanged();
        getInternetBarList(1);
    }

    /**
     * Last response received, whose pageNum gives the next page to request.
     */
    NetBarListModel netBarListModel;
    InternetBarAdapter internetBarAdapter;
    List<NetBarListModel.ItemsEntity> list;

    /**
     * Same parameters as the nearby list: coordinates from preferences, empty strings if unset,
     * and `page` as "start".
     */
    private void getInternetBarList(final int page) {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("latitude", PreferencesUtils.getString(this, "lat", ""));
        hashMap.put("longtitude", PreferencesUtils.getString(this, "lng", ""));
        hashMap.put("start", page + "");

        NetworkManager.getInstance(this).getPostResultClass(Constants.BASEURL + "/po/member/bars/followedbars", hashMap,
                NetBarListModel.class, this, false, new Response.Listener<NetBarListModel>() {
                    @Override
                    public void onResponse(NetBarListModel resultModel) {
                        netBarListModel = resultModel;
                        // Every page is appended, page 1 included, relying on onRefresh having
                        // emptied the list already.
                        list.addAll(netBarListModel.getItems());
                        internetBarAdapter.notifyDataSetChanged();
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
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed request keeps whatever is listed and leaves `netBarListModel`
                        // unchanged, so load-more retries the same page.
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
