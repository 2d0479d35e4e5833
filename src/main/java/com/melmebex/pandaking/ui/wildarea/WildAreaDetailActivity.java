/*
 * Shows one forum post with its replies and handles praise, reply, share, delete and report
 * actions on it. setupView adds an inflated header to the list and reads postId. getDetail fills
 * that header, while getAllReply and getSelfReply page replies into one shared list that a single
 * adapter displays. allModel and selfModel hold the accumulated pages of the two tabs, and the
 * checked radio button decides which one is copied into list. Most actions open popups whose
 * callbacks send POST requests through NetworkManager, then broadcast "refreshWildArea" on
 * EventBus and update counts or reload. onResume reloads the detail and the current tab.
 */
package com.melmebex.pandaking.ui.wildarea;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.actionbar.ActionBar;
import com.melmebex.pandaking.adapter.WildAreaDetailAvatarAdapter;
import com.melmebex.pandaking.adapter.WildAreaDetailImageAdapter;
import com.melmebex.pandaking.adapter.WildReplyExpandableAdapter;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.BaseModel;
import com.melmebex.pandaking.model.BroadcastMessage;
import com.melmebex.pandaking.model.DeletePostReasonModel;
import com.melmebex.pandaking.model.PostPictureModel;
import com.melmebex.pandaking.model.ReplyListModel;
import com.melmebex.pandaking.model.ShareModel;
import com.melmebex.pandaking.model.WildAreaDetailModel;
import com.melmebex.pandaking.net.http.MultiRequest;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.utils.ImageUtils;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.utils.TimeString;
import com.melmebex.pandaking.utils.ToastUtils;
import com.melmebex.pandaking.widget.CycleImageView;
import com.melmebex.pandaking.widget.DialogPop;
import com.melmebex.pandaking.widget.ExpandListView;
import com.melmebex.pandaking.widget.HorizontalListView;
import com.melmebex.pandaking.widget.LoadingDialog;
import com.melmebex.pandaking.widget.PopJuBao;
import com.melmebex.pandaking.widget.PopReasonInput;
import com.melmebex.pandaking.widget.PostReplyPop;
import com.melmebex.pandaking.widget.SharePop;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * 野区详情
 */
public class WildAreaDetailActivity extends PandaActivity implements PostReplyPop.ReplyDismissListener, PostReplyPop.SelectPictureListener, PostReplyPop.ReplySubmitListener, RadioGroup.OnCheckedChangeListener, OnLoadMoreListener, OnRefreshListener, View.OnClickListener {

    /**
     * Request code that onActivityResult matches to recognise the image picker's result.
     */
    private static final int SELECT_IMAGE_CODE = 1;
    /**
     * Id of the post on screen. It is read from the launching intent in setupView and sent with
     * every post-level request.
     */
    private String postId = "";
    /**
     * Set by getDetail when the response's me flag is 1. It is passed to the share popup together
     * with its negation.
     */
    private boolean isSelf = false;
    /**
     * Local praise count, seeded from the detail response and stepped by one after each praise
     * toggle, so the label changes before the detail reload arrives.
     */
    private int praiseCount = 0;
    /**
     * Full upvoter list from the latest detail response, handed to the praise list screen. The
     * header strip shows at most the first six.
     */
    private ArrayList<WildAreaDetailModel.UpvotesBean> upvotesBeanList = new ArrayList<>();

    /**
     * A single adapter serves both tabs and reads the shared list, so the tab shown depends only
     * on what list currently holds.
     */
    private WildReplyExpandableAdapter allAdapter;
    /**
     * Kept in a field so that the item click handler created inside the popup can dismiss it.
     */
    private PopJuBao popJuBao;
    /**
     * Target reply id for the report sheet. showReport sets it, and the report_tv click either
     * deletes it or reports it.
     */
    private String ppostId = "";
    /**
     * Set by showReport from the adapter's flag. When true, the sheet deletes the reply instead of
     * reporting it.
     */
    private boolean pSelf = false;
    /**
     * Adapter position of the floor being replied to. It is set just before the floor-reply popup
     * opens and reset to -1 after each submit.
     */
    private int replyPosition = -1;
    /**
     * Seeded from the detail response and incremented after each successful reply, so the tab
     * label stays current without a reload.
     */
    private int postReply = 0; //评论总数

    /**
     * Umeng share handle, created in setupView and forwarded every activity result in
     * onActivityResult.
     */
    private UMShareAPI mShareAPI = null;

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_wild_area_detail);
    }


    @Override
    public void onCreateActionBar(ActionBar actionBar) {
        super.onCreateActionBar(actionBar);
        // Share info is fetched again on each tap, and the popup only opens once that request
        // responds.
        actionBar.addAction(R.drawable.icon_actionbar_more, "more", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getShareInfo(postId);
            }
        });
    }

    /**
     * Requests share data for the post and replaces its url with the post's web detail page. It
     * then shows a share popup centred on the window. The popup's delete entry asks for
     * confirmation before calling deletePost, and its report entry loads the report reasons.
     */
    public void getShareInfo(final String postId) {
        String url = Constants.BASEPOStURL + "/bbs/post/sharePost";
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("postId", postId);
        NetworkManager.getInstance(this).getPostResultClass(url, hashMap, ShareModel.class, this, false, new Response.Listener<ShareModel>() {
            @Override
            public void onResponse(ShareModel response) {
                // For example, postId "42" yields BASEPOStURL +
                // "/bbs/post_bar/detail.html?postId=42".
                response.url = Constants.BASEPOStURL + "/bbs/post_bar/detail.html?postId=" + postId;
                SharePop pop = new SharePop(WildAreaDetailActivity.this, response,umShareListener).showOther(isSelf, !isSelf, new SharePop.OtherClickListener() {
                    @Override
                    public void onDeleteClickListener() {
                        // Declared final so both button handlers can dismiss the same dialog. The
                        // confirm handler dismisses it before starting the delete.
                        final DialogPop dialogPop = new DialogPop(WildAreaDetailActivity.this);
                        dialogPop.show("提示", "确定删除该帖子？", "取消", "确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogPop.dismiss(true);
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogPop.dismiss(true);
                                deletePost(postId);
                            }
                        });

                    }

                    @Override
                    public void onJUbaoClickListener() {
                        getReportReason(postId);
                    }
                });
                View decorView = getWindow().getDecorView();
                pop.showAtLocation(decorView, Gravity.CENTER, 0, 0);
            }
        }, null);
    }

    /**
     * Deletes the whole post. On success it broadcasts "refreshWildArea" to EventBus subscribers
     * and finishes this screen.
     */
    private void deletePost(String postId) {
        String url = Constants.BASEPOStURL + "/bbs/post/deletePost";
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("postId", postId);
        NetworkManager.getInstance(this).getPostResultClass(url, hashMap, DeletePostReasonModel.class, this, false, new Response.Listener<DeletePostReasonModel>() {
            @Override
            public void onResponse(DeletePostReasonModel response) {
                BroadcastMessage broadcastMessage = BroadcastMessage.obtain();
                broadcastMessage.what = "refreshWildArea";
                EventBus.getDefault().post(broadcastMessage);
                finish();
            }
        }, null);
    }

    /**
     * Deletes one reply, whose id travels under the "postId" key. On success it broadcasts and
     * reloads the detail using the activity's own post id. The parameter shadows the field, which
     * is why the field is read through WildAreaDetailActivity.this.
     */
    private void deleteReply(String postId) {
        String url = Constants.BASEPOStURL + "/bbs/post/deleteReply";
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("postId", postId);
        NetworkManager.getInstance(this).getPostResultClass(url, hashMap, DeletePostReasonModel.class, this, false, new Response.Listener<DeletePostReasonModel>() {
            @Override
            public void onResponse(DeletePostReasonModel response) {
                BroadcastMessage broadcastMessage = BroadcastMessage.obtain();
                broadcastMessage.what = "refreshWildArea";
                EventBus.getDefault().post(broadcastMessage);
                swipeToLoadLayout.setRefreshing(true);
                getDetail(WildAreaDetailActivity.this.postId);

            }
        }, null);
    }

    /**
     * Sends the chosen or typed reason under "reportReason". Success only shows a toast.
     */
    private void report(String postId, String reason) {
        String url = Constants.BASEPOStURL + "/bbs/report/addReportReason";
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("postId", postId);
        hashMap.put("reportReason", reason);
        NetworkManager.getInstance(this).getPostResultClass(url, hashMap, BaseModel.class, this, new Response.Listener<BaseModel>() {
            @Override
            public void onResponse(BaseModel response) {
                ToastUtils.showToast("举报成功");

            }
        }, null);
    }

    //获取举报原因
    private void getReportReason(final String postId) {
        // Loads the report reasons from the server and shows them in a popup. An empty parameter
        // map is sent because the list does not depend on the post.
        String url = Constants.BASEPOStURL + "/bbs/report/listReportReason";
        NetworkManager.getInstance(this).getPostResultClass(url, new HashMap<String, String>(), DeletePostReasonModel.class, this, false, new Response.Listener<DeletePostReasonModel>() {
            @Override
            public void onResponse(final DeletePostReasonModel response) {
                // The popup is stored in the field before any click can happen, so the handler can
                // dismiss it.
                popJuBao = new PopJuBao(WildAreaDetailActivity.this, response.getItems(), new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        popJuBao.dismiss();
                        // A reason whose text contains 其他 ("other") opens a free-text input and
                        // reports whatever is typed. Any other choice reports that reason's own
                        // text directly.
                        if (response.getItems().get(position).reportReason.contains("其他")) {
                            PopReasonInput input = new PopReasonInput(WildAreaDetailActivity.this, new PopReasonInput.ClickListener() {
                                @Override
                                public void onClick(String reason) {
                                    report(postId, reason);
                                }
                            });
                            View decorView = getWindow().getDecorView();
                            input.showAtLocation(decorView, Gravity.CENTER, 0, 0);
                        } else {
                            report(postId, response.getItems().get(position).reportReason);
                        }
                    }
                });
                View decorView = getWindow().getDecorView();
                popJuBao.showAtLocation(decorView, Gravity.CENTER, 0, 0);
            }
        }, null);

    }

    /******************************************************************** Views *********************************************************************/
    @Bind(R.id.ivArrow)
    ImageView ivArrow;
    @Bind(R.id.ivSuccess)
    ImageView ivSuccess;
    @Bind(R.id.progressbar)
    ProgressBar progressbar;
    @Bind(R.id.tvRefresh)
    TextView tvRefresh;

    /**
     * swipe_target is the list inside SwipeToLoadLayout. The post header and the reply rows both
     * live in it.
     */
    @Bind(R.id.swipe_target)
    ListView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    //header views
    View headerView;
    /**
     * The header widgets are looked up by findHeaderView on headerView rather than bound by
     * ButterKnife, because the header layout is inflated separately and added to the list.
     */
    CycleImageView avatarImage;
    TextView nicknameTv;
    TextView levelTv;
    TextView datetimeTv;
    TextView titleTv;
    TextView contentTv;
    ExpandListView imageLv;
    TextView lookCountTv;
    TextView praiseTv;
    HorizontalListView touristLv;
    ImageView moreTv;
    /**
     * radioBtn1 is the all-replies tab and radioBtn2 the host-only tab. Checking either one
     * triggers onCheckedChanged.
     */
    RadioButton radioBtn1, radioBtn2;
    RadioGroup radioGroup;

    @Bind(R.id.layout_bottom)
    RelativeLayout layoutBottom;

    @Bind(R.id.submit_tv)
    TextView submitTv;

    /**
     * The text of report_tv switches between deleting and reporting a reply, depending on who
     * wrote it.
     */
    @Bind(R.id.report_tv)
    TextView reportTv;
    @Bind(R.id.report_cancel_tv)
    TextView reportCancelTv;
    /**
     * Bottom sheet for a single reply, shown by showReport and hidden by either of its buttons.
     */
    @Bind(R.id.view_report)
    RelativeLayout viewReport;


    @Override
    public void setupView() {
        super.setupView();
        mShareAPI = UMShareAPI.get(this);
        headerView = LayoutInflater.from(this).inflate(R.layout.layout_wild_area_detail_header, null);
        // The header is added before setAdapter because older platform ListViews reject headers
        // added after an adapter is set.
        swipeTarget.addHeaderView(headerView);
        // Header widgets must be found here, before getDetail's response writes into them.
        findHeaderView();
        // This list is created once and handed to the adapter. Later code only mutates it in place
        // and never replaces it.
        list = new ArrayList<>();
        nicknameTv.setFocusable(true);
        nicknameTv.setFocusableInTouchMode(true);
        nicknameTv.requestFocus();
        // Must be read before getDetail, which sends it, and before the listeners below capture
        // it.
        postId = getStringParam("postId");
        getDetail(postId);
        radioGroup.setOnCheckedChangeListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Starts in the refreshing state so the spinner shows while the first load runs.
        swipeToLoadLayout.setRefreshing(true);
        allAdapter = new WildReplyExpandableAdapter(this, list);
        swipeTarget.setAdapter(allAdapter);
        // The adapter passes a list index. The reply detail screen receives the floor id, the post
        // id, the floor itself, its nested replies and its first picture's route, or "" when the
        // floor has no picture.
        allAdapter.setExpandListener(new WildReplyExpandableAdapter.ExpandListener() {
            @Override
            public void expand(int position) {
                Intent intent = new Intent(WildAreaDetailActivity.this, ReplyDetailActivity.class);
                intent.putExtra("id", list.get(position).getId() + "");
                intent.putExtra("postId", postId);
                intent.putExtra("reply", list.get(position));
                intent.putParcelableArrayListExtra("list", (ArrayList<ReplyListModel.ItemsBean.ReplysBean>) list.get(position).getReplys());
                intent.putExtra("image", list.get(position).getPictures().size() > 0 ?
                        list.get(position).getPictures().get(0).getPictureRoute() : "");
                startActivity(intent);
            }
        });
        // The position is remembered so that replyPost can replace that floor with the server's
        // updated copy.
        allAdapter.setReplyPostListener(new WildReplyExpandableAdapter.ReplyPostListener() {
            @Override
            public void reply(int position, String id, String ppostId, String postReplyUserName) {
                replyPosition = position;
                showReplyPostPop(id, ppostId, postReplyUserName);
            }
        });
        // The adapter's report callback opens the bottom sheet for that reply.
        allAdapter.setReportListener(new WildReplyExpandableAdapter.ReportListener() {
            @Override
            public void report(String postId, boolean isSelf) {
                showReport(postId, isSelf);
            }
        });
    }


    private void findHeaderView() {
        avatarImage = (CycleImageView) headerView.findViewById(R.id.avatar_image);
        nicknameTv = (TextView) headerView.findViewById(R.id.nickname_tv);
        levelTv = (TextView) headerView.findViewById(R.id.level_tv);
        datetimeTv = (TextView) headerView.findViewById(R.id.datetime_tv);
        titleTv = (TextView) headerView.findViewById(R.id.title_tv);
        contentTv = (TextView) headerView.findViewById(R.id.content_tv);
        imageLv = (ExpandListView) headerView.findViewById(R.id.image_lv);
        lookCountTv = (TextView) headerView.findViewById(R.id.look_count_tv);
        praiseTv = (TextView) headerView.findViewById(R.id.praise_tv);
        touristLv = (HorizontalListView) headerView.findViewById(R.id.tourist_lv);
        moreTv = (ImageView) headerView.findViewById(R.id.more_tv);
        radioBtn1 = (RadioButton) headerView.findViewById(R.id.radio_btn1);
        radioBtn2 = (RadioButton) headerView.findViewById(R.id.radio_btn2);
        radioGroup = (RadioGroup) headerView.findViewById(R.id.radio_group);

        // Header clicks are routed to the same onClick as the ButterKnife-bound views, which
        // switches on the view id.
        praiseTv.setOnClickListener(this);
        moreTv.setOnClickListener(this);
    }

    /**
     * Handles the three bound views plus the header's praise and more views, which findHeaderView
     * registered by hand.
     */
    @OnClick({R.id.submit_tv, R.id.report_tv, R.id.report_cancel_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.praise_tv:
                // The tag stays null until the first detail response, so taps before then do
                // nothing. The view is disabled until praiseBBS finishes so repeated taps cannot
                // send overlapping toggles. Tag "praised" sends an empty name to withdraw the
                // praise, and anything else sends "zan".
                if (praiseTv.getTag() != null) {
                    praiseTv.setEnabled(false);
                    if (praiseTv.getTag().equals("praised")) {
                        praiseBBS(postId, "");
                    } else {
                        praiseBBS(postId, "zan");
                    }

                }
                break;
            case R.id.submit_tv:
                // The popup is created lazily and reused. init(true, ...) puts it in reply-to-post
                // mode, and the bottom bar is hidden while it is open until dismiss() restores it.
                if (postReplyPop == null) {
                    postReplyPop = new PostReplyPop(this);
                }
                postReplyPop.init(true, postId, "");
                postReplyPop.setHint("回复楼主");
                postReplyPop.setReplyDismissListener(this);
                postReplyPop.setSelectPictureListener(this);
                postReplyPop.setReplySubmitListener(this);
                View decorView = getWindow().getDecorView();
                postReplyPop.showAtLocation(decorView, Gravity.CENTER, 0, 0);
                submitTv.setVisibility(View.GONE);
                break;
            case R.id.more_tv:
                // Opens the full upvoter list, not just the six shown in the header.
                Intent intent = new Intent(this, WildPraiseActivity.class);
                intent.putParcelableArrayListExtra("upvotes", upvotesBeanList);
                startActivity(intent);
                break;
            case R.id.report_tv:
                // The sheet is hidden first. Then the user's own reply is deleted and anyone
                // else's goes to the report-reason flow.
                viewReport.setVisibility(View.GONE);
                if (pSelf) {
                    deleteReply(ppostId);
                } else {
                    getReportReason(ppostId);
                }
                break;
            case R.id.report_cancel_tv:
                viewReport.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Fills every header widget from the post detail. It is called at start, in onResume and after
     * praise or reply deletion, and each call overwrites the header fully.
     */
    private void getDetail(String postId) {
        String url = Constants.BASEPOStURL + "/bbs/post/findPost";
        HashMap<String, String> params = new HashMap<>();
        params.put("postId", postId);
        NetworkManager.getInstance(this).getPostResultClass(url, params, WildAreaDetailModel.class, this, new Response.Listener<WildAreaDetailModel>() {
            @Override
            public void onResponse(final WildAreaDetailModel response) {
                isSelf = response.getMe() == 1 ? true : false;
                // The same drawable serves as placeholder and error image, so a failed avatar load
                // still shows a bitmap.
                Glide.with(WildAreaDetailActivity.this).load(StringUtils.getImgUrl(response.getPostUserHead())).asBitmap().error(R.drawable.bg_gilde_index).placeholder(R.drawable.bg_gilde_index).into(avatarImage);
                SpannableString spannableString = new SpannableString(response.getPostUserName());
                if (response.getAdmin() == 1) {
                    // For admin posters, the whole nickname from index 0 to its length is coloured
                    // c37.
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(WildAreaDetailActivity.this, R.color.c37)), 0, response.getPostUserName().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
                nicknameTv.setText(spannableString);
                levelTv.setText("Lv." + response.getLevel());
                titleTv.setText(response.getPostTitle());
                imageLv.setAdapter(new WildAreaDetailImageAdapter(WildAreaDetailActivity.this, response.getPictures()));
                imageLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        String url = "";
                        for (WildAreaDetailModel.PicturesBean picturesBean : response.getPictures()) {
                            url = url + "," + StringUtils.getBBSImgUrl(picturesBean.getPictureRoute());
                        }
                        Intent intent = new Intent(WildAreaDetailActivity.this, ImageShowActivity.class);
                        intent.putExtra("urls", url.substring(1));
                        intent.putExtra("index", position);
                        startActivity(intent);
                    }
                });
                contentTv.setText(response.getPostContent());
                lookCountTv.setText(response.getPostView() + "人浏览");
                praiseTv.setText(response.getPostGood() + "人觉得赞");
                praiseCount = response.getPostGood();
                Drawable drawable;
                // Both the icon and the tag follow the server's good flag, and the tag is what
                // onClick reads to choose between praising and withdrawing.
                if (response.getGood() == 1) {
                    //已点赞
                    drawable = ContextCompat.getDrawable(WildAreaDetailActivity.this, R.drawable.icon_wild_detail_praised);
                    praiseTv.setTag("praised");
                } else {
                    //未点赞
                    drawable = ContextCompat.getDrawable(WildAreaDetailActivity.this, R.drawable.icon_wild_detail_un_praise);
                    praiseTv.setTag("un_praise");
                }
                if (drawable != null) {
                    // setCompoundDrawables uses the drawable's own bounds, so the bounds must be
                    // set first or the icon would not be drawn at a size.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    praiseTv.setCompoundDrawables(drawable, null, null, null);
                }
                // This local list shadows the field. It holds at most six upvoters for the header
                // strip. For example, with 10 upvoters items 0 to 5 are shown, while
                // upvotesBeanList keeps all 10.
                List<WildAreaDetailModel.UpvotesBean> list = new ArrayList<>();
                if (response.getUpvotes().size() > 6) {
                    list.addAll(response.getUpvotes().subList(0, 6));
                } else {
                    list.addAll(response.getUpvotes());
                }
                touristLv.setAdapter(new WildAreaDetailAvatarAdapter(WildAreaDetailActivity.this, list));
                upvotesBeanList.clear();
                upvotesBeanList.addAll(response.getUpvotes());

                // A post status of 1 disables replying and changes the bar's text. Any other
                // status re-enables it.
                if (response.getPostStatus() == 1) {
                    //锁帖
                    submitTv.setEnabled(false);
                    submitTv.setText("主题已被锁定，不可回复");
                } else {
                    submitTv.setEnabled(true);
                    submitTv.setText("回复楼主");
                }

                postReply = response.getPostReply();
                setRadioBtn1(response.getPostReply());
            }
        }, null);

    }

    /**
     * name "zan" praises the post and an empty name withdraws the praise. On success the tag, icon
     * and count flip locally, and the label briefly shows the bare number until the getDetail
     * reload rewrites the header. The error path re-enables the view and toasts the message.
     */
    private void praiseBBS(final String postId, final String name) {
        String url = Constants.BASEPOStURL + "/bbs/upvote/good";
        HashMap<String, String> params = new HashMap<>();
        params.put("postId", postId);
        params.put("name", name);
        NetworkManager.getInstance(this).getPostResultClass(url, params, BaseModel.class, this, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Drawable drawable;
                if (name.equals("zan")) {
                    drawable = ContextCompat.getDrawable(WildAreaDetailActivity.this, R.drawable.icon_wild_praised);
                    praiseTv.setTag("praised");
                    praiseCount++;
                } else {
                    drawable = ContextCompat.getDrawable(WildAreaDetailActivity.this, R.drawable.icon_wild_un_praise);
                    praiseTv.setTag("un_praise");
                    praiseCount--;
                }
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    praiseTv.setCompoundDrawables(drawable, null, null, null);
                }
                praiseTv.setText(praiseCount + "");
                praiseTv.setEnabled(true);
                getDetail(postId);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                praiseTv.setEnabled(true);
                ToastUtils.showToast(error.getMessage());
            }
        });
    }


    /**
     * ********************************************************************* 回复 *********************************************************************
     */
    private PostReplyPop postReplyPop;

    @Override
    public void dismiss() {
        // Restores the reply bar that was hidden when the reply popup opened.
        submitTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void select() {
        // Opens the picker with the popup's current pictures preselected. At most one image can be
        // chosen, matching replyDirect, which sends only the first picture.
        if (postReplyPop != null) {
            Intent intent = new Intent(this, MultiImageSelectorActivity.class);
            intent.putExtra("default_list", postReplyPop.getPictureList());
            intent.putExtra("max_select_count", 1);
            startActivityForResult(intent, SELECT_IMAGE_CODE);
        }
    }

    public void showReplyPostPop(String id, String ppostId, String postReplyUserName) {
        if (postReplyPop == null) {
            postReplyPop = new PostReplyPop(this);
        }
        // init(false, ...) puts the shared popup in floor-reply mode for the given parent id. The
        // id and user name are passed back to reply() on submit.
        postReplyPop.init(false, postId, ppostId);
        postReplyPop.setPostReplyUserName(postReplyUserName);
        postReplyPop.setId(id);
        postReplyPop.setHint("回复" + postReplyUserName);
        postReplyPop.setReplyDismissListener(this);
        postReplyPop.setSelectPictureListener(this);
        postReplyPop.setReplySubmitListener(this);
        View decorView = getWindow().getDecorView();
        postReplyPop.showAtLocation(decorView, Gravity.CENTER, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng gets every result first, so share callbacks still arrive while the picker result
        // is handled below.
        mShareAPI.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result with an open popup updates the popup's pictures.
        // Cancelling leaves them unchanged.
        if (requestCode == SELECT_IMAGE_CODE && resultCode == RESULT_OK) {
            if (postReplyPop != null) {
                postReplyPop.setPictureImage(data.getStringArrayListExtra("select_result"));
            }
        }
    }

    @Override
    public void reply(boolean isDirect, String postId, String id, String ppostId, final List<String> pictureList, String content, String postReplyUserName) {
        // For a reply to the post itself, attached pictures go through compressing and uploading
        // before the reply is sent. Plain text is sent immediately.
        if (isDirect) {
            if (pictureList.size() > 0) {
                //有图片
                compressPictures(pictureList, postId, content);
            } else {
                //无图片文字
                replyDirect(postId, pictureList, content);
            }
        } else {
            // replyPost receives the position as an argument, so resetting the field right after
            // does not affect the pending request.
            replyPost(replyPosition, postId, id, ppostId, postReplyUserName, content);
        }
        replyPosition = -1;
    }

    //压缩图片
    private void compressPictures(List<String> pictureList, final String postId, final String content) {
        // Each picture is reloaded and saved as a png under FILEHOME, named by a time string, with
        // quality 70. The new paths replace the originals for uploading. This runs on the calling
        // thread.
        final List<String> compressList = new ArrayList<>();
        for (String url : pictureList) {
            String newPath = Constants.FILEHOME + TimeString.getTimeString() + ".png";
            ImageUtils.saveBitmap(ImageUtils.loadBitmap(url), newPath, 70);
            compressList.add(newPath);
        }
        uploadPicture(compressList, postId, content);
    }

    //上传图片
    private void uploadPicture(final List<String> compressList, final String postId, final String content) {
        // Uploads the compressed files with the account token in the header. The first missing
        // file aborts with a toast before any request is made. A loading dialog stays up until the
        // upload responds, and the error path deletes the temporary files.
        String url = Constants.BASEPOStURL + "/bbs/upload/uploadimg";
        HashMap<String, String> head = new HashMap<>();
        head.put("token", PandaApplication.getInstance().accountService().token());
        final List<File> fileList = new ArrayList<>();
        for (String path : compressList) {
            File file = new File(path);
            if (!file.exists()) {
                ToastUtils.showToast("图片不存在,请重新选择");
                return;
            }
            fileList.add(file);
        }
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        MultiRequest multiRequest = new MultiRequest(url, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showToast(error.getMessage());
                loadingDialog.dismiss();
                for (File file : fileList) {
                    if (file.exists()) {
                        file.delete();
                    }
                }
            }
        }, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loadingDialog.dismiss();
                Gson gson = new Gson();
                PostPictureModel model = gson.fromJson(response, PostPictureModel.class);
                // Only code 200 counts as success. Then the popup's pictures are cleared and the
                // server's image paths are sent with the reply text.
                if (model.getCode() == 200) {
                    //上传成功
                    if (postReplyPop != null) {
                        postReplyPop.getPictureList().clear();
                    }
                    replyDirect(postId, model.getData().getImage(), content);
                } else {
                    ToastUtils.showToast("图片上传失败，请重新上传");
                }
                // Temporary files are deleted after any parsed response, success or not, as on the
                // error path.
                for (File file : fileList) {
                    if (file.exists()) {
                        file.delete();
                    }
                }

            }

        }, compressList, fileList, head);
        // MultiRequest is queued directly on the application's shared Volley queue, because it is
        // not built through getPostResultClass.
        PandaApplication.getInstance().getNetworkManager().getRequestQueue().add(multiRequest);


    }

    //回复楼主
    private void replyDirect(String pId, List<String> pictures, String postContent) {
        // Sends the reply with at most one picture path, or "" for none. On success it broadcasts,
        // bumps the count and, when the user is the poster, reloads the host-only cache from page
        // 1.
        String url = Constants.BASEPOStURL + "/bbs/post/addReply";
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("pId", pId);
        hashMap.put("pictures", pictures.size() > 0 ? pictures.get(0) : "");
        hashMap.put("postContent", postContent);
        NetworkManager.getInstance(this).getPostResultClass(url, hashMap, ReplyListModel.ItemsBean.class, this, new Response.Listener<ReplyListModel.ItemsBean>() {
            @Override
            public void onResponse(ReplyListModel.ItemsBean response) {
                ToastUtils.showToast("回复成功");
                BroadcastMessage broadcastMessage = BroadcastMessage.obtain();
                broadcastMessage.what = "refreshWildArea";
                EventBus.getDefault().post(broadcastMessage);
                // The new reply is appended locally only when no further page exists, so it lands
                // after the last loaded reply and not before pages that have not been fetched.
                if (allModel != null && !allModel.isHasNextPage()) {
                    allModel.getItems().add(response);
                    // The 全部 tab shows its own copy of the model's items.
                    if (radioGroup.getCheckedRadioButtonId() == R.id.radio_btn1) {
                        list.add(response);
                    }
                }
                postReply++;
                setRadioBtn1(postReply);
                allAdapter.notifyDataSetChanged();
                if (response.getMe() == 1) {
                    //给自己回复，更新自己的回复列表
                    getSelfReply(postId, 1, 6);
                }
            }
        }, null);
    }

    //回复楼层
    private void replyPost(final int position, String pId, String id, String ppId, String postReplyUserName, String postContent) {
        // Sends the post id, floor id, parent id, target user name and content for a reply inside
        // a floor.
        String url = Constants.BASEPOStURL + "/bbs/post/addReplyReply";
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("pId", pId);
        hashMap.put("id", id);
        hashMap.put("ppId", ppId);
        hashMap.put("postReplyUserName", postReplyUserName);
        hashMap.put("postContent", postContent);
        NetworkManager.getInstance(this).getPostResultClass(url, hashMap, ReplyListModel.ItemsBean.class, this, new Response.Listener<ReplyListModel.ItemsBean>() {
            @Override
            public void onResponse(ReplyListModel.ItemsBean response) {
                ToastUtils.showToast("回复成功");
                BroadcastMessage broadcastMessage = BroadcastMessage.obtain();
                broadcastMessage.what = "refreshWildArea";
                EventBus.getDefault().post(broadcastMessage);
                // The server returns the updated floor, which replaces the cached one at the same
                // position. On the host-only tab, or for a position beyond the cached items, it
                // falls back to a full refresh.
                if (radioGroup.getCheckedRadioButtonId() == R.id.radio_btn1 && position < allModel.getItems().size()) {
                    allModel.getItems().set(position, response);
                    list.set(position, response);
                    allAdapter.notifyDataSetChanged();
                    if (response.getMe() == 1) {
                        //给自己回复，更新自己的回复列表
                        getSelfReply(postId, 1, 6);
                    }
                } else {
                    onRefresh();
                }
                // The count rises on both branches, so the tab label stays in step whether the
                // floor was patched or the list refreshed.
                postReply++;
                setRadioBtn1(postReply);

            }
        }, null);
    }


    /**
     * ********************************************************************* 评论列表 *********************************************************************
     */
    List<ReplyListModel.ItemsBean> list = null;
    /**
     * allModel and selfModel each hold every page loaded so far for their tab, while pageNum and
     * hasNextPage come from the latest page.
     */
    ReplyListModel allModel;
    ReplyListModel selfModel;

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // list is emptied and refilled from the chosen tab's cache. Load-more is changed only when
        // that cache exists. An uncached all-replies tab stays empty, and an uncached host tab
        // enters the refreshing state instead.
        list.clear();
        switch (checkedId) {
            case R.id.radio_btn1: //全部
                if (allModel != null && allModel.isHasNextPage()) {
                    swipeToLoadLayout.setLoadMoreEnabled(true);
                } else if (allModel != null && !allModel.isHasNextPage()) {
                    swipeToLoadLayout.setLoadMoreEnabled(false);
                }
                if (allModel != null) {
                    list.addAll(allModel.getItems());
                }
                allAdapter.notifyDataSetChanged();
                break;
            case R.id.radio_btn2: //只看主人
                if (selfModel != null && selfModel.isHasNextPage()) {
                    swipeToLoadLayout.setLoadMoreEnabled(true);
                } else if (selfModel != null && !selfModel.isHasNextPage()) {
                    swipeToLoadLayout.setLoadMoreEnabled(false);
                }
                if (selfModel == null) swipeToLoadLayout.setRefreshing(true);
                else list.addAll(selfModel.getItems());
                allAdapter.notifyDataSetChanged();
                break;
        }
    }

    private void setRadioBtn1(int count) {
        // For example, a count of 12 shows "全部评论(12)".
        radioBtn1.setText("全部评论(" + count + ")");
    }

    @Override
    public void onLoadMore() {
        if (radioGroup.getCheckedRadioButtonId() == R.id.radio_btn1) {
            // The next page number comes from the last response's page, and page size is always 6.
            // For example, page 2 loaded means page 3 is requested; with none loaded, page 1.
            getAllReply(postId, allModel == null ? 1 : allModel.getPageNum() + 1, 6);
        } else {
            // The host-only tab pages the same way from selfModel.
            getSelfReply(postId, selfModel == null ? 1 : selfModel.getPageNum() + 1, 6);
        }
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts the current tab at page 1 with 6 items per page.
        if (radioGroup.getCheckedRadioButtonId() == R.id.radio_btn1) {
            getAllReply(postId, 1, 6);
        } else {
            getSelfReply(postId, 1, 6);
        }
    }

    /**
     * Page 1 requests end the pull-to-refresh spinner. Later pages end the load-more footer.
     */
    public void stopLoad(int currentPage) {
        if (currentPage == 1) {
            swipeToLoadLayout.setRefreshing(false);
        } else {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    public void showReport(String ppostId, boolean pSelf) {
        this.ppostId = ppostId;
        this.pSelf = pSelf;
        if (pSelf) {
            reportTv.setText("删除评论");
        } else {
            reportTv.setText("举报评论");
        }
        // The sheet slides in from two of its own heights below its final place up to that place,
        // over 300 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 2, Animation.RELATIVE_TO_SELF, 0f);
        translateAnimation.setDuration(300);
        viewReport.setAnimation(translateAnimation);
        viewReport.setVisibility(View.VISIBLE);
    }

    //全部评论
    private void getAllReply(final String postId, final int currentPage, final int pageSize) {
        String url = Constants.BASEPOStURL + "/bbs/post/postAndReply";
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("postId", postId);
        hashMap.put("currentPage", currentPage + "");
        hashMap.put("pageSize", pageSize + "");
        NetworkManager.getInstance(this).getPostResultClass(url, hashMap, ReplyListModel.class, this, false, new Response.Listener<ReplyListModel>() {
            @Override
            public void onResponse(ReplyListModel response) {
                // Page 1 replaces the list and later pages append. Load-more follows whether a
                // next page exists.
                if (currentPage == 1) {
                    list.clear();
                }
                list.addAll(response.getItems());
                // Earlier items are prepended to the new page so that allModel holds every loaded
                // reply. For example, page 1 with 6 items plus page 2 with 4 gives 10 items and
                // pageNum 2, while list received only the 4 new ones.
                if (currentPage > 1 && allModel != null) {
                    response.getItems().addAll(0, allModel.getItems());
                }
                allModel = response;
                allAdapter.notifyDataSetChanged();
                stopLoad(currentPage);
                swipeToLoadLayout.setLoadMoreEnabled(allModel.isHasNextPage());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                stopLoad(currentPage);
            }
        });

    }

    private void getSelfReply(String postId, final int currentPage, final int pageSize) {
        String url = Constants.BASEPOStURL + "/bbs/post/onlyLookHost";
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("postId", postId);
        hashMap.put("currentPage", currentPage + "");
        hashMap.put("pageSize", pageSize + "");
        NetworkManager.getInstance(this).getPostResultClass(url, hashMap, ReplyListModel.class, this, false, new Response.Listener<ReplyListModel>() {
            @Override
            public void onResponse(ReplyListModel response) {
                // The new items are copied first, because the response's own list is about to have
                // earlier pages prepended.
                List<ReplyListModel.ItemsBean> newItems = new ArrayList<>(response.getItems());
                if (currentPage > 1 && selfModel != null) {
                    response.getItems().addAll(0, selfModel.getItems());
                }
                selfModel = response;
                // After a reply on the 全部 tab only this cache is renewed; the list shows that tab.
                if (radioGroup.getCheckedRadioButtonId() != R.id.radio_btn2) {
                    return;
                }
                if (currentPage == 1) {
                    list.clear();
                }
                list.addAll(newItems);
                allAdapter.notifyDataSetChanged();
                stopLoad(currentPage);
                swipeToLoadLayout.setLoadMoreEnabled(selfModel.isHasNextPage());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                stopLoad(currentPage);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both the header and the current tab are reloaded each time the screen returns, for
        // example after the reply detail screen.
        getDetail(postId);
        onRefresh();
    }

    /**
     * Success toasts and calls shareSucceed. For QQ and QZONE, a cancel callback is handled the
     * same way as success, while other platforms' cancels only toast.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtils.showToast("分享成功");
            shareSucceed();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.showToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            if(share_media.toString().equals("QQ") || share_media.toString().equals("QZONE")){
                ToastUtils.showToast("分享成功");
                shareSucceed();
            }else{
                ToastUtils.showToast("分享取消");
            }

        }
    };

    private void shareSucceed() {
        // Sends an empty parameter map to the member task endpoint on the other base URL. The
        // response is not used.
        String url = Constants.BASEURL + "/po/member/task/sharepost";
        HashMap<String, String> hashMap = new HashMap<>();

        NetworkManager.getInstance(this).getPostResultClass(url, hashMap, ShareModel.class, this, false, new Response.Listener<ShareModel>() {
            @Override
            public void onResponse(ShareModel response) {

            }
        }, null);
    }

}
