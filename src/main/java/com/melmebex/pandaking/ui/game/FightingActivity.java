/*
 * Runs one card-battle session: a matching screen with a seconds counter, then a board where the
 * player drags cards from the four bottom-row views into three slots of one or two cards each,
 * submits that layout, and watches the opponent's three rows flip over when the result arrives.
 * Server requests go through NetworkManager. Match progress arrives as BroadcastMessage events in
 * onEvent, which switch between the matching animations, the per-round countdown, the result
 * display and the continue prompts. Card data travels on the ImageViews as keyed tags (card_id,
 * card_count, card_key_id, card_skin_id), and each slot's running total is kept only as text in
 * myCard1Tv to myCard3Tv. The shared flags isInMate, isEscape and opponentReady, together with
 * mateId and groundId from the match message, decide what the leave, ready and continue actions
 * do.
 */
package com.melmebex.pandaking.ui.game;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.ClipDescription;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.actionbar.ActionBarType;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.BaseModel;
import com.melmebex.pandaking.model.BroadcastMessage;
import com.melmebex.pandaking.model.CardStrategyModel;
import com.melmebex.pandaking.model.FightContinueModel;
import com.melmebex.pandaking.model.FightSocketLotteryModel;
import com.melmebex.pandaking.model.FightSocketMatchingModel;
import com.melmebex.pandaking.model.FightSocketOnlineModel;
import com.melmebex.pandaking.model.FightingCardModel;
import com.melmebex.pandaking.model.MyInfoModel;
import com.melmebex.pandaking.model.OnlineCountModel;
import com.melmebex.pandaking.model.OtherInfoModel;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.utils.DisplayUtils;
import com.melmebex.pandaking.utils.PictureUtil;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.utils.ToastUtils;
import com.melmebex.pandaking.widget.CycleImageView;
import com.melmebex.pandaking.widget.FightAlertPop;
import com.melmebex.pandaking.widget.FightRechargePop;
import com.melmebex.pandaking.widget.StrokeTextView;
import com.melmebex.pandaking.widget.flake.FlakeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description: 卡牌对战
 */
public class FightingActivity extends PandaActivity implements View.OnTouchListener{
    @Bind(R.id.matching_top_layout)
    LinearLayout matchingTopLayout;//顶部匹配动画层
    @Bind(R.id.matching_bottom_layout)
    LinearLayout matchingBottomLayout;//底部匹配动画层
    @Bind(R.id.matching_online_count_tv)
    TextView matchingOnlineCountTv;//匹配在线人数
    @Bind(R.id.matching_type_tv)
    TextView matchingTypeTv;//匹配场次类型
    @Bind(R.id.my_avatar)
    CycleImageView myAvatar;//自己的头像
    @Bind(R.id.my_avatar_bg)
    ImageView myAvatarBg;//头像背景
    @Bind(R.id.other_avatar_bg)
    ImageView otherAvatarBg;
    @Bind(R.id.other_avatar)
    CycleImageView otherAvatar;//对手头像
    @Bind(R.id.my_nickname_tv)
    TextView myNicknameTv;//自己昵称
    @Bind(R.id.other_nickname_tv)
    TextView otherNicknameTv;//对手昵称
    @Bind(R.id.time_tv)
    TextView timeTv;//匹配时间
    @Bind(R.id.leave_image)
    ImageView leaveImage;//离开图标
    @Bind(R.id.quit_layout)
    RelativeLayout quitLayout;
    @Bind(R.id.playing_image)
    ImageView playingImage;//开始图标
    @Bind(R.id.card1_image)
    ImageView card1Image;//卡牌1
    @Bind(R.id.card2_image)
    ImageView card2Image;//卡牌2
    @Bind(R.id.card3_image)
    ImageView card3Image;//卡牌3
    @Bind(R.id.card4_image)
    ImageView card4Image;//卡牌4
    @Bind(R.id.translate_image)
    ImageView translateImage;//移动图片
    @Bind(R.id.alert_layout)
    RelativeLayout alertLayout;//提示框
    @Bind(R.id.alert_tv)
    TextView alertTv;//提示
    @Bind(R.id.count_down_image1)
    ImageView countDownImage1;//倒计时图片
    @Bind(R.id.count_down_image2)
    ImageView countDownImage2;
    @Bind(R.id.image_layout)
    LinearLayout imageLayout;
    @Bind(R.id.fighting_layout)
    RelativeLayout fightingLayout;
    @Bind(R.id.matching_center_layout)
    LinearLayout matchingCenterLayout;//匹配中心图
    @Bind(R.id.my_card1_layout)
    LinearLayout myCard1Layout;//自己卡牌1
    @Bind(R.id.my_card2_layout)
    LinearLayout myCard2Layout;//自己卡牌2
    @Bind(R.id.my_card3_layout)
    LinearLayout myCard3Layout;//自己卡牌3
    @Bind(R.id.my_card11_image)
    ImageView myCard11Image;
    @Bind(R.id.my_card12_image)
    ImageView myCard12Image;
    @Bind(R.id.my_card21_image)
    ImageView myCard21Image;
    @Bind(R.id.my_card22_image)
    ImageView myCard22Image;
    @Bind(R.id.my_card31_image)
    ImageView myCard31Image;
    @Bind(R.id.my_card32_image)
    ImageView myCard32Image;
    @Bind(R.id.other_card1_layout)
    LinearLayout otherCard1Layout;//对手卡牌1
    @Bind(R.id.other_card2_layout)
    LinearLayout otherCard2Layout;//对手卡牌2
    @Bind(R.id.other_card3_layout)
    LinearLayout otherCard3Layout;//对手卡牌3
    @Bind(R.id.other_card11_image)
    ImageView otherCard11Image;
    @Bind(R.id.other_card12_image)
    ImageView otherCard12Image;
    @Bind(R.id.other_card21_image)
    ImageView otherCard21Image;
    @Bind(R.id.other_card22_image)
    ImageView otherCard22Image;
    @Bind(R.id.other_card31_image)
    ImageView otherCard31Image;
    @Bind(R.id.other_card32_image)
    ImageView otherCard32Image;
    @Bind(R.id.my_card1_tv)
    TextView myCard1Tv;//自己卡牌点数1
    @Bind(R.id.my_card2_tv)
    TextView myCard2Tv;//自己卡牌点数2
    @Bind(R.id.my_card3_tv)
    TextView myCard3Tv;//自己卡牌点数3
    @Bind(R.id.my_info_layout)
    RelativeLayout myInfoLayout;
    @Bind(R.id.other_info_layout)
    LinearLayout otherInfoLayout;//对手信息布局
    @Bind(R.id.other_card_layout)
    LinearLayout otherCardLayout;//对手卡牌布局
    @Bind(R.id.my_card_layout)
    LinearLayout myCardLayout;//自己卡牌布局
    @Bind(R.id.other_card1_tv)
    TextView otherCard1Tv;//对手卡牌点数1
    @Bind(R.id.other_card2_tv)
    TextView otherCard2Tv;//对手卡牌点数2
    @Bind(R.id.other_card3_tv)
    TextView otherCard3Tv;//对手卡牌点数3
    @Bind(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @Bind(R.id.gold_count_txt)
    TextView goldCountTxt;
    @Bind(R.id.card1_tv)
    StrokeTextView card1Tv;
    @Bind(R.id.card2_tv)
    StrokeTextView card2Tv;
    @Bind(R.id.card3_tv)
    StrokeTextView card3Tv;
    @Bind(R.id.card4_tv)
    StrokeTextView card4Tv;
    @Bind(R.id.victory_tv)
    StrokeTextView victoryTv;
    @Bind(R.id.fighting_my_avatar)
    CycleImageView fightingMyAvatar;//对局界面自己头像
    @Bind(R.id.fight_my_nickname_tv)
    TextView fightMyNicknameTv;//对局界面自己昵称
    @Bind(R.id.fighting_other_avatar)
    CycleImageView fightingOtherAvatar;//对局界面对手头像
    @Bind(R.id.fighting_other_nickname)
    TextView fightingOtherNickname;//对局界面对手昵称
    @Bind(R.id.other_gold_count)
    TextView otherGoldCount;//对局界面对手金币
    @Bind(R.id.add_image)
    ImageView addImage;//充值加号
    @Bind(R.id.flake_view)
    FlakeView flakeView;
    /**
     * Indexed by digit: numArr[d] is the drawable shown for digit d in the countdown, so the
     * entries must stay in order from 0 to 9.
     */
    private int[] numArr = {R.drawable.icon_num_0,R.drawable.icon_num_1,R.drawable.icon_num_2,R.drawable.icon_num_3,
            R.drawable.icon_num_4,R.drawable.icon_num_5,R.drawable.icon_num_6,R.drawable.icon_num_7,R.drawable.icon_num_8,
            R.drawable.icon_num_9};//倒计时数字图片数组
    /**
     * Seconds spent matching so far. runnable increments it and shows it, and
     * dismissMatchingAnimation sets it back to 0 together with the label.
     */
    private int countMatching = 0;
    /**
     * runnable reposts itself only while this is true, so clearing it lets at most the already
     * queued tick run once more.
     */
    private boolean isCount = false;//是否正在计算匹配时间
    /**
     * dropOut asks for confirmation only while this is true. fightgamematching, fightgamenewgame
     * and a successful continueMate set it; the draw result and resetAllCardInfo clear it.
     */
    private boolean isInMate = false;//是否在牌局中
    /**
     * When true, getBaseInfo(true) skips its continue or recharge prompt and the countdown's
     * onFinish skips the automatic submit. resetAllCardInfo clears it when matching restarts.
     */
    private boolean isEscape = false;//对手是否已离开
    /**
     * Read when the ready button is pressed, to decide whether to show the waiting hint, and in
     * decideStrategy's response, to move the button on to playing. resetCard clears it for every
     * new round.
     */
    private boolean opponentReady = false;//对手是否已准备
    private SoundPool soundPool;//音效
    private HashMap<String,Integer> hashMap = new HashMap<>();//音效集合
    private CountDownTimer countDownTimer;
    /**
     * Touch states for onTouch: DOWN after a finger lands, DRAG once a system drag has been
     * started, NONE after release. A release while still in DOWN counts as a tap.
     */
    private static final int NONE = 0;
    private static final int DOWN = 1;
    private static final int DRAG = 2;
    private RotateAnimation rotateAnimation;
    private FightAlertPop fightAlertPop;
    private int mode = NONE;
    /**
     * dragView sets this to false when a drop is handled. ACTION_DRAG_ENDED, or the 180 ms retry
     * in onTouch, sets it back to true. While it is false, a move does not start a new drag.
     */
    private boolean canDrag = true;//是否可以重新拖动
    /**
     * Set by MyDragShadowBuilder's constructor when a drag starts. Read by dragView and by the
     * drag listener, and set back to null once the card has been placed or shown again.
     */
    private ImageView dragView;//正在被拖动的View,为空时说明没有正在被拖动的itemView
    private FightRechargePop fightRechargePop;//充值菜单
    /**
     * Raw screen coordinates of the down event. ACTION_MOVE compares the current raw position
     * against them to measure how far the finger has travelled.
     */
    private double rawX = 0;//摁下View时记录摁下时的坐标
    private double rawY = 0;
    /**
     * mateId and groundId are filled from the fightgamematching message and sent with
     * decideStrategy and continueMate. resetAllCardInfo blanks both. The groundId intent parameter
     * read through getStringParam is a separate value.
     */
    private String mateId;//对战id
    private String groundId;//游戏组id
    Handler handler = new Handler();
    /**
     * Matching counter. Each run adds one second and rewrites the status line, and it reschedules
     * itself one second later only while isCount stays true. The null check keeps it from touching
     * timeTv when that field is null.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            countMatching++;
            if (timeTv != null){
                timeTv.setText("正在为你匹配对手（" + countMatching + "）");
            }
            if(isCount){
                handler.postDelayed(this,1000);
            }
        }
    };
    @Override
    protected void onSetContentView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置无通知栏
        setContentView(R.layout.activity_fighting);
    }

    @Override
    public ActionBarType actionBarType() {
        return ActionBarType.NONE;
    }

    @Override
    public void setupView() {
        // Wires input, starts the first round of matching and the data loads it needs. Sounds are
        // loaded first because the delayed match sound below plays from the same pool.
        super.setupView();
        //部分View注册触摸和拖拽事件
        card1Image.setOnTouchListener(this);
        card2Image.setOnTouchListener(this);
        card3Image.setOnTouchListener(this);
        card4Image.setOnTouchListener(this);
        // Only the three slot layouts accept drops. Each one gets its own listener instance, and
        // dragView tells the slots apart by the layout's view id.
        myCard1Layout.setOnDragListener(new MyDragEventListener());
        myCard2Layout.setOnDragListener(new MyDragEventListener());
        myCard3Layout.setOnDragListener(new MyDragEventListener());
        // Slot images also use onTouch, so a placed card can be tapped to send it back to the
        // bottom row or dragged into another slot.
        myCard11Image.setOnTouchListener(this);
        myCard12Image.setOnTouchListener(this);
        myCard21Image.setOnTouchListener(this);
        myCard22Image.setOnTouchListener(this);
        myCard31Image.setOnTouchListener(this);
        myCard32Image.setOnTouchListener(this);
        matchingTopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//防止点击穿透
            }
        });
        matchingBottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Loads 64 flakes into the FlakeView. They are started only by a win in showResult and
        // paused in onPause.
        flakeView.addFlakes(64);
        flakeView.setLayerType(View.LAYER_TYPE_NONE, null);
        //初始化音效
        initPlaySound();
        //获取对应场次在线人数
        getOnlineCount(getStringParam("groundId"));
        //获取卡牌信息
        getCardInfo();
        //获取基础信息
        getBaseInfo(false);
        //初始化旋转动画
        rotateAnimation = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // A single RotateAnimation spins both avatar backgrounds a full 360 degrees about each
        // view's centre every second. A repeat count of -1 repeats it without end until
        // dismissMatchingAnimation cancels it.
        rotateAnimation.setDuration(1000);
        rotateAnimation.setRepeatCount(-1);
        otherAvatarBg.setAnimation(rotateAnimation);
        myAvatarBg.setAnimation(rotateAnimation);
        rotateAnimation.start();
        // goldGroup is the stake passed to this activity. For example, 100 gives the label 100金币场.
        // getBaseInfo uses the same value to decide whether the player can afford another round,
        // and showResult uses it for the win amount.
        matchingTypeTv.setText(getIntParam("goldGroup") + "金币场");
        //计时器开始
        isCount = true;
        // First counter tick after one second. From then on runnable schedules itself for as long
        // as isCount stays true.
        handler.postDelayed(runnable, 1000);
        // SoundPool.load works asynchronously, so the match sound is played 300 ms later instead
        // of straight after initPlaySound has queued the loads.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //播放匹配音效
                soundPool.play(hashMap.get("match"), 1, 1, 0, 0, 1);
            }
        }, 300);
    }
    //初始化音效
    private void initPlaySound() {
        // Pool of up to 10 simultaneous streams on the music stream. Each load returns a sample
        // id, which is stored under the short key that every play call in this class looks up.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        hashMap.put("match", soundPool.load(this, R.raw.fight_match, 1));
        hashMap.put("match_success", soundPool.load(this, R.raw.fight_match_success, 1));
        hashMap.put("ready", soundPool.load(this, R.raw.fight_ready, 1));
        hashMap.put("readied", soundPool.load(this, R.raw.fight_readied, 1));
        hashMap.put("victory", soundPool.load(this, R.raw.fight_victory, 2));
        hashMap.put("failure", soundPool.load(this, R.raw.fight_failure, 1));
        hashMap.put("tie", soundPool.load(this, R.raw.fight_tie, 1));
        hashMap.put("draw", soundPool.load(this, R.raw.fight_draw, 1));
    }

    @OnClick({R.id.leave_image, R.id.quit_layout, R.id.playing_image, R.id.add_image})
    public void onClick(View view) {
        // Both the leave icon and the quit layout go through dropOut, so the mid-game confirmation
        // applies to either one.
        switch (view.getId()) {
            case R.id.leave_image://离开游戏提示
                dropOut();
                break;
            case R.id.quit_layout://取消匹配
                dropOut();
                break;
            case R.id.playing_image://准备并决策
                // The button acts only while it is untagged or tagged unready. After a manual
                // submit it is tagged ready, and then playing, so repeated taps send nothing more.
                if(playingImage.getTag() == null || playingImage.getTag().toString().equals("unready")){
                    // The layout is submitted whether or not the opponent is ready. The alert only
                    // tells the player that the result waits on the other side.
                    if(!opponentReady){
                        showAlert("等待对手准备");
                    }
                    decideStrategy(groundId,mateId,false);
                }
                break;
            case R.id.add_image://充值金币
                //展开弹窗,操作结果通过广播接收
                if (fightRechargePop == null) {
                    fightRechargePop = new FightRechargePop(this);
                }
                fightRechargePop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                break;
        }
    }
    //把已放置的卡牌移回底部
    private void resetCardBack(final ImageView imageView, final TextView cardTv) {
        // Sends a placed card back to the bottom row. The card_id tag on the placed image holds
        // the bottom card's view id, and the switch uses it to find where the card came from. The
        // placed image is cleared at once, while a copy on translateImage slides and scales back.
        // Only when that 500 ms animation ends does the bottom card reappear and the slot total
        // drop by the card's value.
        ImageView temp = null;
        // Slot images become visible only in dragView, after their card_id tag has been set. Any
        // visible, tappable slot image therefore carries a value for this cast.
        switch ((int) imageView.getTag(R.id.card_id)){
            case R.id.card1_image:
                temp = card1Image;
                break;
            case R.id.card2_image:
                temp = card2Image;
                break;
            case R.id.card3_image:
                temp = card3Image;
                break;
            case R.id.card4_image:
                temp = card4Image;
                break;
        }
        if(temp != null){
            imageView.bringToFront();
            final ImageView finalTemp = temp;
            //获取卡牌坐标
            int[] point1 = new int[2];//自己
            int[] point2 = new int[2];//底部
            imageView.getLocationOnScreen(point1);
            temp.getLocationOnScreen(point2);

            //显示动画图标，并设置位置宽高
            translateImage.setImageDrawable(imageView.getDrawable());
            translateImage.setX(point1[0]);
            translateImage.setY(point1[1]);
            translateImage.getLayoutParams().width = imageView.getWidth();
            translateImage.getLayoutParams().height = imageView.getHeight();
            translateImage.setVisibility(View.VISIBLE);
            //缩小放大属性
            float ratioX = (float) temp.getWidth() / imageView.getWidth();
            float ratioY = (float) temp.getHeight() / imageView.getHeight();
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(translateImage, "scaleX", 1f, ratioX);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(translateImage, "scaleY", 1f, ratioY);
            //移动属性
            ObjectAnimator translationX = ObjectAnimator.ofFloat(translateImage, "translationX", point1[0], point2[0] - (imageView.getWidth() - temp.getWidth()) / 2);
            ObjectAnimator translationY = ObjectAnimator.ofFloat(translateImage, "translationY", point1[1], point2[1] - (imageView.getHeight() - temp.getHeight()) / 2);

            // The slot image is hidden before the animation starts, so dragView and decideStrategy
            // already treat this position as free while the copy is still moving.
            imageView.setTag(null);
            imageView.setImageDrawable(null);
            imageView.setVisibility(View.GONE);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(500);
            animatorSet.play(translationX).with(translationY).with(scaleX).with(scaleY);
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    translateImage.setImageDrawable(null);
                    translateImage.setVisibility(View.GONE);
                    finalTemp.setVisibility(View.VISIBLE);
                    // Subtracts the returning card's value from the slot total and clamps the
                    // result at zero. For example, 8 minus 3 leaves 5, and 2 minus 3 becomes 0. A
                    // slot emptied this way shows 0 instead of an empty string, and dragView's
                    // addition still handles that.
                    int count = Integer.parseInt(cardTv.getText().toString()) - Integer.parseInt(finalTemp.getTag(R.id.card_count).toString());
                    if(count < 0){
                        count = 0;
                    }
                    cardTv.setText(count + "");
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            animatorSet.start();
        }
    }
    //显示匹配动画
    private void showMatchingAnimation(){
        //开始计时计时器
        isCount = true;
        // Restarts matching after the opponent has left. It restarts the seconds counter,
        // refreshes the online count and the player's profile, and clears all match state through
        // resetAllCardInfo. Then it slides the top and bottom layers back in over 2 s. When the
        // bottom slide ends the centre fades in, and the end of that fade restarts the avatar spin
        // and the match sound.
        handler.postDelayed(runnable,1000);
        //重新获取在线人数
        getOnlineCount(getStringParam("groundId"));
        //获取自己信息
        getBaseInfo(false);
        //重置牌面
        resetAllCardInfo();
        // Offsets are fractions of the layer's own height. The top layer starts one height above
        // its place (-1), the bottom layer one height below (1), and both end where they are laid
        // out.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1,
                Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(2000); // 2秒完成动画;
        matchingTopLayout.setAnimation(animation);

        TranslateAnimation animation2 = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0);
        animation2.setDuration(2000);
        matchingBottomLayout.setAnimation(animation2);
        // rotateAnimation is normally built in setupView, so this block only rebuilds it if the
        // field is null.
        if(rotateAnimation == null){
            rotateAnimation = new RotateAnimation(0f, 360f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(1000);
            rotateAnimation.setRepeatCount(-1);
            otherAvatarBg.setAnimation(rotateAnimation);
            myAvatarBg.setAnimation(rotateAnimation);
        }
        final AlphaAnimation alphaAnimation = new AlphaAnimation(0.3f, 1.0f);
        alphaAnimation.setDuration(2000);
        matchingCenterLayout.setAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                matchingCenterLayout.setVisibility(View.VISIBLE);
                rotateAnimation.start();
                //播放匹配音乐
                soundPool.play(hashMap.get("match"), 1, 1, 0, 0, 1);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Brings back the opponent panels that the escape and quit messages hid, before
                // the centre fades in.
                if(otherInfoLayout.getVisibility() != View.VISIBLE){
                    otherInfoLayout.setVisibility(View.VISIBLE);
                    otherCardLayout.setVisibility(View.VISIBLE);
                }
                alphaAnimation.start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The layers are made visible before the animations start so that the slide-in is drawn.
        matchingTopLayout.setVisibility(View.VISIBLE);
        matchingBottomLayout.setVisibility(View.VISIBLE);
        animation.start();
        animation2.start();
    }
    //取消匹配动画
    private void dismissMatchingAnimation(){
        // Runs once a match is found. It shows the opponent panels and stops the matching counter
        // at once. It then fades the centre out over 300 ms, and only after that hides the
        // matching layers and starts the slide-out set, whose end stops the avatar spin.
        if(otherInfoLayout.getVisibility() != View.VISIBLE){
            otherInfoLayout.setVisibility(View.VISIBLE);
            otherCardLayout.setVisibility(View.VISIBLE);
        }
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1);
        animation.setDuration(2000); // 2秒完成动画;
        matchingTopLayout.setAnimation(animation);

        TranslateAnimation animation2 = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1);

        animation2.setDuration(2000);
        matchingBottomLayout.setAnimation(animation2);
        //动画集合
        final AnimationSet animationSet = new AnimationSet(false);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(animation);
        animationSet.addAnimation(animation2);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (rotateAnimation != null){
                    rotateAnimation.cancel();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        final AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.3f);
        alphaAnimation.setDuration(300);
        matchingCenterLayout.setAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                matchingTopLayout.setVisibility(View.GONE);
                matchingBottomLayout.setVisibility(View.GONE);
                //延迟动画开始
                animationSet.start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        matchingCenterLayout.setVisibility(View.GONE);
        //结束计时
        isCount = false;
        // The counter is stopped synchronously, before any animation runs, and the label is reset
        // so that the next matching run counts up from 0.
        handler.removeCallbacks(runnable);
        countMatching = 0;
        timeTv.setText("正在为你匹配对手（0）");
        alphaAnimation.start();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Masking with ACTION_MASK drops the pointer index, so down and up events from a second
        // finger fall into the same cases as the first finger's.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN://手指放下
            case MotionEvent.ACTION_POINTER_DOWN:
                mode = DOWN;
                rawX = event.getRawX();
                rawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DOWN) {
                    // Straight-line distance in pixels from the down point. For example, moving
                    // from (100,100) to (103,104) gives 5 and is still a tap, while (104,105)
                    // gives about 6.4 and starts a drag.
                    double length = Math.sqrt(Math.pow(event.getRawX() - rawX,2) + Math.pow(event.getRawY() - rawY,2));
                    if(length > 6){//移动大于6时才走
                        if(!canDrag){//如果暂时未被重置，180ms后重置
                            // 180 ms is the same length as the drop scale animation in dragView.
                            // When it runs out, any card left hidden is shown again and dragging
                            // is allowed once more. This move event is consumed without starting a
                            // drag.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (dragView != null){
                                        dragView.setVisibility(View.VISIBLE);
                                        dragView = null;
                                    }
                                    canDrag = true;
                                }
                            },180);
                            return true;
                        }
                        // A card still held from an earlier drag is made visible before the new
                        // drag takes over dragView.
                        if (dragView != null){
                            dragView.setVisibility(View.VISIBLE);
                            dragView = null;
                        }
                        mode = DRAG;
                        // The plain-text MIME type is what MyDragEventListener checks in
                        // ACTION_DRAG_STARTED. The clip's content is never read.
                        ClipData.Item item = new ClipData.Item("");
                        ClipData data = new ClipData("", new String[]{ClipDescription.MIMETYPE_TEXT_PLAIN}, item);
                        // Building the shadow also stores this view in dragView and hides it; see
                        // MyDragShadowBuilder.
                        View.DragShadowBuilder shadowBuilder = new MyDragShadowBuilder(view);
                        return view.startDrag(data, shadowBuilder, null, 0);
                    }
                }
                break;
            case MotionEvent.ACTION_UP://手指松开
            case MotionEvent.ACTION_POINTER_UP:
                // Still being in DOWN at release means the finger never moved more than 6 px, so
                // this is a tap. Tapping a placed card sends it back to its bottom slot. Taps on
                // bottom-row cards do nothing here.
                if (mode == DOWN) {
                    if (view == myCard11Image || view == myCard12Image) {
                        resetCardBack((ImageView) view, myCard1Tv);
                    } else if (view == myCard21Image || view == myCard22Image) {
                        resetCardBack((ImageView) view, myCard2Tv);
                    } else if (view == myCard31Image || view == myCard32Image) {
                        resetCardBack((ImageView) view, myCard3Tv);
                    }
                }
                mode = NONE;
                break;
        }
        // Every event is consumed so that the move and up events keep arriving at this listener. A
        // disabled view does not call its OnTouchListener, which is how cardEnable(false) blocks
        // both dragging and tapping back.
        return true;
    }
    /**
     * 拖动视图
     * @param view 要被拖入拖动到的那个View
     */
    private void dragView(View view){
        // Handles a drop on one of the three slot layouts. It picks the first hidden image of that
        // slot, where the second position is half size, and copies the dragged card's drawable and
        // tags onto it. It then plays a 180 ms scale of translateImage from the dragged size to
        // the target size. When that scale ends, the slot totals are updated and the target is
        // shown. A full slot, or a drop back onto the card's own slot, shows the dragged card
        // again instead.
        canDrag = false;
        //目标视图
        ImageView toImageView = null;
        //是否可以交换牌
        boolean isChange = true;
        TextView targetTotalTv = null;
        TextView sourceTotalTv = null;
        //显示大小,如果此牌放在两张牌的牌位，则显示宽高缩小2倍
        int width = DisplayUtils.dip2px(FightingActivity.this, 90);
        int height = DisplayUtils.dip2px(FightingActivity.this, 113);
        switch (view.getId()) {
            case R.id.my_card1_layout:
                if (myCard11Image.getVisibility() == View.GONE) {
                    toImageView = myCard11Image;
                } else if (myCard12Image.getVisibility() == View.GONE) {
                    toImageView = myCard12Image;
                    width /= 2;
                    height /= 2;
                }
                targetTotalTv = myCard1Tv;
                break;
            case R.id.my_card2_layout:
                if (myCard21Image.getVisibility() == View.GONE) {
                    toImageView = myCard21Image;
                } else if (myCard22Image.getVisibility() == View.GONE) {
                    toImageView = myCard22Image;
                    width /= 2;
                    height /= 2;
                }
                targetTotalTv = myCard2Tv;
                break;
            case R.id.my_card3_layout:
                if (myCard31Image.getVisibility() == View.GONE) {
                    toImageView = myCard31Image;
                } else if (myCard32Image.getVisibility() == View.GONE) {
                    toImageView = myCard32Image;
                    width /= 2;
                    height /= 2;
                }
                targetTotalTv = myCard3Tv;
                break;
        }
        // A null dragView means no card is being carried, so the drop changes nothing.
        if (dragView != null){
            if (toImageView != null) {
                //如果被拖动的View没有card_id标记，则说明此卡牌是从底部拖动，否则是上方已放好的卡牌
                if(dragView.getTag(R.id.card_id) == null){
                    // card_id records the bottom card's view id so that resetCardBack can find
                    // where to return the card. A card moved between slots passes on the id it
                    // already carries, through the else branch.
                    toImageView.setTag(R.id.card_id, dragView.getId());
                }
                else{
                    TextView textViewRemove = null;
                    switch (dragView.getId()) {
                        case R.id.my_card11_image:
                        case R.id.my_card12_image:
                            textViewRemove = myCard1Tv;
                            break;
                        case R.id.my_card21_image:
                        case R.id.my_card22_image:
                            textViewRemove = myCard2Tv;
                            break;
                        case R.id.my_card31_image:
                        case R.id.my_card32_image:
                            textViewRemove = myCard3Tv;
                            break;
                    }
                    // Dropping a placed card onto its own slot sets isChange to false. The totals
                    // stay the same, and the dragged image is shown again at the end.
                    if(textViewRemove == targetTotalTv){
                        isChange = false;
                    }
                    toImageView.setTag(R.id.card_id, dragView.getTag(R.id.card_id));
                    sourceTotalTv = textViewRemove;
                }
                // The copied tags are read later: key and skin ids by decideStrategy, count by the
                // totals and resetCardBack, and card_id by resetCardBack and the shadow size.
                toImageView.setImageDrawable(dragView.getDrawable());
                toImageView.setTag(R.id.card_count, dragView.getTag(R.id.card_count));
                toImageView.setTag(R.id.card_key_id, dragView.getTag(R.id.card_key_id));
                toImageView.setTag(R.id.card_skin_id, dragView.getTag(R.id.card_skin_id));

                //获取卡牌坐标
                int[] point1 = new int[2];//自己
                toImageView.getLocationOnScreen(point1);

                //显示动画图标，并设置位置宽高
                translateImage.setImageDrawable(dragView.getDrawable());
                // translateImage keeps the dragged card's size but is centred over the target
                // area, so scaling it about its centre by ratioX and ratioY ends exactly on the
                // target. For example, a 90 px target and a 180 px dragged card give an offset of
                // -45 px and a ratio of 0.5.
                translateImage.setX(point1[0] + (width - dragView.getWidth()) / 2);
                translateImage.setY(point1[1] + (height - dragView.getHeight()) / 2);
                translateImage.getLayoutParams().width = dragView.getWidth();
                translateImage.getLayoutParams().height = dragView.getHeight();

                final ImageView finalToImageView = toImageView;
                final boolean canTempChange = isChange;
                final TextView finalSourceTotalTv = sourceTotalTv;
                final TextView finalTargetTotalTv = targetTotalTv;
                //缩小放大属性
                float ratioX = (float) width / dragView.getWidth();
                float ratioY = (float) height / dragView.getHeight();
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(translateImage, "scaleX", 1f, ratioX);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(translateImage, "scaleY", 1f, ratioY);

                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.setDuration(180);
                animatorSet.play(scaleX).with(scaleY);
                animatorSet.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        translateImage.setVisibility(View.VISIBLE);
                        // The dragged view goes GONE for the animation. A bottom-row card stays
                        // hidden until resetCardBack brings it back.
                        dragView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        translateImage.setVisibility(View.GONE);
                        if(canTempChange){
                            if(finalSourceTotalTv != null){
                                // For a move between slots, the source total drops by the card
                                // value first, then the target adds it. An empty target text is
                                // set directly. For example, slot 1 shows 8 and a 3 moves to an
                                // empty slot 2: slot 1 becomes 5 and slot 2 becomes 3.
                                finalSourceTotalTv.setText(Integer.parseInt(finalSourceTotalTv.getText().toString()) - Integer.parseInt(dragView.getTag(R.id.card_count).toString()) + "");
                            }
                            if(TextUtils.isEmpty(finalTargetTotalTv.getText().toString())){
                                finalTargetTotalTv.setText(dragView.getTag(R.id.card_count).toString());
                            }
                            else{
                                finalTargetTotalTv.setText(Integer.parseInt(finalTargetTotalTv.getText().toString()) + Integer.parseInt(dragView.getTag(R.id.card_count).toString()) + "");
                            }
                            finalToImageView.setVisibility(View.VISIBLE);
                        }
                        else{
                            // For a same-slot drop only the dragged image reappears. The target
                            // keeps the copied tags but stays hidden, so it counts as free.
                            dragView.setVisibility(View.VISIBLE);
                        }
                        dragView = null;
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
                animatorSet.start();
            }
            else{
                // No free position in this slot, so the dragged card reappears where it was.
                dragView.setVisibility(View.VISIBLE);
                dragView = null;
            }
        }
    }

    /**
     * 匹配时获取在线人数
     */
    private void getOnlineCount(String groundId) {
        // Posts the ground id and shows the member count that comes back. The error listener is
        // null, so a failed request leaves the label as it was.
        String url = Constants.BASEURL + "/po/member/cardsgame/enterground";
        HashMap<String, String> params = new HashMap<>();
        params.put("groundId", groundId);
        NetworkManager.getInstance(this).getPostResultClass(url, params, OnlineCountModel.class, this, false, new Response.Listener<OnlineCountModel>() {
            @Override
            public void onResponse(OnlineCountModel response) {
                matchingOnlineCountTv.setText(response.getMembersCount() + "在线");
            }
        }, null);
    }

    /**
     * 获取基础信息
     * @param continueGame 是否继续匹配
     */
    public void getBaseInfo(final boolean continueGame) {
        // Loads the player's own profile into both the matching and the in-game avatar and
        // nickname views, and shows the gold and stores it through accountService. continueGame is
        // true only for the call made 4.5 s after a result. In that case, if no opponent has
        // escaped, it hides the countdown area and either offers another round or, when gold is
        // below the stake, opens the recharge popup, whose outcome returns as pay_success.
        String url = Constants.BASEURL + "/po/member/myinfo";
        NetworkManager.getInstance(this).getPostResultClass(url, null, MyInfoModel.class, this, false, new Response.Listener<MyInfoModel>() {
            @Override
            public void onResponse(MyInfoModel response) {
                Glide.with(FightingActivity.this).load(response.getMember().getAvatar()).asBitmap().placeholder(R.drawable.bg_gilde_index).error(R.drawable.bg_gilde_index).into(myAvatar);
                myNicknameTv.setText(response.getMember().getNickname());
                Glide.with(FightingActivity.this).load(response.getMember().getAvatar()).asBitmap().placeholder(R.drawable.bg_gilde_index).error(R.drawable.bg_gilde_index).into(fightingMyAvatar);
                fightMyNicknameTv.setText(response.getMember().getNickname() + "");
                goldCountTxt.setText(StringUtils.getLNFormat(response.getGold()));
                accountService().updataGold(response.getGold(),response.getBamboo());
                if(continueGame && !isEscape){
                    imageLayout.setVisibility(View.INVISIBLE);
                    // Another round needs gold at least equal to the stake. For example, with a
                    // stake of 100, gold of 100 gets the continue prompt and gold of 80 gets the
                    // recharge popup.
                    if(response.getGold() >= getIntParam("goldGroup")){
                        if(fightAlertPop == null){
                            fightAlertPop = new FightAlertPop(FightingActivity.this);
                        }
                        fightAlertPop.show("对局结束，是否继续与TA对战？", "我要走","继续");
                        fightAlertPop.addOnCancelListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                fightAlertPop.dismiss();
                                // Leaving from this prompt sends the quit request, and the
                                // activity closes only once that request succeeds.
                                quit();//取消匹配
                            }
                        });
                        fightAlertPop.addOnConfirmListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                fightAlertPop.dismiss();
                                // continueMate sends the mateId and groundId stored from the last
                                // match message.
                                continueMate(groundId,mateId);//继续对战
                            }
                        });
                    }
                    else{
                        //展开弹窗,操作结果通过广播接收
                        if (fightRechargePop == null) {
                            fightRechargePop = new FightRechargePop(FightingActivity.this);
                        }
                        fightRechargePop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    }
                }
            }
        }, null);
    }

    /**
     * 获取卡牌信息
     */
    private void getCardInfo() {
        // Fills the bottom row in list order. Entries past the fourth get no view and are skipped.
        // Each card view is tagged with its value (card_count), its card type id (card_key_id) and
        // its skin id. dragView copies these onto slots and decideStrategy sends them back.
        String url = Constants.BASEURL + "/po/member/cardsgame/cards";
        NetworkManager.getInstance(this).getPostResultClass(url, null, FightingCardModel.class, this, false, new Response.Listener<FightingCardModel>() {
            @Override
            public void onResponse(FightingCardModel response) {
                for (int i = 0; i < response.getList().size(); i++) {
                    String skin = response.getList().get(i).getDefaultSkinId();
                    // The literal string null is treated the same as an empty default skin id.
                    if(TextUtils.isEmpty(skin) || skin.equals("null")){//若无默认皮肤,则选第一个皮肤
                        skin = response.getList().get(i).getSkinIds().get(0);
                    }
                    // Skin image URL at a fixed 180x226 size. showOpponentCard builds the same
                    // pattern for the opponent's cards.
                    String url = Constants.BASEURL + "/po/dynimg/png?name=cag.skins." + skin + "&width=180&height=226";
                    ImageView imageView = null;
                    TextView textView = null;
                    switch (i){
                        case 0:
                            imageView = card1Image;
                            textView = card1Tv;
                            break;
                        case 1:
                            imageView = card2Image;
                            textView = card2Tv;
                            break;
                        case 2:
                            imageView = card3Image;
                            textView = card3Tv;
                            break;
                        case 3:
                            imageView = card4Image;
                            textView = card4Tv;
                            break;
                    }
                    if(imageView != null){
                        imageView.setVisibility(View.VISIBLE);
                        imageView.setTag(R.id.card_count, response.getList().get(i).getCardType().getValue());
                        imageView.setTag(R.id.card_key_id, response.getList().get(i).getCardType().getId());
                        imageView.setTag(R.id.card_skin_id, skin);
                        textView.setText("" + response.getList().get(i).getCardType().getValue());
                        Glide.with(FightingActivity.this).load(url).asBitmap().placeholder(R.drawable.bg_gilde_index).error(R.drawable.bg_gilde_index).into(imageView);
                    }
                }
            }
        }, null);
    }

    //显示提示
    private void showAlert(String content){
        // Slides the alert in from one of its own widths to the left over 300 ms, and leaves it
        // visible until dismissAlert runs.
        alertTv.setText(content);
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(300); // 0.3秒完成动画
        alertLayout.startAnimation(animation);
        alertLayout.setVisibility(View.VISIBLE);
    }
    //关闭提示
    private void dismissAlert(){
        // The view is set GONE right after the 300 ms fade starts, so callers can treat the alert
        // as closed at once.
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.2f);
        animation.setDuration(300); // 0.3秒完成动画
        alertLayout.startAnimation(animation);
        alertTv.startAnimation(animation);
        alertLayout.setVisibility(View.GONE);
    }

    @Override
    public boolean canBack() {
        // Back presses go through dropOut instead of closing the screen directly. The activity
        // finishes from quit's success or from the other finish calls in onEvent.
        dropOut();
        return false;
    }

    /**
     * 离开处理（牌局中离开需确认）
     */
    private void dropOut(){
        //在比赛中途退出，你的报名费将不会返还，而且无法回来，是否确认退出
        if(isInMate){
            // During a round, leaving needs confirmation. The cancel listener sends the quit
            // request, and the confirm listener only closes the popup. The same popup object is
            // reused for every prompt in this class.
            if(fightAlertPop == null){
                fightAlertPop = new FightAlertPop(this);
            }
            fightAlertPop.show("比赛中途退出，您的报名费将不会返还，而且无法回来，是否确认退出？", "我要走","再想想");
            fightAlertPop.addOnCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fightAlertPop.dismiss();
                    quit();
                }
            });
            fightAlertPop.addOnConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fightAlertPop.dismiss();
                }
            });
        }
        else {
            // Outside a round, during matching or after a result, leaving needs no confirmation.
            quit();
        }
    }

    /**
     * 退出对战请求
     */
    private void quit(){
        // Only a successful response shows the toast and finishes. The error listener is null, so
        // a failed request keeps the activity open.
        String url = Constants.BASEURL + "/po/member/cardsgame/quit";
        NetworkManager.getInstance(this).getPostResultClass(url, null, BaseModel.class, this, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                ToastUtils.showToast("取消匹配");
                finish();
            }
        },null);
    }

    @Override
    public void onEvent(BroadcastMessage message) {
        // Handles broadcasts by message.what. Each value is a JSON string that Gson parses into
        // the model for that message type.
        super.onEvent(message);
        Gson gson = new Gson();
        switch (message.what){
            case "pay_success"://充值成功
                getBaseInfo(false);
                break;
            case "fightgameonliencount"://首页刷新在线人数
                FightSocketOnlineModel onlineModel = gson.fromJson(message.value, FightSocketOnlineModel.class);
                matchingOnlineCountTv.setText(onlineModel.getMembersCount() + "在线");
                break;
            case "fightgamematching"://匹配成功，可以开始游戏
                //匹配成功音效
                soundPool.play(hashMap.get("match_success"), 1, 1, 0, 0, 1);
                // The mateId and groundId stored here are the ids that every later decideStrategy
                // and continueMate call sends.
                FightSocketMatchingModel matchingModel = gson.fromJson(message.value, FightSocketMatchingModel.class);
                goldCountTxt.setText(StringUtils.getLNFormat(matchingModel.getBalance()));
                countDownTime(matchingModel.getGameTime());
                getInfo(matchingModel.getOpponentId());
                mateId = matchingModel.getMateId();
                groundId = matchingModel.getGroundId();
                //关闭匹配动画
                isInMate = true;
                // isInMate is set before the matching UI goes away, so from this point on a back
                // press asks for confirmation.
                dismissMatchingAnimation();
                // Timed sequence after a match: ready sound at 1 s, placement hint at 2 s, hint
                // removed at 4 s.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        soundPool.play(hashMap.get("ready"), 1, 1, 0, 0, 1);
                    }
                },1000);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showAlert("请放置卡牌后点击准备按钮");
                    }
                },2000);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissAlert();
                    }
                },4000);
                break;
            case "fightgamekickout"://被踢出
                finish();
                break;
            case "fightgamedraw"://开奖
                // Result received. The countdown area is hidden, and the button is tagged playing
                // so that neither a tap nor the timer's onFinish can submit again. Cards are
                // disabled, and the round no longer counts as in progress for dropOut.
                imageLayout.setVisibility(View.INVISIBLE);
                playingImage.setTag("playing");
                playingImage.setImageResource(R.drawable.icon_fighting_playing);
                cardEnable(false);//禁用牌面
                isInMate = false;
                if (countDownTimer != null){//取消倒计时
                    countDownTimer.cancel();
                }
                dismissAlert();
                FightSocketLotteryModel lotteryModel = gson.fromJson(message.value, FightSocketLotteryModel.class);
                showOpponentCard(lotteryModel);
                // Result sign: positive shows and stores the player's new balance, zero updates
                // both balances, and negative updates only the opponent's shown balance.
                // showResult receives the same value after the last row flips.
                if(lotteryModel.getResult() > 0){
                    goldCountTxt.setText(StringUtils.getLNFormat(lotteryModel.getMemberBalance()));
                    //胜利声音
                    soundPool.play(hashMap.get("victory"), 1, 1, 0, 0, 1);
                    accountService().updataGold(lotteryModel.getMemberBalance());
                }
                else if(lotteryModel.getResult() == 0){
                    goldCountTxt.setText(StringUtils.getLNFormat(lotteryModel.getMemberBalance()));
                    accountService().updataGold(lotteryModel.getMemberBalance());
                    otherGoldCount.setText(StringUtils.getLNFormat(lotteryModel.getOpponentBalance()));
                    //打平声音
                    soundPool.play(hashMap.get("tie"), 1, 1, 0, 0, 1);
                }
                else{
                    //失败声音
                    soundPool.play(hashMap.get("failure"), 1, 1, 0, 0, 1);
                    otherGoldCount.setText(StringUtils.getLNFormat(lotteryModel.getOpponentBalance()));
                }
                break;
            case "fightgameopponentready"://对手已准备
                // Used by the ready button to skip the waiting hint, and by decideStrategy to move
                // the button on to playing after 1 s.
                opponentReady = true;
                showAlert("已准备");
                break;
            case "fightgameopponentescape"://对手已逃跑
                // isEscape makes getBaseInfo(true) skip its prompt and stops the timer's automatic
                // submit. showMatchingAnimation clears it again through resetAllCardInfo.
                isEscape = true;
                showAlert("对手已离开");
                otherInfoLayout.setVisibility(View.INVISIBLE);
                otherCardLayout.setVisibility(View.INVISIBLE);
                if(fightAlertPop == null){
                    fightAlertPop = new FightAlertPop(this);
                }
                // The cancel listener finishes directly, without sending the quit request. The
                // confirm listener starts matching again, which also resets the board.
                fightAlertPop.show("您的对手在比赛中途退出，您直接获得胜利，金币+" + getIntParam("goldGroup") + "。是否继续对战？", "我要走","重新匹配");
                fightAlertPop.addOnCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        fightAlertPop.dismiss();
                        finish();
                    }
                });
                fightAlertPop.addOnConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        fightAlertPop.dismiss();
                        showMatchingAnimation();
                    }
                });
                break;
            case "fightgameopponentquit"://对手取消匹配
                // Handled the same way as an escape, with a different prompt text.
                isEscape = true;
                showAlert("对手已离开");
                otherInfoLayout.setVisibility(View.INVISIBLE);
                otherCardLayout.setVisibility(View.INVISIBLE);
                if(fightAlertPop == null){
                    fightAlertPop = new FightAlertPop(this);
                }
                fightAlertPop.show("您的对手被吓跑并没有选择继续，是否重新匹配对手?","我要走","重新匹配");
                fightAlertPop.addOnCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        fightAlertPop.dismiss();
                        finish();
                    }
                });
                fightAlertPop.addOnConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        fightAlertPop.dismiss();
                        showMatchingAnimation();
                    }
                });
                break;
            case "fightgamenewgame"://新游戏
                FightContinueModel continueModel = gson.fromJson(message.value, FightContinueModel.class);
                //成功创建新游戏
                if(!TextUtils.isEmpty(continueModel.getNewGameId())){
                    isInMate = true;
                    cardEnable(true);//启用牌面
                    countDownTime(continueModel.getNewGameGameTime());
                    otherGoldCount.setText(StringUtils.getLNFormat(continueModel.getOpponentBalance()));
                    goldCountTxt.setText(StringUtils.getLNFormat(continueModel.getMemberBalance()));
                    soundPool.play(hashMap.get("ready"), 1, 1, 0, 0, 1);
                    dismissAlert();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showAlert("请放置卡牌后点击准备按钮");
                        }
                    },300);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissAlert();
                        }
                    },2300);
                }
                break;
            case "fightgameopponentcontinue"://对手要求继续
                // The opponent asked to continue. Confirming calls continueMate with the stored
                // ids; cancelling finishes without sending the quit request.
                if(fightAlertPop == null){
                    fightAlertPop = new FightAlertPop(this);
                }
                fightAlertPop.show("对局结束，是否继续与TA对战？", "我要走","继续");
                fightAlertPop.addOnCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        fightAlertPop.dismiss();
                        finish();
                    }
                });
                fightAlertPop.addOnConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        fightAlertPop.dismiss();
                        continueMate(groundId,mateId);
                    }
                });
                break;
        }
    }

    /**
     * 获取（对手）信息
     * @param memberId
     */
    private void getInfo(String memberId) {
        // Shows the opponent's avatar and nickname in both the matching and the in-game panels.
        // The gold balance is cast to int before formatting.
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", memberId);
        NetworkManager.getInstance(this).getPostResultClass(Constants.BASEURL + "/po/member/other/info", params, OtherInfoModel.class, this, new Response.Listener<OtherInfoModel>() {
            @Override
            public void onResponse(OtherInfoModel response) {
                Glide.with(FightingActivity.this).load(response.getMember().getAvatar()).asBitmap().placeholder(R.drawable.bg_gilde_index).error(R.drawable.bg_gilde_index).into(otherAvatar);
                otherNicknameTv.setText(response.getMember().getNickname());
                Glide.with(FightingActivity.this).load(response.getMember().getAvatar()).asBitmap().placeholder(R.drawable.bg_gilde_index).error(R.drawable.bg_gilde_index).into(fightingOtherAvatar);
                fightingOtherNickname.setText(response.getMember().getNickname());
                otherGoldCount.setText(StringUtils.getLNFormat((int) response.getGoldBalance()));
            }
        }, null);
    }

    /**
     * 决策
     * @param groundId 游戏组
     * @param mateId 游戏
     * @param isTimeOut 是否为超时自己的卡
     */
    private void decideStrategy(String groundId, String mateId, final boolean isTimeOut) {
        // Cards and the ready button are disabled before the request is sent. They are enabled
        // again only by resetAllCardInfo, by continueMate's response and by the fightgamenewgame
        // message.
        cardEnable(false);
        String url = Constants.BASEURL + "/po/member/cardsgame/decidestrategy";
        // 将参数处理成json格式
        CardStrategyModel strategyModel = new CardStrategyModel();
        // key1 to key3 hold the cards of slots 1 to 3. For example, two cards in slot 1, one in
        // slot 2 and none in slot 3 give lists of 2, 1 and 0 key beans.
        List<CardStrategyModel.KeyBean> key1 = new ArrayList<>();
        // Each VISIBLE image of a slot counts on its own. An empty slot sends an
        // empty list.
        if (myCard11Image.getVisibility() == View.VISIBLE) {
            key1.add(new CardStrategyModel.KeyBean(myCard11Image.getTag(R.id.card_key_id).toString(), (String) myCard11Image.getTag(R.id.card_skin_id)));
        }
        if (myCard12Image.getVisibility() == View.VISIBLE) {
            key1.add(new CardStrategyModel.KeyBean(myCard12Image.getTag(R.id.card_key_id).toString(), (String) myCard12Image.getTag(R.id.card_skin_id)));
        }
        List<CardStrategyModel.KeyBean> key2 = new ArrayList<>();
        if (myCard21Image.getVisibility() == View.VISIBLE) {
            key2.add(new CardStrategyModel.KeyBean(myCard21Image.getTag(R.id.card_key_id).toString(), (String) myCard21Image.getTag(R.id.card_skin_id)));
        }
        if (myCard22Image.getVisibility() == View.VISIBLE) {
            key2.add(new CardStrategyModel.KeyBean(myCard22Image.getTag(R.id.card_key_id).toString(), (String) myCard22Image.getTag(R.id.card_skin_id)));
        }
        List<CardStrategyModel.KeyBean> key3 = new ArrayList<>();
        if (myCard31Image.getVisibility() == View.VISIBLE) {
            key3.add(new CardStrategyModel.KeyBean(myCard31Image.getTag(R.id.card_key_id).toString(), (String) myCard31Image.getTag(R.id.card_skin_id)));
        }
        if (myCard32Image.getVisibility() == View.VISIBLE) {
            key3.add(new CardStrategyModel.KeyBean(myCard32Image.getTag(R.id.card_key_id).toString(), (String) myCard32Image.getTag(R.id.card_skin_id)));
        }
        strategyModel.setKey1(key1);
        strategyModel.setKey2(key2);
        strategyModel.setKey3(key3);
        HashMap<String, String> params = new HashMap<>();
        params.put("groundId", groundId);
        params.put("mateId", mateId);
        // The strategy is sent as a JSON string inside a form parameter, next to the two match
        // ids.
        params.put("strategy", new Gson().toJson(strategyModel));
        NetworkManager.getInstance(this).getPostResultClass(url, params, BaseModel.class, this, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                // A timed-out submit leaves the button tag unchanged. A manual one tags it ready,
                // and if the opponent is already ready it switches to playing 1 s later.
                if (!isTimeOut) {
                    playingImage.setTag("ready");
                    playingImage.setImageResource(R.drawable.icon_fighting_ready);
                    if (opponentReady) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                playingImage.setTag("playing");
                                playingImage.setImageResource(R.drawable.icon_fighting_playing);
                            }
                        }, 1000);
                    }
                }
            }
        }, null);
    }

    /**
     * 重置所有卡牌数据
     */
    private void resetAllCardInfo() {
        // Clears everything tied to one match: the opponent's display, the stored ids, the flags,
        // the board, any popup or hint, and the countdown timer. showMatchingAnimation calls it
        // before matching again.
        otherAvatar.setImageResource(R.drawable.icon_fight_avatar_index);
        otherNicknameTv.setText("等待玩家...");
        mateId = "";
        groundId = "";
        isInMate = false;
        isEscape = false;
        resetCard();
        //所有卡牌可用
        cardEnable(true);
        if (fightAlertPop != null) {
            fightAlertPop.dismiss();
        }
        dismissAlert();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * 重置卡牌
     */
    private void resetCard(){
        // Resets one round's board. The button goes back to unready, all bottom cards are shown,
        // own slot images are hidden with empty totals, and opponent slots are emptied with their
        // face-down background. Every image goes through PictureUtil.setImageViewColor, including
        // the ones showOpponentCard passed to setImageViewGray.
        opponentReady = false;
        playingImage.setTag("unready");
        playingImage.setImageResource(R.drawable.icon_fighting_unready);
        card1Image.setVisibility(View.VISIBLE);
        PictureUtil.setImageViewColor(card1Image);
        card2Image.setVisibility(View.VISIBLE);
        PictureUtil.setImageViewColor(card2Image);
        card3Image.setVisibility(View.VISIBLE);
        PictureUtil.setImageViewColor(card3Image);
        card4Image.setVisibility(View.VISIBLE);
        PictureUtil.setImageViewColor(card4Image);
        // setTag(null) clears only the unkeyed tag. The keyed card tags stay, and the next drop
        // onto this image overwrites all four of them.
        myCard11Image.setVisibility(View.GONE);
        myCard11Image.setTag(null);
        PictureUtil.setImageViewColor(myCard11Image);
        myCard12Image.setVisibility(View.GONE);
        myCard12Image.setTag(null);
        PictureUtil.setImageViewColor(myCard12Image);
        myCard1Tv.setText("");
        myCard1Layout.setBackgroundResource(R.drawable.bg_fighting_card_drag);
        myCard21Image.setVisibility(View.GONE);
        myCard21Image.setTag(null);
        PictureUtil.setImageViewColor(myCard21Image);
        myCard22Image.setVisibility(View.GONE);
        myCard22Image.setTag(null);
        PictureUtil.setImageViewColor(myCard22Image);
        myCard2Tv.setText("");
        myCard2Layout.setBackgroundResource(R.drawable.bg_fighting_card_drag);
        myCard31Image.setVisibility(View.GONE);
        myCard31Image.setTag(null);
        PictureUtil.setImageViewColor(myCard31Image);
        myCard32Image.setVisibility(View.GONE);
        myCard32Image.setTag(null);
        PictureUtil.setImageViewColor(myCard32Image);
        myCard3Tv.setText("");
        myCard3Layout.setBackgroundResource(R.drawable.bg_fighting_card_drag);
        otherCard1Layout.setBackgroundResource(R.drawable.bg_fighting_card_index);
        otherCard11Image.setImageDrawable(null);
        PictureUtil.setImageViewColor(otherCard11Image);
        otherCard11Image.setVisibility(View.GONE);
        otherCard12Image.setImageDrawable(null);
        PictureUtil.setImageViewColor(otherCard12Image);
        otherCard12Image.setVisibility(View.GONE);
        otherCard1Tv.setText("");
        otherCard2Layout.setBackgroundResource(R.drawable.bg_fighting_card_index);
        otherCard21Image.setImageDrawable(null);
        otherCard21Image.setVisibility(View.GONE);
        PictureUtil.setImageViewColor(otherCard21Image);
        otherCard22Image.setImageDrawable(null);
        otherCard22Image.setVisibility(View.GONE);
        PictureUtil.setImageViewColor(otherCard22Image);
        otherCard2Tv.setText("");
        otherCard3Layout.setBackgroundResource(R.drawable.bg_fighting_card_index);
        otherCard31Image.setImageDrawable(null);
        otherCard31Image.setVisibility(View.GONE);
        PictureUtil.setImageViewColor(otherCard31Image);
        otherCard32Image.setImageDrawable(null);
        otherCard32Image.setVisibility(View.GONE);
        PictureUtil.setImageViewColor(otherCard32Image);
        otherCard3Tv.setText("");
        dismissAlert();
    }

    /**
     * 卡牌可用控制
     * @param enable
     */
    private void cardEnable(boolean enable){
        // A disabled view gets no OnTouchListener or click callbacks, so false blocks dragging,
        // tapping cards back and the ready button together.
        playingImage.setEnabled(enable);
        card1Image.setEnabled(enable);
        card2Image.setEnabled(enable);
        card3Image.setEnabled(enable);
        card4Image.setEnabled(enable);
        myCard11Image.setEnabled(enable);
        myCard12Image.setEnabled(enable);
        myCard21Image.setEnabled(enable);
        myCard22Image.setEnabled(enable);
        myCard31Image.setEnabled(enable);
        myCard32Image.setEnabled(enable);
    }

    /**
     * 继续对战
     * @param groundId
     * @param mateId
     */
    private void continueMate(String groundId, String mateId) {
        // Asks the server for another round with the same opponent. The board is reset on any
        // successful response. A non-empty new game id starts the round at once, as
        // fightgamenewgame does; otherwise the player is told to wait for the opponent's choice.
        String url = Constants.BASEURL + "/po/member/cardsgame/continuemate";
        HashMap<String, String> params = new HashMap<>();
        params.put("groundId", groundId);
        params.put("mateId", mateId);
        NetworkManager.getInstance(this).getPostResultClass(url, params, FightContinueModel.class, this, new Response.Listener<FightContinueModel>() {
            @Override
            public void onResponse(FightContinueModel response) {
                resetCard();
                if (!TextUtils.isEmpty(response.getNewGameId())) {//成功创建新游戏
                    isInMate = true;
                    cardEnable(true);
                    countDownTime(response.getNewGameGameTime());
                    otherGoldCount.setText(StringUtils.getLNFormat(response.getOpponentBalance()));
                    goldCountTxt.setText(StringUtils.getLNFormat(response.getMemberBalance()));
                    soundPool.play(hashMap.get("ready"), 1, 1, 0, 0, 1);
                    showAlert("请放置卡牌后点击准备按钮");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissAlert();
                        }
                    }, 1000);
                } else {
                    showAlert("等待对手选择...");
                }
            }
        }, null);
    }

    /**
     * 倒计时
     * @param countTime
     */
    private void countDownTime(long countTime) {
        // Shows the countdown images and starts the round timer. The CountDownTimer instance is
        // built on the first call and restarted by later calls.
        imageLayout.setVisibility(View.VISIBLE);
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(countTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Whole seconds left, rounded down. For example, 25400 ms shows the digits 2
                    // and 5, and 9999 ms shows a single 9 in the second image.
                    int time = (int) (millisUntilFinished / 1000);
                    if (time < 10) {
                        countDownImage1.setVisibility(View.GONE);
                        countDownImage2.setVisibility(View.VISIBLE);
                        countDownImage2.setImageResource(numArr[time]);
                    } else {
                        countDownImage1.setVisibility(View.VISIBLE);
                        countDownImage2.setVisibility(View.VISIBLE);
                        countDownImage2.setImageResource(numArr[time % 10]);
                        countDownImage1.setImageResource(numArr[time / 10]);
                    }
                }
                @Override
                public void onFinish() {
                    // The unready check keeps the timer from submitting again when the player
                    // already pressed ready. A timed-out submit passes isTimeOut true, so the
                    // button tag stays as it is.
                    cancel();
                    if ((playingImage.getTag() == null || playingImage.getTag().equals("unready")) && !isEscape) {
                        //只发送一次请求
                        decideStrategy(groundId,mateId,true);
                    }
                    //结束声音
                    soundPool.play(hashMap.get("readied"), 1, 1, 0, 0, 1);
                }
            };
        }
        countDownTimer.start();
    }

    /**
     * 显示对手牌
     * @param lotteryModel
     */
    private void showOpponentCard(final FightSocketLotteryModel lotteryModel) {
        //打开第三层牌
        final Rotate3dAnimation downAnimation = new Rotate3dAnimation();
        // Reveals the opponent's rows top, then middle, then bottom. The animations are built
        // bottom first because each end listener starts the next one, which must already exist.
        // Each 500 ms flip fills its row and starts the next flip 500 ms later with a draw sound.
        // For example, the top runs from 0 to 500 ms, the middle from about 1000 to 1500 ms, the
        // bottom from about 2000 to 2500 ms, and getBaseInfo(true) runs near 7000 ms.
        downAnimation.setCenter(otherCard3Layout.getWidth() / 2, otherCard3Layout.getHeight() / 2);//设置旋转点是控件的中间
        downAnimation.setDuration(500);
        downAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                FightSocketLotteryModel.OpponentDrawResultBean.ResultBean resultBean = lotteryModel.getOpponentDrawResult().getDown();
                otherCard3Layout.setBackgroundResource(R.drawable.bg_fighting_other_card_index);
                myCard3Layout.setBackgroundResource(R.drawable.bg_fighting_other_card_index);
                // Row result sign: positive grays the player's own cards in this row, negative
                // grays the opponent's, and zero grays neither.
                if (resultBean.getResult() > 0){
                    PictureUtil.setImageViewGray(myCard31Image);
                    PictureUtil.setImageViewGray(myCard32Image);
                }
                else if (resultBean.getResult() < 0){
                    PictureUtil.setImageViewGray(otherCard31Image);
                    PictureUtil.setImageViewGray(otherCard32Image);
                }
                // Shows up to two opponent cards and their summed value. For example, values 3 and
                // 4 show 7, a single card shows its own value, and no cards show 0.
                if (resultBean.getCards().size() > 0) {
                    otherCard31Image.setVisibility(View.VISIBLE);
                    String url1 = Constants.BASEURL + "/po/dynimg/png?name=cag.skins." + resultBean.getCards().get(0).getSkinId() + "&width=180&height=226";
                    Glide.with(FightingActivity.this).load(url1).asBitmap().placeholder(R.drawable.bg_gilde_index).error(R.drawable.bg_gilde_index).into(otherCard31Image);
                    if (resultBean.getCards().size() > 1) {
                        otherCard32Image.setVisibility(View.VISIBLE);
                        String url2 = Constants.BASEURL + "/po/dynimg/png?name=cag.skins." + resultBean.getCards().get(1).getSkinId() + "&width=180&height=226";
                        Glide.with(FightingActivity.this).load(url2).asBitmap().placeholder(R.drawable.bg_gilde_index).error(R.drawable.bg_gilde_index).into(otherCard32Image);
                        otherCard3Tv.setText("" + (resultBean.getCards().get(0).getType().getValue() + resultBean.getCards().get(1).getType().getValue()));
                    } else {
                        otherCard3Tv.setText("" + resultBean.getCards().get(0).getType().getValue());
                    }
                } else {
                    otherCard3Tv.setText("0");
                }
                // showResult takes the overall result of the match, not this row's result.
                showResult(lotteryModel.getResult());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getBaseInfo(true);//获取自己信息（判断是否继续对战）
                    }
                }, 4500);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        //打开第二层牌
        final Rotate3dAnimation middleAnimation = new Rotate3dAnimation();
        middleAnimation.setCenter(otherCard2Layout.getWidth() / 2, otherCard2Layout.getHeight() / 2);//设置旋转点是控件的中间
        middleAnimation.setDuration(500);
        middleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The middle row is handled like the top row, then the bottom flip is scheduled.
                FightSocketLotteryModel.OpponentDrawResultBean.ResultBean resultBean = lotteryModel.getOpponentDrawResult().getMiddle();
                otherCard2Layout.setBackgroundResource(R.drawable.bg_fighting_other_card_index);
                myCard2Layout.setBackgroundResource(R.drawable.bg_fighting_other_card_index);
                if (resultBean.getResult() > 0){
                    PictureUtil.setImageViewGray(myCard21Image);
                    PictureUtil.setImageViewGray(myCard22Image);
                }
                else if (resultBean.getResult() < 0){
                    PictureUtil.setImageViewGray(otherCard21Image);
                    PictureUtil.setImageViewGray(otherCard22Image);
                }
                if (resultBean.getCards().size() > 0) {
                    otherCard21Image.setVisibility(View.VISIBLE);
                    String url1 = Constants.BASEURL + "/po/dynimg/png?name=cag.skins." + resultBean.getCards().get(0).getSkinId() + "&width=180&height=226";
                    Glide.with(FightingActivity.this).load(url1).asBitmap().placeholder(R.drawable.bg_gilde_index).error(R.drawable.bg_gilde_index).into(otherCard21Image);
                    if (resultBean.getCards().size() > 1) {
                        otherCard22Image.setVisibility(View.VISIBLE);
                        String url2 = Constants.BASEURL + "/po/dynimg/png?name=cag.skins." + resultBean.getCards().get(1).getSkinId() + "&width=180&height=226";
                        Glide.with(FightingActivity.this).load(url2).asBitmap().placeholder(R.drawable.bg_gilde_index).error(R.drawable.bg_gilde_index).into(otherCard22Image);
                        otherCard2Tv.setText("" + (resultBean.getCards().get(0).getType().getValue() + resultBean.getCards().get(1).getType().getValue()));
                    } else {
                        otherCard2Tv.setText("" + resultBean.getCards().get(0).getType().getValue());
                    }
                } else {
                    otherCard2Tv.setText("0");
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (otherCard3Layout != null) {
                            otherCard3Layout.startAnimation(downAnimation);
                            soundPool.play(hashMap.get("draw"), 1, 1, 0, 0, 1);
                        }
                    }
                }, 500);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        //打开第一层牌
        final Rotate3dAnimation upAnimation = new Rotate3dAnimation();
        upAnimation.setCenter(otherCard1Layout.getWidth() / 2, otherCard1Layout.getHeight() / 2);//设置旋转点是控件的中间
        upAnimation.setDuration(500);
        upAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The top row is handled first, and its end starts the middle flip after 500 ms.
                FightSocketLotteryModel.OpponentDrawResultBean.ResultBean resultBean = lotteryModel.getOpponentDrawResult().getUp();
                otherCard1Layout.setBackgroundResource(R.drawable.bg_fighting_other_card_index);
                myCard1Layout.setBackgroundResource(R.drawable.bg_fighting_other_card_index);
                if (resultBean.getResult() > 0){
                    PictureUtil.setImageViewGray(myCard11Image);
                    PictureUtil.setImageViewGray(myCard12Image);
                }
                else if (resultBean.getResult() < 0){
                    PictureUtil.setImageViewGray(otherCard11Image);
                    PictureUtil.setImageViewGray(otherCard12Image);
                }
                if (resultBean.getCards().size() > 0) {
                    otherCard11Image.setVisibility(View.VISIBLE);
                    String url1 = Constants.BASEURL + "/po/dynimg/png?name=cag.skins." + resultBean.getCards().get(0).getSkinId() + "&width=180&height=226";
                    Glide.with(FightingActivity.this).load(url1).asBitmap().placeholder(R.drawable.bg_gilde_index).error(R.drawable.bg_gilde_index).into(otherCard11Image);
                    if (resultBean.getCards().size() > 1) {
                        otherCard12Image.setVisibility(View.VISIBLE);
                        String url2 = Constants.BASEURL + "/po/dynimg/png?name=cag.skins." + resultBean.getCards().get(1).getSkinId() + "&width=180&height=226";
                        Glide.with(FightingActivity.this).load(url2).asBitmap().placeholder(R.drawable.bg_gilde_index).error(R.drawable.bg_gilde_index).into(otherCard12Image);
                        otherCard1Tv.setText("" + (resultBean.getCards().get(0).getType().getValue() + resultBean.getCards().get(1).getType().getValue()));
                    } else {
                        otherCard1Tv.setText("" + resultBean.getCards().get(0).getType().getValue());
                    }
                } else {
                    otherCard1Tv.setText("0");
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (otherCard1Layout != null) {
                            otherCard2Layout.startAnimation(middleAnimation);
                            soundPool.play(hashMap.get("draw"), 1, 1, 0, 0, 1);
                        }
                    }
                }, 500);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // The chain starts here with the top row and its draw sound.
        otherCard1Layout.startAnimation(upAnimation);
        soundPool.play(hashMap.get("draw"), 1, 1, 0, 0, 1);
    }

    /**
     * 显示结果
     * @param result
     */
    private void showResult(int result) {
        // Reuses countDownImage1 as the result badge: -1 failure, 0 draw, 1 victory. Any other
        // value sets no image.
        countDownImage1.setVisibility(View.VISIBLE);
        countDownImage2.setVisibility(View.GONE);
        imageLayout.setVisibility(View.VISIBLE);
        switch (result) {
            case -1:
                countDownImage1.setImageResource(R.drawable.icon_fighting_failure);
                break;
            case 0:
                countDownImage1.setImageResource(R.drawable.icon_fighting_draw);
                break;
            case 1:
                flakeView.start();
                // The victory text grows to double size, fades to 0.3 and rises nine of its own
                // heights over 2 s, and is then hidden.
                ScaleAnimation animation1 = new ScaleAnimation(1.0f,2.0f,1.0f,2.0f);
                AlphaAnimation animation2 = new AlphaAnimation(1.0f, 0.3f);
                TranslateAnimation animation3 = new TranslateAnimation(Animation.RELATIVE_TO_SELF,0,
                        Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, -9);
                AnimationSet animationSet = new AnimationSet(true);
                animationSet.addAnimation(animation1);
                animationSet.addAnimation(animation2);
                animationSet.addAnimation(animation3);
                animationSet.setDuration(2000);
                animationSet.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        victoryTv.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // The shown amount is the stake times 1.95, computed as a double. For example, a
                // stake of 100 shows +195.0.
                victoryTv.setText("+" + getIntParam("goldGroup") * 1.95);
                victoryTv.startAnimation(animationSet);
                victoryTv.setVisibility(View.VISIBLE);
                countDownImage1.setImageResource(R.drawable.icon_fighting_victory);
                break;
        }
    }

    /**
     * Draws the dragged card's own drawable as the drag shadow. For an ImageView source, the
     * constructor also stores the view in dragView and makes it INVISIBLE, so the card keeps its
     * layout space while the shadow moves. Other views get a plain gray shadow.
     */
    private class MyDragShadowBuilder extends View.DragShadowBuilder {

        private Drawable shadow;

        public MyDragShadowBuilder(View v) {

            super(v);
            // 拖动阴影为视图
            if(v instanceof ImageView){
                shadow = ((ImageView) v).getDrawable();
                dragView = (ImageView) v;
                v.setVisibility(View.INVISIBLE);
            }
            else{
                shadow = new ColorDrawable(Color.GRAY);
            }
        }

        @Override
        public void onProvideShadowMetrics(Point size, Point touch) {

            // 拖动视图的宽度和高度
            int width;
            int height;
            // Bottom-row cards get a shadow 1.2 times their size. Placed cards, which carry a
            // card_id tag, use a fixed 96x120 dp scaled by 1.2 and halved. For example, at density
            // 2, 192x240 px becomes 115x144 px.
            width = (int) (getView().getWidth() * 1.2f);
            height = (int) (getView().getHeight() * 1.2f);
            if (getView().getTag(R.id.card_id) != null){
                width = (int) (DisplayUtils.dip2px(FightingActivity.this, 96) * 1.2f / 2);
                height = (int) (DisplayUtils.dip2px(FightingActivity.this, 120) * 1.2f / 2);
            }
            //阴影尺寸和触摸点设置
            shadow.setBounds(0, 0, width, height);
            size.set(width, height);
            // The touch point is the centre of the shadow, so the card is held by its middle.
            touch.set(width / 2, height / 2);
        }

        @Override
        public void onDrawShadow(Canvas canvas) {
            shadow.draw(canvas);
        }
    }

    //设置拖拽时的动画监听
    private class MyDragEventListener implements View.OnDragListener{

        @Override
        public boolean onDrag(View view, DragEvent event) {

            // Drop target for the slot layouts. Accepting only plain-text clips ties it to the
            // drags started in onTouch. A drop hands over to dragView, and the end event shows the
            // card again when no slot took it.
            final int action = event.getAction();

            switch (action) {
                case DragEvent.ACTION_DRAG_STARTED:
                    // 只接受纯文本类型的拖拽数据
                    return event.getClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN);
                case DragEvent.ACTION_DRAG_ENTERED:
                    view.invalidate();
                    return true;
                case DragEvent.ACTION_DRAG_LOCATION:
                    return true;
                case DragEvent.ACTION_DRAG_EXITED:
                    view.invalidate();
                    return true;
                case DragEvent.ACTION_DROP:
                    dragView(view);
                    return true;
                case DragEvent.ACTION_DRAG_ENDED:
                    // 拖拽未被处理时恢复被拖动的卡牌
                    if (!event.getResult()){
                        if (dragView != null){
                            dragView.setVisibility(View.VISIBLE);
                            dragView = null;
                        }
                    }
                    // Runs whether or not the drop succeeded, ending the window in which onTouch
                    // defers new drags.
                    canDrag = true;
                    return true;
                default:
                    return false;
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the flake animation is paused here. The countdown and the matching counter keep
        // running.
        flakeView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the sound samples and stops the round timer and the matching counter, so that
        // these do not fire after destruction.
        if (soundPool != null) {
            soundPool.release();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        handler.removeCallbacks(runnable);
    }

    //旋转动画
    private class Rotate3dAnimation extends Animation {

        /**
         * Pivot in the animated view's coordinates. showOpponentCard sets it to the centre of the
         * row layout.
         */
        private float mCenterY = 0;
        private float mCenterX = 0;

        void setCenter(float x,float y){
            mCenterX = x;
            mCenterY = y;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {

            // Each frame rotates a Camera about the Y axis by 180 times the progress, for example
            // 90 degrees at the halfway point, where the row is edge-on. The matrix moves the
            // pivot to the origin and back, so the turn happens about the centre instead of the
            // left edge.
            final Matrix matrix = t.getMatrix();
            Camera camera = new Camera();
            camera.save();
            camera.rotateY(180 * interpolatedTime);
            camera.getMatrix(matrix);
            camera.restore();
            matrix.preTranslate(-mCenterX, -mCenterY);
            matrix.postTranslate(mCenterX, mCenterY);
        }
    }
}
