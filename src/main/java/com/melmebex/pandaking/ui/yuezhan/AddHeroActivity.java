/*
 * Shows the activity_add_hero layout on creation and adds no behavior of its own.
 */
package com.melmebex.pandaking.ui.yuezhan;

import android.app.Activity;
import android.os.Bundle;

import com.melmebex.pandaking.R;

public class AddHeroActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_hero);


    }

}
