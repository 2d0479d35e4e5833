/*
 * Feeds an expandable list in which each group is a match, taken from a SubListBean, and each
 * child is one of that match's betting entries from its lottery detail list. getGroupView fills
 * team icons, names, match title and state. For a match that has not begun, it runs a one-second
 * CountDownTimer that both updates the label and writes the remaining time back into the model.
 * getChildView does the same for an entry that is still taking stakes, and it opens
 * GuessWinnerActivity when the row is tapped. Each row view keeps its current timer under the
 * R.id.down_time tag. Every rebind cancels that timer before deciding whether to start a new one,
 * so a recycled row never has two timers writing to it.
 */
package com.melmebex.pandaking.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.model.GameGuessModel;
import com.melmebex.pandaking.ui.guess.GuessWinnerActivity;
import com.melmebex.pandaking.utils.DateTimeUtils;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.widget.AutoResizeTextView;

import java.util.List;

public class GameGuessDetailAdapter extends BaseExpandableListAdapter {

    private Context context;

    /**
     * The caller's list is kept as given and shared with it; the timers write remaining times into
     * its elements, so a rebind picks up the countdown where it stopped.
     */
    private List<GameGuessModel.LotteryListBean.SubListBean> list;

    public GameGuessDetailAdapter(Context context, List<GameGuessModel.LotteryListBean.SubListBean> list) {

        this.context = context;
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A match whose detail list is null counts as having no children, so it can still be shown
        // as a group without any entries.
        return list.get(groupPosition).getLotteryDetailList() != null ? list.get(groupPosition).getLotteryDetailList().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Only called for positions below getChildrenCount, so the detail list is non-null here.
        return list.get(groupPosition).getLotteryDetailList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are simply positions, which is why hasStableIds returns false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int position, boolean isExpanded, View convertView, ViewGroup parent) {
        DayViewHolder dayViewHolder;
        if (convertView == null) {
            // A fresh view gets its holder stored as the plain tag and the detach listener added
            // once. Recycled views skip this branch, so listeners never pile up on one view.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_game_group, null);
            dayViewHolder = new DayViewHolder(convertView);
            convertView.setTag(dayViewHolder);
            convertView.addOnAttachStateChangeListener(GameGuessExpandableAdapter.CANCEL_COUNTDOWN_ON_DETACH);
        } else {
            dayViewHolder = (DayViewHolder) convertView.getTag();
        }

        // Glide loads the left team icon as a bitmap, showing bg_gilde_index while it loads and
        // whenever the load fails.
        Glide.with(context).load(StringUtils.getImgUrl(list.get(position).
                getTeamLeft().getIcon())).asBitmap().placeholder(R.drawable.bg_gilde_index)
                .error(R.drawable.bg_gilde_index).into(dayViewHolder.leftImage);
        dayViewHolder.leftTxt.setText(list.get(position).getTeamLeft().getName());
        Glide.with(context).load(StringUtils.getImgUrl(list.get(position).
                getTeamRight().getIcon())).asBitmap().placeholder(R.drawable.bg_gilde_index)
                .error(R.drawable.bg_gilde_index).into(dayViewHolder.rightImage);
        dayViewHolder.rightTxt.setText(list.get(position).getTeamRight().getName());
        dayViewHolder.titleTxt.setText(list.get(position).getMatchName());
        dayViewHolder.subTitleTxt.setText(list.get(position).getMatchFormat());

        // The status must be checked for null because a switch on a null String throws. With a
        // null status, the state views keep whatever the recycled view last showed.
        if (list.get(position).getMatchStatus() != null) {

            // Stops the timer left on this view by a previous binding, possibly for another match,
            // before it can write over this row's state text.
            CountDownTimer oldTimer = (CountDownTimer) convertView.getTag(R.id.down_time);
            if (oldTimer != null) {
                oldTimer.cancel();
            }

            switch (list.get(position).getMatchStatus()) {
                case "unbegun":
                    dayViewHolder.iconImage.setVisibility(View.VISIBLE);
                    dayViewHolder.guessingTxt.setVisibility(View.VISIBLE);
                    dayViewHolder.rateTxt.setVisibility(View.GONE);
                    dayViewHolder.stateTxt.setText(DateTimeUtils.getLeftString(list.get(position).getMatchLeftTime()));
                    dayViewHolder.stateTxt.setTag("unbegun");
                    dayViewHolder.guessingTxt.setText("竞猜中");
                    dayViewHolder.subTitleTxt.setVisibility(View.VISIBLE);

                    CountDownTimer countDownTimer = (CountDownTimer) convertView.getTag(R.id.down_time);

                    if(countDownTimer != null){
                        countDownTimer.cancel();
                    }

                    final DayViewHolder holder = dayViewHolder;

                    // Counts down from the match's stored remaining time, ticking every 1000 ms.
                    countDownTimer = new CountDownTimer(list.get(position).getMatchLeftTime(),
                            1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Stores one tick less than the reported remaining time. For example,
                            // a tick at 60000 ms saves 59000, so a rebind about a second later
                            // starts close to where the display is.
                            list.get(position).setMatchLeftTime(millisUntilFinished - 1000);
                            holder.stateTxt.setText(DateTimeUtils.getLeftString(millisUntilFinished));
                        }

                        @Override
                        public void onFinish() {
                            // Shows the 已开始 label once the countdown runs out; the match status in
                            // the model is not changed.
                            this.cancel();
                            holder.stateTxt.setText("已开始");
                        }
                    };
                    countDownTimer.start();

                    // Keeps the new timer on the view so the next rebind or the detach listener
                    // can find it and cancel it.
                    convertView.setTag(R.id.down_time, countDownTimer);

                    break;
                // inPlay and over leave the cancelled old timer in the tag and start no new one.
                case "inPlay":
                    dayViewHolder.iconImage.setVisibility(View.GONE);
                    dayViewHolder.guessingTxt.setVisibility(View.VISIBLE);
                    dayViewHolder.rateTxt.setVisibility(View.GONE);
                    dayViewHolder.stateTxt.setText("已开始");
                    dayViewHolder.guessingTxt.setText("比赛中");
                    dayViewHolder.subTitleTxt.setVisibility(View.VISIBLE);
                    break;
                case "over":
                    dayViewHolder.iconImage.setVisibility(View.GONE);
                    dayViewHolder.stateTxt.setText("已结束");
                    // The score text is built only when the left team's gameEnd is non-empty; the
                    // right team's value is added as it stands.
                    if (list.get(position).getTeamLeft().getGameEnd() != null && !TextUtils.isEmpty(list.get(position).getTeamLeft().getGameEnd())) {
                        dayViewHolder.rateTxt.setText(list.get(position).getTeamLeft().getGameEnd() + ":" + list.get(position).getTeamRight().getGameEnd());
                        dayViewHolder.guessingTxt.setVisibility(View.GONE);
                        dayViewHolder.rateTxt.setVisibility(View.VISIBLE);
                    }
                    dayViewHolder.subTitleTxt.setVisibility(View.GONE);
                    break;
            }

        }

        // The group row shows the odds of the first betting entry only, as 胜, the value formatted
        // by getFloatString, then 倍. With no entries, both odds labels keep their previous text.
        if (list.get(position).getLotteryDetailList() != null && list.get(position).getLotteryDetailList().size() > 0) {

            GameGuessModel.LotteryListBean.SubListBean.LotteryDetailListBean lotteryDetailListBean = list.get(position).getLotteryDetailList().get(0);

            dayViewHolder.leftRateTxt.setText("胜" + StringUtils.getFloatString(lotteryDetailListBean.getLotteryLeft().getRate()) + "倍");
            dayViewHolder.rightRateTxt.setText("胜" + StringUtils.getFloatString(lotteryDetailListBean.getLotteryRight().getRate()) + "倍");

        }

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        DetailViewHolder detailViewHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_game_gues_detail, null);
            detailViewHolder = new DetailViewHolder(convertView);
            convertView.setTag(detailViewHolder);
            convertView.addOnAttachStateChangeListener(GameGuessExpandableAdapter.CANCEL_COUNTDOWN_ON_DETACH);
        } else {
            detailViewHolder = (DetailViewHolder) convertView.getTag();
        }

        // Odds and subtitles for both sides are always refreshed, whatever the status.
        detailViewHolder.leftRateTxt.setText(StringUtils.getFloatString(list.get(groupPosition).
                getLotteryDetailList().get(childPosition).getLotteryLeft().getRate()) + "倍");
        detailViewHolder.leftStateTxt.setText(list.get(groupPosition).
                getLotteryDetailList().get(childPosition).getLotteryLeft().getSubTitle());
        detailViewHolder.rightRateTxt.setText(StringUtils.getFloatString(list.get(groupPosition).
                getLotteryDetailList().get(childPosition).getLotteryRight().getRate()) + "倍");
        detailViewHolder.rightStateTxt.setText(list.get(groupPosition).
                getLotteryDetailList().get(childPosition).getLotteryRight().getSubTitle());
        detailViewHolder.guessingTxt.setText(list.get(groupPosition).
                getLotteryDetailList().get(childPosition).getLotteryTarget());
        // Same null guard as in getGroupView: the switch needs a non-null status, and with null
        // the status views stay as recycled.
        if (list.get(groupPosition).
                getLotteryDetailList().get(childPosition).getLotteryStatus() != null) {

            CountDownTimer oldTimer = (CountDownTimer) convertView.getTag(R.id.down_time);
            if (oldTimer != null) {
                oldTimer.cancel();
            }

            switch (list.get(groupPosition).
                    getLotteryDetailList().get(childPosition).getLotteryStatus()) {
                case "staking":
                    GameGuessModel.LotteryListBean.SubListBean.LotteryDetailListBean detail = list.get(groupPosition).getLotteryDetailList().get(childPosition);
                    // Recomputes the entry's remaining time through DateTimeUtils.leftTimeNow and
                    // saves it in the model before anything reads it.
                    detail.setLeftTime(DateTimeUtils.leftTimeNow(detail, detail.getLeftTime()));
                    detailViewHolder.timeImage.setVisibility(View.VISIBLE);
                    detailViewHolder.leftWinImage.setVisibility(View.GONE);
                    detailViewHolder.rightWinImage.setVisibility(View.GONE);
                    detailViewHolder.stateTxt.setText(DateTimeUtils.getLeftString(list.get(groupPosition).
                            getLotteryDetailList().get(childPosition).getLeftTime()));
                    detailViewHolder.stateTxt.setTag("staking");
                    // An entry with no time left shows 已截止 without starting a timer. The old timer
                    // was already cancelled above, so nothing ticks on this row.
                    if(list.get(groupPosition).
                            getLotteryDetailList().get(childPosition).getLeftTime() <= 0){
                        detailViewHolder.stateTxt.setText("已截止");
                        detailViewHolder.timeImage.setVisibility(View.GONE);
                    } else {
                        CountDownTimer countDownTimer = (CountDownTimer) convertView.getTag(R.id.down_time);

                        if(countDownTimer != null){
                            countDownTimer.cancel();
                        }

                        final DetailViewHolder holder = detailViewHolder;

                        // Runs from the refreshed remaining time in one-second ticks and writes
                        // each tick back into the entry, minus 1000 ms, just as the group timer
                        // does.
                        countDownTimer = new CountDownTimer(list.get(groupPosition).
                                getLotteryDetailList().get(childPosition).getLeftTime(),
                                1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                list.get(groupPosition).
                                        getLotteryDetailList().get(childPosition).setLeftTime(millisUntilFinished - 1000);
                                holder.stateTxt.setText(DateTimeUtils.getLeftString(millisUntilFinished));
                            }

                            @Override
                            public void onFinish() {
                                // When time runs out, the row switches to the closed label and
                                // hides the clock icon; the entry's status string in the model
                                // stays staking.
                                this.cancel();
                                holder.stateTxt.setText("已截止");
                                holder.timeImage.setVisibility(View.GONE);
                            }
                        };
                        countDownTimer.start();

                        convertView.setTag(R.id.down_time, countDownTimer);

                    }
                    // Open and closed entries share the dark guessing background and the c1 text
                    // colour; only finished entries switch to the light style.
                    detailViewHolder.guessingTxt.setBackgroundResource(R.drawable.bg_black_guessing);
                    detailViewHolder.guessingTxt.setTextColor(ContextCompat.getColor(context,R.color.c1));
                    break;
                case "stakeoff":
                    detailViewHolder.stateTxt.setText("已截止");
                    detailViewHolder.leftWinImage.setVisibility(View.GONE);
                    detailViewHolder.rightWinImage.setVisibility(View.GONE);
                    detailViewHolder.timeImage.setVisibility(View.GONE);
                    detailViewHolder.guessingTxt.setBackgroundResource(R.drawable.bg_black_guessing);
                    detailViewHolder.guessingTxt.setTextColor(ContextCompat.getColor(context,R.color.c1));
                    break;
                // A settled entry marks each side's win indicator from that side's own isIsVictory
                // flag. Both sides, one side or neither can be shown, because each flag is checked
                // separately.
                case "finished":
                    detailViewHolder.stateTxt.setText("已结算");
                    detailViewHolder.timeImage.setVisibility(View.GONE);
                    if (list.get(groupPosition).
                            getLotteryDetailList().get(childPosition).getLotteryLeft().isIsVictory())
                        detailViewHolder.leftWinImage.setVisibility(View.VISIBLE);
                    else
                        detailViewHolder.leftWinImage.setVisibility(View.GONE);
                    if (list.get(groupPosition).
                            getLotteryDetailList().get(childPosition).getLotteryRight().isIsVictory())
                        detailViewHolder.rightWinImage.setVisibility(View.VISIBLE);
                    else
                        detailViewHolder.rightWinImage.setVisibility(View.GONE);
                    detailViewHolder.guessingTxt.setBackgroundResource(R.drawable.bg_white_guessing);
                    detailViewHolder.guessingTxt.setTextColor(ContextCompat.getColor(context,R.color.c5));
                    break;
            }

        }


        // The listener is set again on every bind, so the captured group and child positions
        // always match what the row now shows.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                // The click is first passed to the GrowingIO agent, then the entry's id is sent to
                // GuessWinnerActivity under the extra key id.
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(context, GuessWinnerActivity.class);
                intent.putExtra("id", list.get(groupPosition).
                        getLotteryDetailList().get(childPosition).getId());
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every betting entry can be selected, which lets the list deliver its taps.
        return true;
    }

    /**
     * Holds the views of one match row so getGroupView can find them without searching the layout
     * again; its fields are filled by ButterKnife.bind in the constructor.
     */
    class DayViewHolder {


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

        DayViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the views of one betting-entry row, filled by ButterKnife.bind when the row is first
     * inflated and reused on each rebind.
     */
    class DetailViewHolder {

        @Bind(R.id.left_rate_txt)
        TextView leftRateTxt;
        @Bind(R.id.left_state_txt)
        TextView leftStateTxt;
        @Bind(R.id.left_win_image)
        TextView leftWinImage;
        @Bind(R.id.guessing_txt)
        AutoResizeTextView guessingTxt;
        @Bind(R.id.time_image)
        ImageView timeImage;
        @Bind(R.id.state_txt)
        TextView stateTxt;
        @Bind(R.id.right_win_image)
        TextView rightWinImage;
        @Bind(R.id.right_rate_txt)
        TextView rightRateTxt;
        @Bind(R.id.right_state_txt)
        TextView rightStateTxt;
        @Bind(R.id.more_image)
        ImageView moreImage;

        DetailViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
