/*
 * handIntentArgs reads the three counts, and setupView builds the pages, installs both listeners
 * and draws the labels. Each setCount method lowers one count and redraws the labels. A swipe
 * checks the matching button, and a checked button moves the pager.
 */
package com.melmebex.pandaking.ui.message;

import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.actionbar.ActionBar;
import com.melmebex.pandaking.adapter.FragmentPagerAdapter;
import com.melmebex.pandaking.base.PandaActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Message centre: page 0 system messages, page 1 social messages, page 2 post messages. The radio
 * group and the pager keep each other in sync. The unread counts come in the extras "system",
 * "social" and "post"; the pages lower them through setCount1/2/3 after reading a message.
 */
public class MessageContainerActivity extends PandaActivity implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {

    @Bind(R.id.radio_btn1)
    RadioButton radioBtn1;
    @Bind(R.id.radio_btn2)
    RadioButton radioBtn2;
    @Bind(R.id.radio_btn3)
    RadioButton radioBtn3;
    @Bind(R.id.radio_group)
    RadioGroup radioGroup;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Filled once in setupView and handed to the pager adapter; its order fixes the page indexes
     * that both listeners switch on.
     */
    private List<Fragment> fragmentList = new ArrayList<>(3);
    /**
     * Unread counts, one per page; the setCount methods never take them below 0.
     */
    int systemCount;
    int socialCount;
    int postCount;

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_message_container);
    }

    @Override
    public boolean handIntentArgs() {
        systemCount = getIntParam("system", 0);
        socialCount = getIntParam("social", 0);
        postCount = getIntParam("post", 0);
        return super.handIntentArgs();
    }

    @Override
    public void onCreateActionBar(ActionBar actionBar) {
        super.onCreateActionBar(actionBar);
        setTitle("我的消息");
    }

    @Override
    public void setupView() {
        super.setupView();
        fragmentList.add(new SystemMessageFragment());
        fragmentList.add(new SocialContactFragment());
        fragmentList.add(new WildAreaMessageFragment());
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
        // With three pages, a limit of 2 keeps every page's fragment alive whichever page is
        // shown, so switching tabs does not recreate one.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setOnPageChangeListener(this);
        radioGroup.setOnCheckedChangeListener(this);
        showCount();
    }

    /**
     * A count of 2 becomes 1 and the label reads "系统消息(1)". A further call brings it to 0 and the
     * label back to plain "系统消息". Calls at 0 change nothing but still redraw.
     */
    public void setCount1() {
        if (systemCount > 0) {
            systemCount--;
        }
        showCount();
    }

    public void setCount2() {
        if (socialCount > 0) {
            socialCount--;
        }
        showCount();
    }

    public void setCount3() {
        if (postCount > 0) {
            postCount--;
        }
        showCount();
    }

    /**
     * Each label shows its count in brackets only while that count is above 0, and all three are
     * redrawn on every call, whichever count changed.
     */
    private void showCount() {
        radioBtn1.setText(systemCount > 0 ? "系统消息(" + systemCount + ")" : "系统消息");
        radioBtn2.setText(socialCount > 0 ? "社交消息(" + socialCount + ")" : "社交消息");
        radioBtn3.setText(postCount > 0 ? "帖子消息(" + postCount + ")" : "帖子消息");
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Checking a button fires onCheckedChanged, which calls setCurrentItem for the page already
     * shown. ViewPager ignores a move to its current item, so the two listeners don't loop.
     */
    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                radioGroup.check(R.id.radio_btn1);
                break;
            case 1:
                radioGroup.check(R.id.radio_btn2);
                break;
            case 2:
                radioGroup.check(R.id.radio_btn3);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * When the user checks a button the pager moves, and the resulting onPageSelected re-checks
     * the same button, which RadioGroup ignores.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        switch (checkedId) {
            case R.id.radio_btn1:
                viewpager.setCurrentItem(0);
                break;
            case R.id.radio_btn2:
                viewpager.setCurrentItem(1);
                break;
            case R.id.radio_btn3:
                viewpager.setCurrentItem(2);
                break;
        }
    }
}
