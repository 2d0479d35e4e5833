/*
 * Maps the caller's list of month entities onto an ExpandableListView: each entity is a group and
 * the entries of its detail list are that group's children. Group and child rows come from
 * separate layouts and are reused through their own holders stored as view tags. Counts, items and
 * views are all read straight from the list on every call, so the caller changes it and then calls
 * notifyDataSetChanged.
 */
package com.melmebex.pandaking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.model.TransferRecordModel;
import com.melmebex.pandaking.utils.StringUtils;

import java.util.List;

/**
 * Gold transfers with one member, one group per month (its income and expense) and one child row
 * per transfer. The screen shows it in an ExpandableListView, so this is an expandable adapter.
 */
public class TransferRecordAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Each entity needs a non-null detail list, since the child count, getChild and getChildView
     * read it without a check.
     */
    private List<TransferRecordModel.ItemsEntity> list;

    public TransferRecordAdapter(Context context, List<TransferRecordModel.ItemsEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // For a month with 5 transfers this returns 5, and the list then asks for children 0 to 4
        // of that group.
        return list.get(groupPosition).getDetail().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getDetail().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups (the first child of every group has id 0), which
        // hasStableIds returning false allows.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // False, since group and child ids are positions and change whenever the list does.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder viewHolder;
        if (convertView == null) {
            // ExpandableListView gives group views and child views separate view types, so a
            // recycled group view only comes back to getGroupView and the cast of its tag matches.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_transfer_record_month, null);
            viewHolder = new GroupViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }
        TransferRecordModel.ItemsEntity itemsEntity = list.get(groupPosition);
        viewHolder.monthTxt.setText(itemsEntity.getMonth());
        // The month's totals go through StringUtils.addComma after the prefixes 转入, "transferred
        // in", and 转出, "transferred out".
        viewHolder.incomeTxt.setText("转入 " + StringUtils.addComma(itemsEntity.getIncome()));
        viewHolder.expenseTxt.setText("转出 " + StringUtils.addComma(itemsEntity.getExpense()));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_transfer_record, null);
            viewHolder = new ChildViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChildViewHolder) convertView.getTag();
        }
        // Reads the same detail entry that getChild returns for this pair of positions.
        TransferRecordModel.ItemsEntity.DetailEntity detailEntity = list.get(groupPosition).getDetail().get(childPosition);
        viewHolder.remarkTxt.setText(detailEntity.getRemark());
        viewHolder.timeTxt.setText(StringUtils.getDateTimeString(detailEntity.getRecordTime()));
        // A positive fee is gold received, a negative one gold sent.
        viewHolder.countTxt.setText(StringUtils.getLNFormat(detailEntity.getDeltaFee()));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false leaves transfer rows disabled, so they take no clicks or selection.
        return false;
    }

    static class GroupViewHolder {
        @Bind(R.id.month_txt)
        TextView monthTxt;
        @Bind(R.id.income_txt)
        TextView incomeTxt;
        @Bind(R.id.expense_txt)
        TextView expenseTxt;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ChildViewHolder {
        @Bind(R.id.remark_txt)
        TextView remarkTxt;
        @Bind(R.id.time_txt)
        TextView timeTxt;
        @Bind(R.id.count_txt)
        TextView countTxt;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
