/*
 * Fragment counterpart of the refresh-and-load base. onSetView inflates the same shared layout,
 * keeps references to its views, and wires the SwipeToLoadLayout's refresh and load-more callbacks
 * to this fragment. The class is abstract and its onRefresh and onLoadMore are empty, so
 * subclasses do the actual loading. Every lookup goes through the inflated root, so the fields are
 * usable only once onSetView has returned.
 */
package com.melmebex.pandaking.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.melmebex.pandaking.R;

abstract public class RefreshAndLoadFragment extends PandaFragment implements OnRefreshListener, OnLoadMoreListener {

    protected SwipeToLoadLayout swipeToLoadLayout;

    protected ImageView iconImage;

    protected TextView alertTxt;

    protected Button clickBtn;

    protected LinearLayout emptyView;

    protected ListView swipeTarget;

    protected View line;

    @Override
    public View onSetView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the caller attaches the returned view; container only
        // supplies layout params here.
        View view = inflater.inflate(R.layout.activity_refresh_load, container, false);
        swipeToLoadLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipeToLoadLayout);
        iconImage = (ImageView) view.findViewById(R.id.icon_image);
        alertTxt = (TextView) view.findViewById(R.id.alert_txt);
        clickBtn = (Button) view.findViewById(R.id.click_btn);
        emptyView = (LinearLayout) view.findViewById(R.id.empty_view);
        swipeTarget = (ListView) view.findViewById(R.id.swipe_target);
        // findViewById returns null rather than throwing, so line is null if the layout has no
        // view with that id.
        line = view.findViewById(R.id.line);
        // Unlike the activity, this turns refreshing on before the listeners are set.
        swipeToLoadLayout.setRefreshing(true);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        return view;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }
}
