/*
 * Lists the game servers for one ground and combat type, fetched in one request with
 * pull-to-refresh and no paging. handleArgs copies groundId, combatGameType and gold from the
 * fragment arguments; onRefresh posts the first two to the server list endpoint and replaces list
 * with the reply. RoomListAdapter reads the fragment's list directly and renders each server's
 * avatar, name and waiting count. A tap on a server with nobody waiting offers to create a
 * YueZhan; otherwise the user's gold is checked before opening recharge or hero selection.
 */
package com.melmebex.pandaking.ui.yuezhan;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.base.PandaFragment;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.YueZhanRoomListModel;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.ui.selfinfo.RechargeActivity;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.utils.ToastUtils;
import com.melmebex.pandaking.widget.DialogPop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class YueZhanRoomListFragment extends PandaFragment implements OnRefreshListener, AdapterView.OnItemClickListener {


    @Bind(R.id.swipe_target)
    ListView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Shared by the fragment and RoomListAdapter; its contents are replaced only in getRoomList's
     * success callback.
     */
    List<YueZhanRoomListModel.ServersEntity> list;
    RoomListAdapter roomListAdapter;
    String groundId;
    String combatGameType;
    /**
     * Gold the room requires, compared with the account's gold before a server can be entered.
     */
    int gold;

    @Override
    public View onSetView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_yz_room_list, container, false);
    }

    @Override
    public void handleArgs() {
        super.handleArgs();
        groundId = getStringParam("groundId");
        combatGameType = getStringParam("combatGameType");
        gold=getIntParam("gold");
    }

    @Override
    public void setupView() {
        super.setupView();
        swipeToLoadLayout.setOnRefreshListener(this);
        // getRoomList is reached only through onRefresh, so the initial load depends on this
        // refresh being started here.
        swipeToLoadLayout.setRefreshing(true);
        // No page parameter is ever sent, so swipe-up loading has nothing to fetch.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeTarget.setOnItemClickListener(this);
        list = new ArrayList<>();
        roomListAdapter = new RoomListAdapter();
        swipeTarget.setAdapter(roomListAdapter);
        swipeTarget.setOnItemClickListener(this);
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // A waiting count of 0 means there is nothing to join, so a dialog offers to create a new
        // YueZhan instead.
        if (list.get(position)
                .getWaitMembersCount() == 0) {
            final DialogPop dialogPop = new DialogPop(getActivity());
            dialogPop.show("约战提示",
                           "当前没有约战，来创建一个吧！",
                           "取消",
                           "创建",
                           null,
                           new View.OnClickListener() {
                               @Override
                               @Instrumented
                               public void onClick(View v) {
                                   VdsAgent.onClick(this, v);
                                   startActivity(new Intent(getActivity(), YueZhanCreateActivity.class));
                                   // Dismissed after starting the create screen, so returning to
                                   // this fragment does not show the dialog again.
                                   dialogPop.dismiss();
                               }
                           });
        } else {
            // Strict less-than: with 100 required, a user holding exactly 100 enters, while one
            // holding 99 sees a toast and is sent to recharge.
            if(accountService().userModel().gold<gold){
                ToastUtils.showToast("金币不足请充值");
                Intent intent=new Intent(getActivity(),RechargeActivity.class);
                startActivity(intent);
                return;
            }
            // HeroListActivity receives the server id plus the same combatGameType and groundId
            // this tab was created with.
            Intent intent = new Intent(getActivity(), HeroListActivity.class);
            intent.putExtra("serverId", list.get(position)
                    .getId());
            intent.putExtra("combatGameType", combatGameType);
            intent.putExtra("groundId", groundId);
            startActivity(intent);
        }
    }

    @Override
    public void onRefresh() {
        getRoomList();
    }


    /**
     * Sends combatGameType and groundId as form fields; on success the whole list is replaced, so
     * servers missing from the reply disappear from the screen.
     */
    private void getRoomList() {
        String url = Constants.BASEURL + "/po/member/combatgame/gameserverlist";
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("combatGameType", combatGameType);
        hashMap.put("groundId", groundId);
        NetworkManager.getInstance(getActivity())
                .getPostResultClass(url, hashMap, YueZhanRoomListModel.class, getActivity(), false,
                        new Response.Listener<YueZhanRoomListModel>() {
                            @Override
                            public void onResponse(YueZhanRoomListModel response) {
                                swipeToLoadLayout.setRefreshing(false);
                                list.clear();
                                list.addAll(response.getServers());
                                roomListAdapter.notifyDataSetChanged();
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // The toast shows the Volley error message as it is, and the list
                                // keeps its previous rows.
                                ToastUtils.showToast(error.getMessage());
                                swipeToLoadLayout.setRefreshing(false);
                            }
                        });
    }

    class RoomListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // list is created in setupView, so a count of 0 covers any call made before that.
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id; no server field is used for it.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final YueZhanRoomListModel.ServersEntity model = (YueZhanRoomListModel.ServersEntity) getItem(position);
            ViewHolder holder;
            // A new row view is inflated and its holder bound once; recycled views reuse the
            // holder stored in their tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity())
                        .inflate(R.layout.item_yz_room, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            holder = (ViewHolder) convertView.getTag();
            // Avatar, name, count and text color are all set on every call, so a recycled row
            // never keeps a previous server's values.
            Glide.with(getActivity())
                    .load(StringUtils.getImgUrl(model.getAvatar()))
                    .into(holder.ivService);
            holder.txtServiceName.setText(model.getGameServerName());
            holder.txtOnlineNum.setText(model.getWaitMembersCount() + "人等待");
            // Rows with nobody waiting get a different text color from those with at least one
            // waiting member.
            if (model.getWaitMembersCount() == 0) {
                holder.txtOnlineNum.setTextColor(Color.parseColor("#f08c3a"));
            } else {
                holder.txtOnlineNum.setTextColor(Color.parseColor("#14b994"));
            }
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.iv_service)
            ImageView ivService;
            @Bind(R.id.txt_service_name)
            TextView txtServiceName;
            @Bind(R.id.txt_online_num)
            TextView txtOnlineNum;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
