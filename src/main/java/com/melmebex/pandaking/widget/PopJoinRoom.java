/*
 * Full-screen popup holding a password field; show stores the listener and centres the window over
 * the activity's decor view. Cancel only dismisses, while commit checks the trimmed text before
 * passing it on.
 */
package com.melmebex.pandaking.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.utils.ToastUtils;

/**
 * Asks for a room password. "加入" hands the typed text to the listener and closes; an empty field is
 * refused with a toast.
 */
public class PopJoinRoom extends PopupWindow {

    /**
     * Kept so show can anchor the window to this activity's decor view.
     */
    private final Activity activity;
    private final EditText passwordEdit;
    private JoinRoomListener listener;

    public PopJoinRoom(Activity activity) {
        super(activity);
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_join_room, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setTouchable(true);
        passwordEdit = (EditText) view.findViewById(R.id.password_edit);
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so a field holding only spaces is refused like an empty one.
                String password = passwordEdit.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showToast("请输入房间密码");
                    return;
                }
                // Closes before calling back; the listener is the one given to the last show call,
                // so show must come before any commit.
                dismiss();
                listener.onClickListener(password);
            }
        });
    }

    public void show(JoinRoomListener listener) {
        this.listener = listener;
        // Centred with no offset; with MATCH_PARENT sizes the window covers the whole screen.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public interface JoinRoomListener {
        void onClickListener(String edittext);
    }
}
