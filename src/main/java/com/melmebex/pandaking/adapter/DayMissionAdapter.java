/*
 * Lists daily missions; each row shows the mission name with its progress, the gold and bamboo
 * reward, and a state button. getView reuses recycled rows through ViewHolder, whose fields
 * ButterKnife fills. The button has three states, taken from isDone and isReceiveAward: to do,
 * claim reward, and finished (disabled). Clicking an unfinished mission opens a screen chosen by
 * its jump type, shows a toast, or calls the hosting activity. Clicking a finished but unclaimed
 * mission asks the hosting MyMissionActivity to receive the reward.
 */
package com.melmebex.pandaking.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.MainActivity;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.model.MissionModel;
import com.melmebex.pandaking.ui.game.Dota2FightWildGameActivity;
import com.melmebex.pandaking.ui.game.FightGoldSelectActivity;
import com.melmebex.pandaking.ui.game.FightWildGameActivity;
import com.melmebex.pandaking.ui.game.KingFightWildGameActivity;
import com.melmebex.pandaking.ui.game.LolFightWildGameActivity;
import com.melmebex.pandaking.ui.guess.GameGuessActivity;
import com.melmebex.pandaking.ui.guess.LolHeroGuessActivity;
import com.melmebex.pandaking.ui.selfinfo.RechargeActivity;
import com.melmebex.pandaking.ui.selfinfo.account.BindAccountActivity;
import com.melmebex.pandaking.ui.selfinfo.invitefriend.InvitedFriendActivity;
import com.melmebex.pandaking.ui.selfinfo.mission.MyMissionActivity;
import com.melmebex.pandaking.utils.ToastUtils;

import java.util.List;

public class DayMissionAdapter extends BaseAdapter {
    private Context context;
    /**
     * Backing list, kept by reference as passed in; after changing it the caller must call
     * notifyDataSetChanged for rows to update.
     */
    private List<MissionModel.DayLoopTaskBean.ItemsBean> list;

    public DayMissionAdapter(Context context, List<MissionModel.DayLoopTaskBean.ItemsBean> list) {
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
        // The row id is only the position, so ids are not stable when items are added or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A row is inflated only when there is no recycled view to reuse. The holder is stored in
        // the view's tag so later binds skip the id lookups.
        if (convertView == null) {
            // No parent is passed, so layout params on the root of item_day_mission are not
            // applied from XML.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_day_mission, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Progress example: a mission named Win with 1 of 3 done shows Win(1/3).
        viewHolder.nameTxt.setText(list.get(position).getName() + "(" + list.get(position).getDoneTimes() + "/" + list.get(position).getTimes() + ")");
        String profit = "";

        // Only positive reward parts are added. Gold 10 with bamboo 5 gives +10金币,+5竹子; bamboo
        // alone gives +5竹子; both zero leave the text empty.
        if (list.get(position).getAward().getGold() > 0) {
            profit += "+" + list.get(position).getAward().getGold() + "金币";
        }

        if (list.get(position).getAward().getBamboo() > 0) {
            // The comma goes in only when gold has already written something, so the text never
            // starts with a separator.
            if (!TextUtils.isEmpty(profit)) {
                profit += ",";
            }
            profit += "+" + list.get(position).getAward().getBamboo() + "竹子";
        }

        viewHolder.rewardTxt.setText(profit);

        // Each branch sets text, background, color and enabled state together, because a recycled
        // row still shows whatever the previous mission set.
        if (!list.get(position).isDone()) {
            viewHolder.stateTxt.setText("去完成");
            viewHolder.stateTxt.setBackgroundResource(R.drawable.bg_mission_txt1);
            viewHolder.stateTxt.setTextColor(ContextCompat.getColor(context, R.color.c26));
            viewHolder.stateTxt.setEnabled(true);
        } else {
            if (!list.get(position).isReceiveAward()) {
                viewHolder.stateTxt.setText("领取奖励");
                viewHolder.stateTxt.setBackgroundResource(R.drawable.bg_mission_txt2);
                viewHolder.stateTxt.setTextColor(ContextCompat.getColor(context, R.color.c1));
                viewHolder.stateTxt.setEnabled(true);
            } else {
                viewHolder.stateTxt.setText("已完成");
                viewHolder.stateTxt.setBackgroundResource(R.drawable.bg_mission_txt3);
                viewHolder.stateTxt.setTextColor(ContextCompat.getColor(context, R.color.c5));
                // Disabled, so the click listener below is not called for missions whose reward is
                // already claimed.
                viewHolder.stateTxt.setEnabled(false);
            }
        }

        // A new listener is set on every bind so it captures this row's position. It reads the
        // mission from the list again at click time.
        viewHolder.stateTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (!list.get(position).isDone()) {
                    Intent intent = null;
                    // A jump type matching no case leaves intent null, so nothing starts. Some
                    // cases only show a toast or call the activity, and also start nothing.
                    switch (list.get(position).getJumpType()) {
                        case "matchGuess":
                            intent = new Intent(context, GameGuessActivity.class);
                            break;
                        case "championGuess":
                            intent = new Intent(context, LolHeroGuessActivity.class);
                            break;
                        case "bindAccount":
                            intent = new Intent(context, BindAccountActivity.class);
                            break;
                        // Both account cases cast the context to MyMissionActivity and call
                        // getSummonerInfo; no screen is started from here.
                        case "bindGameUser":
                        case "activateGameUser":
                            ((MyMissionActivity) context).getSummonerInfo();
                            break;
                        case "jungleGuess":
                            // Another gameType opens the LOL-only screen, whose socket messages
                            // carry no game prefix.
                            switch (PandaApplication.getInstance().gameSwitchService().gameType) {
                                case "lol":
                                    intent = new Intent(context, LolFightWildGameActivity.class);
                                    break;
                                case "king":
                                    intent = new Intent(context, KingFightWildGameActivity.class);
                                    break;
                                case "dota2":
                                    intent = new Intent(context, Dota2FightWildGameActivity.class);
                                    break;
                                default:
                                    intent = new Intent(context, FightWildGameActivity.class);
                                    break;
                            }

                            break;
                        case "lolCardsGame":
                            intent = new Intent(context, FightGoldSelectActivity.class);
                            break;
                        case "recharge":
                            intent = new Intent(context, RechargeActivity.class);
                            break;
                        case "invite":
                            intent = new Intent(context, InvitedFriendActivity.class);
                            break;
                        case "playLOLGame":
                            ToastUtils.showToast("请前往英雄联盟客户端完成");
                            break;
                        case "toEntertainment":
                            ToastUtils.showToast("请到娱乐界面参与");
                            break;
                        case "sharePost":
                            intent = new Intent(context, MainActivity.class);
                            // CLEAR_TOP with SINGLE_TOP returns to a MainActivity already in the
                            // task. It finishes the activities above it and delivers this intent
                            // through onNewIntent instead of stacking a new instance. The
                            // gowildarea extra travels with that intent.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("gowildarea", true);
                            break;
                    }

                    if (intent != null) {
                        context.startActivity(intent);
                    }
                } else {
                    if (!list.get(position).isReceiveAward()) {
                        // The reward is claimed only when the host is a MyMissionActivity, passing
                        // the mission's id and type; in any other context the click does nothing.
                        if (context instanceof MyMissionActivity) {
                            ((MyMissionActivity) context).receiveProfit(list.get(position).getId(),list.get(position).getType());
                        }
                    }
                }
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.name_txt)
        TextView nameTxt;
        @Bind(R.id.reward_txt)
        TextView rewardTxt;
        @Bind(R.id.state_txt)
        TextView stateTxt;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
