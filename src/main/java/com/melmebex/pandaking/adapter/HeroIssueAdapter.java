/*
 * Displays draw-result rows for three game types from one untyped list, choosing the model for
 * each element with instanceof. getView reuses rows through a ViewHolder kept in the row's tag and
 * stripes backgrounds by position. It writes the issue number as 第N期 and builds a content line
 * from the winning number, a dot and the hero name, followed by hyphen-prefixed labels picked by
 * switches on the entity's integer codes. An element of none of the three types leaves a recycled
 * row's texts unchanged.
 */
package com.melmebex.pandaking.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.model.Dota2HeroIssueModel;
import com.melmebex.pandaking.model.HeroIssueModel;
import com.melmebex.pandaking.model.KingHeroIssueModel;

import java.util.List;

public class HeroIssueAdapter extends BaseAdapter {

    /**
     * The list may mix HeroIssueModel, Dota2HeroIssueModel and KingHeroIssueModel DrawListBean
     * items; getView inspects each element's type.
     */
    private List list;
    private Context context;



    public HeroIssueAdapter(Context context, List list) {
        this.context = context;
        this.list = list;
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
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row already holds its ViewHolder in its tag, so inflation and binding happen
        // only for new rows.
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_hero_issue,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Even positions use c8 and odd positions use c1, resolved to colour values through
        // ContextCompat.
        if (position%2==0){
            viewHolder.itemLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.c8));
        }else {
            viewHolder.itemLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.c1));
        }


        String content="";
        // Each matching branch sets both texts, so a recycled row is fully overwritten with the
        // current element's values.
        if (list.get(position) instanceof HeroIssueModel.DrawListBean){
            HeroIssueModel.DrawListBean itemsEntity = (HeroIssueModel.DrawListBean) list.get(position);
            // Example: lotteryNum 12, winNum 5, nick X, nickLength 2, far 1 and goldPrice 3 give
            // "第12期" and "5‧X-三个-远程-6300及以上".
            viewHolder.noIssueTxt.setText("第"+itemsEntity.getLotteryNum()+"期");
            content = itemsEntity.getWinNum()+"‧"+itemsEntity.getNick();

            // A code with no matching case, such as 0, adds neither a label nor a hyphen; labels
            // are appended in the order name length, range, price.
            switch (itemsEntity.getNickLength()){
                case 1:
                    content += "-两个及以下";
                    break;
                case 2:
                    content += "-三个";
                    break;
                case 3:
                    content += "-四个及以上";
            }

            switch (itemsEntity.getFar()){
                case 1:
                    content += "-远程";
                    break;
                case 2:
                    content += "-近程";
                    break;
            }

            switch (itemsEntity.getGoldPrice()){
                case 1:
                    content +="-3150及以下";
                    break;
                case 2:
                    content += "-4800";
                    break;
                case 3:
                    content += "-6300及以上";
                    break;
            }

            viewHolder.contentTxt.setText(content);



        }else if (list.get(position)instanceof Dota2HeroIssueModel.DrawListBean){
            Dota2HeroIssueModel.DrawListBean itemsEntity = (Dota2HeroIssueModel.DrawListBean) list.get(position);
            viewHolder.noIssueTxt.setText("第"+itemsEntity.getLotteryNum()+"期");
            content = itemsEntity.getWinNum()+"‧"+itemsEntity.getNick();

            // Same pattern as above, using camp, range and main-property labels in that order.
            switch (itemsEntity.getCamp()){
                case 1:
                    content += "-天辉";
                    break;
                case 2:
                    content += "-夜魇";
                    break;
            }

            switch (itemsEntity.getFar()){
                case 1:
                    content += "-远程";
                    break;
                case 2:
                    content += "-近程";
                    break;
            }

            switch (itemsEntity.getMainProperty()){
                case 1:
                    content +="-力量";
                    break;
                case 2:
                    content += "-敏捷";
                    break;
                case 3:
                    content += "-智力";
                    break;
            }

            viewHolder.contentTxt.setText(content);
        }else if (list.get(position)instanceof KingHeroIssueModel.DrawListBean){
            KingHeroIssueModel.DrawListBean itemsEntity = (KingHeroIssueModel.DrawListBean) list.get(position);
            viewHolder.noIssueTxt.setText("第"+itemsEntity.getLotteryNum()+"期");
            // King rows use the hero name and append the range label first, then the name-length
            // label.
            content = itemsEntity.getWinNum()+"‧"+itemsEntity.getName();

            switch (itemsEntity.getFar()){
                case 1:
                    content += "-远程";
                    break;
                case 2:
                    content += "-近程";
                    break;
            }


            switch (itemsEntity.getNameLength()){
                case 1:
                    content +="-两个及以下";
                    break;
                case 2:
                    content += "-三个";
                    break;
                case 3:
                    content += "-四个及以上";
                    break;
            }

            viewHolder.contentTxt.setText(content);
        }




        return convertView;
    }



    /**
     * Caches a row's issue and content text views and its container; the constructor fills them
     * through ButterKnife.
     */
    static class ViewHolder {
        @Bind(R.id.no_issue_txt)
        TextView noIssueTxt;
        @Bind(R.id.content_txt)
        TextView contentTxt;
        @Bind(R.id.item_layout)
        LinearLayout itemLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
