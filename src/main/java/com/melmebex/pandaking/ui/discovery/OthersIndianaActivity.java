/*
 * Shows another member's profile header from string intent parameters and hosts
 * OthersIndianaContainerFragment below it. setupView reads the "nickname", "avatar" and "id"
 * parameters and fills the bound views from them. It then passes the id to the fragment under the
 * key "memberId", which is the key the fragment reads back in handleArgs. The avatar is loaded
 * through Glide, with the same drawable used as both the placeholder and the error image.
 */
package com.melmebex.pandaking.ui.discovery;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.actionbar.ActionBar;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.widget.CycleImageView;

public class OthersIndianaActivity extends PandaActivity {

    @Bind(R.id.portrait_image)
    CycleImageView portraitImage;
    @Bind(R.id.winner_id_txt)
    TextView idTxt;
    @Bind(R.id.container)
    FrameLayout container;
    @Bind(R.id.activity_others_indiana)
    LinearLayout activityOthersIndiana;
    @Bind(R.id.nickname_txt)
    TextView nicknameTxt;
    /**
     * Starts as an empty string and is replaced in setupView by the "id" parameter. That value is
     * both displayed and forwarded to the fragment.
     */
    String id = "";

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_others_indiana);
    }

    @Override
    public void onCreateActionBar(ActionBar actionBar) {
        super.onCreateActionBar(actionBar);
        setTitle("TA的夺宝");
    }

    @Override
    public void setupView() {
        super.setupView();
        nicknameTxt.setText(getStringParam("nickname"));
        // Until the avatar loads, and if it fails to load, bg_gilde_index is shown instead.
        Glide.with(this).load(getStringParam("avatar")).asBitmap().placeholder(R.drawable.bg_gilde_index).
                error(R.drawable.bg_gilde_index).into(portraitImage);
        id = getStringParam("id");
        // The label is the fixed prefix followed by the raw id text, so an id of 123 shows as
        // 终身ID:123.
        idTxt.setText("终身ID:" + id);
        Bundle bundle = new Bundle();
        bundle.putString("memberId", id);
        // The fragment is built on every setupView call, but it is only committed when the
        // container is still empty.
        OthersIndianaContainerFragment othersIndianaContainerFragment = (OthersIndianaContainerFragment) Fragment.instantiate(this,
                OthersIndianaContainerFragment.class.getName(), bundle);
        // A fragment already in the container, such as one restored from saved state, is kept,
        // so only one instance is ever added.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.container, othersIndianaContainerFragment);
            ft.commit();
        }
    }

}
