/*
 * Base activity for screens built on the shared refresh-and-load layout. It sets that layout,
 * keeps references to its views, and registers itself as both the refresh listener and the
 * load-more listener of the SwipeToLoadLayout. onRefresh and onLoadMore do nothing here, so
 * subclasses supply the loading. setupView needs swipeToLoadLayout to be non-null already, which
 * the lookups in onSetContentView or the @Bind binding provide.
 */
package com.melmebex.pandaking.base;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.melmebex.pandaking.R;

public class RefreshAndLoadActivity extends PandaActivity implements OnRefreshListener, OnLoadMoreListener {

    @Bind(R.id.swipeToLoadLayout)
    protected SwipeToLoadLayout swipeToLoadLayout;

    @Bind(R.id.icon_image)
    protected ImageView iconImage;

    @Bind(R.id.alert_txt)
    protected TextView alertTxt;

    @Bind(R.id.click_btn)
    protected Button clickBtn;

    @Bind(R.id.empty_view)
    protected LinearLayout emptyView;

    @Bind(R.id.swipe_target)
    protected ListView swipeTarget;

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_refresh_load);
        // These are assigned by hand as well as through @Bind; swipeTarget is not looked up here
        // and is left to the binding.
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        iconImage = (ImageView) findViewById(R.id.icon_image);
        alertTxt = (TextView) findViewById(R.id.alert_txt);
        clickBtn = (Button) findViewById(R.id.click_btn);
        emptyView = (LinearLayout) findViewById(R.id.empty_view);
    }

    @Override
    public void setupView() {
        super.setupView();
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        // The refresh indicator is shown only after both listeners are registered.
        swipeToLoadLayout.setRefreshing(true);
    }


    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Both hooks default to true, so subclasses override them only to switch a gesture off.
     */
    protected boolean canRefresh() {
        return true;
    }

    protected boolean canLoadmore() {
        return true;
    }

}
