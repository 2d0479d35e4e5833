/*
 * Shows a paged grid of treasure items in one of two modes, chosen by the "type" argument: mode 0
 * pages through the full list, and mode 1 pages through the recent list with a finer countdown. A
 * background thread broadcasts a tick, and a receiver in the same fragment lowers every item's
 * remaining time and redraws the time text of the visible cells. Refresh and load-more share one
 * in-flight guard, isBack, so only one page request runs at a time. After each first page, the
 * fragment reports the grid's content overflow to its target fragment, IndianaListFragment.
 * setupView must run before the tick thread, receiver and list exist, and onDestroyView stops the
 * thread and unregisters the receiver.
 */
package com.melmebex.pandaking.ui.indiana;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.adapter.TreasureAdapter;
import com.melmebex.pandaking.base.PandaFragment;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.TreasuresModel;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.ui.main.IndianaFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AllAwardFragment extends PandaFragment implements OnLoadMoreListener{

    @Bind(R.id.swipe_target)
    GridView swipeTarget;
    @Bind(R.id.icon_image)
    ImageView iconImage;
    @Bind(R.id.alert_txt)
    TextView alertTxt;
    @Bind(R.id.empty_view)
    LinearLayout emptyView;
    @Bind(R.id.swipe_to_load_layout)
    SwipeToLoadLayout swipeToLoadLayout;
    TreasureAdapter treasureAdapter;

    /**
     * 0 or 1, taken from the "type" argument; it selects the endpoint, the tick interval and the
     * time format.
     */
    int type = 0;
    /**
     * volatile because the tick thread reads it in its loop while onDestroyView writes it on the
     * main thread.
     */
    volatile boolean isCountDown;
    Thread thread;
    /**
     * Same list instance the adapter displays, so it is changed in place and followed by
     * notifyDataSetChanged instead of being replaced.
     */
    List<TreasuresModel.ItemsEntity> list;
    /**
     * Last page received; its page number is the base for the next load-more request, and it stays
     * null until the first response arrives.
     */
    TreasuresModel treasuresModel;
    /**
     * -1 means the grid has not been measured yet; mesureItem overwrites it once, and after that
     * returns -1.
     */
    int gridHeight = -1;
    /**
     * True when no page request is in flight; set false before each request and back to true on
     * every callback path, including after the view is destroyed.
     */
    boolean isBack = true;

    float downY;
    float firstY;
    int slop;

    IndianaFragment indianaFragment;
    IndianaListFragment indianaListFragment;


    @Override
    public void handleArgs() {
        super.handleArgs();
        // Missing argument leaves type at 0; IndianaListFragment passes 1 only for its second tab.
        type = getIntParam("type", 0);
    }

    @Override
    public View onSetView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_all_award, container, false);
        swipeToLoadLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipe_to_load_layout);
        swipeTarget = (GridView) view.findViewById(R.id.swipe_target);
        iconImage = (ImageView) view.findViewById(R.id.icon_image);
        alertTxt = (TextView) view.findViewById(R.id.alert_txt);
        emptyView = (LinearLayout) view.findViewById(R.id.empty_view);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        return view;
    }

    @Override
    public void setupView() {
        super.setupView();
        // The parent list fragment is reached through the target fragment set when the tab was
        // added; it receives the measured heights.
        indianaListFragment = (IndianaListFragment) getTargetFragment();
        list = new ArrayList<>();
        treasureAdapter = new TreasureAdapter(getActivity(), list);
        swipeTarget.setAdapter(treasureAdapter);
        swipeTarget.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), IndianaDetailActivity.class);
                // Grid position maps directly to the list index because the adapter is backed by
                // this list.
                intent.putExtra("id", list.get(position).getId());
                startActivity(intent);
            }
        });
        reReceiver();
        // The flag must be true before the thread starts, or its while loop would exit at once.
        isCountDown = true;
        startThread();
    }

    private void reReceiver(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.melmebex.time");
        getActivity().registerReceiver(broadcastReceiver,intentFilter);
    }

    // Counts down the remaining time of every item on each tick broadcast
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(list != null){
                // Both tabs register for the same action, so each one only acts on ticks whose
                // type equals its own.
                int broadType = intent.getIntExtra("type",0);
                for (int i = 0; i < list.size(); i++) {
                    if (type == 1 && broadType == 1){
                        // Type 1 ticks every 10 ms, so 10 ms is taken off; type 0 ticks every
                        // second, so 1000 ms is taken off.
                        list.get(i).setLeftTime(list.get(i).getLeftTime() - 10);
                    }else if(type == 0 && broadType == 0){
                        list.get(i).setLeftTime(list.get(i).getLeftTime()- 1000);
                    }
                }
                if(swipeTarget != null){
                    // Only visible cells are redrawn: child i of the grid shows list item n + i,
                    // where n is the first visible position.
                    int n = swipeTarget.getFirstVisiblePosition();
                    for (int i = 0; i < swipeTarget.getChildCount(); i++) {
                        if(list.size() > (i + n)){
                            TextView timeTxt = (TextView) swipeTarget.getChildAt(i).findViewById(R.id.time_txt);
                            if(type == 1 && list.get(n + i).getLeftTime() <= 0 && broadType == 1){
                                timeTxt.setText(secToTime(0));
                            }else if(type == 1 && broadType == 1){
                                String time;
                                // Hundredths of a second. For example, a left time of 65430 ms
                                // gives 430 / 10 = 43, so the suffix is ":43"; for 5070 ms it
                                // gives 7, which is padded to ":07".
                                int miaos = (int) (list.get(n + i).getLeftTime() % 1000 / 10);
                                if((list.get(n + i).getLeftTime() % 1000 / 10) < 10){
                                   time = ":0" + miaos;
                                }else{
                                   time = ":" + miaos;
                                }
                                long secs = list.get(n + i).getLeftTime() / 1000;
                                // Continuing 65430 ms: secs = 65 and secToTime gives "01:05", so
                                // the cell shows "01:05:43". Below one second the minutes and
                                // seconds are shown as "00:00".
                                timeTxt.setText((secs > 0 ? secToTime(secs) : unitFormat(0) + ":" + unitFormat(0)) + time);
                            }else if(type == 0 && broadType == 0){
                                timeTxt.setText(secToTime(list.get(n + i).getLeftTime() / 1000));
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * Always requests page 1, which replaces the list on success; before setupView creates the
     * list, nothing happens.
     */
    public void onRefresh() {
        if (list!=null) {
            if(type == 0){
                getAllAward(1);
            }else{
                getRecentAllAward(1);
            }
        }

    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last one received, and only stops the spinner before the
        // first response.
        if (!isBack || treasuresModel == null) {
            swipeToLoadLayout.setLoadingMore(false);
        }
        // If a request is still running, getAllAward or getRecentAllAward ignores this call, so
        // that page is not requested again until the next load-more.
        if (treasuresModel != null) {
            if(type == 0){
                getAllAward(treasuresModel.getPageNum() +1);
            }else{
                getRecentAllAward(treasuresModel.getPageNum() +1);
            }

        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the first page of the current mode.
        onRefresh();
    }
    private void getAllAward(final int page) {

        // A call made while another request is pending returns without doing anything.
        if (isBack) {
            HashMap<String, String> params = new HashMap<>();
            params.put("pageNum", page + "");
            isBack = false;
            NetworkManager.getInstance(getContext()).getPostResultClass(Constants.BASEURL + "/po/member/tla/alllist", params, TreasuresModel.class,
                    getActivity(), false, new Response.Listener<TreasuresModel>() {
                @Override
                public void onResponse(TreasuresModel response) {
                    // swipeToLoadLayout is nulled by the unbind in onDestroyView, so a response
                    // arriving after that only releases the guard.
                    if (swipeToLoadLayout == null) {
                        isBack = true;
                        return;
                    }
                    // Page 1 replaces the items and ends the pull-to-refresh; any other page
                    // appends and ends the load-more spinner.
                    if (page == 1) {
                        list.clear();
                        swipeToLoadLayout.setRefreshing(false);
                    } else {
                        swipeToLoadLayout.setLoadingMore(false);
                    }
                    treasuresModel = response;
                    list.addAll(response.getItems());
                    treasureAdapter.notifyDataSetChanged();
                    if(indianaListFragment != null && page == 1){
                        // Measured only after the adapter has the new items; mesureItem returns -1
                        // after its first call, and the parent ignores values that are not
                        // positive.
                        indianaListFragment.setAllAwardHeight(mesureItem());
                    }

                    if (list.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                    }

                    isBack = true;
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (swipeToLoadLayout == null) {
                        isBack = true;
                        return;
                    }
                    // On failure the list keeps its items, and the empty view depends only on
                    // whether anything was loaded before.
                    if (page == 1) {
                        swipeToLoadLayout.setRefreshing(false);
                    } else {
                        swipeToLoadLayout.setLoadingMore(false);
                    }
                    if (list.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                    }

                    isBack = true;
                }
            });

        }
    }
    /**
     * Same flow as getAllAward but against the recent-list endpoint, and it reports through
     * setNewAwardHeight instead.
     */
    private void getRecentAllAward(final int page) {

        if (isBack) {
            HashMap<String, String> params = new HashMap<>();
            params.put("pageNum", page + "");
            isBack = false;
            NetworkManager.getInstance(getContext()).getPostResultClass(Constants.BASEURL + "/po/member/tla/recentlist", params, TreasuresModel.class,
                    getActivity(), false, new Response.Listener<TreasuresModel>() {
                @Override
                public void onResponse(TreasuresModel response) {
                    if (swipeToLoadLayout == null) {
                        isBack = true;
                        return;
                    }
                    if (page == 1) {
                        list.clear();
                        swipeToLoadLayout.setRefreshing(false);
                    } else {
                        swipeToLoadLayout.setLoadingMore(false);
                    }
                    treasuresModel = response;
                    list.addAll(response.getItems());
                    treasureAdapter.notifyDataSetChanged();
                    if(indianaListFragment != null && page == 1){
                        indianaListFragment.setNewAwardHeight(mesureItem());
                    }


                    if (list.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                    }

                    isBack = true;
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (swipeToLoadLayout == null) {
                        isBack = true;
                        return;
                    }
                    if (page == 1) {
                        swipeToLoadLayout.setRefreshing(false);
                    } else {
                        swipeToLoadLayout.setLoadingMore(false);
                    }
                    if (list.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                    }

                    isBack = true;
                }
            });

        }
    }
    // Sends a tick broadcast every 10 ms (type 1) or every second (type 0) while counting down
    private void startThread(){
         thread = new Thread(){
            @Override
            public void run() {
                super.run();
                // The loop ends once onDestroyView clears isCountDown or interrupts the thread.
                while (isCountDown){
                    try {
                        if(type == 1){
                            sleep(10);
                        }else{
                            sleep(1000);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }
                    Intent intent = new Intent("com.melmebex.time");
                    intent.putExtra("type",type);
                    // The fragment may already be detached when the sleep ends, so a missing
                    // activity skips the broadcast.
                    if(getActivity() != null){
                        getActivity().sendBroadcast(intent);
                    }
                }
            }
        };
        thread.start();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the flag before the interrupt covers a thread that is between sleeps and would
        // otherwise loop once more.
        isCountDown = false;
        if (thread != null) {
            thread.interrupt();
        }
        // Matches the registration in setupView.
        getActivity().unregisterReceiver(broadcastReceiver);
        ButterKnife.unbind(this);
    }
    /**
     * Takes whole seconds and returns the result text for zero or less. Under an hour, type 0
     * gives "00:mm:ss" and type 1 gives "mm:ss", so 125 s becomes "00:02:05" or "02:05".
     */
    public String secToTime(long time) {
        String timeStr = null;
        long hour ;
        long minute ;
        long second ;
        if (time <= 0)
            return "已揭晓";
        else {
            minute = time / 60;
            if (minute < 60) {
                second = time % 60;
                if(type == 0){
                    timeStr = "00:" + unitFormat(minute) + ":" + unitFormat(second);
                }else{
                    timeStr = unitFormat(minute) + ":" + unitFormat(second);
                }

            } else {
                hour = minute / 60;

                // Exactly 24 hours still takes the clock branch, so 86400 s gives "24:00:00". For
                // 90000 s, hour = 25, so the day form gives 1 day, 1 hour and 0 minutes, each
                // padded.
                if (hour > 24) {
                    long day = hour / 24;
                    minute = minute % 60;
                    hour = hour % 24;
                    timeStr = unitFormat(day) + "天" + unitFormat(hour) + "小时"
                            + unitFormat(minute) + "分";
                } else {
                    minute = minute % 60;
                    // For 3725 s: minute = 62, hour = 1, minute becomes 2, and second = 3725 −
                    // 3600 − 120 = 5, which gives "01:02:05".
                    second = time - hour * 3600 - minute * 60;
                    timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":"
                            + unitFormat(second);
                }
            }
        }
        return timeStr;
    }


    /**
     * Pads only 0 to 9 to two digits; 10 or more and negatives are returned as they are, for
     * example -3 gives "-3".
     */
    public String unitFormat(long i) {
        String retStr = null;
        if (i >= 0 && i < 10)
            retStr = "0" + Long.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }

    // Height of all grid rows (two items per row) minus the grid's own height; measured only once, -1 afterwards
    private int mesureItem(){
        int height = 0;
        int len = treasureAdapter.getCount()/2;
        if(gridHeight == -1){
            gridHeight = swipeTarget.getMeasuredHeight();
            // Two items per row, so an odd count adds a row: 5 items give 2 + 1 = 3 rows. The
            // first len item views stand in for one row each.
            if(treasureAdapter.getCount()%2!=0){
                len++;
            }
            for (int i = 0;i < len;i++){
                View listItem = treasureAdapter.getView(i, null, swipeTarget);
                listItem.measure(0, 0);
                int list_child_item_height = listItem.getMeasuredHeight();
                height += list_child_item_height;
            }
            height -= gridHeight;
        }else{
            height = -1;
        }

        return height;

    }
}
