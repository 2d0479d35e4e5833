/*
 * Adapter base that lays items out as TableRow rows of getColumnCount columns. getView starts a
 * new row at each multiple of the column count and places every other item into the parent
 * CustomGridView's current row. Subclasses supply the item count, the item views and the column
 * count. Short lists are padded with invisible cells unless the last item is stretched to fill its
 * row.
 */
package com.melmebex.pandaking.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TableRow;

/**
 * 自定义gridview的适配器
 */
public abstract class CustomGridViewAdapter extends BaseAdapter {

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public final int getCount() {
        // With 2 items, 4 columns and no stretching, the count becomes 4, so positions 2 and 3 are
        // invisible fillers occupying the row's remaining columns.
        int nItemCount = getItemCount();
        if (nItemCount < 1) {
            nItemCount = 0;
        } else if (!stretchLastItemView() && nItemCount < getColumnCount()) {
            nItemCount = getColumnCount();
        }

        return nItemCount;
    }

    private View _getItemView(int position, View convertView, ViewGroup parent) {
        View view;
        if (position < getItemCount()) {
            view = getItemView(position, convertView, parent);
        } else {
            // Positions past the real items get an invisible placeholder, inflated against the
            // given parent so it carries that parent's layout params.
            view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            view.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view, subView;
        // A position that is a multiple of the column count opens a row; for others the parent
        // must be a CustomGridView, or the cast fails.
        if (position % getColumnCount() == 0) {
            view = new TableRow(parent.getContext());
            subView = _getItemView(position, convertView, (ViewGroup) view);
            ((TableRow) view).addView(subView);
        } else {
            view = _getItemView(position, convertView, ((CustomGridView) parent).getCurRow());
            subView = view;
        }
        // 设置布局参数
        TableRow.LayoutParams lp = (TableRow.LayoutParams) subView.getLayoutParams();
        if (position == (getItemCount() - 1) && stretchLastItemView()) {
            // The span covers the row's remaining columns. With 7 items and 3 columns, 7%3=1 and
            // (3-1)%3=2, plus 1 gives span 3. With 6 items, (3-0)%3=0 gives span 1.
            lp.span = (getColumnCount() - (getItemCount() % getColumnCount())) % getColumnCount() + 1;
        } else {
            lp.span = 1;
        }
        subView.setLayoutParams(lp);

        return view;
    }

    /**
     * 获取列表的总长度
     *
     * @return 返回数据列表的长度
     */
    public abstract int getItemCount();

    /**
     * 获取子项视图
     *
     * @param position
     * @param convertView 为被重用的子项视图
     * @return 返回子项视图
     */
    public abstract View getItemView(int position, View convertView, ViewGroup parent);

    /**
     * 是否拉伸最后一项，使其占满所在行剩余的列
     */
    public boolean stretchLastItemView() {
        return false;
    }

    /**
     * 获取列表的当前列数
     *
     * @return 返回数据的列数
     */
    public abstract int getColumnCount();
}
