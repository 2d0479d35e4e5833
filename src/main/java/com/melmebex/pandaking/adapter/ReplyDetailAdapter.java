/*
 * Lists replies from the caller's list, one row each, with the text built by
 * WildReplyExpandableAdapter.getReplyText. Each bind attaches a click listener tied to that row's
 * reply, which passes the reply's id and author to the ReplyPostListener if one is set. Each bind
 * also hides the divider on the last row.
 */
package com.melmebex.pandaking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.model.ReplyBean;

import java.util.List;

/**
 * All nested replies of one floor, one line each, written like the inline replies of
 * WildReplyExpandableAdapter. Tapping a line asks to reply to that reply.
 */
public class ReplyDetailAdapter extends BaseAdapter {

    /**
     * postId and postReplyUserName are the tapped reply's own id and author.
     */
    public interface ReplyPostListener {
        void reply(String postId, String postReplyUserName);
    }

    /**
     * Null until set, and taps are ignored while it is null.
     */
    private ReplyPostListener replyPostListener;

    public void setReplyPostListener(ReplyPostListener replyPostListener) {
        this.replyPostListener = replyPostListener;
    }

    private Context context;
    private List<ReplyBean> list;

    public ReplyDetailAdapter(Context context, List<ReplyBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ReplyBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with a null root, so the item layout's root parameters are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_reply_detail, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Final so the click listener below captures this row's reply; the listener is rebuilt on
        // every bind, so a recycled row reports its current reply.
        final ReplyBean replyBean = getItem(position);
        holder.detailTxt.setText(WildReplyExpandableAdapter.getReplyText(context, replyBean));
        holder.detailTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (replyPostListener != null) {
                    replyPostListener.reply(replyBean.getPostId() + "", replyBean.getUserName());
                }
            }
        });
        // No divider under the last line.
        holder.lineView.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.detail_txt)
        TextView detailTxt;
        @Bind(R.id.line_view)
        View lineView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
