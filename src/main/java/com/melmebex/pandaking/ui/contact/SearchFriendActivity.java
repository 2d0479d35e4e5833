/*
 * Searches members by text and shows the matches in a list that supports pull to refresh and load
 * more. A single SearchFriendModel holds the accumulated items, the last page number and whether a
 * next page exists. The adapter is built over the model's item list, and getList refills that same
 * list in place before notifying the adapter. A search key press or a refresh loads page 1, load
 * more asks for the following page, and a successful follow puts the list back into its refreshing
 * state.
 */
package com.melmebex.pandaking.ui.contact;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.actionbar.ActionBarType;
import com.melmebex.pandaking.adapter.NearbyPlayerAdapter;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.BaseModel;
import com.melmebex.pandaking.model.SearchFriendModel;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.utils.ToastUtils;

import java.util.HashMap;

public class SearchFriendActivity extends PandaActivity implements OnRefreshListener, OnLoadMoreListener, View.OnFocusChangeListener {

    @Bind(R.id.search_edit_txt)
    EditText searchEditTxt;
    @Bind(R.id.cancel_txt)
    TextView cancelTxt;

    @Bind(R.id.swipe_target)
    ListView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @Bind(R.id.nearby_layout)
    LinearLayout nearbyLayout;

    @Bind(R.id.empty_view)
    LinearLayout emptyView;

    /**
     * Created in the constructor so its item list exists when setupView hands it to the adapter.
     */
    private SearchFriendModel model;

    private NearbyPlayerAdapter adapter;

    @Bind(R.id.activity_search_firend) LinearLayout activitySearchFirend;

    public SearchFriendActivity() {
        model = new SearchFriendModel();
    }

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_search_friend);
    }

    @Override
    public ActionBarType actionBarType() {
        return ActionBarType.NONE;
    }

    @Override
    public void setupView() {
        super.setupView();

        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);

        searchEditTxt.setOnFocusChangeListener(this);

        searchEditTxt.setOnEditorActionListener( new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action starts a query, always from page 1; returning
                // true consumes it, and other actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索功能
                    getList(1, searchEditTxt.getText().toString());
                    return true;
                }
                return false;
            }
        });

        adapter = new NearbyPlayerAdapter(this, model.getItems(), new NearbyPlayerAdapter.FollowListener() {
            @Override
            public void followClick(String memberId) {
                follow(memberId);
            }
        });

        swipeTarget.setAdapter(adapter);

        swipeTarget.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(SearchFriendActivity.this, OtherInfoDetailActivity.class);
                // The clicked position indexes the model's items directly to find the member to
                // show.
                intent.putExtra("memberId", model.getItems().get(i).getFriendInfo().getId());
                startActivity(intent);

            }
        });
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        // Focus shows the cancel text; nothing here hides it again.
        if (b) {
            cancelTxt.setVisibility(View.VISIBLE);
        }
    }


    /**
     * pageNum 1 replaces the list and anything higher appends to it; either way the indicator that
     * started the request is stopped afterwards.
     */
    private void getList(final int pageNum, String param) {
        String url = Constants.BASEURL + "/po/member/follow/search";

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("pageNum", pageNum + "");
        hashMap.put("param", param);

        NetworkManager.getInstance(this)
                .getPostResultClass(url, hashMap, SearchFriendModel.class, this, false, new Response.Listener<SearchFriendModel>() {
                    @Override
                    public void onResponse(SearchFriendModel response) {

                        // For example, page 1 clears the old results first, while page 2 keeps
                        // them and adds the new items after them.
                        if (pageNum == 1) { model.getItems().clear(); }
                        model.getItems().addAll(response.getItems());
                        // The page number and next-page flag come from the reply, so onLoadMore
                        // follows what the server reports.
                        model.setPageNum(response.getPageNum());
                        model.setHasNextPage(response.isHasNextPage());
                        adapter.notifyDataSetChanged();

                        // The empty view appears when no items are held after the update.
                        if (model.getItems().size() < 1) {
                            emptyView.setVisibility(View.VISIBLE);

                        } else {
                            emptyView.setVisibility(View.GONE);
                        }

                        // Page 1 requests come from a refresh and later pages from load more, so
                        // each stops its own indicator.
                        if (pageNum == 1) {
                            swipeToLoadLayout.setRefreshing(false);
                        } else {
                            swipeToLoadLayout.setLoadingMore(false);
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure the held items stay as they are; only the empty view and
                        // indicator are updated.
                        if (model.getItems().size() < 1) {
                            emptyView.setVisibility(View.VISIBLE);

                        } else {
                            emptyView.setVisibility(View.GONE);
                        }

                        if (pageNum == 1) {
                            swipeToLoadLayout.setRefreshing(false);
                        } else {
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                    }
                });
    }

    @Override
    public void onLoadMore() {
        // For example, with page 3 loaded and another page available it requests page 4; otherwise
        // it stops the spinner at once.
        if (model.isHasNextPage()) {
            getList(model.getPageNum() + 1, searchEditTxt.getText().toString());
        } else {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // A refresh repeats the search with the text currently in the box.
        getList(1, searchEditTxt.getText().toString());
    }

    private void follow(String followedMemberId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("followedMemberId", followedMemberId);
        String url = Constants.BASEURL + "/po/member/follow/follow";
        NetworkManager.getInstance(this)
                .getPostResultClass(url, hashMap, BaseModel.class, this, new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        ToastUtils.showToast("关注成功");
                        // The layout is put into its refreshing state instead of calling getList
                        // directly; onRefresh is where page 1 is reloaded with the current text.
                        swipeToLoadLayout.setRefreshing(true);
                    }
                }, null);
    }

    @OnClick({R.id.cancel_txt, R.id.nearby_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_txt:
                // Cancel closes the search screen.
                finish();
                break;

            case R.id.nearby_layout:
                // Opens the nearby players screen.
                Intent intent = new Intent(this,NearbyPlayerActivity.class);
                startActivity(intent);
                break;

            default:
                break;
        }
    }
}
