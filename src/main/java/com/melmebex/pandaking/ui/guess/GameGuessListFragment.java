/*
 * Shows match-guessing entries as an expandable list grouped by date, loaded page by page from the
 * match-guess endpoint. setupView reads the arguments, wires the adapter and listeners, then
 * requests page 1; pull-to-refresh repeats page 1 and pull-up asks for the page after the last
 * response's page. Every request goes through getList, whose callback either replaces the shared
 * list (page 1) or appends to it, merging a date group split across pages. The adapter reads the
 * same list instance, so callbacks only mutate it and notify. Tapping a match opens its detail
 * screen with the match id.
 */
package com.melmebex.pandaking.ui.guess;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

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
import com.melmebex.pandaking.adapter.GameGuessExpandableAdapter;
import com.melmebex.pandaking.base.PandaFragment;
import com.melmebex.pandaking.base.WebActivity;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.db.DBManager;
import com.melmebex.pandaking.model.GameGuessModel;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.utils.GuideHelper;
import com.melmebex.pandaking.widget.GuideView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GameGuessListFragment extends PandaFragment implements OnRefreshListener, OnLoadMoreListener {

    @Bind(R.id.swipe_target)
    ExpandableListView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    private GameGuessExpandableAdapter adapter;
    @Bind(R.id.empty_view)
    LinearLayout emptyView;


    /**
     * Backing list shared with the adapter by reference; it must be changed in place, not
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<GameGuessModel.LotteryListBean> list = new ArrayList<>();
    /**
     * Latest successful response; its page number drives the next load-more request.
     */
    private GameGuessModel gameGuessModel = new GameGuessModel();
    private boolean isFirst = true;
    private boolean isGuide = false;
    /**
     * Optional game filter from the arguments; when empty, the request is sent without a gameId.
     */
    private String gameId = "";

    @Override
    public View onSetView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_game_guess_list, container, false);
        return view;
    }



    @Override
    public void onCreateActionBar(ActionBar actionBar) {
        super.onCreateActionBar(actionBar);
        // Adds a help action that opens the guessing rules page in a web screen.
        actionBar.addAction(R.drawable.confused_white, "?", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("web_url", Constants.BASEURL + "/po/html/gamematchguess/gzgz.html");
                intent.putExtra("web_title", "竞猜规则");
                startActivity(intent);
            }
        });
    }

    @Override
    public void setupView() {
        super.setupView();
        setTitle("赛事竞猜");
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // Arguments are required, because a null bundle throws here; a missing "id" leaves gameId
        // null, which getList treats as empty.
        Bundle bundle = getArguments();
        gameId = bundle.getString("id");
        isFirst = bundle.getBoolean("guide", false);
        adapter = new GameGuessExpandableAdapter(getActivity(), list);
        swipeTarget.setAdapter(adapter);
        // Consuming every group click keeps groups from collapsing, since all of them are expanded
        // after each load.
        swipeTarget.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            @Instrumented
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                VdsAgent.onGroupClick(this, parent, v, groupPosition, id);
                VdsAgent.handleClickResult(new Boolean(true));
                return true;
            }
        });
        swipeTarget.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            @Instrumented
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                VdsAgent.onChildClick(this, parent, v, groupPosition, childPosition, id);
                Intent intent = new Intent(getActivity(), GameGuessDetailActivity.class);
                // The group and child positions index straight into the shared list, so it must
                // match what the adapter is showing.
                intent.putExtra("id", list.get(groupPosition).getSubList().get(childPosition).getMatchId());
                startActivity(intent);
                VdsAgent.handleClickResult(new Boolean(false));
                return false;
            }
        });

        getList(1, gameId);
    }

    // 下拉刷新
    @Override
    public void onRefresh() {
        getList(1, gameId);
    }

    // 上拉加载更多
    @Override
    public void onLoadMore() {
        // Asks for the page after the one in the latest successful response, so a failed load-more
        // is retried with the same page number.
        getList(gameGuessModel.getPage() + 1, gameId);
    }

    /**
     * @param page 1 更新，大于 1 加载更多
     * @param gameId
     */
    private void getList(final int page, String gameId) {
        // Posts the page and the optional game id; both callbacks stop the spinner the page number
        // implies, the refresh spinner for page 1 and the load-more spinner otherwise.
        String url = Constants.BASEURL + "/po/member/guess/matchguesslist";
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        if (!TextUtils.isEmpty(gameId)) {
            params.put("gameId", gameId);
        }
        NetworkManager.getInstance(getActivity()).getPostResultClass(url, params, GameGuessModel.class, getActivity(), new Response.Listener<GameGuessModel>() {
            @Override
            public void onResponse(GameGuessModel model) {
                if (page == 1) {
                    // Page 1 replaces everything, which also makes the merge check below fall
                    // through to a plain addAll.
                    list.clear();
                    swipeToLoadLayout.setRefreshing(false);
                } else {
                    swipeToLoadLayout.setLoadingMore(false);
                }

                if (list.size() > 0 && model.getLotteryList().size() > 0) {
                    // When the next page starts with the same date as the last shown group, its
                    // matches are appended to that group and only the remaining groups are added.
                    // For example, groups [A, B] with B holding 3 matches, plus a page [B with 2,
                    // C], become [A, B with 5, C].
                    if (list.get(list.size() - 1).getDateTime() == model.getLotteryList().get(0).getDateTime()) {
                        list.get(list.size() - 1).getSubList().addAll(model.getLotteryList().get(0).getSubList());
                        list.addAll(model.getLotteryList().subList(1, model.getLotteryList().size()));
                    } else {
                        list.addAll(model.getLotteryList());
                    }
                } else {
                    list.addAll(model.getLotteryList());
                }
                gameGuessModel = model;
                // Re-expands every group, including newly added ones, because the list never shows
                // collapsed groups.
                for (int i = 0; i < list.size(); i++) {
                    swipeTarget.expandGroup(i);
                }
                adapter.notifyDataSetChanged();
                // The empty placeholder follows the list size after the merge.
                if (list.size() < 1) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On failure the list is left as it was; only the spinner and the placeholder are
                // updated.
                if (page == 1) {
                    swipeToLoadLayout.setRefreshing(false);
                } else {
                    swipeToLoadLayout.setLoadingMore(false);
                }
                if (list.size() < 1) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
            }
        });
    }


    private boolean MemberGuide() {
        DBManager db = new DBManager(getActivity());
        boolean hasGuid = db.findGuideSetting("matchGuess");
        db.closeDB();
        return hasGuid;
    }

    private void guideItem() {
        if (adapter.getGuideView() != null) {
            List<GuideHelper.GuideModel> models = new ArrayList<>();
            GuideHelper guideHelper = new GuideHelper(getActivity(), models);
            models.add(new GuideHelper.GuideModel(adapter.getGuideView(), GuideHelper.Gesture.CLICK, "“点击一场竞猜中的赛事”", GuideHelper.Shape.SQUARE,
                    new GuideHelper.LocationModel(GuideView.HORCENTER | GuideView.BOTTOM, -60, 10), new GuideHelper.LocationModel(GuideView.CENTER, 40, 0), new GuideHelper.ClickListener() {
                @Override
                public void onClick(int step) {
                    Intent intent = new Intent(getActivity(), GameGuessDetailActivity.class);
                    intent.putExtra("id", list.get(0).getSubList().get(0).getMatchId());
                    startActivity(intent);
                }
            }));
            guideHelper.showGuideView(getActivity());
        }

    }
}
