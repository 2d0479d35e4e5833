/*
 * Fragment that only inflates the fragment_netbar_other layout without attaching it to the
 * container, and adds no other behaviour.
 */
package com.melmebex.pandaking.ui.internetbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.base.PandaFragment;

public class InternetBarOtherFragment extends PandaFragment {
    @Override
    public View onSetView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_netbar_other, container, false);
    }
}
