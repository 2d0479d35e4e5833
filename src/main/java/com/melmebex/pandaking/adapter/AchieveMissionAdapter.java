/*
 * Lists achievement missions in a ListView, one row per item of the supplied list, with a badge
 * title, progress, reward text and an action button. getView reuses rows through a ViewHolder kept
 * in the view's tag, and it sets every field again on each call. The button follows the item's
 * state. For unfinished items it opens a screen or shows a hint chosen by jump type. For finished
 * but unclaimed items it asks the hosting MyMissionActivity to claim the reward. For claimed items
 * it is disabled.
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

/**
 * 成就任务列表adapter
 *
 */
public class AchieveMissionAdapter extends BaseAdapter {
    /**
     * Kept as passed in; getCount and getView read it directly, so it must not be null.
     */
    private List<MissionModel.ArchieveTaskBean.ItemsBean> list;
    /**
     * Used to inflate rows, resolve colors and start activities, and cast to MyMissionActivity for
     * the callbacks below.
     */
    private Context context;

    public AchieveMissionAdapter(Context context, List<MissionModel.ArchieveTaskBean.ItemsBean> list) {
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
    public long getItemId(int i) {
        // The position doubles as the id, so ids follow the list order.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated only when no recycled view is offered; otherwise the holder saved in
        // its tag is reused, so every field below must be reset whatever the recycled row showed.
        if (convertView == null){
            // Inflated with no parent, so nothing is attached here; the ListView adds the row
            // after getView returns.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_achieve_mission,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.titleTxt.setText(list.get(position).getArchieveName());

        // Picks a badge background by title length: up to 3 characters uses bg_achieve_mission3,
        // exactly 4 or 5 use their own, and 6 or more use bg_achieve_mission6, so a 7-character
        // title gets the last. The branches cover every length, so a recycled row's background is
        // always replaced.
        if (list.get(position).getArchieveName().length() <= 3){
            viewHolder.titleTxt.setBackgroundResource(R.drawable.bg_achieve_mission3);
        }else if (list.get(position).getArchieveName().length() == 4){
            viewHolder.titleTxt.setBackgroundResource(R.drawable.bg_achieve_mission4);
        }else if (list.get(position).getArchieveName().length() == 5){
            viewHolder.titleTxt.setBackgroundResource(R.drawable.bg_achieve_mission5);
        }else if (list.get(position).getArchieveName().length() >= 6){
            viewHolder.titleTxt.setBackgroundResource(R.drawable.bg_achieve_mission6);
        }

        // Shows progress after the name, for example a mission done 2 of 5 times reads
        // "name(2/5)".
        viewHolder.nameTxt.setText(
                list.get(position).getName() + "("
                        + list.get(position).getDoneTimes() + "/" + list.get(position).getTimes() + ")");
        // Builds the reward text from positive amounts only: gold 100 and bamboo 5 give
        // "+100金币,+5竹子", gold 0 and bamboo 5 give "+5竹子", and both zero leave the text empty. The
        // comma is added only when a gold part was already written.
        String profit = "";
        if (list.get(position).getAward().getGold() > 0){
            profit += "+" + list.get(position).getAward().getGold() + "金币";
        }
        if (list.get(position).getAward().getBamboo() > 0){
            if (!TextUtils.isEmpty(profit)){
                profit += ",";
            }
            profit += "+" + list.get(position).getAward().getBamboo() + "竹子";
        }
        viewHolder.rewardTxt.setText(profit);
        // Each of the three states sets text, background, color and enabled together, so a
        // recycled row carries nothing over; only the claimed state disables the button, which
        // stops its clicks.
        if(!list.get(position).isDone()){//未完成
            viewHolder.stateTxt.setText("去完成");
            viewHolder.stateTxt.setBackgroundResource(R.drawable.bg_mission_txt1);
            viewHolder.stateTxt.setTextColor(ContextCompat.getColor(context,R.color.c26));
            viewHolder.stateTxt.setEnabled(true);
        }else if (!list.get(position).isReceiveAward()){//未领取奖励
            viewHolder.stateTxt.setText("领取奖励");
            viewHolder.stateTxt.setBackgroundResource(R.drawable.bg_mission_txt2);
            viewHolder.stateTxt.setTextColor(ContextCompat.getColor(context,R.color.c1));
            viewHolder.stateTxt.setEnabled(true);
        }else {//已完成
            viewHolder.stateTxt.setText("已完成");
            viewHolder.stateTxt.setBackgroundResource(R.drawable.bg_mission_txt3);
            viewHolder.stateTxt.setTextColor(ContextCompat.getColor(context,R.color.c5));
            viewHolder.stateTxt.setEnabled(false);
        }
        // A new listener is set on every bind so it captures this row's position, and it reads the
        // item's state again at click time instead of using the state from when the row was drawn.
        viewHolder.stateTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
               VdsAgent.onClick(this, v);
               // Unfinished items run the jump below. Otherwise, if the reward is unclaimed and
               // the context is a MyMissionActivity, the item's id and type go to its
               // receiveProfit; in any other case the click does nothing.
               if (!list.get(position).isDone()){//去做
                   Intent intent = null;
                   // The jump type picks the action; an unknown type matches no case and leaves
                   // intent null.
                   String type = list.get(position).getJumpType();
                   switch (type){
                       case "jungleGuess":
                           // The wild-game screen follows the currently selected game. Any other
                           // game type opens the LOL-only screen, whose messages carry no prefix.
                           String gameType = PandaApplication.getInstance().gameSwitchService().gameType;
                           switch (gameType) {
                               case "lol":
                                   intent = new Intent(context, LolFightWildGameActivity.class);
                                   break;
                               case "king":
                                   intent = new Intent(context, KingFightWildGameActivity.class);
                                   break;
                               case "dota2":
                                   intent =  new Intent(context, Dota2FightWildGameActivity.class);
                                   break;
                               default:
                                   intent = new Intent(context, FightWildGameActivity.class);
                                   break;
                           }
                           break;
                       case "matchGuess":
                           intent = new Intent(context, GameGuessActivity.class);
                           break;
                       case "championGuess":
                           intent = new Intent(context, LolHeroGuessActivity.class);
                           break;
                       case "playLOLGame":
                           ToastUtils.showToast("请前往英雄联盟客户端完成");
                           break;
                       case "bindAccount":
                           intent = new Intent(context, BindAccountActivity.class);
                           break;
                       case "bindGameUser":
                           ((MyMissionActivity)context).getSummonerInfo();
                           break;
                       case "activateGameUser":
                           ((MyMissionActivity)context).getSummonerInfo();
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
                       case "toEntertainment":
                           ToastUtils.showToast("请到娱乐界面参与");
                           break;
                       case "sharePost":
                           intent = new Intent(context, MainActivity.class);
                           // Clear-top with single-top brings an existing MainActivity forward and
                           // closes the screens above it instead of stacking a new one; the
                           // gowildarea extra is passed for it to read.
                           intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                           intent.putExtra("gowildarea",true);
                       default:
                           break;
                   }
                   // Cases that only toast or call the activity leave intent null, so nothing is
                   // started for them.
                   if (intent != null){
                       context.startActivity(intent);
                   }
               }else if (!list.get(position).isReceiveAward() && context instanceof MyMissionActivity){
                   //领取奖励
                   ((MyMissionActivity)context).receiveProfit(list.get(position).getId(), list.get(position).getType());

               }
            }
        });
        return convertView;
    }


    /**
     * Holds the four views of one row; ButterKnife binds them once when the row is inflated, and
     * the holder stays in the row's tag.
     */
    static class ViewHolder {
        @Bind(R.id.title_txt)
        TextView titleTxt;
        @Bind(R.id.name_txt)
        TextView nameTxt;
        @Bind(R.id.reward_txt)
        TextView rewardTxt;
        @Bind(R.id.state_txt)
        TextView stateTxt;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
