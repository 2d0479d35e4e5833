package com.melmebex.pandaking.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * TextView whose text has a dark outline. A second TextView with a stroking paint draws the outline
 * first; the normal text is drawn over it.
 */
public class StrokeTextView extends TextView {

    private final TextView borderText;

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderText = new TextView(context, attrs);
        Paint paint = borderText.getPaint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
        borderText.setTextColor(0xff4a2a0a);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The outline copies text, size, typeface, gravity and padding on every draw, so later
        // setText or setTextSize calls on this view are followed. The layout params go first:
        // TextView reads them when its text changes.
        borderText.setLayoutParams(getLayoutParams());
        CharSequence text = getText();
        if (!text.equals(borderText.getText())) {
            borderText.setText(text);
        }
        borderText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize());
        borderText.setTypeface(getTypeface());
        borderText.setGravity(getGravity());
        borderText.setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        borderText.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
        borderText.layout(0, 0, getWidth(), getHeight());
        borderText.draw(canvas);
        super.onDraw(canvas);
    }
}
