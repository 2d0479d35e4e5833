/*
 * Lists the members the user follows, page by page, and lets the user give a backpack item to one
 * of them. Pull to refresh reloads from page 1, and load-more asks for the page after the last one
 * received. Both go through getMyFollow, which adds results to the shared list behind the adapter.
 * Tapping a row opens a confirm dialog, and confirming calls giveToFriend with the cerId passed to
 * this activity. On success it broadcasts commodity_given_success on EventBus and closes.
 */
package com.melmebex.pandaking.ui.selfinfo.mybackpack;

import android.view.View;
import android.widget.AdapterView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.adapter.FansPlayerAdapter;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.base.RefreshAndLoadActivity;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.BaseModel;
import com.melmebex.pandaking.model.BroadcastMessage;
import com.melmebex.pandaking.model.FansFriendModel;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.utils.ToastUtils;
import com.melmebex.pandaking.widget.DialogPop;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FriendsActivity extends RefreshAndLoadActivity {

    private FansPlayerAdapter fansPlayerAdapter;
    /**
     * Backing list shared with fansPlayerAdapter; every change to it must be followed by
     * notifyDataSetChanged.
     */
    List<FansFriendModel.ItemsBean> list = new ArrayList<>();
    /**
     * Holds the last page response, whose page number is the base for load-more; before any
     * response arrives it is a fresh empty model.
     */
    FansFriendModel friendModel = new FansFriendModel();
    @Override
    public void setupView() {
        super.setupView();
        fansPlayerAdapter = new FansPlayerAdapter(this,list, null);

        swipeTarget.setAdapter(fansPlayerAdapter);

        // Starts in the refreshing state; setupView itself makes no request.
        swipeToLoadLayout.setRefreshing(true);

        swipeTarget.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                final DialogPop dialogPop = new DialogPop(FriendsActivity.this);
                // Both the dialog text and the later gift read list.get(position) when they run.
                // The item name comes from the commodityName parameter passed to this activity.
                dialogPop.show("赠送提示", "确定给【" + list.get(position).getFriendInfo().getNickname() + "】赠送【" + getStringParam("commodityName") + "】么？", "取消", "确定", new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        dialogPop.dismiss(true);
                    }
                }, new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        dialogPop.dismiss(true);
                        giveToFriend(getStringParam("cerId"), list.get(position).getFriendInfo().getId());
                    }
                });
            }
        });
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();//加载更多
        // Asks for the page after the last one received: once page 2 has loaded, pageNum is 2 and
        // page 3 is requested.
        getMyFollow(friendModel.getPageNum()+1);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Old rows are cleared before the request so they vanish at once; the page 1 response
        // clears the list again before adding.
        list.clear();
        fansPlayerAdapter.notifyDataSetChanged();
        getMyFollow(1);//刷新
    }

    private void getMyFollow(final int page) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum", ""+page);

        NetworkManager.getInstance(this).getPostResultClass(Constants.BASEURL+"/po/member/follow/myfollowlist", params, FansFriendModel.class,this, false, new Response.Listener<FansFriendModel>() {
            @Override
            public void onResponse(FansFriendModel response) {
                // Page 1 means a refresh, so its indicator is stopped and the list replaced; any
                // other page is appended and stops the load-more indicator.
                if (page == 1)
                {
                    list.clear();
                    swipeToLoadLayout.setRefreshing(false);
                }
                else
                {
                    swipeToLoadLayout.setLoadingMore(false);
                }

                friendModel = response;
                list.addAll(response.getItems());
                fansPlayerAdapter.notifyDataSetChanged();

                // The empty view depends on the whole accumulated list, not just this page, so an
                // empty later page keeps the earlier rows visible.
                if (list.size() == 0)
                {
                    emptyView.setVisibility(View.VISIBLE);
                }
                else
                {
                    emptyView.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (page == 1)
                {
                    swipeToLoadLayout.setRefreshing(false);
                }
                else
                {
                    swipeToLoadLayout.setLoadingMore(false);
                }
                // On failure the rows already loaded stay, and the empty view shows only when
                // nothing has been loaded at all.
                ToastUtils.showToast(error.getMessage());

                if (list.size() == 0)
                {
                    emptyView.setVisibility(View.VISIBLE);
                }
                else
                {
                    emptyView.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * 赠送给好友
     */
    private void giveToFriend(String cerId, String friendId) {
        // Sends the item's cerId, with the friend's id as receiveMemberId.
        String url = Constants.BASEURL + "/po/member/cer/present";

        HashMap<String, String> params = new HashMap<>();
        params.put("cerId", cerId);
        params.put("receiveMemberId", friendId);

        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, params, BaseModel.class, this, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                ToastUtils.showToast("赠送好友成功");
                // Posted on the default EventBus for any subscriber that checks this what value;
                // the activity finishes only after a successful response.
                BroadcastMessage message = BroadcastMessage.obtain();
                message.what = "commodity_given_success";
                EventBus.getDefault().post(message);
                finish();
            }
        }, null);
    }
}
