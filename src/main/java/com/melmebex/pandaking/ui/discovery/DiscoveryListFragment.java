/*
 * Shows one category's news items in a paged list under a header view, and ties its scrolling to
 * the banner held by the parent DiscoveryPagerFragment. setupView wires the list, adapter and
 * listeners, then calls onRefresh to load page 1; onLoadMore requests the page after the last
 * response. Each scroll reports the header offset to the registered onScrollListener. setMargin
 * works the other way and scrolls this list to an offset the parent holds. Several paths cast
 * getParentFragment() to DiscoveryPagerFragment, so the parent must be of that type.
 */
package com.melmebex.pandaking.ui.discovery;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.adapter.DiscoveryAdapter;
import com.melmebex.pandaking.base.PandaFragment;
import com.melmebex.pandaking.base.WebActivity;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.DiscoveryListModel;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.utils.DisplayUtils;
import com.melmebex.pandaking.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 资讯Fragemnt
 */
public class DiscoveryListFragment extends PandaFragment implements OnLoadMoreListener {

    @Bind(R.id.swipe_target)
    ListView swipeTarget;
    /**
     * The network callbacks check this for null, because a response can arrive after unbind has
     * cleared it.
     */
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Built in setupView over the same list instance that getDiscoveryData fills, so
     * notifyDataSetChanged is enough to show new items.
     */
    DiscoveryAdapter discoveryAdapter;


    /**
     * Sent with every page request and put into every article URL; it is an empty string when the
     * argument is absent.
     */
    String catId;



    /**
     * Shifts every adapter position by one, and its top offset is what onScroll reports while it
     * is still on screen.
     */
    View headerView;

    @Override
    public void handleArgs() {
        super.handleArgs();
        // These keys match the bundle the parent builds for each category in setViewpager.
        catId = getStringParam("catId", "");
        position = getIntParam("position", 0);

    }

    int position;

    @Override
    public View onSetView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_discovery_list, container, false);
    }

    /**
     * Shared with the adapter. A page 1 response replaces its contents and later pages append to
     * it.
     */
    List<DiscoveryListModel.ItemsEntity> list = new ArrayList<>();

    DiscoveryPagerFragment discoveryPagerFragment;

    @Override
    public void setupView() {
        super.setupView();
        swipeToLoadLayout.setOnLoadMoreListener(this);
        discoveryAdapter = new DiscoveryAdapter(getActivity(), list);
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_discovery, null);
        // The header is added before setAdapter, which older ListView versions require.
        swipeTarget.addHeaderView(headerView);
        swipeTarget.setAdapter(discoveryAdapter);
        // Throws ClassCastException if the parent is any other fragment type.
        discoveryPagerFragment = (DiscoveryPagerFragment) getParentFragment();
        swipeTarget.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // position 0 is the header view
                if (position - 1 >= 0) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    // The item index is the click position minus one: a click at position 3 opens
                    // list.get(2). The URL pairs this fragment's catId with that item's id.
                    intent.putExtra("web_url", "http://www.news-site.example/index.php?m=content&c=index&a=show&catid=" + catId + "&id=" + list.get(position - 1).getId());
                    startActivity(intent);
                }
            }
        });


        swipeTarget.setOnScrollListener(new AbsListView.OnScrollListener() {
                                            @Override
                                            public void onScrollStateChanged(AbsListView view, int scrollState) {

                                            }

                                            @Override
                                            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                                                // The first attached child is the top visible row.
                                                // It is null while the list has no children, and
                                                // then offset 0 is reported.
                                                View c = view.getChildAt(0);
                                                if (c == null) {
                                                    if (onScrollListener != null) {
                                                        onScrollListener.onScroll(0);
                                                    }
                                                } else {
                                                    if (onScrollListener != null && headerView != null) {
                                                        // While the header is the first visible item,
                                                        // firstVisibleItem is 0, so scrollTy is just minus
                                                        // the header's top. A header top of -50 px gives
                                                        // scrollTy 50 and a reported offset of -50.
                                                        int scrollTy = -headerView.getTop() + c.getHeight() * firstVisibleItem;
                                                        if (firstVisibleItem < 1) {
                                                            // margin mirrors each reported offset, so a later
                                                            // setMargin with the same value does nothing.
                                                            margin = -scrollTy;
                                                            onScrollListener.onScroll(-scrollTy);
                                                        } else {
                                                            // Once the header has scrolled off, the offset is
                                                            // pinned at -136 dp, the same limit the parent
                                                            // clamps to and treats as full title opacity.
                                                            margin = -DisplayUtils.dip2px(getActivity(), 136);
                                                            onScrollListener.onScroll(-DisplayUtils.dip2px(getActivity(), 136));
                                                        }
                                                    }
                                                }
                                            }
                                        }

        );
        swipeTarget.
                setOnTouchListener(new View.OnTouchListener() {
                                       // Any touch lets scroll callbacks move the banner again,
                                       // undoing the false that scrollList may have set. Returning
                                       // false leaves the touch to the list.
                                       @Override
                                       public boolean onTouch(View v, MotionEvent event) {
                                           ((DiscoveryPagerFragment) getParentFragment()).setMoveBanner(true);
                                           return false;
                                       }
                                   }

                );

        onRefresh();
    }

    /**
     * Holds the last successful response. It is null until the first response arrives, and while
     * it is null onLoadMore asks for page 1.
     */
    DiscoveryListModel discoveryListModel;


    @Override
    public void onLoadMore() {
        if (discoveryListModel != null) {
            // If the last response was page 2, this requests page 3.
            getDiscoveryData(discoveryListModel.getPageNum() + 1);
        } else {
            getDiscoveryData(1);
        }
    }

    public void onRefresh() {
        if (list == null) {
            list = new ArrayList<>();
        }
        // Always restarts from page 1. The old items stay visible until that response clears the
        // list.
        getDiscoveryData(1);
    }

    private void getDiscoveryData(final int page) {
        HashMap<String, String> map = new HashMap<>();
        map.put("catId", catId);
        // The parameter map holds only strings, so the page number goes as decimal text.
        map.put("pageNum", page + "");
        NetworkManager.getInstance(getContext()).getPostResultClass(Constants.BASEURL + "/po/news/newslist", map, DiscoveryListModel.class, getActivity(), false, new Response.Listener<DiscoveryListModel>() {
            @Override
            public void onResponse(DiscoveryListModel response) {
                // Only page 1 replaces content. Any other page appends in the order responses
                // arrive, so a repeated response adds its items twice.
                if (page == 1) {
                    list.clear();
                }
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setLoadingMore(false);
                }
                discoveryListModel = response;
                // The items are appended before notifyDataSetChanged, so the adapter redraws with
                // the new rows.
                list.addAll(discoveryListModel.getItems());


                discoveryAdapter.notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setLoadingMore(false);
                }
                // A failure only ends the load-more state and shows the message.
                // discoveryListModel is unchanged, so the next load-more asks for the same page
                // again.
                ToastUtils.showToast(error.getMessage());
            }
        });
    }

    /**
     * Reports the header offset to the parent in pixels. The value is 0 or negative, and -136 dp
     * means the header has fully scrolled away.
     */
    public interface onScrollListener {
        void onScroll(int margin);
    }

    public void setOnScrollListener(onScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    onScrollListener onScrollListener;
    /**
     * The offset this list last reported or was last told to scroll to.
     */
    int margin;
    int bannerMargin;

    /**
     * 设置scroll值
     *
     * @param margin
     */
    public void setMargin(int margin) {
        // Only a new value triggers a scroll, so selecting a page that already matches the
        // parent's offset does nothing.
        if (this.margin != margin) {
            this.margin = margin;
            bannerMargin = margin;
            scrollList();
        }
    }

    private void scrollList() {
        int allHeight = 0;
        if (discoveryAdapter != null && discoveryAdapter.getCount() > 0) {
            View childView = discoveryAdapter.getView(0, null, swipeTarget);
            // measure(0, 0) passes UNSPECIFIED for both dimensions, which gives the row's natural
            // height without a layout pass.
            childView.measure(0, 0);
            //获取可见区域
            int lastVisibleItem = swipeTarget.getLastVisiblePosition();
            // getAdapter returns the header-wrapping adapter, so this count includes the header.
            int totalCount = swipeTarget.getAdapter().getCount();
            // Estimates the room left below the visible rows as remaining entries times row 0's
            // height. For example, 20 entries, last visible position 5 and 150 px rows give 15 ×
            // 150 = 2250 px.
            allHeight = (totalCount - lastVisibleItem) * childView.getMeasuredHeight();
        }
        // If the estimated room is smaller than the requested offset, the offset falls back to 0
        // and the banner moves freely. Otherwise banner movement pauses, so callbacks from this
        // programmatic scroll do not move it; the next touch turns it back on.
        if (allHeight < Math.abs(margin)) {
            margin = 0;
            ((DiscoveryPagerFragment) getParentFragment()).setMoveBanner(true);
        } else {
            ((DiscoveryPagerFragment) getParentFragment()).setMoveBanner(false);
        }
        // Places position 0, the header, margin pixels from the top with no animation time. A
        // negative margin leaves the header partly above the top edge.
        swipeTarget.smoothScrollToPositionFromTop(0, margin, 0);
    }
}
