/*
 * Fills a list of a user's game guesses, one row per GameListBean. getView reuses a row view when
 * one is offered and reads its ViewHolder from the view tag; otherwise it inflates
 * item_self_game_guess and binds a new holder through ButterKnife. Each call then writes the
 * title, start date, stake, result and finish time, point, gold count and odds. Last, it picks
 * backgrounds, text colors and a state label from the bean's state string. Row views are recycled,
 * so a row shows leftover text or colors from an earlier row unless every value is written on
 * every call.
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
import com.melmebex.pandaking.model.SelfGameGuessModel;
import com.melmebex.pandaking.utils.DateTimeUtils;
import com.melmebex.pandaking.utils.StringUtils;

import java.util.List;

public class SelfGameGuessAdapter extends BaseAdapter {

    /**
     * Backing data, held by reference; positions passed to getCount, getItem and getView index
     * straight into it.
     */
    private List<SelfGameGuessModel.GameListBean> list;
    /**
     * Used to inflate rows and to resolve drawables and colors through ContextCompat.
     */
    private Context context;

    public SelfGameGuessAdapter(Context context, List<SelfGameGuessModel.GameListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The row count is read from the list on every call, so it always reflects the list's
        // current size.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes when items are inserted or removed
        // before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // convertView is null when the list has no recycled row to offer; the holder is stored as
        // the tag so later calls skip the view lookups.
        if (convertView == null) {
            // Inflating with a null parent means the item root's layout params are not resolved
            // against the list at inflation time.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_self_game_guess, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.titleTxt.setText(list.get(position).getTitle());
        viewHolder.beginDatetimeTxt.setText(StringUtils.getDateStringMonth(list.get(position).getDateTime()));
        viewHolder.investTxt.setText(StringUtils.getLNFormat(list.get(position).getGoldCount()) + "金币");
        // Finished guesses show the signed result and the finish time; unfinished ones get
        // placeholder text in both views, so a recycled row never keeps another row's values. A
        // result of 0 takes the first branch and gets "+" before getLNFormat(0) and the coin
        // suffix, while -80 gets no added prefix.
        if (list.get(position).isIsFinished()) {
            int result = list.get(position).getResult();
            if (result >= 0) {
                viewHolder.resultTxt.setText("+" + StringUtils.getLNFormat(result) + "金币");
            } else {
                viewHolder.resultTxt.setText(StringUtils.getLNFormat(result) + "金币");
            }
            viewHolder.datetimeTxt.setText(DateTimeUtils.getDateString(list.get(position).getFinishTime()));
        } else {
            //还未结束
            viewHolder.resultTxt.setText("暂无");
            viewHolder.datetimeTxt.setText("暂无");
        }
        viewHolder.pointTxt.setText(list.get(position).getPoint());
        // The stake is shown twice: here bare, and above in investTxt with the coin suffix.
        viewHolder.goldCountTxt.setText("" + StringUtils.getLNFormat(list.get(position).getGoldCount()));
        // Odds are narrowed to float before formatting; for example, a double 1.85 is passed as
        // 1.85f.
        viewHolder.oddsTxt.setText("赔率" + StringUtils.getFloatString((float) list.get(position).getOdds()));
        // A String switch throws NullPointerException when getState returns null. Any value other
        // than the three cases sets nothing, leaving backgrounds, colors and the state label from
        // the layout or from a recycled row.
        switch (list.get(position).getState()) {
            case "win":
                // Each case sets the same twelve properties, so moving a recycled row from one
                // state to another overwrites everything the previous state set.
                viewHolder.leftLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_success));
                viewHolder.stateLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_state_success));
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
            case "lose":
                viewHolder.leftLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_failure));
                viewHolder.stateLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_state_failure));
                viewHolder.stateTxt.setText("预测失败");
                viewHolder.rightLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_failure));
                viewHolder.leftLine.setBackgroundColor(ContextCompat.getColor(context, R.color.c5));
                viewHolder.rightLine.setBackgroundColor(ContextCompat.getColor(context, R.color.c5));
                viewHolder.containerLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_self_guess_failure));

                // The lose case uses c5 for the connecting lines but c4 for text, while win uses
                // c26 for lines and c1 for text.
                viewHolder.stateTxt.setTextColor(ContextCompat.getColor(context, R.color.c4));
                viewHolder.oddsTxt.setTextColor(ContextCompat.getColor(context, R.color.c4));
                viewHolder.pointTxt.setTextColor(ContextCompat.getColor(context, R.color.c4));
                viewHolder.goldCountTxt.setTextColor(ContextCompat.getColor(context, R.color.c4));
                viewHolder.goldAlertTxt.setTextColor(ContextCompat.getColor(context, R.color.c4));

                break;
            case "waiting":
                viewHolder.leftLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_wait));
                viewHolder.stateLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_state_wait));
                viewHolder.stateTxt.setText("等待结果");
                viewHolder.rightLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_wait));
                viewHolder.leftLine.setBackgroundColor(ContextCompat.getColor(context, R.color.c26));
                viewHolder.rightLine.setBackgroundColor(ContextCompat.getColor(context, R.color.c26));
                // Waiting rows share the success container background and the c26 line color with
                // win rows; only the circle and state drawables, the label and the c26 text color
                // set them apart.
                viewHolder.containerLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_self_guess_success));

                viewHolder.stateTxt.setTextColor(ContextCompat.getColor(context, R.color.c26));
                viewHolder.oddsTxt.setTextColor(ContextCompat.getColor(context, R.color.c26));
                viewHolder.pointTxt.setTextColor(ContextCompat.getColor(context, R.color.c26));
                viewHolder.goldCountTxt.setTextColor(ContextCompat.getColor(context, R.color.c26));
                viewHolder.goldAlertTxt.setTextColor(ContextCompat.getColor(context, R.color.c26));
                break;
        }
        return convertView;
    }

    /**
     * Holds one row's views so getView can update them without searching the view tree; the fields
     * are package-private because the binder class assigns them directly.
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
        @Bind(R.id.state_layout)
        LinearLayout stateLayout;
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

        ViewHolder(View view) {
            // Resolves every @Bind field against view; a missing id or a wrong view type fails
            // here, when the row is first inflated.
            ButterKnife.bind(this, view);
        }
    }
}
