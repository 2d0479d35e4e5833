/*
 * Shows a full-screen guide over an activity: a ViewPager of five pages, each with an image, a
 * title and a partly coloured caption; a row of radio buttons that follows the current page; and a
 * top image whose level and alpha follow the swipe. The popup listens to its own pager.
 * onPageScrolled reads the swipe direction from pixel offsets and cross-fades the top image,
 * onPageSelected resets that per-swipe state, and onPageScrollStateChanged records whether a
 * finger is dragging. The popup closes when the close image is tapped or when a finger drags while
 * the pager rests on the last page.
 */
package com.melmebex.pandaking.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;

import java.util.ArrayList;
import java.util.List;

public class GuidePop extends PopupWindow implements ViewPager.OnPageChangeListener,View.OnClickListener {

    @Bind(R.id.view_top)
    ImageView viewTop;
    @Bind(R.id.view_bottom)
    View viewBottom;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.radio_group)
    RadioGroup radioGroup;
    @Bind(R.id.image_close)
    ImageView imageClose;
    private Activity activity;
    /**
     * Page data is filled once in initView, and the adapter is handed this same list.
     */
    private List<GuideModel> list = new ArrayList<>();

    public GuidePop(Activity activity) {
        this.activity = activity;
        initView();
    }

    /**
     * Set once the top image level has switched during the current swipe, so it switches at most
     * once until onPageSelected clears it.
     */
    private boolean isChange = false;
    /**
     * True when the pixel offset grew since the first sample, meaning the swipe is moving toward
     * the next page.
     */
    private boolean isLTOR = true;
    private boolean isDirection = false;//是否获得滑动方向
    /**
     * First positionOffsetPixels sample of a swipe; 0 means not yet sampled, so a sample of
     * exactly 0 is skipped and the next one is stored.
     */
    private int oldPositionOffset = 0;
    private boolean isDragPage = false;//是否拖动页面
    private void initView() {

        View view = LayoutInflater.from(activity).inflate(R.layout.pop_guide, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // A fully transparent background, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setTouchable(true);
        // Views are found by id directly here, and no binder is called for this popup.
        viewTop = (ImageView) view.findViewById(R.id.view_top);
        viewBottom = view.findViewById(R.id.view_bottom);
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        radioGroup = (RadioGroup) view.findViewById(R.id.radio_group);
        imageClose = (ImageView) view.findViewById(R.id.image_close);
        imageClose.setOnClickListener(this);
        // Page order matters, because the page index is also the top image level and the radio
        // button id.
        list.add(new GuideModel(R.drawable.image_guide1, "赛事竞猜", "每天20场热门赛事竞猜"));
        list.add(new GuideModel(R.drawable.image_guide2, "英雄猜", "每天千万金币大放送"));
        list.add(new GuideModel(R.drawable.image_guide3, "打野大乱斗", "30秒即赚百倍奖励"));
        list.add(new GuideModel(R.drawable.image_guide4, "LOL大乱斗", "卡牌对战胜者为王"));
        list.add(new GuideModel(R.drawable.image_guide5, "福利商城", "金币夺宝、实物兑换、玩竞猜赚现金"));

        GuidePagerAdapter adapter = new GuidePagerAdapter(activity, list);
        viewPager.setAdapter(adapter);
        // With a limit of 5 and five pages, pages stay alive instead of being re-inflated while
        // swiping.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setOnPageChangeListener(this);
        // Ids 0 to 4 let radioGroup.check(position) select the matching dot, so this count must
        // match the list size; the first dot starts checked.
        for (int i = 0; i < 5; i++) {
            RadioButton radioButton = (RadioButton) LayoutInflater.from(activity).inflate(R.layout.item_guide_radio_button, null);
            if (i == 0)
                radioButton.setChecked(true);
            radioButton.setId(i);
            radioGroup.addView(radioButton);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Alpha dims toward the middle of a swipe: offset 0.25 gives 255 * 0.75 = 191 and offset
        // 0.75 also gives 191, while at rest it is 255. When moving toward the lower page the
        // level switches to position in the first half; when moving toward the next page it
        // switches to position + 1 in the second half, and position < 4 keeps the level at 4 or
        // below.
        if (positionOffset < 0.5) {//前50%
            if (isDirection && !isLTOR && position >= 0 && !isChange) {//向右刷
                viewTop.setImageLevel(position);
                isChange = true;
            }
            viewTop.setImageAlpha((int) (255 * (1f - positionOffset)));//透明渐变效果
        } else {//后50%
            if (isDirection && isLTOR && position < 4 && !isChange) {//向左刷
                viewTop.setImageLevel(position + 1);
                isChange = true;
            }
            viewTop.setImageAlpha((int) (255 * positionOffset));
        }
        // Direction is measured only until the level has switched, by comparing each offset with
        // the first stored one; for example, a first sample of 120 followed by 150 gives isLTOR
        // true.
        if (!isChange) {
            if (oldPositionOffset==0){//获得移动初始值 判断滑动方向
                oldPositionOffset=positionOffsetPixels;
            }else {
                isLTOR = oldPositionOffset<positionOffsetPixels;
                isDirection = true;
            }
        }
        // Zero offset at position 4 while dragging means the finger is pushing past the last page;
        // the dismiss waits 300 ms on a Handler bound to the calling thread's looper.
        if (isDragPage&&position==4&& positionOffset==0){//手指拖动最后一页时候 关闭
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            },300);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Page and radio ids match, so the dot follows the page, and the swipe tracking returns to
        // its defaults for the next swipe.
        radioGroup.check(position);
        isChange = false;
        isLTOR = true;
        isDirection = false;
        oldPositionOffset = 0;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // 1 is ViewPager.SCROLL_STATE_DRAGGING, so this is true only while a finger moves the
        // pager.
        isDragPage = state==1;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO agent before closing; the close image is the only
        // view with this listener.
        VdsAgent.onClick(this, v);
        dismiss();
    }

    /**
     * The page view itself is returned as the key object, so isViewFromObject can compare by
     * identity.
     */
    class GuidePagerAdapter extends PagerAdapter {
        private Activity activity;
        private List<GuideModel> list;

        GuidePagerAdapter(Activity activity, List<GuideModel> list) {
            this.activity = activity;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_guide_pager, null);
            ViewHolder viewHolder = new ViewHolder(view);
            viewHolder.imageContent.setImageResource(list.get(position).getDrawable());
            viewHolder.titleTxt.setText(list.get(position).getTitle());
            SpannableString spannableString = new SpannableString(list.get(position).getAlert());
            // Colours a fixed character range of each caption by page index, so the ranges depend
            // on the captions set in initView. For example, 2 to 4 on the first caption covers the
            // digits 20. A range past the text's end makes setSpan throw, so changing a caption or
            // the page order needs matching ranges here.
            switch (position){
                case 0:
                    spannableString.setSpan(new ForegroundColorSpan(0xffff435c),2,4,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    break;
                case 1:
                    spannableString.setSpan(new ForegroundColorSpan(0xffff8d22),2,4,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    break;
                case 2:
                    spannableString.setSpan(new ForegroundColorSpan(0xff79e977),0,3,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    break;
                case 3:
                    spannableString.setSpan(new ForegroundColorSpan(0xff48c5e8),2,4,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    break;
                case 4:
                    spannableString.setSpan(new ForegroundColorSpan(0xff615edc),5,7,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(0xff615edc),14,16,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    break;
            }
            viewHolder.alertTxt.setText(spannableString);
            // The view must be added to the container before it is returned, since the pager
            // expects the page to be attached.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object passed back is the view returned by instantiateItem, so the cast holds.
            container.removeView((View) object);
        }

        class ViewHolder {
            @Bind(R.id.image_content)
            ImageView imageContent;
            @Bind(R.id.title_txt)
            TextView titleTxt;
            @Bind(R.id.alert_txt)
            TextView alertTxt;

            ViewHolder(View view) {
                // Fills the three fields through ButterKnife, which uses the ViewHolder binder
                // above.
                ButterKnife.bind(this, view);
            }
        }

    }

    /**
     * Holds one page's image resource id, title and caption; the adapter reads them only through
     * the getters.
     */
    class GuideModel {
        private int drawable;
        private String title = "";
        private String alert = "";

        public GuideModel(int drawable, String title, String alert) {
            this.drawable = drawable;
            this.title = title;
            this.alert = alert;
        }

        public int getDrawable() {
            return drawable;
        }

        public void setDrawable(int drawable) {
            this.drawable = drawable;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAlert() {
            return alert;
        }

        public void setAlert(String alert) {
            this.alert = alert;
        }
    }
}
