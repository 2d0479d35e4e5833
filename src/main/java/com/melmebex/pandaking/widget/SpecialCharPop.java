/*
 * Shows a full-screen popup of paged character grids that slides up from the bottom and scrolls
 * the activity's window so the anchor view stays visible. setData splits the string list into
 * pages of 13 strings, and initItemView builds one grid per page. Each grid has a
 * SpecialCharGridAdapter that reads the shared datas, pageCapacity and pageSize fields, and the
 * pager adapter serves the grids. A tap on a grid cell either turns the page or passes the cell's
 * text to the select listener. show slides the panel in and then calls up(); dismiss calls down()
 * and removes the window only after the slide-out ends.
 */
package com.melmebex.pandaking.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;

import java.util.ArrayList;
import java.util.List;

public class SpecialCharPop extends PopupWindow implements View.OnClickListener {
    ImageView ivDelete;
    ImageView ivCancel;
    ViewPager viewpageSpecialChar;
    SpecialCharPageAdapter pageAdapter;
    List<String> datas;
    List<View> views;
    int pageSize = 0;
    /**
     * Number of data cells per page; each 15-cell grid keeps its last two cells, positions 13 and
     * 14, for the page-turn buttons.
     */
    int pageCapacity = 13;
    View view;
    Activity mActivity;
    View containerView;
    View viewCancel;
    /**
     * Distance that up() scrolled the decor view, kept so down() can scroll back by exactly the
     * same amount.
     */
    int scorll = 0;
    private OnDeletListener deletListener;
    private OnSelectListener selectListener;
    private OnDismissListener dismissListener;
    /**
     * True between a scroll by up() and its reversal in down(), so the reversal runs at most once
     * per scroll.
     */
    boolean isUp;
    private boolean canceledOnTouchOutside = true;

    public SpecialCharPop(Activity mActivity) {
        super(mActivity);
        this.mActivity = mActivity;
        initView(mActivity);
    }


    private void initView(Context context) {

        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_pick_special_char, null);
        setContentView(contentView);
        ivDelete = (ImageView) contentView.findViewById(R.id.iv_delete);
        ivCancel = (ImageView) contentView.findViewById(R.id.iv_cancel);
        viewCancel = contentView.findViewById(R.id.view_cancel);
        ivDelete.setOnClickListener(this);
        ivCancel.setOnClickListener(this);
        viewCancel.setOnClickListener(this);
        viewpageSpecialChar = (ViewPager) contentView.findViewById(R.id.viewpage_special_char);
        containerView = contentView.findViewById(R.id.pop_special_contain);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setTouchable(true);
        pageAdapter = new SpecialCharPageAdapter();
        // The adapter is set before any data exists; its count is 0 until setData runs, so no page
        // is requested before views is built.
        viewpageSpecialChar.setAdapter(pageAdapter);
    }

    public void setData(List<String> recentlyEmotions) {
        if (recentlyEmotions == null) {
            pageSize = 0;
        } else {
            // Ceiling division into pages: 27 strings give 27 % 13 = 1, so 27 / 13 + 1 = 3 pages;
            // 26 strings give exactly 2 pages; an empty list gives 0.
            if ((recentlyEmotions.size()) % pageCapacity > 0)
                pageSize = (recentlyEmotions.size()) / pageCapacity + 1;
            else
                pageSize = (recentlyEmotions.size()) / pageCapacity;
        }
        // A null list is stored as is; pageSize is then 0, so no grid adapter is created to read
        // it.
        this.datas = recentlyEmotions;
        initItemView();
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    class SpecialCharPageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pageSize;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Pages come from the views list that initItemView builds in advance; the view itself
            // is returned as the key, so isViewFromObject can match it by identity.
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and re-create every page on notifyDataSetChanged,
            // which is needed because setData replaces the whole views list.
            return POSITION_NONE;
        }
    }


    public void setOnDeleteListener(OnDeletListener deleteListener) {
        this.deletListener = deleteListener;
    }

    public void setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setOndismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    private void initItemView() {
        // A fresh list is built on each call, so earlier grids and their adapters are discarded.
        views = new ArrayList<>();
        for (int i = 0; i < pageSize; i++) {
            CustomGridView customGridView = (CustomGridView) View.inflate(mActivity, R.layout.item_special_char, null);
            SpecialCharGridAdapter specialCharGridAdapter = new SpecialCharGridAdapter(i, datas);
            views.add(customGridView);
            customGridView.setAdapter(specialCharGridAdapter);
            // The tag carries the grid's own adapter, so the shared click handler can look up the
            // tapped cell's text on whichever page it belongs to.
            customGridView.setTag(specialCharGridAdapter);
            customGridView.setOnItemClickListener(new CustomGridView.OnItemClickListener() {
                @Override
                public void onItemClick(CustomGridView parent, View view, int position, long id) {
                    String info = (String) ((SpecialCharGridAdapter) parent.getTag()).getItem(position);
                    if ("<".equals(info)) {
                        // '<' appears only on pages after the first and '>' only on pages before
                        // the last, so these one-page steps stay within the page range.
                        viewpageSpecialChar.setCurrentItem(viewpageSpecialChar.getCurrentItem() - 1);
                    } else if (">".equals(info)) {
                        viewpageSpecialChar.setCurrentItem(viewpageSpecialChar.getCurrentItem() + 1);
                    } else {
                        // Any other text, including the empty string of a blank cell, goes to the
                        // select listener if one is set.
                        if (selectListener != null)
                            selectListener.onSelect(info);
                    }
                }
            });
        }
        pageAdapter.notifyDataSetChanged();
    }

    class SpecialCharGridAdapter extends CustomGridViewAdapter {
        private List<String> data;
        private int page;

        public SpecialCharGridAdapter(int page, List<String> data) {
            this.data = data;
            this.page = page;

        }

        @Override
        public int getItemCount() {
            // 15 cells in 5 columns give three rows: 13 data cells plus the two navigation cells.
            return 15;
        }

        @Override
        public int getColumnCount() {
            return 5;
        }

        @Override
        public View getItemView(int i, View view, ViewGroup viewGroup) {
            // A new cell is inflated on each call; the view passed in is not reused.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_text_special_char, viewGroup, false);
            TextView textView = (TextView) v;
            textView.setText(getItem(i) + "");
            return v;
        }

        @Override
        public Object getItem(int position) {
            // The last two cells of a page are the previous/next page buttons
            if (position == pageCapacity && page != 0) {
                return "<";
            } else if (position == pageCapacity + 1 && page != pageSize - 1) {
                return ">";
            } else {
                // Cells past the end of the data, and navigation cells hidden on the first or last
                // page, are blank. Example with 20 strings on page 1: position 5 maps to index 13
                // + 5 = 18, and since 19 <= 20 it returns data.get(18); position 7 gives 22 > 20
                // and returns "".
                if (((page * pageCapacity + position + 1) > data.size() || position == pageCapacity || position == pageCapacity + 1)) {
                    return "";
                }
                return data.get((page * pageCapacity + position));
            }
        }

    }

    /**
     * Scrolls the window up so that the anchor view is not covered by the popup.
     */

    private void up() {
        // Each bottom is measured in its parent's coordinates. For example, an anchor bottom of
        // 1500 against a cancel-area bottom of 1100 scrolls the decor view up by 400 pixels; if
        // the anchor is not lower, nothing scrolls and isUp stays false.
        if (view.getBottom() > viewCancel.getBottom()) {
            scorll = view.getBottom() - viewCancel.getBottom();
            isUp = true;
            mActivity.getWindow().getDecorView().scrollBy(0, scorll);
        }
    }

    /**
     * Reverts the scroll done by up().
     */
    private void down() {
        if (isUp) {
            mActivity.getWindow().getDecorView().scrollBy(0, -scorll);
            isUp = false;
        }
    }

    public void show(View pv) {
        // The anchor is kept for up(), which runs only after the slide-in finishes.
        view = pv;
        // Moves the panel from one full own height below its place up to its final position over
        // 260 ms.
        TranslateAnimation trans = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        trans.setDuration(260);
        trans.setInterpolator(new AccelerateDecelerateInterpolator());
        trans.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                up();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        View parent = mActivity.getWindow().getDecorView();
        // This class is a PopupWindow, so the check is false and the window is always shown
        // through VdsAgent at the bottom of the decor view.
        if (!(this instanceof PopupWindow)) {
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        } else {
            VdsAgent.showAtLocation((PopupWindow) this, parent, Gravity.BOTTOM, 0, 0);
        }
        // The animation runs on the inner container, so the window appears at once and only its
        // content slides in.
        containerView.startAnimation(trans);


    }

    @Override
    public void dismiss() {
        // Mirrors the show animation: the panel slides down by its own height in 200 ms.
        TranslateAnimation trans = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        trans.setDuration(200);
        trans.setInterpolator(new AccelerateInterpolator());
        trans.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The actual dismissal waits for the animation; calling the overriding dismiss
                // here would start the animation again.
                SpecialCharPop.super.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        containerView.startAnimation(trans);
        // The scroll is reversed and the listener is told right away, before the window is
        // actually removed.
        down();
        if (dismissListener != null)
            dismissListener.onDismiss();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.iv_delete:
                if (deletListener != null)
                    deletListener.onDelete();
                break;
            case R.id.view_cancel:
                // Taps on the cancel area close the popup only while canceledOnTouchOutside is
                // true, which is the default; the cancel icon closes it in every case.
                if (canceledOnTouchOutside)
                    dismiss();
                break;
            case R.id.iv_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface OnDeletListener {
        void onDelete();
    }

    public interface OnSelectListener {
        void onSelect(String info);
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
