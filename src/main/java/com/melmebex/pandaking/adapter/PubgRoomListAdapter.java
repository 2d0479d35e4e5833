/*
 * Feeds a list of combat rooms to a ListView, with one row per entry. getView reuses a recycled
 * row when it is given one, taking the holder from the view's tag. Otherwise it inflates the room
 * layout and binds a new holder. It then writes the room name, the joined and maximum head count,
 * and a time or status label. Rooms in the readying state show their start time in dark gray, and
 * every other state shows a fixed label in red.
 */
package com.melmebex.pandaking.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.model.PubgIndexModel;
import com.melmebex.pandaking.utils.StringUtils;

import java.util.List;

public class PubgRoomListAdapter extends BaseAdapter {

    Activity mActivity;
    List<PubgIndexModel.CombatsEntity> list;

    public PubgRoomListAdapter(Activity activity, List<PubgIndexModel.CombatsEntity> list){

        this.mActivity = activity;
        this.list = list;

    }

    @Override
    public int getCount() {
        // A null list counts as zero rows instead of failing.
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
    public View getView(int position, View converView, ViewGroup parent) {

        PubgIndexModel.CombatsEntity entity = (PubgIndexModel.CombatsEntity)getItem(position);
        ViewHolder holder;
        if(converView == null){
            converView = LayoutInflater.from(mActivity).inflate(R.layout.item_pubg_room,parent,false);
            holder = new ViewHolder(converView);
            converView.setTag(holder);
        }else{
            holder = (ViewHolder)converView.getTag();
        }

        holder.txtRoomName.setText(entity.getCombatName());
        // Example: 3 joined out of at most 8 shows 3/8. The leading empty string makes this string
        // concatenation rather than integer addition.
        holder.txtPersonNum.setText("" + entity.getJoinMemberCount() + "/" + entity.getMaxJoinCount());

        // Both branches set both colors, so a recycled row never keeps the colors of the row it
        // showed before.
        switch (entity.getState()) {
            case "readying":
                holder.txtTime.setText(StringUtils.getDateStringMonth(entity.getStartTime()));
                holder.txtTime.setTextColor(Color.parseColor("#333333"));
                holder.txtPersonNum.setTextColor(Color.parseColor("#333333"));
                break;
            default:
                holder.txtTime.setText("已开");
                holder.txtTime.setTextColor(Color.parseColor("#cc3333"));
                holder.txtPersonNum.setTextColor(Color.parseColor("#cc3333"));
                break;
        }

        return converView;
    }

    class ViewHolder{
        @Bind(R.id.txt_room_name)
        TextView txtRoomName;
        @Bind(R.id.txt_time)
        TextView txtTime;
        @Bind(R.id.txt_person_num)
        TextView txtPersonNum;

        ViewHolder(View converView) {

            ButterKnife.bind(this, converView);
        }
    }

}
