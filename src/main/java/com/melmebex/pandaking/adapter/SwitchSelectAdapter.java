/*
 * Shows each entry of the caller's raw list as one TextView row, reusing rows through a ViewHolder
 * kept as the view's tag. The adapter holds the list reference itself, so later changes to it
 * appear once the caller calls notifyDataSetChanged.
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

import java.util.List;

/**
 * One line of text per entry of the switch popup. Entries are Strings or beans whose toString is
 * their title (SelfGuessBean), so the list is raw.
 */
public class SwitchSelectAdapter extends BaseAdapter {

    private Context context;
    private List list;

    public SwitchSelectAdapter(Context context, List list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the raw entry, so callers cast it back to the type they put in.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_switch_select, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // String.valueOf calls the entry's toString and yields the text "null" for a null entry
        // instead of throwing, so entries of any type can be listed.
        viewHolder.nameTxt.setText(String.valueOf(list.get(position)));
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.name_txt)
        TextView nameTxt;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
