/*
 * Shows one switch whose state is stored as a boolean preference keyed by the logged-in user's id;
 * it is read on setup, defaulting to false, and written on every toggle.
 */
package com.melmebex.pandaking.ui.selfinfo;

import android.widget.CompoundButton;

import butterknife.Bind;

import com.kyleduo.switchbutton.SwitchButton;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.utils.PreferencesUtils;

public class MessageSetActivity extends PandaActivity {

    @Bind(R.id.switch_btn)
    SwitchButton switchBtn;


    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_message_set);
    }

    @Override
    public void setupView() {
        super.setupView();
        // Using the user id as the key gives each account its own setting on a shared device.
        boolean isNotify = PreferencesUtils.getBoolean(this,accountService().userModel().id,false);
        switchBtn.setChecked(isNotify);
        // The listener is attached after setChecked, so setting the stored value does not write it
        // straight back.
        switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferencesUtils.putBoolean(MessageSetActivity.this,accountService().userModel().id,isChecked);

            }
        });
    }
}
