/*
 * Shows a content-sized popup with a list of strings drawn by SwitchSelectAdapter. The list starts
 * empty. setList swaps in a new adapter for the caller's list, and notifyDataSetChanged refreshes
 * whichever adapter is current, so changes the caller makes to that list show up. Item taps go to
 * the listener set through setItemClickListener.
 */
package com.melmebex.pandaking.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.Bind;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.adapter.SwitchSelectAdapter;

import java.util.ArrayList;
import java.util.List;

public class SwitchSelectPop extends PopupWindow implements AdapterView.OnItemClickListener {
    @Bind(R.id.list_view)
    ListView listView;
    private List<String> defaultList = new ArrayList<>();
    private SwitchSelectAdapter adapter;
    private Context context;
    private AdapterView.OnItemClickListener itemClickListener;

    public SwitchSelectPop(Context context) {
        this.context = context;
        initView();
    }


    private void initView() {
        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.pop_switch_select, null);
        setContentView(contentView);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setTouchable(true);
        listView = (ListView) contentView.findViewById(R.id.list_view);
        // itemClickListener is still null here, so the list has no click listener until
        // setItemClickListener is called.
        listView.setOnItemClickListener(itemClickListener);
        adapter = new SwitchSelectAdapter(context, defaultList);
        listView.setAdapter(adapter);
    }

    public void setList(List list) {
        // A new adapter is built rather than updating the old one, so later notifyDataSetChanged
        // calls refresh this list.
        adapter = new SwitchSelectAdapter(context, list);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }


    public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        // The listener is applied straight to the list and replaces any earlier one.
        listView.setOnItemClickListener(itemClickListener);
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reports the click to VdsAgent, then closes the popup.
        VdsAgent.onItemClick(this, parent, view, position, id);
        dismiss();
    }
}
