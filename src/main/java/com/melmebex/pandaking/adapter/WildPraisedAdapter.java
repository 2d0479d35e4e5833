/*
 * Supplies the rows for the list of users who upvoted a wild-area post, reading UpvotesBean
 * entries from the list given at construction. getView reuses the holder cached in a recycled
 * row's tag, or inflates item_wild_praised and binds a new one. It loads the avatar with Glide,
 * shows name, level and age, and picks a gender icon and background for the age label. It also
 * attaches a click listener to the more image that opens OtherInfoDetailActivity for that user.
 */
package com.melmebex.pandaking.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.model.WildAreaDetailModel;
import com.melmebex.pandaking.ui.contact.OtherInfoDetailActivity;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.widget.CycleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 野区帖子点赞列表adapter
 */
public class WildPraisedAdapter extends BaseAdapter {

    private Context context;
    /**
     * The initial empty list is always replaced by the constructor argument, so the passed list is
     * the one used.
     */
    private List<WildAreaDetailModel.UpvotesBean> list = new ArrayList<>();


    public WildPraisedAdapter(Context context, List<WildAreaDetailModel.UpvotesBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // Unlike the message adapter there is no null check, so the list passed in must be
        // non-null.
        return list.size();
    }

    @Override
    public WildAreaDetailModel.UpvotesBean getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        // The holder is created and stored in the tag only on inflation; recycled rows read it
        // back on the else branch.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_wild_praised, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        final WildAreaDetailModel.UpvotesBean upvotesBean = getItem(i);

        /**
         * 加载用户信息
         */
        Glide.with(context)
                .load(StringUtils.getImgUrl(upvotesBean.getUserHead()))
                .asBitmap()
                .error(R.drawable.bg_gilde_index)
                .placeholder(R.drawable.bg_gilde_index)
                .into(viewHolder.avatarImage);
        viewHolder.nicknameTv.setText(upvotesBean.getUserName());
        // Shows level 3 as "lv.3".
        viewHolder.levelTv.setText("lv." + upvotesBean.getLevel());
        // Concatenating with an empty string turns the age into text, so 23 shows as "23".
        viewHolder.ageTv.setText(upvotesBean.getAge() + "");

        /**
         * 性别  年龄
         */
        Drawable drawable = null;
        // Only the exact, case-sensitive value "MALE" gets the man icon and blue background. A
        // null gender, or any other value such as "male", falls to the woman icon and pink
        // background.
        if (upvotesBean.getGender() != null && upvotesBean.getGender().equals("MALE")) {
            drawable = ContextCompat.getDrawable(context, R.drawable.icon_man);
            viewHolder.ageTv.setBackgroundResource(R.drawable.bg_male_blue);
        } else {
            drawable = ContextCompat.getDrawable(context, R.drawable.icon_woman);
            viewHolder.ageTv.setBackgroundResource(R.drawable.bg_female_pink);
        }
        // ContextCompat.getDrawable can return null, and the bounds call below would then fail.
        if (drawable != null) {
            // setCompoundDrawables draws using the drawable's own bounds, so without setting them
            // here the icon would have zero size and not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.ageTv.setCompoundDrawables(drawable, null, null, null);
        }

        // A new listener is set on every bind, replacing the one from the row's previous use.
        // Because it captures this row's final upvotesBean, a click opens the user shown in the
        // row.
        viewHolder.moreImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                // Reports the click to VdsAgent before the screen change.
                VdsAgent.onClick(this, view);
                Intent intent = new Intent(context, OtherInfoDetailActivity.class);
                // The user id travels under the key "memberId", which the receiving activity must
                // read under the same name.
                intent.putExtra("memberId", upvotesBean.getUserId());
                context.startActivity(intent);
            }
        });

        return view;
    }


    /**
     * ButterKnife.bind in the constructor fills these fields, so each annotated id must be present
     * in item_wild_praised with a matching view type.
     */
    static class ViewHolder {
        @Bind(R.id.avatar_image)
        CycleImageView avatarImage;
        @Bind(R.id.nickname_tv)
        TextView nicknameTv;
        @Bind(R.id.age_tv)
        TextView ageTv;
        @Bind(R.id.level_tv)
        TextView levelTv;
        @Bind(R.id.more_image)
        ImageView moreImage;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
