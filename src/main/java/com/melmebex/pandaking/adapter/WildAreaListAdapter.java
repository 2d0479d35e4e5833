/*
 * Fills a list of forum posts in which each row shows the poster's avatar, name, level and time,
 * the title and text, a three-column picture grid, a pinned label, the reply count and a like
 * toggle. getView binds a new or recycled row through ViewHolder, loads images with Glide, and
 * attaches click handlers that open ImageShowActivity for a picture or WildAreaDetailActivity for
 * the post. Tapping the like count disables it and calls praiseBBS, which posts the vote. On
 * success, praiseBBS updates the item's good flag and count in the shared list and refreshes the
 * text view only if it still shows that item. The hot flag, set through setHot, decides whether
 * pinned posts show their label.
 */
package com.melmebex.pandaking.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.BaseModel;
import com.melmebex.pandaking.model.WildAreaListModel;
import com.melmebex.pandaking.ui.wildarea.ImageShowActivity;
import com.melmebex.pandaking.ui.wildarea.WildAreaDetailActivity;
import com.melmebex.pandaking.utils.DisplayUtils;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.utils.ToastUtils;
import com.melmebex.pandaking.widget.CycleImageView;

import java.util.HashMap;
import java.util.List;

public class WildAreaListAdapter extends BaseAdapter {

    private List<WildAreaListModel.ItemsBean> list;
    private Context context;
    /**
     * False by default; pinned posts show the top label only after setHot(true).
     */
    private boolean hot=false;

    /**
     * The context must be an Activity: praiseBBS casts it to one, and the click handlers start
     * activities with it.
     */
    public WildAreaListAdapter(Context context, List<WildAreaListModel.ItemsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public WildAreaListModel.ItemsBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup convert) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflating with a null parent means the root's layout_ attributes from the XML are
            // not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_wild_area_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Final copies let the anonymous listeners below capture this bind's holder and item; each
        // bind replaces the listeners, so a recycled row never acts on an earlier post.
        final ViewHolder holder=viewHolder;
        final WildAreaListModel.ItemsBean itemsBean=getItem(position);
        Glide.with(context).load(StringUtils.getImgUrl(itemsBean.getPostUserHead())).asBitmap()
                .error(R.drawable.bg_gilde_index).placeholder(R.drawable.bg_gilde_index).into(viewHolder.avatarImage);
        viewHolder.nicknameTv.setText(itemsBean.getPostUserName());
        // Posts with admin 1 get color c37 and all others c3; both branches set a color, so a
        // recycled row doesn't keep the previous one.
        if (itemsBean.getAdmin()==1){
            viewHolder.nicknameTv.setTextColor(ContextCompat.getColor(context,R.color.c37));
        }else{
            viewHolder.nicknameTv.setTextColor(ContextCompat.getColor(context,R.color.c3));
        }
        viewHolder.levelTv.setText("Lv."+itemsBean.getLevel());
        viewHolder.datetimeTv.setText(StringUtils.getStandardDate(itemsBean.getPostUpdateTime()));
        viewHolder.titleTv.setText(itemsBean.getPostTitle());
        viewHolder.contentTv.setText(itemsBean.getPostContent());
        // A new picture adapter on every bind keeps a recycled grid from showing the previous
        // post's pictures.
        WildImageAdapter adapter=new WildImageAdapter(itemsBean.getPictures());
        viewHolder.imageGridView.setAdapter(adapter);
        viewHolder.imageGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Reports the click to the GrowingIO agent before handling it.
                VdsAgent.onItemClick(this, adapterView, view, position, id);
                // Builds a comma-separated URL list in picture order. Each picture adds a leading
                // comma, so two pictures give ",a,b", and substring(1) below yields "a,b"; a click
                // needs a grid cell, so at least one picture exists.
                String url="";
                for (WildAreaListModel.ItemsBean.PicturesBean picturesBean:itemsBean.getPictures()){
                    url=url+","+StringUtils.getBBSImgUrl(picturesBean.getPictureRoute());
                }
                Intent intent=new Intent(context, ImageShowActivity.class);
                intent.putExtra("urls",url.substring(1));
                // This position is the tapped grid cell, shadowing the row position; it indexes
                // into the URL list, whose order matches the grid.
                intent.putExtra("index",position);
                context.startActivity(intent);
            }
        });

        // The label shows only when the list is in hot mode and the post has postTop 1; otherwise
        // it is hidden, which also resets recycled rows.
        if (hot && itemsBean.getPostTop()==1){
            viewHolder.topTv.setVisibility(View.VISIBLE);
        }else{
            viewHolder.topTv.setVisibility(View.GONE);
        }

        Drawable drawable;
        if (itemsBean.getGood()==1){
            drawable= ContextCompat.getDrawable(context,R.drawable.icon_wild_praised);
        }else{
            drawable=ContextCompat.getDrawable(context,R.drawable.icon_wild_un_praise);
        }

        // getDrawable can return null. Bounds must be set by hand because setCompoundDrawables
        // draws with whatever bounds the drawable already has.
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.praiseTv.setCompoundDrawables(drawable, null, null, null);
        }
        viewHolder.praiseTv.setText(itemsBean.getPostGood()+"");
        // The tag records which item this view now shows; praiseBBS compares it by identity so it
        // won't repaint a view that was recycled for another post while the request ran.
        viewHolder.praiseTv.setTag(itemsBean);
        // Re-enabled on bind, so a view recycled while a vote for another post is pending accepts
        // taps again.
        viewHolder.praiseTv.setEnabled(true);
        viewHolder.praiseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Stays disabled until the response or error handler runs, which blocks repeat
                // votes while one request is pending.
                v.setEnabled(false);
                // An already liked post sends an empty name and anything else sends "zan"; the row
                // position was captured when this row was bound.
                if (itemsBean.getGood()==1){
                    praiseBBS(itemsBean.getPostId()+"","",holder.praiseTv,position);
                }else{
                    praiseBBS(itemsBean.getPostId()+"","zan",holder.praiseTv,position);
                }
            }
        });
        viewHolder.commentTv.setText(itemsBean.getPostReply()+"");

        // A tap anywhere else on the row opens the post's detail page with postId as a string.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                startActivity(itemsBean.getPostId()+"");
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.avatar_image)
        CycleImageView avatarImage;
        @Bind(R.id.nickname_tv)
        TextView nicknameTv;
        @Bind(R.id.level_tv)
        TextView levelTv;
        @Bind(R.id.datetime_tv)
        TextView datetimeTv;
        @Bind(R.id.title_tv)
        TextView titleTv;
        @Bind(R.id.content_tv)
        TextView contentTv;
        @Bind(R.id.image_grid_view)
        GridView imageGridView;
        @Bind(R.id.top_tv)
        TextView topTv;
        @Bind(R.id.comment_tv)
        TextView commentTv;
        @Bind(R.id.praise_tv)
        TextView praiseTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 跳转到话题详情页
     */
    private void startActivity(String postId){
        Intent intent=new Intent(context, WildAreaDetailActivity.class);
        intent.putExtra("postId",postId);
        context.startActivity(intent);
    }

    /**
     * 给话题点赞或取消点赞
     */
    private void praiseBBS(String postId,final String name,final TextView textView,final int position){
        // The body carries postId and name; the success handler treats "zan" as adding a like and
        // any other name as removing one.
        String url= Constants.BASEPOStURL+"/bbs/upvote/good";
        HashMap<String,String> hashMap=new HashMap<>();
        hashMap.put("postId",postId);
        hashMap.put("name",name);
        // The context is cast to Activity here, so a non-Activity context throws
        // ClassCastException.
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, hashMap, BaseModel.class, (Activity) context, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Drawable drawable;
                // The model is updated first so later binds show the new state; for example,
                // postGood 5 becomes good 1 and 6 for "zan", otherwise good 0 and 4. The list is
                // indexed by the captured position, so it must keep its order while the request
                // runs.
                if (name.equals("zan")){
                    drawable= ContextCompat.getDrawable(context,R.drawable.icon_wild_praised);
                    list.get(position).setGood(1);
                    list.get(position).setPostGood(list.get(position).getPostGood()+1);
                }else{
                    drawable=ContextCompat.getDrawable(context,R.drawable.icon_wild_un_praise);
                    list.get(position).setGood(0);
                    list.get(position).setPostGood(list.get(position).getPostGood()-1);
                }
                // Identity comparison: the view is repainted only if its tag is still this very
                // item.
                if (textView.getTag() == list.get(position)) {
                    if (drawable != null) {
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        textView.setCompoundDrawables(drawable, null, null, null);
                    }
                    textView.setText(list.get(position).getPostGood()+"");
                }
                // Re-enabled whatever the tag check found, including when the view now shows
                // another post.
                textView.setEnabled(true);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the model is left unchanged and the error's message is shown as a
                // toast.
                textView.setEnabled(true);
                ToastUtils.showToast(error.getMessage());
            }
        });
    }

    /**
     * Only rows bound after this call use the new value; rows already on screen keep their label
     * until they are bound again.
     */
    public void setHot(boolean hot) {
        this.hot = hot;
    }

    /**
     * Non-static so it can use the outer context; its list field shadows the outer one and holds
     * one post's pictures.
     */
    class WildImageAdapter extends BaseAdapter{
        private List<WildAreaListModel.ItemsBean.PicturesBean> list;

        public WildImageAdapter(List<WildAreaListModel.ItemsBean.PicturesBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public WildAreaListModel.ItemsBean.PicturesBean getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup convert) {
            ImageView imageView;
            if (convertView == null) {
                imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Square side = (screen width − 32dp − 2×5dp) / 3 with integer division; for
                // example, with a 1080px screen where dip2px gives 96 for 32dp and 15 for 5dp,
                // (1080 − 96 − 30) / 3 = 318px.
                int width=((DisplayUtils.getScreenWidth(context)-DisplayUtils.dip2px(context,32))-DisplayUtils.dip2px(context,5)*2)/3;
                AbsListView.LayoutParams lp=new AbsListView.LayoutParams(width,width);
                imageView.setLayoutParams(lp);
            } else {
                // A recycled cell keeps the size and scale type it was created with; only the
                // image is reloaded.
                imageView=(ImageView)convertView;
            }
            // Uses the same getBBSImgUrl mapping as the click handler's URL list, so cell index
            // and list index point to the same picture.
            Glide.with(context).load(StringUtils.getBBSImgUrl(getItem(position).getPictureRoute())).asBitmap()
                    .error(R.drawable.bg_gilde_index).placeholder(R.drawable.bg_gilde_index).into(imageView);
            return imageView;
        }
    }
}
