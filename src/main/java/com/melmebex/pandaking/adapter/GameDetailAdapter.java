/*
 * Supplies rows to a list widget, one per stake entry held in the list given to the constructor.
 * Recycled rows reuse the ViewHolder stored in the view tag. Only the first row shows a header
 * with two team names and a support bar, which take their values from setData; later rows hide
 * those sections. Tapping a row opens the staker's profile when an account is logged in, or the
 * login screen otherwise.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.model.GameGuessSocketModel;
import com.melmebex.pandaking.ui.contact.OtherInfoDetailActivity;
import com.melmebex.pandaking.ui.login.LoginActivity;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.widget.CycleImageView;

import java.util.List;

public class GameDetailAdapter extends BaseAdapter {

    private Context context ;
    private List<GameGuessSocketModel.ItemsBean.StakeListBean> list ;
    /**
     * Treated as a percentage: it is truncated for the bar and the left label, and the right label
     * shows 100 minus the unrounded value, so 62.7 yields 62 on the left and 37 on the right.
     */
    private double leftRate;
    private String leftTeamName;
    private String rightTeamName;
    public GameDetailAdapter(Context context, List<GameGuessSocketModel.ItemsBean.StakeListBean> list) {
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
        // The position doubles as the id, so ids follow list order and are not tied to entries.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row gets a ViewHolder whose constructor binds all views once; the tag lets a
        // recycled convertView skip those lookups.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_game_detail,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both branches set visibility because rows are recycled: a view that last showed position
        // 0 would otherwise keep its header when reused further down.
        if(position == 0){
            viewHolder.leftProgressStateTxt.setText(leftTeamName);
            viewHolder.rightProgressStateTxt.setText(rightTeamName);
            viewHolder.progress.setProgress((int)leftRate);
            viewHolder.leftRateTxt.setText((int)leftRate+"%支持率");
            viewHolder.rightRateTxt.setText((int)(100-leftRate)+"%支持率");
            viewHolder.titleLayout.setVisibility(View.VISIBLE);
            viewHolder.progressLayout.setVisibility(View.VISIBLE);
            viewHolder.topLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.titleLayout.setVisibility(View.GONE);
            viewHolder.progressLayout.setVisibility(View.GONE);
            viewHolder.topLayout.setVisibility(View. GONE);
        }
        // Entries in positions 0 to 2 get color c26 for their rank and the rest get c3; the rank
        // text itself comes from getIndex, not from the position.
        if(position < 3){
            viewHolder.rankTxt.setTextColor(ContextCompat.getColor(context,R.color.c26));
        } else {
            viewHolder.rankTxt.setTextColor(ContextCompat.getColor(context,R.color.c3));
        }
        viewHolder.rankTxt.setText("" + list.get(position).getIndex());
        // The avatar URL is built by StringUtils.getImgUrl, and bg_gilde_index serves as both the
        // placeholder and the error image.
        Glide.with(context)
                .load(StringUtils.getImgUrl(list.get(position).getAvatar()))
                .asBitmap().placeholder(R.drawable.bg_gilde_index)
                .error(R.drawable.bg_gilde_index)
                .into(viewHolder.avatarImage);
        viewHolder.nicknameTxt.setText(list.get(position).getNickname());
        viewHolder.goldCountTxt.setText(StringUtils.getLNFormat(list.get(position).getStakeCount()));
        // A lone entry with an empty memberId has its item section hidden, so that single row
        // shows only the header.
        if(list.size() == 1 && TextUtils.isEmpty(list.get(position).getMemberId())){
            viewHolder.itemLayout.setVisibility(View.GONE);
        } else {
            viewHolder.itemLayout.setVisibility(View.VISIBLE);
        }

        // A new listener is attached on each call so a recycled row opens the entry at its current
        // position; login state is checked when the tap happens, not when the row is drawn.
        viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(PandaApplication.getInstance().accountService().isLogined()){
                    Intent intent = new Intent(context, OtherInfoDetailActivity.class);
                    // The profile screen receives the entry's memberId under the key "memberId".
                    intent.putExtra("memberId",list.get(position).getMemberId());
                    context.startActivity(intent);
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
            }
        });

        return convertView;
    }

    /**
     * Only stores the header values; nothing here redraws the list, so position 0 shows them the
     * next time its row is rendered.
     */
    public void setData(String leftTeamName, String rightTeamName, double leftRate) {
        this.leftTeamName = leftTeamName;
        this.rightTeamName = rightTeamName;
        this.leftRate = leftRate;
    }

    /**
     * The fields are package-private so the binder class in this package can assign and clear
     * them.
     */
    static class ViewHolder {

        @Bind(R.id.title_txt)
        TextView titleTxt;
        @Bind(R.id.title_layout)
        LinearLayout titleLayout;
        @Bind(R.id.left_progress_state_txt)
        TextView leftProgressStateTxt;
        @Bind(R.id.right_progress_state_txt)
        TextView rightProgressStateTxt;
        @Bind(R.id.progress)
        ProgressBar progress;
        @Bind(R.id.left_rate_txt)
        TextView leftRateTxt;
        @Bind(R.id.right_rate_txt)
        TextView rightRateTxt;
        @Bind(R.id.progress_layout)
        LinearLayout progressLayout;
        @Bind(R.id.top_layout)
        LinearLayout topLayout;
        @Bind(R.id.rank_txt)
        TextView rankTxt;
        @Bind(R.id.avatar_image)
        CycleImageView avatarImage;
        @Bind(R.id.nickname_txt)
        TextView nicknameTxt;
        @Bind(R.id.gold_count_txt)
        TextView goldCountTxt;
        @Bind(R.id.item_layout)
        LinearLayout itemLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
