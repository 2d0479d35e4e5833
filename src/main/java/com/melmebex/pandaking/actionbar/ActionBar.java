/*
 * Builds the title bar from one inflated layout and keeps direct references to its left view,
 * title and action container. A caller creates it with a parent, adds getView() to its own
 * hierarchy, then changes the left view, title and actions through the setters. Both addAction
 * overloads end in addActionView, so text and icon buttons get the same padding, tag, listener and
 * sizing. Actions appear left to right in the order they are added.
 */
package com.melmebex.pandaking.actionbar;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.utils.DisplayUtils;

/**
 * 应用的标题栏（布局 panda_action_bar）：左侧返回视图、居中标题、右侧按顺序排列的操作按钮
 */
public class ActionBar {

    /**
     * Kept so actions can be built and resources read after construction.
     */
    private final Context context;
    private final View view;
    private final TextView leftView;
    private final TextView titleView;
    private final LinearLayout actionsLayout;

    public ActionBar(Context context, ViewGroup parent) {
        this.context = context;
        // attachToRoot is false, so parent only supplies layout parameters; the caller must still
        // add getView() to a parent for the bar to appear.
        view = LayoutInflater.from(context).inflate(R.layout.panda_action_bar, parent, false);
        leftView = (TextView) view.findViewById(R.id.action_bar_left);
        titleView = (TextView) view.findViewById(R.id.action_bar_title);
        actionsLayout = (LinearLayout) view.findViewById(R.id.action_bar_actions);
    }

    public View getView() {
        return view;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setDisplayLeftView(boolean display) {
        leftView.setVisibility(display ? View.VISIBLE : View.GONE);
    }

    /**
     * 换掉左侧图标
     */
    public void setLeftViewResource(int resId) {
        leftView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    /**
     * 左侧改为文字（例如 "取消"），不再显示返回图标
     */
    public void setLeftViewText(String text, View.OnClickListener listener) {
        // Zero in all four slots removes every compound drawable, so an icon set by
        // setLeftViewResource is cleared as well.
        leftView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        leftView.setText(text);
        leftView.setOnClickListener(listener);
    }

    public void setLeftViewListener(View.OnClickListener listener) {
        leftView.setOnClickListener(listener);
    }

    /**
     * 右侧加一个文字按钮，tag 为按钮的 tag
     */
    public TextView addAction(String text, String tag, View.OnClickListener listener) {
        TextView action = new TextView(context);
        action.setText(text);
        action.setTextColor(context.getResources().getColor(R.color.c3));
        action.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        action.setGravity(android.view.Gravity.CENTER);
        addActionView(action, tag, listener);
        return action;
    }

    /**
     * 右侧加一个图标按钮，tag 为按钮的 tag
     */
    public ImageButton addAction(int iconRes, String tag, View.OnClickListener listener) {
        ImageButton action = new ImageButton(context);
        action.setImageResource(iconRes);
        // Colour 0 is fully transparent, which drops the default button background so only the
        // icon shows.
        action.setBackgroundColor(0);
        addActionView(action, tag, listener);
        return action;
    }

    private void addActionView(View action, String tag, View.OnClickListener listener) {
        // 12 dp converted to pixels, so the gap scales with screen density.
        int padding = DisplayUtils.dip2px(context, 12);
        action.setPadding(padding, 0, padding, 0);
        action.setTag(tag);
        action.setOnClickListener(listener);
        // Width wraps the content and height fills the bar; addView appends at the end, which
        // fixes the order of actions.
        actionsLayout.addView(action, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void showActionBar() {
        view.setVisibility(View.VISIBLE);
    }
}
