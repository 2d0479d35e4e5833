/*
 * A vertical wheel-style text picker. setList turns model objects into display strings. onDraw
 * draws the selected string at the center, shifted by mMoveLen, with its neighbours above and
 * below fading with distance. Finger travel adds to mMoveLen; once the offset passes half a row,
 * the selection shifts by one and the offset wraps back. On release a Timer task posts a message
 * every 10 ms to updateHandler, which steps mMoveLen toward 0 and reports the selection to the
 * OnItemSelectedListener once it settles. In loop mode the string list itself is rotated, and
 * mCurrentSelectedWhenIsCycle tracks the real index.
 */
package com.melmebex.pandaking.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.services.district.DistrictItem;
import com.melmebex.pandaking.model.AreaBean;
import com.melmebex.pandaking.model.CityModel;
import com.melmebex.pandaking.model.GameServerModel;
import com.melmebex.pandaking.model.ServerModel;
import com.melmebex.pandaking.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * MARGIN_ALPHA sets the row spacing to 1.5 times mMinTextSize, for example 37.5 pixels when
 * mMinTextSize is 25. SPEED is the number of pixels the offset moves on each settle tick.
 */
public class PickerView extends View
{
    /**
     * text之间间距和minTextSize之比
     */
    public static final float MARGIN_ALPHA = 1.5f;
    /**
     * 自动滚回中间的速度
     */
    public static final float SPEED = 2;
    public static final String TAG = "PickerView";
    /**
     * 放大，缩小的最大值
     */
    private float mMaxTextSize = 17;
    /**
     * onMeasure replaces both text sizes using the view height, so these starting values matter
     * only before the first measure.
     */
    private float mMinTextSize = 15;

    /**
     * 透明度的最大值～最小值
     */
    private float mMaxTextAlpha = 255;
    /**
     * Range the alpha moves through along the parabola: 255 at the center, down to 120 for rows a
     * quarter of the view height or more away.
     */
    private float mMinTextAlpha = 120;

    /**
     * This value has no alpha byte, but every draw sets the paint alpha before drawing text, so
     * the text still shows.
     */
    private int mColorText = 0x333333;
    private int mViewHeight;
    private int mViewWidth;
    private float mLastDownY;

    private float textSize;

    /*
     * 定义成一个Handler对象，用来手动发送消息机制刷新UI
     */
    Handler updateHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            // Each tick moves mMoveLen 2 pixels toward zero and keeps its sign, for example 7, 5,
            // 3, 1. Once the offset is under SPEED it snaps to 0, the task stops and the selection
            // is reported. performSelect runs only while a task is active, so a message still
            // queued after the stop does not report a second time.
            if (Math.abs(mMoveLen) < SPEED)
            {
                mMoveLen = 0;
                if (mTask != null)
                {
                    mTask.cancel();
                    mTask = null;
                    performSelect();
                }
            } else
                // 这里mMoveLen / Math.abs(mMoveLen)是为了保有mMoveLen的正负号，以实现上滚or下滚
            {
                mMoveLen = mMoveLen - mMoveLen / Math.abs(mMoveLen) * SPEED;
            }
            invalidate();
        }
    };
    /**
     * 滑动的偏移量
     */
    private float mMoveLen = 0;
    /**
     * Set by the first onMeasure. onDraw draws nothing before that, because the sizes and
     * dimensions are not known yet.
     */
    private boolean isInit = false;
    private OnItemSelectedListener mSelectListener;
    /**
     * Created in init, and created again in onAttachedToWindow after a detach cancelled it,
     * because a cancelled Timer cannot schedule new tasks.
     */
    private Timer timer;
    private MyTimerTask mTask;

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Stops the settle task and the timer and drops queued messages, so the handler does not
        // invalidate a detached view.
        if (mTask != null)
        {
            mTask.cancel();
            mTask = null;
        }
        timer.cancel();
        timer = null;
        updateHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        if (timer == null)
        {
            timer = new Timer();
        }
        // If the view was detached in the middle of a settle, this restarts settling toward the
        // center. doUp never reads its event, so passing null is accepted.
        if (Math.abs(mMoveLen) >= 0.0001)
        {
            doUp(null);
        }
    }

    public void setOnSelectListener(OnItemSelectedListener listener)
    {
        mSelectListener = listener;
    }

    public void performSelect()
    {
        // Reports the index from getSelectedIndex, which in loop mode is the original index rather
        // than the position in the rotated list.
        if (mSelectListener != null)
            mSelectListener.onItemSelected(this, getSelectedText(),
                    getSelectedIndex());
    }

    private List<String> mDataList;

    /**
     * Accepts mixed item types. Each known model type contributes its name, and any other item
     * adds an empty string, so positions still match the input list. A null list is treated as
     * empty.
     */
    public void setList(List datas, int currentSelected)
    {
        if (datas == null)
        {
            datas = new ArrayList<>();
        }
        mDataList.clear();

        for (int i = 0; i < datas.size(); i++)
        {
            if (datas.get(i) instanceof AreaBean)
            {
                mDataList.add(((AreaBean)datas.get(i)).area_name);
            } else if (datas.get(i) instanceof ServerModel)
            {
                mDataList.add(((ServerModel)datas.get(i)).getName());
            } else if (datas.get(i) instanceof String)
            {
                mDataList.add((String)datas.get(i));
            } else if (datas.get(i) instanceof DistrictItem)
            {
                mDataList.add(((DistrictItem)datas.get(i)).getName());
            } else if (datas.get(i) instanceof GameServerModel.GameserversBean)
            {
                mDataList.add(((GameServerModel.GameserversBean)datas.get(i)).name);
            } else if (datas.get(i) instanceof CityModel.ProvinceEntity)
            {
                mDataList.add(((CityModel.ProvinceEntity)datas.get(i)).name);
            } else if (datas.get(i) instanceof CityModel.ProvinceEntity.CitiesEntity)
            {
                mDataList.add(((CityModel.ProvinceEntity.CitiesEntity)datas.get(i)).name);
            } else if (datas.get(i) instanceof CityModel.ProvinceEntity.CitiesEntity.DistrictsEntity)
            {
                mDataList.add(((CityModel.ProvinceEntity.CitiesEntity.DistrictsEntity)datas.get(i)).name);
            } else
            {
                mDataList.add("");
            }

        }
        // A negative selection picks the middle item, e.g. index 2 for 5 items. The value is not
        // range-checked here; drawData and doUp clamp it when loop mode is off.
        if (currentSelected >= 0)
        {
            mCurrentSelected = currentSelected;
        } else
        {
            mCurrentSelected = datas.size() / 2;
        }
        // Both indexes start equal, and clearing hasWrapData lets the next draw re-center a
        // looping list on this selection.
        mCurrentSelectedWhenIsCycle = mCurrentSelected;
        /**
         * 重置同步标记
         */
        hasWrapData = false;
        invalidate();
    }

    private Paint linePaint;

    public PickerView(Context context)
    {
        super(context);
        init();
    }

    private Paint mPaint;

    /**
     * 选中的positon
     */
    private int mCurrentSelected;
    private void init()
    {
        timer = new Timer();
        mDataList = new ArrayList<String>();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(mColorText);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(Color.parseColor("#c4c4c4"));
    }

    private String suffix;

    /**
     * 设置后缀
     */
    public void setSuffix(String suffix)
    {
        // The suffix is added only when drawing; getSelectedText and the listener receive the bare
        // string.
        this.suffix = suffix;
    }

    public String getSelectedText()
    {
        // An out-of-range index gives an empty string, which covers an empty list where the index
        // can be -1.
        return (mCurrentSelected >= 0 && mCurrentSelected < mDataList.size()) ? mDataList.get(mCurrentSelected) : "";
    }

    private String getTextWithSuffixByIndex(int position)
    {
        return position < mDataList.size() && position >= 0 ? (TextUtils.isEmpty(suffix) ? mDataList.get(position) : mDataList.get(position) + suffix) : "";
    }

    /**
     * Clamps the index into the list. On an empty list the upper clamp applies last, so an input
     * of 0 becomes -1 and getSelectedText returns an empty string.
     */
    public void setSelectedIndex(int selected)
    {
        this.mCurrentSelected = selected;
        if (mCurrentSelected < 0)
        {
            mCurrentSelected = 0;
        }
        if (mCurrentSelected > mDataList.size() - 1)
        {
            mCurrentSelected = mDataList.size() - 1;
        }
        mCurrentSelectedWhenIsCycle = mCurrentSelected;
        invalidate();
    }

    public int getSelectedIndex()
    {
        return canLoop() ? mCurrentSelectedWhenIsCycle : mCurrentSelected;
    }

    /**
     * 关闭条目循环
     */
    public void setNotLoop()
    {
        this.isLoop = false;
    }

    /**
     * Both conditions are required. With fewer than CAN_LOOP_MIN_COUNT items, every index step
     * falls back to a plain clamped mCurrentSelected.
     */
    private boolean canLoop()
    {
        return isLoop && mDataList.size() >= CAN_LOOP_MIN_COUNT;
    }

    /**
     * 条目循环所需的最少条目数
     */
    public static final int CAN_LOOP_MIN_COUNT = 7;
    private boolean isLoop = false;
    /**
     * 条目循环时索引
     */
    private int mCurrentSelectedWhenIsCycle;

    /**
     * 将头部的数据移动到尾部
     */
    private void moveHeadToTail()
    {
        // In loop mode the list is rotated left, so the same center position shows the next item,
        // and the cycle index advances modulo the size (with 9 items, index 8 wraps to 0).
        // Otherwise the selection index itself moves one step down the list.
        if (canLoop())
        {
            String fist = mDataList.get(0);
            mDataList.remove(0);
            mDataList.add(fist);
            mCurrentSelectedWhenIsCycle++;
            while (mCurrentSelectedWhenIsCycle >= mDataList.size())
            {
                mCurrentSelectedWhenIsCycle -= mDataList.size();
            }
        } else
        {
            mCurrentSelected++;
        }
    }

    /**
     * 将尾部的数据填充到头部
     */
    private void moveTailToHead()
    {
        // Mirror of moveHeadToTail: rotates the list right and steps the cycle index back,
        // wrapping -1 to size - 1.
        if (canLoop())
        {
            String last = mDataList.get(mDataList.size() - 1);
            mDataList.remove(mDataList.size() - 1);
            mDataList.add(0, last);
            mCurrentSelectedWhenIsCycle--;
            while (mCurrentSelectedWhenIsCycle < 0)
            {
                mCurrentSelectedWhenIsCycle += mDataList.size();
            }
        } else
        {
            mCurrentSelected--;
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Text sizes follow the height: a 200 pixel view gives 50 and 25, so rows sit 37.5 apart
        // and parabola reaches zero 50 pixels from the center.
        mViewHeight = getMeasuredHeight();
        mViewWidth = getMeasuredWidth();
        // 按照View的高度计算字体大小
        mMaxTextSize = mViewHeight / 4.0f;
        mMinTextSize = mMaxTextSize / 2f;
        isInit = true;
        invalidate();
    }

    public PickerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        if (isInit)
        {
            drawLine(canvas);
            drawData(canvas);
        }
    }

    /**
     * 循环数据是否已调整到以选中项为中心
     */
    private boolean hasWrapData;

    /**
     * 调整数据
     */
    private void wrapDataWhenIsLoop()
    {
        // Runs once after each setList and rotates the list until the selected item sits at index
        // size / 2. For 9 items with selection 1, mid is 4, three tail items move to the front and
        // mCurrentSelected becomes 4.
        if (canLoop() && !hasWrapData)
        {
            int mid = mDataList.size() / 2;
            if (mid != mCurrentSelected)
            {
                int diff = Math.abs(mid - mCurrentSelected);
                if (mid > mCurrentSelected)
                {
                    for (int i = 0; i < diff; i++)
                    {
                        String last = mDataList.get(mDataList.size() - 1);
                        mDataList.remove(mDataList.size() - 1);
                        mDataList.add(0, last);
                        mCurrentSelected++;
                    }
                } else if (mid < mCurrentSelected)
                {
                    for (int i = 0; i < diff; i++)
                    {
                        String head = mDataList.get(0);
                        mDataList.remove(0);
                        mDataList.add(head);
                        mCurrentSelected--;
                    }
                }

            }
        }
        hasWrapData = true;
    }

    /**
     * 画两条线
     */
    private void drawLine(Canvas canvas)
    {
        // The divider lines sit 20 sp above and below the vertical center, framing the selected
        // row.
        canvas.drawLine(0, mViewHeight / 2 - DisplayUtils.sp2px(getContext(),20), mViewWidth,
                mViewHeight / 2 - DisplayUtils.sp2px(getContext(),20), linePaint);
        canvas.drawLine(0, mViewHeight / 2 + DisplayUtils.sp2px(getContext(),20), mViewWidth,
                mViewHeight / 2 + DisplayUtils.sp2px(getContext(),20), linePaint);
    }

    /**
     * 画数据
     */
    private void drawData(Canvas canvas)
    {
        if (isInEditMode())
        {
            return;
        }
        wrapDataWhenIsLoop();
        // Clamping here keeps the drawn indexes valid when setList has stored an index past the
        // end.
        if (!canLoop())
        {
            if (mCurrentSelected < 0)
            {
                mCurrentSelected = 0;
            }
            if (mCurrentSelected > mDataList.size() - 1)
            {
                mCurrentSelected = mDataList.size() - 1;
            }
        }

        // The center row's alpha falls as it is dragged away from the center, through the same
        // parabola used for its neighbours.
        float scale = parabola(mViewHeight / 4.0f, mMoveLen);
        float size = (mMaxTextSize - mMinTextSize) * scale + mMinTextSize;
        // 文字大小固定为17sp
        float fixTextSize = DisplayUtils.sp2px(getContext(), 17);
        mPaint.setTextSize(fixTextSize);
        mPaint.setAlpha((int) ((mMaxTextAlpha - mMinTextAlpha) * scale + mMinTextAlpha));

        float x = (float) (mViewWidth / 2.0);
        float y = (float) (mViewHeight / 2.0 + mMoveLen);

        Paint.FontMetricsInt fmi = mPaint.getFontMetricsInt();
        // In the font metrics top is negative and bottom positive, so subtracting their mean puts
        // the text's vertical middle on y.
        float baseline = (float) (y - (fmi.bottom/2.0 + fmi.top/2.0));
        canvas.drawText(getTextWithSuffixByIndex(mCurrentSelected), x, baseline, mPaint);
        //画出焦点中心的上面

        for (int i = 1; ; i++)
        {
            // Draws every row above the center, up to index 0. Rows beyond the fade range are
            // still drawn, at the minimum alpha.
            if (mCurrentSelected - i >= 0)
            {
                drawOtherText(canvas, i, -1);
            } else
                break;
        }
        //画出焦点中心的下面
        for (int i = 1; ; i++)
        {
            // Draws every row below the center, down to the last item.
            if (mCurrentSelected + i < mDataList.size())
            {
                drawOtherText(canvas, i, 1);
            } else
                break;
        }

    }

    private void drawOtherText(Canvas canvas, int position, int type)
    {
        // 该条目与中心的距离
        float d = MARGIN_ALPHA * mMinTextSize * position + type * mMoveLen;
        // d is the row's distance from the center. For rows above (type -1), a positive mMoveLen
        // shrinks it; for rows below (type 1), it grows it. With spacing 37.5 and a zero point of
        // 50, row 1 at rest gets scale 1 - 0.5625 = 0.4375 and alpha about 179.
        float scale = parabola(mViewHeight / 4.0f, d);
        float size = (mMaxTextSize - mMinTextSize) * scale + mMinTextSize;
        // 文字大小固定为17sp
        float fixTextSize = DisplayUtils.sp2px(getContext(), 17);
        mPaint.setTextSize(fixTextSize);
        mPaint.setAlpha((int) ((mMaxTextAlpha - mMinTextAlpha) * scale
                + mMinTextAlpha));

        float y = (float) (mViewHeight / 2.0 + type * d);
        float x = (float) (mViewWidth / 2.0);
        Paint.FontMetricsInt fmi = mPaint.getFontMetricsInt();
        float baseline = (float) (y - (fmi.bottom/2.0 + fmi.top/2.0));

        canvas.drawText(getTextWithSuffixByIndex(mCurrentSelected + type * position), x, baseline, mPaint);
    }

    private float parabola(float zero, float x)
    {
        // Returns 1 at x = 0, falls to 0 at |x| = zero and is clamped at 0 beyond that; for
        // example, x = 25 with zero = 50 gives 0.75.
        float f = (float) (1 - Math.pow(x / zero, 2));
        return f < 0 ? 0 : f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
                doDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                doMove(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                doUp(event);
                break;
        }
        // Returning true claims the whole gesture, so MOVE and UP events keep arriving.
        return true;
    }

    /**
     * 手指move事件
     */
    private void doMove(MotionEvent event)
    {
        // Adds the travel since the last event. A positive mMoveLen means the content is dragged
        // downward.
        mMoveLen += (event.getY() - mLastDownY);
        // Outside loop mode, a drag past the first or last item is undone, so the list cannot move
        // beyond its ends. mLastDownY is not updated in that case.
        if (!canLoop() && (mCurrentSelected == 0 && mMoveLen > 0.0001 || mCurrentSelected == mDataList.size() - 1
                && mMoveLen < 0.0001))
        {
            mMoveLen -= (event.getY() - mLastDownY);
        } else
        {
            // Past half a row, the neighbouring item takes the center and one full row spacing is
            // taken off, so the text stays under the finger. With spacing 37.5, an offset of 20
            // selects the previous item and leaves -17.5.
            if (mMoveLen > MARGIN_ALPHA * mMinTextSize / 2)
            {
                moveTailToHead();
                mMoveLen = mMoveLen - MARGIN_ALPHA * mMinTextSize;
            } else if (mMoveLen < -MARGIN_ALPHA * mMinTextSize / 2)
            {
                moveHeadToTail();
                mMoveLen = mMoveLen + MARGIN_ALPHA * mMinTextSize;
            }
            mLastDownY = event.getY();

            invalidate();
        }
    }

    /**
     * 手指按下事件
     */
    private void doDown(MotionEvent event)
    {
        // A new touch stops any settle in progress, so the finger picks up the text at its current
        // offset.
        if (mTask != null)
        {
            mTask.cancel();
            mTask = null;
        }
        mLastDownY = event.getY();
    }

    /**
     * 手指抬起事件
     */
    private void doUp(MotionEvent event)
    {
        // 抬起手后mCurrentSelected的位置由当前位置move到中间选中位置
        if (!canLoop())
        {
            if (mCurrentSelected < 0)
            {
                mCurrentSelected = 0;
            }
            if (mCurrentSelected >= mDataList.size())
            {
                mCurrentSelected = mDataList.size() - 1;
            }
        }
        // When the view is already centered, no settle runs and the listener is not called.
        if (Math.abs(mMoveLen) < 0.0001)
        {
            mMoveLen = 0;
            return;
        }
        if (mTask != null)
        {
            mTask.cancel();
            mTask = null;
        }
        // Runs with no delay and a 10 ms period; each tick moves the offset SPEED pixels, so an
        // offset of 18 settles in about 90 ms.
        mTask = new MyTimerTask(updateHandler);
        timer.schedule(mTask, 0, 10);
    }

    class MyTimerTask extends TimerTask
    {
        Handler handler;

        public MyTimerTask(Handler handler)
        {
            this.handler = handler;
        }

        @Override
        public void run()
        {
            // Runs on the Timer thread, so it only posts a message. mMoveLen and invalidate are
            // handled on the thread whose looper updateHandler was created on.
            handler.sendMessage(handler.obtainMessage());
        }

    }

    /**
     * 回调接口
     */
    public interface OnItemSelectedListener
    {
        void onItemSelected(PickerView picker, String text, int index);
    }

}
