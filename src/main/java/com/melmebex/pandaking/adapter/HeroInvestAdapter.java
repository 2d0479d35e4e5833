/*
 * Feeds a list with investment rows, one per HeroGuessInvestModel.ItemsEntity, reusing inflated
 * rows through a ViewHolder kept in each row's tag. getView shows the title header only on the
 * first row and alternates the row backgrounds. It shows the begin-time text only once
 * setFirstStakeTime has stored a non-zero time. It builds a condition label by indexing label
 * arrays with the entity's integer codes, choosing the arrays by the host activity's game type.
 * Nickname, formatted gold, stake time and avatar come from the entity's member and stake info.
 */
package com.melmebex.pandaking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.ui.guess.BaseHeroGuessActivity;
import com.melmebex.pandaking.model.HeroGuessInvestModel;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.widget.CycleImageView;

import java.util.List;

/**
 * Adapter for HeroGuessInvestModel.ItemsEntity rows. The condition text depends on the game type
 * of the hero-guess screen that hosts the list.
 */
public class HeroInvestAdapter extends BaseAdapter {

    private Context context;
    private List<HeroGuessInvestModel.ItemsEntity> list;
    /**
     * Label tables are indexed directly by the entity's codes, so index 0 gives an empty label and
     * a trailing hyphen joins a label to the next one; a code at or beyond the array length throws
     * ArrayIndexOutOfBoundsException.
     */
    String[] priceArr = {"","3150及以下-","4800-","6300及以上-"};
    String[] farArr = {"","远程-","近战-"};
    String[] nickLengthArr = {"","两个及以下","三个","四个及以上"};


    //dota2
    String[] dota2ZYArr = {"","天辉","夜魇"};
    String[] dota2FarArr = {"","远程","近战"};
    String[] dota2SxArr = {"","力量","敏捷","智力"};
    //king
    String[] kingNickLengthArr = {"","近战","远程"};
    String[] kingFarthArr = {"","两个及以下","三个","四个及以上"};



    /**
     * While this is zero the begin-time text stays hidden on every row; it is set only through
     * setFirstStakeTime.
     */
    private long firstStakeTime;


    /**
     * Keeps a reference to the caller's list rather than a copy, so getCount and getItem see any
     * later changes made to that list.
     */
    public HeroInvestAdapter(Context context, List<HeroGuessInvestModel.ItemsEntity> list) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final HeroGuessInvestModel.ItemsEntity itemsEntity = (HeroGuessInvestModel.ItemsEntity) getItem(position);
        ViewHolder viewHolder;
        // A recycled row already carries its holder in its tag, so inflation and view binding only
        // run for newly created rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_hero_invest, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // title
        if (position == 0) {
            // Only position 0 shows the title; the GONE branch is needed because a recycled row
            // may previously have been shown at position 0.
            viewHolder.titleLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.titleLayout.setVisibility(View.GONE);
        }
        // Even positions get c31 and odd positions get c1, striping the list.
        if (position %2 == 0){
            viewHolder.itemHeroInvestLayout.setBackgroundResource(R.color.c31);
        }else {
            viewHolder.itemHeroInvestLayout.setBackgroundResource(R.color.c1);
        }
        if (firstStakeTime == 0){
            viewHolder.beginDatetimeTxt.setVisibility(View.GONE);
        }else {
            viewHolder.beginDatetimeTxt.setVisibility(View.VISIBLE);
        }

        String content = "";
        // Casting the context requires the adapter to be built with a BaseHeroGuessActivity; for a
        // game type matching no case, content stays empty.
        switch (((BaseHeroGuessActivity) context).getGameType()){
            case "lol":
                // Example: goldPrice 2, far 1 and nickLength 0 give "4800-" + "远程-" + "", which
                // the trim below turns into "4800-远程".
                content = priceArr[itemsEntity.getGoldPrice()];
                content += farArr[itemsEntity.getFar()];
                content += nickLengthArr[itemsEntity.getNickLength()];
                break;
            case "dota2":
                content = dota2ZYArr[itemsEntity.getCamp()];
                content += dota2FarArr[itemsEntity.getFar()];
                content += dota2SxArr[itemsEntity.getMianProperty()];
                break;
            case "king":
                content = farArr[itemsEntity.getFar()];
                content += nickLengthArr[itemsEntity.getNameLength()];
                break;
            default:
                break;

        }
        // Cuts exactly one trailing hyphen, which is left behind when the last appended label is
        // empty.
        if (content.endsWith("-")) {
            content = content.substring(0, content.length() - 1);
        }

        viewHolder.nicknameTxt.setText(itemsEntity.getMember().getNickname());
        viewHolder.conditionTxt.setText(content);
        // Appending "" turns the formatted gold value into a String before it is set.
        viewHolder.goldCountTxt.setText(StringUtils.getLNFormat(itemsEntity.getStakeInfo().getGold())+"");
        viewHolder.datetimeTxt.setText(StringUtils.getDateTimeString(itemsEntity.getStakeInfo().getStakeTime()));
        // The avatar URL from StringUtils.getImgUrl is loaded as a bitmap into the row's icon
        // view, so a recycled row is given the current item's image.
        Glide.with(context).load(StringUtils.getImgUrl(itemsEntity.getMember().getAvatar())).asBitmap().into(viewHolder.iconImage);

        return convertView;
    }

    /**
     * The value takes effect for rows drawn after this call; zero hides the begin-time text.
     */
    public void setFirstStakeTime(long firstStakeTime) {
        this.firstStakeTime = firstStakeTime;
    }

    static class ViewHolder {
        @Bind(R.id.begin_datetime_txt)
        TextView beginDatetimeTxt;
        @Bind(R.id.assist_count_txt)
        TextView assistCountTxt;
        @Bind(R.id.title_layout)
        LinearLayout titleLayout;
        @Bind(R.id.icon_image)
        CycleImageView iconImage;
        @Bind(R.id.nickname_txt)
        TextView nicknameTxt;
        @Bind(R.id.condition_txt)
        TextView conditionTxt;
        @Bind(R.id.gold_count_txt)
        TextView goldCountTxt;
        @Bind(R.id.datetime_txt)
        TextView datetimeTxt;
        @Bind(R.id.item_hero_invest_layout)
        LinearLayout itemHeroInvestLayout;



        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
