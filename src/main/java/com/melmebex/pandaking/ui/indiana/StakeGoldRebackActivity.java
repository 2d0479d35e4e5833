/*
 * Shows a stake's result: the item image and name, the draw number, the share count with its
 * bamboo cost, and a grid of the assigned share numbers. setupView reads the fields that
 * handIntentArgs fills from intent extras, so it depends on that having run first. The single
 * button either fetches share content from the server and opens a share popup, or sends a refresh
 * message back to the detail screen and closes. Share outcomes reach the share SDK through
 * onActivityResult and are logged or toasted by umShareListener.
 */
package com.melmebex.pandaking.ui.indiana;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.actionbar.ActionBar;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.BroadcastMessage;
import com.melmebex.pandaking.model.ShareModel;
import com.melmebex.pandaking.model.StackBackMessage;
import com.melmebex.pandaking.model.StakeGoldBackModel;
import com.melmebex.pandaking.ui.selfinfo.IndianaRecordsActivity;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.utils.ToastUtils;
import com.melmebex.pandaking.widget.SharePop;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;

public class StakeGoldRebackActivity extends PandaActivity {


    @Bind(R.id.goods_count_txt)
    TextView goodsCountTxt;
    @Bind(R.id.gold_count_txt)
    TextView goldCountTxt;
    @Bind(R.id.icon_image)
    ImageView iconImage;
    @Bind(R.id.award_name)
    TextView awardName;
    @Bind(R.id.winner_id_txt)
    TextView idTxt;
    @Bind(R.id.gridview)
    GridView gridview;
    @Bind(R.id.submit_btn)
    Button btnSubmit;

    /**
     * Filled from the serializable "stakeGoldBackModel" extra; setupView and the grid adapter read
     * it without a null check.
     */
    StakeGoldBackModel stakeGoldBackModel;
    /**
     * Chooses the button's mode: true shows the invite text and shares on tap, false shows the
     * continue text and returns to the detail screen.
     */
    boolean canHelp;
    /**
     * Image from the "img" extra, put into the share content in place of the server's value.
     */
    String img;
    /**
     * Created in setupView and needed by onActivityResult to deliver share results.
     */
    private UMShareAPI mShareAPI = null;

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_stake_gold_reback);
    }


    @Override
    public void onCreateActionBar(ActionBar actionBar) {
        super.onCreateActionBar(actionBar);

        actionBar.addAction("夺宝记录", "history", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(StakeGoldRebackActivity.this, IndianaRecordsActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean handIntentArgs() {
        stakeGoldBackModel = getSerializableParam("stakeGoldBackModel", StakeGoldBackModel.class);
        canHelp = getBooleanParam("canhelp");
        img = getStringParam("img");
        return super.handIntentArgs();
    }

    @Override
    public void setupView() {
        super.setupView();

        // Example: portion 3 and wager 30 give the text "3份(30竹子)".
        goldCountTxt.setText(stakeGoldBackModel.getPortion() + "份(" + stakeGoldBackModel.getWager() + "竹子)");

        // The URL is built by StringUtils.getImgUrl from the commodity image; the same placeholder
        // drawable shows while loading and on failure.
        Glide.with(this).load(StringUtils.getImgUrl(stakeGoldBackModel.getCommodityImage()))
                .asBitmap()
                .placeholder(R.drawable.bg_gilde_index)
                .error(R.drawable.bg_gilde_index)
                .into(iconImage);
        awardName.setText(stakeGoldBackModel.getCommodityName());

        idTxt.setText("参与期号:" + stakeGoldBackModel.getDrawNum());


        // The adapter reads stakeGoldBackModel.getPortionNums() on every call rather than keeping
        // its own copy.
        gridview.setAdapter(new GridViewAdapter());


        mShareAPI = UMShareAPI.get(this);

        if(canHelp){
            btnSubmit.setText("邀请好友帮我抢(帮抢越多中奖率越高)");
        }else{
            btnSubmit.setText("继续夺宝");
        }

    }

    @OnClick(R.id.submit_btn)
    public void onClick() {
        // Sharing keeps the screen open; the other branch sends the refresh message through
        // canBack and then closes the screen.
        if (canHelp) {
            getShareInfo();
        } else {
            canBack();
            finish();
        }

    }

    @Override
    public boolean canBack() {
        // A message tagged "indianadetailrefresh" is passed with IndianaDetailActivity to backTo
        // before the base class decides the return value.
        StackBackMessage stackBackMessage = StackBackMessage.obtain();
        stackBackMessage.what = "indianadetailrefresh";
        backTo(IndianaDetailActivity.class, stackBackMessage);
        return super.canBack();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is then forwarded to mShareAPI so the share SDK can report the outcome to
        // umShareListener.
        super.onActivityResult(requestCode, resultCode, data);
        /*友盟分享回调*/
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onEvent(BroadcastMessage message) {
        super.onEvent(message);
        // Any broadcast whose what is "goindiana" closes this screen; other messages are left to
        // the base class.
        if ("goindiana".equals(message.what)) {
            finish();
        }
    }

    private void getShareInfo() {
        // Posts lotteryId, the model's id as a string, and expects a ShareModel; no error listener
        // is given, so a failed request shows nothing here.
        String url = Constants.BASEURL + "/po/member/tla/sharehelp";
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("lotteryId", stakeGoldBackModel.getId() + "");
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, hashMap, ShareModel.class,
                this, new Response.Listener<ShareModel>() {
                    @Override
                    public void onResponse(ShareModel response) {
                        // A null response opens no popup.
                        if (response != null) {
                            // The image is replaced by the one from the intent extras before the
                            // popup is built.
                            response.img = img;
                            SharePop sharePop = new SharePop(StakeGoldRebackActivity.this, response,
                                    umShareListener).hideQQ();
                            // The popup is centred on the window's decor view with no offset; when
                            // it is a PopupWindow the call goes through VdsAgent.showAtLocation
                            // instead of being made directly.
                            View rootView = getWindow().getDecorView();
                            if (!(sharePop instanceof PopupWindow)) {
                                sharePop.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                            } else {
                                VdsAgent.showAtLocation((PopupWindow) sharePop, rootView, Gravity.CENTER, 0, 0);
                            }
                        }
                    }
                }, null);
    }


    /**
     * Cells show the numbers from getPortionNums in list order; getItem returns the raw element.
     */
    class GridViewAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return stakeGoldBackModel.getPortionNums().size();
        }

        @Override
        public Object getItem(int position) {
            return stakeGoldBackModel.getPortionNums().get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row has id 0, so ids cannot tell rows apart.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A cell is inflated and given a holder only when no recycled view is offered; a
            // recycled view reuses the holder stored in its tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(StakeGoldRebackActivity.this)
                        .inflate(R.layout.item_string, parent, false);
                ViewHolder viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            }
            ViewHolder viewHolder = (ViewHolder) convertView.getTag();
            // Two trailing spaces follow each number, so 1000123 shows as "1000123  ".
            viewHolder.txt.setText(stakeGoldBackModel.getPortionNums().get(position) + "  ");

            return convertView;
        }

        class ViewHolder {

            @Bind(R.id.txt)
            TextView txt;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

        }
    }

    /**
     * Success and cancel are only logged; an error is the only outcome that shows a toast.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            //分享完成状态回调
            Log.d("share", "-------------------->分享成功" + platform);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            //分享失败回调
            ToastUtils.showToast("分享失败");
            Log.d("share", "--------------------->分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            //分享取消回调
            Log.d("share", "--------------------->分享取消" + platform);
        }
    };
}
