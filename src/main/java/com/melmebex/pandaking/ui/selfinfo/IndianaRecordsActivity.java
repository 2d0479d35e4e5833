/*
 * Hosts the lucky-draw records screen: it sets the layout, places an IndianaContainerFragment in
 * R.id.container during setupView, and closes itself when a "goindiana" broadcast arrives.
 */
package com.melmebex.pandaking.ui.selfinfo;

import android.support.v4.app.FragmentTransaction;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.model.BroadcastMessage;

/**
 * 夺宝记录
 */
public class IndianaRecordsActivity extends PandaActivity {

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_indiana_records);
    }

    @Override
    public void setupView() {
        super.setupView();
        // A fragment already in R.id.container, such as one restored from saved state, is kept.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            IndianaContainerFragment indianaContainerFragment = new IndianaContainerFragment();
            fragmentTransaction.add(R.id.container, indianaContainerFragment);
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onEvent(BroadcastMessage msg) {
        super.onEvent(msg);
        // The literal is compared first, so a message whose what is null is ignored instead of
        // throwing.
        if ("goindiana".equals(msg.what)) {
            finish();
        }
    }
}
