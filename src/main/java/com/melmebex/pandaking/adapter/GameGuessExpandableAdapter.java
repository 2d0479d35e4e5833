/*
 * Feeds an ExpandableListView from a list of days: each group row shows the day label
 * CalendarUtils builds from its date, and each child row shows one match from that day's sub list.
 * getChildView fills in the team icons and names, a status-dependent state line, the first odds
 * pair, and the match's guess rows, which a GameGuessDetailAdapter builds inline in
 * containerLayout. An unbegun match runs a one-second CountDownTimer kept as the row's
 * R.id.down_time tag. That timer writes the remaining time back into the shared model, and on
 * expiry it marks the item inPlay and calls notifyDataSetChanged.
 */
package com.melmebex.pandaking.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.model.GameGuessModel;
import com.melmebex.pandaking.utils.CalendarUtils;
import com.melmebex.pandaking.utils.DateTimeUtils;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.widget.ExpandExpandableListView;

import java.util.List;

public class GameGuessExpandableAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * The caller's list, held by reference; the countdown callbacks write matchLeftTime and
     * matchStatus into its items, so whoever owns the list sees those edits.
     */
    private List<GameGuessModel.LotteryListBean> list;
    /**
     * Row view of the first match of the first day, returned by getGuideView; null until
     * getChildView captures it.
     */
    private View guideView;

    /** Cancels the countdown a row keeps under R.id.down_time once the row leaves the window. */
    static final View.OnAttachStateChangeListener CANCEL_COUNTDOWN_ON_DETACH = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            CountDownTimer timer = (CountDownTimer) v.getTag(R.id.down_time);
            if (timer != null) {
                timer.cancel();
            }
        }
    };

    public GameGuessExpandableAdapter(Context context,List<GameGuessModel.LotteryListBean> list){
        this.context=context;
        this.list=list;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return list.get(groupPosition).getSubList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getSubList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // IDs are plain positions, which is why hasStableIds reports false.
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView==null){
            // With a null root, the item layout is inflated without parent layout params. The
            // holder is cached as the view's tag so recycled headers skip the ButterKnife lookup.
            convertView= LayoutInflater.from(context).inflate(R.layout.item_day_guess, null);
            viewHolder=new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder= (ViewHolder) convertView.getTag();
        }
        viewHolder.dayTxt.setText(CalendarUtils.getDayAndWeek(list.get(groupPosition).getDateTime()));
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int position, boolean isLastChild, View convertView, ViewGroup parent) {
        final DayViewHolder viewHolder;
        if (convertView==null){
            // Passing a new LinearLayout as root attaches item_game_group to it and makes inflate
            // return that LinearLayout, so convertView is the wrapper and the holder's views are
            // found inside it.
            convertView=LayoutInflater.from(context).inflate(R.layout.item_game_group, new LinearLayout(context));
            viewHolder=new DayViewHolder(convertView);
            convertView.setTag(viewHolder);
            // Added only when the row is first inflated, so each row view carries this listener
            // once however often it is recycled.
            convertView.addOnAttachStateChangeListener(CANCEL_COUNTDOWN_ON_DETACH);
        }else {
            viewHolder= (DayViewHolder) convertView.getTag();
        }

        // This local list is the day's matches and shadows the field; the timer callbacks capture
        // it together with position.
        final List<GameGuessModel.LotteryListBean.SubListBean> list=this.list.get(groupPosition).getSubList();


        // Both team icons load as bitmaps with the same drawable as placeholder and error image;
        // Glide's into() on a reused ImageView replaces the load an earlier bind started.
        Glide.with(context)
                .load(StringUtils.getImgUrl(list.get(position).getTeamLeft().getIcon()))
                .asBitmap()
                .placeholder(R.drawable.bg_gilde_index)
                .error(R.drawable.bg_gilde_index)
                .into(viewHolder.leftImage);

        viewHolder.leftTxt.setText(list.get(position).getTeamLeft().getName());
        Glide.with(context)
                .load(StringUtils.getImgUrl(list.get(position).getTeamRight().getIcon()))
                .asBitmap()
                .placeholder(R.drawable.bg_gilde_index)
                .error(R.drawable.bg_gilde_index)
                .into(viewHolder.rightImage);
        viewHolder.rightTxt.setText(list.get(position).getTeamRight().getName());
        viewHolder.titleTxt.setText(list.get(position).getMatchName());
        viewHolder.subTitleTxt.setText(list.get(position).getMatchFormat());

        // A null status, or one no case matches, leaves the state views as the recycled row last
        // set them.
        if (list.get(position).getMatchStatus()!=null) {
            switch (list.get(position).getMatchStatus()) {
                case "unbegun":
                    viewHolder.iconImage.setVisibility(View.VISIBLE);
                    // The stored left time is replaced by DateTimeUtils.leftTimeNow's result for
                    // this item, and both the label and the timer below start from that stored
                    // value.
                    list.get(position).setMatchLeftTime(DateTimeUtils.leftTimeNow(list.get(position), list.get(position).getMatchLeftTime()));
                    viewHolder.stateTxt.setText(DateTimeUtils.getLeftString(list.get(position).getMatchLeftTime()));
                    // stateTxt's tag records which branch last bound the row; the timer callbacks
                    // act only while it is still "unbegun".
                    viewHolder.stateTxt.setTag("unbegun");
                    viewHolder.guessingTxt.setText("竞猜中");
                    viewHolder.subTitleTxt.setVisibility(View.VISIBLE);
                    viewHolder.rateTxt.setText("");
                    viewHolder.guessingTxt.setVisibility(View.VISIBLE);
                    viewHolder.rateTxt.setVisibility(View.GONE);

                    // a recycled row may still run the countdown of its previous item
                    CountDownTimer countDownTimer= (CountDownTimer) convertView.getTag(R.id.down_time);
                    if (countDownTimer!=null){
                        countDownTimer.cancel();
                    }
                    countDownTimer=new CountDownTimer(list.get(position).getMatchLeftTime(), 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // The inPlay and over branches do not cancel a timer left from an
                            // earlier bind of this view, so this tag check is what keeps that
                            // timer from overwriting their state text.
                            if (viewHolder.stateTxt.getTag()!=null&&viewHolder.stateTxt.getTag().equals("unbegun")){
                                // Stores one second less than remains, so a rebind resumes at
                                // about the next tick rather than repeating the shown value; for
                                // example, a tick at 5000 shows 5000 and stores 4000.
                                list.get(position).setMatchLeftTime(millisUntilFinished-1000);
                                viewHolder.stateTxt.setText(DateTimeUtils.getLeftString(millisUntilFinished));
                            }
                        }

                        @Override
                        public void onFinish() {
                            cancel();
                            // After the final tick, the model holds less than a second: a last
                            // tick at 1400 stores 400, so this passes, the item becomes inPlay,
                            // and notifyDataSetChanged rebinds the row through the inPlay branch.
                            if (viewHolder.stateTxt.getTag()!=null&&viewHolder.stateTxt.getTag().equals("unbegun")&&list.get(position).getMatchLeftTime()<=1000){
                                list.get(position).setMatchStatus("inPlay");
                                GameGuessExpandableAdapter.this.notifyDataSetChanged();
                            }
                        }
                    };
                    countDownTimer.start();
                    // Stored so that the next bind of this view and CANCEL_COUNTDOWN_ON_DETACH can
                    // find and cancel it.
                    convertView.setTag(R.id.down_time,countDownTimer);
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
                    if (list.get(position).getTeamLeft().getGameEnd()!=null&&!TextUtils.isEmpty(list.get(position).getTeamLeft().getGameEnd())){
                        // With left and right scores of 2 and 1, the row shows "2:1" in place of
                        // guessingTxt; only the left team's score is checked for presence.
                        viewHolder.rateTxt.setText(list.get(position).getTeamLeft().getGameEnd() + ":" + list.get(position).getTeamRight().getGameEnd());
                        viewHolder.guessingTxt.setVisibility(View.GONE);
                        viewHolder.rateTxt.setVisibility(View.VISIBLE);
                    }else {
                        viewHolder.rateTxt.setText("");
                        viewHolder.guessingTxt.setVisibility(View.VISIBLE);
                        viewHolder.rateTxt.setVisibility(View.GONE);
                    }
                    viewHolder.subTitleTxt.setVisibility(View.GONE);
                    break;
            }
        }

        // Only the first lottery detail entry supplies the two rates, each formatted by
        // StringUtils.getFloatString between the same prefix and suffix; a null or empty list
        // blanks both labels.
        if (list.get(position).getLotteryDetailList()!=null&&list.get(position).getLotteryDetailList().size()>0){
            final GameGuessModel.LotteryListBean.SubListBean.LotteryDetailListBean bean= list.get(position).getLotteryDetailList().get(0);
            viewHolder.leftRateTxt.setText("胜"+StringUtils.getFloatString(bean.getLotteryLeft().getRate())+"倍");
            viewHolder.rightRateTxt.setText("胜" + StringUtils.getFloatString(bean.getLotteryRight().getRate()) + "倍");



        }else {
            viewHolder.leftRateTxt.setText("");
            viewHolder.rightRateTxt.setText("");
        }

        // The match's guesses go into container_layout as GameGuessDetailAdapter's guess rows; a
        // tap on one opens GuessWinnerActivity. Rows already there are rebound, so their timers
        // are cancelled by the adapter.
        GameGuessDetailAdapter detailAdapter = new GameGuessDetailAdapter(context, list);
        // Existing children of containerLayout are handed back to the detail adapter by index to
        // be rebound. A new row is appended only where no child exists yet at that index.
        int guessCount = detailAdapter.getChildrenCount(position);
        for (int i = 0; i < guessCount; i++) {
            View oldRow = viewHolder.containerLayout.getChildAt(i);
            View row = detailAdapter.getChildView(position, i, i == guessCount - 1, oldRow, viewHolder.containerLayout);
            if (oldRow == null) viewHolder.containerLayout.addView(row);
        }
        // Drops rows left from a match with more guesses: 5 old children and 3 guesses remove
        // indices 3 and 4, while equal counts remove none.
        viewHolder.containerLayout.removeViews(guessCount, viewHolder.containerLayout.getChildCount() - guessCount);

        if (position==0){
            viewHolder.line1.setVisibility(View.VISIBLE);
        }else {
            viewHolder.line1.setVisibility(View.GONE);
        }

        // A freshly inflated row still has height 0, so the guide view is captured only when a
        // laid-out row is rebound for the first match of the first day.
        if (groupPosition==0&&position==0&&convertView.getHeight()>0){
            guideView=convertView;
        }



        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    static class ViewHolder {
        @Bind(R.id.day_txt)
        TextView dayTxt;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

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

    public View getGuideView(){
        return guideView;
    }

    /**
     * Builds a standalone ExpandExpandableListView whose GameGuessDetailAdapter reads the given
     * day's sub list, with no group indicator and zero divider height.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public ExpandableListView getGenericExpandableListView(GameGuessModel.LotteryListBean lotteryListBean) {
        ExpandExpandableListView expandableListView= new ExpandExpandableListView(context);

        GameGuessDetailAdapter adapter=new GameGuessDetailAdapter(context, lotteryListBean.getSubList());
        expandableListView.setAdapter(adapter);

        expandableListView.setGroupIndicator(null);
        expandableListView.setDividerHeight(0);

        return expandableListView;
    }
}
