/*
 * Shows newbie task items as rows with a progress title, a reward line and a state button. getView
 * sets the button's state from each item's isDone and isReceiveAward flags. The click handler
 * reads those flags again from the list. For an unfinished task it opens a screen chosen by the
 * task's jump type; for a finished but unclaimed task it asks the hosting MyMissionActivity to
 * claim the reward. The adapter never changes the list, so a row changes only when the caller
 * updates the items and the list is redrawn.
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

public class NoviceMissionAdapter extends BaseAdapter {
    private Context context;
    /**
     * Stored as given. getView and the click handler both look up items by position, so a tap sees
     * the item's state at the time of the tap, not at bind time.
     */
    private List<MissionModel.NewbieTaskBean.ItemsBean> list;

    public NoviceMissionAdapter(Context context, List<MissionModel.NewbieTaskBean.ItemsBean> list) {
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_novice_mission, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }
        // The title adds progress in parentheses: a task named "Guess" with 1 of 3 done gives
        // "Guess(1/3)".
        viewHolder.nameTxt.setText(list.get(position).getName() + "("
                + list.get(position).getDoneTimes() + "/" + list.get(position).getTimes() + ")");
        // Builds the reward line from positive amounts only. Gold 50 with bamboo 10 gives
        // "+50金币,+10竹子", bamboo 10 alone gives "+10竹子", and with neither amount positive the text
        // is empty. The comma is added only when a gold part already exists.
        String profit = "";
        if (list.get(position).getAward().getGold() > 0) {
            profit = profit + "+" + list.get(position).getAward().getGold() + "金币";
        }
        if (list.get(position).getAward().getBamboo() > 0) {
            if (!TextUtils.isEmpty(profit)) {
                profit = profit + ",";
            }
            profit = profit + "+" + list.get(position).getAward().getBamboo() + "竹子";
        }
        viewHolder.rewardTxt.setText(profit);

        // The checks run in order, so isReceiveAward matters only for a done task. A done and
        // claimed task gets a disabled button that ignores taps. The other two states enable the
        // button again, which matters for recycled rows.
        if (!list.get(position).isDone()) {
            viewHolder.stateTxt.setText("去完成");
            viewHolder.stateTxt.setBackgroundResource(R.drawable.bg_mission_txt1);
            viewHolder.stateTxt.setTextColor(ContextCompat.getColor(context, R.color.c26));
            viewHolder.stateTxt.setEnabled(true);
        } else if (list.get(position).isReceiveAward() == false) {
            viewHolder.stateTxt.setText("领取奖励");
            viewHolder.stateTxt.setBackgroundResource(R.drawable.bg_mission_txt2);
            viewHolder.stateTxt.setTextColor(ContextCompat.getColor(context, R.color.c1));
            viewHolder.stateTxt.setEnabled(true);
        } else {
            viewHolder.stateTxt.setText("已完成");
            viewHolder.stateTxt.setBackgroundResource(R.drawable.bg_mission_txt3);
            viewHolder.stateTxt.setTextColor(ContextCompat.getColor(context, R.color.c5));
            viewHolder.stateTxt.setEnabled(false);
        }

        // A new listener is set on every call, so a recycled row never keeps an earlier position.
        // The captured position is read back from the list when the button is tapped.
        viewHolder.stateTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (!list.get(position).isDone()) {
                    Intent intent = null;
                    // A switch on a String throws NullPointerException if getJumpType returns
                    // null. A value that matches no case leaves intent null, so the tap does
                    // nothing.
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
                        // Both account cases cast the context to MyMissionActivity without a
                        // check, so they need the adapter to be created with that activity as its
                        // context. They start no activity here.
                        case "bindGameUser":
                            ((MyMissionActivity) context).getSummonerInfo();
                            break;
                        case "activateGameUser":
                            ((MyMissionActivity) context).getSummonerInfo();
                            break;
                        case "jungleGuess":
                            // The target depends on the current game. Another game type opens the
                            // LOL-only screen, whose socket messages carry no game prefix.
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
                        // These two cases only show a toast and leave intent null, so no activity
                        // is started.
                        case "playLOLGame":
                            ToastUtils.showToast("请前往英雄联盟客户端完成");
                            break;
                        case "toEntertainment":
                            ToastUtils.showToast("请到娱乐界面参与");
                            break;
                        case "sharePost":
                            intent = new Intent(context, MainActivity.class);
                            // With CLEAR_TOP and SINGLE_TOP, if MainActivity is already in the
                            // task, the activities above it are closed and it receives this intent
                            // through onNewIntent instead of being recreated. The boolean extra
                            // gowildarea is set to true.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("gowildarea", true);
                            break;
                    }
                    if (intent != null) {
                        context.startActivity(intent);
                    }

                } else if (list.get(position).isReceiveAward() == false) {
                    // A claim is made only from MyMissionActivity, which receives the task's id
                    // and type. In any other context, tapping a claimable row does nothing.
                    if (context instanceof MyMissionActivity) {
                        ((MyMissionActivity) context).receiveProfit(list.get(position).getId(), list.get(position).getType());
                    }
                }
            }
        });

        return convertView;
    }

    /**
     * Caches the three text views of each inflated row. ButterKnife.bind fills them in the
     * constructor.
     */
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
