/*
 * Shows a paged list of either the user's fans or the members they follow, chosen once from the
 * "fragmentType" argument, and lets a row's follow button follow that member. setupView builds the
 * adapter over the shared list and starts a refresh. onRefresh empties the list and fetches page
 * 1, and onLoadMore fetches the page after the one held in friendModel. Both fetch methods append
 * each page to the list, stop the matching spinner and toggle the empty view. Tapping a row opens
 * that member's detail screen.
 */
package com.melmebex.pandaking.ui.contact;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.adapter.FansPlayerAdapter;
import com.melmebex.pandaking.base.RefreshAndLoadFragment;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.BaseModel;
import com.melmebex.pandaking.model.FansFriendModel;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 该界面用于显示 粉丝和关注好友
 */

public class FansFragment extends RefreshAndLoadFragment {

    /**
     * Rows shown by the adapter: every page response appends here and onRefresh clears it.
     * setupView replaces it with a new list before creating the adapter, so the adapter and all
     * callbacks share that instance.
     */
    List<FansFriendModel.ItemsBean> list = new ArrayList<>();

    /**
     * Last page response received, whose pageNum drives the next load-more; null until the first
     * response and not reset by onRefresh.
     */
    FansFriendModel friendModel;

    /**
     * "myfans" selects the fans endpoint; any other value, including this empty default, selects
     * the follow list.
     */
    String fragmentTyp = "";

    private FansPlayerAdapter fansPlayerAdapter;

    @Override
    public void handleArgs() {
        super.handleArgs();
        // If the argument holds anything other than "myfans", every fetch in this fragment goes to
        // the follow list.
        fragmentTyp = getStringParam("fragmentType");
    }

    @Override
    public void setupView() {
        super.setupView();
        list = new ArrayList<>();
        // The adapter gets the same list instance the fetches fill, so notifyDataSetChanged is
        // enough to show new rows; the follow button's callback hands the member id and row
        // position to follow().
        fansPlayerAdapter = new FansPlayerAdapter(getActivity(), list, new FansPlayerAdapter.FollowListener() {
            @Override
            public void followClick(String memberId,int position) {
                follow(memberId,position);
            }
        });//粉丝好友列表
        swipeTarget.setAdapter(fansPlayerAdapter);
        // Putting the layout into the refreshing state starts the first load through onRefresh.
        swipeToLoadLayout.setRefreshing(true);

        swipeTarget.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // Opens the tapped member's detail screen, passing the id from the row's friend
                // info as "memberId".
                Intent intent = new Intent(getActivity(), OtherInfoDetailActivity.class);
                intent.putExtra("memberId", list.get(position).getFriendInfo().getId());
                startActivity(intent);
            }
        });

    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // friendModel stays null until a page has arrived, so before the first response load-more
        // only stops its spinner.
        if (friendModel != null) {
            // Example: after page 2 has arrived, friendModel.getPageNum() is 2, so page 3 is
            // requested from the same list as the first load.
            if ("myfans".equals(fragmentTyp)) {
                getFans(friendModel.getPageNum() + 1);
            } else {
                getMyFollow(friendModel.getPageNum() + 1);
            }
        } else {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The list is emptied before the request rather than in the response, so the screen is
        // blank while page 1 loads, and a failed refresh leaves it empty with the empty view
        // shown.
        list.clear();
        fansPlayerAdapter.notifyDataSetChanged();
        if ("myfans".equals(fragmentTyp)) {
            getFans(1);
        } else {
            getMyFollow(1);
        }
    }

    /***
     * 获取粉丝数据
     *
     * @param page
     */
    private void getFans(final int page) {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        // The page number is sent as a string form field.
        hashMap.put("pageNum", page + "");
        NetworkManager.getInstance(getContext()).getPostResultClass(Constants.BASEURL + "/po/member/follow/myfanslist",
                hashMap, FansFriendModel.class, getActivity(), false,
                new Response.Listener<FansFriendModel>() {
                    @Override
                    public void onResponse(FansFriendModel fansFriendModel) {
                        // The page number tells which spinner started this request: page 1 comes
                        // from refresh, later pages from load-more.
                        if (page == 1) {
                            swipeToLoadLayout.setRefreshing(false);
                        } else {
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                        // Stored so the next load-more counts on from this page.
                        friendModel = fansFriendModel;
                        // Rows are only appended here; replacing the list depends on onRefresh
                        // having cleared it first.
                        list.addAll(fansFriendModel.getItems());
                        fansPlayerAdapter.notifyDataSetChanged();
                        // The empty view shows only when no rows are held at all, e.g. page 1
                        // returned zero items.
                        if (list.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // On failure the rows already shown are kept and friendModel is unchanged,
                        // so the next load-more asks for the same page again.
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
                    }
                });
    }

    /***
     * 我的关注好友
     */
    private void getMyFollow(final int page) {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("pageNum", page + "");
        // Same paging, spinner and empty-view rules as getFans, against the follow list endpoint.
        NetworkManager.getInstance(getContext()).getPostResultClass(Constants.BASEURL + "/po/member/follow/myfollowlist",
                hashMap, FansFriendModel.class, getActivity(), false,
                new Response.Listener<FansFriendModel>() {
                    @Override
                    public void onResponse(FansFriendModel fansFriendModel) {
                        if (page == 1) {
                            swipeToLoadLayout.setRefreshing(false);
                        } else {
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                        friendModel = fansFriendModel;
                        list.addAll(fansFriendModel.getItems());
                        fansPlayerAdapter.notifyDataSetChanged();
                        if (list.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        if (page == 1) {
                            swipeToLoadLayout.setRefreshing(false);
                        } else {
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                        // Unlike getFans, a failure here also shows the error message as a toast.
                        ToastUtils.showToast(volleyError.getMessage());
                        if (list.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Sends a follow request for the member and, on success, marks the row as followed so the
     * adapter redraws it. The host activity must be a FansActivity because of the cast below, and
     * no error listener is passed from here.
     */
    private void follow(String followedMemberId,final int position){
        HashMap<String,String> hashMap = new HashMap<String, String>();
        hashMap.put("followedMemberId",followedMemberId);
        // The row is taken at the position the adapter reported at click time.
        final FansFriendModel.ItemsBean item = list.get(position);
        NetworkManager.getInstance(getActivity()).getPostResultClass(Constants.BASEURL+"/po/member/follow/follow",hashMap,
                BaseModel.class,(FansActivity)getActivity(),new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        ToastUtils.showToast("关注成功");
                        // The row object captured before the request is updated, not an index, so
                        // a refresh in between leaves the new list untouched.
                        item.setFollowed(true);
                        fansPlayerAdapter.notifyDataSetChanged();
                    }
                },null);
    }

}
