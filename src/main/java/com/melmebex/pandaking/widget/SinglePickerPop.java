/*
 * Shows a full-screen popup with a title and a single PickerView column, and on confirm passes the
 * choice back to the activity that opened it. initView inflates the layout and wires the cancel,
 * confirm and title views to onClick. setList or setAgeList fills the picker, and onClick then
 * reports the selection according to the activity's type before dismissing.
 */
package com.melmebex.pandaking.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.ui.selfinfo.MyInfoActivity;
import com.melmebex.pandaking.ui.selfinfo.receiverinfo.FillReceiverInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class SinglePickerPop extends PopupWindow implements View.OnClickListener {
    @Bind(R.id.cancel_image)
    ImageView cancelImage;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.confirm_image)
    ImageView confirmImage;
    @Bind(R.id.picker_view)
    PickerView pickerView;

    private Activity activity;

    public SinglePickerPop(Activity activity) {
        this.activity = activity;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.single_picker_popwindow, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        ColorDrawable colorDrawable = new ColorDrawable(0);
        setBackgroundDrawable(colorDrawable);
        setTouchable(true);

        cancelImage = (ImageView) view.findViewById(R.id.cancel_image);
        cancelImage.setOnClickListener(this);
        name = (TextView) view.findViewById(R.id.name);
        name.setOnClickListener(this);
        confirmImage = (ImageView) view.findViewById(R.id.confirm_image);
        confirmImage.setOnClickListener(this);
        pickerView = (PickerView) view.findViewById(R.id.picker_view);
    }

    /**
     * Holds this popup's own copy of the entries. setList replaces the contents, while setAgeList
     * only appends to them.
     */
    ArrayList list = new ArrayList();

    public void setList(List list) {
        this.list.clear();
        this.list.addAll(list);
        // The picker receives the caller's list, not this copy, and starts at index 0.
        pickerView.setList(list, 0);
    }

    public void setAgeList() {
        // Adds the strings "1" to "101" (101 entries, for i from 0 to 100) and preselects index
        // 18, whose entry is "19".
        for(int i = 0; i <= 100; i++) {
            list.add(""+(i+1));
        }
        pickerView.setList(list, 18);
    }

    public void setTitle(String str) {
        name.setText(str);
    }

    @OnClick({R.id.confirm_image, R.id.cancel_image})
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.confirm_image:
                // MyInfoActivity receives the selected index plus one as the age, which matches
                // the entry text for the age list: index 18 gives 19. FillReceiverInfoActivity
                // receives the entry text itself, and any other activity receives nothing.
                if (activity instanceof MyInfoActivity) {
                    ((MyInfoActivity) activity).updateAge(pickerView.getSelectedIndex() + 1);
                } else if (activity instanceof FillReceiverInfoActivity) {
                    ((FillReceiverInfoActivity) activity).setGameServer(pickerView.getSelectedText());
                }
                break;
        }
        // Every click, including cancel and the title, closes the popup whether or not a value was
        // sent.
        dismiss();
    }


}
