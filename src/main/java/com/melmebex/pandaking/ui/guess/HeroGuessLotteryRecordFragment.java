/*
 * Shows one day's guess winner records as a paged list under a header, loading page 1 after init
 * and each further page when the swipe layout asks for more. Every response lands in
 * winnerRecordList, the list the adapter reads, and the last response's page number decides the
 * next request. Scrolling reports the header's offset to a listener, while setMargin scrolls the
 * list to an offset and tells the host activity whether its banner may move.
 */
package com.melmebex.pandaking.ui.guess;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.adapter.HeroWinnerAdapter;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.base.PandaFragment;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.HeroGuessDetailModel;
import com.melmebex.pandaking.model.HeroWinnerRecordModel;
import com.melmebex.pandaking.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HeroGuessLotteryRecordFragment extends PandaFragment implements AbsListView.OnScrollListener, OnLoadMoreListener {
    @Bind(R.id.swipe_target)
    ListView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    onScrollListener onScrollListener;

    HeroWinnerAdapter heroWinnerAdapter;

    /**
     * Shared with the adapter, so it is changed in place and followed by notifyDataSetChanged
     * rather than replaced.
     */
    List<HeroWinnerRecordModel.ItemsEntity> winnerRecordList = new ArrayList<>();
    /**
     * Last page received; null until the first response, which makes onLoadMore ask for page 1.
     */
    HeroWinnerRecordModel heroWinnerRecordModel;
    HeroGuessDetailModel detailModel;
    View headerView;
    /**
     * Set once setupView has attached header and adapter; init's thread waits for it before its
     * first request.
     */
    boolean isSetUp;
    int bannerMargin;
    boolean isAutoScroll = true;
    /**
     * Last offset handed out by onScroll or accepted by setMargin; setMargin ignores a value equal
     * to it.
     */
    int margin;

    @Override
    public View onSetView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_heroguess, container, false);
        swipeToLoadLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipeToLoadLayout);
        swipeTarget = (ListView) view.findViewById(R.id.swipe_target);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeTarget.setOnScrollListener(this);
        return view;
    }

    @Override
    public void setupView() {
        super.setupView();
        // The header is added before setAdapter, which older ListView versions require.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_hero_guess, null);
        swipeTarget.addHeaderView(headerView);
        heroWinnerAdapter = new HeroWinnerAdapter(getActivity(), winnerRecordList);
        swipeTarget.setAdapter(heroWinnerAdapter);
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
        // Any touch lets the host move its banner again; returning false leaves the event to the
        // list's normal scrolling.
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
        // Does nothing until init has supplied the day model; after page 2 has loaded this asks
        // for page 3.
        if (detailModel != null) {
            getWinnerRecordList(heroWinnerRecordModel == null ? 1 : (heroWinnerRecordModel.getPageNum() + 1), detailModel.getDayTime() + "");
        }
    }

    public void init(HeroGuessDetailModel heroGuessDetailModel) {
        detailModel = heroGuessDetailModel;
        // Loads page 1 off the calling thread, spinning until isSetUp turns true.
        new Thread() {
            @Override
            public void run() {
                super.run();
                while (!isSetUp) {
                }
                getWinnerRecordList(1, detailModel.getDayTime() + "");
            }
        }.start();
    }

    private void getWinnerRecordList(final int pageNum, String dayTime) {
        String url = "";
        // The endpoint depends on the host's game type; an unknown type leaves url empty.
        switch (((BaseHeroGuessActivity) getActivity()).getGameType()) {
            case "lol":
                url = Constants.BASEURL + "/po/member/guess/championdayguesslotteries";
                break;
            case "king":
                url = Constants.BASEURL + "/po/member/kingchampionguess/daylotteries";
                // 如果游戏类型为king，拼接地址
                break;
            case "dota2":
                url = Constants.BASEURL + "/po/member/dota2championguess/daylotteries";
                //如果是dota2，拼接地址
                break;
            default:
                break;
        }
        final HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("pageNum", pageNum + "");
        hashMap.put("dayTime", dayTime);

        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url,
                hashMap,
                HeroWinnerRecordModel.class,
                getActivity(),
                false,
                new Response.Listener<HeroWinnerRecordModel>() {
                    @Override
                    public void onResponse(HeroWinnerRecordModel response) {
                        // Page 1 replaces the list, so a refresh does not append duplicates; later
                        // pages are appended.
                        if (pageNum == 1)
                            winnerRecordList.clear();
                        swipeToLoadLayout.setLoadingMore(false);
                        swipeToLoadLayout.setRefreshing(false);
                        winnerRecordList.addAll(response.getItems());
                        heroWinnerRecordModel = response;
                        heroWinnerAdapter.notifyDataSetChanged();
                        ((BaseHeroGuessActivity) getActivity()).startGuide();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        swipeToLoadLayout.setLoadingMore(false);
                        swipeToLoadLayout.setRefreshing(false);
                        // A blank entry is added only when nothing has loaded, so earlier rows
                        // survive a failed later page.
                        if (winnerRecordList.isEmpty())
                            winnerRecordList.add(new HeroWinnerRecordModel.ItemsEntity());
                        heroWinnerAdapter.notifyDataSetChanged();
                    }
                });

    }

    // 下面我们来定义一个回调接口

    public interface onScrollListener {
        /**
         * Receives the list's top offset in pixels: zero at rest, negative as the header scrolls
         * up.
         */
        void onScroll(int marginTop);
    }

    public ImageView getFirstImg() {
        // Child 1 is taken as the first record row, which holds while the header is the first
        // laid-out child.
        if (swipeTarget != null && swipeTarget.getChildCount() > 1) {
            ImageView icon = (ImageView) swipeTarget.getChildAt(1).findViewById(R.id.icon_image);
            return icon;
        }
        return null;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        View c = absListView.getChildAt(0);
        if (c == null) {
            if (onScrollListener != null) {
                onScrollListener.onScroll(0);
            }
            return;
        }
        if (onScrollListener != null && headerView != null) {
            // With the header first visible, firstVisibleItem is 0: a header top of -120 gives
            // scrollY 120 and reports -120.
            int scrollY = -headerView.getTop() + c.getHeight() * firstVisibleItem;
            if (firstVisibleItem < 1) {
                onScrollListener.onScroll(-scrollY);
                margin = -scrollY;
            } else {
                // Once the header is off screen the offset is pinned at 365 dp up, converted to
                // pixels.
                onScrollListener.onScroll(-DisplayUtils.dip2px(getActivity(), 365));
                margin = -DisplayUtils.dip2px(getActivity(), 365);
            }
        }

    }

    public void setOnScrollListener(onScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }


    public void setMargin(int margin) {
        if (this.margin != margin) {
            this.margin = margin;
            bannerMargin = margin;
            scrollList();

        }
    }

    /**
     * 滑动列表到指定位置
     */
    private void scrollList() {
        // Estimates the height left below the last visible row from the first row's measured
        // height: 20 items, last visible position 12 and 100 px rows give 800 px.
        int sumHeight = 0;
        if (heroWinnerAdapter != null && heroWinnerAdapter.getCount() > 0) {
            View v = heroWinnerAdapter.getView(0, null, swipeTarget);
            v.measure(0, 0);
            sumHeight = (swipeTarget.getAdapter().getCount() - swipeTarget.getLastVisiblePosition())
                    * v.getMeasuredHeight();
        }

        // With too little content left to scroll by the margin, the list returns to the top and
        // the banner may move; otherwise the banner is locked.
        if (sumHeight < Math.abs(margin)) {
            margin = 0;
            ((BaseHeroGuessActivity) getActivity()).setCanMoveBanner(true);

        } else
            ((BaseHeroGuessActivity) getActivity()).setCanMoveBanner(false);

        // Puts position 0, the header, at offset margin from the top with no animation time; a
        // margin of -200 hides 200 px of header.
        swipeTarget.smoothScrollToPositionFromTop(0, margin, 0);
    }

}
