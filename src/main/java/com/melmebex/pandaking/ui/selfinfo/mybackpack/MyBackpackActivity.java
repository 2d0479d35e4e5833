/*
 * Hosts the backpack screen. It sets the layout and places a BackpackContainerFragment holding the
 * owned and used tabs into the container. It also adds a help action to the action bar that opens
 * the exchange rules page in WebActivity.
 */
package com.melmebex.pandaking.ui.selfinfo.mybackpack;

import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.actionbar.ActionBar;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.base.WebActivity;
import com.melmebex.pandaking.common.Constants;

public class MyBackpackActivity extends PandaActivity {

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_my_backpack);
    }

    @Override
    public void setupView() {
        super.setupView();
        // Puts the owned and used tabs into R.id.container in a single fragment transaction.
        // A fragment already there, such as one restored from saved state, is kept.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, new BackpackContainerFragment());
            transaction.commit();
        }
    }

    /**
     * The base action bar setup runs first, then the title is taken from the my_backpack string.
     */
    @Override
    public void onCreateActionBar(ActionBar actionBar) {
        super.onCreateActionBar(actionBar);
        setTitle(getString(R.string.my_backpack));

        // The question mark action opens WebActivity, passing the rules page under BASEURL and its
        // title as the web_url and web_title extras.
        actionBar.addAction(R.drawable.confused_white, "?", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(MyBackpackActivity.this, WebActivity.class);
                intent.putExtra("web_url", Constants.BASEURL + "/po/html/cer/conversionrules.html");
                intent.putExtra("web_title", "兑换规则");
                startActivity(intent);
            }
        });
    }
}
