/*
 * Fills a BaseAdapter-backed list of guess rows, each offering a left and a right team with odds,
 * stake totals and a state that decides whether the row can be picked. getView reuses row views
 * through ViewHolder and paints each row from its GuessListBean. It also installs click handlers
 * that report the pick through onInvestListener, set the team's click flag in the shared list and
 * remember the row in selectPosition. resetPosition later uses that remembered row to clear both
 * click flags and redraw, so the flags stored in the list decide which side is highlighted across
 * redraws.
 */
package com.melmebex.pandaking.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.model.GameGuessSocketModel;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.widget.AutoResizeTextView;

import java.util.List;

public class GameGuessListAdapter extends BaseAdapter {

    private Context context;
    private List<GameGuessSocketModel.ItemsBean.GuessListBean> list;
    /**
     * Row of the most recent left or right click, or -1 when nothing is picked; resetPosition
     * reads it and puts it back to -1.
     */
    private int selectPosition = -1;

    /**
     * The list is kept by reference, so changes the caller later makes to it show up after
     * notifyDataSetChanged.
     */
    public GameGuessListAdapter(Context context, List<GameGuessSocketModel.ItemsBean.GuessListBean> list) {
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
    public long getItemId(final int position) {
        // Ids are just positions, so they shift when rows are added or removed and do not identify
        // a guess.
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row view is inflated only when there is none to recycle; the holder stored as its
        // tag spares the id lookups on later reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_game_guess_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every visible property is set on each call, including the ones reset below, because a
        // recycled view still carries the previous row's text, colours, visibility and enabled
        // state.
        holder.titleTxt.setText(list.get(position).getGuessName());
        holder.stateTxt.setText(list.get(position).getGuessName());
        holder.leftNameTxt.setText(list.get(position).getTeamLeft().getPoint());
        holder.leftRateTxt.setText(StringUtils.getFloatString((float) list.get(position).getTeamLeft().getOdds()));
        holder.rightNameTxt.setText(list.get(position).getTeamRight().getPoint());
        holder.rightRateTxt.setText(StringUtils.getFloatString((float) list.get(position).getTeamRight().getOdds()));
        // The two invest labels prefix the user's own stake count on each side with the text for
        // "already staked".
        holder.leftInvestTxt.setText("已投" + StringUtils.getLNFormat(list.get(position).getTeamLeft().getMyStakeCount()));
        holder.rightInvestTxt.setText("已投" + StringUtils.getLNFormat(list.get(position).getTeamRight().getMyStakeCount()));
        // Puts the participant count and the total gold, both run through StringUtils.getLNFormat,
        // around the text for "people joined, total stake".
        holder.joinTxt.setText(StringUtils.getLNFormat(list.get(position).getGuessTotalJoinCount()) + "人参与 总投注" + StringUtils.getLNFormat(list.get(position).getGuessTotalGoldCount()));

        // Both victory marks start hidden but keep their space (INVISIBLE rather than GONE); only
        // the finished branch shows one.
        holder.leftIsVictory.setVisibility(View.INVISIBLE);
        holder.rightIsVictory.setVisibility(View.INVISIBLE);
        // Three display modes follow from the state string: "staking" is open for picks,
        // "finished" shows the winner, and every other value, unknown ones included, is drawn as
        // locked.
        if (list.get(position).getGuessState().equals("staking")) {
            holder.leftIsLock.setVisibility(View.GONE);
            holder.leftLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.c1));
            holder.leftNameTxt.setTextColor(ContextCompat.getColor(context, R.color.c26));
            holder.leftRateTxt.setTextColor(ContextCompat.getColor(context, R.color.c26));
            holder.rightIsLock.setVisibility(View.GONE);
            holder.rightLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.c1));
            holder.rightNameTxt.setTextColor(ContextCompat.getColor(context, R.color.c26));
            holder.rightRateTxt.setTextColor(ContextCompat.getColor(context, R.color.c26));
            holder.isLockTxt.setVisibility(View.GONE);

            // The click flags stored on each team carry a pick across scrolling. A flagged side is
            // drawn with a c26 background and c1 text; an unflagged side gets a c1 background and
            // c26 text.
            if (list.get(position).getTeamLeft().isClick()) {
                holder.leftLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.c26));
                holder.leftNameTxt.setTextColor(ContextCompat.getColor(context, R.color.c1));
                holder.leftRateTxt.setTextColor(ContextCompat.getColor(context, R.color.c1));
            }else {
                holder.leftLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.c1));
                holder.leftNameTxt.setTextColor(ContextCompat.getColor(context, R.color.c26));
                holder.leftRateTxt.setTextColor(ContextCompat.getColor(context, R.color.c26));
            }
            if (list.get(position).getTeamRight().isClick()) {
                holder.rightLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.c26));
                holder.rightNameTxt.setTextColor(ContextCompat.getColor(context, R.color.c1));
                holder.rightRateTxt.setTextColor(ContextCompat.getColor(context, R.color.c1));
            }else {
                holder.rightLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.c1));
                holder.rightNameTxt.setTextColor(ContextCompat.getColor(context, R.color.c26));
                holder.rightRateTxt.setTextColor(ContextCompat.getColor(context, R.color.c26));
            }

            // Only in this state do the side layouts accept clicks; the listeners below are
            // attached in every state, but disabled views do not fire them.
            holder.leftLayout.setEnabled(true);
            holder.rightLayout.setEnabled(true);
        } else if (list.get(position).getGuessState().equals("finished")) {
            holder.leftIsLock.setVisibility(View.GONE);
            holder.rightIsLock.setVisibility(View.GONE);
            // isWin on the left team alone decides the winner: if it is false, the right side is
            // shown as winning whatever the right team's own flag says. The losing side's text
            // drops to c5.
            if (list.get(position).getTeamLeft().isWin()) {
                holder.leftIsVictory.setVisibility(View.VISIBLE);
                holder.rightIsVictory.setVisibility(View.INVISIBLE);
                holder.leftLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.c1));
                holder.leftNameTxt.setTextColor(ContextCompat.getColor(context, R.color.c26));
                holder.leftRateTxt.setTextColor(ContextCompat.getColor(context, R.color.c26));
                holder.rightLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.c1));
                holder.rightNameTxt.setTextColor(ContextCompat.getColor(context, R.color.c5));
                holder.rightRateTxt.setTextColor(ContextCompat.getColor(context, R.color.c5));
            } else {
                holder.leftIsVictory.setVisibility(View.INVISIBLE);
                holder.rightIsVictory.setVisibility(View.VISIBLE);
                holder.leftLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.c1));
                holder.leftNameTxt.setTextColor(ContextCompat.getColor(context, R.color.c5));
                holder.leftRateTxt.setTextColor(ContextCompat.getColor(context, R.color.c5));
                holder.rightLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.c1));
                holder.rightNameTxt.setTextColor(ContextCompat.getColor(context, R.color.c26));
                holder.rightRateTxt.setTextColor(ContextCompat.getColor(context, R.color.c26));
            }
            holder.isLockTxt.setVisibility(View.GONE);

            holder.leftLayout.setEnabled(false);
            holder.rightLayout.setEnabled(false);
        } else {
            holder.leftIsLock.setVisibility(View.VISIBLE);
            holder.leftLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.c6));
            holder.leftNameTxt.setTextColor(ContextCompat.getColor(context, R.color.c5));
            holder.leftRateTxt.setTextColor(ContextCompat.getColor(context, R.color.c5));
            holder.rightIsLock.setVisibility(View.VISIBLE);
            holder.rightLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.c6));
            holder.rightNameTxt.setTextColor(ContextCompat.getColor(context, R.color.c5));
            holder.rightRateTxt.setTextColor(ContextCompat.getColor(context, R.color.c5));
            holder.isLockTxt.setVisibility(View.VISIBLE);

            holder.leftLayout.setEnabled(false);
            holder.rightLayout.setEnabled(false);
        }

        // Rebinding the listener on each call ties it to the current position and holder, so a
        // recycled view never reports the row it showed before.
        holder.leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (onInvestListener != null) {
                    onInvestListener.onInvest(list.get(position).getGuessId(), true, list.get(position).getGuessName() + "-" + list.get(position).getTeamLeft().getPoint(), list.get(position).getGuessName() + "-" + list.get(position).getTeamRight().getPoint());
                }
                // The listener is told before the flag is set and the row is recoloured. The new
                // colours match the selected style used on redraw, so the highlight survives
                // scrolling; the opposite side's flag is left as it is.
                list.get(position).getTeamLeft().setClick(true);
                holder.leftLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.c26));
                holder.leftNameTxt.setTextColor(ContextCompat.getColor(context, R.color.c1));
                holder.leftRateTxt.setTextColor(ContextCompat.getColor(context, R.color.c1));
                // Only the latest clicked row is remembered: clicking row 2 and then row 5 leaves
                // selectPosition at 5, and resetPosition then clears the flags on row 5 alone.
                selectPosition = position;
            }
        });

        // Mirrors the left handler with isLeft false, flagging and recolouring the right team
        // instead.
        holder.rightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (onInvestListener != null) {
                    onInvestListener.onInvest(list.get(position).getGuessId(), false, list.get(position).getGuessName() + "-" + list.get(position).getTeamLeft().getPoint(), list.get(position).getGuessName() + "-" + list.get(position).getTeamRight().getPoint());
                }
                list.get(position).getTeamRight().setClick(true);
                holder.rightLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.c26));
                holder.rightNameTxt.setTextColor(ContextCompat.getColor(context, R.color.c1));
                holder.rightRateTxt.setTextColor(ContextCompat.getColor(context, R.color.c1));
                selectPosition = position;
            }
        });

        return convertView;
    }

    /**
     * Optional callback; both click handlers check it for null, so a pick still highlights when no
     * listener is set.
     */
    private onInvestListener onInvestListener;

    public void setOnInvestListener(GameGuessListAdapter.onInvestListener onInvestListener) {
        this.onInvestListener = onInvestListener;
    }

    /**
     * Receives the guess id, which side was tapped and the labels for both sides, each built as
     * guess name, a hyphen and that team's point text.
     */
    public interface onInvestListener {
        void onInvest(String guessId, boolean isLeft, String leftName, String rightName);
    }

    /**
     * Holds one row's sixteen views so getView can repaint a recycled row without searching the
     * view tree again.
     */
    static class ViewHolder {
        @Bind(R.id.title_txt)
        TextView titleTxt;
        @Bind(R.id.left_name_txt)
        TextView leftNameTxt;
        @Bind(R.id.left_rate_txt)
        TextView leftRateTxt;
        @Bind(R.id.left_is_victory)
        TextView leftIsVictory;
        @Bind(R.id.left_is_lock)
        ImageView leftIsLock;
        @Bind(R.id.left_layout)
        RelativeLayout leftLayout;
        @Bind(R.id.state_txt)
        AutoResizeTextView stateTxt;
        @Bind(R.id.is_lock_txt)
        TextView isLockTxt;
        @Bind(R.id.right_name_txt)
        TextView rightNameTxt;
        @Bind(R.id.right_rate_txt)
        TextView rightRateTxt;
        @Bind(R.id.right_is_victory)
        TextView rightIsVictory;
        @Bind(R.id.right_is_lock)
        ImageView rightIsLock;
        @Bind(R.id.right_layout)
        RelativeLayout rightLayout;
        @Bind(R.id.left_invest_txt)
        TextView leftInvestTxt;
        @Bind(R.id.join_txt)
        TextView joinTxt;
        @Bind(R.id.right_invest_txt)
        TextView rightInvestTxt;

        /**
         * Filling the fields goes through the binder class, which stops with an error if any
         * annotated id is missing from the row layout.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 重置竞猜选择状态
     */
    public void resetPosition() {
        // Does nothing when no pick is recorded. Otherwise it clears both sides' flags at the
        // remembered row, asks the list to redraw so getView repaints that row in the unselected
        // style, and forgets the row.
        if (selectPosition != -1) {
            list.get(selectPosition).getTeamLeft().setClick(false);
            list.get(selectPosition).getTeamRight().setClick(false);
            notifyDataSetChanged();
            selectPosition = -1;
        }
    }

}
