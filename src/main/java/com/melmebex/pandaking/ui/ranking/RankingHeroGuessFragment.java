/*
 * Hero-guess leaderboard that links list scrolling to a banner owned by a BaseHeroGuessActivity
 * host. onScroll reports the list's offset to a registered listener. setMargin pushes a banner
 * offset back into the list and tells the activity whether the banner may move.
 */
package com.melmebex.pandaking.ui.ranking;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.ui.guess.BaseHeroGuessActivity;
import com.melmebex.pandaking.utils.DisplayUtils;

public class RankingHeroGuessFragment extends RankingBaseFragment implements AbsListView.OnScrollListener {

    /**
     * Last offset reported from onScroll or applied through setMargin. setMargin compares against
     * it to skip repeated values.
     */
    int margin;
    int bannerMargin;
    onScrollListener onScrollListener;
    /**
     * Hides the base class's headerView, so the base's login header and this banner header are
     * tracked separately.
     */
    View headerView;

    @Override
    protected int rankingType() {
        return RANKINGHEROGUESS;
    }

    @Override
    public void setupView() {
        super.setupView();
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_hero_guess, null);
        listview.addHeaderView(headerView);
        listview.setOnScrollListener(this);

        // Any touch re-enables banner movement. Returning false lets the list still handle the
        // touch and scroll.
        listview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ((BaseHeroGuessActivity) getActivity()).setCanMoveBanner(true);
                return false;
            }
        });
    }

    public void refresh() {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // With no child views, it reports a zero offset and stops.
        View c = view.getChildAt(0);
        if (c == null) {
            if (onScrollListener != null) {
                onScrollListener.onScroll(0);
            }
            return;
        }
        if (onScrollListener != null && headerView != null) {
            // The offset is first-visible position times child height, plus how far the header has
            // moved up. For example, position 0 with the header top at -120 reports -120. Past the
            // first item it reports a fixed -365dp.
            int height = firstVisibleItem * c.getHeight() + -headerView.getTop();
            if (firstVisibleItem < 1) {
                margin = -height;
                onScrollListener.onScroll(-height);
            } else {
                margin = -DisplayUtils.dip2px(getActivity(), 365);
                onScrollListener.onScroll(-DisplayUtils.dip2px(getActivity(), 365));
            }
        }
    }

    public void setOnScrollListener(onScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    /**
     * Only a changed value causes scrolling, so echoing back the value that onScroll just reported
     * does nothing.
     */
    public void setMargin(int margin) {
        if (this.margin != margin) {
            this.margin = margin;
            bannerMargin = margin;
            scrollList();
        }
    }

    /**
     * Estimates the remaining scrollable height as (adapter count minus last visible position)
     * times the first row's measured height. For example, 20 rows with the last visible at 15
     * gives 5 rows of 80px, or 400. A margin of -500 exceeds that, so the margin resets to 0 and
     * the banner may move again.
     */
    private void scrollList() {
        int canMoveHeight = 0;
        if (adapter != null && adapter.getCount() > 0) {
            View item = adapter.getView(0, null, listview);
            item.measure(0, 0);
            int scrollVisible = listview.getAdapter().getCount() - listview.getLastVisiblePosition();
            canMoveHeight = scrollVisible * item.getMeasuredHeight();
        }
        if (canMoveHeight < Math.abs(margin)) {
            margin = 0;
            ((BaseHeroGuessActivity) getActivity()).setCanMoveBanner(true);
        } else {
            ((BaseHeroGuessActivity) getActivity()).setCanMoveBanner(false);
        }
        // Duration 0 makes the jump to the target offset immediate.
        listview.smoothScrollToPositionFromTop(0, margin, 0);
    }

    /**
     * Receives the list's current offset, zero or negative, from onScroll.
     */
    public interface onScrollListener {
        void onScroll(int margin);
    }
}
