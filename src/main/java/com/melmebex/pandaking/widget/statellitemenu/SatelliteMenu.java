package com.melmebex.pandaking.widget.statellitemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.melmebex.pandaking.R;

import java.util.List;

/**
 * Round button in the bottom right corner. A tap spreads the item buttons on a quarter circle above
 * and left of it; a tap on an item reports its id and folds the menu again.
 */
public class SatelliteMenu extends FrameLayout {

    private static final int DURATION = 300;

    private final ImageView mainImage;
    private final int buttonSize;
    private final int radius;
    private boolean expanded;
    private SateliteClickedListener itemClickedListener;

    public SatelliteMenu(Context context) {
        this(context, null);
    }

    public SatelliteMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        buttonSize = (int) (48 * density);
        radius = (int) (100 * density);
        // Room for the spread items; the empty part takes no touches, so views below still get them.
        setMinimumWidth(radius + buttonSize);
        setMinimumHeight(radius + buttonSize);
        mainImage = new ImageView(context);
        mainImage.setImageResource(R.drawable.icon_expand);
        addView(mainImage, new LayoutParams(buttonSize, buttonSize, Gravity.BOTTOM | Gravity.END));
        mainImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setExpanded(!expanded);
            }
        });
    }

    /**
     * Adds the item buttons, folded under the main button.
     */
    public void addItems(List<SatelliteMenuItem> items) {
        for (final SatelliteMenuItem item : items) {
            ImageView itemView = new ImageView(getContext());
            itemView.setImageResource(item.imgResourceId);
            itemView.setVisibility(GONE);
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setExpanded(false);
                    if (itemClickedListener != null) {
                        itemClickedListener.eventOccured(item.id);
                    }
                }
            });
            // Items go under the main button, which stays the last child and so on top.
            addView(itemView, getChildCount() - 1, new LayoutParams(buttonSize, buttonSize, Gravity.BOTTOM | Gravity.END));
        }
    }

    public void setOnItemClickedListener(SateliteClickedListener itemClickedListener) {
        this.itemClickedListener = itemClickedListener;
    }

    private void setExpanded(boolean expand) {
        expanded = expand;
        int count = getChildCount() - 1;
        for (int i = 0; i < count; i++) {
            final View itemView = getChildAt(i);
            // Item i of n sits at angle 90° * i / (n - 1) from straight up toward the left, e.g. with
            // two items one straight up and one straight left.
            double angle = count == 1 ? Math.PI / 4 : Math.PI / 2 * i / (count - 1);
            float x = expand ? (float) (-radius * Math.sin(angle)) : 0;
            float y = expand ? (float) (-radius * Math.cos(angle)) : 0;
            itemView.animate().cancel();
            if (expand) {
                itemView.setVisibility(VISIBLE);
                itemView.animate().translationX(x).translationY(y).rotation(360).setDuration(DURATION).withEndAction(null);
            } else {
                itemView.animate().translationX(0).translationY(0).rotation(0).setDuration(DURATION).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        itemView.setVisibility(GONE);
                    }
                });
            }
        }
        mainImage.animate().rotation(expand ? 45 : 0).setDuration(DURATION);
    }

    public interface SateliteClickedListener {
        void eventOccured(int id);
    }
}
