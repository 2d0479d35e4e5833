/*
 * Runs a live-stream screen with a guessing game. setupView starts Vitamio playback of the
 * intent's url, loads the activity's hot rooms into a left panel and fetches the wallet balance.
 * Horizontal swipes open or close either that left panel or a right panel holding the current
 * guess items. Tapping side A or B of an item records a single pick in selectPoisition and
 * isPointA, and the four stake buttons turn that pick into a bet request for a fixed amount.
 * Network replies, EventBus broadcasts and edge slides for volume and brightness all work on
 * fields that setupView creates, so setupView must run before any of them arrive.
 */
package com.melmebex.pandaking.ui.guess;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.actionbar.ActionBarType;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.AnchorModel;
import com.melmebex.pandaking.model.AnchorSelectModel;
import com.melmebex.pandaking.model.BroadcastMessage;
import com.melmebex.pandaking.model.WalletHomeModel;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.service.impl.AccountService;
import com.melmebex.pandaking.service.impl.WindowService;
import com.melmebex.pandaking.ui.login.LoginActivity;
import com.melmebex.pandaking.ui.selfinfo.RechargeActivity;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import io.vov.vitamio.LibsChecker;
import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.widget.VideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

/**
 * Acts as the VideoView's info listener for buffering events and as the click listener for the
 * buttons handled in onClick.
 */
public class GuessVideoActivity extends PandaActivity implements MediaPlayer.OnInfoListener,View.OnClickListener {

    @Override
    public ActionBarType actionBarType() {
        return ActionBarType.NONE;
    }

    /**
     * These fields are filled by GuessVideoActivity$$ViewBinder.bind and cleared by its unbind.
     * ButterKnife writes them directly, which is why they are not private.
     */
    @Bind(R.id.video_view)
    VideoView videoView;

    @Bind(R.id.progressbar)
    ProgressBar progressbar;
    @Bind(R.id.alert_txt)
    TextView alertTxt;

    @Bind(R.id.layout_left)
    ListView layoutLeft;
    @Bind(R.id.layout_right)
    FrameLayout layoutRight;

    @Bind(R.id.txt_my)
    TextView txtMy;
    @Bind(R.id.iv_gold_icon)
    ImageView ivGoldIcon;

    @Bind(R.id.listview)
    ListView listview;

    @Bind(R.id.txt_select1)
    TextView txtSelect1;
    @Bind(R.id.txt_select2)
    TextView txtSelect2;
    @Bind(R.id.txt_select3)
    TextView txtSelect3;
    @Bind(R.id.txt_select4)
    TextView txtSelect4;

    /**
     * roomId and url come from the intent extras "id" and "url". roomId marks the current room in
     * the left list, and both values are handed on in canBack.
     */
    String roomId;
    String url;

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_guess_video);
    }

    @Override
    public boolean handIntentArgs() {
        roomId=getStringParam("id");
        url=getStringParam("url");
        return super.handIntentArgs();
    }

    @Override
    public void setupView() {
        super.setupView();

        // If the Vitamio libraries are not ready, the method returns here. The lists, adapters,
        // data loads and the service start below are then all skipped.
        if (!LibsChecker.checkVitamioLibs(this))
            return;

        // With an empty url nothing plays and mGestureDetector stays null, which is why
        // onTouchEvent checks it before use. The audio manager is also only set in this branch,
        // and only the detector's volume slide reads it.
        if(!TextUtils.isEmpty(url)) {
            videoView.requestFocus();
            videoView.setVideoQuality(0);
            videoView.setVideoPath(url);
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.setPlaybackSpeed(1.0f);
                }
            });
            videoView.setOnInfoListener(this);
            mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // The music stream's maximum is read once and serves as the upper clamp in
            // onVolumeSlide.
            mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            mGestureDetector = new GestureDetector(GuessVideoActivity.this, new GestureListener());
            videoView.start();
        }

        // This is the touch slop scaled for this device. onTouchEvent and menu measure swipes in
        // multiples of it.
        slop= ViewConfiguration.get(this).getScaledTouchSlop();
        // Both lists are created before their adapters, because each adapter's getCount reads its
        // list and the network callbacks append to them.
        list=new ArrayList<>();
        selectList=new ArrayList<>();

        adapter=new VideoListAdapter();
        anchorSelectAdapter=new AnchorSelectAdapter();
        layoutLeft.setAdapter(adapter);
        listview.setAdapter(anchorSelectAdapter);
        // Loads the hot-room list and the anchorModel whose activity id getAnchorGuessList needs
        // later.
        getAnchorData();
        // Called directly so the balance label matches the current login state when the screen
        // first shows, not only after a later change.
        onAccountChanged(accountService());
        startService(new Intent(this,WindowService.class));

    }

    @Override
    public void onAccountChanged(AccountService accountService) {
        super.onAccountChanged(accountService);
        // When logged in, the label changes only once the wallet reply arrives. When logged out,
        // it shows the login prompt in gold and the coin icon is hidden.
        if(accountService.isLogined())
        {
            getWalletInfo();
        }
        else {
            txtMy.setText("登录/注册");
            ivGoldIcon.setVisibility(View.GONE);
            txtMy.setTextColor(Color.parseColor("#d0ac66"));

        }

    }

    /**
     * Styles the four stake buttons as a group. While selectPoisition is -1 (no side picked) they
     * are grey on the normal background; otherwise they take the checked look. They therefore look
     * active exactly when a stake tap can place a bet.
     */
    private void changeSelectCheck()
    {
        if(selectPoisition==-1)
        {
            txtSelect1.setTextColor(Color.parseColor("#858585"));
            txtSelect2.setTextColor(Color.parseColor("#858585"));
            txtSelect3.setTextColor(Color.parseColor("#858585"));
            txtSelect4.setTextColor(Color.parseColor("#858585"));
            txtSelect1.setBackgroundResource(R.drawable.bg_anchor_nomal);
            txtSelect2.setBackgroundResource(R.drawable.bg_anchor_nomal);
            txtSelect3.setBackgroundResource(R.drawable.bg_anchor_nomal);
            txtSelect4.setBackgroundResource(R.drawable.bg_anchor_nomal);
        }
        else
        {
            txtSelect1.setTextColor(Color.parseColor("#e5d3c2"));
            txtSelect2.setTextColor(Color.parseColor("#e5d3c2"));
            txtSelect3.setTextColor(Color.parseColor("#e5d3c2"));
            txtSelect4.setTextColor(Color.parseColor("#e5d3c2"));
            txtSelect1.setBackgroundResource(R.drawable.bg_anchor_checked);
            txtSelect2.setBackgroundResource(R.drawable.bg_anchor_checked);
            txtSelect3.setBackgroundResource(R.drawable.bg_anchor_checked);
            txtSelect4.setBackgroundResource(R.drawable.bg_anchor_checked);

        }
    }


    /**
     * Holds the last hot-room reply. Its activity id keys the guess-list request, so it stays null
     * until getAnchorData answers.
     */
    AnchorModel anchorModel;
    /**
     * Hot rooms shown in the left panel by VideoListAdapter. Replies only append to this list.
     */
    List<AnchorModel.HotRoomsEntity> list;
    VideoListAdapter adapter;
    /**
     * Guess items for the right panel. selectPoisition indexes into this list, so each time its
     * contents are replaced, that index is reset or recomputed.
     */
    List<AnchorSelectModel.ItemsEntity> selectList;
    AnchorSelectAdapter anchorSelectAdapter;
    private void getAnchorData()
    {
        // Each reply's hot rooms are appended to list and the left panel is redrawn. A null reply
        // leaves list and anchorModel as they were.
        NetworkManager.getInstance(this).getPostResultClass(Constants.BASEURL + "/po/member/guess/latestanchoractivity", new Hashtable(), AnchorModel.class, this, false, new Response.Listener<AnchorModel>() {
            @Override
            public void onResponse(AnchorModel response) {
                if(response!=null)
                {
                    anchorModel=response;
                    list.addAll(response.getHotRooms());
                    adapter.notifyDataSetChanged();
                }
            }
        },null);
    }

    private void getAnchorGuessList()
    {
        // Without anchorModel there is no activity id. In that case nothing is requested and the
        // right panel keeps its previous items.
        if(anchorModel!=null)
        {
            HashMap<String,String> hashMap=new HashMap<>();
            hashMap.put("activityId",anchorModel.getActivityId());
            NetworkManager.getInstance(this).getPostResultClass(Constants.BASEURL + "/po/member/guess/anchorguesslist", hashMap, AnchorSelectModel.class, this, new Response.Listener<AnchorSelectModel>() {
                @Override
                public void onResponse(AnchorSelectModel response) {
                    if(response!=null)
                    {
                        // A fresh list drops any earlier pick, so selectPoisition is reset and the
                        // stake buttons are greyed before the redraw.
                        selectList.clear();
                        selectList.addAll(response.getItems());
                        selectPoisition=-1;
                        changeSelectCheck();
                    }
                    // The redraw happens even when the reply is null.
                    anchorSelectAdapter.notifyDataSetChanged();
                }
            },null);
        }


    }


    /**
     * The last balance reply. The stake checks treat null as not enough gold and send the user to
     * recharge.
     */
    WalletHomeModel walletHomeModel;
    private void getWalletInfo() {
        String url = Constants.BASEURL + "/po/member/wallet/membergold";
        // The request goes through the application's shared NetworkManager with no parameters.
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, null, WalletHomeModel.class,this, new Response.Listener<WalletHomeModel>() {
            @Override
            public void onResponse(WalletHomeModel response) {
                walletHomeModel = response;
                // A null reply still overwrites walletHomeModel, so stakes then route to recharge
                // while the label keeps its last text.
                if(walletHomeModel!=null)
                {
                    txtMy.setText("我的余额." + walletHomeModel.totalgold);
                    txtMy.setTextColor(Color.parseColor("#ededed"));
                    ivGoldIcon.setVisibility(View.VISIBLE);
                }

            }
        },null);
    }

    /**
     * Tells the server the user left the guess list. It is called from closeRightMenu, and the
     * reply is not used.
     */
    private void quitGuessList()
    {
        NetworkManager.getInstance(this).getPostResultClass(Constants.BASEURL + "/po/member/guess/quitanchorguesslist", new Hashtable(), AnchorModel.class, this, false, new Response.Listener<AnchorModel>() {
            @Override
            public void onResponse(AnchorModel response) {


            }
        },null);
    }

    /**
     * Places one stake on selectList[selectPosition]. gold is the fixed amount of the tapped
     * button, and odds come from the chosen side. For example, picking side B of item 2 with the
     * 1000 button sends that item's guessId, gold "1000", onPointA "false" and B's odds. Every
     * caller checks that selectPoisition is not -1 first.
     */
    private void input(int selectPosition,boolean isPointA,int gold)
    {
        HashMap<String,String> hashMap=new HashMap<>();
        hashMap.put("guessId",selectList.get(selectPosition).getGuessId());
        // Numbers and the flag are sent as strings, such as "100" and "true".
        hashMap.put("gold",gold+"");
        hashMap.put("onPointA",isPointA+"");
        hashMap.put("odds",isPointA? selectList.get(selectPosition).getPointA().getOdds()+"":selectList.get(selectPosition).getPointB().getOdds()+"");

        NetworkManager.getInstance(this).getPostResultClass(Constants.BASEURL + "/po/member/guess/stakeanchorguess", hashMap, AnchorSelectModel.class, this, new Response.Listener<AnchorSelectModel>() {
            @Override
            public void onResponse(AnchorSelectModel response) {
               // After a stake, the balance is fetched again so that the label and the next
               // affordability check use the server's new total.
               getWalletInfo();
                ToastUtils.showToast("投注成功");
            }
        },null);
    }

    @Override
    public void onEvent(BroadcastMessage message)
    {
        super.onEvent(message);
        switch (message.what)
        {
            // A pay_success broadcast only re-reads the balance.
            case "pay_success":
                getWalletInfo();
                break;
            case "anchorinput":
                // The pushed JSON replaces the guess list. The user's pick is then reapplied to the
                // item with the same guessId, or cleared if no item matches.
                AnchorSelectModel anchorSelectModel=new Gson().fromJson(message.value,AnchorSelectModel.class);
                if(anchorSelectModel!=null)
                {
                    // The guessId is captured before clear(), because afterwards the old index no
                    // longer points at the same item.
                    String selectedGuessId=selectPoisition!=-1?selectList.get(selectPoisition).getGuessId():null;
                    selectList.clear();
                    selectList.addAll(anchorSelectModel.getItems());
                    selectPoisition=-1;
                    for(int i=0;i<selectList.size();i++)
                    {
                        if(selectedGuessId!=null&&selectedGuessId.equals(selectList.get(i).getGuessId()))
                        {
                            selectPoisition=i;
                        }
                    }
                    changeSelectCheck();
                    // The matched item comes from the pushed JSON, so its side is marked again
                    // from isPointA. This keeps the gold highlight the user saw before the push.
                    if(selectPoisition!=-1)
                    {
                        if(isPointA)
                        {
                            selectList.get(selectPoisition).getPointA().isSelect=true;
                        }
                        else
                        {
                            selectList.get(selectPoisition).getPointB().isSelect=true;
                        }

                    }
                    anchorSelectAdapter.notifyDataSetChanged();
                }


                break;
        }
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        switch (what) {
            // Buffering start pauses playback and shows the spinner only if the video was playing.
            // Buffering end always restarts playback and hides the spinner.
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                if (videoView.isPlaying()) {
                    videoView.pause();
                    progressbar.setVisibility(View.VISIBLE);
                }
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                videoView.start();
                progressbar.setVisibility(View.GONE);
                break;
        }
        // Returning true reports every info event as handled.
        return true;
    }


    /**
     * Feeds the left panel from list, with one item_anchor_video row per hot room.
     */
    class VideoListAdapter extends BaseAdapter
    {

        @Override
        public int getCount() {
            // list stays null until setupView creates it, so the count is 0 before then.
            return list==null?0:list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            AnchorModel.HotRoomsEntity entity= (AnchorModel.HotRoomsEntity) getItem(position);
            // Rows are inflated once and then reused. The ViewHolder kept in the tag holds the
            // bound views, so recycled rows skip the lookups.
            if(convertView==null)
            {
                convertView= LayoutInflater.from(GuessVideoActivity.this).inflate(R.layout.item_anchor_video,parent,false);
                ViewHolder viewHolder=new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            }
            ViewHolder viewHolder=(ViewHolder)convertView.getTag();
            // The cover is loaded as a bitmap from the address StringUtils.getImgUrl returns for
            // the entity's cover image.
            Glide.with(GuessVideoActivity.this).load(StringUtils.getImgUrl(entity.getCoverImg())).asBitmap().into(viewHolder.ivAnchorVideo);
            viewHolder.txtAnchorName.setText(entity.getAnchorName());
            viewHolder.txtAnchorTitle.setText(entity.getTitle());
            viewHolder.txtAnchorPersonNum.setText(entity.getWatchCount()+"");
            // The room being watched is drawn in gold with the gold person icon, and every other
            // room in grey. Both branches set every style, so a recycled row never keeps the
            // previous row's colors.
            if(entity.getRoomId().equals(roomId))
            {
                viewHolder.txtAnchorName.setTextColor(Color.parseColor("#d0ac66"));
                viewHolder.txtAnchorTitle.setTextColor(Color.parseColor("#d0ac66"));
                viewHolder.txtAnchorPersonNum.setTextColor(Color.parseColor("#d0ac66"));
                viewHolder.ivPersonNum.setImageResource(R.drawable.icon_person_num_gold);
            }
            else
            {
                viewHolder.txtAnchorName.setTextColor(Color.parseColor("#cccccc"));
                viewHolder.txtAnchorTitle.setTextColor(Color.parseColor("#cccccc"));
                viewHolder.txtAnchorPersonNum.setTextColor(Color.parseColor("#cccccc"));
                viewHolder.ivPersonNum.setImageResource(R.drawable.icon_person_num_gray);
            }

            // The click listener only reports the tap to VdsAgent. Tapping a room does nothing
            // else here.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                }
            });
            return convertView;
        }

        /**
         * Holder for one item_anchor_video row. Constructing it binds its five fields.
         */
        class ViewHolder
        {
            @Bind(R.id.iv_anchor_video)
            ImageView ivAnchorVideo;
            @Bind(R.id.txt_anchor_title)
            TextView txtAnchorTitle;
            @Bind(R.id.txt_anchor_name)
            TextView txtAnchorName;
            @Bind(R.id.iv_person_num)
            ImageView ivPersonNum;
            @Bind(R.id.txt_anchor_person_num)
            TextView txtAnchorPersonNum;
            public ViewHolder(View view)
            {
                ButterKnife.bind(this,view);
            }
        }


    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // The gesture detector sees the event first. If it consumes the event, the swipe logic
        // below never runs for it.
        if (mGestureDetector != null && mGestureDetector.onTouchEvent(event))
            return true;

        // 处理手势结束
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            // ACTION_DOWN records the start point that the swipe test on ACTION_UP measures from.
            case MotionEvent.ACTION_DOWN:
                downX=(int)event.getX();
                downY=(int)event.getY();
                break;
            case MotionEvent.ACTION_UP:
                int upX=(int)event.getX();
                int upY=(int)event.getY();
                // endGesture runs on every ACTION_UP, so the next volume or brightness slide
                // re-reads its base value.
                endGesture();
                // A swipe counts only if it is mostly horizontal: vertical travel under 4 slops
                // and horizontal travel over 3. With slop 8, moving 100 right and 10 down passes
                // (10 < 32 and 100 > 24) and calls menu(100).
                if(Math.abs(upY-downY)<slop*4)
                {
                    if(Math.abs(upX-downX)>slop*3)
                    {
                        menu(upX-downX);
                    }
                }
                break;
        }

        return super.onTouchEvent(event);
    }

    @Override
    public boolean canBack() {
        // Before leaving, posts an "open" message on the default EventBus with the stream url in
        // value and the room id in value2, then stops local playback.
        BroadcastMessage broadcastMessage=BroadcastMessage.obtain();
        broadcastMessage.what="open";
        broadcastMessage.value=url;
        broadcastMessage.value2=roomId;
        EventBus.getDefault().post(broadcastMessage);
        videoView.stopPlayback();
        return super.canBack();
    }

    /**
     * 手势结束
     */
    private void endGesture() {
        // -1 marks both bases as unread, so onVolumeSlide and onBrightnessSlide fetch fresh values
        // when the next slide starts.
        mVolume = -1;
        mBrightness = -1f;

    }

    /**
     * Index into selectList of the one item with a side marked, or -1 when nothing is picked.
     * isPointA tells which side and is read only while the index is not -1.
     */
    int selectPoisition=-1;
    boolean isPointA;
    @OnClick({R.id.txt_my,R.id.txt_select1,R.id.txt_select2,R.id.txt_select3,R.id.txt_select4,R.id.txt_chongzhi})
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId())
        {
            case R.id.txt_my:
                // While logged out, the balance label acts as a login button. Once logged in,
                // tapping it does nothing.
                if(!accountService().isLogined())
                {
                    Intent i = new Intent(this, LoginActivity.class);
                    startActivity(i);
                }
                break;

            case R.id.txt_chongzhi:
            {
                Intent i = new Intent(this, RechargeActivity.class);
                startActivity(i);
                break;
            }

            // Each stake button needs a pick, a login and enough gold. With no pick the tap is
            // ignored; when logged out it opens login; with a missing or short balance it opens
            // recharge. The amounts are fixed per button at 100, 1000, 10000 and 50000. For
            // example, with 5000 gold, button 2 bets 1000 while button 3 opens recharge.
            case R.id.txt_select1:
                if(selectPoisition!=-1)
                {
                    if (!accountService().isLogined()) {
                        Intent i = new Intent(this, LoginActivity.class);
                        startActivity(i);

                    } else {

                        if (walletHomeModel == null || walletHomeModel.totalgold < 100) {
                            Intent i = new Intent(this, RechargeActivity.class);
                            startActivity(i);
                        } else {
                            input(selectPoisition,isPointA,100);
                        }
                    }
                }
                break;

            case R.id.txt_select2:
                if(selectPoisition!=-1)
                {
                    if (!accountService().isLogined()) {
                        Intent i = new Intent(this, LoginActivity.class);
                        startActivity(i);

                    } else {

                        if (walletHomeModel == null || walletHomeModel.totalgold < 1000) {
                            Intent i = new Intent(this, RechargeActivity.class);
                            startActivity(i);
                        } else {
                            input(selectPoisition,isPointA,1000);

                        }
                    }
                }

                break;

            case R.id.txt_select3:
                if(selectPoisition!=-1)
                {
                    if (!accountService().isLogined()) {
                        Intent i = new Intent(this, LoginActivity.class);
                        startActivity(i);

                    } else {

                        if (walletHomeModel == null || walletHomeModel.totalgold < 10000) {
                            Intent i = new Intent(this, RechargeActivity.class);
                            startActivity(i);
                        }
                        else
                        {
                            input(selectPoisition,isPointA,10000);

                        }
                    }
                }

                break;

            case R.id.txt_select4:
                if(selectPoisition!=-1)
                {
                    if (!accountService().isLogined()) {
                        Intent i = new Intent(this, LoginActivity.class);
                        startActivity(i);

                    } else {

                        if (walletHomeModel == null || walletHomeModel.totalgold < 50000) {
                            Intent i = new Intent(this, RechargeActivity.class);
                            startActivity(i);
                        }
                        else
                        {
                            input(selectPoisition,isPointA,50000);
                        }
                    }
                }

                break;
        }
    }



    /**
     * downX and downY hold the last ACTION_DOWN point. slop is the device touch slop set in
     * setupView and stays 0 until then.
     */
    int downX=0;
    int downY=0;
    int slop=0;
    /**
     * Open state of the two side panels. menu opens a panel only while both are closed, so at most
     * one is ever open.
     */
    boolean isLeftOpen;
    boolean isRightOpen;
    /**
     * x is horizontal travel in pixels, positive to the right. A right swipe closes the right
     * panel if it is open, otherwise opens the left one. A left swipe closes the left panel if it
     * is open, otherwise opens the right one. For example, with both closed, x = -120 and slop 8
     * opens the right panel; swiping right while the left panel is open changes nothing.
     */
    private void menu(int x)
    {
        if(x>slop)
        {
            if(!isLeftOpen&&isRightOpen)
            {
                closeRightMenu();
                isRightOpen=false;
            }
            else if(!isLeftOpen&&!isRightOpen)
            {
                openLeftMenu();
                isLeftOpen=true;
            }
        }

        if(x<-slop)
        {
            if(isLeftOpen&&!isRightOpen)
            {
                closeLeftMenu();
                isLeftOpen=false;
            }
            else if(!isLeftOpen&&!isRightOpen)
            {
                openRightMenu();
                isRightOpen=true;
            }
        }
    }

    /**
     * The panel is set to GONE only when the 300 ms animation ends, so it stays visible while it
     * slides.
     */
    private void closeLeftMenu()
    {
        TranslateAnimation translateAnimation=new TranslateAnimation(Animation.ABSOLUTE,1.0f,-1,1.0f,Animation.ABSOLUTE,1.0f,Animation.ABSOLUTE,1.0f);
        translateAnimation.setDuration(300);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                layoutLeft.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        layoutLeft.startAnimation(translateAnimation);

    }

    /**
     * The panel is made visible as soon as the 300 ms animation starts, so it animates as it
     * appears.
     */
    private void openLeftMenu()
    {
        TranslateAnimation translateAnimation=new TranslateAnimation(-1,1.0f,Animation.ABSOLUTE,1.0f,Animation.ABSOLUTE,1.0f,Animation.ABSOLUTE,1.0f);
        translateAnimation.setDuration(300);
        layoutLeft.startAnimation(translateAnimation);
        layoutLeft.setVisibility(View.VISIBLE);

    }

    /**
     * Leaving the guess panel first notifies the server through quitGuessList, then slides the
     * panel out. GONE is applied only in onAnimationEnd.
     */
    private void closeRightMenu()
    {
        quitGuessList();
        TranslateAnimation translateAnimation=new TranslateAnimation(Animation.ABSOLUTE,1.0f,Animation.RELATIVE_TO_SELF,1.0f,Animation.ABSOLUTE,1.0f,Animation.ABSOLUTE,1.0f);
        translateAnimation.setDuration(300);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                layoutRight.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        layoutRight.startAnimation(translateAnimation);

    }

    /**
     * Requests fresh guess items as the panel opens. The list fills in when the reply arrives,
     * after the animation has already started.
     */
    private void openRightMenu()
    {
        getAnchorGuessList();
        TranslateAnimation translateAnimation=new TranslateAnimation(Animation.RELATIVE_TO_SELF,1.0f,Animation.ABSOLUTE,1.0f,Animation.ABSOLUTE,1.0f,Animation.ABSOLUTE,1.0f);
        translateAnimation.setDuration(300);
        layoutRight.startAnimation(translateAnimation);
        layoutRight.setVisibility(View.VISIBLE);

    }

    private AudioManager mAudioManager;
    /**
     * 最大声音
     */
    private int mMaxVolume;

    /**
     * 手势检测
     */
    private GestureDetector mGestureDetector;

    /**
     * 当前声音
     */
    private int mVolume = -1;

    /**
     * 当前亮度
     */
    private float mBrightness = -1f;


    /**
     * 滑动改变声音大小
     *
     * @param percent
     */
    private void onVolumeSlide(float percent) {
        // The base volume is read once per slide and cached, because percent is measured from
        // where the gesture started rather than from the last move. A negative read is raised to
        // 0.
        if (mVolume == -1) {
            mVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (mVolume < 0)
                mVolume = 0;

        }

        // For example, with max 15, base 5 and percent 0.25: (int)3.75 + 5 = 8. Percent -0.5 gives
        // -7 + 5 = -2, which is clamped to 0.
        int index = (int) (percent * mMaxVolume) + mVolume;
        if (index > mMaxVolume) {
            index = mMaxVolume;
        } else if (index < 0) {
            index = 0;
        }

        // 变更声音
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
    }


    /**
     * 滑动改变亮度
     *
     * @param percent
     */
    private void onBrightnessSlide(float percent) {
        // A screenBrightness of 0 or below (the window default of -1 follows the system setting)
        // makes the base 0.5. A tiny positive value is raised to 0.01.
        if (mBrightness < 0) {
            mBrightness = getWindow().getAttributes().screenBrightness;
            if (mBrightness <= 0.00f)
                mBrightness = 0.50f;
            if (mBrightness < 0.01f)
                mBrightness = 0.01f;

        }

        WindowManager.LayoutParams lpa = getWindow().getAttributes();
        // For example, base 0.5 with percent 0.3 gives 0.8, while percent 0.7 would give 1.2 and
        // is capped at 1.0. The floor is 0.01.
        lpa.screenBrightness = mBrightness + percent;
        if (lpa.screenBrightness > 1.0f) {
            lpa.screenBrightness = 1.0f;
        } else if (lpa.screenBrightness < 0.01f) {
            lpa.screenBrightness = 0.01f;
        }
        // Writing the attributes back is what applies the new brightness, and it applies to this
        // window only.
        getWindow().setAttributes(lpa);
    }


    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                float distanceY) {

            float mOldX = e1.getX(), mOldY = e1.getY();
            int y = (int) e2.getRawY();
            Display disp = getWindowManager().getDefaultDisplay();
            int windowWidth = disp.getWidth();
            int windowHeight = disp.getHeight();

            // Only slides that start at a screen edge act: the right fifth adjusts volume and the
            // left fifth brightness. On a 1080-wide display, that means starts past 864 or before
            // 216. percent is upward travel over screen height, so moving up 480 on a 1920-high
            // display gives 0.25.
            if (mOldX > windowWidth * 4.0 / 5)
                onVolumeSlide((mOldY - y) / windowHeight);
            else if (mOldX < windowWidth / 5.0)
                onBrightnessSlide((mOldY - y) / windowHeight);


            // The superclass returns false, so the detector does not report the scroll as
            // consumed.
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {


            return super.onFling(e1, e2, velocityX, velocityY);
        }

    }

    /**
     * Feeds the right panel from selectList. A row's position is the index that selectPoisition
     * refers to.
     */
    class AnchorSelectAdapter extends BaseAdapter
    {

        @Override
        public int getCount() {
            return selectList.size();
        }

        @Override
        public Object getItem(int position) {
            return selectList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

           final AnchorSelectModel.ItemsEntity itemsEntity= (AnchorSelectModel.ItemsEntity)getItem(position);
            if(convertView==null)
            {
                convertView= LayoutInflater.from(GuessVideoActivity.this).inflate(R.layout.item_anchor_select_video,parent,false);
                ViewHolder viewHolder=new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            }

            ViewHolder viewHolder=(ViewHolder) convertView.getTag();
            // Each side shows its name joined directly to its odds, then the total stake count and
            // the user's own count, each after a fixed prefix.
            viewHolder.txtTitle.setText(itemsEntity.getName());
            viewHolder.txtAnchorRoate1.setText(itemsEntity.getPointA().getName()+itemsEntity.getPointA().getOdds());
            viewHolder.txtAnchorTotalInput1.setText("共"+itemsEntity.getPointA().getTotalStakeCount());
            viewHolder.txtMyTotal1.setText("已投"+itemsEntity.getPointA().getMytotalStakeCount());

            viewHolder.txtAnchorRoate2.setText(itemsEntity.getPointB().getName()+itemsEntity.getPointB().getOdds());
            viewHolder.txtAnchorTotalInput2.setText("共"+itemsEntity.getPointB().getTotalStakeCount());
            viewHolder.txtMyTotal2.setText("已投"+itemsEntity.getPointB().getMytotalStakeCount());
            // forbidStake shows a lock on both sides, and the click handlers below then ignore
            // taps on this row.
            if(itemsEntity.getForbidStake())
            {
                viewHolder.ivSuo1.setVisibility(View.VISIBLE);
                viewHolder.ivSuo2.setVisibility(View.VISIBLE);
            }
            else
            {
                viewHolder.ivSuo1.setVisibility(View.GONE);
                viewHolder.ivSuo2.setVisibility(View.GONE);
            }
            // Gold marks the picked side. Both backgrounds are set on every call, so recycled rows
            // drop old highlights.
            if(itemsEntity.getPointA().isSelect)
            {
                viewHolder.layoutSelect1.setBackgroundResource(R.drawable.bg_gold);
            }
            else
            {
                viewHolder.layoutSelect1.setBackgroundResource(R.color.c2);
            }
            if(itemsEntity.getPointB().isSelect)
            {
                viewHolder.layoutSelect2.setBackgroundResource(R.drawable.bg_gold);
            }
            else
            {
                viewHolder.layoutSelect2.setBackgroundResource(R.color.c2);
            }
            // Listeners are replaced on every getView call, so each one captures the current
            // position and item rather than those of a recycled row.
            viewHolder.layoutSelect1.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);

                    if(!itemsEntity.getForbidStake())
                    {
                        // Tapping the picked row toggles A and clears B. Tapping another row marks
                        // A there and clears both sides of the old row. The new index follows A's
                        // state: with row 2 picked, tapping A on row 5 sets selectPoisition to 5,
                        // and tapping it again unmarks it and sets -1.
                        if(selectPoisition==position)
                        {
                            itemsEntity.getPointA().isSelect=!itemsEntity.getPointA().isSelect;
                            itemsEntity.getPointB().isSelect=false;
                        }
                        else
                        {
                            itemsEntity.getPointA().isSelect=true;
                            if(selectPoisition!=-1)
                            {
                                selectList.get(selectPoisition).getPointA().isSelect=false;
                                selectList.get(selectPoisition).getPointB().isSelect=false;
                            }
                        }
                        if(itemsEntity.getPointA().isSelect)
                        {
                            selectPoisition=position;
                        }
                        else
                        {
                            selectPoisition=-1;
                        }
                        // isPointA is set to true even on a deselect. It is read only while
                        // selectPoisition is not -1.
                        isPointA=true;

                        changeSelectCheck();
                        anchorSelectAdapter.notifyDataSetChanged();
                    }
                }
            });

            viewHolder.layoutSelect2.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);

                    if(!itemsEntity.getForbidStake())
                    {
                        // Mirrors side A. With row 5's A picked, tapping B on row 5 marks B,
                        // clears A, keeps index 5 and sets isPointA to false.
                        if(selectPoisition==position)
                        {
                            itemsEntity.getPointB().isSelect=!itemsEntity.getPointB().isSelect;
                            itemsEntity.getPointA().isSelect=false;
                        }
                        else
                        {
                            itemsEntity.getPointB().isSelect=true;
                            if(selectPoisition!=-1)
                            {
                                selectList.get(selectPoisition).getPointA().isSelect=false;
                                selectList.get(selectPoisition).getPointB().isSelect=false;
                            }
                        }
                        if(itemsEntity.getPointB().isSelect)
                        {
                            selectPoisition=position;
                        }
                        else
                        {
                            selectPoisition=-1;
                        }
                        isPointA=false;
                        // The stake buttons and the rows are restyled together so that both views
                        // of the pick stay in step.
                        changeSelectCheck();
                        anchorSelectAdapter.notifyDataSetChanged();
                    }
                }
            });

            return convertView;
        }

        /**
         * Holder for one item_anchor_select_video row. It is bound in the constructor and kept in
         * the row's tag.
         */
        class ViewHolder
        {
            @Bind(R.id.txt_title)
            TextView txtTitle;
            @Bind(R.id.txt_anchor_roate1)
            TextView txtAnchorRoate1;
            @Bind(R.id.txt_anchor_total_input1)
            TextView txtAnchorTotalInput1;
            @Bind(R.id.layout_select1)
            LinearLayout layoutSelect1;
            @Bind(R.id.iv_suo1)
            ImageView ivSuo1;
            @Bind(R.id.txt_my_total1)
            TextView txtMyTotal1;
            @Bind(R.id.txt_anchor_roate2)
            TextView txtAnchorRoate2;
            @Bind(R.id.txt_anchor_total_input2)
            TextView txtAnchorTotalInput2;
            @Bind(R.id.layout_select2)
            LinearLayout layoutSelect2;
            @Bind(R.id.iv_suo2)
            ImageView ivSuo2;
            @Bind(R.id.txt_my_total2)
            TextView txtMyTotal2;
            public ViewHolder(View view)
            {
                ButterKnife.bind(this,view);
            }
        }
    }

}
