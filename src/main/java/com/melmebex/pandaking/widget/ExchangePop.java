/*
 * Full-screen picker popup that lists exchange options. The adapter is built once over the model's
 * item list, and setData refreshes that same list. Submit passes the selected item's gold and
 * bamboo amounts to the registered listener and then closes. Cancel closes without a callback.
 */
package com.melmebex.pandaking.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.adapter.ExchangeAdapter;
import com.melmebex.pandaking.model.ExchangeModel;

public class ExchangePop extends PopupWindow implements View.OnClickListener {

    private Context context;

    @Bind(R.id.cancel_txt)
    TextView cancelTxt;

    @Bind(R.id.list_view)
    ListView listView;

    @Bind(R.id.submit_btn)
    Button submitBtn;

    private ExchangeAdapter exchangeAdapter;

    /**
     * Created at construction, so its item list exists before initView hands it to the adapter.
     */
    private ExchangeModel exchangeModel = new ExchangeModel();

    private OnExchangeListener onExchangeListener;

    public ExchangePop(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        View root = LayoutInflater.from(context).inflate(R.layout.pop_exchange, null);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setTouchable(true);
        cancelTxt = (TextView) root.findViewById(R.id.cancel_txt);
        cancelTxt.setOnClickListener(this);
        listView = (ListView) root.findViewById(R.id.list_view);
        submitBtn = (Button) root.findViewById(R.id.submit_btn);
        submitBtn.setOnClickListener(this);

        // The adapter receives this list; setData changes its contents instead of replacing the
        // list.
        exchangeAdapter = new ExchangeAdapter(context, exchangeModel.getItems());
        listView.setAdapter(exchangeAdapter);
    }

    public void setData(ExchangeModel exchangeModel) {
        // Clear then addAll copies the incoming items into the adapter's list, and
        // notifyDataSetChanged makes the list view redraw.
        this.exchangeModel.getItems().clear();
        this.exchangeModel.getItems().addAll(exchangeModel.getItems());
        exchangeAdapter.notifyDataSetChanged();
    }

    public void setOnExchangeListener(OnExchangeListener onExchangeListener) {
        this.onExchangeListener = onExchangeListener;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.cancel_txt:
                dismiss();
                break;
            case R.id.submit_btn:
                // getSelect gives the chosen row; a negative value skips the callback. For
                // example, -1 closes with nothing reported, while 2 reports item 2's gold and
                // bamboo.
                int position = exchangeAdapter.getSelect();
                if (onExchangeListener != null && position >= 0) {
                    onExchangeListener.onClickListener(exchangeModel.getItems().get(position).getGold(),
                            exchangeModel.getItems().get(position).getBamboo());
                }
                // Closes whether or not a callback ran.
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Callback that receives the gold and bamboo amounts of the chosen item.
     */
    public interface OnExchangeListener {
        void onClickListener(int gold, int bamboo);
    }
}
