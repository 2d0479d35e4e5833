/*
 * Lists match-guessing rows, each showing both teams' icons and names, the match name and format,
 * a status line chosen by the match status string, and the first lottery detail's win rates. A
 * recycled row keeps its holder as the view's tag and any running CountDownTimer under the
 * R.id.down_time tag, and getView cancels that timer before rebinding. For an "unbegun" match the
 * timer updates the countdown each second, writes the remaining time back into the model, and on
 * finishing flips the status to "inPlay" and calls notifyDataSetChanged so the row is rebuilt in
 * the "inPlay" branch. The status string also goes into stateTxt's tag, and the timer callbacks
 * act only while that tag is still "unbegun".
 */
package com.melmebex.pandaking.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.model.GameGuessModel;
import com.melmebex.pandaking.utils.DateTimeUtils;
import com.melmebex.pandaking.utils.StringUtils;

import java.util.List;

public class HomeGameGuessAdapter extends BaseAdapter {

    private Context context;

    /**
     * Held by reference rather than copied: the countdown timers write the remaining time and the
     * new status into these items.
     */
    private List<GameGuessModel.LotteryListBean.SubListBean> list;

    public HomeGameGuessAdapter(Context context, List<GameGuessModel.LotteryListBean.SubListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // Row count follows the list's current size, so items added to or removed from it show
        // after notifyDataSetChanged.
        return list.size();
    }

    @Override
    public GameGuessModel.LotteryListBean.SubListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The holder is GameGuessExpandableAdapter's DayViewHolder, so item_game_group must carry
        // every id that holder binds.
        final GameGuessExpandableAdapter.DayViewHolder viewHolder;
        if (convertView == null) {
            // Because a non-null root is passed without attachToRoot, inflate attaches the layout
            // to the new LinearLayout and returns that LinearLayout, so the row view is a wrapper
            // around item_game_group.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_game_group, new LinearLayout(context));
            viewHolder = new GameGuessExpandableAdapter.DayViewHolder(convertView);
            convertView.setTag(viewHolder);
            // Added only when a row is first inflated, so each row view carries the detach
            // listener once however often it is recycled.
            convertView.addOnAttachStateChangeListener(GameGuessExpandableAdapter.CANCEL_COUNTDOWN_ON_DETACH);
        } else {
            viewHolder = (GameGuessExpandableAdapter.DayViewHolder) convertView.getTag();
        }
        // The same drawable serves as placeholder and error image, so a failed or missing icon
        // looks the same as one still loading.
        Glide.with(context).load(StringUtils.getImgUrl(list.get(position).getTeamLeft().getIcon()))
                .asBitmap().placeholder(R.drawable.bg_gilde_index)
                .error(R.drawable.bg_gilde_index).into(viewHolder.leftImage);
        viewHolder.leftTxt.setText(list.get(position).getTeamLeft().getName());
        Glide.with(context).load(StringUtils.getImgUrl(list.get(position).getTeamRight().getIcon()))
                .asBitmap().placeholder(R.drawable.bg_gilde_index)
                .error(R.drawable.bg_gilde_index).into(viewHolder.rightImage);
        viewHolder.rightTxt.setText(list.get(position).getTeamRight().getName());
        viewHolder.titleTxt.setText(list.get(position).getMatchName());
        viewHolder.subTitleTxt.setText(list.get(position).getMatchFormat());
        // Cancels the timer left by this view's previous item before any branch runs, so a
        // recycled row never keeps counting down for a match it no longer shows.
        CountDownTimer oldTimer = (CountDownTimer) convertView.getTag(R.id.down_time);
        if (oldTimer != null) {
            oldTimer.cancel();
        }
        // A null status skips all state handling, and the row keeps the status texts and
        // visibilities of whatever it showed before.
        if (list.get(position).getMatchStatus() != null) {
            switch (list.get(position).getMatchStatus()) {
                case "unbegun":
                    viewHolder.iconImage.setVisibility(View.VISIBLE);
                    viewHolder.stateTxt.setText(DateTimeUtils
                            .getLeftString(list.get(position).getMatchLeftTime()));
                    // This tag gates the timer callbacks: once the row is rebound to "inPlay" or
                    // "over", a timer that is still pending no longer writes text or changes the
                    // model.
                    viewHolder.stateTxt.setTag("unbegun");
                    viewHolder.guessingTxt.setText("竞猜中");
                    viewHolder.subTitleTxt.setVisibility(View.VISIBLE);
                    viewHolder.rateTxt.setText("");
                    viewHolder.guessingTxt.setVisibility(View.VISIBLE);
                    viewHolder.rateTxt.setVisibility(View.GONE);

                    CountDownTimer mCountDownTimer = (CountDownTimer) convertView.getTag(R.id.down_time);
                    if (mCountDownTimer != null) {
                        mCountDownTimer.cancel();
                    }
                    final GameGuessExpandableAdapter.DayViewHolder holder = viewHolder;
                    // Counts down from the model's remaining milliseconds and ticks every 1000 ms,
                    // so a rebind restarts from the value the previous timer last stored.
                    mCountDownTimer = new CountDownTimer(
                            list.get(position).getMatchLeftTime(),
                            1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // The holder is the same for the view's whole life, so this tag test
                            // is what tells a tick whether the row still shows an unstarted match.
                            if (holder.stateTxt.getTag() != null && holder.stateTxt
                                    .getTag().equals("unbegun")) {
                                // The stored value is one second below the tick's remaining time.
                                // For example, a tick with 1900 ms left stores 900, which later
                                // passes onFinish's <= 1000 check. position was captured at bind
                                // time, so the write goes to whatever item holds that index when
                                // the tick fires.
                                list.get(position).setMatchLeftTime(millisUntilFinished - 1000);
                                holder.stateTxt.setText(DateTimeUtils.getLeftString(millisUntilFinished));
                            }
                        }

                        @Override
                        public void onFinish() {
                            cancel();
                            if (holder.stateTxt.getTag() != null && holder.stateTxt
                                    .getTag().equals("unbegun") && list.get(position)
                                    .getMatchLeftTime() <= 1000) {
                                // Only a countdown that actually ran to within a second of the
                                // start switches the match to "inPlay". The next line's
                                // notifyDataSetChanged reruns getView, which shows the started
                                // state.
                                list.get(position).setMatchStatus("inPlay");
                                HomeGameGuessAdapter.this.notifyDataSetChanged();
                            }
                        }
                    };
                    mCountDownTimer.start();
                    // Stored on the row view so the next bind of this view can find and cancel it.
                    convertView.setTag(R.id.down_time, mCountDownTimer);
                    break;
                case "inPlay":
                    viewHolder.iconImage.setVisibility(View.GONE);
                    viewHolder.stateTxt.setText("已开始");
                    viewHolder.stateTxt.setTag("inPlay");
                    viewHolder.guessingTxt.setText("比赛中");
                    viewHolder.subTitleTxt.setVisibility(View.VISIBLE);
                    viewHolder.rateTxt.setText("");
                    viewHolder.guessingTxt.setVisibility(View.VISIBLE);
                    viewHolder.rateTxt.setVisibility(View.GONE);
                    break;
                case "over":
                    viewHolder.iconImage.setVisibility(View.GONE);
                    viewHolder.stateTxt.setText("已结束");
                    viewHolder.stateTxt.setTag("over");
                    // Shows the final score as left:right (for example "2:1") only when the left
                    // team has a non-empty result. Otherwise the guessing text stays visible and
                    // the score is hidden.
                    if (list.get(position).getTeamLeft().getGameEnd() != null && !TextUtils.isEmpty(list
                            .get(position).getTeamLeft().getGameEnd())) {
                        viewHolder.rateTxt.setText(list.get(position)
                                .getTeamLeft().getGameEnd() + ":" + list
                                .get(position).getTeamRight().getGameEnd());
                        viewHolder.guessingTxt.setVisibility(View.GONE);
                        viewHolder.rateTxt.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.rateTxt.setText("");
                        viewHolder.guessingTxt.setVisibility(View.VISIBLE);
                        viewHolder.rateTxt.setVisibility(View.GONE);
                    }
                    // Finished matches hide the subtitle, while both other states show it.
                    viewHolder.subTitleTxt.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
        // Only the first lottery detail supplies the two rates. With no details, the rate texts
        // keep whatever the recycled row last showed.
        if (list.get(position).getLotteryDetailList() != null && list
                .get(position).getLotteryDetailList().size() > 0) {
            GameGuessModel.LotteryListBean.SubListBean.LotteryDetailListBean detailListBean = list
                    .get(position).getLotteryDetailList().get(0);
            viewHolder.leftRateTxt.setText("胜" +
                    StringUtils.getFloatString(detailListBean.getLotteryLeft().getRate()) + "倍");
            viewHolder.rightRateTxt.setText("胜" +
                    StringUtils.getFloatString(detailListBean.getLotteryRight().getRate()) + "倍");
        }
        // Only the first row shows the top divider, so adjacent rows do not draw a doubled line.
        if (position == 0) {
            viewHolder.line1.setVisibility(View.VISIBLE);
            viewHolder.line1.setBackgroundColor(Color.parseColor("#d7d7d7"));
        } else {
            viewHolder.line1.setVisibility(View.GONE);
        }
        viewHolder.line2.setBackgroundColor(Color.parseColor("#d7d7d7"));
        return convertView;
    }

    /**
     * Fields are filled by the generated ViewBinder when the constructor calls ButterKnife.bind,
     * and each field name must match that binder's assignments.
     */
    static class DayViewHolder {
        @Bind(R.id.line1)
        View line1;
        @Bind(R.id.left_image)
        ImageView leftImage;
        @Bind(R.id.left_txt)
        TextView leftTxt;
        @Bind(R.id.title_txt)
        TextView titleTxt;
        @Bind(R.id.sub_title_txt)
        TextView subTitleTxt;
        @Bind(R.id.guessing_txt)
        TextView guessingTxt;
        @Bind(R.id.rate_txt)
        TextView rateTxt;
        @Bind(R.id.right_image)
        ImageView rightImage;
        @Bind(R.id.right_txt)
        TextView rightTxt;
        @Bind(R.id.left_rate_txt)
        TextView leftRateTxt;
        @Bind(R.id.icon_image)
        ImageView iconImage;
        @Bind(R.id.state_txt)
        TextView stateTxt;
        @Bind(R.id.right_rate_txt)
        TextView rightRateTxt;
        @Bind(R.id.container_layout)
        LinearLayout containerLayout;
        @Bind(R.id.line2)
        View line2;

        DayViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
