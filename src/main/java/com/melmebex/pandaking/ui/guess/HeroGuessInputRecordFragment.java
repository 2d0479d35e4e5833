/*
 * Shows a paged list of stake records under a header and keeps the list's scroll in step with a
 * banner owned by the host activity. onSetView wires scroll and load-more listeners, setupView
 * adds the header and adapter and then sets isSetUp, and init waits on that flag in a background
 * thread before loading page 1. Scroll positions go out through onScrollListener as a margin, and
 * setMargin takes a margin back in and decides whether the banner may move. The host must be a
 * BaseHeroGuessActivity, since it is cast to one.
 */
package com.melmebex.pandaking.ui.guess;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import butterknife.Bind;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.adapter.HeroInvestAdapter;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.base.PandaFragment;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.HeroGuessDetailModel;
import com.melmebex.pandaking.model.HeroGuessInvestModel;
import com.melmebex.pandaking.utils.DisplayUtils;
import com.melmebex.pandaking.utils.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HeroGuessInputRecordFragment extends PandaFragment implements AbsListView.OnScrollListener, OnLoadMoreListener {


    @Bind(R.id.swipe_target)
    ListView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Shared with the adapter; page 1 clears it and later pages append to it.
     */
    List<HeroGuessInvestModel.ItemsEntity> heroInvestList = new ArrayList<>();
    HeroInvestAdapter heroInvestAdapter;
    /**
     * Latest page response; it stays null until the first success, so load-more asks for page 1
     * before that.
     */
    HeroGuessInvestModel heroGuessInvestModel;
    boolean isAutoScroll = true;
    /**
     * Volatile so that the write in setupView is seen by the loader thread started in init.
     */
    volatile boolean isSetUp;
    View headerView;
    /**
     * Last margin reported by onScroll or accepted by setMargin; setMargin compares against it to
     * skip repeated values.
     */
    int margin;
    onScrollListener onScrollListener;
    int bannerMargin;

    @Override
    public View onSetView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_heroguess, container, false);
        swipeToLoadLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipeToLoadLayout);
        swipeTarget = (ListView) view.findViewById(R.id.swipe_target);
        swipeTarget.setOnScrollListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        return view;
    }

    @Override
    public void setupView() {
        super.setupView();

        // The header is added before setAdapter, and the list's own adapter then counts it as an
        // extra row.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_hero_guess, null);
        swipeTarget.addHeaderView(headerView);
        heroInvestAdapter = new HeroInvestAdapter(getActivity(), heroInvestList);
        swipeTarget.setAdapter(heroInvestAdapter);
        isSetUp = true;
        swipeTarget.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        isAutoScroll = true;
                        break;
                    default:
                        isAutoScroll = false;
                        break;
                }
                return false;
            }
        });
        // Any touch on the list lets the activity move its banner again; returning false leaves
        // scrolling to the list.
        swipeTarget.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ((BaseHeroGuessActivity) getActivity()).setCanMoveBanner(true);
                return false;
            }
        });
    }

    @Override
    public void onLoadMore() {
        getInvestList(heroGuessInvestModel == null ? 1 : heroGuessInvestModel.getPageNum() + 1);
    }


    public void init(final HeroGuessDetailModel heroGuessDetailModel) {
        // Loops until setupView has created the adapter, then sets the first stake time and loads
        // page 1 from this background thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                // 等待 setupView 完成
                while (!isSetUp) {

                }
                heroInvestAdapter.setFirstStakeTime(heroGuessDetailModel.getFirstStakeTime());
                getInvestList(1);
            }
        }.start();
    }

    private void getInvestList(final int pageNum) {
        String url = "";
        // The endpoint depends on the screen's game type. Any other type leaves url empty.
        switch (((BaseHeroGuessActivity) getActivity()).getGameType()) {
            case "lol":
                url = Constants.BASEURL + "/po/member/guess/championguessstakes";
                break;
            case "king":
                url = Constants.BASEURL + "/po/member/kingchampionguess/stakes";
                break;
            case "dota2":
                url = Constants.BASEURL + "/po/member/dota2championguess/stakes";
                break;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum", "" + pageNum);
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, params, HeroGuessInvestModel.class, getActivity(), false, new Response.Listener<HeroGuessInvestModel>() {
            @Override
            public void onResponse(HeroGuessInvestModel model) {
                if (model != null) {
                    // Page 1 replaces the list and stops the refresh spinner; a null model changes
                    // nothing but the load-more spinner.
                    if (pageNum == 1) {
                        heroInvestList.clear();
                        swipeToLoadLayout.setRefreshing(false);
                    }
                    heroInvestList.addAll(model.getItems());
                    heroGuessInvestModel = model;
                    heroInvestAdapter.notifyDataSetChanged();
                }
                swipeToLoadLayout.setLoadingMore(false);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                swipeToLoadLayout.setLoadingMore(false);
                swipeToLoadLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        View c = view.getChildAt(0);
        if (c == null) {

            if (onScrollListener != null) {
                onScrollListener.onScroll(0);
                Log.i("sss", "input scroll " + 0);
            }
        } else {
            if (onScrollListener != null && headerView != null) {
                // While the header is the first row, firstVisibleItem is 0 and the offset is just
                // the header's distance above the top. A header scrolled up by 120 px has top
                // -120, so 120 is computed and -120 is reported.
                int top = c.getHeight() * firstVisibleItem - headerView.getTop();
                if (firstVisibleItem < 1) {
                    margin = -top;
                    onScrollListener.onScroll(-top);
                } else {
                    // Once the header has scrolled past, a fixed offset of 365 dp, converted to
                    // pixels, is reported instead.
                    margin = -DisplayUtils.dip2px(getActivity(), 365);
                    onScrollListener.onScroll(-DisplayUtils.dip2px(getActivity(), 365));
                }
                Log.i("sss", "input scroll " + margin);
            }
        }

    }

    public void setOnScrollListener(onScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    /**
     * Receives the list's scroll offset: 0 with no rows laid out, the header's top while it is
     * visible, or the fixed offset after that.
     */
    public interface onScrollListener {
        void onScroll(int margin);
    }

    /**
     * Equal values are ignored, so passing back the margin this fragment just reported causes no
     * scroll.
     */
    public void setMargin(int margin) {
        if (this.margin != margin) {
            this.margin = margin;
            this.bannerMargin = margin;
            scrollList();
        }
    }

    private void scrollList() {
        int height = 0;
        if (heroInvestAdapter != null && heroInvestAdapter.getCount() > 0) {
            View mView = heroInvestAdapter.getView(0, null, swipeTarget);
            mView.measure(0, 0);
            // Estimates the room left below the view as the rows after the last visible one times
            // the height of row 0, measured unconstrained; the count includes the header. For
            // example, 10 rows, last visible position 7 and rows 100 px tall give 300.
            height = (swipeTarget.getAdapter().getCount() - swipeTarget.getLastVisiblePosition()) * mView.getMeasuredHeight();
        }
        // If that room is smaller than the requested margin, the list returns to the top and the
        // banner may move; otherwise the banner is held. With 300 px of room, a margin of -400 is
        // reset to 0.
        if (height < Math.abs(margin)) {
            margin = 0;
            ((BaseHeroGuessActivity) getActivity()).setCanMoveBanner(true);
        } else {
            ((BaseHeroGuessActivity) getActivity()).setCanMoveBanner(false);
        }
        // Places row 0 at the margin offset from the top with no animation.
        swipeTarget.smoothScrollToPositionFromTop(0, margin, 0);
    }
}
