/*
 * Bottom-sheet popup where the user sets a stake, in steps of 100 gold, for a previously chosen
 * set of hero guess options and sees the payout at the given odds. show slides the window up,
 * builds the summary line from the game's option arrays and caps the seek bar by the available
 * gold. Seek bar changes update the stake and payout texts and the input field, and submit hands
 * input to OnNextClickListener before dismissing. dismiss animates the window down before really
 * closing and resets progress to 0, so a reused instance starts at a zero stake.
 */
package com.melmebex.pandaking.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.utils.ToastUtils;

public class HeroGuessInvestPop extends PopupWindow implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    View rootView;
    @Bind(R.id.confirm_image)
    ImageView confirmImage;
    @Bind(R.id.title_txt)
    TextView titleTxt;
    @Bind(R.id.cancel_image)
    ImageView cancelImage;
    @Bind(R.id.alert_txt)
    TextView alertTxt;
    @Bind(R.id.total_gold_txt)
    TextView totalGoldTxt;
    @Bind(R.id.gold_txt)
    TextView goldTxt;
    @Bind(R.id.decrease_image)
    ImageView decreaseImage;
    @Bind(R.id.seek_bar)
    SeekBar seekBar;
    @Bind(R.id.increase_image)
    ImageView increaseImage;
    @Bind(R.id.submit_btn)
    Button submitBtn;
    @Bind(R.id.layout_input)
    View layoutInput;

    Activity context;
    String gameType;

    /**
     * Payout multiplier from the last show call; onProgressChanged multiplies the stake by it.
     */
    float odds;

    // Option labels per game; index 0 means "not selected"
    String[] lolPriceArr = {"", "3150及以下", "4800", "6300及以上"};
    String[] lolFarArr = {"", "远程", "近战"};
    String[] lolNickLengthArr = {"", "两个及以下", "三个", "四个及以上"};
    String[] dota2ZYArr = {"", "天辉", "夜魇"};
    String[] dota2FarArr = {"", "远程", "近战"};
    String[] dota2SxArr = {"", "力量", "敏捷", "智力"};
    String[] kingFarthArr = {"", "远程", "近战"};
    String[] kingNickLengthArr = {"", "两个及以下", "三个", "四个及以上"};

    /**
     * Current stake in gold, always progress * 100; 0 means there is nothing to submit.
     */
    int input;

    public HeroGuessInvestPop(Activity activity, String gameType) {
        this.context = activity;
        this.gameType = gameType;
        initView();
    }


    /**
     * Views are looked up directly with findViewById on the inflated layout and their listeners
     * attached here. Width and height of -1 (MATCH_PARENT) make the popup fill the screen, and the
     * transparent background keeps the area outside the layout see-through.
     */
    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.pop_hero_guess_invest, null);
        setContentView(rootView);
        setWidth(-1);
        setHeight(-1);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setTouchable(true);
        confirmImage = (ImageView) rootView.findViewById(R.id.confirm_image);
        confirmImage.setOnClickListener(this);
        cancelImage = (ImageView) rootView.findViewById(R.id.cancel_image);
        cancelImage.setOnClickListener(this);

        alertTxt = (TextView) rootView.findViewById(R.id.alert_txt);
        totalGoldTxt = (TextView) rootView.findViewById(R.id.total_gold_txt);
        goldTxt = (TextView) rootView.findViewById(R.id.gold_txt);

        decreaseImage = (ImageView) rootView.findViewById(R.id.decrease_image);
        decreaseImage.setOnClickListener(this);
        seekBar = (SeekBar) rootView.findViewById(R.id.seek_bar);
        seekBar.setOnSeekBarChangeListener(this);
        increaseImage = (ImageView) rootView.findViewById(R.id.increase_image);
        increaseImage.setOnClickListener(this);

        submitBtn = (Button) rootView.findViewById(R.id.submit_btn);
        submitBtn.setOnClickListener(this);

        layoutInput = rootView.findViewById(R.id.layout_input);

    }

    /**
     * select1 to select3 must be valid indices into the chosen game's arrays (0 to length - 1), or
     * the lookup throws; gold is the balance that bounds the stake.
     */
    public void show(int select1, int select2, int select3, int gold, float roate) {
        String[] selectArr1 = null;
        String[] selectArr2 = null;
        String[] selectArr3 = null;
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
        // showAtLocation needs a window token, so the popup is shown only once the activity's
        // decor view is attached; the texts below are still set when showing is skipped.
        if (context != null && context.getWindow() != null && context.getWindow().getDecorView() != null
                && context.getWindow().getDecorView().getWindowToken() != null) {
            View view = context.getWindow().getDecorView();

            showAtLocation(view, Gravity.BOTTOM, 0, 0);

            rootView.startAnimation(trans);
        }


        // king has no first option group, so selectArr1 stays null and select1 is ignored. A game
        // type not listed leaves all three null and the summary empty.
        switch (gameType) {
            case "lol":
                selectArr1 = lolPriceArr;
                selectArr2 = lolFarArr;
                selectArr3 = lolNickLengthArr;
                break;
            case "king":
                selectArr2 = kingFarthArr;
                selectArr3 = kingNickLengthArr;
                break;
            case "dota2":
                selectArr1 = dota2ZYArr;
                selectArr2 = dota2FarArr;
                selectArr3 = dota2SxArr;
                break;
        }

        // Joins the non-blank labels with 、 and drops a trailing one. For lol with selections 2,
        // 0, 1 this builds "4800、" and then "4800、两个及以下". With 2, 1, 0 the result "4800、远程、" is
        // trimmed to "4800、远程".
        String alert = "";
        if (selectArr1 != null && !TextUtils.isEmpty(selectArr1[select1])) {
            alert = alert + selectArr1[select1] + "、";
        }
        if (selectArr2 != null && !TextUtils.isEmpty(selectArr2[select2])) {
            alert = alert + selectArr2[select2] + "、";
        }
        if (selectArr3 != null && !TextUtils.isEmpty(selectArr3[select3])) {
            alert = alert + selectArr3[select3];
        }
        if (alert.endsWith("、")) {
            alert = alert.substring(0, alert.length() - 1);
        }

        alertTxt.setText(alert + "(赔率" + StringUtils.getFloatString(roate) + ")");

        // Each progress step is 100 gold and integer division drops the remainder: gold 1250 gives
        // a max of 12, so at most 1200 can be staked.
        seekBar.setMax(gold / 100);

        odds = roate;
    }

    @Override
    public void dismiss() {

        // Slides the content down by its own height. The real PopupWindow dismissal waits for
        // onAnimationEnd, so the window stays visible while it animates.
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
                HeroGuessInvestPop.super.dismiss();
            }
        });

        rootView.startAnimation(trans);

        // Resetting progress fires onProgressChanged, which zeroes input and both gold texts for
        // the next show.
        seekBar.setProgress(0);
    }


    public interface OnNextClickListener {
        void nextClickListener(int input);
    }

    OnNextClickListener onNextClickListener;

    public void setOnNextClickListener(OnNextClickListener onNextClickListener) {
        this.onNextClickListener = onNextClickListener;
    }


    /**
     * Submit refuses a zero stake with a toast; otherwise the listener gets the stake before the
     * dismiss animation starts.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_btn:
                if (input <= 0) {
                    ToastUtils.showToast("请下注");
                } else {
                    if (onNextClickListener != null) {
                        onNextClickListener.nextClickListener(input);
                    }
                    dismiss();
                }
                break;
            case R.id.decrease_image:
                // SeekBar clamps setProgress to 0..max, so these buttons stop at the ends; each
                // press changes the stake by 100.
                seekBar.setProgress(seekBar.getProgress() - 1);
                break;
            case R.id.increase_image:
                seekBar.setProgress(seekBar.getProgress() + 1);
                break;
            case R.id.confirm_image:
                dismiss();
                break;
            case R.id.cancel_image:
                dismiss();
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        totalGoldTxt.setText(progress * 100 + "");

        goldTxt.setText((int) (progress * 100 * odds) + "");

        input = progress * 100;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    public SeekBar getSeekBar() {
        return seekBar;
    }

    public View getLayoutInput() {
        return layoutInput;
    }

    public Button getSubmitBtn() {
        return submitBtn;
    }
}
