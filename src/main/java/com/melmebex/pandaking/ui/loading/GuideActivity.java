/*
 * The layout is set in onSetContentView, findView looks up the pager and root frame, and setupView
 * attaches an adapter over five drawable ids. The adapter builds one stretched ImageView per page
 * when the pager asks and removes it when the pager drops it. Only the fifth page gets a click
 * listener, and that listener calls doFinish.
 */
package com.melmebex.pandaking.ui.loading;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.actionbar.ActionBarType;
import com.melmebex.pandaking.base.PandaActivity;

/**
 * Full-screen five-image guide with no action bar, the app's first screen. Tapping the last image
 * opens the game choice and closes the guide.
 */
public class GuideActivity extends PandaActivity {

    @Bind(R.id.guide_pager)
    ViewPager guidePager;
    @Bind(R.id.root_guide_view)
    FrameLayout rootGuideView;

    @Override
    public ActionBarType actionBarType() {
        return ActionBarType.NONE;
    }

    @Override
    protected void findView() {
        super.findView();
        // The fields are looked up directly by the same ids the @Bind annotations name, so they
        // are set here without relying on a binder.
        guidePager = (ViewPager) this.findViewById(R.id.guide_pager);
        rootGuideView = (FrameLayout) this.findViewById(R.id.root_guide_view);
    }

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_guide);
    }

    @Override
    public void setupView() {
        super.setupView();
        guidePager.setAdapter(new GuidePagerAdapter());
        // With three pages kept on each side, pages 0 to 3 stay alive on the first page and all
        // five stay alive once page 2 is shown, so images are rarely rebuilt.
        guidePager.setOffscreenPageLimit(3);
    }

    private class GuidePagerAdapter extends PagerAdapter {

        /**
         * The array length fixes getCount at 5, so the last page index is 4.
         */
        private int[] mGuideImageResIds = new int[5];

        public GuidePagerAdapter() {
            mGuideImageResIds[0] = R.drawable.bg_guide1;
            mGuideImageResIds[1] = R.drawable.bg_guide2;
            mGuideImageResIds[2] = R.drawable.bg_guide3;
            mGuideImageResIds[3] = R.drawable.bg_guide4;
            mGuideImageResIds[4] = R.drawable.bg_guide5;
        }

        @Override
        public int getCount() {
            return mGuideImageResIds.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the ImageView itself as the page key, so an identity check
            // matches a view to its page.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(GuideActivity.this);
            imageView.setImageResource(mGuideImageResIds[position]);
            // FIT_XY stretches each image to fill the page, ignoring its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            container.addView(imageView, position);
            // the last guide page leads on to the game choice
            if (position == 4) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        doFinish();
                    }
                });
            }
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the ImageView returned by instantiateItem, so removing it detaches
            // that page from the pager.
            container.removeView((View) object );
        }

    }

    private void doFinish() {
        // Finishing keeps the guide out of the back stack once the game choice opens.
        startActivity(new Intent(this, SelectGameActivity.class));
        finish();
    }
}
