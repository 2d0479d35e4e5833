package com.melmebex.pandaking.ui.welfare;

import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.base.PandaFragment;
import com.melmebex.pandaking.ui.discovery.DiscoveryPagerFragment;
import com.melmebex.pandaking.ui.main.IndianaFragment;

/**
 * 福利 tab: 夺宝 (IndianaFragment) and 发现 (DiscoveryPagerFragment), switched by the radio group
 * at the top. Like the main tabs, each child is added once and then only hidden or shown, so it
 * keeps its state. 夺宝 is shown first, which is where MainActivity's "goindiana" lands.
 */
public class WelfareFragment extends PandaFragment implements RadioGroup.OnCheckedChangeListener {

    @Bind(R.id.rg_welfare)
    RadioGroup rgWelfare;

    Fragment currentFragment;

    @Override
    public View onSetView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_welfare, container, false);
    }

    @Override
    public void setupView() {
        super.setupView();
        rgWelfare.setOnCheckedChangeListener(this);
        showHideFragment(IndianaFragment.class.getName());
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        switch (checkedId) {
            case R.id.rb_indiana:
                showHideFragment(IndianaFragment.class.getName());
                break;
            case R.id.rb_discovery:
                showHideFragment(DiscoveryPagerFragment.class.getName());
                break;
        }
    }

    /**
     * The tag is the fragment's class name, used both to find it and to instantiate it.
     */
    private void showHideFragment(String tag) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = Fragment.instantiate(getActivity(), tag, null);
            transaction.add(R.id.welfare_container, fragment, tag);
        } else {
            transaction.show(fragment);
        }
        currentFragment = fragment;
        transaction.commit();
    }
}
