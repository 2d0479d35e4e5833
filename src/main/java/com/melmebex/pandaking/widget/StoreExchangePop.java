/*
 * Shows a full-screen popup where the user picks how many units of a product to exchange for their
 * bamboo balance. setData supplies the unit price, the stock and the balance, and caps the seek
 * bar at the stock. The minus and plus icons nudge the seek bar, and its change callback keeps the
 * cost and quantity labels in step. Submitting checks the quantity and the balance, then either
 * hands the cost and quantity to the submit listener or opens a dialog that leads to
 * RechargeActivity. setData must run before use, because price and balance start at 0.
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
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.ui.selfinfo.RechargeActivity;
import com.melmebex.pandaking.utils.ToastUtils;

public class StoreExchangePop extends PopupWindow implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    @Bind(R.id.stock_count_txt)
    TextView stockCountTxt;
    @Bind(R.id.cancel_image)
    ImageView cancelImage;
    @Bind(R.id.bamboo_count_txt)
    TextView bambooCountTxt;
    @Bind(R.id.goods_count_txt)
    TextView goodsCountTxt;
    @Bind(R.id.decrease_image)
    ImageView decreaseImage;
    @Bind(R.id.seek_bar)
    SeekBar seekBar;
    @Bind(R.id.increase_image)
    ImageView increaseImage;
    @Bind(R.id.submit_btn)
    Button submitBtn;
    private Context context;
    private submitListener submitListener;
    // 当前一个商品需要多少积分
    private int price;
    // 当前商品提供多少库存
    private int count;
    // 用户现在有多少积分
    private int bamboo;

    /**
     * Uses PopupWindow's no-argument constructor; the context is kept for inflation, for the
     * dialog and for starting the recharge screen.
     */
    public StoreExchangePop(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.pop_store_exchange, null);
        setContentView(contentView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setTouchable(true);
        // These fields are filled here with findViewById, independently of the generated binder.
        stockCountTxt = (TextView) contentView.findViewById(R.id.stock_count_txt);
        cancelImage = (ImageView) contentView.findViewById(R.id.cancel_image);
        cancelImage.setOnClickListener(this);
        bambooCountTxt = (TextView) contentView.findViewById(R.id.bamboo_count_txt);
        goodsCountTxt = (TextView) contentView.findViewById(R.id.goods_count_txt);
        decreaseImage = (ImageView) contentView.findViewById(R.id.decrease_image);
        decreaseImage.setOnClickListener(this);
        increaseImage = (ImageView) contentView.findViewById(R.id.increase_image);
        increaseImage.setOnClickListener(this);
        seekBar = (SeekBar) contentView.findViewById(R.id.seek_bar);
        seekBar.setOnSeekBarChangeListener(this);
        submitBtn = (Button) contentView.findViewById(R.id.submit_btn);
        submitBtn.setOnClickListener(this);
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
                // SeekBar clamps the progress to 0..max, so minus at 0, or plus at the stock
                // count, leaves the progress where it is.
                seekBar.setProgress(seekBar.getProgress() - 1);
                break;
            case R.id.increase_image:
                seekBar.setProgress(seekBar.getProgress() + 1);
                break;
            case R.id.submit_btn:
                // A zero quantity shows a toast and leaves the popup open.
                if (seekBar.getProgress() <= 0) {
                    ToastUtils.showToast("您尚未选择商品兑换数量");
                    break;
                } else if (seekBar.getProgress() * price <= bamboo) {
                    // 可以兑换
                    if (submitListener != null)
                        submitListener.submitBamboo(seekBar.getProgress() * price, seekBar.getProgress());
                } else {
                    // Example with price 30 and balance 100: 3 units cost 90 and go to the
                    // listener as (90, 3), while 4 units cost 120 and lead to this dialog instead.
                    // The cast requires the context to be an Activity.
                    DialogPop dialogPop = new DialogPop((Activity) context);
                    dialogPop.show("余额不足", "您的竹子余额已经不足啦", "取消", "去兑换", null, new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            // The dialog's second button opens the recharge screen and then closes
                            // the dialog.
                            Intent intent = new Intent(context, RechargeActivity.class);
                            context.startActivity(intent);
                            dialogPop.dismiss(true);
                        }
                    });
                }
                // Runs on every submit path except the zero case, including the insufficient-balance case.
                dismiss();
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Fires for drags and for the plus and minus icons alike; the cost label shows the
        // quantity times the unit price.
        bambooCountTxt.setText(seekBar.getProgress() * price + "");
        goodsCountTxt.setText(seekBar.getProgress() + "");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    @Instrumented
    public void onStopTrackingTouch(SeekBar seekBar) {
        VdsAgent.onStopTrackingTouch(this, seekBar);
    }


    public interface submitListener {
        void submitBamboo(int bamboo, int productNum);
    }

    public void setSubmitListener(StoreExchangePop.submitListener submitListener) {
        this.submitListener = submitListener;
    }

    public void setData(int price, int count, int bamboo) {
        this.price = price;
        this.count = count;
        this.bamboo = bamboo;
        // The stock becomes the seek bar's upper bound; count is not read anywhere else in this
        // class.
        seekBar.setMax(count);
    }
}
