/*
 * Shows the user's guess messages as a paged, swipeable list where each row can be deleted by
 * swiping and opened by tapping. Refresh and load-more both go through getGuessMessage, which
 * replaces the list on page 1, appends later pages and keeps the last response in messageModel for
 * paging. Tapping a row first marks it read on the server; on success it flags the row, opens a
 * screen chosen by the message's sourceType and tells the host container to update. Deleting also
 * waits for the server, then finds the row again by id and collapses it out of the list.
 */
package com.melmebex.pandaking.ui.contact;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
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
import com.melmebex.pandaking.adapter.SystemMessageAdapter;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.base.PandaFragment;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.BaseModel;
import com.melmebex.pandaking.model.GuessMessageModel;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.ui.guess.GameGuessDetailActivity;
import com.melmebex.pandaking.ui.guess.LolHeroGuessActivity;
import com.melmebex.pandaking.ui.message.MessageActivity;
import com.melmebex.pandaking.ui.message.MessageContainerActivity;
import com.melmebex.pandaking.ui.selfinfo.MyWalletActivity;
import com.melmebex.pandaking.ui.selfinfo.guess.MyGuessActivity;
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

public class GuessMessageFragment extends PandaFragment implements OnLoadMoreListener, OnRefreshListener, AdapterView.OnItemClickListener {

    private SystemMessageAdapter adapter;
    /**
     * Last page response, from which load-more requests getPageNum() + 1. It starts as an empty
     * model, so a load-more before any response uses that model's default page number.
     */
    private GuessMessageModel messageModel = new GuessMessageModel();
    /**
     * Rows shown by the adapter: a page 1 response clears and refills it, load-more appends and
     * delete removes.
     */
    private List<GuessMessageModel.ItemsBean> list = new ArrayList<>();

    @Bind(R.id.icon_image)
    ImageView iconImage;
    @Bind(R.id.alert_txt)
    TextView alertTxt;
    @Bind(R.id.empty_view)
    LinearLayout emptyView;
    @Bind(R.id.swipe_target)
    SwipeMenuListView swipeTarget;
    @Bind(R.id.swipe_to_load_layout)
    SwipeToLoadLayout swipeToLoadLayout;

    @Override
    public View onSetView(LayoutInflater inflater, ViewGroup container) {
        // Views are also looked up by hand here, so the fields are set as soon as the view is
        // inflated.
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
        // The fragment handles both swipe gestures itself, and setting refreshing to true below
        // fires onRefresh, which loads page 1.
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        adapter = new SystemMessageAdapter(getActivity(), list);
        swipeTarget.setAdapter(adapter);
        swipeTarget.setOnItemClickListener(this);
        initSwipeListView();
        swipeToLoadLayout.setRefreshing(true);
    }

    /**
     * 初始化SwipeListView 显示删除
     */
    private void initSwipeListView() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem itemfail = new SwipeMenuItem(getActivity());
                itemfail.setBackground(R.drawable.shape_grey_corner);
                // 55 dp converted to pixels for the screen's density, so the delete button has the
                // same physical width on every device.
                itemfail.setWidth(DisplayUtils.dip2px(getActivity(), 55));
                itemfail.setTitle("删除");
                itemfail.setTitleSize(16);
                itemfail.setTitleColor(Color.WHITE);
                // The menu holds this single delete item, so any menu click on a row deletes that
                // row.
                menu.addMenuItem(itemfail);
            }
        };
        swipeTarget.setMenuCreator(creator);
        swipeTarget.setSwipeDirection(1);
        swipeTarget.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // The server id is read from the row now; the row is found again by that id
                // after the server confirms.
                deleteGuessMessage(position, list.get(position).getId());
                return false;
            }
        });
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // Every value the target screen may need is read from the row at tap time, because the row
        // may be gone by the time the read request returns.
        readMessage(position,list.get(position).getId(), list.get(position).getSourceId(), list.get(position).getSourceType(),list.get(position).getMsg().getTitle(),
                list.get(position).getMsg().getTextContent(),list.get(position).getMsgTime());
    }

    @Override
    public void onLoadMore() {
        // Example: if the last response was page 3, page 4 is requested.
        getGuessMessage(messageModel.getPageNum() + 1);
    }

    @Override
    public void onRefresh() {
        // Unlike a clear-first refresh, the current rows stay on screen until the page 1 response
        // arrives.
        getGuessMessage(1);
    }

    /***
     * 获取竞猜消息
     *
     * @param pageNum
     */
    private void getGuessMessage(final int pageNum) {
        String url = Constants.BASEURL + "/po/member/msgbox/guessmsgs";
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("pageNum", pageNum + "");
        NetworkManager.getInstance(getActivity()).getPostResultClass(url, hashMap,
                GuessMessageModel.class, getActivity(), new Response.Listener<GuessMessageModel>() {
                    @Override
                    public void onResponse(GuessMessageModel guessMessageModel) {
                        // Clearing happens only when page 1 succeeds, so a failed refresh keeps
                        // the previous rows visible.
                        if (pageNum == 1) {
                            list.clear();
                            swipeToLoadLayout.setRefreshing(false);
                        } else {
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                        list.addAll(guessMessageModel.getItems());
                        // Saved after appending, so the next load-more asks for the page after
                        // this one.
                        messageModel = guessMessageModel;
                        adapter.notifyDataSetChanged();
                        if (list.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // On failure messageModel is not updated, so the next load-more asks for
                        // the same page again.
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
     * Tells the server the message was read, then updates the row and navigates. The row is looked
     * up again by msgId because the list may have changed while the request was out; if it is
     * gone, only the redraw and navigation happen. The host activity must be a
     * MessageContainerActivity, since it is cast to one after navigating.
     */
    private void readMessage(final int position,final String msgId, final String sourceId, final String sourceType,final String title,final String content,final long msgTime) {
        String url = Constants.BASEURL + "/po/member/msgbox/guessmsg/read";
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("msgId", msgId);
        // No error listener is passed, so nothing in this method runs when the request fails.
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, hashMap, BaseModel.class,
                getActivity(), new Response.Listener<BaseModel>() {
                    @Override
                    public void onResponse(BaseModel baseModel) {
                        int index = indexOfMessage(msgId);
                        if (index >= 0) {
                            list.get(index).setRead(true);
                        }
                        adapter.notifyDataSetChanged();
                        // Switching on a String requires sourceType to be non-null, or this throws
                        // NullPointerException. A type not listed opens no screen, but the row is
                        // still marked read and the host still updated.
                        switch (sourceType) {
                            case "winMatchGuess"://竞猜赢了
                                Intent intent = new Intent(getActivity(), MyGuessActivity.class);
                                startActivity(intent);
                                break;
                            case "matchGuessMatchStart"://赛事开始
                                Intent intent1 = new Intent(getActivity(), GameGuessDetailActivity.class);
                                // The match detail screen gets the message's sourceId as "id".
                                intent1.putExtra("id", sourceId);
                                startActivity(intent1);
                                break;
                            case "cancelMatchGuess"://竞猜撤销
                                // cancelMatchGuess, lock and unlock all open the same plain
                                // message screen with the title, text and time captured at tap
                                // time; msgTime goes as a long extra.
                                Intent intent2 = new Intent(getActivity(), MessageActivity.class);
                                intent2.putExtra("title",title);
                                intent2.putExtra("content",content);
                                intent2.putExtra("msgTime",msgTime);
                                startActivity(intent2);
                                break;
                            case "winLOLChampionGuess"://英雄竞猜赢了
                                Intent intent3 = new Intent(getActivity(), LolHeroGuessActivity.class);
                                startActivity(intent3);
                                break;
                            case "drawLOLJungleGuess"://打野竞猜奖励下发
                                Intent intent4 = new Intent(getActivity(), MyWalletActivity.class);
                                startActivity(intent4);
                                break;
                            case "lock"://账号被锁定
                                Intent intent5 = new Intent(getActivity(), MessageActivity.class);
                                intent5.putExtra("title",title);
                                intent5.putExtra("content",content);
                                intent5.putExtra("msgTime",msgTime);
                                startActivity(intent5);
                                break;
                            case "unlock"://账号解锁
                                Intent intent6 = new Intent(getActivity(), MessageActivity.class);
                                intent6.putExtra("title",title);
                                intent6.putExtra("content",content);
                                intent6.putExtra("msgTime",msgTime);
                                startActivity(intent6);
                                break;
                        }
                        ((MessageContainerActivity) getActivity()).setCount3();
                    }
                }, null);
    }

    /**
     * Deletion happens only after the server confirms. The id is looked up again because the row
     * may have moved, e.g. after a refresh in between; if no row matches, only the toast is shown.
     */
    private void deleteGuessMessage(final int position,final String msgId) {
        String url = Constants.BASEURL + "/po/member/msgbox/guessmsg/delete";
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("msgId", msgId);
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, hashMap, BaseModel.class,
                getActivity(), new Response.Listener<BaseModel>() {
                    @Override
                    public void onResponse(BaseModel baseModel) {
                        ToastUtils.showToast("删除成功");
                        int index = indexOfMessage(msgId);
                        if (index >= 0) {
                            deleteItem(index);
                        }
                    }
                }, null);
    }

    /**
     * Linear search by id. TextUtils.equals treats two nulls as equal, so a null id matches the
     * first row whose id is null. Returns -1 when no row matches, which both callers check before
     * using the index.
     */
    private int indexOfMessage(String msgId) {
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(msgId, list.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Removes the row at position, animating its collapse when its view is on screen.
     */
    private void deleteItem(final int position) {
        // Captured so that the end of the animation removes this exact row by reference, even if
        // indexes shift while it runs.
        final GuessMessageModel.ItemsBean item = list.get(position);
        Animation.AnimationListener animationListener = new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                list.remove(item);
                adapter.notifyDataSetChanged();
                // The empty view is updated after removal so that deleting the last row shows it.
                emptyView.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
            }
        };

        // A ListView only has children for visible rows, so the adapter position is turned into a
        // child index: with first visible position 10, row 12 is child 2. An off-screen row gives
        // null.
        View view = swipeTarget.getChildAt(position - swipeTarget.getFirstVisiblePosition());
        if (view != null) {
            AnimationUtils.collapse(view, animationListener);
        } else {
            // With no view to animate, the row is removed at once by index.
            list.remove(position);
            adapter.notifyDataSetChanged();
            emptyView.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }
}
