/*
 * Supplies the rows of a wild-area message list from a list of ItemsBean passed in at
 * construction. The list is kept as given and read on every call, so getCount and getItem always
 * reflect its current contents. getView inflates item_wild_area_message only when no recycled row
 * is offered, and caches a ViewHolder in the row's tag. It then fills that row from the bean at
 * the position: avatar through Glide, nickname, level, time, message text, title and detail, plus
 * an unread marker. Because rows are reused, every visibility that depends on the bean is set in
 * both branches.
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

import com.bumptech.glide.Glide;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.model.WildAreaMessageModel;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.widget.CycleImageView;

import java.util.List;

/**
 * 野区消息adapter
 */
public class WildAreaMessageAdapter extends BaseAdapter {

    private Context context;
    private List<WildAreaMessageModel.ItemsBean> list;

    public WildAreaMessageAdapter(Context context, List<WildAreaMessageModel.ItemsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list widget asks for no rows and getItem is never
        // reached.
        return list == null ? 0 : list.size();
    }

    @Override
    public WildAreaMessageModel.ItemsBean getItem(int i) {
        // There is no bounds check; callers must pass a position below getCount.
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is only the position, so it does not stay with an item when the list is
        // reordered.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A recycled row already carries its holder in the tag, and the tag is set right after
        // each inflation. Skipping setTag would make the cast on the else branch return null.
        if (view == null) {
            // Inflating with a null parent means the root's layout_ attributes from the XML are
            // not applied.
            view = LayoutInflater.from(context).inflate(R.layout.item_wild_area_message, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        WildAreaMessageModel.ItemsBean bean = getItem(i);

        /**
         * 加载用户头像
         */
        Glide.with(context).load(StringUtils.getImgUrl(StringUtils.getImgUrl(bean.getSourceMemberAvatar())))
                .asBitmap()
                .placeholder(R.drawable.bg_gilde_index)
                .error(R.drawable.bg_gilde_index)
                .into(viewHolder.avatarImage);
        viewHolder.nicknameTv.setText(bean.getSourceMemberNickName());
        // Prefixes the level, so level 5 shows as "lv.5".
        viewHolder.levelTv.setText("lv." + bean.getSourceMemberLevel());
        viewHolder.datetimeTv.setText(bean.getReplyTime());

        viewHolder.contentTv.setText(bean.getTextContent());
        // Appends a colon to the operation text, so a value X displays as "X:".
        viewHolder.titleTv.setText(bean.getPostOpStr()+":");
        viewHolder.detailTv.setText(bean.getPostContent());

        // Both branches are needed because a recycled row may still show the previous item's
        // state; unread items show the marker, read items hide it.
        if (bean.isRead()) {
            viewHolder.iconIsRead.setVisibility(View.GONE);
        } else {
            viewHolder.iconIsRead.setVisibility(View.VISIBLE);
        }

        // The level is hidden when the nickname contains either phrase, and shown again for all
        // other rows so a reused row does not keep it hidden.
        if (bean.getSourceMemberNickName().contains("我的帖子") || bean.getSourceMemberNickName().contains("我的回复")) {
            viewHolder.levelTv.setVisibility(View.GONE);
        }else{
            viewHolder.levelTv.setVisibility(View.VISIBLE);
        }


        return view;
    }

    /**
     * The fields are filled in the constructor by ButterKnife.bind through the matching
     * ViewBinder, so each annotated id must exist in item_wild_area_message with a compatible view
     * type.
     */
    static class ViewHolder {
        @Bind(R.id.avatar_image)
        CycleImageView avatarImage;
        @Bind(R.id.nickname_tv)
        TextView nicknameTv;
        @Bind(R.id.level_tv)
        TextView levelTv;
        @Bind(R.id.icon_is_read)
        ImageView iconIsRead;
        @Bind(R.id.datetime_tv)
        TextView datetimeTv;
        @Bind(R.id.content_tv)
        TextView contentTv;
        @Bind(R.id.title_tv)
        TextView titleTv;
        @Bind(R.id.detail_tv)
        TextView detailTv;
        @Bind(R.id.detail_layout)
        LinearLayout detailLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
