/*
 * Lists one bar's activities in a pull-to-refresh list. setupView styles the dividers, attaches
 * ActivityAdapter and starts in the refreshing state. Both refresh and load-more call
 * getNetBarActivity, which posts barId to the activities endpoint. On reply it replaces
 * netBarActivityModel whole, stops both spinners, redraws the list and toggles the empty view. The
 * adapter reads netBarActivityModel directly, so rows always reflect the latest reply rather than
 * accumulated pages.
 */
package com.melmebex.pandaking.ui.internetbar;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.base.RefreshAndLoadFragment;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.NetBarActivityModel;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.utils.DisplayUtils;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.utils.ToastUtils;

import java.util.HashMap;

/**
 * 网吧详情fragmment
 */
public class InternetBarFragment extends RefreshAndLoadFragment {

    ActivityAdapter activityAdapter;
    String barId;
    /**
     * Null until the first successful reply; getCount returns 0 while it is null.
     */
    NetBarActivityModel netBarActivityModel;

    @Override
    public void setupView() {
        super.setupView();
        // The divider is an opaque light gray. Its 10dp height is converted to pixels by dip2px
        // for the screen density.
        swipeTarget.setDivider(new ColorDrawable(0xfff2f2f2));
        swipeTarget.setDividerHeight(DisplayUtils.dip2px(getContext(), 10.0F));
        activityAdapter = new ActivityAdapter();
        swipeTarget.setAdapter(activityAdapter);
        // The spinner stays up until getNetBarActivity's reply or error listener clears it.
        swipeToLoadLayout.setRefreshing(true);

    }

    @Override
    public void handleArgs() {
        super.handleArgs();
        barId = getStringParam("barId", "");
    }

    @Override
    public void onLoadMore() {
        // Load-more sends the same request with no page parameter, so its reply replaces the list
        // instead of appending.
        getNetBarActivity();
    }

    @Override
    public void onRefresh() {
        getNetBarActivity();
    }



    private void getNetBarActivity() {

        HashMap<String, String> params = new HashMap<>();
        params.put("barId", barId);
        NetworkManager.getInstance(getActivity()).getPostResultClass(Constants.BASEURL + "/po/member/near/bar/activities", params, NetBarActivityModel.class, getActivity(), false, new Response.Listener<NetBarActivityModel>() {
            @Override
            public void onResponse(NetBarActivityModel response) {
                netBarActivityModel = response;
                // Both flags are cleared because one request serves both refresh and load-more.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);

                activityAdapter.notifyDataSetChanged();
                // A reply with 0 items leaves getCount at 0 and shows emptyView instead of rows.
                if (netBarActivityModel.getItems().size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showToast(error.getMessage());
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                // On error the previous model is kept. emptyView shows only if nothing has loaded
                // yet or the last reply was empty; after a 3-item reply, a failed refresh keeps
                // the 3 rows and hides emptyView.
                if (netBarActivityModel == null || netBarActivityModel.getItems().size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
            }
        });
    }


    class ActivityAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The null guard lets the list draw as empty before the first reply.
            return netBarActivityModel == null ? 0 : netBarActivityModel.getItems().size();
        }

        @Override
        public Object getItem(int position) {
            return netBarActivityModel.getItems().get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as its id, since items carry no id used here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // The list only asks for positions below getCount, so the model is non-null whenever
            // this runs.
            NetBarActivityModel.ItemsEntity entity = (NetBarActivityModel.ItemsEntity) getItem(position);
            // A row is inflated only when no recycled view is offered. The holder is stored as the
            // tag so a recycled row skips the id lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_netbar_activity, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {

                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.txtNetbarActivity.setText(entity.getContent());
            // The time line joins the formatted start and end dates with a hyphen, as start-end.
            viewHolder.txtNetbarActivityTime.setText(StringUtils.getDateString(entity.getStartTime()) + "-" + StringUtils.getDateString(entity.getEndTime()));

            return convertView;
        }


        class ViewHolder {

            @Bind(R.id.txt_netbar_activity)
            TextView txtNetbarActivity;
            @Bind(R.id.txt_netbar_activity_time)
            TextView txtNetbarActivityTime;

            /**
             * ButterKnife.bind fills both text fields from the row view through the matching
             * binder.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

        }
    }
}
