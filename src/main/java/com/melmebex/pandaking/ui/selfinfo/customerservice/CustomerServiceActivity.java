/*
 * Shows the customer service screen by setting its layout, with no behaviour beyond PandaActivity.
 */
package com.melmebex.pandaking.ui.selfinfo.customerservice;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.base.PandaActivity;

public class CustomerServiceActivity extends PandaActivity {
    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_customer_service);
    }
}
