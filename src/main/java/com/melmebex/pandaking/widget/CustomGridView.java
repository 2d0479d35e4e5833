package com.melmebex.pandaking.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;

/**
 * Grid built as a TableLayout from a CustomGridViewAdapter: the adapter opens a new TableRow at each
 * row's first column and puts the other cells into getCurRow(). All cells are created at once.
 */
public class CustomGridView extends TableLayout {

    private CustomGridViewAdapter adapter;
    private TableRow curRow;
    private OnItemClickListener onItemClickListener;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            build();
        }
    };

    public CustomGridView(Context context) {
        super(context);
    }

    public CustomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(CustomGridViewAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        build();
    }

    /**
     * The row the cells are being added to while the grid is built.
     */
    public ViewGroup getCurRow() {
        return curRow;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void build() {
        removeAllViews();
        curRow = null;
        setStretchAllColumns(true);
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(i, null, this);
            View cell;
            if (i % adapter.getColumnCount() == 0) {
                // A new row holds this first cell already.
                curRow = (TableRow) view;
                addView(curRow);
                cell = curRow.getChildAt(0);
            } else {
                curRow.addView(view);
                cell = view;
            }
            final int position = i;
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(CustomGridView.this, v, position, adapter.getItemId(position));
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(CustomGridView parent, View view, int position, long id);
    }
}
