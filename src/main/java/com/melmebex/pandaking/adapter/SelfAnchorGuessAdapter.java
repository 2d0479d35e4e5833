/*
 * Shows the user's prediction entries in a list, with a title, date, gold result, chosen point and
 * stake on each row, plus a colour scheme picked by the entry's state. getView reuses recycled
 * rows through the ViewHolder stored in the row's tag. It fills the text fields first, then
 * switches on the state string to set backgrounds and text colours. The list passed to the
 * constructor is read directly, and the entry is fetched again by position for each field.
 */
package com.melmebex.pandaking.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.model.SelfAnchorGuessModel;
import com.melmebex.pandaking.utils.DateTimeUtils;
import com.melmebex.pandaking.utils.StringUtils;

import java.util.List;

/**
 * Description： 个人中心预测数据的适配器
 */
public class SelfAnchorGuessAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied; a null list makes getCount throw.
     */
    private List<SelfAnchorGuessModel.GuessListBean> list;
    private Context context;

    public SelfAnchorGuessAdapter(Context context, List<SelfAnchorGuessModel.GuessListBean> list) {
        this.context = context;
        this.list = list;
    }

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
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // With no recycled row, a row is inflated and its holder is stored as the tag; otherwise
        // the holder comes back from getTag.
        if (convertView == null) {
            // A null parent means the XML root's layout params are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_self_anchor_guess, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.titleTxt.setText(list.get(position).getTitle());
        // The entry's date value is turned into display text by DateTimeUtils.getDateString.
        viewHolder.datetimeTxt.setText(DateTimeUtils.getDateString(list.get(position).getDateTime()));
        // Unfinished entries show 暂无, which also overwrites any amount left on a recycled row.
        if (list.get(position).isIsFinished()) {
            int result = list.get(position).getResult();
            // Zero counts as a gain here, so a result of 0 shows "+", then getLNFormat's text for
            // 0, then 金币. A negative result shows only the text getLNFormat gives followed by 金币.
            if (result >= 0) {
                viewHolder.resultTxt.setText("+" + StringUtils.getLNFormat(result) + "金币");
            } else {
                viewHolder.resultTxt.setText(StringUtils.getLNFormat(result) + "金币");
            }
        } else {
            viewHolder.resultTxt.setText("暂无");
        }
        viewHolder.pointTxt.setText(list.get(position).getPoint());
        // The stake is shown through the same getLNFormat used for the result.
        viewHolder.goldCountTxt.setText(StringUtils.getLNFormat(list.get(position).getGoldCount()));
        // A switch on a String calls equals on it, so a null state throws NullPointerException. A
        // state other than the three below matches no case and keeps the styling the recycled row
        // already had.
        switch (list.get(position).getState()) {
            // The waiting case uses c26 for both lines and all five texts, and it shares the
            // container drawable used by the win case.
            case "waiting":
                //等待中
                viewHolder.leftLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_wait));
                viewHolder.stateTxt.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_state_wait));
                viewHolder.stateTxt.setText("等待结果");
                viewHolder.rightLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_wait));
                viewHolder.leftLine.setBackgroundColor(ContextCompat.getColor(context, R.color.c26));
                viewHolder.rightLine.setBackgroundColor(ContextCompat.getColor(context, R.color.c26));
                viewHolder.containerLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_self_guess_success));
                viewHolder.stateTxt.setTextColor(ContextCompat.getColor(context, R.color.c26));
                viewHolder.oddsTxt.setTextColor(ContextCompat.getColor(context, R.color.c26));
                viewHolder.pointTxt.setTextColor(ContextCompat.getColor(context, R.color.c26));
                viewHolder.goldCountTxt.setTextColor(ContextCompat.getColor(context, R.color.c26));
                viewHolder.goldAlertTxt.setTextColor(ContextCompat.getColor(context, R.color.c26));
                break;
            // The win case keeps the c26 lines of the waiting case but colours the five texts with
            // c1.
            case "win":
                //竞猜胜利
                viewHolder.leftLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_success));
                viewHolder.stateTxt.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_state_success));
                viewHolder.stateTxt.setText("预测成功");
                viewHolder.rightLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_success));
                viewHolder.leftLine.setBackgroundColor(ContextCompat.getColor(context, R.color.c26));
                viewHolder.rightLine.setBackgroundColor(ContextCompat.getColor(context, R.color.c26));
                viewHolder.containerLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_self_guess_success));
                viewHolder.stateTxt.setTextColor(ContextCompat.getColor(context, R.color.c1));
                viewHolder.oddsTxt.setTextColor(ContextCompat.getColor(context, R.color.c1));
                viewHolder.pointTxt.setTextColor(ContextCompat.getColor(context, R.color.c1));
                viewHolder.goldCountTxt.setTextColor(ContextCompat.getColor(context, R.color.c1));
                viewHolder.goldAlertTxt.setTextColor(ContextCompat.getColor(context, R.color.c1));
                break;
            // The lose case uses c5 for the lines, c4 for the texts and its own failure container.
            // Each of the three cases writes the same views and properties, so any new property
            // has to be added to all three for recycled rows to switch cleanly.
            case "lose":
                //竞猜失败
                viewHolder.leftLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_failure));
                viewHolder.stateTxt.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_state_failure));
                viewHolder.stateTxt.setText("预测失败");
                viewHolder.rightLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_failure));
                viewHolder.leftLine.setBackgroundColor(ContextCompat.getColor(context, R.color.c5));
                viewHolder.rightLine.setBackgroundColor(ContextCompat.getColor(context, R.color.c5));
                viewHolder.containerLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_self_guess_failure));
                viewHolder.stateTxt.setTextColor(ContextCompat.getColor(context, R.color.c4));
                viewHolder.oddsTxt.setTextColor(ContextCompat.getColor(context, R.color.c4));
                viewHolder.pointTxt.setTextColor(ContextCompat.getColor(context, R.color.c4));
                viewHolder.goldCountTxt.setTextColor(ContextCompat.getColor(context, R.color.c4));
                viewHolder.goldAlertTxt.setTextColor(ContextCompat.getColor(context, R.color.c4));
                break;
        }

        return convertView;
    }


    /**
     * Caches the row's fifteen views so recycled rows skip view lookups.
     */
    static class ViewHolder {
        @Bind(R.id.title_txt)
        TextView titleTxt;
        @Bind(R.id.point_txt)
        TextView pointTxt;
        @Bind(R.id.left_layout)
        LinearLayout leftLayout;
        @Bind(R.id.left_line)
        View leftLine;
        @Bind(R.id.state_txt)
        TextView stateTxt;
        @Bind(R.id.odds_txt)
        TextView oddsTxt;
        @Bind(R.id.right_line)
        View rightLine;
        @Bind(R.id.gold_count_txt)
        TextView goldCountTxt;
        @Bind(R.id.gold_alert_txt)
        TextView goldAlertTxt;
        @Bind(R.id.right_layout)
        LinearLayout rightLayout;
        @Bind(R.id.container_layout)
        LinearLayout containerLayout;
        @Bind(R.id.begin_datetime_txt)
        TextView beginDatetimeTxt;
        @Bind(R.id.invest_txt)
        TextView investTxt;
        @Bind(R.id.datetime_txt)
        TextView datetimeTxt;
        @Bind(R.id.result_txt)
        TextView resultTxt;

        /**
         * ButterKnife fills the annotated fields from the given row view.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
