package com.melmebex.pandaking.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.actionbar.ActionBarType;

/**
 * 单独打开一个 Fragment 的界面，Fragment 自带标题，界面不显示标题栏
 */
public class FragmentLoaderActivity extends PandaActivity {

    private static final String FRAGMENT_CLASS = "fragment_class";
    private static final String FRAGMENT_ARGS = "fragment_args";

    public static void startFragment(Context context, Class<? extends Fragment> cls, Bundle args) {
        Intent intent = new Intent(context, FragmentLoaderActivity.class);
        intent.putExtra(FRAGMENT_CLASS, cls.getName());
        intent.putExtra(FRAGMENT_ARGS, args);
        context.startActivity(intent);
    }

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_fragment_loader);
    }

    @Override
    public ActionBarType actionBarType() {
        return ActionBarType.NONE;
    }

    @Override
    public void setupView() {
        super.setupView();
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            Fragment fragment = Fragment.instantiate(this, getStringParam(FRAGMENT_CLASS),
                    getIntent().getBundleExtra(FRAGMENT_ARGS));
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
    }
}
