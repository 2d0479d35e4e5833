/*
 * Lists the entries of a fee log. Each row shows a formatted log time and a message built from the
 * entry's reason, a unit word chosen from its source, and its signed amount. The text between the
 * first 【 and the first 】 of the message is coloured with c38. Rows are recycled through the
 * ViewHolder kept in each view's tag.
 */
package com.melmebex.pandaking.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.model.InviteFriendModel;
import com.melmebex.pandaking.utils.StringUtils;

import java.util.List;

public class InviteFriendAdapter extends BaseAdapter {

    private Context context;
    private List<InviteFriendModel.ItemsBean> list;

    public InviteFriendAdapter(Context context, List<InviteFriendModel.ItemsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public InviteFriendModel.ItemsBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_invite_friend, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.dateTimeTxt.setText(StringUtils.getDateStringyi(getItem(position).getLogTime()));

        String message = list.get(position).getReason();
        // Only the source invitedMemFirstActivateLOLGameUser gets the 竹子 unit; invited, invite and
        // every other value get 金币.
        switch (list.get(position).getSource()){
            case "invited":
                message += "金币";
                break;
            case "invite":
                message += "金币";
                break;
            case "invitedMemFirstActivateLOLGameUser":
                message += "竹子";
                break;
            default:message += "金币";
                break;
        }
        // Positive amounts get an explicit plus sign; zero and negative amounts are appended as
        // they are, and a negative amount brings its own minus sign.
        if (list.get(position).getDeltaFee() > 0) {
            message += "+" + list.get(position).getDeltaFee();
        } else {
            message += list.get(position).getDeltaFee();
        }

        // 高亮【】之间的文字
        SpannableString ss = new SpannableString(message);
        // Example: for x【ab】金币+5, indexOf('【') is 1, so start is 2, and endValue is 4, so the span
        // covers ab. With no 【, indexOf gives -1, start becomes 0 and the check below skips
        // colouring.
        int start = message.indexOf('【') + 1;
        int endValue = message.indexOf('】');
        // The span is also skipped when 】 is missing or comes before 【; only the first of each
        // bracket is used.
        if (start > 0 && endValue >= start) {
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.c38)), start, endValue, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        viewHolder.messageTxt.setText(ss);

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.date_time_txt)
        TextView dateTimeTxt;
        @Bind(R.id.message_txt)
        TextView messageTxt;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
