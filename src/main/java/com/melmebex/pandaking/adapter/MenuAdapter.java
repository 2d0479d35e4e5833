/*
 * Feeds menu rows from a list of MenuModel.SliderlistEntity. Each row shows the entry's function
 * name, an icon fetched by URL from its function code, and an optional subtitle in parentheses. A
 * null list counts as zero rows, and rows are recycled through the ViewHolder stored in the view
 * tag.
 */
package com.melmebex.pandaking.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.MenuModel;

import java.util.List;

public class MenuAdapter extends BaseAdapter {

    List<MenuModel.SliderlistEntity> sliderlist;
    Context context;

    public MenuAdapter(List<MenuModel.SliderlistEntity> sliderlist, Context context) {
        this.sliderlist = sliderlist;
        this.context = context;
    }

    @Override
    public int getCount() {
        return sliderlist == null ? 0 : sliderlist.size();
    }

    @Override
    public Object getItem(int position) {
        // Not null-safe by itself; it is only reached for positions below getCount, which is zero
        // when the list is null.
        return sliderlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MenuModel.SliderlistEntity sliderlistEntity = (MenuModel.SliderlistEntity) getItem(position);
        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_menu, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.txtMenuTitle.setText(sliderlistEntity.appFunctionName);
        // The icon URL is built from the base URL and the function code, so functionCode abc
        // yields BASEURL + /po/dynimg/png?name=si.icon.abc; no placeholder is set.
        Glide.with(context).load(Constants.BASEURL + "/po/dynimg/png?name=si.icon." + sliderlistEntity.functionCode).into(viewHolder.ivMenuIcon);
        // TextUtils.isEmpty covers both null and empty subtitles, and the else branch clears the
        // text so a recycled row does not keep an earlier subtitle.
        if (!TextUtils.isEmpty(sliderlistEntity.subTitle)) {
            viewHolder.txtMenuSubtitle.setText("(" + sliderlistEntity.subTitle + ")");
        } else {
            viewHolder.txtMenuSubtitle.setText("");
        }
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.iv_menu_icon)
        ImageView ivMenuIcon;
        @Bind(R.id.txt_menu_title)
        TextView txtMenuTitle;
        @Bind(R.id.txt_menu_subtitle)
        TextView txtMenuSubtitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
