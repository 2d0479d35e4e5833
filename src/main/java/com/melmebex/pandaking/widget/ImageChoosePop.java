/*
 * Full-screen popup whose title, two icons and two captions are set by setPopInfo after
 * construction. Every click inside the popup goes to onClick, which dismisses it and then, if a
 * ChooseListener is set, reports the left or the right panel.
 */
package com.melmebex.pandaking.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melmebex.pandaking.R;

/**
 * Popup with a title and two picture choices side by side (e.g. camera / album, male / female).
 * Tapping a choice closes the popup and tells the listener which side was chosen.
 */
public class ImageChoosePop extends PopupWindow implements View.OnClickListener {

    /**
     * Views are looked up once in the constructor, so setPopInfo can refill them each time the
     * popup is reused.
     */
    private TextView titleTxt;
    private ImageView leftImage;
    private TextView leftTxt;
    private ImageView rightImage;
    private TextView rightTxt;
    private ChooseListener chooseListener;

    public ImageChoosePop(Activity activity) {
        super(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_image_choose, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setTouchable(true);
        titleTxt = (TextView) view.findViewById(R.id.title_txt);
        leftImage = (ImageView) view.findViewById(R.id.left_image);
        leftTxt = (TextView) view.findViewById(R.id.left_txt);
        rightImage = (ImageView) view.findViewById(R.id.right_image);
        rightTxt = (TextView) view.findViewById(R.id.right_txt);
        view.findViewById(R.id.left_layout).setOnClickListener(this);
        view.findViewById(R.id.right_layout).setOnClickListener(this);
        // A tap outside the panel only closes the popup.
        view.findViewById(R.id.outside_view).setOnClickListener(this);
    }

    /**
     * Only updates the views; the caller shows the popup itself and can change the texts and icons
     * between showings.
     */
    public void setPopInfo(String title, int leftIconRes, String leftText, int rightIconRes, String rightText) {
        titleTxt.setText(title);
        leftImage.setImageResource(leftIconRes);
        leftTxt.setText(leftText);
        rightImage.setImageResource(rightIconRes);
        rightTxt.setText(rightText);
    }

    public void setChooseListener(ChooseListener chooseListener) {
        this.chooseListener = chooseListener;
    }

    /**
     * Dismisses before checking the listener, so any tap closes the popup even when no listener is
     * set.
     */
    @Override
    public void onClick(View v) {
        dismiss();
        if (chooseListener == null) {
            return;
        }
        // The switch has no case for outside_view, so that click ends here with no callback.
        switch (v.getId()) {
            case R.id.left_layout:
                chooseListener.onLeftListener(this);
                break;
            case R.id.right_layout:
                chooseListener.onRightListener(this);
                break;
        }
    }

    /**
     * Each callback receives this popup, which is already dismissed when the callback runs.
     */
    public interface ChooseListener {
        void onLeftListener(ImageChoosePop imageChoosePop);

        void onRightListener(ImageChoosePop imageChoosePop);
    }
}
