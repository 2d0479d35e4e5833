/*
 * Shows one bamboo redeem item with its pictures, prices, stock, activity time, purchase limit and
 * count of redemptions, below a paged list of past redemptions, and lets the user redeem it.
 * setupView reads the item id and wires the swipe layout; the detail request runs when the window
 * attaches and on each refresh, and the list request runs for page 1 on refresh and for the next
 * page on load-more. The submit button opens an exchange popup whose callback posts the
 * redemption, then lowers the locally held bamboo count. The latest detail and list responses are
 * kept so the popup and the next page number can read them.
 */
package com.melmebex.pandaking.ui.store;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.actionbar.ActionBarType;
import com.melmebex.pandaking.adapter.StoreExchangeAdapter;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.BaseModel;
import com.melmebex.pandaking.model.StoreDetailModel;
import com.melmebex.pandaking.model.StoreExchangeModel;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.ui.selfinfo.mybackpack.MyBackpackActivity;
import com.melmebex.pandaking.utils.DisplayUtils;
import com.melmebex.pandaking.utils.PreferencesUtils;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.utils.ToastUtils;
import com.melmebex.pandaking.widget.BasicItem;
import com.melmebex.pandaking.widget.DialogPop;
import com.melmebex.pandaking.widget.ExpandListView;
import com.melmebex.pandaking.widget.ObservableScrollView;
import com.melmebex.pandaking.widget.StoreExchangePop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StoreDetailActivity extends PandaActivity implements OnRefreshListener,
        OnLoadMoreListener, BGABanner.Adapter, StoreExchangePop.submitListener {
    /**
     * Item id from the launch parameter "id"; all three requests send it.
     */
    private String id;


    @Bind(R.id.banner_guide_content)
    BGABanner bannerGuideContent;
    @Bind(R.id.title_txt)
    TextView titleTxt;
    @Bind(R.id.price_txt)
    TextView priceTxt;
    @Bind(R.id.origin_price_txt)
    TextView originPriceTxt;
    @Bind(R.id.repertory_count_txt)
    TextView repertoryCountTxt;
    @Bind(R.id.date_time_txt)
    TextView dateTimeTxt;
    @Bind(R.id.limit_count_tv)
    TextView limitCountTv;
    @Bind(R.id.store_rule_basic)
    BasicItem storeRuleBasic;
    @Bind(R.id.exchange_count_txt)
    TextView exchangeCountTxt;
    @Bind(R.id.list_view)
    ExpandListView listView;
    @Bind(R.id.swipe_target)
    ObservableScrollView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    private StoreExchangeAdapter adapter;
    /**
     * Shared with the adapter: a page 1 response replaces its contents, and later pages append to
     * it.
     */
    private List<StoreExchangeModel.ListPageBean.ItemsBean> list = new ArrayList<>();
    /**
     * Last list response received; only its page number is read, by onLoadMore. It stays an empty
     * model until the first response arrives.
     */
    private StoreExchangeModel storeExchangeModel = new StoreExchangeModel();
    /**
     * Replaced by each detail response; the submit click reads price and stock from it.
     */
    private StoreDetailModel storeDetailModel = new StoreDetailModel();
    @Bind(R.id.back_btn)
    ImageButton backBtn;
    @Bind(R.id.layout_title)
    LinearLayout layoutTitle;
    @Bind(R.id.submit_btn)
    Button submitBtn;


    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_store_detail);
    }

    @Override
    public void setupView() {
        super.setupView();
        // This must run before onAttachedToWindow, which sends this id in the first detail
        // request.
        id = getStringParam("id");
        //删除线
        originPriceTxt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        // onRefresh is the only place that requests list page 1, so the first page depends on the
        // refresh being run.
        swipeToLoadLayout.setRefreshing(true);

        adapter = new StoreExchangeAdapter(this, list);

        listView.setAdapter(adapter);
        swipeTarget.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // The title fade covers only the first 100dp of scrolling; larger offsets are
                // clamped so alpha stays within 0 to 1.
                if (y > DisplayUtils.dip2px(StoreDetailActivity.this, 100)) {
                    y = DisplayUtils.dip2px(StoreDetailActivity.this, 100);
                }
                // Title and back button fade in opposite directions: at density 2, 100dp is 200px,
                // so y = 100 gives title 0.5 and back 0.5, and y = 300 clamps to 200, giving title
                // 1 and back 0.
                layoutTitle.setAlpha(y * 1.0f / DisplayUtils.dip2px(StoreDetailActivity.this, 100));
                backBtn.setAlpha(1 - y * 1.0f / DisplayUtils.dip2px(StoreDetailActivity.this, 100));
            }
        });
        // Focus is requested on the banner at the top of the scroll content.
        bannerGuideContent.setFocusable(true);
        bannerGuideContent.setFocusableInTouchMode(true);
        bannerGuideContent.requestFocus();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // First detail load; pulling to refresh later reloads it together with list page 1.
        getDetailInfo(id);
    }

    @Override
    public ActionBarType actionBarType() {
        return ActionBarType.NONE;
    }

    @OnClick({R.id.back_btn, R.id.submit_btn})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.submit_btn:
                // The popup is built once and its listener set once; later clicks reuse it.
                if (storeExchangePop == null) {
                    storeExchangePop = new StoreExchangePop(this);
                    storeExchangePop.setSubmitListener(this);
                }
                // Price, stock and the user's bamboo are pushed on every click, so the popup
                // reflects the latest detail response and balance; before any detail arrives they
                // come from the empty model.
                storeExchangePop.setData(storeDetailModel.getDiscountPrice(), storeDetailModel.getAmount(), accountService().userModel().bamboo);
                View decorView = getWindow().getDecorView();
                // The popup is centred on the decor view either way; when it is a PopupWindow the
                // call is routed through VdsAgent.
                if (!(storeExchangePop instanceof PopupWindow)) {
                    storeExchangePop.showAtLocation(decorView, Gravity.CENTER, 0, 0);
                } else {
                    VdsAgent.showAtLocation((PopupWindow) storeExchangePop, decorView, Gravity.CENTER, 0, 0);
                }
                break;
        }

    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last one received: if the last response was page 2, this
        // requests page 3.
        getList(id, storeExchangeModel.getListPage().getPageNum() + 1);

    }

    @Override
    public void onRefresh() {
        // A refresh reloads both the item detail and the redemption list from its first page.
        getDetailInfo(id);
        getList(id, 1);
    }


    private void getDetailInfo(String id) {
        String url = Constants.BASEURL + "/po/member/bambooredeemactivity/detail";

        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        NetworkManager.getInstance(this).getPostResultClass(url, map, StoreDetailModel.class, this, new Response.Listener<StoreDetailModel>() {
            @Override
            public void onResponse(final StoreDetailModel response) {
                // The adapter is set before the data so each picture goes through fillBannerItem.
                bannerGuideContent.setAdapter(StoreDetailActivity.this);
                List<String> imgs = new ArrayList<>();
                // A second list of empty strings, one per picture, is passed alongside the
                // pictures.
                if (response.getCommodity().getPictures() != null) {
                    for (int i = 0; i < response.getCommodity().getPictures().size(); i++) {
                        imgs.add("");
                    }
                    // The banner is only filled when there is at least one picture; a null or
                    // empty list leaves it as it was.
                    if (response.getCommodity().getPictures().size() >= 1) {
                        bannerGuideContent.setData(response.getCommodity().getPictures(), imgs);
                    }
                }
                titleTxt.setText(response.getCommodity().getName());
                priceTxt.setText(StringUtils.getFloatString(response.getDiscountPrice()));
                originPriceTxt.setText(StringUtils.getFloatString(response.getOriginalPrice()));
                // Three outcomes: an active activity with stock under 1 shows sold out and
                // disables submit; an active one with stock shows the count and enables submit;
                // any other state shows the count but disables submit as outside the activity
                // time.
                if (response.getState().equals("going")) {
                    if (response.getAmount() < 1) {
                        repertoryCountTxt.setBackgroundColor(ContextCompat.getColor(StoreDetailActivity.this, R.color.c6));
                        repertoryCountTxt.setTextColor(ContextCompat.getColor(StoreDetailActivity.this, R.color.c5));
                        repertoryCountTxt.setText("已售罄");
                        submitBtn.setBackgroundColor(ContextCompat.getColor(StoreDetailActivity.this, R.color.c5));
                        submitBtn.setText("库存不足");
                        submitBtn.setEnabled(false);
                    } else {
                        repertoryCountTxt.setBackgroundColor(ContextCompat.getColor(StoreDetailActivity.this, R.color.c23));
                        repertoryCountTxt.setTextColor(ContextCompat.getColor(StoreDetailActivity.this, R.color.c25));
                        repertoryCountTxt.setText("库存" + response.getAmount() + "套");
                        submitBtn.setBackgroundColor(ContextCompat.getColor(StoreDetailActivity.this, R.color.c7));
                        submitBtn.setText("立即兑换");
                        submitBtn.setEnabled(true);
                    }
                } else {
                    repertoryCountTxt.setBackgroundColor(ContextCompat.getColor(StoreDetailActivity.this, R.color.c23));
                    repertoryCountTxt.setTextColor(ContextCompat.getColor(StoreDetailActivity.this, R.color.c25));
                    repertoryCountTxt.setText("库存" + response.getAmount() + "套");
                    submitBtn.setBackgroundColor(ContextCompat.getColor(StoreDetailActivity.this, R.color.c5));
                    submitBtn.setText("不在活动时间");
                    submitBtn.setEnabled(false);
                }

                // Start and end times are each formatted and joined with a dash after the label.
                dateTimeTxt.setText("活动时间:" + StringUtils.getDateString(response.getStartTime()) + "-" + StringUtils.getDateString(response.getEndTime()));
                if (response.isLimit()) {
                    limitCountTv.setText("限购" + response.getLimitAmount() + "份");
                } else {
                    limitCountTv.setText("不限购");
                }
                exchangeCountTxt.setText("（已兑换" + response.getSalesVolume() + "套）");
                // Stored last, after the views are filled, so the next submit click reads this
                // response.
                storeDetailModel = response;

            }
        }, null);
    }


    @Override
    public void fillBannerItem(BGABanner banner, View view, Object o, int position) {
        // The cast assumes every banner item view is an ImageView; the same drawable serves as
        // placeholder and error image.
        ImageView imageView = (ImageView) view;
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(this).load(StringUtils.getImgUrl(o.toString())).asBitmap().placeholder(R.drawable.bg_gilde_index).error(R.drawable.bg_gilde_index).into(imageView);
    }

    private void getList(String id, final int pageNum) {
        String url = Constants.BASEURL + "/po/member/bambooredeemactivity/redeemlist";

        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        // The page number is sent as a decimal string, like every value in these request maps.
        map.put("pageNum", pageNum + "");
        NetworkManager.getInstance(this).getPostResultClass(url, map, StoreExchangeModel.class, this, new Response.Listener<StoreExchangeModel>() {
            @Override
            public void onResponse(StoreExchangeModel response) {
                // Page 1 means a refresh, so old rows are dropped and the refresh indicator is
                // stopped; any other page stops the load-more indicator.
                if (pageNum == 1) {
                    list.clear();
                    swipeToLoadLayout.setRefreshing(false);
                } else {
                    swipeToLoadLayout.setLoadingMore(false);
                }

                // Rows are appended and the adapter is told the data changed; the list view shows
                // the shared list directly.
                list.addAll(response.getListPage().getItems());
                adapter.notifyDataSetChanged();
                // Saved only on success, so after a failed load-more the next attempt asks for the
                // same page again.
                storeExchangeModel = response;
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures stop whichever indicator this request started, so a failed load does
                // not leave the spinner running.
                if (pageNum == 1) {
                    swipeToLoadLayout.setRefreshing(false);
                } else {
                    swipeToLoadLayout.setLoadingMore(false);
                }
            }
        });
    }

    /**
     * Created on the first submit click and reused afterwards; null until then.
     */
    private StoreExchangePop storeExchangePop;

    @Override
    public void submitBamboo(int bamCount, int quantity) {
        // Called back by the exchange popup with the bamboo amount and quantity chosen there.
        exchangeGoods(id, bamCount, quantity);
    }


    private void exchangeGoods(String id, final int bamCount, int quantity) {
        String url = Constants.BASEURL + "/po/member/bambooredeemactivity/redeempoints";

        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("bamCount", bamCount + "");
        map.put("quantity", quantity + "");
        // The response body is not read; reaching this listener is treated as a successful
        // redemption.
        NetworkManager.getInstance(this).getPostResultClass(url, map, BaseModel.class, this, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                final DialogPop dialogPop = new DialogPop(StoreDetailActivity.this);
                // Once the user has chosen "don't show again" in the dialog, later successes only
                // show a toast.
                if (PreferencesUtils.getBoolean(StoreDetailActivity.this, "showdhdialog")) {
                    ToastUtils.showToast("兑换成功");
                    swipeToLoadLayout.setRefreshing(true);
                    // The local balance drops by the amount spent while gold is passed back
                    // unchanged: with 500 bamboo and bamCount 120, the stored bamboo becomes 380.
                    accountService().updataGold(accountService().userModel().gold, accountService().userModel().bamboo - bamCount);
                } else {
                    dialogPop.show("兑换成功", "您已成功兑换，现可到我的背包使用兑换券", "不再显示", "我的背包", new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View view) {
                            VdsAgent.onClick(this, view);
                            // Setting this preference switches every later success to the toast
                            // branch.
                            PreferencesUtils.putBoolean(StoreDetailActivity.this, "showdhdialog", true);
                            dialogPop.dismiss(true);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View view) {
                            VdsAgent.onClick(this, view);
                            // Opens the backpack screen, where the redeemed voucher can be used.
                            Intent intent = new Intent(StoreDetailActivity.this, MyBackpackActivity.class);
                            startActivity(intent);
                            dialogPop.dismiss(true);
                        }
                    });
                    // The same refresh state and local deduction follow the dialog branch, so both
                    // branches leave the screen and balance in the same state.
                    swipeToLoadLayout.setRefreshing(true);
                    accountService().updataGold(accountService().userModel().gold, accountService().userModel().bamboo - bamCount);
                }

            }
        }, null);
    }
}
