/*
 * Form row of an icon, a title and a clearable edit field inflated into a LinearLayout, configured
 * from XML styleable attributes and later through chainable setters. The constructor inflates
 * through the overridable inflateLayout, reads the attributes, finds the child views by id and
 * pushes every value through the same public setters callers use. Text, hint and listener calls
 * are forwarded to the inner ClearEditText, so listeners attached here act on the edit field
 * rather than the row.
 */
package com.melmebex.pandaking.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmebex.pandaking.R;

/**
 * 输入框
 *
 */
public class BasicEditItem extends LinearLayout {
    /**
     * Protected so subclasses can reach them; any layout a subclass inflates must contain every id
     * looked up in the constructor.
     */
    protected ImageView iconImageView;
    protected TextView titleTextView;
    protected ClearEditText editText;
    protected View basicEditLayout;

    public BasicEditItem(Context context) {
        this(context, null);
    }

    public BasicEditItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs before any lookup and is virtual, so a subclass override executes while that
        // subclass's own field initializers have not run yet.
        inflateLayout(context);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BasicEditItem);
        // Attributes are read by position, so these indices must match the order of the
        // BasicEditItem styleable array.
        int iconResId = array.getResourceId(0, 0);
        boolean iconVisible = array.getBoolean(1, iconResId != 0);
        String title = array.getString(2);
        // 15sp converted to whole pixels, e.g. 30px at a scaled density of 2.0; sizes are then
        // applied in px so they are not scaled a second time.
        int defTitleTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
        int titleTextSize = array.getDimensionPixelSize(3, defTitleTextSize);
        int titleTextColor = array.getColor(5, 0xff13334d);
        String hint = array.getString(6);
        int defEditTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
        int editTextSize = array.getDimensionPixelSize(8, defEditTextSize);
        int editTextColor = array.getColor(9, 0xff13334d);
        int editTextHintColor = array.getColor(7, 0xffc2c2c2);
        // Integer.MAX_VALUE as default lets the length filter impose no practical limit when the
        // attribute is absent.
        int maxEditLength = array.getInt(10, Integer.MAX_VALUE);
        int minTitleWidth = array.getDimensionPixelSize(4, Integer.MIN_VALUE);
        array.recycle();

        iconImageView = (ImageView) findViewById(R.id.s_icon);
        // setIcon sets visibility from the resource id, so the visibility attribute is applied
        // after it.
        setIcon(iconResId);
        iconImageView.setVisibility(iconVisible ? VISIBLE : GONE);
        titleTextView = (TextView) findViewById(R.id.s_title);
        setTitle(title);
        setTitleSize(titleTextSize);
        setTitleColor(titleTextColor);
        editText = (ClearEditText) findViewById(R.id.s_edit);
        setEditHint(hint);
        setEditSize(editTextSize);
        setEditColor(editTextColor);
        setEditHintColor(editTextHintColor);
        setEditMaxLength(maxEditLength);
        setTitleMinWidth(minTitleWidth);
        basicEditLayout = findViewById(R.id.basic_edit_layout);
    }

    protected void inflateLayout(Context context) {
        inflate(context, R.layout.item_basic_edit, this);
    }

    public ImageView getIcon() {
        return iconImageView;
    }

    public void setIcon(int iconResId) {
        // Positive ids load the image and zero hides the view; a negative id keeps the current
        // image but shows the view.
        if (iconResId > 0) {
            iconImageView.setImageResource(iconResId);
        }
        iconImageView.setVisibility(iconResId == 0 ? GONE : VISIBLE);
    }

    /**
     * Does not touch visibility, so an icon hidden by an earlier id of 0 stays hidden.
     */
    public BasicEditItem setIcon(Drawable icon) {
        iconImageView.setImageDrawable(icon);
        return this;
    }

    public BasicEditItem setTitle(CharSequence text) {
        titleTextView.setText(text);
        return this;
    }

    public BasicEditItem setTitleSize(int textSize) {
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        return this;
    }

    public BasicEditItem setTitleMinWidth(int minWidth) {
        titleTextView.setMinWidth(minWidth);
        return this;
    }

    public BasicEditItem setTitleColor(int textColor) {
        titleTextView.setTextColor(textColor);
        return this;
    }

    public TextView getTitleView() {
        return titleTextView;
    }

    public BasicEditItem setEditHint(CharSequence hint) {
        editText.setHint(hint);
        return this;
    }

    public BasicEditItem setEditSize(int textSize) {
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        return this;
    }

    public BasicEditItem setEditColor(int textColor) {
        editText.setTextColor(textColor);
        return this;
    }

    public BasicEditItem setEditHintColor(int textHintColor) {
        editText.setHintTextColor(textHintColor);
        return this;
    }

    public BasicEditItem setEditMaxLength(int maxLength) {
        // Replaces the whole filter array, dropping any filters set earlier on the edit field.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        return this;
    }

    public EditText getEditText() {
        return editText;
    }

    public String getEditString() {
        return editText.getText().toString();
    }

    public void setEditText(String text) {
        editText.setText(text);
    }

    public void addTextChangedListener(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    /**
     * Attaches to the edit field, not the row, so the row itself receives no focus callbacks
     * through this call.
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        editText.setOnFocusChangeListener(listener);
    }

    @Override
    public void setOnTouchListener(OnTouchListener onTouchListener) {
        editText.setOnTouchListener(onTouchListener);
    }

    /**
     * Not an override: View.setOnClickListener still targets the whole row, while this differently
     * cased method targets the edit field.
     */
    public void setOnclickListener(OnClickListener onclickListener) {
        editText.setOnClickListener(onclickListener);
    }

    /**
     * Pulls focus off the edit field; requestFocus succeeds only if basicEditLayout is focusable.
     */
    public void removeEdtiFocus() {
        basicEditLayout.requestFocus();
    }
}
