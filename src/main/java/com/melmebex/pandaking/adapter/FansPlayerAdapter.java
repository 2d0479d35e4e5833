/*
 * Adapter that renders a list of fan or friend entries. Each row shows avatar, nickname, age,
 * signature, a gender badge, bind and certify icons, and a follow button. A row's contents come
 * from the item's friend info, and the follow button's look depends on the item's fans and
 * followed flags. When the item is a fan not yet followed back, tapping the button reports the
 * friend's id and row position to the FollowListener given at construction. Without a listener,
 * every row hides the button.
 */
package com.melmebex.pandaking.adapter;

import android.app.Activity;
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
import com.melmebex.pandaking.model.FansFriendModel;
import com.melmebex.pandaking.widget.CycleImageView;

import java.util.List;

public class FansPlayerAdapter extends BaseAdapter {

    private Activity context;
    private List<FansFriendModel.ItemsBean> list;
    /**
     * May be null. In that case getView hides the follow button on every row, and no follow click
     * is reported.
     */
    FollowListener onClickListener;

    public FansPlayerAdapter(Activity con, List<FansFriendModel.ItemsBean> l,
                             FollowListener onClickListener) {
        this.context = con;
        this.list = l;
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
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;

        // Declared final because the follow click handler below captures it to read the friend's
        // id.
        final FansFriendModel.ItemsBean fansItem = (FansFriendModel.ItemsBean) getItem(position);

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_fans_player, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.nicknameTxt.setText(fansItem.getFriendInfo().getNickname());
        // The age is concatenated into a String so setText shows the number. Passing a bare int
        // would select the resource-id overload of setText instead.
        holder.ageTxt.setText(fansItem.getFriendInfo().getAge() + "");
        holder.signatureTxt.setText(fansItem.getFriendInfo().getSignature());
        // Loads the avatar URL as a bitmap into the round image view. The same drawable is shown
        // while loading and if the load fails.
        Glide.with(context).load(fansItem.getFriendInfo().getAvatar())
                .asBitmap().placeholder(R.drawable.bg_gilde_index)
                .error(R.drawable.bg_gilde_index).into(holder.portraitImage);

        // Only the exact string MALE chooses the male icon and blue background. Any other gender
        // value gets the female icon and pink background.
        if (fansItem.getFriendInfo().getGender().equals("MALE")) {
            holder.genderIconImage.setImageResource(R.drawable.icon_man);
            holder.genderLlayout.setBackgroundResource(R.drawable.bg_male_blue);
        } else {
            holder.genderIconImage.setImageResource(R.drawable.icon_woman);
            holder.genderLlayout.setBackgroundResource(R.drawable.bg_female_pink);
        }

        // Mutual follow (fan and followed) shows the mutual icon and disables clicks. The else-if
        // chain below handles the two one-sided cases.
        if (fansItem.isFans() && fansItem.isFollowed()) {
            holder.addFansImage.setImageResource(R.drawable.icon_follow_each);
            holder.addFansImage.setClickable(false);
        }
        if (fansItem.isFollowed() && !fansItem.isFans()) {
            holder.addFansImage.setImageResource(R.drawable.icon_followed);
            holder.addFansImage.setClickable(false);
        } else if (fansItem.isFans() && !fansItem.isFollowed()) {
            holder.addFansImage.setImageResource(R.drawable.icon_follow);
            holder.addFansImage.setClickable(true);
            holder.addFansImage.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    if (onClickListener != null) {
                        // Reports the friend's id and the row position so the caller can send the
                        // follow request and update that item.
                        onClickListener.followClick(fansItem.getFriendInfo().getId(), position);
                    }
                }
            });
        }

        // Each indicator is set in both branches so recycled rows never keep the previous item's
        // icon.
        if (fansItem.getFriendInfo().isBindGameUser()) {
            holder.isBind.setImageResource(R.drawable.icon_bind);
        } else {
            holder.isBind.setImageResource(R.drawable.icon_un_bind);
        }
        if (fansItem.getFriendInfo().isActivateGameUser()) {
            holder.isCertify.setImageResource(R.drawable.icon_certify);
        } else {
            holder.isCertify.setImageResource(R.drawable.icon_un_certify);
        }

        // The listener is fixed at construction, so this hides the button on every row or on none.
        if(onClickListener == null){
            holder.addFansImage.setVisibility(View.GONE);
        }

        return view;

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
        @Bind(R.id.signature_txt)
        TextView signatureTxt;
        @Bind(R.id.add_fans_image)
        ImageView addFansImage;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callback for the follow button. It receives the friend's user id and the adapter position of
     * the tapped row.
     */
    public interface FollowListener {
        void followClick(String userId, int position);
    }

}
