/*
 * Shows one paged list of lucky-draw records, chosen by the int "type" parameter. Types 1 and 2
 * fetch another member's records and wins by memberId, and types 3 to 5 fetch the current user's
 * ongoing, ended and won records. onRefresh asks for page 1, and onLoadMore asks for the page
 * after the one in the last stored response for that type. Each fetch method posts to its own
 * endpoint, fills the shared list that the adapter reads, and stops whichever indicator is
 * spinning. Tapping a row opens IndianaDetailActivity, and the empty-state button goes back to
 * MainActivity.
 */
package com.melmebex.pandaking.ui.selfinfo;

import android.content.Intent;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melmebex.pandaking.MainActivity;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.actionbar.ActionBar;
import com.melmebex.pandaking.adapter.IndianaAdapter;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.base.RefreshAndLoadFragment;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.MyIndianaEndModel;
import com.melmebex.pandaking.model.MyIndianaOnModel;
import com.melmebex.pandaking.model.MyIndianaWinModel;
import com.melmebex.pandaking.model.OtherIndianaRecordModel;
import com.melmebex.pandaking.ui.indiana.IndianaDetailActivity;
import com.melmebex.pandaking.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 夺宝记录
 */
public class IndianaRecordsFragment extends RefreshAndLoadFragment implements View.OnClickListener {

    /**
     * Sent as the memberId form field only for types 1 and 2; types 3 to 5 never read it.
     */
    private String memberId = "";
    private int type = 1;//1代表打开王号夺宝记录2.代表打开王号中奖记录3.代表打开自己进行中的夺宝记录4.代表打开自己已结束的夺宝记录 5.代表打开自己中奖的夺宝记录
    private IndianaAdapter indianaAdapter;
    /**
     * Last response for type 1 or type 2; the two endpoints share this one model, and onLoadMore
     * reads its page number to pick the next page.
     */
    private OtherIndianaRecordModel otherIndianaRecordModel = new OtherIndianaRecordModel();
    /**
     * Raw list shared with the adapter; it holds the item class of whichever endpoint filled it,
     * and the row-click handler tells them apart by runtime class.
     */
    private List list = new ArrayList();
    /**
     * Last responses for types 3, 4 and 5, one model per type, so each keeps its own page number
     * for load-more.
     */
    private MyIndianaOnModel myIndianaOnModel = new MyIndianaOnModel();
    private MyIndianaEndModel myIndianaEndModel = new MyIndianaEndModel();
    private MyIndianaWinModel myIndianaWinModel = new MyIndianaWinModel();


    @Override
    public void onCreateActionBar(ActionBar actionBar) {
        super.onCreateActionBar(actionBar);
        actionBar.setTitle("夺宝记录");
    }

    @Override
    public void setupView() {
        super.setupView();
        // Both parameters are read here before any fetch, because refresh and onLoadMore only
        // switch on these fields.
        memberId = getStringParam("memberId");
        type = getIntParam("type");
        // The divider drawable is removed but its height is kept, so rows are spaced by a 6dp gap
        // converted to pixels for this screen.
        swipeTarget.setDivider(null);
        swipeTarget.setDividerHeight(DisplayUtils.dip2px(getActivity(), 6));
        indianaAdapter = new IndianaAdapter(getActivity(), list);
        // Sets up the empty view, which the fetch callbacks show whenever the list is empty; its
        // button is routed to onClick.
        iconImage.setImageResource(R.drawable.bg_empty_indiana_record);
        alertTxt.setText("哎呀！您还未参加过夺宝啊...QAQ");
        clickBtn.setVisibility(View.VISIBLE);
        clickBtn.setOnClickListener(this);
        swipeTarget.setAdapter(indianaAdapter);
        // The item's class decides which getter supplies the id; an item of none of the four
        // classes leaves the id as "" and the detail screen still opens.
        swipeTarget.setOnItemClickListener((parent, view, position, id) -> {
            String indianaID = "";
            if (list.get(position) instanceof OtherIndianaRecordModel.ItemsBean) {
                OtherIndianaRecordModel.ItemsBean itemBean = (OtherIndianaRecordModel.ItemsBean) list.get(position);
                indianaID = itemBean.getId();
            } else if (list.get(position) instanceof MyIndianaOnModel.ItemsEntity) {
                MyIndianaOnModel.ItemsEntity itemsBean = (MyIndianaOnModel.ItemsEntity) list.get(position);
                indianaID = itemsBean.getId();
            } else if (list.get(position) instanceof MyIndianaEndModel.ItemsEntity) {
                MyIndianaEndModel.ItemsEntity itemsBean = (MyIndianaEndModel.ItemsEntity) list.get(position);
                indianaID = itemsBean.getId();
            } else if (list.get(position) instanceof MyIndianaWinModel.ItemsEntity) {
                MyIndianaWinModel.ItemsEntity itemsBean = (MyIndianaWinModel.ItemsEntity) list.get(position);
                indianaID = itemsBean.getId();
            }
            Intent intent = new Intent(getActivity(), IndianaDetailActivity.class);
            intent.putExtra("id", indianaID);
            startActivity(intent);
        });
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        switch (type) {
            case 1:
                // Example: if the last type 1 response has a getPageNum() of 2, this requests
                // start=3.
                getOthersIndianaList(memberId, otherIndianaRecordModel.getPageNum() + 1);
                break;
            case 2:
                getOthersWinIndianaList(memberId, otherIndianaRecordModel.getPageNum() + 1);
                break;
            case 3:
                getMyIndianaOnList(myIndianaOnModel.getPageNum() + 1);
                break;
            case 4:
                getMyIndianaEndList(myIndianaEndModel.getPageNum() + 1);
                break;
            case 5:
                getMyIndianaWinList(myIndianaWinModel.getPageNum() + 1);
                break;
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Reloading page 1 clears the list only when the response arrives, so the old rows stay
        // visible while the request runs.
        refresh();
    }

    private void refresh() {
        // The switch has no default branch, so a type outside 1 to 5 sends no request and leaves
        // any refresh indicator running.
        switch (type) {
            case 1:
                getOthersIndianaList(memberId, 1);
                break;
            case 2:
                getOthersWinIndianaList(memberId, 1);
                break;
            case 3:
                getMyIndianaOnList(1);
                break;
            case 4:
                getMyIndianaEndList(1);
                break;
            case 5:
                getMyIndianaWinList(1);
                break;
        }

    }

    /**
     * 获取别人的夺宝记录
     *
     * @param memberId
     * @param start
     */
    private void getOthersIndianaList(String memberId, final int start) {
        // Posts memberId and start as string form fields; start equal to 1 is treated as a refresh
        // and any other value as load-more.
        String url = Constants.BASEURL + "/po/member/other/tlarecord";
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("memberId", memberId);
        hashMap.put("start", start + "");
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, hashMap, OtherIndianaRecordModel.class, getActivity(), false, new Response.Listener<OtherIndianaRecordModel>() {
            @Override
            public void onResponse(OtherIndianaRecordModel response) {
                // Only page 1 replaces the contents; later pages are appended after the rows
                // already shown.
                if (start == 1) {
                    list.clear();
                }
                // Kept so the next onLoadMore can compute the following page from this response.
                otherIndianaRecordModel = response;
                list.addAll(response.getItems());
                indianaAdapter.notifyDataSetChanged();
                // The page value picks the indicator to stop: pull-to-refresh for page 1,
                // load-more for any other page.
                if (start == 1) {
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
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the list is left unchanged; only the indicator is stopped and the
                // empty view is re-evaluated against the rows already loaded.
                if (start == 1) {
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
     * 获取别人的夺宝中奖记录
     *
     * @param memberId
     * @param start
     */
    private void getOthersWinIndianaList(String memberId, final int start) {
        // Same flow as getOthersIndianaList but against the win-record endpoint; it writes to the
        // same otherIndianaRecordModel that type 1 uses.
        String url = Constants.BASEURL + "/po/member/other/winrecord";
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("memberId", memberId);
        hashMap.put("start", start + "");
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, hashMap, OtherIndianaRecordModel.class, getActivity(), false, new Response.Listener<OtherIndianaRecordModel>() {
            @Override
            public void onResponse(OtherIndianaRecordModel response) {
                if (start == 1) {
                    list.clear();
                }
                otherIndianaRecordModel = response;
                list.addAll(response.getItems());
                indianaAdapter.notifyDataSetChanged();
                if (start == 1) {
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
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (start == 1) {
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
     * 获取自己进行中的夺宝记录
     *
     * @param pageNum
     */
    private void getMyIndianaOnList(final int pageNum) {
        // Sends only a pageNum field, with no memberId; page 1 again means a refresh.
        String url = Constants.BASEURL + "/po/member/tlarecord/notdrawphases";
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("pageNum", pageNum + "");
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, hashMap, MyIndianaOnModel.class, getActivity(), false, new Response.Listener<MyIndianaOnModel>() {
            @Override
            public void onResponse(MyIndianaOnModel response) {
                if (pageNum == 1) {
                    list.clear();
                }
                // Saved for onLoadMore in type 3.
                myIndianaOnModel = response;
                list.addAll(response.getItems());
                indianaAdapter.notifyDataSetChanged();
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
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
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
     * 获取自己已结束的夺宝记录
     *
     * @param pageNum
     */
    private void getMyIndianaEndList(final int pageNum) {
        // Same flow for ended records; the response is saved in myIndianaEndModel for type 4
        // paging.
        String url = Constants.BASEURL + "/po/member/tlarecord/drawphases";
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("pageNum", pageNum + "");
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, hashMap, MyIndianaEndModel.class, getActivity(), false, new Response.Listener<MyIndianaEndModel>() {
            @Override
            public void onResponse(MyIndianaEndModel response) {
                if (pageNum == 1) {
                    list.clear();
                }
                myIndianaEndModel = response;
                list.addAll(response.getItems());
                indianaAdapter.notifyDataSetChanged();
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
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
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
     * 获取自己中奖的夺宝记录
     *
     * @param pageNum
     */
    private void getMyIndianaWinList(final int pageNum) {
        // Same flow for won records; the response is saved in myIndianaWinModel for type 5 paging.
        String url = Constants.BASEURL + "/po/member/tlarecord/wins";
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("pageNum", pageNum + "");
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, hashMap, MyIndianaWinModel.class, getActivity(), false, new Response.Listener<MyIndianaWinModel>() {
            @Override
            public void onResponse(MyIndianaWinModel response) {
                if (pageNum == 1) {
                    list.clear();
                }
                myIndianaWinModel = response;
                list.addAll(response.getItems());
                indianaAdapter.notifyDataSetChanged();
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
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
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

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, a MainActivity already in the task is brought forward,
        // with the activities above it finished, and receives this intent instead of a new
        // instance being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // MainActivity receives a boolean "goindiana" extra set to true.
        intent.putExtra("goindiana", true);
        startActivity(intent);
    }

}
