/*
 * Renders a three-level betting list. Each outer row shows a date and hosts a nested list of that
 * day's matches, and each match row can expand to list its bet entries. The outer and match
 * getView methods each build a fresh adapter for the level below on every bind, so data flows from
 * the outer list through DayListAdapter to DetailAdapter. Both inner adapters share the outer
 * context and maxTime, which unbegun matches and staking entries raise as they are drawn. Tapping
 * a match header flips its expand flag; tapping an entry opens GuessWinnerActivity.
 */
package com.melmebex.pandaking.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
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
import com.melmebex.pandaking.utils.CalendarUtils;
import com.melmebex.pandaking.utils.DateTimeUtils;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.widget.AutoResizeTextView;
import com.melmebex.pandaking.widget.ExpandListView;

import java.util.List;

/**
 * 竞猜列表适配器
 */

public class GameGuessAdapter extends BaseAdapter {


    /**
     * Used by all three adapters to inflate rows, load team icons, resolve colors and start
     * GuessWinnerActivity.
     */
    private Context context;
    /**
     * Outer rows, one per date, stored as the caller's reference and read on every getView.
     * Callers that change it must call notifyDataSetChanged.
     */
    private List<GameGuessModel.LotteryListBean> list;
    /**
     * Largest remaining time among drawn unbegun matches and staking entries. It only grows, is
     * never reset here, and counts only rows already drawn. For example, rows reporting 30 then
     * 120 leave it at 120, even after both scroll away.
     */
    private long maxTime = 0;

    /**
     * getCount calls size on the list directly, so it must not be null.
     */
    public GameGuessAdapter(Context context, List<GameGuessModel.LotteryListBean> list) {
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row carries its holder in its tag, so it is neither inflated nor looked up
        // again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_game_guess, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.dayTxt.setText(CalendarUtils.getDayAndWeek(list.get(position).getDateTime()));
        // A new match adapter is built on each bind, so the nested list shows this date's matches,
        // not those of the date the recycled view last held.
        DayListAdapter dayListAdapter = new DayListAdapter(list.get(position).getSubList());
        viewHolder.dayListView.setAdapter(dayListAdapter);
        return convertView;
    }

    /**
     * Reflects only rows drawn before the call. Before any row has been laid out it returns 0.
     */
    public long getMaxTime() {
        return maxTime;
    }


    /**
     * 日期列表适配器
     */
    class DayListAdapter extends BaseAdapter {
        /**
         * Matches of one date, taken from the outer item's sub-list. It must be non-null, because
         * getCount calls size directly, whereas DetailAdapter treats a null list as empty.
         */
        private List<GameGuessModel.LotteryListBean.SubListBean> list;

        DayListAdapter(List<GameGuessModel.LotteryListBean.SubListBean> list) {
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
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A recycled view keeps the text and visibility left by its previous match, so the
            // values below are reassigned on each bind.
            DayViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_day_list, null);
                viewHolder = new DayViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (DayViewHolder) convertView.getTag();
            }

            // The open or closed state lives in the model's expand flag, so a recycled row shows
            // the state of its own match.
            if (list.get(position).isExpand()) {
                viewHolder.detailListView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.detailListView.setVisibility(View.GONE);
            }

            // Both team icons pass through StringUtils.getImgUrl and load as bitmaps, using the
            // same drawable while loading and on error.
            Glide.with(context).load(StringUtils.getImgUrl(list.get(position).getTeamLeft().getIcon())).asBitmap().placeholder(R.drawable.bg_gilde_index).error(R.drawable.bg_gilde_index).into(viewHolder.leftImage);
            viewHolder.leftTxt.setText(list.get(position).getTeamLeft().getName());
            Glide.with(context).load(StringUtils.getImgUrl(list.get(position).getTeamRight().getIcon())).asBitmap().placeholder(R.drawable.bg_gilde_index).error(R.drawable.bg_gilde_index).into(viewHolder.rightImage);
            viewHolder.rightTxt.setText(list.get(position).getTeamRight().getName());
            viewHolder.titleTxt.setText(list.get(position).getMatchName());
            viewHolder.subTitleTxt.setText(list.get(position).getMatchFormat());
            // Defaults for a recycled row: the status label is visible and the score is hidden.
            // Only the over branch may swap them.
            viewHolder.guessingTxt.setVisibility(View.VISIBLE);
            viewHolder.rateTxt.setVisibility(View.GONE);
            // A null status skips the switch, and an unrecognized one matches no case. Either way
            // the icon, state text and subtitle visibility stay as the recycled view had them.
            if (list.get(position).getMatchStatus() != null) {
                switch (list.get(position).getMatchStatus()) {
                    // Upcoming match: shows a countdown from getMatchLeftTime and raises maxTime
                    // to it. For example, left times 50 then 80 drawn in that order leave maxTime
                    // at 80.
                    case "unbegun":
                        viewHolder.iconImage.setVisibility(View.VISIBLE);
                        viewHolder.stateTxt.setText(DateTimeUtils.getLeftString(list.get(position).getMatchLeftTime()));
                        if (maxTime < list.get(position).getMatchLeftTime()) {
                            maxTime = list.get(position).getMatchLeftTime();
                        }
                        viewHolder.stateTxt.setTag("unbegun");
                        viewHolder.guessingTxt.setText("竞猜中");
                        viewHolder.subTitleTxt.setVisibility(View.VISIBLE);
                        break;
                    case "inPlay":
                        viewHolder.iconImage.setVisibility(View.GONE);
                        viewHolder.stateTxt.setText("已开始");
                        viewHolder.guessingTxt.setText("比赛中");
                        viewHolder.subTitleTxt.setVisibility(View.VISIBLE);
                        break;
                    // Finished match: the score replaces the status label only when the left
                    // team's end score is non-empty, so end scores 2 and 1 show as 2:1. Otherwise
                    // guessingTxt stays visible with its earlier text. The subtitle is hidden
                    // either way.
                    case "over":
                        viewHolder.iconImage.setVisibility(View.GONE);
                        viewHolder.stateTxt.setText("已结束");
                        if (list.get(position).getTeamLeft().getGameEnd() != null && !TextUtils.isEmpty(list.get(position).getTeamLeft().getGameEnd())) {
                            viewHolder.rateTxt.setText(list.get(position).getTeamLeft().getGameEnd() + ":" + list.get(position).getTeamRight().getGameEnd());
                            viewHolder.guessingTxt.setVisibility(View.GONE);
                            viewHolder.rateTxt.setVisibility(View.VISIBLE);
                        }
                        viewHolder.subTitleTxt.setVisibility(View.GONE);
                        break;
                }
            }
            // Header odds come from the first detail entry only. With no entries, the rate labels
            // are cleared.
            if (list.get(position).getLotteryDetailList() != null && list.get(position).getLotteryDetailList().size() > 0) {
                GameGuessModel.LotteryListBean.SubListBean.LotteryDetailListBean lotteryDetailListBean = list.get(position).getLotteryDetailList().get(0);
                viewHolder.leftRateTxt.setText("胜" + StringUtils.getFloatString(lotteryDetailListBean.getLotteryLeft().getRate()) + "倍");
                viewHolder.rightRateTxt.setText("胜" + StringUtils.getFloatString(lotteryDetailListBean.getLotteryRight().getRate()) + "倍");
            } else {
                viewHolder.leftRateTxt.setText("");
                viewHolder.rightRateTxt.setText("");
            }
            // Each bind replaces the listener, which captures this bind's position. Flipping the
            // flag and calling notifyDataSetChanged redraws the match list, where the visibility
            // check above opens or closes the entries.
            viewHolder.containerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    // Reports the click to the analytics agent before the handler does its own
                    // work.
                    VdsAgent.onClick(this, v);
                    list.get(position).setExpand(!list.get(position).isExpand());
                    notifyDataSetChanged();
                }
            });
            // A null entry list is accepted here and shows no rows.
            DetailAdapter detailAdapter = new DetailAdapter(list.get(position).getLotteryDetailList());
            viewHolder.detailListView.setAdapter(detailAdapter);
            // position is the match captured at bind and position1 is the tapped entry. That
            // entry's id is passed to GuessWinnerActivity under the extra key id.
            viewHolder.detailListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @Instrumented
                public void onItemClick(AdapterView<?> parent, View view, final int position1, long id) {
                    VdsAgent.onItemClick(this, parent, view, position1, id);
                    Intent intent = new Intent(context, GuessWinnerActivity.class);
                    intent.putExtra("id", list.get(position).getLotteryDetailList().get(position1).getId());
                    context.startActivity(intent);
                }
            });
            return convertView;
        }

        /**
         * The fields are package-private because ButterKnife's binder assigns them directly. The
         * constructor binds all of them and throws if the row layout lacks any id.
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
            @Bind(R.id.detail_list_view)
            ExpandListView detailListView;

            DayViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * 详情适配器
     */
    class DetailAdapter extends BaseAdapter {
        /**
         * Bet entries of one match. The list may be null, which getCount reports as zero rows.
         */
        private List<GameGuessModel.LotteryListBean.SubListBean.LotteryDetailListBean> list;

        DetailAdapter(List<GameGuessModel.LotteryListBean.SubListBean.LotteryDetailListBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            DetailViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_game_gues_detail, null);
                viewHolder = new DetailViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (DetailViewHolder) convertView.getTag();
            }

            // Both odds are formatted by StringUtils.getFloatString and suffixed with 倍. The
            // subtitles and the bet target are copied straight from the entry.
            viewHolder.leftRateTxt.setText(StringUtils.getFloatString(list.get(position).getLotteryLeft().getRate()) + "倍");
            viewHolder.leftStateTxt.setText(list.get(position).getLotteryLeft().getSubTitle());
            viewHolder.rightRateTxt.setText(StringUtils.getFloatString(list.get(position).getLotteryRight().getRate()) + "倍");
            viewHolder.rightStateTxt.setText(list.get(position).getLotteryRight().getSubTitle());
            viewHolder.guessingTxt.setText(list.get(position).getLotteryTarget());
            // Win markers are hidden on each bind, so a recycled row never shows another entry's
            // marker. Only the finished branch reveals them.
            viewHolder.leftWinImage.setVisibility(View.GONE);
            viewHolder.rightWinImage.setVisibility(View.GONE);
            if (list.get(position).getLotteryStatus() != null) {
                switch (list.get(position).getLotteryStatus()) {
                    // Open for bets: shows a countdown and raises maxTime. Once the remaining time
                    // is 0 or less, the countdown is replaced with 已截止 and the clock icon is
                    // hidden; for example, leftTime 0 shows 已截止.
                    case "staking":
                        viewHolder.timeImage.setVisibility(View.VISIBLE);
                        if (list.get(position).getLeftTime() > maxTime) {
                            maxTime = list.get(position).getLeftTime();
                        }
                        viewHolder.stateTxt.setText(DateTimeUtils.getLeftString(list.get(position).getLeftTime()));
                        viewHolder.stateTxt.setTag("staking");
                        if (list.get(position).getLeftTime() <= 0) {
                            viewHolder.stateTxt.setText("已截止");
                            viewHolder.timeImage.setVisibility(View.GONE);
                        }
                        viewHolder.guessingTxt.setBackgroundResource(R.drawable.bg_black_guessing);
                        viewHolder.guessingTxt.setTextColor(ContextCompat.getColor(context, R.color.c1));
                        break;
                    case "stakeoff":
                        viewHolder.stateTxt.setText("已截止");
                        viewHolder.timeImage.setVisibility(View.GONE);
                        viewHolder.guessingTxt.setBackgroundResource(R.drawable.bg_black_guessing);
                        viewHolder.guessingTxt.setTextColor(ContextCompat.getColor(context, R.color.c1));
                        break;
                    // Settled: each side's marker follows its own isIsVictory flag, so either,
                    // both or neither can show. The light styling replaces the dark one.
                    case "finished":
                        viewHolder.stateTxt.setText("已结算");
                        viewHolder.timeImage.setVisibility(View.GONE);
                        if (list.get(position).getLotteryLeft().isIsVictory()) {
                            viewHolder.leftWinImage.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.leftWinImage.setVisibility(View.GONE);
                        }
                        if (list.get(position).getLotteryRight().isIsVictory()) {
                            viewHolder.rightWinImage.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.rightWinImage.setVisibility(View.GONE);
                        }
                        viewHolder.guessingTxt.setBackgroundResource(R.drawable.bg_white_guessing);
                        viewHolder.guessingTxt.setTextColor(ContextCompat.getColor(context, R.color.c5));
                        break;
                }
            }

            return convertView;
        }

        /**
         * Both win markers are TextViews that are toggled only by visibility. moreImage is bound
         * but not changed by this adapter.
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


    /**
     * Static, because it uses nothing from the adapter. Recycling relies on it being stored as the
     * row view's tag.
     */
    static class ViewHolder {
        @Bind(R.id.day_txt)
        TextView dayTxt;
        @Bind(R.id.day_list_view)
        ExpandListView dayListView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
