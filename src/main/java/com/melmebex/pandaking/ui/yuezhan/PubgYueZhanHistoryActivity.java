/*
 * Lists past combats page by page in a pull-to-refresh list and opens the detail screen for a
 * tapped row. setupView wires one shared list into the adapter and registers this activity for
 * refresh and load-more; refresh requests page 1, load-more requests the page after the last
 * successful response, and getYueZhanList merges each response into the list and resets the
 * loading indicators.
 */
package com.melmebex.pandaking.ui.yuezhan;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.adapter.PubjYueZhanHistoryAdapter;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.PubgYueZhanHistoryListModel;
import com.melmebex.pandaking.model.PubgYueZhanHistoryModel;
import com.melmebex.pandaking.net.http.NetworkManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PubgYueZhanHistoryActivity extends PandaActivity implements OnLoadMoreListener, OnRefreshListener {

    @Bind(R.id.swipe_target)
    ListView swipeTarget;
    @Bind(R.id.swipe_to_load_layout)
    SwipeToLoadLayout swipeToLoadLayout;
    PubjYueZhanHistoryAdapter adapter;
    /**
     * The adapter's backing list: responses change it in place and then notify the adapter, so it
     * must not be replaced.
     */
    List<PubgYueZhanHistoryModel> list;
    /**
     * Last successful page response, null until one arrives; onLoadMore reads its page number.
     */
    PubgYueZhanHistoryListModel historyListModel;

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_yue_zhan_history);
    }

    @Override
    public void setupView() {
        super.setupView();
        list = new ArrayList<>();
        adapter = new PubjYueZhanHistoryAdapter(this, list);
        swipeTarget.setAdapter(adapter);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setRefreshing(true);
        swipeTarget.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // position indexes list directly, opening the detail screen with that row's
                // combatId extra.
                Intent intent = new Intent(PubgYueZhanHistoryActivity.this,PubgYueZhanDetailActivity.class);
                intent.putExtra("combatId",list.get(position).getCombatId());
                startActivity(intent);
            }
        });
    }

    /**
     * Page 1 replaces the list contents and later pages append. Load-more stays enabled only while
     * the response reports a next page, and both indicators stop on success or error; an error
     * keeps the list and historyListModel unchanged, so the next load-more asks for the same page
     * again.
     */
    private void getYueZhanList(final int pageNum) {
        String url = Constants.BASEURL + "/po/member/pubgcombatgame/list";
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum", pageNum + "");
        NetworkManager.getInstance(this).getPostResultClass(url, params, PubgYueZhanHistoryListModel.class, this, false, new Response.Listener<PubgYueZhanHistoryListModel>() {
            @Override
            public void onResponse(PubgYueZhanHistoryListModel response) {
                historyListModel = response;
                if (pageNum == 1) {
                    list.clear();
                }
                if (!response.getHasNextPage()) {
                    swipeToLoadLayout.setLoadMoreEnabled(false);
                } else {
                    swipeToLoadLayout.setLoadMoreEnabled(true);
                }
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                list.addAll(response.getItems());
                adapter.notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The next page comes from the last successful response, e.g. pageNum 2 requests 3. With
        // no successful response yet, page 1 is requested.
        if (historyListModel == null) {
            getYueZhanList(1);
            return;
        }
        getYueZhanList(historyListModel.getPageNum() + 1);
    }

    @Override
    public void onRefresh() {
        getYueZhanList(1);
    }
}
