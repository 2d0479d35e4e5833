/*
 * Supplies one ListView row per exchange record from the list the caller passed in, which it keeps
 * as is rather than copying. getView reuses rows through a ViewHolder stored as the view's tag,
 * loads the avatar with Glide and fills in the nickname, count and date.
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

import com.bumptech.glide.Glide;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.model.StoreExchangeModel;
import com.melmebex.pandaking.utils.DateTimeUtils;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.widget.CycleImageView;

import java.util.List;

/**
 * Past exchanges of a redeem activity: who exchanged, how many and when.
 */
public class StoreExchangeAdapter extends BaseAdapter {

    private Context context;
    /**
     * The adapter reads this list on every getCount and getView call, so the caller changes it on
     * the main thread and then calls notifyDataSetChanged.
     */
    private List<StoreExchangeModel.ListPageBean.ItemsBean> list;

    public StoreExchangeAdapter(Context context, List<StoreExchangeModel.ListPageBean.ItemsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public StoreExchangeModel.ListPageBean.ItemsBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no recycled row is on hand, so a row is inflated and its holder
        // built once; otherwise the holder comes back from the tag set below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_store_exchange, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        StoreExchangeModel.ListPageBean.ItemsBean bean = getItem(position);
        // Glide shows the placeholder while loading and the same drawable if the load fails;
        // loading into a recycled image view replaces that view's earlier request, so an avatar
        // from the row's previous position does not land here later.
        Glide.with(context).load(StringUtils.getImgUrl(bean.getAvatar()))
                .asBitmap()
                .placeholder(R.drawable.bg_gilde_index)
                .error(R.drawable.bg_gilde_index)
                .into(viewHolder.avatarImage);
        viewHolder.nicknameTv.setText(bean.getNickname());
        // For a count of 3 the text reads 兑换了3件, "exchanged 3 items".
        viewHolder.countTv.setText("兑换了" + bean.getCount() + "件");
        viewHolder.datetimeTv.setText(DateTimeUtils.getDateString(bean.getCreateTime()));
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.avatar_image)
        CycleImageView avatarImage;
        @Bind(R.id.nickname_tv)
        TextView nicknameTv;
        @Bind(R.id.count_tv)
        TextView countTv;
        @Bind(R.id.datetime_tv)
        TextView datetimeTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
