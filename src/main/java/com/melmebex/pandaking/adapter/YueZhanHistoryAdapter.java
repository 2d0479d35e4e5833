package com.melmebex.pandaking.adapter;

import android.content.Context;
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
import com.melmebex.pandaking.model.YueZhanHistroyModel;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.widget.CycleImageView;

import java.util.List;

/**
 * Rows of combat rooms (ongoing or past), showing the creator's nickname and avatar, the room name,
 * its gold, the creation time and the state. Counterpart of PubjYueZhanHistoryAdapter.
 */
public class YueZhanHistoryAdapter extends BaseAdapter {

    private Context context;
    private List<YueZhanHistroyModel> list;

    public YueZhanHistoryAdapter(Context context, List<YueZhanHistroyModel> list) {
        this.context = context;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        YueZhanHistroyModel model = (YueZhanHistroyModel) getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_yz_history, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.txtName.setText(model.getCreator().getNickName());
        Glide.with(context).load(StringUtils.getImgUrl(model.getCreator().getAvatar())).into(holder.ivAvatar);
        holder.txtRoomName.setText(model.getName());
        holder.txtGold.setText(model.getGold() + "金币");
        holder.txtTime.setText(StringUtils.getDateStringMonth(model.getCreateTime()));

        // The states of YueZhanDetailActivity; the status background groups them into waiting,
        // settling and finished.
        switch (model.getState()) {
            case "matching":
                holder.rlStatus.setBackgroundResource(R.drawable.icon_yz_status_zbz);
                holder.txtStatus.setText("等待加入");
                break;
            case "readying":
                holder.rlStatus.setBackgroundResource(R.drawable.icon_yz_status_zbz);
                holder.txtStatus.setText("准备中");
                break;
            case "waitRoom":
                holder.rlStatus.setBackgroundResource(R.drawable.icon_yz_status_zbz);
                holder.txtStatus.setText("等待开房");
                break;
            case "battle":
                holder.rlStatus.setBackgroundResource(R.drawable.icon_yz_status_jsz);
                holder.txtStatus.setText("对战中");
                break;
            case "settling":
                holder.rlStatus.setBackgroundResource(R.drawable.icon_yz_status_jsz);
                holder.txtStatus.setText("结算中");
                break;
            case "settled":
                holder.rlStatus.setBackgroundResource(R.drawable.icon_yz_status_yjs);
                holder.txtStatus.setText("已结算");
                break;
            case "cancel":
                holder.rlStatus.setBackgroundResource(R.drawable.icon_yz_status_yjs);
                holder.txtStatus.setText("已取消");
                break;
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.iv_avatar)
        CycleImageView ivAvatar;
        @Bind(R.id.txt_name)
        TextView txtName;
        @Bind(R.id.txt_room_name)
        TextView txtRoomName;
        @Bind(R.id.txt_gold)
        TextView txtGold;
        @Bind(R.id.txt_status)
        TextView txtStatus;
        @Bind(R.id.rl_status)
        RelativeLayout rlStatus;
        @Bind(R.id.txt_time)
        TextView txtTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
