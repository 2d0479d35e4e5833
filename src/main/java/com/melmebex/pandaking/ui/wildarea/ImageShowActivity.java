/*
 * Splits the "urls" extra into an array that a PagerAdapter pages through, one Glide-loaded
 * ImageView per address. setupView also keeps an "n/total" label in step with the page and opens
 * on the requested picture.
 */
package com.melmebex.pandaking.ui.wildarea;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.actionbar.ActionBarType;
import com.melmebex.pandaking.base.PandaActivity;

/**
 * Full-screen picture viewer. "urls" holds the picture addresses joined by commas and "index" the
 * picture to open on; swiping pages through them and a tap closes the viewer.
 */
public class ImageShowActivity extends PandaActivity {

    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.txt_index)
    TextView txtIndex;

    /**
     * Shared by the adapter and the label; its length is the page count.
     */
    String[] urls;
    int index;

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_image_show);
    }

    @Override
    public ActionBarType actionBarType() {
        return ActionBarType.NONE;
    }

    @Override
    public boolean handIntentArgs() {
        // "a.jpg,b.jpg,c.jpg" gives three entries, and String.split drops trailing empty parts, so
        // "a.jpg,b.jpg," gives two.
        urls = getStringParam("urls", "").split(",");
        index = getIntParam("index", 0);
        return super.handIntentArgs();
    }

    @Override
    public void setupView() {
        super.setupView();
        viewpager.setAdapter(new ImagePagerAdapter());
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Position is 0-based, so the second of four pages reads "2/4".
                txtIndex.setText((position + 1) + "/" + urls.length);
            }
        });
        // ViewPager clamps the item into range, so index 5 with three pictures opens the third.
        viewpager.setCurrentItem(index);
        // Read back from the pager so the label matches the clamped page. When index is 0 no page
        // change fires, so this line writes the first label.
        txtIndex.setText((viewpager.getCurrentItem() + 1) + "/" + urls.length);
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Each page's key object is its own ImageView.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(ImageShowActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            Glide.with(ImageShowActivity.this).load(urls[position]).placeholder(R.drawable.bg_gilde_index).into(imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages the pager drops are removed, and coming back to one builds a new ImageView and
            // runs the Glide request again.
            container.removeView((View) object);
        }
    }
}
