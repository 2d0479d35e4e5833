/*
 * Shows a full-screen popup for writing a reply to a post or to a comment under it. The host calls
 * init with the reply target, then setId, setPostReplyUserName and setHint, and shows the pop.
 * Tapping the picture icon asks the host, through SelectPictureListener, to pick images, and the
 * host hands the chosen paths back through setPictureImage. Send closes the pop and passes the
 * stored flags, ids, pictures and typed text to ReplySubmitListener. Every close runs through the
 * overridden dismiss, which notifies ReplyDismissListener.
 */
package com.melmebex.pandaking.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmebex.pandaking.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 回复帖子回帖/回复
 */
public class PostReplyPop extends PopupWindow {

    private TextView sendTv;
    private TextView clearTv;
    private EditText replyEdit;
    private ImageView pictureImage;
    private LinearLayout contentLayout;
    private ReplyDismissListener replyDismissListener;
    private SelectPictureListener selectPictureListener;
    private ReplySubmitListener replySubmitListener;
    private Activity activity;

    /**
     * Besides being passed on at send, this flag decides whether the picture icon is shown, since
     * only direct replies to a post may carry images.
     */
    private boolean isDirect;//是否直接回复帖子
    private String postId = "";//帖子id
    private String ppostId = "";//回复帖子id
    private String id = "";//父评论id
    private String postReplyUserName = "";//回复帖子的名字
    /**
     * Holds the chosen picture paths. setPictureImage fills it, while the clear button and init
     * empty it, and only the first entry is drawn as the thumbnail.
     */
    private ArrayList<String> pictureList = new ArrayList<>();

    public PostReplyPop(Activity act) {
        this.activity = act;
        initView();
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private void initView() {
        // Inflated with a null parent, so the layout root's own params are dropped and the pop's
        // size comes from the setWidth and setHeight calls below.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_post_reply, null);
        this.setContentView(contentView);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        // Focusable so the EditText inside the popup window can take keyboard input.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setTouchable(true);

        contentLayout = (LinearLayout) contentView.findViewById(R.id.content_layout);
        replyEdit = (EditText) contentView.findViewById(R.id.reply_edit);
        pictureImage = (ImageView) contentView.findViewById(R.id.picture_image);
        pictureImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectPictureListener != null)
                    selectPictureListener.select();
            }
        });
        clearTv = (TextView) contentView.findViewById(R.id.clear_tv);
        clearTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drops every chosen picture and restores the default icon, so a send after this
                // carries an empty list.
                pictureList.clear();
                clearTv.setVisibility(View.GONE);
                pictureImage.setImageResource(R.drawable.icon_post_picture);
            }
        });
        sendTv = (TextView) contentView.findViewById(R.id.send_tv);
        sendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss runs first, so ReplyDismissListener fires before ReplySubmitListener
                // gets the reply. The list passed is the pop's own field, not a copy.
                dismiss();
                if (replySubmitListener != null)
                    replySubmitListener.reply(isDirect, postId, id, ppostId, pictureList, replyEdit.getText().toString(), postReplyUserName);
            }
        });

        // The root fills the window, so a tap that no child view handles closes the pop through
        // the overridden dismiss.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Resets the picture state for a new target. id and postReplyUserName are not touched here, so
     * they keep their earlier values unless setId and setPostReplyUserName are called again.
     */
    public void init(boolean isDirect, String postId, String ppostId) {
        this.isDirect = isDirect;
        this.postId = postId;
        this.ppostId = ppostId;
        this.pictureList.clear();
        clearTv.setVisibility(View.GONE);
        pictureImage.setImageResource(R.drawable.icon_post_picture);
        if (isDirect)//直接回复帖子可以加图
            pictureImage.setVisibility(View.VISIBLE);
        else
            pictureImage.setVisibility(View.GONE);
    }

    public void setPostReplyUserName(String postReplyUserName) {
        this.postReplyUserName = postReplyUserName;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Also empties the typed text, so calling it for each target starts each reply blank.
     */
    public void setHint(String hint) {
        replyEdit.setText("");
        replyEdit.setHint(hint);
    }

    public void setReplyDismissListener(ReplyDismissListener replyDismissListener) {
        this.replyDismissListener = replyDismissListener;
    }

    public void setSelectPictureListener(SelectPictureListener selectPictureListener) {
        this.selectPictureListener = selectPictureListener;
    }

    public void setReplySubmitListener(ReplySubmitListener replySubmitListener) {
        this.replySubmitListener = replySubmitListener;
    }

    /**
     * An empty list is ignored and keeps any earlier selection, while a non-empty one replaces it.
     * For example, with two paths the first is loaded as the thumbnail, both are kept, and the
     * clear button appears.
     */
    public void setPictureImage(List<String> cantLoadPictureList) {
        if (cantLoadPictureList.size() > 0) {
            pictureList.clear();
            pictureList.addAll(cantLoadPictureList);
            Glide.with(activity)
                    .load(cantLoadPictureList.get(0))
                    .asBitmap()
                    .error(R.drawable.bg_gilde_index)
                    .placeholder(R.drawable.bg_gilde_index)
                    .into(pictureImage);
            clearTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the live list, so changes a caller makes here also change what send passes on.
     */
    public ArrayList<String> getPictureList() {
        return pictureList;
    }

    public interface ReplyDismissListener {
        void dismiss();
    }

    public interface SelectPictureListener {
        void select();
    }

    public interface ReplySubmitListener {
        void reply(boolean isDirect, String postId, String id, String ppostId, List<String> pictureList, String content, String postReplyUserName);
    }

    /**
     * Send, a tap on the backdrop and a system dismissal all end here, so ReplyDismissListener
     * hears each of them, after the window is gone.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (replyDismissListener != null)
            replyDismissListener.dismiss();
    }
}
