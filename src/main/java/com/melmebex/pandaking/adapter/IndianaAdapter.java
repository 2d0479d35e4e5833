/*
 * Shows prize-draw records in a list of item_indiana rows. getView inflates a row or reuses one
 * together with its ViewHolder tag, then branches on the item's runtime class. Each branch casts
 * the item and fills the same eight views: image, name, draw number, winner, draw time, odds and
 * the two portion counts. The branches differ only in the source type and in the winner line,
 * which is fixed text for entries not yet drawn.
 */
package com.melmebex.pandaking.adapter;

import android.content.Context;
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
import com.melmebex.pandaking.model.MyIndianaEndModel;
import com.melmebex.pandaking.model.MyIndianaOnModel;
import com.melmebex.pandaking.model.MyIndianaWinModel;
import com.melmebex.pandaking.model.OtherIndianaRecordModel;
import com.melmebex.pandaking.utils.DateTimeUtils;
import com.melmebex.pandaking.utils.StringUtils;

import java.util.List;

/**
 * Binds prize-draw records of mixed types from one untyped list: the user's open, drawn and won
 * entries, and another member's entries. Items of any other type return the row unbound, so a
 * recycled row keeps its previous item's text.
 */
public class IndianaAdapter extends BaseAdapter {


    private Context context;

    /**
     * An untyped list, so nothing is checked when items are added and each item's type is found by
     * instanceof only when its row is drawn.
     */
    private List list;

    public IndianaAdapter(Context context, List list) {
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
        final ViewHolder viewHolder;
        if (convertView == null) {
            // With a null root, the layout_* attributes on item_indiana's root view are not
            // applied, because no parent supplies layout params at inflation.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_indiana, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The other-member type is tested first, and the user's own types are then tried in order:
        // not yet drawn, drawn, won. A null item matches none of them and leaves the row unbound.
        if (!(list.get(position) instanceof OtherIndianaRecordModel.ItemsBean)) {
            //自己夺宝记录
            if (list.get(position) instanceof MyIndianaOnModel.ItemsEntity) {
                //未开奖
                MyIndianaOnModel.ItemsEntity otherIndianaOpenModel = (MyIndianaOnModel.ItemsEntity) list.get(position);
                Glide.with(context).load(StringUtils.getImgUrl(otherIndianaOpenModel.getImage())).asBitmap().placeholder(R.drawable.bg_gilde_index)
                        .error(R.drawable.bg_gilde_index).into(viewHolder.iconImage);
                viewHolder.awardName.setText(otherIndianaOpenModel.getName());
                viewHolder.issueTxt.setText("参与期号:" + otherIndianaOpenModel.getPhase());
                // An entry not yet drawn has no winner, so the winner line is fixed text instead
                // of a model value.
                viewHolder.winNameTxt.setText("中奖用户:暂无");
                viewHolder.openTimeTxt.setText("开奖时间:" + DateTimeUtils.getDateString(otherIndianaOpenModel.getDrawTime()));
                // The odds go through StringUtils.getFloatThreeString and get a percent sign
                // appended.
                viewHolder.txtRate.setText(StringUtils.getFloatThreeString(otherIndianaOpenModel.getOdds()) + "%");
                // The user's own portions and the friend-help portions fill the two count lines.
                viewHolder.totalAlertTxt.setText("我已投入"+otherIndianaOpenModel.getPortions()+"份");
                viewHolder.rateAlert.setText("好友帮抢"+otherIndianaOpenModel.getHelpPortions()+"份");
            } else if (list.get(position) instanceof MyIndianaEndModel.ItemsEntity) {
                //已开奖
                MyIndianaEndModel.ItemsEntity otherIndianaEndModel = (MyIndianaEndModel.ItemsEntity) list.get(position);
                Glide.with(context).load(StringUtils.getImgUrl(otherIndianaEndModel.getImage())).asBitmap().placeholder(R.drawable.bg_gilde_index)
                        .error(R.drawable.bg_gilde_index).into(viewHolder.iconImage);
                viewHolder.awardName.setText(otherIndianaEndModel.getName());
                viewHolder.issueTxt.setText("参与期号:" + otherIndianaEndModel.getPhase());
                // The drawn and won branches take the winner's nickname from the model, unlike the
                // not-yet-drawn branch above.
                viewHolder.winNameTxt.setText("中奖用户:" + otherIndianaEndModel.getWinerNickName());
                viewHolder.openTimeTxt.setText("开奖时间:" + DateTimeUtils.getDateString(otherIndianaEndModel.getDrawTime()));
                viewHolder.txtRate.setText(StringUtils.getFloatThreeString(otherIndianaEndModel.getOdds()) + "%");
                viewHolder.totalAlertTxt.setText("我已投入"+otherIndianaEndModel.getPortions()+"份");
                viewHolder.rateAlert.setText("好友帮抢"+otherIndianaEndModel.getHelpPortions()+"份");
            } else if (list.get(position) instanceof MyIndianaWinModel.ItemsEntity) {
                //中奖记录
                MyIndianaWinModel.ItemsEntity otherIndianaWinModel = (MyIndianaWinModel.ItemsEntity) list.get(position);
                Glide.with(context).load(StringUtils.getImgUrl(otherIndianaWinModel.getImage())).asBitmap().placeholder(R.drawable.bg_gilde_index)
                        .error(R.drawable.bg_gilde_index).into(viewHolder.iconImage);
                viewHolder.awardName.setText(otherIndianaWinModel.getName());
                viewHolder.issueTxt.setText("参与期号:" + otherIndianaWinModel.getPhase());
                viewHolder.winNameTxt.setText("中奖用户:" + otherIndianaWinModel.getWinerNickName());
                viewHolder.openTimeTxt.setText("开奖时间:" + DateTimeUtils.getDateString(otherIndianaWinModel.getDrawTime()));
                viewHolder.txtRate.setText(StringUtils.getFloatThreeString(otherIndianaWinModel.getOdds()) + "%");
                viewHolder.totalAlertTxt.setText("我已投入"+otherIndianaWinModel.getPortions()+"份");
                viewHolder.rateAlert.setText("好友帮抢"+otherIndianaWinModel.getHelpPortions()+"份");
            }
        } else {
            //他人夺宝记录
            OtherIndianaRecordModel.ItemsBean otherIndianaRecordModel = (OtherIndianaRecordModel.ItemsBean) list.get(position);
            // Records of another member use the same image loading and the same placeholder and
            // error drawable as the user's own records.
            Glide.with(context).load(StringUtils.getImgUrl(otherIndianaRecordModel.getImage())).asBitmap().placeholder(R.drawable.bg_gilde_index)
                    .error(R.drawable.bg_gilde_index).into(viewHolder.iconImage);
            viewHolder.awardName.setText(otherIndianaRecordModel.getName());
            viewHolder.issueTxt.setText("参与期号:" + otherIndianaRecordModel.getPhase());
            viewHolder.winNameTxt.setText("中奖用户:" + otherIndianaRecordModel.getWinerNickName());
            viewHolder.openTimeTxt.setText("开奖时间:" + DateTimeUtils.getDateString(otherIndianaRecordModel.getDrawTime()));
            viewHolder.txtRate.setText(StringUtils.getFloatThreeString(otherIndianaRecordModel.getOdds()) + "%");
            viewHolder.totalAlertTxt.setText("我已投入"+otherIndianaRecordModel.getPortions()+"份");
            viewHolder.rateAlert.setText("好友帮抢"+otherIndianaRecordModel.getHelpPortions()+"份");
        }
        return convertView;
    }

    /**
     * Holds the row's views so getView does no id lookups on recycled rows. The fields are filled
     * by the generated ViewBinder.
     */
    static class ViewHolder {
        @Bind(R.id.icon_image)
        ImageView iconImage;
        @Bind(R.id.award_name)
        TextView awardName;
        @Bind(R.id.issue_txt)
        TextView issueTxt;
        @Bind(R.id.win_name_txt)
        TextView winNameTxt;
        @Bind(R.id.open_time_txt)
        TextView openTimeTxt;
        @Bind(R.id.txt_rate)
        TextView txtRate;
        @Bind(R.id.total_alert_txt)
        TextView totalAlertTxt;
        @Bind(R.id.rate_alert)
        TextView rateAlert;
        @Bind(R.id.add_txt)
        TextView addTxt;

        /**
         * Binding happens in the constructor, so every field is set before getView first stores
         * the holder as the row's tag.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
