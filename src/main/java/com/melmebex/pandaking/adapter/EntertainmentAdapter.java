/*
 * Lays out entertainment posters three to a row, sizing each one from the screen width and loading
 * its image from a server URL that carries that size. getView recycles rows through ViewHolder,
 * resizes the container and image, then sets the poster image, title, note and a game-type icon.
 * The icon follows the app-wide game type rather than anything in the poster itself.
 */
package com.melmebex.pandaking.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.EntertainmentModel;
import com.melmebex.pandaking.utils.DisplayUtils;
import com.melmebex.pandaking.widget.AutoResizeTextView;

import java.util.List;

public class EntertainmentAdapter extends BaseAdapter {

    private List<EntertainmentModel.PosterlistBean> list;
    private Context context;

    public EntertainmentAdapter(Context context, List<EntertainmentModel.PosterlistBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * Returns the narrower bean type, so getView can use the item without a cast.
     */
    @Override
    public EntertainmentModel.PosterlistBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Because a non-null root is passed, inflate attaches the item layout to this new
            // LinearLayout and returns the LinearLayout itself. Each row is that wrapper, and the
            // ViewHolder finds its views inside it.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_entertainment, new LinearLayout(context));
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Three posters per row, with a 246:350 aspect ratio
        int itemWidth = (DisplayUtils.getScreenWidth(context) - DisplayUtils.dip2px(context, 5.0F) * 2) / 3;
        // Example: on a 1080 px screen where dip2px of 5 returns 15, the width is (1080 - 30) / 3
        // = 350. The height is then 350 * 350 / 246 = 497 after integer division.
        int itemheight = 350 * itemWidth / 246;
        viewHolder.containerLayout.getLayoutParams().width = itemWidth;
        viewHolder.bgImage.getLayoutParams().width = itemWidth;
        viewHolder.bgImage.getLayoutParams().height = itemheight;

        String bgUrl = "";

        EntertainmentModel.PosterlistBean entertainmentItemModel = getItem(position);

        // The image name is the topic followed by the cover, or by the code when no cover is set.
        // For topic t and cover c on a 350 by 497 poster, the query is
        // name=ep.covers.t.c&width=350&height=497, appended after Constants.BASEURL.
        if (!TextUtils.isEmpty(list.get(position).getCover())) {
            bgUrl = Constants.BASEURL
                    + "/po/dynimg/png?name=ep.covers." + entertainmentItemModel.getTopic() + "." + entertainmentItemModel.getCover()
                    + "&width=" + itemWidth + "&height=" + itemheight;
        } else {
            bgUrl = Constants.BASEURL
                    + "/po/dynimg/png?name=ep.covers." + entertainmentItemModel.getTopic() + "." + entertainmentItemModel.getCode()
                    + "&width=" + itemWidth + "&height=" + itemheight;
        }

        Glide.with(context).load(bgUrl).asBitmap().error(R.drawable.bg_gilde_index).placeholder(R.drawable.bg_gilde_index).into(viewHolder.bgImage);

        viewHolder.titleTxt.setText(entertainmentItemModel.getTitle());
        viewHolder.subtitleTxt.setText(entertainmentItemModel.getNote());

        // The level picks which picture the type icon shows. A game type not listed here sets no
        // level, so a recycled row keeps the icon it already had.
        switch (PandaApplication.getInstance().gameSwitchService().gameType) {
            case "lol":
                viewHolder.typeImage.setImageLevel(0);
                break;
            case "dota2":
                viewHolder.typeImage.setImageLevel(1);
                break;
            case "king":
                viewHolder.typeImage.setImageLevel(2);
                break;
            case "cs":
                viewHolder.typeImage.setImageLevel(3);
                break;
            case "pubg":
                viewHolder.typeImage.setImageLevel(4);
                break;
        }

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.bg_image)
        ImageView bgImage;
        @Bind(R.id.title_txt)
        TextView titleTxt;
        @Bind(R.id.type_image)
        ImageView typeImage;
        @Bind(R.id.subtitle_txt)
        AutoResizeTextView subtitleTxt;
        @Bind(R.id.container_layout)
        LinearLayout containerLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
