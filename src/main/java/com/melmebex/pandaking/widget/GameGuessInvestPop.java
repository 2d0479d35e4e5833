/*
 * Popup where the player picks a gold stake for a guess and confirms it. The seek bar counts the
 * stake in steps of 100 gold, and every change refreshes both the stake text and the expected
 * payout, which is the stake times rate. The caller configures it through setRate, setGold,
 * setMaxStakeGold, setInfo and setWagerName. rate must be set before setGold and setWagerName, and
 * gold before setMaxStakeGold, because each reads the earlier value. Submitting either opens a
 * recharge prompt, hands the stake to the OnSubmitListener or shows a toast, and every dismiss()
 * call notifies the OnDismissListener.
 */
package com.melmebex.pandaking.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.ui.selfinfo.RechargeActivity;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.utils.ToastUtils;

public class GameGuessInvestPop extends PopupWindow implements View.OnClickListener,SeekBar.OnSeekBarChangeListener{

    private Context context;

    @Bind(R.id.title_txt)
    TextView titleTxt;
    @Bind(R.id.cancel_image)
    ImageView cancelImage;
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
    @Bind(R.id.progress_layout)
    LinearLayout progressLayout;
    @Bind(R.id.contain_layout)
    LinearLayout containLayout;
    private float rate;
    /**
     * The player's gold balance. The submit check compares the stake against it, and
     * setMaxStakeGold caps the bar with it.
     */
    private int gold;
    private OnSubmitListener onSubmitListener;
    private OnDismissListener onDismissListener;

    /**
     * Set together with onPointA by setInfo, and forwarded unchanged to
     * OnSubmitListener.submitGold.
     */
    private String guessId = "";

    private boolean onPointA = false;

    private String wagerName = "";

    /**
     * Builds the whole view immediately, so setters that touch widgets can be called right after
     * construction.
     */
    public GameGuessInvestPop(Context context) {
         this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_game_guess_invest, null);
        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setTouchable(true);
        // Views are looked up directly here, and each clickable one is wired to this popup's
        // onClick.
        titleTxt = (TextView) view.findViewById(R.id.title_txt);
        cancelImage = (ImageView) view.findViewById(R.id.cancel_image);
        cancelImage.setOnClickListener(this);
        totalGoldTxt = (TextView) view.findViewById(R.id.total_gold_txt);
        goldTxt = (TextView) view.findViewById(R.id.gold_txt);
        decreaseImage = (ImageView) view.findViewById(R.id.decrease_image);
        decreaseImage.setOnClickListener(this);
        seekBar = (SeekBar) view.findViewById(R.id.seek_bar);
        seekBar.setOnSeekBarChangeListener(this);
        increaseImage = (ImageView) view.findViewById(R.id.increase_image);
        increaseImage.setOnClickListener(this);
        submitBtn = (Button) view.findViewById(R.id.submit_btn);
        submitBtn.setOnClickListener(this);
        containLayout = (LinearLayout) view.findViewById(R.id.contain_layout);

    }

    public void setGold(int gold) {
        this.gold = gold;
        // Starts at the 100-gold minimum. Both texts are also set explicitly, because setProgress
        // does not fire onProgressChanged when progress is already 1.
        seekBar.setProgress(1);
        totalGoldTxt.setText(StringUtils.getLNFormat(seekBar.getProgress() * 100));
        // Example: rate 1.5 at progress 1 shows 100 staked and a payout of (int)(1.5*1*100) = 150.
        goldTxt.setText(StringUtils.getLNFormat((int) (rate * seekBar.getProgress() * 100)));
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public void setMaxStakeGold(int maxStakeGold){
        // The bar's max is in 100-gold steps. With gold 2500, maxStakeGold 1000 gives 1000/100 =
        // 10 > 0, so max is min(2500,1000)/100 = 10. With maxStakeGold 50 the test gives 0, the
        // cap is ignored and max is 2500/100 = 25.
        if(maxStakeGold / 100 > 0) {
            seekBar.setMax(Math.min(gold, maxStakeGold) / 100);
        }else {
            seekBar.setMax(gold/100);
        }
    }

    public void setInfo(String guessId , boolean onPointA){
        this.guessId = guessId;
        this.onPointA = onPointA;
    }

    public void setWagerName(String wagerName){
        this.wagerName = wagerName;
        // Reads rate, so setRate must come first. The title is the wager name followed by the odds
        // label and the rate.
        titleTxt.setText(wagerName+"-赔率"+StringUtils.getFloatString(rate));
    }

    public void setOnSubmitListener(OnSubmitListener onSubmitListener) {
        this.onSubmitListener = onSubmitListener;
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.cancel_image:
                dismiss();
                break;
            case R.id.decrease_image:
                 // SeekBar clamps setProgress to 0..max, so these buttons stop at either end. The
                 // resulting change updates both texts through onProgressChanged.
                 seekBar.setProgress(seekBar.getProgress() - 1);
                break;
            case R.id.increase_image:
                seekBar.setProgress(seekBar.getProgress() + 1);
                break;
            case R.id.submit_btn:
                // Three outcomes: a stake above the balance, a valid stake of at least one step,
                // or a stake of zero.
                if(seekBar.getProgress()*100 > gold){
                    final DialogPop dialogPop = new DialogPop((Activity) context);
                    // Two-button dialog about the low balance. Only the second button gets a
                    // handler, which closes the dialog and opens the recharge screen. The cast
                    // requires this popup to be built with an Activity context.
                    dialogPop.show("余额不足","您的金币余额已经不足啦","取消","去充值",null,new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            dialogPop.dismiss(true);
                            Intent intent = new Intent(context, RechargeActivity.class);
                            context.startActivity(intent);
                        }
                    });
                    // The investment popup closes right away, while the dialog stays open.
                    dismiss();
                }else if(seekBar.getProgress() >= 1){
                    if(onSubmitListener != null) {
                        // The stake is passed in gold, so progress 3 sends 300.
                        onSubmitListener.submitGold(guessId,seekBar.getProgress() * 100,onPointA,rate,wagerName);
                    }
                    // Reset so the next stake starts from the minimum step.
                    seekBar.setProgress(1);
                    dismiss();
                }else {
                    ToastUtils.showToast("请选择投入金币");
                }

                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Uses the same formulas as setGold: progress 4 with rate 2.0 shows 800 payout and 400
        // staked.
        goldTxt.setText(StringUtils.getLNFormat((int) (rate * seekBar.getProgress() * 100)));
        totalGoldTxt.setText(StringUtils.getLNFormat(seekBar.getProgress() * 100));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    @Instrumented
    public void onStopTrackingTouch(SeekBar seekBar) {
        VdsAgent.onStopTrackingTouch(this, seekBar);
    }

    @Override
    public void dismiss() {
        // The window is closed first, then the listener is told, for cancel, submit and
        // low-balance paths alike.
        super.dismiss();
        if(onDismissListener != null){
            onDismissListener.dismiss();
        }
    }

    public interface OnSubmitListener{
        void submitGold(String guessId,int stakeGold , boolean onPointA , float rate,String wagerName);
    }

    public interface OnDismissListener{
        void dismiss();
    }

    /**
     * These return the live widgets, so changes a caller makes to them act on the popup directly.
     */
    public View  getProgressView(){
        return containLayout;
    }

    public View getSubmitView(){
        return submitBtn;
    }

    public SeekBar getSeekBar(){
        return seekBar;
    }
}
