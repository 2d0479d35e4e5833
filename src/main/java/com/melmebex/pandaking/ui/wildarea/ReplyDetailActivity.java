/*
 * Shows one floor of a wild-area thread: the floor's post, read from the "reply" Parcelable extra,
 * and its nested replies, read from the "list" extra. setupView fills the header views and builds
 * a ReplyDetailAdapter over list, which mirrors itemsBean's reply list. The praise view toggles a
 * like through the upvote endpoint. Replying, from the submit button or from a row through the
 * adapter callback, opens a shared PostReplyPop whose submit callback posts the reply and replaces
 * both lists with the server's. The more icon slides up a panel that deletes the reply when
 * itemsBean.getMe() is 1, or otherwise fetches report reasons and files a report. Successful
 * praise, reply and delete each post a "refreshWildArea" BroadcastMessage on EventBus.
 */
package com.melmebex.pandaking.ui.wildarea;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.adapter.ReplyDetailAdapter;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.BaseModel;
import com.melmebex.pandaking.model.BroadcastMessage;
import com.melmebex.pandaking.model.DeletePostReasonModel;
import com.melmebex.pandaking.model.ReplyBean;
import com.melmebex.pandaking.model.ReplyListModel;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.utils.ToastUtils;
import com.melmebex.pandaking.widget.CycleImageView;
import com.melmebex.pandaking.widget.ExpandListView;
import com.melmebex.pandaking.widget.PopJuBao;
import com.melmebex.pandaking.widget.PopReasonInput;
import com.melmebex.pandaking.widget.PostReplyPop;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the listener for both the adapter's row reply requests and the pop's submit, so both
 * reply paths end in this activity.
 */
public class ReplyDetailActivity extends PandaActivity implements ReplyDetailAdapter.ReplyPostListener, PostReplyPop.ReplySubmitListener {

    @Bind(R.id.avatar_image)
    CycleImageView avatarImage;
    @Bind(R.id.nickname_tv)
    TextView nicknameTv;
    @Bind(R.id.level_tv)
    TextView levelTv;
    @Bind(R.id.floor_tv)
    TextView floorTv;
    @Bind(R.id.datetime_tv)
    TextView datetimeTv;
    @Bind(R.id.praise_tv)
    TextView praiseTv;
    @Bind(R.id.more_image)
    ImageView moreImage;
    @Bind(R.id.content_tv)
    TextView contentTv;
    @Bind(R.id.picture_image)
    ImageView pictureImage;
    @Bind(R.id.list_view)
    ExpandListView listView;
    @Bind(R.id.submit_tv)
    TextView submitTv;
    @Bind(R.id.report_tv)
    TextView reportTv;
    @Bind(R.id.report_cancel_tv)
    TextView reportCancelTv;
    @Bind(R.id.view_report)
    RelativeLayout viewReport;


    /**
     * The displayed floor. It is set once in setupView and then updated in place by the praise and
     * reply responses, so later reads see the latest count and replies.
     */
    private ReplyListModel.ItemsBean itemsBean;
    /**
     * Handed to the adapter's constructor. Later updates clear and refill this same object and
     * then call notifyDataSetChanged.
     */
    private List<ReplyBean> list = new ArrayList<>();
    private ReplyDetailAdapter adapter;
    /**
     * Created lazily on the first reply and then reused, so its fields and listener are set again
     * on every show.
     */
    private PostReplyPop postReplyPop;
    /**
     * Rebuilt on every reasons response. It is kept as a field so the item listener can dismiss
     * it.
     */
    private PopJuBao popJuBao;

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_reply_detail);
    }

    @Override
    public void setupView() {
        super.setupView();
        // A missing "reply" extra leaves itemsBean null and the next line throws, so callers must
        // always pass it.
        itemsBean = getIntent().getParcelableExtra("reply");
        this.setTitle("第"+itemsBean.getFloor()+"楼");
        Glide.with(this)
                .load(StringUtils.getImgUrl(itemsBean.getPostUserHead())).asBitmap()
                .error(R.drawable.bg_gilde_index)
                .placeholder(R.drawable.bg_gilde_index)
                .into(avatarImage);
        String str = itemsBean.getPostUserName();
        SpannableString spannableString;
        // When getMe() is 1, a two-character suffix is appended and only that suffix gets the c26
        // background and c1 text colour. For the name "Ann", the string has length 5 and both
        // spans cover 3 to 5.
        if(itemsBean.getMe()==1){
            str = str +"楼主";
            spannableString = new SpannableString(str);
            BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(ContextCompat.getColor(ReplyDetailActivity.this, R.color.c26));
            spannableString.setSpan(backgroundColorSpan, itemsBean.getPostUserName().length(), str.length(), SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(ReplyDetailActivity.this, R.color.c1));
            spannableString.setSpan(colorSpan, itemsBean.getPostUserName().length(), str.length(), SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
        }else{
            spannableString = new SpannableString(str);
        }
        // An admin gets c37 on the name part alone, from 0 to the name length, so it does not
        // overlap the suffix spans.
        if(itemsBean.getAdmin()==1){
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(ReplyDetailActivity.this, R.color.c37));
            spannableString.setSpan(colorSpan, 0, itemsBean.getPostUserName().length(), SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
        }
        nicknameTv.setText(spannableString);

        levelTv.setText("Lv."+itemsBean.getLevel());

        Drawable rightdDrawable;
        // A getGood() of 1 picks the praised icon here, and in the click handler below it sends an
        // unpraise request instead of a praise.
        if(itemsBean.getGood()==1){
            rightdDrawable = ContextCompat.getDrawable(this, R.drawable.icon_wild_praised);
        }else{
            rightdDrawable = ContextCompat.getDrawable(this, R.drawable.icon_wild_un_praise);
        }
        if(rightdDrawable != null) {
            // Bounds must be set before setCompoundDrawables, which draws with the bounds as
            // given. The drawable's minimum size is used.
            rightdDrawable.setBounds(0, 0, rightdDrawable.getMinimumWidth(), rightdDrawable.getMinimumHeight());
            praiseTv.setCompoundDrawables(rightdDrawable, null, null, null);
        }
        praiseTv.setText(itemsBean.getPostGood() + "");
        praiseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabling the view blocks a second tap while a request is in flight; both the
                // success and error listeners in praiseBBS re-enable it. An empty name asks to
                // remove the praise, and "zan" asks to add it.
                view.setEnabled(false);
                if(itemsBean.getGood()==1) {
                    praiseBBS("" + itemsBean.getPostId(), "", praiseTv);
                }else{
                    praiseBBS("" + itemsBean.getPostId(), "zan", praiseTv);
                }
            }
        });

        datetimeTv.setText(StringUtils.getStandardDate(itemsBean.getPostCreateTime()));
        floorTv.setText("第"+itemsBean.getFloor()+"楼");
        contentTv.setText(itemsBean.getPostContent());
        // The "image" string param decides the picture. When it is empty the view is hidden;
        // otherwise the view is shown with its placeholder at once and resized once the bitmap
        // arrives.
        if(!TextUtils.isEmpty(getStringParam("image"))){
            Glide.with(this)
                    .load(StringUtils.getBBSImgUrl(getStringParam("image"))).asBitmap()
                    .error(R.drawable.bg_gilde_index)
                    .placeholder(R.drawable.bg_gilde_index)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                            // The layout params are set to the bitmap's pixel width and height, so
                            // a 640 by 480 bitmap gets a 640 by 480 view.
                            pictureImage.getLayoutParams().width = bitmap.getWidth();
                            pictureImage.getLayoutParams().height = bitmap.getHeight();
                            pictureImage.setImageBitmap(bitmap);
                        }
                    });
            pictureImage.setVisibility(View.VISIBLE);
        }else{
            pictureImage.setVisibility(View.GONE);
        }
        // The nested replies come from the separate "list" extra and are stored on itemsBean
        // first, so itemsBean.getReplys() and list start with the same items.
        itemsBean.setReplys(getIntent().getParcelableArrayListExtra("list"));
        list.clear();
        list.addAll(itemsBean.getReplys());
        adapter = new ReplyDetailAdapter(this,list);
        listView.setAdapter(adapter);
        // Registering this activity lets a row's reply action reach reply(ppostId,
        // postReplyUserName) below.
        adapter.setReplyPostListener(this);
    }

    /**
     * 点赞
     */
    private void praiseBBS(final String postId, final String name, final TextView textView) {
        // Sends postId and name to the upvote endpoint. On success, the name that was sent, not
        // the response body, decides the new local state.
        String url = Constants.BASEPOStURL + "/bbs/upvote/good";
        HashMap<String, String> params = new HashMap<>();
        params.put("postId", postId);
        params.put("name", name);
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, params, BaseModel.class, this, new Response.Listener<BaseModel>() {
            @Override
            public void onResponse(BaseModel response) {
                Drawable rightdDrawable;
                // The name "zan" sets good to 1 and adds one to the count; anything else sets good
                // to 0 and subtracts one. A count of 7 therefore becomes 8 or 6.
                if(name.equals("zan")){
                    rightdDrawable = ContextCompat.getDrawable(ReplyDetailActivity.this, R.drawable.icon_wild_praised);
                    itemsBean.setGood(1);
                    itemsBean.setPostGood(itemsBean.getPostGood()+1);
                }else{
                    rightdDrawable = ContextCompat.getDrawable(ReplyDetailActivity.this, R.drawable.icon_wild_un_praise);
                    itemsBean.setGood(0);
                    itemsBean.setPostGood(itemsBean.getPostGood()-1);
                }
                if(rightdDrawable != null) {
                    rightdDrawable.setBounds(0, 0, rightdDrawable.getMinimumWidth(), rightdDrawable.getMinimumHeight());
                    textView.setCompoundDrawables(rightdDrawable, null, null, null);
                }
                textView.setText(itemsBean.getPostGood()+"");
                textView.setEnabled(true);
                // Posted on the default EventBus for any subscriber that handles
                // "refreshWildArea". The same message is sent after a reply and after a delete.
                BroadcastMessage broadcastMessage = BroadcastMessage.obtain();
                broadcastMessage.what = "refreshWildArea";
                EventBus.getDefault().post(broadcastMessage);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Re-enabling on error as well keeps the praise view usable after a failed
                // request. The count and icon stay as they were.
                textView.setEnabled(true);
                ToastUtils.showToast(error.getMessage());
            }
        });
    }

    @Override
    public void reply(String ppostId, String postReplyUserName) {
        // Row replies reuse the activity's "id" and "postId" string params and target the row's
        // ppostId and author.
        showReplyPostPop(getStringParam("id"), getStringParam("postId"), ppostId, postReplyUserName);
    }

    /**
     * 回复pop
     */
    public void showReplyPostPop(String id, String pPostId, String pPPostId, String postReplyUserName) {
        // Because one pop is reused, every call must reset its init values, id, user name, hint
        // and listener, which the following lines do each time.
        if(postReplyPop==null)
            postReplyPop = new PostReplyPop(this);
        postReplyPop.init(false, pPostId, pPPostId);
        postReplyPop.setPostReplyUserName(postReplyUserName);
        postReplyPop.setId(id);
        postReplyPop.setHint("回复"+postReplyUserName);
        postReplyPop.setReplySubmitListener(this);
        postReplyPop.showAtLocation(this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void reply(boolean isDirect,String postId, String id, String pPid, List<String> imgs, String weight, String postReplyUserName) {
            // Passes postId, id, pPid, postReplyUserName and weight on to replyPost, in that
            // order.
            replyPost(postId, id, pPid, postReplyUserName, weight);
    }

    /**
     * 回复回复帖子
     */
    private void replyPost(String pPid, String id, String postUserId, String postReplyUserName, String postContent){
        // Posts the five values as request params. On success the server returns a floor whose
        // reply list replaces both itemsBean's list and the adapter's list.
        String url = Constants.BASEPOStURL + "/bbs/post/addReplyReply";
        HashMap<String, String> map = new HashMap<>();
        map.put("pId",pPid);
        map.put("id",id);
        map.put("ppId",postUserId);
        map.put("postReplyUserName",postReplyUserName);
        map.put("postContent",postContent);
        NetworkManager.getInstance(this).getPostResultClass(url, map, ReplyListModel.ItemsBean.class, this, new Response.Listener<ReplyListModel.ItemsBean>() {
            @Override
            public void onResponse(ReplyListModel.ItemsBean response) {
                ToastUtils.showToast("回复成功");
                // Both lists are refilled from the response so that itemsBean and list stay in
                // step before the adapter is notified.
                itemsBean.getReplys().clear();
                itemsBean.getReplys().addAll(response.getReplys());
                list.clear();
                list.addAll(response.getReplys());
                adapter.notifyDataSetChanged();
                BroadcastMessage broadcastMessage = BroadcastMessage.obtain();
                broadcastMessage.what = "refreshWildArea";
                EventBus.getDefault().post(broadcastMessage);
            }
        }, null);
    }

    @OnClick({R.id.more_image, R.id.submit_tv, R.id.report_tv, R.id.report_cancel_tv})
    public void onClick(View view) {
        // Branches on the id of whichever of the four views bound to this handler was tapped.
        switch (view.getId()) {
            case R.id.more_image:
                showReport();
                break;
            case R.id.submit_tv:
                // Replying from the footer targets this floor itself, using its post id and its
                // author.
                showReplyPostPop(getStringParam("id"), getStringParam("postId"),""+itemsBean.getPostId(),itemsBean.getPostUserName());
                break;
            case R.id.report_tv:
                viewReport.setVisibility(View.GONE);
                // The panel is hidden first. A reply with getMe() of 1 is deleted directly, and
                // any other reply goes through the report-reason flow.
                if(itemsBean.getMe()==1){
                    deleteReply(""+itemsBean.getPostId());
                }else{
                    getReportReason(itemsBean.getPostId()+"");
                }
                break;
            case R.id.report_cancel_tv:
                viewReport.setVisibility(View.GONE);
                break;
        }
    }

    private void deleteReply(String postId) {
        String url = Constants.BASEPOStURL + "/bbs/post/deleteReply";
        HashMap<String, String> map = new HashMap<>();
        map.put("postId", postId);
        NetworkManager.getInstance(this).getPostResultClass(url, map, DeletePostReasonModel.class, this, new Response.Listener<DeletePostReasonModel>() {
            @Override
            public void onResponse(DeletePostReasonModel response) {
                ToastUtils.showToast("删除成功");
                BroadcastMessage broadcastMessage = BroadcastMessage.obtain();
                broadcastMessage.what = "refreshWildArea";
                EventBus.getDefault().post(broadcastMessage);
                // Finishing after the broadcast closes this screen once its floor has been
                // deleted.
                finish();
            }
        }, null);
    }

    private void getReportReason(final String postId) {
        String url = Constants.BASEPOStURL + "/bbs/report/listReportReason";
        // Fetches the reason list with no params. The pop is built only when the response arrives,
        // from the response's items.
        NetworkManager.getInstance(this).getPostResultClass(url, new HashMap<String, String>(), DeletePostReasonModel.class, this, false, new Response.Listener<DeletePostReasonModel>() {
            @Override
            public void onResponse(final DeletePostReasonModel response) {
                popJuBao = new PopJuBao(ReplyDetailActivity.this, response.getItems(), new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        popJuBao.dismiss();
                        // A reason containing the text "其他" ("other") opens a free-text input, and
                        // what the user enters becomes the reason. Any other choice is reported
                        // with its own text.
                        if (response.getItems().get(i).reportReason.contains("其他")) {
                            PopReasonInput popReasonInput = new PopReasonInput(ReplyDetailActivity.this, new PopReasonInput.ClickListener() {
                                @Override
                                public void onClick(String reason) {
                                    report(postId, reason);
                                }
                            });
                            popReasonInput.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                        } else {
                            report(postId, response.getItems().get(i).reportReason);
                        }
                    }
                });
                popJuBao.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            }
        }, null);
    }

    /**
     * Sends the post id and the reason. Only success is handled, with a toast.
     */
    private void report(String postId, String reason) {
        String url = Constants.BASEPOStURL + "/bbs/report/addReportReason";
        HashMap<String, String> map = new HashMap<>();
        map.put("postId", postId);
        map.put("reportReason", reason);
        NetworkManager.getInstance(this).getPostResultClass(url, map, BaseModel.class, this, new Response.Listener<BaseModel>() {
            @Override
            public void onResponse(BaseModel response) {
                ToastUtils.showToast("举报成功");
            }
        }, null);
    }

    public void showReport() {
        // The same panel serves both actions. Only its label changes with getMe(), matching the
        // branch in onClick.
        if (itemsBean.getMe() == 1) {
            reportTv.setText("删除评论");
        } else {
            reportTv.setText("举报评论");
        }
        // Starts the panel two of its own heights below its resting place and slides it up into
        // place over 300 ms.
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 2.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setDuration(300);
        viewReport.setAnimation(mHiddenAction);
        // The animation is attached before the panel becomes visible so that it plays as the panel
        // appears. Hiding the panel in onClick has no animation.
        viewReport.setVisibility(View.VISIBLE);
    }
}
