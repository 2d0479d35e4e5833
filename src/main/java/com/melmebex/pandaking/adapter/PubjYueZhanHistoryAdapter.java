/*
 * Shows a user's combat history in a ListView, with one row per history entry. getView either
 * inflates the history layout and binds a new holder, stored as the view's tag, or reuses the
 * holder of a recycled row. It fills in the nickname, start time, room name and avatar image. It
 * then maps the entry's state string to a status background drawable and a fixed label. The
 * Activity is used both to inflate rows and as the Glide context for loading the avatar.
 */
package com.melmebex.pandaking.adapter;

import android.app.Activity;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.model.PubgYueZhanHistoryModel;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.widget.CycleImageView;

import java.util.List;

public class PubjYueZhanHistoryAdapter extends BaseAdapter {


    Activity mActivity;
    List<PubgYueZhanHistoryModel> list;

    public PubjYueZhanHistoryAdapter(Activity activity, List<PubgYueZhanHistoryModel> list){

        this.mActivity = activity;
        this.list = list;

    }

    @Override
    public int getCount() {
        // A null list counts as zero rows rather than throwing.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        PubgYueZhanHistoryModel yueZhanHistroyModel = (PubgYueZhanHistoryModel) getItem(position);
        ViewHolder holder;
        if(convertView == null){
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_pubg_yz_history,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }

        holder.txtName.setText(yueZhanHistroyModel.getNickName());
        holder.txtTime.setText(StringUtils.getDateStringMonth(yueZhanHistroyModel.getStartTime()));
        holder.txtRoomName.setText(yueZhanHistroyModel.getCombatName());
        // Glide loads the avatar into ivAvatar without blocking getView. The image address is
        // built by StringUtils.getImgUrl from the stored avatar value.
        Glide.with(mActivity).load(StringUtils.getImgUrl(yueZhanHistroyModel.getAvatar())).into(holder.ivAvatar);

        // A switch on a String calls its hashCode, so a null state throws here. The settled and
        // canceled states share one background drawable and differ only in their label.
        switch (yueZhanHistroyModel.getState()) {
            case "readying":
                holder.rlStatus.setBackgroundResource(R.drawable.icon_yz_status_zbz);
                holder.txtStatus.setText("准备中");
                break;
            case "waitOver":
                holder.rlStatus.setBackgroundResource(R.drawable.icon_yz_status_jsz);
                holder.txtStatus.setText("结算中");
                break;
            case "settled":
                holder.rlStatus.setBackgroundResource(R.drawable.icon_yz_status_yjs);
                holder.txtStatus.setText("已结算");
                break;
            case "canceled":
                holder.rlStatus.setBackgroundResource(R.drawable.icon_yz_status_yjs);
                holder.txtStatus.setText("已取消");
                break;

        }



        return convertView;
    }


    /**
     * Static, so each holder carries no reference to the adapter. It only caches the row's views
     * for reuse.
     */
    static class ViewHolder{
        @Bind(R.id.iv_avatar)
        CycleImageView ivAvatar;
        @Bind(R.id.txt_name)
        TextView txtName;
        @Bind(R.id.txt_room_name)
        TextView txtRoomName;
        @Bind(R.id.txt_status)
        TextView txtStatus;
        @Bind(R.id.rl_status)
        RelativeLayout rlStatus;
        @Bind(R.id.txt_time)
        TextView txtTime;
        @Bind(R.id.cardview)
        CardView cardview;

        ViewHolder(View converView) {
            ButterKnife.bind(this, converView);

        }
    }

}
