/*
 * Hosts the discovery screen: a banner and a title above a pager that holds one
 * DiscoveryListFragment per news category. A pull-to-refresh calls getBanner, which fetches
 * categories and banners. It builds the pages once, sets up the tab indicator and banner, then
 * reloads the visible page's list. Scroll offsets from the current list come back through each
 * page's onScrollListener and are clamped into margin. scrollHeader turns margin into the banner's
 * top margin and the title's opacity. A page switch pushes margin into the new page through
 * setMargin, and moveBanner lets pages pause or resume banner movement.
 */
package com.melmebex.pandaking.ui.discovery;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.melmebex.pandaking.MainActivity;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.adapter.FragmentPagerAdapter;
import com.melmebex.pandaking.base.PandaFragment;
import com.melmebex.pandaking.base.WebActivity;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.BannerClickModel;
import com.melmebex.pandaking.model.DiscoveryBannerModel;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.ui.indiana.IndianaDetailActivity;
import com.melmebex.pandaking.utils.Collection2Utils;
import com.melmebex.pandaking.utils.DisplayUtils;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.widget.DisViewPager;
import com.melmebex.pandaking.widget.DiscoveryViewpgerIndicate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DiscoveryPagerFragment extends PandaFragment implements BGABanner.Adapter, OnRefreshListener, BGABanner.OnItemClickListener {

    @Bind(R.id.banner_guide_content)
    BGABanner bannerGuideContent;


    @Bind(R.id.viewpager)
    DisViewPager viewpager;

    @Bind(R.id.viewpager_indicate)
    DiscoveryViewpgerIndicate viewpagerIndicate;

    /**
     * Holds the pages in category order. pagerAdapter reads this same list, so adding to it and
     * notifying the adapter is enough to show pages.
     */
    List<Fragment> fragmentList;
    FragmentPagerAdapter pagerAdapter;

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @Bind(R.id.swipe_target)
    RelativeLayout swipeTarget;

    @Bind(R.id.discovery_title)
    LinearLayout discoveryTitle;

    @Override
    public View onSetView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_discovery_pager, container, false);
    }

    @Override
    public void setupView() {
        super.setupView();

        fragmentList = new ArrayList<>();
        pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager(), fragmentList);
        viewpager.setAdapter(pagerAdapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        bannerGuideContent.setOnItemClickListener(this);
        // Waits for the first pre-draw, when the content has been measured, then makes it 160 dp
        // taller than that height. The listener removes itself first, so this runs once.
        final ViewTreeObserver vto = swipeTarget.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // A ViewTreeObserver held from earlier can be dead, and removing a listener from a
                // dead observer throws.
                if (vto.isAlive()) {
                    vto.removeOnPreDrawListener(this);
                    int heigh = swipeTarget.getMeasuredHeight();
                    ViewGroup.LayoutParams layoutParams = swipeTarget.getLayoutParams();
                    layoutParams.height = heigh + DisplayUtils.dip2px(getContext(), 160);
                    swipeTarget.setLayoutParams(layoutParams);
                }
                // Returning true lets the current frame draw.
                return true;
            }
        });

        // Shows the refreshing state at start. Data loading is done by onRefresh through
        // getBanner.
        swipeToLoadLayout.setRefreshing(true);
    }

    DiscoveryBannerModel descoveryBannerModle;

    /**
     * Passes the category names to the indicator as one comma-joined string, which
     * Collection2Utils.toArr splits back: names A, B and C become "A,B,C". An empty list leaves
     * the indicator untouched.
     */
    private void initViewPagerIndicate(List<DiscoveryBannerModel.CatesEntity> catesList) {


        String catesName = "";
        if (catesList.size() == 0) {
            return;
        } else {
            for (int i = 0; i < catesList.size(); i++) {
                catesName += catesList.get(i).getName();
                if (i != catesList.size() - 1) {
                    catesName += ",";
                }
            }

            if (viewpagerIndicate != null) {
                viewpagerIndicate.resetText(R.layout.item_discovery_pager_indicate, Collection2Utils.toArr(catesName, ","), mTextColors);
                viewpagerIndicate.resetUnderline(4, mUnderlineColor);
                viewpagerIndicate.resetViewPager(viewpager);
                viewpagerIndicate.setOk();

                // When a page is selected, its list is scrolled to the shared margin, so its
                // header lines up with where the banner now sits.
                viewpagerIndicate.setOnPageSelect(new DiscoveryViewpgerIndicate.OnPageSelect() {
                    @Override
                    public void onPageSelect(int index) {
                        ((DiscoveryListFragment) fragmentList.get(index)).setMargin(margin);
                    }
                });

            }
        }
    }


    /**
     * Two ARGB text colors handed to the indicator with each tab; the underline uses the second of
     * them.
     */
    private int[] mTextColors = new int[]{0xFFFFFFFF, 0xFFB68241,};
    private int mUnderlineColor = 0xFFB68241;

    /**
     * Builds pages only when none exist. Later refreshes keep the first set of categories even if
     * the server returns different ones.
     */
    private void setViewpager(List<DiscoveryBannerModel.CatesEntity> catesList) {
        if (fragmentList.size() <= 0) {
            fragmentList.clear();
            for (int i = 0; i < catesList.size(); i++) {
                // Captured per page so each listener can tell whether its own page is the one on
                // screen.
                final int pageIndex = i;

                Bundle bundle = new Bundle();
                bundle.putString("catId", catesList.get(i).getId());
                bundle.putInt("position", i);
                final DiscoveryListFragment discoverListFragment = (DiscoveryListFragment) getFragment(DiscoveryListFragment.class.getName(), bundle);
                discoverListFragment.setOnScrollListener(new DiscoveryListFragment.onScrollListener() {
                    @Override
                    public void onScroll(int margin) {
                        // Only the page now showing may move the banner. Scrolls on hidden pages
                        // are ignored.
                        if (viewpager == null || viewpager.getCurrentItem() == pageIndex) {
                            // Clamps to the range -136 dp to 0. At density 3, 136 dp is 408 px, so
                            // -500 becomes -408 and 20 becomes 0.
                            if (margin < -DisplayUtils.dip2px(getActivity(), 136)) {
                                margin = -DisplayUtils.dip2px(getActivity(), 136);
                            }
                            if (margin > 0) {
                                margin = 0;
                            }
                            DiscoveryPagerFragment.this.margin = margin;
                            scrollHeader();
                        }
                    }
                });
                fragmentList.add(discoverListFragment);
            }
            pagerAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Returns null when the fragment has no activity; otherwise it creates the named fragment with
     * the given arguments.
     */
    private Fragment getFragment(String fragmentName, Bundle args) {

        if (getActivity() == null) {
            return null;
        }
        return Fragment.instantiate(getActivity(), fragmentName, args);
    }

    private void getBanner() {
        HashMap<String, String> map = new HashMap<>();
        // Posts with no parameters. The cast needs the host activity to be MainActivity.
        NetworkManager.getInstance(getContext()).getPostResultClass(Constants.BASEURL + "/po/news/categories", map, DiscoveryBannerModel.class, (MainActivity) getActivity(), false, new Response.Listener<DiscoveryBannerModel>() {
            @Override
            public void onResponse(DiscoveryBannerModel response) {
                descoveryBannerModle = response;
                // The pages are built before the indicator, because the indicator binds to the
                // pager and its page-select callback indexes fragmentList.
                setViewpager(response.getCates());
                initViewPagerIndicate(response.getCates());
                bannerGuideContent.setAdapter(DiscoveryPagerFragment.this);
                swipeToLoadLayout.setRefreshing(false);
                // One caption per banner, in the same order as the banners.
                List<String> tips = new ArrayList<String>();
                for (int i = 0; i < response.getBanners().size(); i++) {
                    tips.add(response.getBanners().get(i).getText());
                }
                // An empty banner list skips setData, so the banner keeps whatever it showed
                // before.
                if (response.getBanners().size() >= 1) {
                    bannerGuideContent.setData(response.getBanners(), tips);
                }

                // A pull-to-refresh also reloads the visible page's list, but only when the
                // current index points at an existing page.
                if (fragmentList != null && fragmentList.size() > 0 && viewpager != null && viewpager.getCurrentItem() < fragmentList.size() && fragmentList.get(viewpager.getCurrentItem()) != null) {
                    ((DiscoveryListFragment) fragmentList.get(viewpager.getCurrentItem())).onRefresh();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failure only stops the refresh spinner; pages and banner keep their state.
                swipeToLoadLayout.setRefreshing(false);

            }
        });
    }

    /**
     * Looks up the latest lottery id for a banner's activity and opens the detail screen with it.
     * No error listener is given, so a failed lookup opens nothing.
     */
    private void getLotteryId(String activityID) {
        HashMap<String, String> map = new HashMap<>();
        map.put("activityId", activityID);
        NetworkManager.getInstance(getContext()).getPostResultClass(Constants.BASEURL + "/po/member/tla/latestlotteryid", map, BannerClickModel.class, getActivity(), false, new Response.Listener<BannerClickModel>() {
            @Override
            public void onResponse(BannerClickModel response) {
                Intent intent = new Intent(getActivity(), IndianaDetailActivity.

                        class);
                intent.putExtra("id", response.lotteryId);

                startActivity(intent);
            }
        }, null);
    }

    @Override
    public void fillBannerItem(BGABanner banner, View view, Object model, int position) {
        // The model is one entry of the list passed to setData in getBanner.
        DiscoveryBannerModel.BannersEntity bannersEntity = (DiscoveryBannerModel.BannersEntity) model;

        ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The same drawable is used while loading and when loading fails.
        Glide.with(this).load(StringUtils.getImgUrl(bannersEntity.getPic())).asBitmap().placeholder(R.drawable.bg_gilde_index).error(R.drawable.bg_gilde_index).into((ImageView) view);
    }

    @Override
    public void onRefresh() {

        // Every refresh reloads categories, banners and the visible page through getBanner.
        getBanner();
    }

    @Override
    public void onBannerItemClick(BGABanner banner, View view, Object model, int position) {
        DiscoveryBannerModel.BannersEntity bannersEntity = (DiscoveryBannerModel.BannersEntity) model;
        // Only the "treasure" and "news" action types do anything on click; other types are
        // ignored.
        if (bannersEntity.getActionType().equals("treasure")) {
            getLotteryId(bannersEntity.getActionEntityId());
        } else if (bannersEntity.getActionType().equals("news")) {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            // action entity id has the form "catId,id"
            String id = bannersEntity.getActionEntityId();
            // Splits at the first comma: "12,345" gives newsType "12" and newsId "345".
            String newsType = id.substring(0, id.indexOf(','));
            String newsId = id.substring(id.indexOf(',') + 1);

            intent.putExtra("web_url", "http://www.news-site.example/index.php?m=content&c=index&a=show&catid=" + newsType + "&id=" + newsId);
            startActivity(intent);
        }

    }

    /**
     * Header offset in pixels. Once a page has reported a scroll it lies between -136 dp and 0.
     */
    int margin = 0;
    /**
     * While false, scrollHeader leaves the banner where it is. List pages turn it off during
     * programmatic scrolls and back on when touched.
     */
    boolean moveBanner = true;

    public void scrollHeader() {
        if (bannerGuideContent == null || !moveBanner) {
            return;
        }
        // Pull-to-refresh works only when the header is fully down, at margin 0.
        if (margin < 0) {
            swipeToLoadLayout.setRefreshEnabled(false);
        } else {
            swipeToLoadLayout.setRefreshEnabled(true);
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bannerGuideContent.getLayoutParams();
        layoutParams.setMargins(0, margin, 0, 0);
        bannerGuideContent.setLayoutParams(layoutParams);
        // Title opacity grows as the header moves up. At density 3, margin 0 gives alpha 0, -204
        // px gives 0.5 and -408 px gives 1.
        discoveryTitle.setAlpha(margin * 1f / (-DisplayUtils.dip2px(getActivity(), 136)));
    }

    public DisViewPager getViewpager() {
        return viewpager;
    }

    public void setMoveBanner(boolean b) {
        this.moveBanner = b;
    }
}
