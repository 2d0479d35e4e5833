/*
 * Lists nearby players that the server finds from the saved coordinates, in pages, with an
 * optional gender filter. A refresh clears the shared list and fetches the first page; load-more
 * fetches the page after the last response, whose page number is kept in friendModel. The action
 * bar icon opens a two-choice popup, and each choice sets the gender filter and starts a new
 * refresh. Following a player also restarts the refresh, as does the button on the empty view.
 * Tapping a row opens that player's detail screen.
 */
package com.melmebex.pandaking.ui.contact;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.actionbar.ActionBar;
import com.melmebex.pandaking.adapter.NearbyPlayerAdapter;
import com.melmebex.pandaking.base.RefreshAndLoadActivity;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.BaseModel;
import com.melmebex.pandaking.model.NearByFriendModel;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.utils.PreferencesUtils;
import com.melmebex.pandaking.utils.ToastUtils;
import com.melmebex.pandaking.widget.ImageChoosePop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NearbyPlayerActivity extends RefreshAndLoadActivity implements ImageChoosePop.ChooseListener, View.OnClickListener {
    List<NearByFriendModel.ItemsBean> list;
    NearbyPlayerAdapter nearbyPlayerAdapter;
    private ImageChoosePop imageChoosePop;
    /**
     * Empty until a popup choice is made, then "MALE" or "FEMALE"; it is sent as the gender
     * parameter on every page request and never cleared.
     */
    String sex = "";
    /**
     * The last page received; null until the first response, which is what onLoadMore checks.
     */
    NearByFriendModel friendModel;

    @Override
    public void onCreateActionBar(ActionBar actionBar) {
        super.onCreateActionBar(actionBar);
        actionBar.addAction(R.drawable.icon_nearby_action,"选择",new View.OnClickListener(){

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The popup is built once, on the first tap, and reused afterwards, so its texts
                // and listener are set only once.
                if (imageChoosePop==null){
                    imageChoosePop=new ImageChoosePop(NearbyPlayerActivity.this);
                    imageChoosePop.setPopInfo("我只想要认识...",R.drawable.bg_male,"男司机",R.drawable.bg_female,"女司机");
                    //添加选择按钮点击监听
                    imageChoosePop.setChooseListener(NearbyPlayerActivity.this);
                }
                ImageChoosePop pop = imageChoosePop;
                View decorView = getWindow().getDecorView();
                // A PopupWindow is shown through the analytics agent's wrapper; otherwise it is
                // shown directly, centred on the window's decor view.
                if (!(pop instanceof PopupWindow)) {
                    pop.showAtLocation(decorView, Gravity.CENTER, 0, 0);
                } else {
                    VdsAgent.showAtLocation((PopupWindow) pop, decorView, Gravity.CENTER, 0, 0);
                }
            }
        });
    }

    @Override
    public void setupView() {
        super.setupView();
        // These fill the inherited empty view, whose button triggers a new refresh through
        // onClick.
        iconImage.setImageResource(R.drawable.bg_empty_nearby_player);
        alertTxt.setText("啊呀！您的附近暂无玩家...QAQ");
        clickBtn.setText("刷新看看");
        clickBtn.setVisibility(View.VISIBLE);
        clickBtn.setOnClickListener(this);
        list = new ArrayList<>();
        nearbyPlayerAdapter = new NearbyPlayerAdapter(this, list, new NearbyPlayerAdapter.FollowListener() {
            @Override
            public void followClick(String memberId) {
                follow(memberId);
            }
        });
        swipeTarget.setAdapter(nearbyPlayerAdapter);
        swipeTarget.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                Intent intent = new Intent(NearbyPlayerActivity.this, OtherInfoDetailActivity.class);
                // The member id is read from the friend info nested in the tapped item.
                intent.putExtra("memberId", list.get(position).getFriend().getFriendInfo().getId());
                startActivity(intent);
            }
        });
        // Starting the refresh spinner is what brings the first page in, through onRefresh.
        swipeToLoadLayout.setRefreshing(true);
    }

    @Override
    public void onLoadMore() {
        // Only stops its spinner until the first response arrives. After that it asks for the page
        // after the last one received.
        if (friendModel != null)
            getNearbyPlayerList(friendModel.getPageNum() + 1);
        else
            swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onRefresh() {
        // Clearing before the request makes page 1 replace the old rows rather than be appended to
        // them.
        list.clear();
        nearbyPlayerAdapter.notifyDataSetChanged();
        getNearbyPlayerList(1);
    }

    private void getNearbyPlayerList(final int page) {
        HashMap<String, String> params = new HashMap<>();
        // The coordinates come from saved preferences, not from a fresh location fix. With none
        // known they default to empty as in InternetBarListActivity (a null parameter would stop
        // the request before it is sent).
        params.put("latitude", PreferencesUtils.getString(this, "lat", ""));
        params.put("longtitude", PreferencesUtils.getString(this, "lng", ""));
        // The "start" value is the page number, not an item offset: 1 on refresh, then pageNum + 1
        // on each load-more.
        params.put("start", page + "");
        params.put("gender",sex);
        NetworkManager.getInstance(this)
                .getPostResultClass(Constants.BASEURL + "/po/member/near/members",
                        params, NearByFriendModel.class,
                        this,
                        false,
                        new Response.Listener<NearByFriendModel>() {
                            @Override
                            public void onResponse(NearByFriendModel response) {
                                // Kept so that onLoadMore can ask for the next page.
                                friendModel = response;
                                list.addAll(friendModel.getItems());
                                nearbyPlayerAdapter.notifyDataSetChanged();
                                if (page == 1) {
                                    swipeToLoadLayout.setRefreshing(false);
                                } else {
                                    swipeToLoadLayout.setLoadingMore(false);
                                }
                                // The empty view follows the whole list, so a later empty page
                                // keeps it hidden.
                                if (list.size() == 0) {
                                    emptyView.setVisibility(View.VISIBLE);
                                } else {
                                    emptyView.setVisibility(View.GONE);
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Unlike the message fragment, a failure here shows the error's
                                // message to the user.
                                ToastUtils.showToast(error.getMessage());
                                // The page number tells which spinner to stop: page 1 means the
                                // request came from a refresh.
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

    /**
     * On success, a new refresh reloads from page 1. A failure is silent, because no error
     * listener is given.
     */
    private void follow(String followedMemberId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("followedMemberId", followedMemberId);
        NetworkManager
                .getInstance(this)
                .getPostResultClass(Constants.BASEURL + "/po/member/follow/follow",
                        params,
                        BaseModel.class,
                        this,
                        new Response.Listener() {
                            @Override
                            public void onResponse(Object response) {
                                ToastUtils.showToast("关注成功");
                                swipeToLoadLayout.setRefreshing(true);
                            }
                        }, null);
    }

    @Override
    public void onLeftListener(ImageChoosePop imageChoosePop) {
        // The empty view is hidden so the refresh is visible. The refresh then reloads from page 1
        // with the new filter.
        sex = "MALE";
        emptyView.setVisibility(View.GONE);
        swipeToLoadLayout.setRefreshing(true);
    }

    @Override
    public void onRightListener(ImageChoosePop imageChoosePop) {
        // Same as the left choice, with the female filter.
        sex = "FEMALE";
        emptyView.setVisibility(View.GONE);
        swipeToLoadLayout.setRefreshing(true);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // In this class, the empty view's button is the only view given this listener.
        emptyView.setVisibility(View.GONE);
        swipeToLoadLayout.setRefreshing(true);
    }
}
