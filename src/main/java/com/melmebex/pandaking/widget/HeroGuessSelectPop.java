/*
 * Bottom-sheet popup for picking at most one option in each of three groups of check boxes for a
 * numbered hero guess round. initView relabels or hides groups by game type. Each check change
 * keeps its group single-choice, records the 1-based choice (0 for none) in select1 to select3 and
 * reports all three to OnSelectListener. Callers can show odds on the submit button through
 * setRate; submit requires at least one choice, fires OnNextClickListener and dismisses. The
 * 1-based numbering matches HeroGuessInvestPop's option arrays, whose index 0 is blank.
 */
package com.melmebex.pandaking.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.utils.ToastUtils;

public class HeroGuessSelectPop extends PopupWindow implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private View rootView;
    TextView titleTxt;
    ImageView cancelImage;
    /**
     * Boxes are named checkBoxGN: G is the group (1 to 3) and N is the value stored in selectG
     * when that box is checked.
     */
    CheckBox checkBox11;
    CheckBox checkBox12;
    CheckBox checkBox13;
    CheckBox checkBox21;
    CheckBox checkBox22;
    CheckBox checkBox31;
    CheckBox checkBox32;
    CheckBox checkBox33;
    Button submitBtn;
    LinearLayout checkGroup1;

    /**
     * Chosen option per group: 1 to 3 for the checked box, 0 when the group has none.
     */
    private int select1;
    private int select2;
    private int select3;
    /**
     * Resource id of the box currently checked in each group, or -1 for none. It is used to
     * uncheck that box when another box in the same group is checked.
     */
    private int checkTemp1 = -1;
    private int checkTemp2 = -1;
    private int checkTemp3 = -1;
    Activity context;

    private String gameType;


    TextView txtTitle1;
    TextView txtTitle2;
    TextView txtTitle3;


    public HeroGuessSelectPop(Activity activity, String gameType) {
        this.context = activity;
        this.gameType = gameType;
        initView();
    }


    /**
     * Full-screen, focusable popup with a transparent background. Every check box shares this
     * object as its listener, so onCheckedChanged dispatches by view id.
     */
    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.pop_hero_guess_select, null);
        setContentView(rootView);
        setWidth(-1);
        setHeight(-1);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setTouchable(true);
        titleTxt = (TextView) rootView.findViewById(R.id.title_txt);
        cancelImage = (ImageView) rootView.findViewById(R.id.cancel_image);
        cancelImage.setOnClickListener(this);
        checkBox11 = (CheckBox) rootView.findViewById(R.id.check_box11);
        checkBox11.setOnCheckedChangeListener(this);
        checkBox12 = (CheckBox) rootView.findViewById(R.id.check_box12);
        checkBox12.setOnCheckedChangeListener(this);
        checkBox13 = (CheckBox) rootView.findViewById(R.id.check_box13);
        checkBox13.setOnCheckedChangeListener(this);
        checkBox21 = (CheckBox) rootView.findViewById(R.id.check_box21);
        checkBox21.setOnCheckedChangeListener(this);
        checkBox22 = (CheckBox) rootView.findViewById(R.id.check_box22);
        checkBox22.setOnCheckedChangeListener(this);
        checkBox31 = (CheckBox) rootView.findViewById(R.id.check_box31);
        checkBox31.setOnCheckedChangeListener(this);
        checkBox32 = (CheckBox) rootView.findViewById(R.id.check_box32);
        checkBox32.setOnCheckedChangeListener(this);
        checkBox33 = (CheckBox) rootView.findViewById(R.id.check_box33);
        checkBox33.setOnCheckedChangeListener(this);
        submitBtn = (Button) rootView.findViewById(R.id.submit_btn);
        submitBtn.setOnClickListener(this);
        checkGroup1 = (LinearLayout) rootView.findViewById(R.id.check_group1);


        txtTitle1 = (TextView) rootView.findViewById(R.id.txt_title1);
        txtTitle2 = (TextView) rootView.findViewById(R.id.txt_title2);
        txtTitle3 = (TextView) rootView.findViewById(R.id.txt_title3);

        // lol keeps the layout's labels. king hides group 1, so select1 stays 0. dota2 relabels
        // groups 1 and 3 and hides the third box of group 1, so select1 can only be 1 or 2.
        switch (gameType) {
            case "lol":
                break;
            case "king":
                txtTitle1.setVisibility(View.GONE);
                checkGroup1.setVisibility(View.GONE);
                break;
            case "dota2":
                txtTitle1.setText("阵营");
                checkBox11.setText("天辉");
                checkBox12.setText("夜魇");
                checkBox13.setVisibility(View.GONE);
                txtTitle3.setText("主属性");
                checkBox31.setText("力量");
                checkBox32.setText("敏捷");
                checkBox33.setText("智力");
                break;
        }
    }

    /**
     * issue is inserted into the title, which is set even when the popup is not shown.
     */
    public void show(String issue) {
        TranslateAnimation trans = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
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
        // showAtLocation needs a window token, so nothing is shown until the activity's decor view
        // is attached.
        if (context != null && context.getWindow() != null && context.getWindow().getDecorView() != null
                && context.getWindow().getDecorView().getWindowToken() != null) {
            View view = context.getWindow().getDecorView();

            showAtLocation(view, Gravity.BOTTOM, 0, 0);

            rootView.startAnimation(trans);
        }
        titleTxt.setText("第" + issue + "期幸运英雄竞猜");
    }

    @Override
    public void dismiss() {
        // Slides the content down by its own height and closes the window only once the animation
        // ends. Check box states are not cleared here, so reopening the same instance keeps the
        // previous choices.
        TranslateAnimation trans = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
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
                HeroGuessSelectPop.super.dismiss();
            }
        });

        rootView.startAnimation(trans);
    }

    /**
     * s is shown as given inside the submit label; no formatting is applied here.
     */
    public void setRate(String s) {
        submitBtn.setText("下一步(赔率" + s + ")");
    }


    /**
     * Receives the three group values after each check change; 0 means no choice in that group.
     */
    public interface OnSelectListener {
        void select(int select1, int select2, int select3);
    }

    /**
     * Carries no selection; the current values reach callers only through OnSelectListener.
     */
    public interface OnNextClickListener {
        void nextClickListener();
    }

    private OnSelectListener onSelectListener;

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    private OnNextClickListener onNextClickListener;

    public void setOnNextClickListener(OnNextClickListener onNextClickListener) {
        this.onNextClickListener = onNextClickListener;
    }

    /**
     * Submit is blocked with a toast while all three groups are empty; otherwise the next-step
     * listener runs before the dismiss animation starts.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_btn:
                if (select1 == 0 && select2 == 0 && select3 == 0) {
                    ToastUtils.showToast("请选择选项。");
                } else {
                    if (onNextClickListener != null) {
                        onNextClickListener.nextClickListener();
                    }
                    dismiss();
                }
                break;
            case R.id.cancel_image:
                dismiss();
                break;
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.check_box11:
                if (isChecked) {
                    if (checkTemp1 != -1) {
                        // Only the previous box's id is kept, not the view, so it is looked up
                        // again in the popup's layout.
                        CheckBox checkBox = (CheckBox) rootView.findViewById(checkTemp1);
                        if (checkBox != null) {
                            checkBox.setChecked(false);
                        }
                    }
                    checkTemp1 = R.id.check_box11;
                    select1 = 1;
                } else {
                    select1 = 0;
                    checkTemp1 = -1;
                }
                break;
            case R.id.check_box12:
                if (isChecked) {
                    if (checkTemp1 != -1) {
                        CheckBox checkBox = (CheckBox) rootView.findViewById(checkTemp1);
                        if (checkBox != null) {
                            checkBox.setChecked(false);
                        }
                    }
                    checkTemp1 = R.id.check_box12;
                    select1 = 2;
                } else {
                    select1 = 0;
                    checkTemp1 = -1;
                }
                break;
            case R.id.check_box13:
                if (isChecked) {
                    if (checkTemp1 != -1) {
                        CheckBox checkBox = (CheckBox) rootView.findViewById(checkTemp1);
                        if (checkBox != null) {
                            checkBox.setChecked(false);
                        }
                    }
                    checkTemp1 = R.id.check_box13;
                    select1 = 3;
                } else {
                    select1 = 0;
                    checkTemp1 = -1;
                }
                break;
            // Group 2 has only two boxes, so select2 is 1 or 2 when set.
            case R.id.check_box21:
                if (isChecked) {
                    if (checkTemp2 != -1) {
                        CheckBox checkBox = (CheckBox) rootView.findViewById(checkTemp2);
                        if (checkBox != null) {
                            checkBox.setChecked(false);
                        }
                    }
                    checkTemp2 = R.id.check_box21;
                    select2 = 1;
                } else {
                    select2 = 0;
                    checkTemp2 = -1;
                }
                break;
            case R.id.check_box22:
                if (isChecked) {
                    if (checkTemp2 != -1) {
                        CheckBox checkBox = (CheckBox) rootView.findViewById(checkTemp2);
                        if (checkBox != null) {
                            checkBox.setChecked(false);
                        }
                    }
                    checkTemp2 = R.id.check_box22;
                    select2 = 2;
                } else {
                    select2 = 0;
                    checkTemp2 = -1;
                }
                break;
            case R.id.check_box31:
                if (isChecked) {
                    if (checkTemp3 != -1) {
                        CheckBox checkBox = (CheckBox) rootView.findViewById(checkTemp3);
                        if (checkBox != null) {
                            checkBox.setChecked(false);
                        }
                    }
                    checkTemp3 = R.id.check_box31;
                    select3 = 1;
                } else {
                    select3 = 0;
                    checkTemp3 = -1;
                }
                break;
            case R.id.check_box32:
                if (isChecked) {
                    if (checkTemp3 != -1) {
                        CheckBox checkBox = (CheckBox) rootView.findViewById(checkTemp3);
                        if (checkBox != null) {
                            checkBox.setChecked(false);
                        }
                    }
                    checkTemp3 = R.id.check_box32;
                    select3 = 2;
                } else {
                    select3 = 0;
                    checkTemp3 = -1;
                }
                break;
            case R.id.check_box33:
                if (isChecked) {
                    if (checkTemp3 != -1) {
                        CheckBox checkBox = (CheckBox) rootView.findViewById(checkTemp3);
                        if (checkBox != null) {
                            checkBox.setChecked(false);
                        }
                    }
                    checkTemp3 = R.id.check_box33;
                    select3 = 3;
                } else {
                    select3 = 0;
                    checkTemp3 = -1;
                }
                break;
        }

        // Runs after every change, including the nested unchecks, so the listener can see an
        // intermediate state with one group at 0.
        if (onSelectListener != null) {
            onSelectListener.select(select1, select2, select3);
        }
    }


    /**
     * These accessors let the caller adjust these views directly, outside the game-type setup in
     * initView.
     */
    public LinearLayout getCheckGroup1() {
        return checkGroup1;
    }

    public CheckBox getCheckBox22() {
        return checkBox22;
    }

    public Button getSubmitBtn() {
        return submitBtn;
    }
}
