/*
 * Supplies rows to a ranking ListView. Each row shows rank, avatar, nickname and amounts. The
 * constructor's type value decides how the award column is filled: 1 and 2 replace the gold total
 * with the first nonzero of bamboo award, gold award or real item, and 1 also shows the profit.
 * getView inflates or recycles a row through the view tag, fills it, and then styles the first
 * three positions with a medal image and their own color while every other row gets plain gray
 * text.
 */
package com.melmebex.pandaking.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.model.RankingModel;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.widget.CycleImageView;

import java.util.List;

public class RankingAdapter extends BaseAdapter {
    Context context;
    List<RankingModel.ItemsEntity> list;
    /**
     * Overwritten on every getView call, so it refers to the holder of the row being filled only
     * while that call runs.
     */
    ViewHolder viewHolder;
    /**
     * Selects the award display: 1 adds profit in txt3 plus the award, 2 shows only the award, and
     * any other value leaves the gold total in txt4.
     */
    int type;
    public RankingAdapter(Context context, List<RankingModel.ItemsEntity> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    @Override
    public int getCount() {
        // Calls size directly, so the list passed in must not be null.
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
        RankingModel.ItemsEntity item = (RankingModel.ItemsEntity) getItem(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ranking, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The empty-string prefix turns the index into text. Passing a bare int to setText would
        // be read as a resource id.
        viewHolder.txtRanking.setText(""+item.getIndex());

        Glide.with(context).load(StringUtils.getImgUrl(item.getAvatar())).into(viewHolder.ivIcon);

        viewHolder.txtName.setText(item.getNickname());

        //4金币
        viewHolder.txt4.setText(StringUtils.getLNFormat(item.getGold()) + "金币");


        // For types 1 and 2 this overwrites the gold text set above. Awards are tested in order:
        // bamboo, then gold, then the real item. Example: bamboo 5 and gold 100 shows the bamboo
        // count.
        if(type == 1){
            viewHolder.txt3.setText(""+StringUtils.getLNFormat(item.getProfit()));
            if(item.getBambooAward() > 0){//竹子
                viewHolder.txt4.setText(StringUtils.getLNFormat(item.getBambooAward()) + "竹子");
            }else if(item.getGoldAward() > 0){//金币
                viewHolder.txt4.setText(StringUtils.getLNFormat(item.getGoldAward()) + "金币");
            }
            else{
                viewHolder.txt4.setText(""+item.getRealItem());
            }
        }else if(type == 2){
            if(item.getBambooAward() > 0){//竹子
                viewHolder.txt4.setText(StringUtils.getLNFormat(item.getBambooAward()) + "竹子");
            }else if(item.getGoldAward() > 0){//金币
                viewHolder.txt4.setText(StringUtils.getLNFormat(item.getGoldAward()) + "金币");
            }else{
                viewHolder.txt4.setText(""+item.getRealItem());
            }
        }


        // Every branch sets all four text colors. The last branch also hides the medal image with
        // GONE, which is needed because a recycled row may have been one of the top three.
        if (position == 0) {
            viewHolder.ivIconBg.setVisibility(View.VISIBLE);
            viewHolder.ivIconBg.setImageResource(R.drawable.icon_first);
            viewHolder.txtRanking.setTextColor(Color.parseColor("#eac787"));
            viewHolder.txtName.setTextColor(Color.parseColor("#eac787"));
            viewHolder.txt3.setTextColor(Color.parseColor("#eac787"));
            viewHolder.txt4.setTextColor(Color.parseColor("#eac787"));

        } else if (position == 1) {
            viewHolder.ivIconBg.setVisibility(View.VISIBLE);
            viewHolder.ivIconBg.setImageResource(R.drawable.icon_second);
            viewHolder.txtRanking.setTextColor(Color.parseColor("#cccfd2"));
            viewHolder.txtName.setTextColor(Color.parseColor("#cccfd2"));
            viewHolder.txt3.setTextColor(Color.parseColor("#cccfd2"));
            viewHolder.txt4.setTextColor(Color.parseColor("#cccfd2"));

        } else if (position == 2) {
            viewHolder.ivIconBg.setVisibility(View.VISIBLE);
            viewHolder.ivIconBg.setImageResource(R.drawable.icon_third);
            viewHolder.txtRanking.setTextColor(Color.parseColor("#ba6e40"));
            viewHolder.txtName.setTextColor(Color.parseColor("#ba6e40"));
            viewHolder.txt3.setTextColor(Color.parseColor("#ba6e40"));
            viewHolder.txt4.setTextColor(Color.parseColor("#ba6e40"));

        } else {
            viewHolder.ivIconBg.setVisibility(View.GONE);
            viewHolder.txtRanking.setTextColor(Color.parseColor("#333333"));
            viewHolder.txtName.setTextColor(Color.parseColor("#333333"));
            viewHolder.txt3.setTextColor(Color.parseColor("#333333"));
            viewHolder.txt4.setTextColor(Color.parseColor("#333333"));
        }




        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.txt_ranking)
        TextView txtRanking;
        @Bind(R.id.iv_icon)
        CycleImageView ivIcon;
        @Bind(R.id.iv_icon_bg)
        ImageView ivIconBg;
        @Bind(R.id.txt_name)
        TextView txtName;
        @Bind(R.id.txt3)
        TextView txt3;
        @Bind(R.id.txt4)
        TextView txt4;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
