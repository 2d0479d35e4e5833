/*
 * Supplies the rows of an AdapterView from a caller-supplied list of NetBarListModel.ItemsEntity.
 * When getView receives a recycled row it takes the ViewHolder from the view tag; otherwise it
 * inflates item_internet_bar and binds a new holder. Each row then gets the bar's avatar through
 * Glide, its name, address, price range and distance, and an activity badge. The isHome flag,
 * fixed at construction, switches each row between a home-page form and a full form.
 */
package com.melmebex.pandaking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.model.NetBarListModel;
import com.melmebex.pandaking.utils.StringUtils;

import java.util.List;

/**
 * Description:附近网吧adapter
 *
 */
public class InternetBarAdapter extends BaseAdapter {

    private Context context;
    /**
     * Holds the caller's list by reference, so later changes to that list are what getCount and
     * getItem see; a null list makes getCount throw.
     */
    private List<NetBarListModel.ItemsEntity> list;
    //判断是否为首页
    private boolean isHome;

    public InternetBarAdapter(Context context, List<NetBarListModel.ItemsEntity> list, boolean isHome) {
        this.context = context;
        this.list = list;
        this.isHome = isHome;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // getItem returns Object, so the entry is cast back to the list's element type.
        NetBarListModel.ItemsEntity itemsEntity = (NetBarListModel.ItemsEntity) getItem(position);
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView =  LayoutInflater.from(context).inflate(R.layout.item_internet_bar, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder)convertView.getTag();
        }
        // Visibility is set in both branches because a recycled row keeps whatever state the
        // previous item left on it.
        if (isHome){
            viewHolder.itemInternetBarBottom.setVisibility(View.GONE);
        }else {
            viewHolder.itemInternetBarBottom.setVisibility(View.VISIBLE);
        }

        // The same drawable serves as the placeholder while loading and as the fallback when the
        // load fails; centerCrop fills the icon view and crops the overflow.
        Glide.with(context).load(StringUtils.getImgUrl(itemsEntity.getBar().getAvatar())).asBitmap().centerCrop()
                .placeholder(R.drawable.bg_gilde_index).error(R.drawable.bg_gilde_index)
                .into(viewHolder.barIconImage);

        viewHolder.name.setText(itemsEntity.getBar().getName());
        viewHolder.location.setText(itemsEntity.getBar().getAddress());
        viewHolder.price.setText(itemsEntity.getBar().getPriceRange());
        // On the home page the distance gets a text prefix and the location icon is hidden;
        // otherwise the icon is shown and the distance gets only a leading space.
        if (isHome){
            viewHolder.distance.setText("距离:" + itemsEntity.getDistance());
            viewHolder.ivLocation.setVisibility(View.GONE);
        }else {
            viewHolder.ivLocation.setVisibility(View.VISIBLE);
            viewHolder.distance.setText(" " + itemsEntity.getDistance());
        }


        // Entries flagged as an activity show the active badge; for all others the badge is set to
        // GONE, so it takes no space in the row.
        if (itemsEntity.getIsActivity()){
            viewHolder.isActive.setImageResource(R.drawable.icon_active_action);
            viewHolder.isActive.setVisibility(View.VISIBLE);
        }else {
            viewHolder.isActive.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Holds the row's child views so getView does not look them up again on reused rows; the
     * binder called from the constructor fills the fields.
     */
    class ViewHolder{

        @Bind(R.id.is_active)
        ImageView isActive;
        @Bind(R.id.bar_icon_image)
        ImageView barIconImage;
        @Bind(R.id.iv_location)
        ImageView ivLocation;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.location)
        TextView location;
        @Bind(R.id.price)
        TextView price;
        @Bind(R.id.distance)
        TextView distance;
        @Bind(R.id.item_internet_bar)
        LinearLayout itemInternetBar;
        @Bind(R.id.item_internet_bar_bottom)
        View itemInternetBarBottom;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
