/*
 * Shows live anchor rooms as rows with a cover image, anchor name, title and watch count, and
 * reuses rows through a ViewHolder kept in the view's tag. Tapping a row posts a "close" message
 * on the default EventBus and then opens GuessVideoActivity with the room's stream path and id.
 */
package com.melmebex.pandaking.adapter;

import android.app.Activity;
import android.content.Intent;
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
import com.melmebex.pandaking.model.AnchorModel;
import com.melmebex.pandaking.model.BroadcastMessage;
import com.melmebex.pandaking.ui.guess.GuessVideoActivity;
import com.melmebex.pandaking.utils.StringUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 主播竞猜的adapter
 *
 */

public class AnchorGuessAdapter extends BaseAdapter {
    Activity activity;
    List<AnchorModel.HotRoomsEntity> list;

    public AnchorGuessAdapter(Activity context, List<AnchorModel.HotRoomsEntity> list){
        this.activity = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list shows as empty, but getItem and getView still index the list directly.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Read before the view check so the click listener can capture it as a final.
        final AnchorModel.HotRoomsEntity hotRoomsEntity = (AnchorModel.HotRoomsEntity) getItem(i);
        if (view == null){
            // The parent supplies layout params, but the row is not attached; the ListView adds
            // it.
            view = LayoutInflater.from(activity).inflate(R.layout.item_anchor, viewGroup,false);
            ViewHolder viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }
        // Read back from the tag in both cases, so fresh and recycled rows take the same path.
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        // Glide.with(activity) ties the load to the activity's lifecycle; the cover URL comes from
        // StringUtils.getImgUrl.
        Glide.with(activity).load(StringUtils.getImgUrl(hotRoomsEntity.getCoverImg())).asBitmap().into(viewHolder.ivAnchorItem);
        viewHolder.txtAnchorNameItem.setText(hotRoomsEntity.getAnchorName());
        viewHolder.txtAnchorDetailItem.setText(hotRoomsEntity.getTitle());
        // Appending "" makes the count text; passing an int straight to setText would be read as a
        // string resource id.
        viewHolder.txtAnchorNumItem.setText(hotRoomsEntity.getWatchCount()+"");

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The close message is posted before the new screen starts.
                closeWindow();
                Intent intent = new Intent(activity, GuessVideoActivity.class);
                intent.putExtra("url",hotRoomsEntity.getStreamPath());
                intent.putExtra("id",hotRoomsEntity.getRoomId());
                activity.startActivity(intent);
            }
        });
        return view;
    }

    private void closeWindow(){
        // Any subscriber to BroadcastMessage on the default bus receives this one with what set to
        // "close".
        BroadcastMessage broadcastMessage = BroadcastMessage.obtain();
        broadcastMessage.what = "close";
        EventBus.getDefault().post(broadcastMessage);
    }

    class ViewHolder {
        @Bind(R.id.iv_anchor_item)
        ImageView ivAnchorItem;
        @Bind(R.id.txt_anchor_name_item)
        TextView txtAnchorNameItem;
        @Bind(R.id.txt_anchor_num_item)
        TextView txtAnchorNumItem;
        @Bind(R.id.txt_anchor_detail_item)
        TextView txtAnchorDetailItem;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
