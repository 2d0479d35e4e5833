/*
 * Shows post messages in a swipeable list with pull-to-refresh and load-more, and lets each row be
 * read or deleted. setupView wires the listeners and adapter, then starts a refresh that fetches
 * page 1; later pages are appended through onLoadMore. One list backs the adapter, so every
 * network callback changes it in place and then calls notifyDataSetChanged. Tapping a row sends a
 * read request and opens the post's detail screen, while a swipe reveals a delete action whose
 * success collapses the row.
 */
package com.melmebex.pandaking.ui.message;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.actionbar.ActionBar;
import com.melmebex.pandaking.adapter.WildAreaMessageAdapter;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.base.PandaFragment;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.BaseModel;
import com.melmebex.pandaking.model.ReadMsgModel;
import com.melmebex.pandaking.model.WildAreaMessageModel;
import com.melmebex.pandaking.ui.wildarea.WildAreaDetailActivity;
import com.melmebex.pandaking.utils.AnimationUtils;
import com.melmebex.pandaking.utils.DisplayUtils;
import com.melmebex.pandaking.utils.ToastUtils;
import com.melmebex.pandaking.widget.swipemenulistview.SwipeMenu;
import com.melmebex.pandaking.widget.swipemenulistview.SwipeMenuCreator;
import com.melmebex.pandaking.widget.swipemenulistview.SwipeMenuItem;
import com.melmebex.pandaking.widget.swipemenulistview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WildAreaMessageFragment extends PandaFragment implements OnLoadMoreListener, OnRefreshListener, AdapterView.OnItemClickListener {

    private WildAreaMessageAdapter adapter;
    /**
     * Holds the most recent page response, and starts as an empty model; onLoadMore reads its page
     * number to pick the next page.
     */
    private WildAreaMessageModel messageModel = new WildAreaMessageModel();
    /**
     * Shared by reference with the adapter, so it is cleared, appended to and trimmed in place but
     * never reassigned.
     */
    private List<WildAreaMessageModel.ItemsBean> list = new ArrayList<>();
    /**
     * Not covered by the view binder; onSetView looks it up directly in the inflated layout.
     */
    SwipeToLoadLayout swipeToLoadLayout;

    @Bind(R.id.swipe_target)
    SwipeMenuListView swipeTarget;
    @Bind(R.id.icon_image)
    ImageView iconImage;
    @Bind(R.id.alert_txt)
    TextView alertTxt;
    @Bind(R.id.empty_view)
    LinearLayout emptyView;

    @Override
    public View onSetView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_system_message, container, false);
        swipeToLoadLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipe_to_load_layout);
        swipeTarget = (SwipeMenuListView) view.findViewById(R.id.swipe_target);
        iconImage = (ImageView) view.findViewById(R.id.icon_image);
        alertTxt = (TextView) view.findViewById(R.id.alert_txt);
        emptyView = (LinearLayout) view.findViewById(R.id.empty_view);
        return view;
    }

    @Override
    public void onCreateActionBar(ActionBar actionBar) {
        super.onCreateActionBar(actionBar);
        actionBar.setTitle("我的消息");
    }

    @Override
    public void setupView() {
        super.setupView();
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        adapter = new WildAreaMessageAdapter(getActivity(), list);
        swipeTarget.setAdapter(adapter);
        swipeTarget.setOnItemClickListener(this);
        initSwipeListView();
        // setupView makes no direct fetch; the first page comes from the refresh this starts,
        // through onRefresh.
        swipeToLoadLayout.setRefreshing(true);
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the one in the last response: if that response reported page 2,
        // this requests page 3.
        getPostMessage(messageModel.getPageNum() + 1);
    }

    @Override
    public void onRefresh() {
        getPostMessage(1);
    }

    /**
     * Posts pageNum to the message endpoint and merges the result into list: page 1 replaces the
     * contents, and any other page is appended. Success and failure both stop the indicator that
     * matches this request and update the empty view.
     */
    private void getPostMessage(final int pageNum) {
        String url = Constants.BASEURL + "/po/member/msgbox/postMsgs";
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("pageNum", pageNum + "");
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, hashMap, WildAreaMessageModel.class, getActivity(), false,
                new Response.Listener<WildAreaMessageModel>() {
                    @Override
                    public void onResponse(WildAreaMessageModel response) {
                        // The page number captured at request time decides which indicator to
                        // stop, because refresh and load-more are stopped by separate calls.
                        if (pageNum == 1) {
                            list.clear();
                            swipeToLoadLayout.setRefreshing(false);
                        } else {
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                        list.addAll(response.getItems());
                        messageModel = response;
                        adapter.notifyDataSetChanged();
                        // Checks the whole accumulated list, not this page: an empty page 3 after
                        // 20 loaded rows keeps the empty view hidden.
                        if (list.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed request leaves list untouched, so earlier rows stay visible.
                        if (pageNum == 1) {
                            swipeToLoadLayout.setRefreshing(false);
                        } else {
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                        if (list.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Gives each row a single swipe action labeled for deletion. Its click handler reads the
     * message id from list at click time, so the position must still be inside the list.
     */
    private void initSwipeListView() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {

                SwipeMenuItem itemfail = new SwipeMenuItem(getActivity());
                itemfail.setBackground(R.drawable.shape_grey_corner);
                itemfail.setWidth(DisplayUtils.dip2px(getActivity(), 55.0F));
                itemfail.setTitle("删除");
                itemfail.setTitleSize(16);
                itemfail.setTitleColor(Color.WHITE);
                menu.addMenuItem(itemfail);
            }
        };
        swipeTarget.setMenuCreator(creator);
        swipeTarget.setSwipeDirection(1);
        swipeTarget.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                deletePostMessage(position, list.get(position).getId());
                return false;
            }
        });
    }

    /**
     * Sends a delete request for msgId. Only the success path changes anything: it shows a toast
     * and removes the row, and a failed delete leaves the row in place.
     */
    private void deletePostMessage(final int position, String msgId) {
        // Captures the item rather than the position, because rows can be added or removed before
        // the response arrives.
        final WildAreaMessageModel.ItemsBean item = list.get(position);
        String url = Constants.BASEURL + "/po/member/msgbox/postmsg/delete";
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("msgId", msgId);
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, hashMap, BaseModel.class, getActivity(),
                new Response.Listener<BaseModel>() {
                    @Override
                    public void onResponse(BaseModel response) {
                        ToastUtils.showToast("删除成功");
                        // Looks up the row's current position, since the list may have changed.
                        int index = list.indexOf(item);
                        // A negative index means the item left the list in the meantime, for
                        // example after a refresh cleared it, so nothing is removed.
                        if (index >= 0) {
                            deleteItem(index);
                        }
                    }

                }, null);
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // Sends the read request without waiting for it, so the detail screen opens while the
        // request is still pending.
        readMessage(position, list.get(position).getId());
        Intent intent = new Intent(getActivity(), WildAreaDetailActivity.class);
        intent.putExtra("postId", list.get(position).getPostId());
        startActivity(intent);
    }

    /**
     * On success it marks the captured item read, redraws the list and calls setCount3 on the host
     * activity. The host must be a MessageContainerActivity, or the cast throws
     * ClassCastException.
     */
    private void readMessage(final int position, String msgId) {
        final WildAreaMessageModel.ItemsBean item = list.get(position);
        String url = Constants.BASEURL + "/po/member/msgbox/postmsg/read";
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("msgId", msgId);
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, hashMap, ReadMsgModel.class, getActivity(),
                new Response.Listener<ReadMsgModel>() {
                    @Override
                    public void onResponse(ReadMsgModel response) {
                        item.setRead(true);
                        adapter.notifyDataSetChanged();
                        ((MessageContainerActivity)getActivity()).setCount3();
                    }

                }, null);
    }

    /**
     * Removes the row at position. It animates the row closed when its view is on screen and
     * removes it at once otherwise; both paths refresh the adapter and show the empty view once
     * the list is empty.
     */
    private void deleteItem(final int position) {
        final WildAreaMessageModel.ItemsBean item = list.get(position);

        Animation.AnimationListener al = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removes by object rather than by index, because the list may have shifted while
                // the collapse ran.
                list.remove(item);
                adapter.notifyDataSetChanged();
                emptyView.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        };

        // Collapse the row if it is on screen; otherwise remove it right away
        View targetView = swipeTarget.getChildAt(position - swipeTarget.getFirstVisiblePosition());
        // getChildAt counts only visible rows: position 7 with first visible position 5 is child
        // 2, and a row outside the visible range gives null and takes the else branch.
        if (targetView != null) {
            AnimationUtils.collapse(targetView, al);
        } else {
            list.remove(position);
            adapter.notifyDataSetChanged();
            emptyView.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }
}
