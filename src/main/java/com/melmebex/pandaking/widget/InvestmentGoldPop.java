/*
 * A full-screen, transparent, focusable popup where the user picks how many gold coins to invest
 * with a seek bar and sees the count and the resulting share as a percentage. The constructor
 * inflates the layout and looks up and wires its own views, so it works without the generated
 * binder. A caller is expected to call setGold to fix the seek bar range and setData to store the
 * totals that the rate formula reads; until setData runs both totals are 0. The plus and minus
 * images step the seek bar, whose change callback refreshes both texts. Submit hands the current
 * progress to the optional listener and closes the popup.
 */
package com.melmebex.pandaking.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.utils.StringUtils;

/**
 * 投资金币的pop
 */
public class InvestmentGoldPop extends PopupWindow implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    @Bind(R.id.cancel_image)
    ImageView cancelImage;
    @Bind(R.id.gold_count_txt)
    TextView  goldCountTxt;
    @Bind(R.id.rate_txt)
    TextView  rateTxt;
    @Bind(R.id.decrease_image)
    ImageView decreaseImage;
    @Bind(R.id.increase_image)
    ImageView increaseImage;
    @Bind(R.id.seek_bar)
    SeekBar   seekBar;
    @Bind(R.id.submit_btn)
    Button submitBtn;

    private Context context;

    public InvestmentGoldPop(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_investment_gold, null);


        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        // Colour 0 is fully transparent; giving the popup a background drawable is what lets it be
        // dismissed by outside touches and the back key on older platform versions.
        ColorDrawable dw = new ColorDrawable(0);
        this.setBackgroundDrawable(dw);
        this.setTouchable(true);

        cancelImage = (ImageView)view.findViewById(R.id.cancel_image);
        cancelImage.setOnClickListener(this);

        goldCountTxt = (TextView)view.findViewById(R.id.gold_count_txt);
        rateTxt = (TextView)view.findViewById(R.id.rate_txt);

        decreaseImage = (ImageView)view.findViewById(R.id.decrease_image);
        decreaseImage.setOnClickListener(this);
        increaseImage = (ImageView)view.findViewById(R.id.increase_image);
        increaseImage.setOnClickListener(this);


        seekBar = (SeekBar)view.findViewById(R.id.seek_bar);
        seekBar.setOnSeekBarChangeListener(this);

        submitBtn = (Button)view.findViewById(R.id.submit_btn);
        submitBtn.setOnClickListener(this);

    }

    /**
     * Progress starts at one coin. SeekBar clamps progress to [0, gold], so with gold 0 it stays
     * at 0.
     */
    public void setGold (int gold){
        seekBar.setMax(gold);
        seekBar.setProgress(1);

    }

    private int totalGoldCount;
    private int joinedGoldCount;

    public void setData (int totalGoldCount,int joinedGoldCount){
        this.totalGoldCount = totalGoldCount;
        this.joinedGoldCount = joinedGoldCount;
        // The +1 on both sides counts the one coin that setGold preselects. For example, total 99
        // and joined 9 give (9+1)/(99+1)*100 = 10 before formatting.
        rateTxt.setText(StringUtils.getFloatThreeString((float)(joinedGoldCount + 1) / (totalGoldCount + 1) * 100) + "%");
    }

    @OnClick({R.id.cancel_image,R.id.increase_image, R.id.decrease_image, R.id.submit_btn})
    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO agent before the click is handled.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.cancel_image:
                dismiss();
                break;
            case R.id.increase_image:
                //累加金币
                seekBar.setProgress(seekBar.getProgress() + 1);
                break;
            case R.id.decrease_image:
                //减少金币
                seekBar.setProgress(seekBar.getProgress() - 1);
                break;

            case R.id.submit_btn:
                // With no listener set, submit still closes the popup and the chosen amount is
                // discarded.
                if (submitListener != null) {
                    submitListener.submitGold(seekBar.getProgress());
                }

                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // When joined and progress are both 0 the share is shown as 0 instead of computed. This
        // avoids 0/0 = NaN when the total is also 0.
        if (joinedGoldCount + progress == 0){
            rateTxt.setText(StringUtils.getFloatThreeString(0f) + "%");
        } else {
            // Example: joined 9, total 99, progress 5 gives 14/104*100 ≈ 13.46. Unlike setData,
            // the live progress replaces the fixed +1.
            rateTxt.setText(StringUtils.getFloatThreeString((float)(joinedGoldCount + progress) / (totalGoldCount + progress) * 100) + "%");
        }
        goldCountTxt.setText("" + progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    @Instrumented
    public void onStopTrackingTouch(SeekBar seekBar) {
        VdsAgent.onStopTrackingTouch(this, seekBar);
    }

    /**
     * Optional and held until replaced; only read when submit is clicked.
     */
    private submitListener submitListener;

    public void setSubmitListener(submitListener submitListener){
        this.submitListener = submitListener;
    }

    /**
     * Callback that receives the selected coin count, i.e. the seek bar progress at submit time.
     */
    public interface submitListener {
        void submitGold(int gold);
    }
}
