/*
 * Feeds a list of hero winner records to a list view, one row per record, and reuses rows through
 * a ViewHolder kept in each row's tag. Each row shows its issue number and then one of two things.
 * A drawn record shows the draw code and the winning hero's avatar for the game type reported by
 * the hosting BaseHeroGuessActivity. A pending record shows a waiting text and a fixed icon.
 * Tapping the icon builds a text of the hero's traits and opens a PopHeroShow popup placed next to
 * the icon. The context must be a BaseHeroGuessActivity, because getView casts it on every call.
 */
package com.melmebex.pandaking.adapter;

import android.app.Activity;
import android.graphics.Rect;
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
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.HeroWinnerRecordModel;
import com.melmebex.pandaking.utils.DisplayUtils;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.widget.CycleImageView;
import com.melmebex.pandaking.widget.PopHeroShow;

import java.util.List;

public class HeroWinnerAdapter extends BaseAdapter {

    /**
     * Used for inflating rows and loading images, and after a cast for the game type and the
     * window frame.
     */
    private Activity context;
    /**
     * Kept as passed in and read on every call, so getCount and getItem always see its current
     * contents.
     */
    private List<HeroWinnerRecordModel.ItemsEntity> list;


    public HeroWinnerAdapter(Activity context, List<HeroWinnerRecordModel.ItemsEntity> list) {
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
        // The row position doubles as the id, so an id belongs to a slot and not to a record.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        final HeroWinnerRecordModel.ItemsEntity heroWinnerRecordModel = (HeroWinnerRecordModel.ItemsEntity) getItem(position);
        // Read on each call and compared against "lol", "king" and "dota2". For any other value a
        // drawn record loads no avatar, and a tap shows the delay notice.
        final String gameType = ((BaseHeroGuessActivity) context).getGameType();
        // A fresh row gets its holder stored as the tag, and a recycled row hands that holder
        // back. This way the view lookups run only once per row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_hero_winner, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Only the first row shows the title header. The else branch is needed because a recycled
        // view that was once row 0 would otherwise keep the header visible.
        if (position == 0) {
            viewHolder.titleLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.titleLayout.setVisibility(View.GONE);
        }

        // Even positions use c31 and odd ones use c1, which gives alternating stripes: position 4
        // gets c31 and position 5 gets c1.
        if (position % 2 == 0) {
            viewHolder.itemHeroWinnerLayout.setBackgroundResource(R.color.c31);
        } else {
            viewHolder.itemHeroWinnerLayout.setBackgroundResource(R.color.c1);
        }

        viewHolder.idTxt.setText("第" + heroWinnerRecordModel.getShishicaiInfo().getNum() + "期");

        // getDraw separates a drawn record from one still waiting for its result. The winning
        // champion is read only for drawn records.
        if (heroWinnerRecordModel.getDraw()) {
            viewHolder.stateTxt.setText(heroWinnerRecordModel.getShishicaiInfo().getDrawCode()+"");
            if(gameType.equals("lol")){
                Glide.with(context)
                        .load(StringUtils.getImgUrl(heroWinnerRecordModel.getWinPandaLOLChampion().getChampion().getAvatar()))
                        .asBitmap()
                        .into(viewHolder.iconImage);
            }if(gameType.equals("king")){
                Glide.with(context)
                        .load(StringUtils.getImgUrl(heroWinnerRecordModel.getWinPandaKingChampion().getChampion().getAvatar()))
                        .asBitmap()
                        .into(viewHolder.iconImage);
            }
            if(gameType.equals("dota2")){
                Glide.with(context)
                        .load(StringUtils.getImgUrl(heroWinnerRecordModel.getWinPandaDota2Champion().getChampion().getAvatar()))
                        .asBitmap()
                        .into(viewHolder.iconImage);
            }

        } else {
            // A pending record shows the waiting text and the open-hero icon, whatever the game
            // type.
            viewHolder.stateTxt.setText("正在开奖中...");
            Glide.with(context)
                    .load(R.drawable.icon_open_hero)
                    .asBitmap()
                    .into(viewHolder.iconImage);
        }

        // A new listener is attached on every bind, so a tap acts on this position's record and
        // game type and not on those of an earlier use of a recycled row.
        viewHolder.iconImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // getLocationInWindow fills in the icon's x and then its y, in window pixels.
                int[] location = new int[2];
                v.getLocationInWindow(location);

                Rect frame = new Rect();
                context.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);

                // Despite its name, this holds the height of the window's visible frame, which the
                // half-height split below is measured against.
                int statusBarHeight = frame.height();
                int screenWidth = frame.width();
                int y;
                boolean isTop;
                // Icons in the upper half open the popup below them, the rest above them
                if(location[1]<statusBarHeight/2){
                    y = location[1];
                    isTop =true;
                }else{
                    // With a visible height of 1920, an icon at y 1500 is past 960, so the popup's
                    // y is moved up by the pixel value of 255 dp.
                    y = location[1] - DisplayUtils.dip2px(context,255);
                    isTop =false;
                }
                // x is measured from the frame's right edge. With a width of 1080, an icon at x
                // 900 and 40 dp coming to 120 pixels, x is 60.
                int x = screenWidth-location[0] -DisplayUtils.dip2px(context,40);

                // For a drawn record of a known game, str becomes a dash-joined summary of the
                // hero's traits. Otherwise it becomes the delay notice.
                String str = "";
                if (heroWinnerRecordModel.getDraw()) {
                    if (gameType.equals("lol")) {
                        // The nickname length picks one of three labels: 2 or fewer characters,
                        // exactly 3, or 4 and more.
                        if (heroWinnerRecordModel.getWinPandaLOLChampion().getChampion().getNick().length() <= 2) {
                            str = str + "两个及以下";
                        } else if(heroWinnerRecordModel.getWinPandaLOLChampion().getChampion().getNick().length() == 3){
                            str = str + "三个";
                        } else {
                            str = str + "四个及以上";
                        }
                        // Gold price picks one of three labels: up to 3150, exactly 4800, or any
                        // other value, so 6300 takes the third label.
                        if (heroWinnerRecordModel.getWinPandaLOLChampion().getChampion().getGoldPrice() <= 3150) {
                            str = str + "-3150及以下";
                        } else if (heroWinnerRecordModel.getWinPandaLOLChampion().getChampion().getGoldPrice() == 4800) {
                            str = str + "-4800";
                        } else {
                            str = str + "-6300及以上";
                        }
                        if(heroWinnerRecordModel.getWinPandaLOLChampion().getChampion().getFar()){
                            str = str + "-远程";
                        }else{
                            str = str + "-近程";
                        }
                    } else if (gameType.equals("dota2")) {
                        // A camp other than radiant or dire adds no camp text, so str then begins
                        // with the dash of the range label.
                        if(heroWinnerRecordModel.getWinPandaDota2Champion().getChampion().getCamp().equals("radiant")){
                            str = str + "天辉";
                        }else if(heroWinnerRecordModel.getWinPandaDota2Champion().getChampion().getCamp().equals("dire")){
                            str = str + "夜魇";
                        }
                        if(heroWinnerRecordModel.getWinPandaDota2Champion().getChampion().getFar()){
                            str = str + "-远程";
                        }else{
                            str = str + "-近程";
                        }
                        // Any main property other than strength or agility gets the third label.
                        if(heroWinnerRecordModel.getWinPandaDota2Champion().getChampion().getMainProperty().equals("strength")){
                            str = str + "-力量";
                        }else if(heroWinnerRecordModel.getWinPandaDota2Champion().getChampion().getMainProperty().equals("agility")){
                            str = str + "-敏捷";
                        }else{
                            str = str + "-智力";
                        }
                    } else if (gameType.equals("king")) {
                        // Name lengths 2 and 3 have their own labels, and every other length, 1
                        // included, takes the third.
                        if(heroWinnerRecordModel.getWinPandaKingChampion().getChampion().getName().length()==2){
                            str = str + "两个";
                        }else if(heroWinnerRecordModel.getWinPandaKingChampion().getChampion().getName().length()==3){
                            str = str + "三个";
                        }else{
                            str = str + "四个";
                        }
                        if (heroWinnerRecordModel.getWinPandaKingChampion().getChampion().isFar()) {
                            str = str + "-远程";
                        } else {
                            str = str + "-近程";
                        }
                    } else {
                        // An unknown game type gets the same delay notice as an undrawn record.
                        str = "时时彩开奖官方延迟60-120秒请耐心等待...";
                    }
                }else{
                    str = "时时彩开奖官方延迟60-120秒请耐心等待...";
                }
                // The URLs and the name stay null for an undrawn record or an unknown game type.
                String bigImageUrl = null;
                String avatarUrl = null;
                String heroName = null;
                // Mapping undrawn records to the empty string keeps this switch from calling the
                // champion getters for them.
                switch (heroWinnerRecordModel.getDraw() ? gameType : ""){
                    case "lol":
                        // The large image is requested from the dynimg endpoint at 150 by 250. It
                        // is named by the champion entry's num, behind a prefix for each game.
                        bigImageUrl = Constants.BASEURL + "/po/dynimg/png?name=cg.heros." + heroWinnerRecordModel.getWinPandaLOLChampion().getNum()+"&width=150&height=250";
                        avatarUrl = StringUtils.getImgUrl(heroWinnerRecordModel.getWinPandaLOLChampion().getChampion().getAvatar());
                        heroName = heroWinnerRecordModel.getWinPandaLOLChampion().getChampion().getNick();
                        break;
                    case "dota2":
                        bigImageUrl = Constants.BASEURL + "/po/dynimg/png?name=dota2cg.heros." + heroWinnerRecordModel.getWinPandaDota2Champion().getNum()+"&width=150&height=250";
                        avatarUrl = StringUtils.getImgUrl(heroWinnerRecordModel.getWinPandaDota2Champion().getChampion().getAvatar());
                        heroName = heroWinnerRecordModel.getWinPandaDota2Champion().getChampion().getNick();
                        break;
                    case "king":
                        bigImageUrl = Constants.BASEURL + "/po/dynimg/png?name=kingcg.heros." + heroWinnerRecordModel.getWinPandaKingChampion().getNum()+"&width=150&height=250";
                        avatarUrl = StringUtils.getImgUrl(heroWinnerRecordModel.getWinPandaKingChampion().getChampion().getAvatar());
                        // King heroes use getName, while the other two games use getNick.
                        heroName = heroWinnerRecordModel.getWinPandaKingChampion().getChampion().getName();
                        break;
                }

                // A new popup is built on every tap. The popup gets the position, the three
                // values, the trait text, isTop and the draw flag.
                new PopHeroShow(context).show(bigImageUrl, avatarUrl, heroName, str, x, y,isTop,heroWinnerRecordModel.getDraw());
            }
        });

        return convertView;
    }

    /**
     * ButterKnife.bind fills these fields from the five ids. The binder class also clears them
     * again on unbind.
     */
    class ViewHolder {
        @Bind(R.id.title_layout)
        LinearLayout titleLayout;
        @Bind(R.id.id_txt)
        TextView idTxt;
        @Bind(R.id.state_txt)
        TextView stateTxt;
        @Bind(R.id.icon_image)
        CycleImageView iconImage;
        @Bind(R.id.item_hero_winner_layout)
        LinearLayout itemHeroWinnerLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
