/*
 * Fills the rows of a player list from one layout, where each item is either a nearby player or a
 * search result. getView reuses row views through a ViewHolder stored as the view's tag, then
 * branches on the item type. A NearByFriendModel.ItemsBean reads its data through getFriend() and
 * shows the distance row. Any other item is treated as a SearchFriendModel.ItemsBean and hides
 * that row. A tap on the add-follow image passes the player's id to the FollowListener given to
 * the constructor.
 */
package com.melmebex.pandaking.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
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
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.model.NearByFriendModel;
import com.melmebex.pandaking.model.SearchFriendModel;
import com.melmebex.pandaking.widget.CycleImageView;

import java.util.List;

public class NearbyPlayerAdapter extends BaseAdapter {

    private Context context;
    /**
     * Stored as given. It must hold only NearByFriendModel.ItemsBean or
     * SearchFriendModel.ItemsBean items, because getView casts anything that is not the first type
     * to the second, and any other type throws ClassCastException.
     */
    private List list;
    private FollowListener onClickListener;

    public NearbyPlayerAdapter(Context context, List list, FollowListener onClickListener) {
        this.context = context;
        this.list = list;
        this.onClickListener = onClickListener;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no recycled row is available, so a new row is inflated and its
        // holder is stored as the tag. Otherwise the earlier holder is reused, and every widget
        // below must be set again because it may still show another player.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_nearby_player, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (list.get(position) instanceof NearByFriendModel.ItemsBean) {
            final NearByFriendModel.ItemsBean itemsEntity = (NearByFriendModel.ItemsBean) list.get(position);
            viewHolder.nicknameTxt.setText(itemsEntity.getFriend().getFriendInfo().getNickname());
            // Concatenating with an empty string turns the value into text, so an age of 23 shows
            // as "23". For a numeric value this also avoids the setText(int) overload, which reads
            // an int as a string resource id.
            viewHolder.ageTxt.setText("" + itemsEntity.getFriend().getFriendInfo().getAge());
            viewHolder.distanceTxt.setText("" + itemsEntity.getDistance());
            // Made visible here because a recycled row may come from a search result, and that
            // branch sets this layout to GONE.
            viewHolder.locationLayout.setVisibility(View.VISIBLE);

            // The same drawable is used as both the placeholder and the error image, so a failed
            // avatar load looks the same as one still loading.
            Glide.with(context)
                    .load(itemsEntity.getFriend().getFriendInfo().getAvatar()) // 图片地址
                    .asBitmap()
                    .centerCrop()
                    .placeholder(R.drawable.bg_gilde_index) // 设置占位图
                    .error(R.drawable.bg_gilde_index) // 设置出错加载的图片
                    .into(viewHolder.portraitImage); // 图片要加载到的控件

            // Only the exact, case-sensitive string "MALE" gets the male icon and the blue
            // background. Any other value, such as "male", gets the female styling.
            if (itemsEntity.getFriend().getFriendInfo().getGender().equals("MALE")) {
                viewHolder.genderIconImage.setImageResource(R.drawable.icon_man);
                viewHolder.genderLlayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_male_blue));
            } else {
                viewHolder.genderIconImage.setImageResource(R.drawable.icon_woman);
                viewHolder.genderLlayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_female_pink));
            }

            // A followed player gets the followed state in color c5. isFans is checked only inside
            // this branch: if it is true, the icon and text are replaced with the mutual-follow
            // versions and the color stays c5.
            if (itemsEntity.getFriend().isFollowed()) {
                viewHolder.addFriendImage.setImageResource(R.drawable.icon_followed);
                // A recycled row may still carry the listener set for an earlier, not-followed
                // player. With clickable set to false, a tap does not reach that listener.
                viewHolder.addFriendImage.setClickable(false);
                viewHolder.addFriendText.setText("已关注");
                viewHolder.addFriendText.setTextColor(ContextCompat.getColor(context, R.color.c5));
                if (itemsEntity.getFriend().isFans()) {
                    viewHolder.addFriendImage.setImageResource(R.drawable.icon_follow_each);
                    viewHolder.addFriendText.setText("相互关注");
                }
            } else {
                viewHolder.addFriendImage.setImageResource(R.drawable.icon_follow);
                viewHolder.addFriendImage.setClickable(true);
                viewHolder.addFriendText.setText("添加关注");
                viewHolder.addFriendText.setTextColor(ContextCompat.getColor(context, R.color.c26));
                viewHolder.addFriendImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // Only the id is passed, and the adapter leaves the row unchanged. The row
                        // keeps showing add-follow until the item reports isFollowed and getView
                        // runs again.
                        onClickListener.followClick(itemsEntity.getFriend().getFriendInfo().getId());
                    }
                });
            }

            // The bind and certify icons are set in every branch, so a recycled row never keeps
            // the previous player's icons.
            if (itemsEntity.getFriend().getFriendInfo().isBindGameUser()) {
                viewHolder.isBind.setImageResource(R.drawable.icon_bind);
            } else {
                viewHolder.isBind.setImageResource(R.drawable.icon_un_bind);
            }

            if (itemsEntity.getFriend().getFriendInfo().isActivateGameUser()) {
                viewHolder.isCertify.setImageResource(R.drawable.icon_certify);
            } else {
                viewHolder.isCertify.setImageResource(R.drawable.icon_un_certify);
            }
        } else {
            // Search results hold the player fields directly on the item rather than under
            // getFriend(), and they have no distance.
            final SearchFriendModel.ItemsBean itemsEntity = (SearchFriendModel.ItemsBean) list.get(position);
            viewHolder.nicknameTxt.setText(itemsEntity.getFriendInfo().getNickname());
            viewHolder.ageTxt.setText("" + itemsEntity.getFriendInfo().getAge());

            Glide.with(context)
                    .load(itemsEntity.getFriendInfo().getAvatar()) // 图片地址
                    .asBitmap()
                    .centerCrop()
                    .placeholder(R.drawable.bg_gilde_index) // 设置占位图
                    .error(R.drawable.bg_gilde_index) // 设置出错加载的图片
                    .into(viewHolder.portraitImage); // 图片要加载到的控件

            if (itemsEntity.getFriendInfo().getGender().equals("MALE")) {
                viewHolder.genderIconImage.setImageResource(R.drawable.icon_man);
                viewHolder.genderLlayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_male_blue));
            } else {
                viewHolder.genderIconImage.setImageResource(R.drawable.icon_woman);
                viewHolder.genderLlayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_female_pink));
            }

            if (itemsEntity.isFollowed()) {
                viewHolder.addFriendImage.setImageResource(R.drawable.icon_followed);
                viewHolder.addFriendImage.setClickable(false);
                viewHolder.addFriendText.setText("已关注");
                viewHolder.addFriendText.setTextColor(ContextCompat.getColor(context, R.color.c5));
                if (itemsEntity.isFans()) {
                    viewHolder.addFriendImage.setImageResource(R.drawable.icon_follow_each);
                    viewHolder.addFriendText.setText("相互关注");
                }
            } else {
                viewHolder.addFriendImage.setImageResource(R.drawable.icon_follow);
                viewHolder.addFriendImage.setClickable(true);
                viewHolder.addFriendText.setText("添加关注");
                viewHolder.addFriendText.setTextColor(ContextCompat.getColor(context, R.color.c26));
                viewHolder.addFriendImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        onClickListener.followClick(itemsEntity.getFriendInfo().getId());
                    }
                });
            }

            if (itemsEntity.getFriendInfo().isBindGameUser()) {
                viewHolder.isBind.setImageResource(R.drawable.icon_bind);
            } else {
                viewHolder.isBind.setImageResource(R.drawable.icon_un_bind);
            }

            if (itemsEntity.getFriendInfo().isActivateGameUser()) {
                viewHolder.isCertify.setImageResource(R.drawable.icon_certify);
            } else {
                viewHolder.isCertify.setImageResource(R.drawable.icon_un_certify);
            }

            // Hidden here and shown in the other branch, so the distance row appears only for
            // nearby-player items, whichever row the view was recycled from.
            viewHolder.locationLayout.setVisibility(View.GONE);
        }

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.portrait_image)
        CycleImageView portraitImage;
        @Bind(R.id.nickname_txt)
        TextView nicknameTxt;
        @Bind(R.id.gender_icon_image)
        ImageView genderIconImage;
        @Bind(R.id.age_txt)
        TextView ageTxt;
        @Bind(R.id.gender_llayout)
        LinearLayout genderLlayout;
        @Bind(R.id.is_bind)
        ImageView isBind;
        @Bind(R.id.is_certify)
        ImageView isCertify;
        @Bind(R.id.distance_txt)
        TextView distanceTxt;
        @Bind(R.id.location_layout)
        LinearLayout locationLayout;
        @Bind(R.id.add_friend_image)
        ImageView addFriendImage;
        @Bind(R.id.add_friend_text)
        TextView addFriendText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Passed to the constructor. followClick receives the tapped player's getFriendInfo().getId()
     * for either item type, and only rows that are not yet followed call it.
     */
    public interface FollowListener {
        void followClick(String id);
    }
}
