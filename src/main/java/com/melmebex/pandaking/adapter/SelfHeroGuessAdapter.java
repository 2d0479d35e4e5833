/*
 * Fills a list of a user's hero guesses, one row per GameListBean, and reuses row views through a
 * ViewHolder kept in the view tag. getView sets the lottery number and date first. The bean's
 * championGuessType then picks which bean fields feed the HeroGuessView's name, distance and
 * gold-count slots, and which type icon appears. Odds and the state string set the view's odds
 * text, its state and the row background, and the view is redrawn. The stake, result and finish
 * time close the row. Any slot or view not written on a call keeps a recycled row's old value.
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

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.model.SelfHeroGuessModel;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.widget.HeroGuessView;

import java.util.List;

public class SelfHeroGuessAdapter extends BaseAdapter {

    /**
     * Backing data held by reference; every position the list passes in indexes straight into it.
     */
    private List<SelfHeroGuessModel.GameListBean> list;
    private Context context;

    public SelfHeroGuessAdapter(Context context, List<SelfHeroGuessModel.GameListBean> list) {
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
        // Positions double as ids, so an id changes when items are inserted or removed before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A null convertView means nothing is being recycled, so the row is inflated and its
        // holder cached in the tag for later reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_self_hero_guess, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Read once into a local and used for every field of this row.
        SelfHeroGuessModel.GameListBean listBean = list.get(position);
        // Concatenating with "" gives setText a String whatever type getLotteryNum returns.
        viewHolder.idText.setText(""+listBean.getLotteryNum());
        viewHolder.beginDatetimeTxt.setText(StringUtils.getDateStringMonth(listBean.getDateTime()));
        switch (listBean.getChampionGuessType()) {
            // Type 1 fills the name slot from getNickLength, distance from getDistance and the
            // gold-count slot from getGoldPrice. In each inner switch, code 0 clears the slot, and
            // a code outside the listed cases leaves the slot as it was, which on a recycled row
            // is the previous row's text.
            case 1:
                //LOL：名字长度，距离，金币单价;
                switch (listBean.getNickLength()) {
                    case 0:
                        viewHolder.heroGuessView.setName("");
                        break;
                    case 1:
                        viewHolder.heroGuessView.setName("两个及以下");
                        break;
                    case 2:
                        viewHolder.heroGuessView.setName("三个");
                        break;
                    case 3:
                        viewHolder.heroGuessView.setName("四个及以上");
                        break;
                }
                switch (listBean.getDistance()) {
                    case 0:
                        viewHolder.heroGuessView.setDistance("");
                        break;
                    case 1:
                        viewHolder.heroGuessView.setDistance("远程");
                        break;
                    case 2:
                        viewHolder.heroGuessView.setDistance("近程");
                        break;
                }
                switch (listBean.getGoldPrice()) {
                    case 0:
                        viewHolder.heroGuessView.setGoldCount("");
                        break;
                    case 1:
                        viewHolder.heroGuessView.setGoldCount("3150及以下");
                        break;
                    case 2:
                        viewHolder.heroGuessView.setGoldCount("4800");
                        break;
                    case 3:
                        viewHolder.heroGuessView.setGoldCount("6300及以上");
                        break;
                }
                break;
            // Type 2 puts the camp in the name slot and the main property in the gold-count slot,
            // so the same three HeroGuessView setters carry different meanings per type.
            case 2:
                //DOTA2：所属阵营，主要属性，距离;
                switch (listBean.getCamp()) {
                    case 0:
                        viewHolder.heroGuessView.setName("");
                        break;
                    case 1:
                        viewHolder.heroGuessView.setName("天辉");
                        break;
                    case 2:
                        viewHolder.heroGuessView.setName("夜魇");
                        break;
                }
                switch (listBean.getDistance()) {
                    case 0:
                        viewHolder.heroGuessView.setDistance("");
                        break;
                    case 1:
                        viewHolder.heroGuessView.setDistance("远程");
                        break;
                    case 2:
                        viewHolder.heroGuessView.setDistance("近程");
                        break;
                }
                switch (listBean.getMainProperty()) {
                    case 0:
                        viewHolder.heroGuessView.setGoldCount("");
                        break;
                    case 1:
                        viewHolder.heroGuessView.setGoldCount("力量");
                        break;
                    case 2:
                        viewHolder.heroGuessView.setGoldCount("敏捷");
                        break;
                    case 3:
                        viewHolder.heroGuessView.setGoldCount("智力");
                        break;
                }
                break;
            // Type 3 fills only the distance and name slots; the gold-count slot is cleared.
            case 3:
                //王者：名字长度，距离;
                viewHolder.heroGuessView.setGoldCount("");
                // Distance codes are read the same way in all three types: 1 and 2 each pick one
                // of two labels, and 0 clears the slot.
                switch (listBean.getDistance()) {
                    case 0:
                        viewHolder.heroGuessView.setDistance("");
                        break;
                    case 1:
                        viewHolder.heroGuessView.setDistance("远程");
                        break;
                    case 2:
                        viewHolder.heroGuessView.setDistance("近程");
                        break;
                }
                // Type 3 reads getNameLength rather than getNickLength, but maps codes 1 to 3 to
                // the same labels as type 1.
                switch (listBean.getNameLength()) {
                    case 0:
                        viewHolder.heroGuessView.setName("");
                        break;
                    case 1:
                        viewHolder.heroGuessView.setName("两个及以下");
                        break;
                    case 2:
                        viewHolder.heroGuessView.setName("三个");
                        break;
                    case 3:
                        viewHolder.heroGuessView.setName("四个及以上");
                        break;
                }
                break;
        }
        // Odds of 0 or below blank the odds text; for example, 0 gives "", while 2.5 gives the
        // odds prefix followed by getFloatString(2.5f). Setting "" explicitly keeps a recycled row
        // from showing old odds.
        if (listBean.getOdds() > 0) {
            viewHolder.heroGuessView.setOdds("赔率" + StringUtils.getFloatString((float) listBean.getOdds()));
        }else{
            viewHolder.heroGuessView.setOdds("");
        }
        // state: 0 waiting, 1 lose, 2 win
        switch (listBean.getState()) {
            // The state string selects a HeroGuessView state constant and a row background, and
            // waiting shares the success background with win. A null state throws from the String
            // switch, and an unknown value changes neither the state nor the background.
            case "waiting":
                viewHolder.heroGuessView.setState(HeroGuessView.STATE_WAIT);
                viewHolder.bgLayout.setBackgroundResource(R.drawable.bg_self_guess_success);
                break;
            case "lose":
                viewHolder.heroGuessView.setState(HeroGuessView.STATE_FAILURE);
                viewHolder.bgLayout.setBackgroundResource(R.drawable.bg_self_guess_failure);
                break;
            case "win":
                viewHolder.heroGuessView.setState(HeroGuessView.STATE_SUCCESS);
                viewHolder.bgLayout.setBackgroundResource(R.drawable.bg_self_guess_success);
                break;
        }
        // Asks HeroGuessView to draw again now that its setters have run for this row.
        viewHolder.heroGuessView.invalidate();

        // The same type code picks the game icon; a type outside 1 to 3 leaves the icon and all
        // three slots untouched.
        switch (listBean.getChampionGuessType()) {
            case 1:
                viewHolder.typeImage.setImageResource(R.drawable.icon_hero_type_lol);
                break;
            case 2:
                viewHolder.typeImage.setImageResource(R.drawable.icon_hero_type_dota2);
                break;
            case 3:
                viewHolder.typeImage.setImageResource(R.drawable.icon_hero_type_king);
                break;
        }

        viewHolder.investTxt.setText(StringUtils.getLNFormat(listBean.getGoldCount()) + "金币");
        // Finished rows show the signed result, with "+" added for zero or positive values, and
        // the finish time in the same StringUtils.getDateStringMonth format as the start date.
        // Unfinished rows get placeholder text in both views.
        if (listBean.isIsFinished()) {
            int result = listBean.getResult();
            if (result >= 0) {
                viewHolder.resultTxt.setText("+" + StringUtils.getLNFormat(result) + "金币");
            } else {
                viewHolder.resultTxt.setText(StringUtils.getLNFormat(result) + "金币");
            }
            viewHolder.datetimeTxt.setText(StringUtils.getDateStringMonth(listBean.getFinishTime()));
        } else {
            //还未结束
            viewHolder.resultTxt.setText("暂无");
            viewHolder.datetimeTxt.setText("暂无");
        }

        return convertView;
    }

    /**
     * View references for one row, filled by ButterKnife.bind and kept in the row's tag; the
     * fields are package-private so the binder can assign them.
     */
    static class ViewHolder {
        @Bind(R.id.id_text)
        TextView idText;
        @Bind(R.id.hero_guess_view)
        HeroGuessView heroGuessView;
        @Bind(R.id.type_image)
        ImageView typeImage;
        @Bind(R.id.bg_layout)
        LinearLayout bgLayout;
        @Bind(R.id.begin_datetime_txt)
        TextView beginDatetimeTxt;
        @Bind(R.id.invest_txt)
        TextView investTxt;
        @Bind(R.id.datetime_txt)
        TextView datetimeTxt;
        @Bind(R.id.result_txt)
        TextView resultTxt;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
