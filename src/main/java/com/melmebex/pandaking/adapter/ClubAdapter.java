/*
 * Lists clubs from a GroupModel, showing each club's name and marking the current one. getView
 * recycles rows through a tagged ViewHolder and reads each entry's name and isCurrent. setCurrent
 * rewrites isCurrent across the whole group list and then asks the list to redraw.
 */
package com.melmebex.pandaking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.model.GroupModel;

/**
 * 战队列表adapter
 */
public class ClubAdapter extends BaseAdapter {

    private Context context = null;
    private GroupModel groupModel = null;

    public ClubAdapter(Context context, GroupModel groupModel) {
        this.context = context;
        this.groupModel = groupModel;
    }

    @Override
    public int getCount() {
        return groupModel.getGroup().size();
    }

    @Override
    public Object getItem(int position) {
        return groupModel.getGroup().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null){
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_club, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.clubName.setText(groupModel.getGroup().get(position).name);
        // Both branches set the visibility, so a recycled row does not carry the marker over from
        // the club it showed before.
        if (groupModel.getGroup().get(position).isCurrent){
            viewHolder.isCurrentClub.setVisibility(View.VISIBLE);
        }else {
            viewHolder.isCurrentClub.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Marks every entry whose id equals the given id as current and clears the rest. An id that
     * matches nothing leaves no club current, and entries that share the id all become current.
     * The entry's id is the receiver of equals, so it must be non-null.
     */
    public void setCurrent(String id){
        for (int i=0;i<groupModel.getGroup().size();i++){
            if (groupModel.getGroup().get(i).id.equals(id)){
                groupModel.getGroup().get(i).isCurrent = true;
            }else {
                groupModel.getGroup().get(i).isCurrent = false;
            }
        }
        // Redraws the rows so the marker follows the new flags.
        notifyDataSetChanged();
    }

    /**
     * Static holder of the two row views, bound once per inflated row and kept as its tag.
     */
    static class ViewHolder {
        @Bind(R.id.club_name)
        TextView clubName;
        @Bind(R.id.is_current_club)
        TextView isCurrentClub;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
