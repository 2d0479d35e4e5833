/*
 * Shows stake rows under a blank header and turns the list's scroll position into one pixel offset
 * for a listener, so the host can move its own header in step. setupView must run before setData,
 * because it creates the adapter over the list that setData refills. scrollTo reads that offset
 * through getScrollY and calls back into GameGuessDetailActivity, so the fragment must be hosted
 * by that activity.
 */
package com.melmebex.pandaking.ui.guess;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.adapter.GameDetailAdapter;
import com.melmebex.pandaking.base.PandaFragment;
import com.melmebex.pandaking.model.GameGuessSocketModel;
import com.melmebex.pandaking.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class GameDetailFragment extends PandaFragment implements AbsListView.OnScrollListener{

    @Bind(R.id.list_view) ListView listView;
    private GameDetailAdapter adapter;
    private List<GameGuessSocketModel.ItemsBean.StakeListBean> list = new ArrayList<>();

    @Override
    public View onSetView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_game_detail, container, false);
    }

    @Override
    public void setupView() {
        super.setupView();
        // The two-argument inflate attaches the blank layout to a fresh LinearLayout and returns
        // that wrapper as the header; the header sits at position 0, so data rows occupy positions
        // 1 to list.size().
        listView.addHeaderView(LayoutInflater.from(getActivity()).inflate(R.layout.header_blank_layout, new LinearLayout(getActivity())));
        listView.setOnScrollListener(this);
        adapter = new GameDetailAdapter(getActivity(), list);
        listView.setAdapter(adapter);

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        View v = listView.getChildAt(0);
        if (v != null ) {
            int top = v.getTop();
            if(onScrollListener != null){
                // The estimate assumes every row is as tall as the first visible child, e.g.
                // firstVisibleItem 0 with top -40 gives 40; once the header at position 0 is off
                // screen, a fixed 170 dp is reported instead.
                int scrollY = -top + firstVisibleItem * v.getHeight();
                if(scrollY >= 0) {
                    if (firstVisibleItem < 1) {
                        onScrollListener.onScroll(scrollY);
                    } else {
                        onScrollListener.onScroll(DisplayUtils.dip2px(getActivity(),170));
                    }
                }else{
                    onScrollListener.onScroll(scrollY);
                }

            }
        }else{
            if(onScrollListener != null) {
                onScrollListener.onScroll(0);
            }
        }
    }

    public interface onScrollListener{
        void onScroll(int y);
    }

    private onScrollListener onScrollListener;

    public void setOnScrollListener(onScrollListener onScrollListener){
        this.onScrollListener = onScrollListener;
    }

    public void scrollTo(int y){
        View v = listView.getChildAt(0);
        if (v == null || v.getTop() == 0) {
            ((GameGuessDetailActivity)getActivity()).scrollHeader();
        }else {
            // When the last data row is visible, the list scrolls back by its whole estimated
            // offset over 300 ms and the header is moved as well.
            if(listView.getLastVisiblePosition() == list.size()){
                listView.smoothScrollBy(-getScrollY(), 300);
                ((GameGuessDetailActivity)getActivity()).scrollHeader();

            }else {
                // Scrolls by the difference so the offset ends at y, e.g. y 200 with an offset of
                // 120 scrolls down 80 px.
                listView.smoothScrollBy(y - getScrollY(), 300);
            }
        }
    }

    public int getScrollY() {
        int scrolledY = 0;
        View v = listView.getChildAt(0);
        if (v != null) {
            int firstVisibleItem = listView.getFirstVisiblePosition();
            int top = v.getTop();
            scrolledY = -top + firstVisibleItem * v.getHeight();
            // Adds 170 dp when the last data row is on screen.
            if(listView.getLastVisiblePosition() == list.size()){
                scrolledY += DisplayUtils.dip2px(getActivity(),170);
            }
        }
        return scrolledY;
    }

    public void setData(List<GameGuessSocketModel.ItemsBean.StakeListBean> list,String left,String right,double rate){
        this.list.clear();
        this.list.addAll(list);
        // An empty result still leaves one blank StakeListBean, so the list shows a single row.
        if(this.list.size() < 1){
            this.list.add(new GameGuessSocketModel.ItemsBean.StakeListBean());
        }
        adapter.setData(left,right,rate);
        adapter.notifyDataSetChanged();
    }
}
