/*
 * Supplies rows of gold supporters taken from an InvestGoldModel. The constructor pulls the take
 * list out of the model and also keeps the model, because getView asks it on every bind whether
 * more pages follow. Each row reuses a recycled view and its tagged ViewHolder when it can. The
 * first row shows a top image, and the last row shows a bottom image when no further page exists.
 * The supporter's avatar and count go on the left or the right depending on the team value, and
 * the team icon in the middle is loaded for every row.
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
import com.melmebex.pandaking.model.InvestGoldModel;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.widget.CycleImageView;

import java.util.List;

/**
 * Description:输金币adapter
 *
 */
public class InvestGoldAdapter extends BaseAdapter {

    private Context context;
    private List<InvestGoldModel.TakeListBean> list;
    /**
     * Kept so that getView can read isHasNextPage at bind time, not only once at construction.
     */
    private InvestGoldModel investGoldModel;



    public InvestGoldAdapter(Context context, InvestGoldModel investGoldModel) {
        this.context = context;
        this.investGoldModel = investGoldModel;
        // The list is the reference that getTakeList returns when the adapter is created; the
        // model passed in must not be null.
        list = investGoldModel.getTakeList();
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
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView =  LayoutInflater.from(context).inflate(R.layout.item_invest_gold, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if(position == 0){
            viewHolder.topImage.setVisibility(View.VISIBLE);
        }else {
            viewHolder.topImage.setVisibility(View.GONE);
        }

        // With 5 rows, position 4 meets 4 >= 4, but the bottom image shows only when the model
        // reports no next page; while more pages are expected, the last row stays plain.
        if(position >= list.size() - 1 && !investGoldModel.isHasNextPage()){
            viewHolder.bottomImage.setVisibility(View.VISIBLE);
        }else {
            viewHolder.bottomImage.setVisibility(View.GONE);
        }

        // Only the exact string L selects the left side; any other team value falls to the right.
        // The unused side is set to INVISIBLE rather than GONE, so it keeps its layout space.
        if (list.get(position).getSupportTeam().equals("L")){
            viewHolder.leftLayout.setVisibility(View.VISIBLE);
            viewHolder.rightLayout.setVisibility(View.INVISIBLE);
            Glide.with(context).load(StringUtils.getImgUrl(list.get(position).getAvatar())).asBitmap()// 加载头像
                    .placeholder(R.drawable.bg_gilde_index).error(R.drawable.bg_gilde_index)
                    .into(viewHolder.leftImage);
            // Appending an empty string turns the count into text; a bare int passed to setText
            // would be taken as a string resource id.
            viewHolder.leftGoldCountTxt.setText(list.get(position).getSupportCount() + "");
        }else {
            viewHolder.leftLayout.setVisibility(View.INVISIBLE);
            viewHolder.rightLayout.setVisibility(View.VISIBLE);
            Glide.with(context).load(StringUtils.getImgUrl(list.get(position).getAvatar())).asBitmap()// 加载头像
                    .placeholder(R.drawable.bg_gilde_index).error(R.drawable.bg_gilde_index)
                    .into(viewHolder.rightImage);
            viewHolder.rightGoldCountTxt.setText(list.get(position).getSupportCount() + "");
        }
        // The team icon is loaded on every bind, whichever side was chosen above.
        Glide.with(context).load(StringUtils.getImgUrl(list.get(position).getTeamIcon())).asBitmap()// 加载战队图标
                .placeholder(R.drawable.bg_gilde_index).error(R.drawable.bg_gilde_index)
                .into(viewHolder.iconImage);


        return convertView;
    }


   static class ViewHolder{
        @Bind(R.id.top_image)
        ImageView topImage;
        @Bind(R.id.left_image)
        CycleImageView leftImage;
        @Bind(R.id.left_gold_count_txt)
        TextView leftGoldCountTxt;
        @Bind(R.id.left_layout)
        LinearLayout leftLayout;
        @Bind(R.id.icon_image)
        CycleImageView iconImage;
        @Bind(R.id.right_gold_count_txt)
        TextView rightGoldCountTxt;
        @Bind(R.id.right_image)
        CycleImageView rightImage;
        @Bind(R.id.right_layout)
        LinearLayout rightLayout;
        @Bind(R.id.bottom_image)
        ImageView bottomImage;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
   }
}
