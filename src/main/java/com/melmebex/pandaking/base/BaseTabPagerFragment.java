package com.melmebex.pandaking.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmebex.pandaking.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 顶部一排标签、下方 ViewPager 的容器。子类在 onViewCreated 中按顺序 addTab；标签 id 即标题，
 * 切换时回调 onTabChanged(标题)。
 * 标签页与本 Fragment 放在同一个 FragmentManager 中（子类会把自己设为标签页的 targetFragment）；
 * 每个实例的 ViewPager 用新生成的 id，本视图销毁时一并移除标签页
 */
public class BaseTabPagerFragment extends PandaFragment {

    private LinearLayout tabLayout;
    private ViewPager viewPager;
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> tabIds = new ArrayList<>();
    private TabPagerAdapter adapter;

    @Override
    public View onSetView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_base_tab_pager, container, false);
        tabLayout = (LinearLayout) view.findViewById(R.id.tab_layout);
        viewPager = (ViewPager) view.findViewById(R.id.tab_pager);
        viewPager.setId(View.generateViewId());
        return view;
    }

    @Override
    public void setupView() {
        super.setupView();
        fragments.clear();
        tabIds.clear();
        adapter = new TabPagerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
                onTabChanged(tabIds.get(position));
            }
        });
    }

    /**
     * 加一个标签页，返回该页的 Fragment 实例
     *
     * @param title              标签文字，也是 onTabChanged 收到的标签 id
     * @param indicatorLayoutRes 标签布局，其中的 R.id.tab_title 显示标题
     */
    public Fragment addTab(String title, int indicatorLayoutRes, Class<? extends Fragment> cls, Bundle args) {
        final int index = fragments.size();
        View indicator = LayoutInflater.from(getActivity()).inflate(indicatorLayoutRes, tabLayout, false);
        ((TextView) indicator.findViewById(R.id.tab_title)).setText(title);
        indicator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(index);
            }
        });
        tabLayout.addView(indicator, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        Fragment fragment = Fragment.instantiate(getActivity(), cls.getName(), args);
        fragments.add(fragment);
        tabIds.add(title);
        adapter.notifyDataSetChanged();
        selectTab(viewPager.getCurrentItem());
        return fragment;
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            tabLayout.getChildAt(i).setSelected(i == position);
        }
    }

    /**
     * 切到标签 tabId 时调用
     */
    public void onTabChanged(String tabId) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.remove(fragment);
        }
        transaction.commitAllowingStateLoss();
    }

    private class TabPagerAdapter extends FragmentPagerAdapter {

        TabPagerAdapter() {
            super(getFragmentManager());
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
