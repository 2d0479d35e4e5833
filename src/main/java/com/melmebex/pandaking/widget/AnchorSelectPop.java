/*
 * A full-screen bottom popup lists items, each with two pickable points (A and B). It lets the
 * user pick one point on one row and choose an amount with a seek bar in steps of 100, then
 * reports selection, commit and dismissal to an AnchorSelectListener. The adapter's click
 * handlers, the seek bar listener, submit and setData all share list, selectPoisition and
 * isPointA, and the click handlers keep at most one point of one row selected. setGold sizes the
 * seek bar and setData refreshes the rows while keeping a still-allowed selection. show and
 * dismiss slide the content in and out.
 */
package com.melmebex.pandaking.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.model.AnchorSelectModel;

import java.util.ArrayList;
import java.util.List;

public class AnchorSelectPop extends PopupWindow {

    /**
     * Used to inflate the layouts and, in show, as the source of the window token that anchors the
     * popup.
     */
    private Activity mActivity;

    private ViewGroup rootView;

    View viewCancel;
    ImageView ivClose;
    ListView listView;
    TextView goldCountTxt;
    TextView rateTxt;
    SeekBar seekBar;
    View inputLayout;
    Button submitBtn;
    ImageView decreaseImage,increaseImage;


    /**
     * Rows for the adapter, replaced in place by setData; the seek listener, submit, setData and
     * showInputLayout index it directly by selectPoisition.
     */
    List<AnchorSelectModel.ItemsEntity> list;

    AnchorSelectListener listener;
    AnchorSelectAdapter anchorSelectAdapter;

    // -1 表示未选中
    int selectPoisition = -1;
    /**
     * Which side of the selected row is chosen; it only has meaning while selectPoisition is not
     * -1, and each tap on a point overwrites it.
     */
    boolean isPointA;


    /**
     * Last value passed to setGold; showInputLayout reads it to decide whether the amount input
     * may appear.
     */
    int gold;

    public AnchorSelectPop(Activity context, AnchorSelectListener listener) {
        super(context);
        mActivity = context;
        this.listener = listener;
        initView();
    }



    private void initView() {
        // Inflated without a parent because the popup window itself hosts it, then sized to fill
        // the screen.
        rootView = (ViewGroup) LayoutInflater.from(mActivity).inflate(R.layout.pop_anchor_select, null);
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // Giving PopupWindow a non-null background, here fully transparent, lets a focusable popup
        // handle back presses and outside touches through dismiss(), which is the animated
        // override below.
        setBackgroundDrawable(new ColorDrawable(0));
        setTouchable(true);
        viewCancel = rootView.findViewById(R.id.view_cancel);
        ivClose = (ImageView) rootView.findViewById(R.id.iv_close);
        listView = (ListView) rootView.findViewById(R.id.listview);
        goldCountTxt = (TextView) rootView.findViewById(R.id.gold_count_txt);
        rateTxt = (TextView) rootView.findViewById(R.id.rate_txt);
        seekBar = (SeekBar) rootView.findViewById(R.id.seek_bar);
        submitBtn = (Button) rootView.findViewById(R.id.submit_btn);
        inputLayout = rootView.findViewById(R.id.layout_input);
        decreaseImage = (ImageView) rootView.findViewById(R.id.decrease_image);
        increaseImage = (ImageView) rootView.findViewById(R.id.increase_image);

        list = new ArrayList<>();
        anchorSelectAdapter = new AnchorSelectAdapter();
        listView.setAdapter(anchorSelectAdapter);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress counts units of 100, so progress 3 shows 300.
                goldCountTxt.setText("" + progress * 100);

                // The second text is the amount times the chosen point's odds, truncated to int.
                // For example, progress 3 with odds 1.5 gives (int)(3 * 1.5 * 100) = 450; with no
                // selection it shows 0.
                int getGold = 0;
                if (isPointA) {
                    if (selectPoisition != -1) {
                        getGold = (int) (progress * list.get(selectPoisition).getPointA().getOdds() * 100.0);
                    }
                } else {
                    if (selectPoisition != -1) {
                        getGold = (int) (progress * list.get(selectPoisition).getPointB().getOdds() * 100.0);
                    }
                }

                rateTxt.setText("" + getGold);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        decreaseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SeekBar clamps progress to 0..max, so taps past either end leave it unchanged
                // while still going through onProgressChanged only when the value moves.
                seekBar.setProgress(seekBar.getProgress() - 1);
            }
        });
        increaseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seekBar.setProgress(seekBar.getProgress() + 1);
            }
        });
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // 0 表示未输入
                    if (seekBar.getProgress() != 0)
                        listener.onCommit(selectPoisition, isPointA, seekBar.getProgress() * 100);
                }
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void setData(AnchorSelectModel anchorSelectModel) {
        if(anchorSelectModel != null){
            // Replaces the contents of the same list object, so the adapter keeps seeing it
            // without being reset.
            list.clear();
            list.addAll(anchorSelectModel.getItems());

            // A held selection on a row that has become forbidden is dropped and the input hidden.
            // For example, if row 2 was chosen and now has getForbidStake() true, selectPoisition
            // goes back to -1.
            if (selectPoisition != -1 && list.get(selectPoisition).getForbidStake()) {
                selectPoisition = -1;
                inputLayout.setVisibility(View.GONE);
            }

            // The new entities replace the old ones, so the highlight flag is set again on the
            // held row and side to keep it visible after the refresh.
            if (selectPoisition != -1) {
                if (isPointA) {
                    list.get(selectPoisition).getPointA().isSelect = true;
                } else {
                    list.get(selectPoisition).getPointB().isSelect = true;
                }
            }
            anchorSelectAdapter.notifyDataSetChanged();
        }
    }



    class AnchorSelectAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final AnchorSelectModel.ItemsEntity itemsEntity = (AnchorSelectModel.ItemsEntity) getItem(position);
            // Recycled rows reuse the ViewHolder stored in the tag; only new rows are inflated and
            // bound.
            if (convertView == null) {
                convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_anchor_select, parent, false);
                ViewHolder viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            }
            ViewHolder viewHolder = (ViewHolder) convertView.getTag();
            viewHolder.txtTitle.setText(itemsEntity.getName());
            viewHolder.txtAnchorRoate1.setText(itemsEntity.getPointA().getName() + itemsEntity.getPointA().getOdds());
            viewHolder.txtAnchorTotalInput1.setText("共" + itemsEntity.getPointA().getTotalStakeCount());
            viewHolder.txtMyTotal1.setText("已投" + itemsEntity.getPointA().getMytotalStakeCount());
            viewHolder.txtAnchorRoate2.setText(itemsEntity.getPointB().getName() + itemsEntity.getPointB().getOdds());
            viewHolder.txtAnchorTotalInput2.setText("共" + itemsEntity.getPointB().getTotalStakeCount());
            viewHolder.txtMyTotal2.setText("已投" + itemsEntity.getPointB().getMytotalStakeCount());
            // The two lock icons show only for rows whose stake is forbidden; taps on those rows
            // are ignored below.
            if(itemsEntity.getForbidStake()){
                viewHolder.ivSuo1.setVisibility(View.VISIBLE);
                viewHolder.ivSuo2.setVisibility(View.VISIBLE);
            }else{
                viewHolder.ivSuo1.setVisibility(View.GONE);
                viewHolder.ivSuo2.setVisibility(View.GONE);
            }
            // Gold background marks the selected point and c2 marks the rest; both branches are
            // set because recycled rows may carry an old background.
            if (itemsEntity.getPointA().isSelect) {
                viewHolder.layoutSelect1.setBackgroundResource(R.drawable.bg_gold);
            } else {
                viewHolder.layoutSelect1.setBackgroundResource(R.color.c2);
            }
            if (itemsEntity.getPointB().isSelect) {
                viewHolder.layoutSelect2.setBackgroundResource(R.drawable.bg_gold);
            } else {
                viewHolder.layoutSelect2.setBackgroundResource(R.color.c2);
            }

            // Listeners are reattached on every bind because they capture this row's position and
            // entity. Tapping A on row 2 while row 0 is held clears both flags on row 0 and sets
            // row 2's A. Tapping A again on row 2 toggles it off and returns selectPoisition to
            // -1. Tapping A while B on the same row is held swaps the choice to A.
            viewHolder.layoutSelect1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!itemsEntity.getForbidStake()) {
                        // 执行UI操作
                        // 如同一个,取反，否则，点击的变true，另一个设为false
                        if (selectPoisition == position) {
                            itemsEntity.getPointA().isSelect = !itemsEntity.getPointA().isSelect;
                            itemsEntity.getPointB().isSelect = false;
                        } else {
                            itemsEntity.getPointA().isSelect = true;
                            if (selectPoisition != -1) {
                                // 将上一个选择的设为false
                                list.get(selectPoisition).getPointA().isSelect = false;
                                list.get(selectPoisition).getPointB().isSelect = false;
                            }
                        }


                        // 设置selectPosition
                        if (itemsEntity.getPointA().isSelect) {
                            selectPoisition = position;
                        } else {
                            selectPoisition = -1;
                        }

                        // Set even when the tap deselected, since it is only read while
                        // selectPoisition is not -1.
                        isPointA = true;


                        if (listener != null) {
                            listener.onSelect();
                        }

                        // The input area and its payout text are updated first, then the list is
                        // redrawn so every row's background matches the new flags.
                        showInputLayout();
                        anchorSelectAdapter.notifyDataSetChanged();
                    }
                }
            });

            // Mirror of the A handler with the sides swapped.
            viewHolder.layoutSelect2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!itemsEntity.getForbidStake()) {
                        // 执行UI操作
                        // 如同一个,取反，否则，点击的变true，另一个设为false
                        if (selectPoisition == position) {
                            itemsEntity.getPointB().isSelect = !itemsEntity.getPointB().isSelect;
                            itemsEntity.getPointA().isSelect = false;
                        } else {
                            itemsEntity.getPointB().isSelect = true;
                            if (selectPoisition != -1) {
                                list.get(selectPoisition).getPointA().isSelect = false;
                                list.get(selectPoisition).getPointB().isSelect = false;
                            }
                        }


                        // 设置selectPosition
                        if (itemsEntity.getPointB().isSelect) {
                            selectPoisition = position;
                        } else {
                            selectPoisition = -1;
                        }

                        isPointA = false;

                        if (listener != null) {
                            listener.onSelect();
                        }
                        showInputLayout();
                        anchorSelectAdapter.notifyDataSetChanged();
                    }
                }
            });

            return convertView;
        }

        /**
         * Hides the amount input when nothing is chosen or gold is not positive. It then
         * recomputes the payout text for the current progress, because a change of row or side
         * changes the odds without moving the seek bar.
         */
        private void showInputLayout() {
            // 显示隐藏输入界面
            if (selectPoisition == -1 || gold <= 0) {
                    inputLayout.setVisibility(View.GONE);
            } else {
                    inputLayout.setVisibility(View.VISIBLE);
            }

            int getGold = 0;
            if (isPointA) {
                if (selectPoisition != -1) {
                    getGold = (int) (seekBar.getProgress() * list.get(selectPoisition).getPointA().getOdds() * 100.0);
                }
            } else {
                if (selectPoisition != -1) {
                    getGold = (int) (seekBar.getProgress() * list.get(selectPoisition).getPointB().getOdds() * 100.0);
                }
            }

            rateTxt.setText("" + getGold);
        }

        class ViewHolder {
            @Bind(R.id.txt_title)
            TextView txtTitle;
            @Bind(R.id.txt_anchor_roate1)
            TextView txtAnchorRoate1;
            @Bind(R.id.txt_anchor_total_input1)
            TextView txtAnchorTotalInput1;
            @Bind(R.id.layout_select1)
            LinearLayout layoutSelect1;
            @Bind(R.id.iv_suo1)
            ImageView ivSuo1;
            @Bind(R.id.txt_my_total1)
            TextView txtMyTotal1;
            @Bind(R.id.txt_anchor_roate2)
            TextView txtAnchorRoate2;
            @Bind(R.id.txt_anchor_total_input2)
            TextView txtAnchorTotalInput2;
            @Bind(R.id.layout_select2)
            LinearLayout layoutSelect2;
            @Bind(R.id.iv_suo2)
            ImageView ivSuo2;
            @Bind(R.id.txt_my_total2)
            TextView txtMyTotal2;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }


    public void show() {
        // Slides the content up from one own-height below into place over 260 ms.
        TranslateAnimation trans = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        trans.setDuration(260);
        trans.setInterpolator(new AccelerateDecelerateInterpolator());
        trans.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Without a window token from the activity's decor view the popup cannot be attached, so
        // show does nothing in that case.
        if (mActivity == null || mActivity.getWindow() == null || mActivity.getWindow().getDecorView() == null
                || mActivity.getWindow().getDecorView().getWindowToken() == null) {
            return;
        }
        View decorView = mActivity.getWindow().getDecorView();
        showAtLocation(decorView, Gravity.BOTTOM, 0, 0);
        rootView.startAnimation(trans);

    }



    @Override
    public void dismiss() {
        // Slides the content down by its own height over 200 ms and only then closes the window.
        TranslateAnimation trans = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        trans.setDuration(200);
        trans.setInterpolator(new AccelerateInterpolator());
        trans.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Calls PopupWindow's dismiss directly; calling this override again would restart
                // the animation instead of closing.
                AnchorSelectPop.super.dismiss();
            }
        });
        // The listener is told at the start of the slide-out, before the window has actually
        // closed.
        if (listener != null) {
            listener.onDismiss();
        }
        rootView.startAnimation(trans);
    }

    public void setGold(int gold) {
        this.gold = gold;
        // One seek step is 100 gold, so gold 550 gives max 5; resetting progress to 0 drops any
        // earlier amount.
        seekBar.setMax(gold / 100);
        seekBar.setProgress(0);
        // Shows the input only if a point is held and at least one step of 100 is affordable.
        if (selectPoisition == -1 || gold < 100) {
            inputLayout.setVisibility(View.GONE);
        } else {
            inputLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Callbacks from the popup: onSelect after each accepted tap on a point, onCommit on submit
     * with a non-zero amount, and onDismiss when the slide-out begins.
     */
    public interface AnchorSelectListener {
        void onSelect();

        void onCommit(int position, boolean isPointA, int gold);

        void onDismiss();
    }

}
