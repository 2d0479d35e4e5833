/*
 * Password row built on BasicEditItem with an extra image that toggles whether the entered text is
 * shown. The state lives in performClickCount: each click on the toggle flips its selected flag,
 * tells the current OnSeeStatusChangeListener, which changes the edit field's input type, and
 * increments the count, whose parity isPwdVisible reads. The constructor fires one click so the
 * field starts hidden, and setPwdVisible drives changes through that same click path.
 */
package com.melmebex.pandaking.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;

/**
 * 密码输入框
 *
 */
public class BasicEditPasswordItem extends BasicEditItem {

    public interface OnSeeStatusChangeListener {
        void onSeeStatusChanged(BasicEditPasswordItem basicEditPasswordItem,
                                boolean see);
    }

    /**
     * Parity holds the state: even means shown; the constructor's click leaves it at 1, hidden.
     */
    private int performClickCount = 0;
    private TextView sRight;

    /**
     * Assigned only after the base constructor returns, like performClickCount, so code reached
     * from inflateLayout cannot use it.
     */
    private View.OnClickListener clickListener = new OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            if (v == seePwdImageView) {
                seePwdImageView.setSelected(!seePwdImageView.isSelected());

                boolean see = seePwdImageView.isSelected();
                if (onSeeStatusChangeListener != null) {
                    onSeeStatusChangeListener.onSeeStatusChanged(
                            BasicEditPasswordItem.this, see);
                }
                // Skipped on the constructor's click, when the count is still 0, so building the
                // view does not take focus; later toggles put the cursor at the end and focus the
                // field.
                if (performClickCount >= 1) {
                    editText.setSelection(editText.length());
                    editText.requestFocus();
                }
                performClickCount++;
                if (performClickCount % 2 == 0) {
                    seePwdImageView.setImageResource(R.drawable.show_password);
                } else {
                    seePwdImageView.setImageResource(R.drawable.hide_password);
                }
            }
        }
    };
    private BasicEditPasswordItem.OnSeeStatusChangeListener onSeeStatusChangeListener;

    private ImageView seePwdImageView;

    public BasicEditPasswordItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set before the click below so the initial click already applies a hidden input type.
        onSeeStatusChangeListener = new OnSeeStatusChangeListenerForText();
        seePwdImageView = (ImageView) findViewById(R.id.seepwd);
        seePwdImageView.setOnClickListener(clickListener);

        // Trace: selected true, the click flips it to false, so see is false and the text listener
        // applies the password variation; the count becomes 1 and hide_password shows.
        seePwdImageView.setSelected(true);
        seePwdImageView.performClick();
    }

    public BasicEditPasswordItem(Context context) {
        this(context, null);
    }

    public void setPwdVisible(boolean pwdVisible) {
        // Clicks only when the state differs, so repeated calls with the same value do nothing.
        if (pwdVisible != isPwdVisible()) {
            seePwdImageView.performClick();
        }
    }

    public boolean isPwdVisible() {
        return (performClickCount & 0x1) == 0;
    }

    /**
     * INVISIBLE keeps the toggle's space in the layout; hiding it also forces the password hidden
     * so it cannot stay shown without a toggle.
     */
    public void setSeePwdIconVisble(boolean visible) {
        seePwdImageView.setVisibility(visible ? VISIBLE : INVISIBLE);
        if (!visible) {
            setPwdVisible(false);
        }
    }

    public static class OnSeeStatusChangeListenerForNumber implements
            OnSeeStatusChangeListener {
        @Override
        public void onSeeStatusChanged(
                BasicEditPasswordItem basicEditPasswordItem, boolean see) {
            if (see) {
                basicEditPasswordItem.setInputType(InputType.TYPE_CLASS_NUMBER
                        | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                basicEditPasswordItem.setInputType(InputType.TYPE_CLASS_NUMBER
                        | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            }
        }
    }

    public static class OnSeeStatusChangeListenerForText implements
            OnSeeStatusChangeListener {
        @Override
        public void onSeeStatusChanged(
                BasicEditPasswordItem basicEditPasswordItem, boolean see) {
            if (see) {
                basicEditPasswordItem
                        .setInputType(InputType.TYPE_CLASS_TEXT
                                | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                basicEditPasswordItem.setInputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        }
    }

    public TextView getRightTxt() {
        if (sRight == null) {
            sRight = (TextView) findViewById(R.id.s_right);
        }
        return sRight;
    }

    @Override
    protected void inflateLayout(Context context) {
        // This layout must provide every id the base constructor looks up, plus seepwd.
        inflate(context, R.layout.basic_edit_password_item, this);
    }

    private BasicEditPasswordItem setInputType(int type) {
        editText.setInputType(type);
        return this;
    }

    /**
     * The new listener is not applied to the current state; it takes effect on the next toggle.
     * With null, toggles change only the icon and the count.
     */
    public BasicEditPasswordItem setOnSeeStatusChangeListener(
            BasicEditPasswordItem.OnSeeStatusChangeListener onSeeStatusChangeListener) {
        this.onSeeStatusChangeListener = onSeeStatusChangeListener;
        return this;
    }

    @Override
    public void setOnTouchListener(@SuppressWarnings("NullableProblems") OnTouchListener onTouchListener) {
        editText.setOnTouchListener(onTouchListener);
    }
}
