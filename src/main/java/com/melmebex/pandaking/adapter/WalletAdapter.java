/*
 * Builds a two-level wallet history list in which each outer row shows one month's date and holds
 * a nested list of that month's entries. The outer getView formats the item's day with
 * StringUtils.getDateYearMonthString and hands the item's detail list to a new HistoryItemAdapter.
 * Each inner row shows the amount, a source icon picked from the entry's source string, the reason
 * text, and a gold or bamboo currency icon chosen by the isGold flag set at construction. Both
 * levels reuse recycled rows through a ViewHolder stored as the view's tag.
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

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.model.WalletModel;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.widget.ExpandListView;

import java.util.List;

public class WalletAdapter extends BaseAdapter {


    /**
     * Holds the caller's list by reference; getCount and getView read it on every call.
     */
    private List<WalletModel.ItemsBean> list;
    private Context context;
    /**
     * The constructor always overwrites this initializer; true puts the gold icon on every inner
     * row, false the bamboo icon.
     */
    private boolean isGold=true;

    public WalletAdapter(Context context, List<WalletModel.ItemsBean> list,boolean isGold) {
        this.context = context;
        this.list = list;
        this.isGold=isGold;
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
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup convert) {
        ViewHolder viewHolder;
        // A null convertView means there is no recycled row: inflate the month layout and attach a
        // new holder as its tag. Otherwise the tag is the holder attached here earlier, which is
        // what makes the cast below hold.
        if (convertView == null) {
            // Inflating with a null parent means the root's layout_ attributes from the XML are
            // not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_wallet_month, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.time.setText(StringUtils.getDateYearMonthString(list.get(position).day));
        // A new inner adapter is set on every bind, recycled rows included, so the nested list
        // shows this month's entries and not those of the month the row showed before.
        viewHolder.monthListView.setAdapter(new HistoryItemAdapter(list.get(position).detail));
        return convertView;
    }

    /**
     * Non-static so it can read the outer context and isGold; its own list field shadows the outer
     * one, so inside this class list means one month's detail entries.
     */
    class HistoryItemAdapter extends BaseAdapter {

        private List<WalletModel.ItemsBean.DetailBean> list;

        HistoryItemAdapter(List<WalletModel.ItemsBean.DetailBean> list) {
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
        public View getView(int position, View convertView, ViewGroup convert) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_wallet_day_history, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            WalletModel.ItemsBean.DetailBean detailBean=list.get(position);
            // Appending an empty string turns the result of getLNFormat into a String for setText.
            viewHolder.countText.setText(StringUtils.getLNFormat(detailBean.deltaFee) +"");
            // A switch on a String throws NullPointerException when source is null. Some sources
            // share an icon: matchguess, matchguesscancel and any unlisted value all show the
            // winmatches icon, and each cancel entry reuses the icon of its guess type.
            switch (detailBean.source){
                case "invite":
                    viewHolder.leftIconImage.setImageResource(R.drawable.wallet_source_invite);
                    break;
                case "invited":
                    viewHolder.leftIconImage.setImageResource(R.drawable.wallet_source_invited);
                    break;
                case "buybamboo":
                    viewHolder.leftIconImage.setImageResource(R.drawable.wallet_source_buybamboo);
                    break;
                case "usepandaking":
                    viewHolder.leftIconImage.setImageResource(R.drawable.wallet_source_usepanking);
                    break;
                case "winmatches":
                    viewHolder.leftIconImage.setImageResource(R.drawable.wallet_source_winmatches);
                    break;
                case "goldExchange":
                    viewHolder.leftIconImage.setImageResource(R.drawable.wallet_source_gold_exchange);
                    break;
                case "bambooexchange":
                    viewHolder.leftIconImage.setImageResource(R.drawable.wallet_source_bamboo_exchange);
                    break;
                case "bambooRedeemAct":
                    viewHolder.leftIconImage.setImageResource(R.drawable.wallet_source_bamboo_redeem);
                    break;
                case "task":
                    viewHolder.leftIconImage.setImageResource(R.drawable.wallet_source_task);
                    break;
                case "invitedMemFirstActivateLOLGameUser":
                    viewHolder.leftIconImage.setImageResource(R.drawable.wallet_source_first_activate);
                    break;
                case "treasure":
                    viewHolder.leftIconImage.setImageResource(R.drawable.wallet_source_treasure);
                    break;
                case "matchguess":
                    viewHolder.leftIconImage.setImageResource(R.drawable.wallet_source_winmatches);
                    break;
                case "anchorguess":
                    viewHolder.leftIconImage.setImageResource(R.drawable.wallet_source_anchorguess);
                    break;
                case "lolchampionguess":
                    viewHolder.leftIconImage.setImageResource(R.drawable.wallet_source_heroguess);
                    break;
                case "matchguesscancel":
                    viewHolder.leftIconImage.setImageResource(R.drawable.wallet_source_winmatches);
                    break;
                case "anchorguesscancel":
                    viewHolder.leftIconImage.setImageResource(R.drawable.wallet_source_anchorguess);
                    break;
                case "lolchampionguesscancel":
                    viewHolder.leftIconImage.setImageResource(R.drawable.wallet_source_heroguess);
                    break;
                case "doneorder":
                    viewHolder.leftIconImage.setImageResource(R.drawable.wallet_source_doneorder);
                    break;
                case "taskAward":
                    viewHolder.leftIconImage.setImageResource(R.drawable.wallet_source_task_award);
                    break;
                case "memberTransfersGoldToMember":
                    viewHolder.leftIconImage.setImageResource(R.drawable.wallet_source_member_transfers_gold);
                    break;
                case "memberTop":
                    viewHolder.leftIconImage.setImageResource(R.drawable.wallet_source_member_top);
                    break;
                // The fallback means every bind sets an icon, so a recycled row never keeps the
                // previous entry's icon.
                default:
                    viewHolder.leftIconImage.setImageResource(R.drawable.wallet_source_winmatches);
                    break;
            }
            viewHolder.messageText.setText(detailBean.reason);
            // Both branches set the image, so recycled rows also get the right currency icon.
            if (isGold){
                viewHolder.rightIconImage.setImageResource(R.drawable.gold_orange);
            }else{
                viewHolder.rightIconImage.setImageResource(R.drawable.bamboo_orange);
            }
            return convertView;
        }

        /**
         * Holder for one inner row; the constructor has ButterKnife fill its four fields from the
         * row view.
         */
        class ViewHolder {
            @Bind(R.id.left_icon_image)
            ImageView leftIconImage;
            @Bind(R.id.message_text)
            TextView messageText;
            @Bind(R.id.count_text)
            TextView countText;
            @Bind(R.id.right_icon_image)
            ImageView rightIconImage;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Static because it needs no outer state; holds the month label and the ExpandListView that
     * shows that month's entries.
     */
    static class ViewHolder {
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.month_listView)
        ExpandListView monthListView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
