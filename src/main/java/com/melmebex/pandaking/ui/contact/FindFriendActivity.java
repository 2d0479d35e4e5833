/*
 * Entry screen for finding friends: focusing the search field opens the search screen, and tapping
 * the nearby layout opens the nearby players screen. Its two view fields are filled by the
 * matching ViewBinder, which assigns them directly, so they are not private.
 */
package com.melmebex.pandaking.ui.contact;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.base.PandaActivity;

public class FindFriendActivity extends PandaActivity {


    @Bind(R.id.search_edit_txt)
    EditText searchEditTxt;
    @Bind(R.id.nearby_layout)
    LinearLayout nearbyLayout;

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_find_friend);
    }

    @Override
    public void setupView() {
        super.setupView();
        searchEditTxt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    startActivity(new Intent(FindFriendActivity.this, SearchFriendActivity.class));
                    // Focus is cleared right after launching so that returning and tapping the
                    // field again raises a new focus event and opens search again.
                    searchEditTxt.clearFocus();
                }
            }
        });
    }

    @OnClick(R.id.nearby_layout)
    public void onClick() {
        startActivity(new Intent(this,NearbyPlayerActivity.class));
    }


}
