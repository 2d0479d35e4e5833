/*
 * Lays out tappable text items in rows that wrap when the next item would not fit, using a
 * vertical LinearLayout of horizontal LinearLayout rows. setContent(List) and setItemData replace
 * itemDataList and post message 1 to handler, whose handleMessage runs the private setContent that
 * rebuilds every row. That rebuild needs the view's width, so it does nothing until width is
 * positive. The global-layout listener set in the constructor records the width once it is known,
 * removes itself and rebuilds. Each item's tag is its index in itemDataList, which onClick passes
 * to the ServiceItemClickListener along with the tapped TextView.
 */
package com.melmebex.pandaking.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends LinearLayout implements View.OnClickListener {
    public interface ServiceItemClickListener {
        void onServiceItemClick(int position, TextView tv);
    }

    private List<ItemData> itemDataList = new ArrayList<ItemData>();
    private int horizontal = 8; // horizontal 水平方向的间距
    private int vertical = 6; // 竖直方向的间距

    /**
     * Holds the width in pixels taken from getWidth after layout. It stays zero until then, which
     * keeps the rebuild from running.
     */
    private int width;
    private ServiceItemClickListener listener;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 设置FlowLayout只能上下堆放
        setOrientation(VERTICAL);
        //获取view的实际大小
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener stays registered until a positive width arrives, then removes
                // itself so that later layouts do not trigger rebuilds.
                width = getWidth();
                if (width > 0) {
                    if (Build.VERSION.SDK_INT < 16) {
                        getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    } else {
                        getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                    setContent();
                }
            }
        });
    }

    /**
     * Each string gets empty colors, which leaves the inflated TextView's own colors in place. The
     * contents list must not be null. Old rows are removed at once, but the new rows are built
     * later, when handler runs message 1.
     */
    public void setContent(List<String> contents) {
        itemDataList.clear();
        removeAllViews();
        for (String content : contents) {
            itemDataList.add(new ItemData(content,"",""));
        }
        handler.sendEmptyMessage(1);
    }

    /**
     * Unlike setContent, this accepts a null list, which leaves the layout empty.
     */
    public void setItemData(List<ItemData> itemDatas) {
        itemDataList.clear();
        removeAllViews();
        if (itemDatas != null) {
            itemDataList.addAll(itemDatas);
        }
        handler.sendEmptyMessage(1);
    }

    /**
     * The root of this layout must be a TextView, because setContent casts each inflated item to
     * one.
     */
    private int textViewID=R.layout.item_flow_layout;

    public void setTextViewID(int textViewID) {
        this.textViewID = textViewID;
    }

    public void setOnServiceItemClickListener(ServiceItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Created with the no-argument Handler constructor, so it runs on the looper of the thread
     * that built the view and defers the rebuild past the current call.
     */
    protected Handler handler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    setContent();
                    break;
                default:
                    break;
            }
        }

        ;
    };

    /**
     * The new spacing applies only at the next rebuild; calling this alone does not redraw.
     */
    public void setHorizontalSpace(int horizontalSpace) {
        this.horizontal = horizontalSpace;
    }

    public void setVerticalSpace(int verticalSpace) {
        this.vertical = verticalSpace;
    }

    private void setContent() {
        if (width > 0) {
            removeAllViews();// 删除加载项
            int horizontalSpace=DisplayUtils.dip2px(getContext(),this.horizontal);
            int verticalSpace=DisplayUtils.dip2px(getContext(),this.vertical);
            float lineWidth = 0;
            int lineCount = 0;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            LinearLayout mLinearLayout = new LinearLayout(getContext());
            mLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
            // 新建一个内层layout对象，放置子控件。每行的子控件不会折行。
            addView(mLinearLayout, layoutParams);
            LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Every item gets the same right margin and no left margin, so the gap follows each
            // item, including the last item in a row.
            textLayoutParams.setMargins(0, 0, horizontalSpace, 0); // 设置子空间的左，上，右，下之间的
            for (int i = 0; i < itemDataList.size(); i++) {
                // The item is inflated with no parent, so its layout attributes are dropped and
                // textLayoutParams supplies them instead.
                TextView textView= (TextView) LayoutInflater.from(getContext()).inflate(textViewID,null);
                // A null content is replaced with an empty string in the stored item, so
                // measureText never receives null.
                if(itemDataList.get(i).content==null)itemDataList.get(i).content="";
                textView.setText(itemDataList.get(i).content);
                textView.setOnClickListener(this);
                textView.setTag(i);
                // Colors are parsed only when non-empty. Color.parseColor throws
                // IllegalArgumentException for a string it does not recognise.
                if (!TextUtils.isEmpty(itemDataList.get(i).backgroundColor)) {
                    textView.setBackgroundColor(Color.parseColor(itemDataList.get(i).backgroundColor));
                }
                if (!TextUtils.isEmpty(itemDataList.get(i).textColor)) {
                    textView.setTextColor(Color.parseColor(itemDataList.get(i).textColor));
                }
                float textLength = measureText(textView,itemDataList.get(i).content)
                        + textView.getPaddingLeft()
                        + textView.getPaddingRight();
                // An item wider than the row is counted as the row width less two gaps. With width
                // 300 and a 16px gap, 400 becomes 268, and 268 + 16 = 284 fits a fresh row. This
                // changes only the running width; the TextView still wraps its content.
                if (textLength > width) {
                    textLength = width - 2 * horizontalSpace;
                }
                lineCount++;
                // Each item adds its width plus one gap. With a 10px gap and 50px items, the
                // running width goes 60, 120, 180.
                lineWidth += textLength + horizontalSpace;

                // On overflow, a new row with a top margin is started. The count resets to 1, and
                // the width restarts at the item's padded width plus one gap.
                if (lineWidth > width) {
                    mLinearLayout = new LinearLayout(getContext());
                    mLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    layoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, verticalSpace, 0, 0);
                    addView(mLinearLayout, layoutParams);
                    lineCount = 1;
                    lineWidth = textLength + horizontalSpace;
                }
                mLinearLayout.addView(textView, textLayoutParams);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops any pending rebuild so that handler does not build views for a layout that is no
        // longer attached.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * This is a non-static inner class, so constructing one needs a FlowLayout instance.
     */
    public class ItemData {
        public String content;
        public String backgroundColor;
        public String textColor;

        public ItemData(String content, String backgroundColor, String textColor) {
            this.content = content;
            this.backgroundColor = backgroundColor;
            this.textColor = textColor;
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (listener != null) {
            // The tag is the Integer index set in setContent and is unboxed here. The TextView
            // cast holds for the item views that setContent registers.
            listener.onServiceItemClick((int) v.getTag(), (TextView) v);
        }

    }

    /**
     * 计算指定的 TextView 的 宽度
     */
    public   float measureText(TextView view, String text) {
        TextPaint paint = view.getPaint();
        // 得到使用该 paint 写上 text 的时候,像素为多少
        return paint.measureText(text);
    }
}
