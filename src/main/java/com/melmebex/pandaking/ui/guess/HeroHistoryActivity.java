/*
 * Runs a screen of today's hero-guess results for one game. setupView fixes gameType first, then
 * builds the statistic cards, sends one statistics request and attaches the record adapter. After
 * that, record pages are fetched only by onRefresh (page 1) and onLoadMore (the page after the
 * last one reported). Three pieces of state tie the callbacks together: list holds the card views,
 * whose tags carry their ViewHolder; issueList is the adapter's backing list, changed in place by
 * each page response; and page is the page the server last reported. The card order built in
 * initGallery and the response fields read by index in getTopSelect must stay in step.
 */
package com.melmebex.pandaking.ui.guess;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.actionbar.ActionBarType;
import com.melmebex.pandaking.adapter.HeroIssueAdapter;
import com.melmebex.pandaking.adapter.HeroPageAdapter;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.Dota2HeroIssueModel;
import com.melmebex.pandaking.model.Dota2HeroSelectModel;
import com.melmebex.pandaking.model.HeroIssueModel;
import com.melmebex.pandaking.model.HeroSelectModel;
import com.melmebex.pandaking.model.KingHeroIssueModel;
import com.melmebex.pandaking.model.KingHeroSelectModel;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.widget.ExpandListView;
import com.melmebex.pandaking.widget.HeroHistoryView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Screen with a swipeable row of hero statistic cards above a paged list of today's draw records.
 * Both depend on gameType being "lol", "king" or "dota2". Any other value
 * builds three unlabeled cards and sends no request.
 */
public class HeroHistoryActivity extends PandaActivity implements OnRefreshListener, OnLoadMoreListener {

    @Bind(R.id.history_list_view)
    ExpandListView historyListView;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.container_layout)
    LinearLayout containerLayout;

    /**
     * Card views in pager order, and each view's tag is its ViewHolder. getTopSelect's responses
     * look cards up by the same index, so index i here must be the statistic that initGallery set
     * up at index i.
     */
    private List<View> list = new ArrayList<>();
    private HeroIssueAdapter heroIssueAdapter;
    /**
     * Backing list shared by reference with heroIssueAdapter. getList responses clear and append
     * to this same instance and then notify the adapter, so it must never be reassigned. It holds
     * the drawList items of whichever issue model the current game uses.
     */
    private List issueList = new ArrayList();
    /**
     * The page number taken from the last successful list response, which onLoadMore requests plus
     * one. It starts at 0, so a load-more before any response asks for page 1, and that response
     * is then handled like a refresh, clearing the list.
     */
    private int page = 0;
    /**
     * The game whose statistics are shown: the opening hero-guess screen's, else the current game.
     */
    private String gameType;

    @Override
    protected void onSetContentView() {
        // The view binder requires history_list_view, swipeToLoadLayout, viewpager,
        // container_layout and back_btn, so this layout must contain all five ids.
        setContentView(R.layout.activity_hero_history);
    }

    @Override
    public ActionBarType actionBarType() {
        return ActionBarType.NONE;
    }

    @Override
    public void setupView() {
        super.setupView();
        // gameType has to be set before initGallery and getTopSelect, which both branch on it.
        // initGallery calls gameType.equals, so a null here would throw.
        gameType = getStringParam("gameType", gameSwitchService().gameType);
        // This activity is both the load-more and the refresh listener, so a pull either way ends
        // in getList. setRefreshing(true) shows the refresh indicator before any record has
        // arrived.
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setRefreshing(true);
        initGallery();
        // Statistics are requested only after initGallery has filled list, because the response
        // handler walks list and writes into each card's holder.
        getTopSelect();
        // The adapter wraps issueList itself, so the in-place changes made in getList appear once
        // notifyDataSetChanged is called.
        heroIssueAdapter = new HeroIssueAdapter(this, issueList);
        historyListView.setAdapter(heroIssueAdapter);
    }

    /**
     * Builds one card per statistic: two for king, three for any other gameType. Each card's type
     * and row labels are set by game and index. The pager is then given side margins so that the
     * widest card sits centred in the screen width.
     */
    private void initGallery() {
        int width = 0;
        int count = 3;
        if (gameType.equals("king")) {
            count = 2;
        }
        for (int i = 0; i < count; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_hero_history,null);
            ViewHolder viewHolder = new ViewHolder(view);

            // The card index chooses the statistic, and getTopSelect reads the response field at
            // the same index. For dota2: 0 is TYPE_CAMP (getCamp), 1 is TYPE_DISTANCE (getFar), 2
            // is TYPE_MAIN_PROPERTY (getMainProperty). For lol: 0 is price, 1 is distance, 2 is
            // name length.
            switch (i) {
                case 0:
                    switch (gameType) {
                        case "lol":
                            viewHolder.heroHistoryView.setType(HeroHistoryView.TYPE_PRICE);
                            viewHolder.stateTxt1.setText("3150及以下");
                            viewHolder.stateTxt2.setText("4800");
                            viewHolder.stateTxt3.setText("6300及以上");
                            break;
                        case "king":
                            viewHolder.heroHistoryView.setType(HeroHistoryView.TYPE_DISTANCE);
                            // Two-option cards set only stateTxt1 and stateTxt2, so the third row
                            // keeps whatever the item layout gives it.
                            viewHolder.stateTxt1.setText("远程");
                            viewHolder.stateTxt2.setText("近程");
                            break;
                        case "dota2":
                            viewHolder.heroHistoryView.setType(HeroHistoryView.TYPE_CAMP);
                            viewHolder.stateTxt1.setText("天辉");
                            viewHolder.stateTxt2.setText("夜魇");
                            break;
                    }
                    break;
                case 1:
                    // lol and dota2 both put the distance card at index 1. king reaches the else
                    // branch, so its second card is the name-length card, which getTopSelect fills
                    // from getNameLength.
                    if (gameType.equals("lol") ||
                            gameType.equals("dota2")) {
                        viewHolder.heroHistoryView.setType(HeroHistoryView.TYPE_DISTANCE);
                        viewHolder.stateTxt1.setText("远程");
                        viewHolder.stateTxt2.setText("近程");
                    } else {
                        viewHolder.heroHistoryView.setType(HeroHistoryView.TYPE_NAME);
                        viewHolder.stateTxt1.setText("两个及以下");
                        viewHolder.stateTxt2.setText("三个");
                        viewHolder.stateTxt3.setText("四个及以上");
                    }

                    break;
                case 2:
                    switch (gameType) {
                        case "lol":
                            viewHolder.heroHistoryView.setType(HeroHistoryView.TYPE_NAME);
                            viewHolder.stateTxt1.setText("两个及以下");
                            viewHolder.stateTxt2.setText("三个");
                            viewHolder.stateTxt3.setText("四个及以上");
                            break;
                        // For king, count is 2, so index 2 never occurs and this case is never
                        // reached.
                        case "king":
                            break;
                        case "dota2":
                            viewHolder.heroHistoryView.setType(HeroHistoryView.TYPE_MAIN_PROPERTY);
                            viewHolder.stateTxt1.setText("力量");
                            viewHolder.stateTxt2.setText("敏捷");
                            viewHolder.stateTxt3.setText("智力");
                            break;
                    }
                    break;
            }

            // Keeps the largest getScreenWidth among the cards, which is the width used for the
            // centring margin below.
            if (viewHolder.heroHistoryView.getScreenWidth() > width) {
                width = viewHolder.heroHistoryView.getScreenWidth();
            }
            view.setTag(viewHolder);
            list.add(view);
        }
        HeroPageAdapter heroPageAdapter = new HeroPageAdapter(this, list);
        // With at most three cards, a limit of 3 keeps every card attached to the pager, so none
        // is torn down while swiping. Each card's statistics were written straight into its views.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setPageMargin(0);
        viewpager.setAdapter(heroPageAdapter);
        // Passing true draws pages in reverse order while MyPageTransformer scales them.
        viewpager.setPageTransformer(true, new MyPageTransformer());
        // Opens on index 1: the middle card when there are three, the second card for king.
        viewpager.setCurrentItem(1);

        DisplayMetrics metric = new DisplayMetrics();
        // 获取屏幕信息
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        // Centres the widest card. For example, a 1080 px screen and a 720 px card give 180 px of
        // margin on each side, leaving a 720 px pager. A card wider than the screen would make the
        // margin negative, so it is clamped to 0.
        int margin = (metric.widthPixels - width)/2;
        if (margin < 0) {
            margin = 0;
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewpager.getLayoutParams();
        layoutParams.setMargins(margin,0, margin, 0);
        viewpager.setLayoutParams(layoutParams);
        // Touches on the surrounding container are passed on to the pager, so a drag that starts
        // in the side margins, outside the pager's own bounds, still pages it.
        containerLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return viewpager.dispatchTouchEvent(event);
            }
        });
    }

    @OnClick(R.id.back_btn)
    public void onClick() {
        finish();
    }

    @Override
    public void onLoadMore() {
        // Requests one page past the last page the server reported. For example, after a response
        // carrying page 2 this asks for 3, and whatever page number the server returns becomes the
        // new base.
        getList(page + 1);
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1, and that response replaces the whole list instead
        // of appending.
        getList(1);
    }

    /**
     * Views of one statistic card, reached through the card view's tag. Row n (1 to 3) is written
     * by the items whose op equals n in getTopSelect.
     */
    static class ViewHolder {
        @Bind(R.id.hero_history_view)
        HeroHistoryView heroHistoryView;
        @Bind(R.id.icon1)
        ImageView icon1;
        @Bind(R.id.state_txt1)
        TextView stateTxt1;
        @Bind(R.id.progress_txt1)
        TextView progressTxt1;
        @Bind(R.id.progress1_layout)
        LinearLayout progress1Layout;
        @Bind(R.id.icon2)
        ImageView icon2;
        @Bind(R.id.state_txt2)
        TextView stateTxt2;
        @Bind(R.id.progress_txt2)
        TextView progressTxt2;
        @Bind(R.id.progress2_layout)
        LinearLayout progress2Layout;
        @Bind(R.id.icon3)
        ImageView icon3;
        @Bind(R.id.state_txt3)
        TextView stateTxt3;
        @Bind(R.id.progress_txt3)
        TextView progressTxt3;
        @Bind(R.id.progress3_layout)
        LinearLayout progress3Layout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    class MyPageTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View view, float position) {
            // Scales a page by 1 - 0.4·|position|. The centred page at 0 is full size, a page
            // halfway off at ±0.5 is 0.8, an adjacent page at ±1 is 0.6, and one two pages away is
            // 0.2. Both branches compute the same value for their sign of position.
            if (position <=0) {
                ViewCompat.setScaleX(view, position * 0.4f + 1);
                ViewCompat.setScaleY(view, position * 0.4f + 1);
            } else {
                ViewCompat.setScaleX(view, position * -0.4f + 1);
                ViewCompat.setScaleY(view, position * -0.4f + 1);
            }
        }
    }

    /**
     * Sends one statistics request for the current game and, on success, fills each card by index
     * with that card's items. null is passed as the error listener, so nothing in this activity
     * reacts to a failed request, and the cards keep the labels from initGallery. An unknown
     * gameType matches no case and sends nothing.
     */
    private void getTopSelect() {
        String url;
        switch (gameType) {
            case "lol":
                url = Constants.BASEURL + "/po/member/guessrecord/todaylolchampionstatistic";
                NetworkManager.getInstance(this).getPostResultClass(url, new HashMap(), HeroSelectModel.class, this, new Response.Listener<HeroSelectModel>() {
                    @Override
                    public void onResponse(HeroSelectModel response) {
                            for (int i = 0; i < list.size(); i++) {
                                ViewHolder viewHolder = (ViewHolder) list.get(i).getTag();
                                // The new bean is overwritten in every card index that initGallery
                                // creates for lol (0 to 2). The field read for each index matches
                                // that card's type.
                                HeroSelectModel.SelectBean bean = new HeroSelectModel.SelectBean();
                                switch (i) {
                                    case 0:
                                        bean = response.getGoldPrice();
                                        break;
                                    case 1:
                                        bean = response.getFar();
                                        break;
                                    case 2:
                                        bean = response.getNickLength();
                                        break;
                                }
                                // Each item's op (1, 2 or 3) picks the row it fills: the bar
                                // through setProgressN, the count text, and the row made visible.
                                // For example, op 2 with count 5 sets progressTxt2 to "5次". Items
                                // with any other op are skipped, and a row with no matching item
                                // stays as it was.
                                for (int j = 0; j < bean.getItemList().size(); j++) {
                                    HeroSelectModel.SelectBean.ItemListBean listBean = bean.getItemList().get(j);
                                    switch (listBean.getOp()) {
                                        case 1:
                                            viewHolder.heroHistoryView.setProgress1(listBean.getPercent());
                                            viewHolder.progressTxt1.setText(listBean.getCount() + "次");
                                            viewHolder.progress1Layout.setVisibility(View.VISIBLE);
                                            break;
                                        case 2:
                                            viewHolder.heroHistoryView.setProgress2(listBean.getPercent());
                                            viewHolder.progressTxt2.setText(listBean.getCount() + "次");
                                            viewHolder.progress2Layout.setVisibility(View.VISIBLE);
                                            break;
                                        case 3:
                                            viewHolder.heroHistoryView.setProgress3(listBean.getPercent());
                                            viewHolder.progressTxt3.setText(listBean.getCount() + "次");
                                            viewHolder.progress3Layout.setVisibility(View.VISIBLE);
                                            break;
                                    }
                                }
                            }
                    }
                }, null);
                break;
            case "king":
                url = Constants.BASEURL + "/po/member/kingchampionguessrecord/todaystatistic";
                NetworkManager.getInstance(this).getPostResultClass(url, new HashMap(), KingHeroSelectModel.class, this,
                        new Response.Listener<KingHeroSelectModel>() {
                            @Override
                            public void onResponse(KingHeroSelectModel response) {
                                // King has only two cards, so only index 0 (getFar, the distance
                                // card) and index 1 (getNameLength, the name-length card) are
                                // read.
                                for (int i = 0; i < list.size(); i++) {
                                    ViewHolder viewHolder = (ViewHolder) list.get(i).getTag();
                                    KingHeroSelectModel.SelectBean bean = new KingHeroSelectModel.SelectBean();
                                    switch (i) {
                                        case 0:
                                            bean = response.getFar();
                                            break;
                                        case 1:
                                            bean = response.getNameLength();
                                            break;
                                    }
                                    for (int j = 0; j < bean.getItemList().size(); j++) {
                                        KingHeroSelectModel.SelectBean.ItemListBean listBean = bean.getItemList().get(j);
                                        switch (listBean.getOp()) {
                                            case 1:
                                                viewHolder.heroHistoryView.setProgress1(listBean.getPercent());
                                                viewHolder.progressTxt1.setText(listBean.getCount() + "次");
                                                viewHolder.progress1Layout.setVisibility(View.VISIBLE);
                                                break;
                                            case 2:
                                                viewHolder.heroHistoryView.setProgress2(listBean.getPercent());
                                                viewHolder.progressTxt2.setText(listBean.getCount() + "次");
                                                viewHolder.progress2Layout.setVisibility(View.VISIBLE);
                                                break;
                                            case 3:
                                                viewHolder.heroHistoryView.setProgress3(listBean.getPercent());
                                                viewHolder.progressTxt3.setText(listBean.getCount() + "次");
                                                viewHolder.progress3Layout.setVisibility(View.VISIBLE);
                                                break;
                                        }
                                    }
                                }
                            }
                        }, null);
                break;
            case "dota2":
                url = Constants.BASEURL + "/po/member/dota2championguessrecord/todaystatistic";
                NetworkManager.getInstance(this).getPostResultClass(url, new HashMap(), Dota2HeroSelectModel.class, this, new Response.Listener<Dota2HeroSelectModel>() {
                    @Override
                    public void onResponse(Dota2HeroSelectModel response) {
                            // Dota2 uses the same row filling as lol. Only the fields differ:
                            // getCamp, getFar and getMainProperty for indices 0, 1 and 2.
                            for (int i = 0; i < list.size(); i++) {
                                ViewHolder viewHolder = (ViewHolder) list.get(i).getTag();
                                Dota2HeroSelectModel.SelectBean bean = new Dota2HeroSelectModel.SelectBean();
                                switch (i) {
                                    case 0:
                                        bean = response.getCamp();
                                        break;
                                    case 1:
                                        bean = response.getFar();
                                        break;
                                    case 2:
                                        bean = response.getMainProperty();
                                        break;
                                }
                                for (int j = 0; j < bean.getItemList().size(); j++) {
                                    Dota2HeroSelectModel.SelectBean.ItemListBean listBean = bean.getItemList().get(j);
                                    switch (listBean.getOp()) {
                                        case 1:
                                            viewHolder.heroHistoryView.setProgress1(listBean.getPercent());
                                            viewHolder.progressTxt1.setText(listBean.getCount() + "次");
                                            viewHolder.progress1Layout.setVisibility(View.VISIBLE);
                                            break;
                                        case 2:
                                            viewHolder.heroHistoryView.setProgress2(listBean.getPercent());
                                            viewHolder.progressTxt2.setText(listBean.getCount() + "次");
                                            viewHolder.progress2Layout.setVisibility(View.VISIBLE);
                                            break;
                                        case 3:
                                            viewHolder.heroHistoryView.setProgress3(listBean.getPercent());
                                            viewHolder.progressTxt3.setText(listBean.getCount() + "次");
                                            viewHolder.progress3Layout.setVisibility(View.VISIBLE);
                                            break;
                                    }
                                }
                            }
                    }
                }, null);
                break;
        }
    }

    /**
     * Posts a request for one page of today's records for the current game, with the page number
     * sent as a string parameter. Each game's handlers follow the rules commented on the lol
     * branch. The callbacks capture the page argument, which shadows the field, so page == 1
     * inside them refers to the page requested, not the page stored.
     */
    private void getList(final int page) {

        HashMap<String, String> hashMap = new HashMap<>();
        String url;
        switch (gameType) {
            case "lol":
                url = Constants.BASEURL + "/po/member/guessrecord/todaylolchampiondraw";
                hashMap.put("page", "" + page);
                NetworkManager.getInstance(this).getPostResultClass(url, hashMap, HeroIssueModel.class, this,
                        new Response.Listener<HeroIssueModel>() {
                            @Override
                            public void onResponse(HeroIssueModel response) {
                                // Page 1 replaces the list and ends both spinners. Any other
                                // page appends to the list and ends the load-more spinner.
                                if (page == 1) {
                                    issueList.clear();
                                    swipeToLoadLayout.setRefreshing(false);
                                    swipeToLoadLayout.setLoadingMore(false);
                                } else {
                                    swipeToLoadLayout.setLoadingMore(false);
                                }
                                // Items from the response's drawList go straight into the
                                // adapter's shared list, after it has been cleared on page 1.
                                issueList.addAll(response.getDrawList());
                                // Stores the page number the server reports rather than the one
                                // requested, so the next onLoadMore follows the server's count.
                                HeroHistoryActivity.this.page = response.getPage();
                                heroIssueAdapter.notifyDataSetChanged();
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure the spinner is stopped; page 1 stops both. The list and the page
                        // field stay unchanged, so the next load-more asks for the same page
                        // again.
                        if (page == 1) {
                            swipeToLoadLayout.setRefreshing(false);
                            swipeToLoadLayout.setLoadingMore(false);
                        } else {
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                    }
                });
                break;
            // The king branch differs from lol only in its URL and response model. Its success and
            // error handling are the same.
            case "king":
                url = Constants.BASEURL + "/po/member/kingchampionguessrecord/todaydraw";
                hashMap.put("page", "" + page);
                NetworkManager.getInstance(this).getPostResultClass(url, hashMap, KingHeroIssueModel.class, this,
                        new Response.Listener<KingHeroIssueModel>() {
                            @Override
                            public void onResponse(KingHeroIssueModel response) {
                                if (page == 1) {
                                    issueList.clear();
                                    swipeToLoadLayout.setRefreshing(false);
                                    swipeToLoadLayout.setLoadingMore(false);
                                } else {
                                    swipeToLoadLayout.setLoadingMore(false);
                                }
                                issueList.addAll(response.getDrawList());
                                HeroHistoryActivity.this.page = response.getPage();
                                heroIssueAdapter.notifyDataSetChanged();
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (page == 1) {
                            swipeToLoadLayout.setRefreshing(false);
                            swipeToLoadLayout.setLoadingMore(false);
                        } else {
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                    }
                });
                break;
            // The dota2 branch likewise differs only in URL and response model, and a gameType
            // matching none of the three cases sends no request and leaves both spinners as they
            // are.
            case "dota2":
                url = Constants.BASEURL + "/po/member/dota2championguessrecord/todaydraw";
                hashMap.put("page", "" + page);
                NetworkManager.getInstance(this).getPostResultClass(url, hashMap, Dota2HeroIssueModel.class, this,
                        new Response.Listener<Dota2HeroIssueModel>() {
                            @Override
                            public void onResponse(Dota2HeroIssueModel response) {
                                if (page == 1) {
                                    issueList.clear();
                                    swipeToLoadLayout.setRefreshing(false);
                                    swipeToLoadLayout.setLoadingMore(false);
                                } else {
                                    swipeToLoadLayout.setLoadingMore(false);
                                }
                                issueList.addAll(response.getDrawList());
                                HeroHistoryActivity.this.page = response.getPage();
                                heroIssueAdapter.notifyDataSetChanged();
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (page == 1) {
                            swipeToLoadLayout.setRefreshing(false);
                            swipeToLoadLayout.setLoadingMore(false);
                        } else {
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                    }
                });
                break;
        }
    }
}
