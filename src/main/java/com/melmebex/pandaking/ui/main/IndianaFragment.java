package com.melmebex.pandaking.ui.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.base.PandaFragment;
import com.melmebex.pandaking.ui.indiana.IndianaListFragment;

/**
 * 夺宝: hosts IndianaListFragment (all prizes / latest draws) as its child, so that the list's
 * getParentFragment() is this fragment.
 */
public class IndianaFragment extends PandaFragment {

    @Override
    public View onSetView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_indiana, container, false);
    }

    @Override
    public void setupView() {
        super.setupView();
        // After a re-creation the restored child is kept instead of adding a second one.
        if (getChildFragmentManager().findFragmentById(R.id.indiana_container) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.indiana_container, new IndianaListFragment())
                    .commit();
        }
    }
}
