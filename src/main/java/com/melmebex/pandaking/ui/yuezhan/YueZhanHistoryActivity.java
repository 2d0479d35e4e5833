/*
 * Shows a paged list of past YueZhan entries that can be pulled to refresh and swiped up to
 * extend. setupView wires the list, adapter and swipe layout, and both onRefresh and onLoadMore go
 * through getYueZhanList with a page number. Each successful reply is kept in historyListModel so
 * the next load-more can ask for its page number plus one; page 1 replaces the rows while later
 * pages append. Tapping an entry opens YueZhanDetailActivity with its id unless its state is
 * "cancel".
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
import com.melmebex.pandaking.adapter.YueZhanHistoryAdapter;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.YueZhanHistoryListModel;
import com.melmebex.pandaking.model.YueZhanHistroyModel;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class YueZhanHistoryActivity extends PandaActivity implements OnLoadMoreListener, OnRefreshListener {


    @Bind(R.id.swipe_target)
    ListView swipeTarget;
    @Bind(R.id.swipe_to_load_layout)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Handed to the adapter in setupView and afterwards only cleared and appended in place, each
     * change followed by notifyDataSetChanged.
     */
    List<YueZhanHistroyModel> list;
    YueZhanHistoryAdapter adapter;
    /**
     * Last successful reply; null until the first one arrives, which onLoadMore treats as a
     * request for page 1.
     */
    YueZhanHistoryListModel historyListModel;

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_yue_zhan_history);
    }

    @Override
    public void setupView() {
        super.setupView();

        list = new ArrayList<>();
        adapter = new YueZhanHistoryAdapter(this,list);
        swipeTarget.setAdapter(adapter);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Starts the first load: nothing else in this class calls getYueZhanList except the
        // refresh and load-more callbacks.
        swipeToLoadLayout.setRefreshing(true);
        swipeTarget.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // Only the exact state "cancel" shows a toast instead of opening details; every
                // other state opens the detail screen with the entry's id.
                if(!list.get(position).getState().equals("cancel")) {
                    Intent intent = new Intent(YueZhanHistoryActivity.this, YueZhanDetailActivity.class);
                    intent.putExtra("combatId", list.get(position).getId());
                    startActivity(intent);
                }else {
                    ToastUtils.showToast("已取消");
                }

            }
        });
    }

    /**
     * Posts pageNum as a string form field to the combat list endpoint and merges the reply into
     * list. Page 1 means a fresh list; any other number appends to what is already shown.
     */
    private void  getYueZhanList(final int pageNum){
        String url = Constants.BASEURL + "/po/member/combatgame/combatlist";
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("pageNum", pageNum + "");
        NetworkManager.getInstance(this)
                      .getPostResultClass(url,
                                          hashMap,
                                          YueZhanHistoryListModel.class,
                                          this,
                                          new Response.Listener<YueZhanHistoryListModel>() {
                                              @Override
                                              public void onResponse(YueZhanHistoryListModel response) {
                                                  historyListModel = response;
                                                  // Clearing inside the success callback keeps the old
                                                  // rows visible while a refresh is in flight and
                                                  // after a failed one.
                                                  if (pageNum == 1) {
                                                      list.clear();
                                                  }
                                                  // hasNextPage false disables swipe-up so onLoadMore
                                                  // is not reached past the last page; a later refresh
                                                  // that reports more pages turns it back on.
                                                  if (!response.getHasNextPage()) {
                                                      swipeToLoadLayout.setLoadMoreEnabled(false);
                                                  } else {
                                                      swipeToLoadLayout.setLoadMoreEnabled(true);
                                                  }
                                                  // Both indicators are reset whichever gesture
                                                  // started the request, because the same callback
                                                  // serves refresh and load-more.
                                                  swipeToLoadLayout.setRefreshing(false);
                                                  swipeToLoadLayout.setLoadingMore(false);
                                                  list.addAll(response.getItems());
                                                  adapter.notifyDataSetChanged();

                                              }
                                          },
                                          new Response.ErrorListener() {
                                              @Override
                                              public void onErrorResponse(VolleyError error) {
                                                  // On failure only the indicators stop; list and
                                                  // historyListModel stay as they were, so retrying
                                                  // load-more asks for the same page again.
                                                  swipeToLoadLayout.setRefreshing(false);
                                                  swipeToLoadLayout.setLoadingMore(false);
                                              }
                                          });

    }

    @Override
    public void onLoadMore() {
        // The next page is one past the last page received, or page 1 if none has arrived yet.
        if (historyListModel == null) {
            getYueZhanList(1);
            return;
        }
        getYueZhanList(historyListModel.getPageNum()+1);
    }

    @Override
    public void onRefresh() {
        // Always restarts at page 1, which clears the rows once the reply arrives.
        getYueZhanList(1);
    }
}
