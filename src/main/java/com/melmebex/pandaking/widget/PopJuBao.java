/*
 * Full-screen popup that lists report reasons from a DeletePostReasonModel.Reason list. Row taps
 * go straight to the caller's OnItemClickListener, and the list never dismisses the popup, so that
 * listener must close it if needed. The cancel button only dismisses. initView finds the views
 * with findViewById.
 */
package com.melmebex.pandaking.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.model.DeletePostReasonModel;

import java.util.List;

public class PopJuBao extends PopupWindow {

    private Activity activity = null;
    /**
     * The list is held by reference and read by the adapter on every call; a null list throws as
     * soon as the ListView asks for the count.
     */
    private List<DeletePostReasonModel.Reason> list;
    private AdapterView.OnItemClickListener onItemClickListener;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.btn_cancel)
    TextView btnCancel;

    public PopJuBao(Activity activity, List<DeletePostReasonModel.Reason> list, AdapterView.OnItemClickListener onItemClickListener) {
        this.activity = activity;
        this.list = list;
        this.onItemClickListener = onItemClickListener;
        initView();
    }

    private void initView() {

        View rootView = LayoutInflater.from(activity).inflate(R.layout.pop_jubao, null);
        // 设置SelectPicPopupWindow的View
        this.setContentView(rootView);
        // 设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置SelectPicPopupWindow弹出窗体可点击
        this.setFocusable(true);
        // 设置SelectPicPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.setTouchable(true);
        btnCancel = (TextView) rootView.findViewById(R.id.btn_cancel);
        listview = (ListView) rootView.findViewById(R.id.listview);
        listview.setAdapter(new ResonAdapter());
        // The position passed to this callback indexes list directly; the id passed with it is
        // always 0.
        listview.setOnItemClickListener(onItemClickListener);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                PopJuBao.this.dismiss();
            }
        });
    }

    /**
     * Shows one row per reason, each displaying its reportReason text.
     */
    class ResonAdapter extends BaseAdapter {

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
            // Every row reports id 0, so callers must use the position argument, not the id, to
            // pick a reason.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused as they are; only their text is reset.
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_jubao, parent, false);
            }
            // The root view of item_jubao must itself be a TextView for this cast to work.
            TextView txtJuBao = (TextView) convertView;
            txtJuBao.setText(list.get(position).reportReason);
            return convertView;
        }
    }
}
