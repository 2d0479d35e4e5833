/*
 * Shows the member's treasure messages as a paged list that refreshes and loads more. Starting a
 * refresh clears the shared list and asks the server for page 1. Loading more asks for the page
 * after the last model received, and each response appends its items and stops the matching
 * spinner. Tapping a row posts a read request and may open a detail screen. Swiping a row offers
 * delete, which posts a delete request and collapses the row only after the server succeeds. The
 * list instance is shared with the adapter, so every change goes through it followed by
 * notifyDataSetChanged.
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
import com.melmebex.pandaking.model.IndianaMessageModel;
import com.melmebex.pandaking.model.ReadMsgModel;
import com.melmebex.pandaking.ui.indiana.IndianaDetailActivity;
import com.melmebex.pandaking.ui.message.MessageContainerActivity;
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

public class IndianaMessageFragment extends PandaFragment implements OnLoadMoreListener, OnRefreshListener, AdapterView.OnItemClickListener {


    /**
     * Unlike the fields below, this one has no binding annotation and is assigned only in
     * onSetView.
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
    private SystemMessageAdapter adapter;
    private IndianaMessageModel indianaMessageModel;
    /**
     * The adapter is given this exact instance in setupView, so it must be cleared and filled in
     * place, never replaced.
     */
    List<IndianaMessageModel.ItemsEntity> list;

    /**
     * Looks up every view field by hand, including the refresh layout that the binder does not
     * cover.
     */
    @Override
    public View onSetView(LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(R.layout.fragment_system_message, container, false);
        swipeToLoadLayout = ((SwipeToLoadLayout) v.findViewById(R.id.swipe_to_load_layout));
        swipeTarget = ((SwipeMenuListView) v.findViewById(R.id.swipe_target));
        iconImage = ((ImageView) v.findViewById(R.id.icon_image));
        alertTxt = ((TextView) v.findViewById(R.id.alert_txt));
        emptyView = ((LinearLayout) v.findViewById(R.id.empty_view));
        return v;
    }

    @Override
    public void onCreateActionBar(ActionBar actionBar) {
        super.onCreateActionBar(actionBar);
        actionBar.setTitle("我的消息");
    }

    @Override
    public void setupView() {
        super.setupView();
        // The list must exist before the adapter is built around it.
        list = new ArrayList<>();
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        adapter = new SystemMessageAdapter(getActivity(), list);
        swipeTarget.setAdapter(adapter);
        swipeTarget.setOnItemClickListener(this);
        initSwipeListView();
        // Starting the refresh spinner is what brings the first page in, through onRefresh.
        swipeToLoadLayout.setRefreshing(true);
    }

    @Override
    public void onLoadMore() {
        // Before the first response the model is null, so load-more only stops its spinner.
        // Otherwise the next page follows the last page received: after page 3 it asks for page 4.
        if (indianaMessageModel != null)
            getIndianaMessage(indianaMessageModel.getPageNum() + 1);
        else
            swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onRefresh() {
        // Clearing first makes page 1 replace the old rows instead of being appended to them, and
        // notifying shows the empty list while the request runs.
        list.clear();
        adapter.notifyDataSetChanged();
        getIndianaMessage(1);
    }

    /**
     * Both listeners use pageNum to tell a refresh (page 1) from a load-more, and so which spinner
     * to stop.
     */
    private void getIndianaMessage(final int pageNum) {
        String url = Constants.BASEURL + "/po/member/msgbox/treasuremsgs";
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum", pageNum + "");
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, params, IndianaMessageModel.class, getActivity(),
                false, new Response.Listener<IndianaMessageModel>() {
                    @Override
                    public void onResponse(IndianaMessageModel model) {
                        // Stored so that the next onLoadMore can read its page number.
                        IndianaMessageFragment.this.indianaMessageModel = model;
                        list.addAll(model.getItems());
                        if (pageNum == 1)
                            swipeToLoadLayout.setRefreshing(false);
                        else
                            swipeToLoadLayout.setLoadingMore(false);
                        adapter.notifyDataSetChanged();
                        // The empty view follows the whole list, not this page: a later page with
                        // no items leaves it hidden while earlier rows remain.
                        if (list.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failure leaves the list as it was; after a refresh it has already been
                        // cleared, so a failed page 1 shows the empty view.
                        if (pageNum == 1)
                            swipeToLoadLayout.setRefreshing(false);
                        else
                            swipeToLoadLayout.setLoadingMore(false);
                        if (list.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void initSwipeListView() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // One delete button is added per row, 55 dp wide, on a grey rounded background.
                SwipeMenuItem itemfail = new SwipeMenuItem(
                        getActivity());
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
        // swipe item click listener
        swipeTarget
                .setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(final int position, SwipeMenu menu,
                                                   int index) {
                        // The item is removed locally only after the server confirms the deletion,
                        // in deleteTreasureMessage.
                        if (list.size() > 0)
                            deleteTreasureMessage(position, list.get(position).getId());
                        return false;
                    }
                });
    }

    /**
     * No error listener is given, so a failed delete leaves the list untouched. The item is the
     * one captured at swipe time.
     */
    private void deleteTreasureMessage(final int position, String msgId) {
        // The item is captured now so that the success callback can find it again even if rows
        // shifted while the request was out.
        final IndianaMessageModel.ItemsEntity item = list.get(position);
        String url = Constants.BASEURL + "/po/member/msgbox/treasuremsg/delete";
        HashMap<String, String> params = new HashMap<>();
        params.put("msgId", msgId);

        PandaApplication
                .getInstance()
                .getNetworkManager()
                .getPostResultClass(url, params,
                        BaseModel.class, getActivity(),
                        new Response.Listener<BaseModel>() {
                            @Override
                            public void onResponse(BaseModel response) {
                                ToastUtils.showToast("删除成功");
                                // The position may have changed since the swipe: if a refresh
                                // emptied the list meanwhile, indexOf gives -1 and nothing is
                                // removed.
                                int current = list.indexOf(item);
                                if (current >= 0)
                                    deleteItem(current);
                            }
                        }, null);

    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // The read request is sent for every tap, whether or not a detail screen follows.
        readMessage(position, list.get(position).getId());
        // Only messages that carry an activity id open the detail screen, with that id passed as
        // the "id" extra.
        if (!TextUtils.isEmpty(list.get(position).getActivityId())) {
            Intent intent = new Intent(getActivity(), IndianaDetailActivity.class);
            intent.putExtra("id", list.get(position).getActivityId());
            startActivity(intent);
        }
    }

    /**
     * On success, the captured item is marked read and the host's count is updated. The cast means
     * this fragment must sit inside a MessageContainerActivity, or the callback throws
     * ClassCastException. A failed request changes nothing, since no error listener is given.
     */
    private void readMessage(final int position, String msgId) {
        final IndianaMessageModel.ItemsEntity item = list.get(position);
        String url = Constants.BASEURL + "/po/member/msgbox/treasuremsg/read";
        HashMap<String, String> params = new HashMap<>();
        params.put("msgId", msgId);
        PandaApplication
                .getInstance()
                .getNetworkManager()
                .getPostResultClass(url, params,
                        ReadMsgModel.class, getActivity(),
                        new Response.Listener<ReadMsgModel>() {
                            @Override
                            public void onResponse(ReadMsgModel response) {
                                item.setRead(true);
                                adapter.notifyDataSetChanged();
                                ((MessageContainerActivity) getActivity()).setCount2();
                            }
                        }, null);

    }

    /**
     * Animates the row away when it is on screen, otherwise removes it at once. Either way the
     * empty view is updated afterwards.
     */
    private void deleteItem(final int position) {
        final IndianaMessageModel.ItemsEntity item = list.get(position);
        Animation.AnimationListener animationListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removal is by object, not index, because positions can move while the animation
                // runs.
                list.remove(item);
                adapter.notifyDataSetChanged();
                emptyView.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        };
        // List children cover only visible rows. For example, position 7 with first visible
        // position 4 is child 3. A row that is off screen gives null.
        final View view = swipeTarget.getChildAt(position - swipeTarget.getFirstVisiblePosition());
        if (view != null) {
            AnimationUtils.collapse(view, animationListener);
        } else {
            list.remove(position);
            adapter.notifyDataSetChanged();
            emptyView.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

}
