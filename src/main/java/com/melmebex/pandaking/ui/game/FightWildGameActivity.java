/*
 * Runs a round-based betting screen: the player joins a room, stakes gold on eleven squares,
 * watches four monsters revealed one by one, and sees winnings fly back to the seats. Outgoing
 * requests are wrapped as SendSocketMessage and posted on EventBus, and server pushes come back
 * through onEvent as BroadcastMessage keys. A round runs as join or nextFight, then
 * "fightwildstart" (clearViews, then initView and the countdown), then stake taps through input,
 * then "fightwildopen", which starts a chain of animation callbacks that ends in nextFight. The
 * methods share several pieces of state: membersList (other players only), myIndex, the per-square
 * myinput array, and view tags that hold coin coordinates and cached labels. They also rely on
 * inputViewList, guessTypes and myinput using the same index order.
 */
package com.melmebex.pandaking.ui.game;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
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
import com.melmebex.pandaking.model.BroadcastMessage;
import com.melmebex.pandaking.model.FightWildGuessItemModel;
import com.melmebex.pandaking.model.FightWildMemberModel;
import com.melmebex.pandaking.model.FightWildModel;
import com.melmebex.pandaking.model.FightWildRecordModel;
import com.melmebex.pandaking.model.FightWildResutlModel;
import com.melmebex.pandaking.model.FightWildStakeModel;
import com.melmebex.pandaking.model.FightwildTjModel;
import com.melmebex.pandaking.model.SendSocketMessage;
import com.melmebex.pandaking.model.SocketMessage;
import com.melmebex.pandaking.service.impl.AccountService;
import com.melmebex.pandaking.utils.DisplayUtils;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.widget.CycleImageView;
import com.melmebex.pandaking.widget.FightWildSxPop;
import com.melmebex.pandaking.widget.FightWildTjPop;
import com.melmebex.pandaking.widget.FightWildYuEBZPop;
import com.melmebex.pandaking.widget.FightwildRechargePop;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class FightWildGameActivity extends PandaActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    @Bind(R.id.iv_left_avatar1)
    ImageView ivLeftAvatar1;
    @Bind(R.id.iv_left_avatar2)
    ImageView ivLeftAvatar2;
    @Bind(R.id.iv_left_avatar3)
    ImageView ivLeftAvatar3;
    @Bind(R.id.iv_left_avatar4)
    ImageView ivLeftAvatar4;
    @Bind(R.id.iv_right_avatar1)
    ImageView ivRightAvatar1;
    @Bind(R.id.iv_right_avatar2)
    ImageView ivRightAvatar2;
    @Bind(R.id.iv_right_avatar3)
    ImageView ivRightAvatar3;
    @Bind(R.id.iv_right_avatar4)
    ImageView ivRightAvatar4;
    @Bind(R.id.txt_left_gold1)
    TextView txtLeftGold1;
    @Bind(R.id.txt_left_gold2)
    TextView txtLeftGold2;
    @Bind(R.id.txt_left_gold3)
    TextView txtLeftGold3;
    @Bind(R.id.txt_left_gold4)
    TextView txtLeftGold4;
    @Bind(R.id.txt_right_gold1)
    TextView txtRightGold1;
    @Bind(R.id.txt_right_gold2)
    TextView txtRightGold2;
    @Bind(R.id.txt_right_gold3)
    TextView txtRightGold3;
    @Bind(R.id.txt_right_gold4)
    TextView txtRightGold4;
    @Bind(R.id.txt_gold)
    TextView txtGold;
    @Bind(R.id.fl_gold)
    FrameLayout flGold;
    @Bind(R.id.fl_input)
    FrameLayout flInput;
    @Bind(R.id.iv_wild1)
    ImageView ivWild1;
    @Bind(R.id.iv_wild2)
    ImageView ivWild2;
    @Bind(R.id.iv_wild3)
    ImageView ivWild3;
    @Bind(R.id.iv_wild4)
    ImageView ivWild4;
    @Bind(R.id.iv_guaishou_zj)
    ImageView ivGuaishouZj;
    @Bind(R.id.iv_avatar)
    CycleImageView ivAvatar;
    @Bind(R.id.txt_name)
    TextView txtName;
    @Bind(R.id.iv_beat)
    ImageView ivBeat;
    @Bind(R.id.iv_title)
    ImageView ivTitle;
    @Bind(R.id.iv_left_hero)
    ImageView ivLeftHero;
    @Bind(R.id.iv_right_hero)
    ImageView ivRightHero;
    @Bind(R.id.iv_vs)
    ImageView ivVs;
    @Bind(R.id.layout_start)
    LinearLayout layoutStart;
    @Bind(R.id.layout_chongzhi)
    LinearLayout layoutChongzhi;
    @Bind(R.id.layout_big_avatar)
    View layoutBigAvatar;
    @Bind(R.id.iv_big_avatar)
    ImageView ivBigAvatar;
    @Bind(R.id.txt_nickname)
    TextView txtNickname;
    @Bind(R.id.rb_100)
    RadioButton rb100;
    @Bind(R.id.rg_input)
    RadioGroup rgInput;
    @Bind(R.id.cb_switch)
    CheckBox cbSwitch;
    @Bind(R.id.txt_online_num)
    TextView txtOnlineNum;
    @Bind(R.id.rg_input2)
    RadioGroup rgInput2;
    @Bind(R.id.rb_50000)
    RadioButton rb50000;
    @Bind(R.id.iv_num1)
    ImageView ivNum1;
    @Bind(R.id.iv_num2)
    ImageView ivNum2;
    @Bind(R.id.txt_room_num)
    TextView txtRoomNum;
    @Bind(R.id.txt_left_beif)
    TextView txtLeftBeif;
    @Bind(R.id.txt_middle_beif)
    TextView txtMiddleBeif;
    @Bind(R.id.txt_right_beif)
    TextView txtRightBeif;
    @Bind(R.id.txt_left_input1_bei)
    TextView txtLeftInput1Bei;
    @Bind(R.id.txt_left_input2_bei)
    TextView txtLeftInput2Bei;
    @Bind(R.id.txt_left_input3_bei)
    TextView txtLeftInput3Bei;
    @Bind(R.id.txt_left_input4_bei)
    TextView txtLeftInput4Bei;
    @Bind(R.id.txt_right_input1_bei)
    TextView txtRightInput1Bei;
    @Bind(R.id.txt_right_input2_bei)
    TextView txtRightInput2Bei;
    @Bind(R.id.txt_right_input3_bei)
    TextView txtRightInput3Bei;
    @Bind(R.id.txt_right_input4_bei)
    TextView txtRightInput4Bei;
    @Bind(R.id.rl_1zhi)
    RelativeLayout rl1zhi;
    @Bind(R.id.rl_2zhi)
    RelativeLayout rl2zhi;
    @Bind(R.id.rl_3zhi)
    RelativeLayout rl3zhi;
    @Bind(R.id.rl_4zhi)
    RelativeLayout rl4zhi;
    @Bind(R.id.rl_tuoersuo)
    RelativeLayout rlTuoersuo;
    @Bind(R.id.rl_pingshou)
    RelativeLayout rlPingshou;
    @Bind(R.id.rl_ertongjie)
    RelativeLayout rlErtongjie;
    @Bind(R.id.rl_shuangsha)
    RelativeLayout rlShuangsha;
    @Bind(R.id.rl_xiaolong)
    RelativeLayout rlXiaolong;
    @Bind(R.id.rl_dalong)
    RelativeLayout rlDalong;
    @Bind(R.id.rl_shuangkong)
    RelativeLayout rlShuangkong;
    @Bind(R.id.view_tuoersuo)
    View viewTuoersuo;
    @Bind(R.id.view_ertongjie)
    View viewErtongjie;

    /**
     * Eight seat avatars: left seats 0–3, then right seats 4–7. Index i here matches index i in
     * goldTxtList and membersList.
     */
    List<ImageView> avatarList;
    List<TextView> goldTxtList;
    /**
     * The server's member list with the current user's entry removed in initLeftRightUser, so
     * every seat after the user's own moves down one slot. showMemberJoin and showMemberExit apply
     * the same shift when they map a server index to a slot.
     */
    List<FightWildMemberModel> membersList;
    /**
     * Filled in the order ivWild2, ivWild3, ivWild1, ivWild4 and indexed by openNum, so this order
     * is the reveal order on screen.
     */
    List<ImageView> wildImgList;
    /**
     * The eleven stake squares, in the same order as guessTypes and myinput. Server items carry a
     * 1-based target, so target 3 maps to index 2, the dalong square.
     */
    List<View> inputViewList;

    FightWildModel fightWildModel;
    FightWildResutlModel fightWildResutlModel;
    FightWildMemberModel memberModel;

    /**
     * Index i is the guessItemType sent when square i of inputViewList is staked. indexOfArr maps
     * the result types from the server back to square indices, so reordering this array requires
     * reordering inputViewList and the onClick cases as well.
     */
    String[] guessTypes = new String[]{
            "anyoneDoubleKill",
            "anyoneDragonet",
            "anyoneDragon",
            "anyoneDoubleNull",
            "overallOne",
            "overallTwo",
            "overallThree",
            "overallFour",
            "pointAWin",
            "tie",
            "pointBWin"
    };

    SoundPool soundPool;
    /**
     * Maps sound keys ("start", "input", "beat" and so on) to the sample ids returned by
     * soundPool.load in initPlayVoice.
     */
    Map<String, Integer> map;

    /**
     * Monster drawables indexed by a point result value. Index 0 is what a slot finally shows for
     * a miss; startOpenWinAnimation shows a random entry from 1 to 8 while a miss is being
     * revealed.
     */
    int[] gsArr = new int[]{
            R.drawable.icon_fightwild_guaishou_0,
            R.drawable.icon_fightwild_guaishou_1,
            R.drawable.icon_fightwild_guaishou_2,
            R.drawable.icon_fightwild_guaishou_3,
            R.drawable.icon_fightwild_guaishou_4,
            R.drawable.icon_fightwild_guaishou_5,
            R.drawable.icon_fightwild_guaishou_6,
            R.drawable.icon_fightwild_guaishou_7,
            R.drawable.icon_fightwild_guaishou_8,
            R.drawable.icon_fightwild_guaishou_9
    };

    /**
     * Digit drawables used by FightWildTimer to draw the two countdown digits into ivNum1 and
     * ivNum2.
     */
    int[] numArr = new int[]{
            R.drawable.icon_num_0,
            R.drawable.icon_num_1,
            R.drawable.icon_num_2,
            R.drawable.icon_num_3,
            R.drawable.icon_num_4,
            R.drawable.icon_num_5,
            R.drawable.icon_num_6,
            R.drawable.icon_num_7,
            R.drawable.icon_num_8,
            R.drawable.icon_num_9
    };

    /**
     * Coins created by addWinGoldImg for payouts. startCollectGoldAnimation animates them as one
     * group, then removes them from flGold and clears the list.
     */
    List<ImageView> winImgList;
    /**
     * The "+N" win labels created by addWinGoldText. startTxtAnimation floats them up, then
     * removes them and clears the list.
     */
    List<TextView> winTxtList;

    /**
     * The server seat index of the current user, set in initLeftRightUser. Any incoming seat index
     * above it is shifted down by one to find the slot in membersList.
     */
    int myIndex;

    /**
     * Counts how many of the four monsters have been revealed in this draw. openWin resets it to 0
     * once it passes 3.
     */
    int openNum;

    /**
     * The current user's stake per square, in inputViewList order. showMyInputText sums all
     * entries and subtracts the total from the member's gold to get the displayed balance.
     */
    int[] myinput = new int[11];

    /**
     * Gold per tap chosen in the chip groups. -1 means all-in: input then stakes the displayed
     * balance rounded down to a multiple of 100.
     */
    int perInpputLocal = 100;

    /**
     * Amount of the stake broadcast last processed. showSocketInput maps it to goldNumSocket.
     */
    int perInpputSocket = 100;

    /**
     * Number of coin images flown per stake: goldNumSocket for other players' stakes, goldNumLocal
     * for the user's own (1 for 100, 2 for 1000, 3 for anything larger).
     */
    int goldNumSocket = 1;
    int goldNumLocal = 1;

    FightWildTjPop fightWildTjPop;

    /**
     * Daily stake cap from the server. input treats 0 as no cap.
     */
    int memberMaxDayStake = 0;

    /**
     * Gold the user has staked today. It is seeded from the server on each round start and
     * increased locally on every stake sent, before the server confirms it.
     */
    int memberStakeNum = 0;

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_fight_wild_game);
    }

    @Override
    public ActionBarType actionBarType() {
        return ActionBarType.NONE;
    }

    @Override
    public void setupView() {
        // Each list is created before the init methods below fill it. The init methods only
        // append, so calling setupView twice would double every list.
        super.setupView();
        rgInput.setOnCheckedChangeListener(this);
        rgInput2.setOnCheckedChangeListener(this);
        initPlayVoice();
        winImgList = new ArrayList<>();
        winTxtList = new ArrayList<>();
        inputViewList = new ArrayList<>();
        avatarList = new ArrayList<>();
        goldTxtList = new ArrayList<>();
        wildImgList = new ArrayList<>();
        initInputListView();
        initLeftRightView();
        initGuaishouImg();
        // SoundPool loads samples asynchronously, so the start sound is posted 300 ms after
        // initPlayVoice rather than played straight away.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                soundPool.play(map.get("start"), 1, 1, 0, 0, 1);
            }
        }, 300);
        // Switches between the two chip groups. onCheckedChanged ignores the hidden group, so the
        // chip value stays unchanged until a button in the visible group is checked.
        cbSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked) {
                    rgInput.setVisibility(View.GONE);
                    rgInput2.setVisibility(View.VISIBLE);
                } else {
                    rgInput.setVisibility(View.VISIBLE);
                    rgInput2.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 加入
     */
    private void join() {
        // Asks the server to seat the user. All stake squares are disabled until the
        // "fightwildstart" broadcast enables them again.
        SocketMessage socketMessage = SocketMessage.obtain();
        socketMessage.token = accountService().token();
        socketMessage.type = "jungleguess";
        sendFightWildSocket(socketMessage);
        changeClickable(false);
    }

    /**
     * 开始下一轮
     */
    private void nextFight() {
        // Requests the next round. It is sent both when the countdown finishes and when the
        // win-text animation ends. The squares stay disabled until the next "fightwildstart".
        SocketMessage socketMessage = SocketMessage.obtain();
        socketMessage.token = accountService().token();
        socketMessage.type = "nextjungleguess";
        sendFightWildSocket(socketMessage);
        changeClickable(false);
    }

    /**
     * 下注方块的view初始化
     */
    private void initInputListView() {
        // This order defines the square index used everywhere else: 0 shuangsha, 1 xiaolong, 2
        // dalong, 3 shuangkong, 4–7 the 1zhi–4zhi squares, 8 tuoersuo, 9 pingshou, 10 ertongjie.
        // It must match guessTypes and the input(n) calls in onClick.
        inputViewList.add(rlShuangsha);
        inputViewList.add(rlXiaolong);
        inputViewList.add(rlDalong);
        inputViewList.add(rlShuangkong);
        inputViewList.add(rl1zhi);
        inputViewList.add(rl2zhi);
        inputViewList.add(rl3zhi);
        inputViewList.add(rl4zhi);
        inputViewList.add(rlTuoersuo);
        inputViewList.add(rlPingshou);
        inputViewList.add(rlErtongjie);
    }

    /**
     * 怪兽图片初始化
     */
    private void initGuaishouImg() {
        // Reveal order: openNum 0 → ivWild2, 1 → ivWild3, 2 → ivWild1, 3 → ivWild4. Together with
        // the position switch in startOpenWinAnimation, each ivWildN ends up showing point result
        // N−1.
        wildImgList.add(ivWild2);
        wildImgList.add(ivWild3);
        wildImgList.add(ivWild1);
        wildImgList.add(ivWild4);
    }

    /**
     * 左右对战用户头像和投注初始化
     */
    private void initLeftRightView() {
        // Left seats are added before right seats, so slots below 4 are the left side.
        // showMemberJoin and showMemberExit rely on this when they pass index < 4 as isLeft.
        avatarList.add(ivLeftAvatar1);
        avatarList.add(ivLeftAvatar2);
        avatarList.add(ivLeftAvatar3);
        avatarList.add(ivLeftAvatar4);
        avatarList.add(ivRightAvatar1);
        avatarList.add(ivRightAvatar2);
        avatarList.add(ivRightAvatar3);
        avatarList.add(ivRightAvatar4);
        goldTxtList.add(txtLeftGold1);
        goldTxtList.add(txtLeftGold2);
        goldTxtList.add(txtLeftGold3);
        goldTxtList.add(txtLeftGold4);
        goldTxtList.add(txtRightGold1);
        goldTxtList.add(txtRightGold2);
        goldTxtList.add(txtRightGold3);
        goldTxtList.add(txtRightGold4);
        // The avatars are not in the @OnClick list, so their clicks reach onClick only through
        // this listener.
        for (int i = 0; i < avatarList.size(); i++) {
            avatarList.get(i).setOnClickListener(this);
        }
    }

    /**
     * 初始化布局
     */
    private void initView() {
        // Called for each "fightwildstart" after clearViews. It redraws odds, seats, stakes
        // already on the table and the user's own stakes, then restarts the countdown. Nothing
        // happens if the round model failed to arrive.
        if (fightWildModel != null) {
            ivTitle.setImageResource(R.drawable.icon_fightwild_title);
            setTxtOnlineNum(fightWildModel.getJungleGuessInfo().getGuess().getTotalMemberCount());
            membersList = fightWildModel.getJungleGuessInfo().getMembers();
            txtRoomNum.setText("当前房间" + fightWildModel.getJungleGuessInfo().getGuess().getRoomNum());
            txtLeftBeif.setText(fightWildModel.getJungleGuessInfo().getGuessItemInfo().getPointAWin().getOdds() + "倍");
            txtMiddleBeif.setText(fightWildModel.getJungleGuessInfo().getGuessItemInfo().getTie().getOdds() + "倍");
            txtRightBeif.setText(fightWildModel.getJungleGuessInfo().getGuessItemInfo().getPointBWin().getOdds() + "倍");
            txtLeftInput1Bei.setText(fightWildModel.getJungleGuessInfo().getGuessItemInfo().getAnyoneDoubleKill().getOdds() + "倍");
            txtLeftInput2Bei.setText(fightWildModel.getJungleGuessInfo().getGuessItemInfo().getAnyoneDragonet().getOdds() + "倍");
            txtLeftInput3Bei.setText(fightWildModel.getJungleGuessInfo().getGuessItemInfo().getAnyoneDragon().getOdds() + "倍");
            txtLeftInput4Bei.setText(fightWildModel.getJungleGuessInfo().getGuessItemInfo().getAnyoneDoubleNull().getOdds() + "倍");
            txtRightInput1Bei.setText(fightWildModel.getJungleGuessInfo().getGuessItemInfo().getOverallOne().getOdds() + "倍");
            txtRightInput2Bei.setText(fightWildModel.getJungleGuessInfo().getGuessItemInfo().getOverallTwo().getOdds() + "倍");
            txtRightInput3Bei.setText(fightWildModel.getJungleGuessInfo().getGuessItemInfo().getOverallThree().getOdds() + "倍");
            txtRightInput4Bei.setText(fightWildModel.getJungleGuessInfo().getGuessItemInfo().getOverallFour().getOdds() + "倍");
            // Must run before memberModel is read below, because it is the step that finds and
            // stores the current user's entry.
            initLeftRightUser();
            Glide.with(this).load(StringUtils.getImgUrl(memberModel.getAvatar())).into(ivAvatar);
            txtName.setText(memberModel.getNickName());
            txtGold.setText(memberModel.getGold() + "");
            // Replays stakes other players placed before this client joined. null is passed for
            // the guess item and member, so these coins fly but no seat gold or total label is
            // updated here.
            for (int i = 0; i < fightWildModel.getJungleGuessInfo().getStakeInfos().size(); i++) {
                FightWildStakeModel fightWildStakeModel = fightWildModel.getJungleGuessInfo().getStakeInfos().get(i);
                if (fightWildStakeModel.getIndex() != myIndex) {
                    showSocketInput(null, fightWildStakeModel, null);
                }
            }
            // Rebuilds the user's own stake coins and labels for each of the eleven items, and
            // rewrites every myinput entry the items target.
            showInitMyPut(fightWildModel.getJungleGuessInfo().getGuessItemInfo().getAnyoneDoubleKill());
            showInitMyPut(fightWildModel.getJungleGuessInfo().getGuessItemInfo().getAnyoneDragonet());
            showInitMyPut(fightWildModel.getJungleGuessInfo().getGuessItemInfo().getAnyoneDragon());
            showInitMyPut(fightWildModel.getJungleGuessInfo().getGuessItemInfo().getAnyoneDoubleNull());
            showInitMyPut(fightWildModel.getJungleGuessInfo().getGuessItemInfo().getOverallOne());
            showInitMyPut(fightWildModel.getJungleGuessInfo().getGuessItemInfo().getOverallTwo());
            showInitMyPut(fightWildModel.getJungleGuessInfo().getGuessItemInfo().getOverallThree());
            showInitMyPut(fightWildModel.getJungleGuessInfo().getGuessItemInfo().getOverallFour());
            showInitMyPut(fightWildModel.getJungleGuessInfo().getGuessItemInfo().getPointAWin());
            showInitMyPut(fightWildModel.getJungleGuessInfo().getGuessItemInfo().getTie());
            showInitMyPut(fightWildModel.getJungleGuessInfo().getGuessItemInfo().getPointBWin());

            // Only one countdown may run at a time, so an existing timer is cancelled before it is
            // replaced. The duration runs 15000 ms past the draw time. For example, drawTime −
            // currentTime = 30000 gives a 45000 ms timer, and onTick first shows 30.
            if (fightWildTimer == null) {
                fightWildTimer = new FightWildTimer(fightWildModel.getJungleGuessInfo().getLottery().getDrawTime() - fightWildModel.getJungleGuessInfo().getLottery().getCurrentTime() + 15000, 1000);
            } else {
                fightWildTimer.cancel();
                fightWildTimer = null;
                fightWildTimer = new FightWildTimer(fightWildModel.getJungleGuessInfo().getLottery().getDrawTime() - fightWildModel.getJungleGuessInfo().getLottery().getCurrentTime() + 15000, 1000);
            }
            fightWildTimer.start();
        }
    }

    private void setTxtOnlineNum(int num) {
        txtOnlineNum.setText(num + "在线");
    }

    /**
     * 初始化左右对战用户信息
     */
    private void initLeftRightUser() {
        // Finds the current user by member id and takes that entry out of the list. The loop
        // breaks right after remove(i) so it never reads the shifted elements. If no entry
        // matches, myIndex and memberModel keep their previous values.
        for (int i = 0; i < membersList.size(); i++) {
            if (membersList.get(i) == null) {
                continue;
            }
            if (membersList.get(i).getMemberId().equals(accountService().memberId())) {//自己
                myIndex = membersList.get(i).getIndex();
                memberModel = membersList.get(i);
                membersList.remove(i);
                break;
            }
        }
        showLeftRightUser();
    }

    /**
     * 更具数据显示左右两边的用户信息
     */
    private void showLeftRightUser() {
        // Slot i goes to goldTxtList and avatarList i, so the list may hold at most eight entries.
        // A null entry or an empty member id counts as an empty seat: the text is cleared and
        // resource 0 is loaded into the avatar.
        for (int i = 0; i < membersList.size(); i++) {
            if (membersList.get(i) == null || TextUtils.isEmpty(membersList.get(i).getMemberId())) {
                goldTxtList.get(i).setText("");
                Glide.with(this).load(0).into(avatarList.get(i));
            } else {
                goldTxtList.get(i).setText(StringUtils.getNumWFormat(membersList.get(i).getGold()));
                Glide.with(this).load(StringUtils.getImgUrl(membersList.get(i).getAvatar())).asBitmap().into(avatarList.get(i));
            }
        }
    }

    /**
     * 投注
     *
     * @param position
     */
    private void input(int position) {
        // Stakes are ignored before the first round model arrives.
        if (fightWildModel != null) {
            int inputGold;
            // All-in rounds the displayed balance down to whole hundreds: 1234 stakes 1200. A
            // balance of 99 gives 0, which opens the low-balance popup instead.
            if (perInpputLocal < 0) {//全部投注
                inputGold = (Integer.parseInt(txtGold.getText().toString()) / 100) * 100;
            } else {
                inputGold = perInpputLocal;
            }
            if (inputGold == 0) {
                FightWildYuEBZPop fightWildYuEBZPop = new FightWildYuEBZPop(this);
                fightWildYuEBZPop.show();
            } else {
                // The daily cap check uses the running total. With cap 100000, 95000 already
                // staked and a 10000 tap, 105000 exceeds the cap and the limit popup opens. A cap
                // of 0 skips the check.
                if (memberMaxDayStake == 0 || memberStakeNum + inputGold <= memberMaxDayStake) {
                    // Compares against the displayed balance, which already has this round's
                    // confirmed stakes subtracted. txtGold is not lowered here; it changes only
                    // when the "fightwildmyinput" confirmation reaches showMyInputText.
                    if (memberModel.getGold() == 0 || (Integer.parseInt(txtGold.getText().toString()) - inputGold) < 0) {
                        FightWildYuEBZPop fightWildYuEBZPop = new FightWildYuEBZPop(this);
                        fightWildYuEBZPop.show();
                    } else {
                        // Coins fly from the recharge area to the tapped square before the request
                        // is sent. The animation plays even if the server later rejects the stake.
                        startInputAnimation(layoutChongzhi, inputViewList.get(position), false);
                        SocketMessage socketMessage = SocketMessage.obtain();
                        socketMessage.token = accountService().token();
                        socketMessage.guessId = fightWildModel.getJungleGuessInfo().getGuess().getGuessId();
                        socketMessage.guessItemType = guessTypes[position];
                        socketMessage.gold = inputGold;
                        socketMessage.type = "stakejungleguess";
                        sendFightWildSocket(socketMessage);
                        memberStakeNum += inputGold;
                    }
                } else {
                    FightWildSxPop fightWildSxPop = new FightWildSxPop(this);
                    fightWildSxPop.show();
                }


            }
        }
    }

    /**
     * 显示当前用户的投注信息
     *
     * @param guessItemEntity
     */
    private void showMyInputText(FightWildGuessItemModel guessItemEntity) {
        // Handles the server confirmation of the user's own stake. getMemberStake is stored as the
        // square's value (it replaces the entry, it does not add to it), and the balance is
        // recomputed from all eleven entries. Example: gold 5000 with entries 100 and 1000 gives
        // 3900.
        if (guessItemEntity.getMemberStake() != 0) {
            addInputTextView(inputViewList.get(guessItemEntity.getTarget() - 1), guessItemEntity.getMemberStake());
        }
        myinput[guessItemEntity.getTarget() - 1] = guessItemEntity.getMemberStake();
        int input = 0;
        for (int i = 0; i < myinput.length; i++) {
            input += myinput[i];
        }
        txtGold.setText("" + (memberModel.getGold() - input));
        addTotalTextView(inputViewList.get(guessItemEntity.getTarget() - 1), guessItemEntity.getTotalStake());
    }

    /**
     * 加载自己的点投注
     *
     * @param guessItemEntity
     */
    private void showInitMyPut(FightWildGuessItemModel guessItemEntity) {
        // Used only when a round is rebuilt in initView. Coins are created on the square with
        // txtGold as their end point, but isInitMyput keeps them out of winImgList, so they stay
        // still on the square until clearViews removes them. txtGold is not changed here.
        if (guessItemEntity.getMemberStake() != 0) {
            addWinGoldImg(guessItemEntity.getMemberStake(), inputViewList.get(guessItemEntity.getTarget() - 1), txtGold, true);
            addInputTextView(inputViewList.get(guessItemEntity.getTarget() - 1), guessItemEntity.getMemberStake());
        }
        myinput[guessItemEntity.getTarget() - 1] = guessItemEntity.getMemberStake();
        addTotalTextView(inputViewList.get(guessItemEntity.getTarget() - 1), guessItemEntity.getTotalStake());
    }

    /**
     * 显示Socket传过来的用户投注
     *
     * @param fightWildGuessItemModel
     * @param fightWildStakeModel
     * @param memberModel
     */
    private void showSocketInput(FightWildGuessItemModel fightWildGuessItemModel, FightWildStakeModel fightWildStakeModel, FightWildMemberModel memberModel) {
        // Coin count depends on the stake: 100 → 1 coin, 1000 → 2, any other amount → 3.
        perInpputSocket = fightWildStakeModel.getGold();
        switch (perInpputSocket) {
            case 100:
                goldNumSocket = 1;
                break;
            case 1000:
                goldNumSocket = 2;
                break;
            case 10000:
                goldNumSocket = 3;
                break;
            case 50000:
                goldNumSocket = 3;
                break;
            case 100000:
                goldNumSocket = 3;
                break;
            default:
                goldNumSocket = 3;
        }
        // Matches the stake's seat index against the stored members and flies coins from that
        // seat's gold text to the target square. The seat's gold is refreshed only for live
        // broadcasts, which pass a member.
        for (int i = 0; i < membersList.size(); i++) {
            if (membersList.get(i) == null) {
                continue;
            }
            if (fightWildStakeModel.getIndex() == membersList.get(i).getIndex()) {
                startInputAnimation(goldTxtList.get(i), inputViewList.get(fightWildStakeModel.getTarget() - 1), true);
                if (memberModel != null) {
                    goldTxtList.get(i).setText(StringUtils.getLNFormat(memberModel.getGold()));
                }
                break;
            }
        }

        if (fightWildGuessItemModel != null) {
            addTotalTextView(inputViewList.get(fightWildStakeModel.getTarget() - 1), fightWildGuessItemModel.getTotalStake());
        }

    }

    /**
     * 用户加入
     *
     * @param value
     */
    private void showMemberJoin(String value) {
        // A seat index above myIndex is shifted down one because the user's own entry was removed
        // from membersList. With myIndex 2, server index 5 lands in slot 4 (first right seat) and
        // index 1 lands in slot 1. The gold text is filled only when the slide-in ends.
        try {
            JSONObject jsonObject = new JSONObject(value);
            final FightWildMemberModel fightWildMemberModel = new Gson().fromJson(jsonObject.getString("member"), FightWildMemberModel.class);
            int index;
            if (myIndex < fightWildMemberModel.getIndex()) {
                membersList.set(fightWildMemberModel.getIndex() - 1, fightWildMemberModel);
                index = fightWildMemberModel.getIndex() - 1;
            } else {
                membersList.set(fightWildMemberModel.getIndex(), fightWildMemberModel);
                index = fightWildMemberModel.getIndex();
            }
            final int finalIndex = index;
            startInAnimation(avatarList.get(index), fightWildMemberModel.getAvatar(), new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    goldTxtList.get(finalIndex).setText(StringUtils.getNumWFormat(fightWildMemberModel.getGold()));
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            }, index < 4);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 用户退出
     *
     * @param value
     */
    private void showMemberExit(String value) {
        // Uses the same index shift as showMemberJoin. The slot is overwritten with the received
        // member entry, and the avatar and gold text are cleared at the end of the slide-out.
        try {
            JSONObject jsonObject = new JSONObject(value);
            FightWildMemberModel fightWildMemberModel = new Gson().fromJson(jsonObject.getString("member"), FightWildMemberModel.class);
            int index;
            if (myIndex < fightWildMemberModel.getIndex()) {
                membersList.set(fightWildMemberModel.getIndex() - 1, fightWildMemberModel);
                index = fightWildMemberModel.getIndex() - 1;
            } else {
                membersList.set(fightWildMemberModel.getIndex(), fightWildMemberModel);
                index = fightWildMemberModel.getIndex();
            }
            startOutAnimation(avatarList.get(index), goldTxtList.get(index), index < 4);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送socket消息
     *
     * @param socketMessage
     */
    private void sendFightWildSocket(SocketMessage socketMessage) {
        // Outgoing socket traffic goes through the default EventBus as a SendSocketMessage with
        // the sendMessage method; the activity never writes to a socket itself.
        SendSocketMessage sendSocketMessage = SendSocketMessage.obtain();
        sendSocketMessage.method = SendSocketMessage.SocketMethod.sendMessage;
        sendSocketMessage.socketMessage = socketMessage;
        EventBus.getDefault().post(sendSocketMessage);
    }

    /**
     * 获取统计数据
     */
    private void getTjData() {
        // Posts with no parameters and fills the statistics popup. No error listener is passed.
        // onClick creates fightWildTjPop right after starting this request, before the response is
        // delivered.
        String url = Constants.BASEURL + "/po/member/guessrecord/todayloljunglestatistic";
        HashMap<String, String> hashMap = new HashMap<>();
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, hashMap, FightwildTjModel.class, this, false,
                new Response.Listener<FightwildTjModel>() {
                    @Override
                    public void onResponse(FightwildTjModel response) {
                        fightWildTjPop.setTjData(response.getResultToCount());
                    }
                }, null);
    }

    /**
     * 获取今日开奖记录
     */
    private void getFightRecordData() {
        // Posts with no parameters and fills today's draw list in the same popup. No error
        // listener is passed.
        String url = Constants.BASEURL + "/po/member/guessrecord/todayloljungledraw";
        HashMap<String, String> hashMap = new HashMap<>();
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, hashMap, FightWildRecordModel.class, this, false,
                new Response.Listener<FightWildRecordModel>() {
                    @Override
                    public void onResponse(FightWildRecordModel response) {
                        fightWildTjPop.setRecordData(response.getDrawList());
                    }
                }, null);
    }

    @OnClick({R.id.iv_back,
            R.id.rl_tuoersuo, R.id.rl_pingshou, R.id.rl_ertongjie, R.id.layout_chongzhi, R.id.iv_tj, R.id.layout_big_avatar,
            R.id.rl_shuangsha, R.id.rl_dalong, R.id.rl_xiaolong, R.id.rl_shuangkong, R.id.rl_1zhi, R.id.rl_3zhi, R.id.rl_2zhi, R.id.rl_4zhi})
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Square clicks pass the index from initInputListView to input, so the cases are
        // deliberately not in layout order (dalong → 2, xiaolong → 1). Avatar clicks read
        // membersList slots 0–7 directly, so the list must have an entry at that slot.
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_left_avatar1:
                showBigImgAnimation(membersList.get(0).getAvatar(), membersList.get(0).getNickName());
                break;
            case R.id.iv_left_avatar2:
                showBigImgAnimation(membersList.get(1).getAvatar(), membersList.get(1).getNickName());
                break;
            case R.id.iv_left_avatar3:
                showBigImgAnimation(membersList.get(2).getAvatar(), membersList.get(2).getNickName());
                break;
            case R.id.iv_left_avatar4:
                showBigImgAnimation(membersList.get(3).getAvatar(), membersList.get(3).getNickName());
                break;
            case R.id.iv_right_avatar1:
                showBigImgAnimation(membersList.get(4).getAvatar(), membersList.get(4).getNickName());
                break;
            case R.id.iv_right_avatar2:
                showBigImgAnimation(membersList.get(5).getAvatar(), membersList.get(5).getNickName());
                break;
            case R.id.iv_right_avatar3:
                showBigImgAnimation(membersList.get(6).getAvatar(), membersList.get(6).getNickName());
                break;
            case R.id.iv_right_avatar4:
                showBigImgAnimation(membersList.get(7).getAvatar(), membersList.get(7).getNickName());
                break;
            case R.id.rl_shuangsha:
                input(0);
                break;
            case R.id.rl_dalong:
                input(2);
                break;
            case R.id.rl_xiaolong:
                input(1);
                break;
            case R.id.rl_shuangkong:
                input(3);
                break;
            case R.id.rl_1zhi:
                input(4);
                break;
            case R.id.rl_3zhi:
                input(6);
                break;
            case R.id.rl_2zhi:
                input(5);
                break;
            case R.id.rl_4zhi:
                input(7);
                break;
            case R.id.rl_tuoersuo:
                input(8);
                break;
            case R.id.rl_pingshou:
                input(9);
                break;
            case R.id.rl_ertongjie:
                input(10);
                break;
            case R.id.layout_chongzhi:
                FightwildRechargePop fightwildRechargePop = new FightwildRechargePop(this);
                fightwildRechargePop.show();
                break;
            // Both requests are started on each tap. The popup is created once and reused, and the
            // responses fill it when they arrive.
            case R.id.iv_tj:
                getFightRecordData();
                getTjData();
                if (fightWildTjPop == null) {
                    fightWildTjPop = new FightWildTjPop(this, "tj");
                }
                fightWildTjPop.show();
                break;
            // Tapping the enlarged avatar overlay hides it.
            case R.id.layout_big_avatar:
                layoutBigAvatar.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    @Instrumented
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        VdsAgent.onCheckedChanged(this, group, checkedId);
        // clearCheck on the other group fires this callback for that group too. That group is
        // hidden, so the visibility check ignores it and the value just chosen is kept. Example:
        // checking rb_1000 sets 1000 gold per tap and 2 coins per animation.
        if (group.getVisibility() == View.VISIBLE) {
            switch (checkedId) {
                case R.id.rb_100:
                    perInpputLocal = 100;
                    goldNumLocal = 1;
                    rgInput2.clearCheck();
                    break;
                case R.id.rb_1000:
                    perInpputLocal = 1000;
                    goldNumLocal = 2;
                    rgInput2.clearCheck();
                    break;
                case R.id.rb_10000:
                    perInpputLocal = 10000;
                    goldNumLocal = 3;
                    rgInput2.clearCheck();
                    break;
                case R.id.rb_50000:
                    perInpputLocal = 50000;
                    goldNumLocal = 3;
                    rgInput.clearCheck();
                    break;
                case R.id.rb_100000:
                    perInpputLocal = 100000;
                    goldNumLocal = 3;
                    rgInput.clearCheck();
                    break;
                case R.id.rb_allin:
                    perInpputLocal = -1;
                    goldNumLocal = 3;
                    rgInput.clearCheck();
                    break;
            }
        }
    }

    @Override
    public void onEvent(BroadcastMessage message) {
        super.onEvent(message);
        // Keys are the broadcast names of the socket protocol. Several branches read memberModel
        // or fightWildModel, so they assume "fightwildstart" has already arrived.
        switch (message.what) {
            case "fightwildstart":
                changeClickable(true);
                // clearViews must run before initView. It drops the cached label tags, so initView
                // creates fresh labels instead of writing to views that have just been removed.
                clearViews();
                fightWildModel = new Gson().fromJson(message.value, FightWildModel.class);
                memberMaxDayStake = fightWildModel.getJungleGuessInfo().getMemberMaxDayStake();
                memberStakeNum = fightWildModel.getJungleGuessInfo().getMemberDayStake();
                initView();
                break;
            // Parses the draw result, locks the squares and starts the reveal chain: ready-go
            // show, hide, four monster reveals, winning marks, coin collection, win text and
            // finally nextFight.
            case "fightwildopen":
                try {
                    JSONObject jsonObject = new JSONObject(message.value);
                    String result = jsonObject.getString("drawJungleLotteryResult");
                    fightWildResutlModel = new Gson().fromJson(result, FightWildResutlModel.class);
                    changeClickable(false);
                    startReadyGoShowAnimation();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            case "fightwildmemberinput":
                try {
                    JSONObject jsonObject = new JSONObject(message.value);
                    JSONObject jsonObject2 = new JSONObject(jsonObject.getString("stakeData"));
                    FightWildGuessItemModel fightWildGuessItemModel = new Gson().fromJson(jsonObject2.getString("guessItemInfo"), FightWildGuessItemModel.class);
                    FightWildStakeModel fightWildStakeModel = new Gson().fromJson(jsonObject2.getString("stakeInfo"), FightWildStakeModel.class);
                    FightWildMemberModel fightWildMemberModel = new Gson().fromJson(jsonObject2.getString("member"), FightWildMemberModel.class);
                    String guessId = jsonObject2.getString("guessId");
                    // Ignores echoes of the user's own stakes (those arrive as "fightwildmyinput")
                    // and stakes that belong to a different round.
                    if (fightWildStakeModel.getIndex() != memberModel.getIndex() && guessId.equals(fightWildModel.getJungleGuessInfo().getGuess().getGuessId())) {
                        showSocketInput(fightWildGuessItemModel, fightWildStakeModel, fightWildMemberModel);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "fightwildjoin":
                showMemberJoin(message.value);
                break;
            case "fightwildexit":
                showMemberExit(message.value);
                break;
            case "fightwildquit":
                finish();
                break;
            case "fightwildmyinput":
                try {
                    JSONObject jsonObject = new JSONObject(message.value);
                    FightWildGuessItemModel guessItemEntity = new Gson().fromJson(jsonObject.getString("guessItem"), FightWildGuessItemModel.class);
                    if (guessItemEntity != null) {
                        showMyInputText(guessItemEntity);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "fightwildmembernumchange":
                try {
                    JSONObject jsonObject = new JSONObject(message.value);
                    setTxtOnlineNum(jsonObject.getInt("totalMemberCount"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Only the cap changes. The running total in memberStakeNum is kept, so the new cap
            // applies to gold already staked today.
            case "fightwildmaxstakechange":
                try {
                    JSONObject jsonObject = new JSONObject(message.value);
                    memberMaxDayStake = jsonObject.getInt("memberMaxDayStake");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Rejoins under the new account so the server seats the correct member.
     */
    @Override
    public void onAccountChanged(AccountService accountService) {
        super.onAccountChanged(accountService);
        join();

    }

    @Override
    public boolean canBack() {
        // Tells the server the user is leaving, including the round id when one is known. The
        // displayed balance is then written back to the account service, so txtGold must hold a
        // plain integer at this point.
        SocketMessage socketMessage = SocketMessage.obtain();
        socketMessage.token = accountService().token();
        socketMessage.type = "quitjungleguess";
        if(fightWildModel!=null){
            socketMessage.guessId = fightWildModel.getJungleGuessInfo().getGuess().getGuessId();
        }
        sendFightWildSocket(socketMessage);
        accountService().updataGold(Integer.parseInt(txtGold.getText().toString()));
        return super.canBack();
    }

    /**
     * Joins every time the screen returns to the foreground, not only on first creation.
     */
    @Override
    protected void onResume() {
        super.onResume();
        join();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls, which would otherwise keep updating
        // views and sending nextFight after the screen is gone.
        if (fightWildTimer != null) {
            fightWildTimer.cancel();
        }
        fightWildTimer = null;
        if (soundPool != null) {
            soundPool.release();
        }
    }

    /**
     * 显示用户大头像
     */
    private void showBigImgAnimation(String url, String name) {
        // Does nothing for an empty avatar URL, so tapping an empty seat shows no overlay.
        if (!TextUtils.isEmpty(url)) {
            layoutBigAvatar.setVisibility(View.VISIBLE);
            Glide.with(this).load(StringUtils.getImgUrl(url)).into(ivBigAvatar);
            txtNickname.setText(name);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1f);
            alphaAnimation.setDuration(500);
            ivBigAvatar.startAnimation(alphaAnimation);
        }
    }

    /**
     * 添加下注动画
     *
     * @param startView
     * @param endView
     */
    private void startInputAnimation(View startView, View endView, boolean fromSocekt) {
        // Coins fly from startView to endView over 500 ms. fromSocket selects whether the coin
        // count comes from the other player's stake size or from the local chip choice.
        List<ImageView> list = addInputGoldImage(startView, endView, fromSocekt);
        startGoldImgAnitation(list, null);
        soundPool.play(map.get("input"), 1, 1, 0, 0, 1);
    }

    /**
     * 添加下注金币
     *
     * @param startView
     * @param endView
     * @param fromSocket
     * @return
     */
    private List<ImageView> addInputGoldImage(View startView, View endView, boolean fromSocket) {
        // Coordinates are screen positions from getLocationOnScreen and are used directly as X/Y
        // inside flGold.
        List<ImageView> list = new ArrayList<>();
        int[] startlLocation = new int[2];
        startView.getLocationOnScreen(startlLocation);
        int[] endlLocation = new int[2];
        endView.getLocationOnScreen(endlLocation);
        int imageNum;
        if (fromSocket) {
            imageNum = goldNumSocket;
        } else {
            imageNum = goldNumLocal;
        }
        // Each coin starts at the start view's top-left corner and ends at a random point inside
        // the end view. The coin is measured unconstrained to get its own size, and Random.nextInt
        // needs a positive bound, so the end view must be larger than a coin in both directions.
        // The four tags hold the coordinates for startGoldImgAnitation.
        for (int i = 0; i < imageNum; i++) {
            ImageView imageView = (ImageView) LayoutInflater.from(this).inflate(R.layout.imageview_fightwild_gold, flGold, false);
            imageView.setX(startlLocation[0]);
            imageView.setY(startlLocation[1]);
            imageView.measure(0, 0);
            int randEndX = endlLocation[0] + new Random().nextInt(endView.getMeasuredWidth() - imageView.getMeasuredWidth());
            int randEndY = endlLocation[1] + new Random().nextInt(endView.getMeasuredHeight() - imageView.getMeasuredHeight());
            imageView.setTag(R.id.fightwild_gold_endx, randEndX);
            imageView.setTag(R.id.fightwild_gold_endy, randEndY);
            imageView.setTag(R.id.fightwild_gold_startx, startlLocation[0]);
            imageView.setTag(R.id.fightwild_gold_starty, startlLocation[1]);
            list.add(imageView);
            flGold.addView(imageView);
        }
        return list;
    }

    /**
     * 添加总投注显示框
     *
     * @param view
     * @param input
     */
    private void addTotalTextView(View view, int input) {
        // Creates the total label for a square once and caches it in the square's tag, 6dp above
        // the square. Later calls only update the text. A zero total creates nothing, and
        // clearViews drops the cache at round start.
        if (input != 0) {
            if (view.getTag(R.id.fightwild_total_textview) == null) {
                int[] endlLocation = new int[2];
                view.getLocationOnScreen(endlLocation);
                TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.textview_fightwild_gold, flInput, false);
                textView.setWidth(view.getWidth());
                textView.setX(endlLocation[0]);
                textView.setY(endlLocation[1] - DisplayUtils.dip2px(this, 6));
                textView.setText("0");
                flInput.addView(textView);
                view.setTag(R.id.fightwild_total_textview, textView);
            }
            TextView textView = (TextView) view.getTag(R.id.fightwild_total_textview);
            textView.setText("" + StringUtils.getNumWFormat(input));
        }
    }

    /**
     * 添加自己的投注显示框
     *
     * @param view
     * @param input
     */
    private void addInputTextView(View view, int input) {
        // Same caching scheme as addTotalTextView, with its own tag key, but the user's-stake
        // label sits 15dp above the square's bottom edge so the two labels do not overlap.
        if (input != 0) {
            if (view.getTag(R.id.fightwild_input_textview) == null) {
                int[] endlLocation = new int[2];
                view.getLocationOnScreen(endlLocation);
                TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.textview_fightwild_input, flInput, false);
                textView.setWidth(view.getWidth());
                textView.setX(endlLocation[0]);
                textView.setY(endlLocation[1] - DisplayUtils.dip2px(this, 15) + view.getMeasuredHeight());
                textView.setText("0");
                flInput.addView(textView);
                view.setTag(R.id.fightwild_input_textview, textView);
            }
            TextView textView = (TextView) view.getTag(R.id.fightwild_input_textview);
            textView.setText("" + StringUtils.getNumWFormat(input));
        }
    }

    /**
     * 开始金币收集动画
     */
    private void startCollectGoldAnimation() {
        // Runs through every other seat and then one extra pass for the user (last index, gold
        // shown in txtGold). For each person it sums winGold over the result entries carrying
        // their member id and spawns coins from each winning square to their gold text. Only
        // people with a non-zero sum get a "+N" label.
        final List<Integer> wingoldList = new ArrayList<>();
        final List<View> viewList = new ArrayList<>();
        for (int i = 0; i < membersList.size() + 1; i++) {
            int winGold = 0;
            String memberId;
            TextView tv;
            if (i < membersList.size()) {
                if (membersList.get(i) == null) {
                    continue;
                }
                memberId = membersList.get(i).getMemberId();
                tv = goldTxtList.get(i);
            } else {
                memberId = memberModel.getMemberId();
                tv = txtGold;
            }
            for (int j = 0; j < fightWildResutlModel.getGuessItemRs().size(); j++) {
                FightWildResutlModel.GuessItemRsEntity guessItemRsEntity = fightWildResutlModel.getGuessItemRs().get(j);
                int index = indexOfArr(guessTypes, guessItemRsEntity.getGuessItemType());
                if (guessItemRsEntity.getMemberId().equals(memberId)) {
                    addWinGoldImg(fightWildResutlModel.getGuessItemRs().get(j).getWinGold(), inputViewList.get(index), tv, false);
                    winGold += fightWildResutlModel.getGuessItemRs().get(j).getWinGold();
                }
            }
            if (winGold != 0) {
                wingoldList.add(winGold);
                viewList.add(tv);
            }
        }
        // The animator runs and ends even when nobody won, so the end callback always reaches
        // startTxtAnimation and, through it, nextFight.
        startGoldImgAnitation(winImgList, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                for (int i = 0; i < winImgList.size(); i++) {
                    flGold.removeView(winImgList.get(i));
                }
                winImgList.clear();
                for (int i = 0; i < wingoldList.size(); i++) {
                    addWinGoldText(viewList.get(i), wingoldList.get(i));
                }

                startTxtAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // The win sound plays only if at least one person, the user or another player, has
        // winnings.
        if (wingoldList.size() > 0) {
            soundPool.play(map.get("win"), 1, 1, 0, 0, 1);
        }
    }

    /**
     * 添加赢金动画
     *
     * @param winGold
     * @param startView
     * @param endView
     * @param isInitMyput
     */
    private void addWinGoldImg(int winGold, View startView, View endView, boolean isInitMyput) {
        int[] startlLocation = new int[2];
        startView.getLocationOnScreen(startlLocation);
        int[] endlLocation = new int[2];
        endView.getLocationOnScreen(endlLocation);
        int imgNum;
        // Coin count by amount: under 1000, one per 100 (500 → 5); under 10000, two per 1000 (1500
        // → 3); otherwise three per 10000 (20000 → 6). The result is capped at 5. Amounts below
        // 100 give no coins.
        if (winGold < 1000) {
            imgNum = winGold / 100;
        } else if (winGold < 10000) {
            imgNum = winGold * 2 / 1000;
        } else {
            imgNum = winGold * 3 / 10000;
        }
        if (imgNum > 5) {
            imgNum = 5;
        }
        startView.getLocationOnScreen(startlLocation);
        // Coins start at random points inside the source square and all head to the end view's
        // top-left corner. With isInitMyput true they are only placed, because they never enter
        // winImgList.
        for (int i = 0; i < imgNum; i++) {
            ImageView imageView = (ImageView) LayoutInflater.from(this).inflate(R.layout.imageview_fightwild_gold, flGold, false);
            imageView.measure(0, 0);
            int randStartX = startlLocation[0] + new Random().nextInt(startView.getMeasuredWidth() - imageView.getMeasuredWidth());
            int randStartY = startlLocation[1] + new Random().nextInt(startView.getMeasuredHeight() - imageView.getMeasuredHeight());
            imageView.setX(randStartX);
            imageView.setY(randStartY);
            imageView.setTag(R.id.fightwild_gold_startx, randStartX);
            imageView.setTag(R.id.fightwild_gold_starty, randStartY);
            imageView.setTag(R.id.fightwild_gold_endx, endlLocation[0]);
            imageView.setTag(R.id.fightwild_gold_endy, endlLocation[1]);
            if (!isInitMyput) {
                winImgList.add(imageView);
            }
            flGold.addView(imageView);
        }
    }

    /**
     * 添加赢金文字展示
     *
     * @param endView
     * @param winGold
     */
    private void addWinGoldText(View endView, int winGold) {
        int[] endlLocation = new int[2];
        endView.getLocationOnScreen(endlLocation);
        // The label's starting Y is stored in its tag as the base from which startTxtAnimation
        // lifts it.
        TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.textview_fightwild_win, flInput, false);
        textView.setX(endlLocation[0]);
        textView.setY(endlLocation[1]);
        textView.setText("+" + winGold);
        textView.setTag(endlLocation[1]);
        flInput.addView(textView);
        winTxtList.add(textView);
    }

    /**
     * 开始执行金币动画
     */
    private void startGoldImgAnitation(final List<ImageView> list, Animator.AnimatorListener listener) {
        // Moves each coin linearly from its start tags to its end tags, with the decelerated
        // fraction as progress. Start x 100 and end x 300 at fraction 0.5 give x 200. The listener
        // is optional; stake coins pass null and stay where they land.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            DecelerateInterpolator interpolator = new DecelerateInterpolator();

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animationValue = interpolator.getInterpolation((float) animation.getAnimatedValue());
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setX((int) list.get(i).getTag(R.id.fightwild_gold_startx) + animationValue * ((int) list.get(i).getTag(R.id.fightwild_gold_endx) - (int) list.get(i).getTag(R.id.fightwild_gold_startx)));
                    list.get(i).setY((int) list.get(i).getTag(R.id.fightwild_gold_starty) + animationValue * ((int) list.get(i).getTag(R.id.fightwild_gold_endy) - (int) list.get(i).getTag(R.id.fightwild_gold_starty)));
                }
            }
        });
        if (listener != null) {
            valueAnimator.addListener(listener);
        }
        valueAnimator.setDuration(500);
        valueAnimator.start();
    }

    /**
     * 开始赢金文字向上移动的动画
     */
    private void startTxtAnimation() {
        // Lifts each win label up to 40dp above its tagged Y while fading it out over 800 ms.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            DecelerateInterpolator interpolator = new DecelerateInterpolator();

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animationValue = interpolator.getInterpolation((float) animation.getAnimatedValue());
                for (int i = 0; i < winTxtList.size(); i++) {
                    winTxtList.get(i).setY((int) winTxtList.get(i).getTag() - DisplayUtils.dip2px(FightWildGameActivity.this, 40) * animationValue);
                    winTxtList.get(i).setAlpha(1 - animationValue);
                }
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the labels ends the round on the client side. nextFight is sent here as
                // well as by the countdown's onFinish.
                for (int i = 0; i < winTxtList.size(); i++) {
                    flInput.removeView(winTxtList.get(i));
                }
                winTxtList.clear();
                nextFight();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.setDuration(800);
        valueAnimator.start();
    }

    /**
     * 查找字符串在数组中的索引，找不到返回-1
     *
     * @param arr
     * @param value
     * @return
     */
    public int indexOfArr(String[] arr, String value) {
        // Uses equals on each array element, so the array must not contain null. A value that is
        // not found gives -1.
        for (int i = 0; i < arr.length; i++) {
            if (arr[i].equals(value)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 开奖动画
     */
    private void openWin() {
        // Called once per reveal through animation callbacks: openNum 0–3 reveals the next
        // monster, and 4 moves on to the winning-square marks and resets the counter for the next
        // draw.
        if (openNum > 3) {
            startWinAnimation(fightWildResutlModel.getWinningGuessItems());
            openNum = 0;
        } else {
            startOpenWinAnimation(wildImgList.get(openNum));
        }
    }

    /**
     * 显示当前开出的怪兽
     */
    private void startOpenWinAnimation(final ImageView imageView) {
        if (ivGuaishouZj != null) {
            ivGuaishouZj.setVisibility(View.VISIBLE);
            ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1f, 0, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
            AnimationSet animationSet = new AnimationSet(true);
            animationSet.addAnimation(scaleAnimation);
            animationSet.addAnimation(alphaAnimation);
            animationSet.setDuration(500);
            ivGuaishouZj.startAnimation(animationSet);
            int position = 0;
            // Maps reveal step to result position. Steps 0, 1, 2, 3 read point results 1, 2, 0, 3,
            // matching the slot order in wildImgList.
            switch (openNum) {
                case 0:
                    position = 1;
                    break;
                case 1:
                    position = 2;
                    break;
                case 2:
                    position = 0;
                    break;
                case 3:
                    position = 3;
                    break;
                default:
                    break;
            }
            // A result of 0 is a miss. The center image shows a random monster from gsArr[1..8],
            // but the tag keeps gsArr[0], and the tag is what the slot receives at the end of the
            // move.
            if (fightWildResutlModel.getPointResultItems().get(position) == 0) {
                ivGuaishouZj.setImageResource(gsArr[new Random().nextInt(8) + 1]);
            } else {
                ivGuaishouZj.setImageResource(gsArr[fightWildResutlModel.getPointResultItems().get(position)]);
            }
            ivGuaishouZj.setTag(gsArr[fightWildResutlModel.getPointResultItems().get(position)]);
            final int finalPosition = position;
            animationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The kill or miss banner follows only after the 500 ms pop-in finishes.
                    startKillAnimation(imageView, fightWildResutlModel.getPointResultItems().get(finalPosition) == 0);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }

    }

    /**
     * 击杀或未击中的提示动画
     */
    private void startKillAnimation(final ImageView imageView, final boolean isMiss) {
        if (ivBeat != null) {
            // The banner fades in over 100 ms, playing the miss or beat sound, then fades out over
            // 100 ms. When the fade-out ends the center monster starts moving to its slot.
            final AlphaAnimation alphaAnimation1 = new AlphaAnimation(0, 1.0f);
            final AlphaAnimation alphaAnimation2 = new AlphaAnimation(1.0f, 0);
            alphaAnimation1.setDuration(100);
            alphaAnimation2.setDuration(100);
            ivBeat.startAnimation(alphaAnimation1);
            ivBeat.setVisibility(View.VISIBLE);
            if (isMiss) {
                ivBeat.setImageResource(R.drawable.icon_fightwild_miss);
            } else {
                ivBeat.setImageResource(R.drawable.icon_fightwild_beat);
            }
            alphaAnimation1.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    if (isMiss) {
                        soundPool.play(map.get("miss"), 1, 1, 0, 0, 1);
                    } else {
                        soundPool.play(map.get("beat"), 1, 1, 0, 0, 1);
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    ivBeat.startAnimation(alphaAnimation2);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            alphaAnimation2.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    startOpenWinMoveAnimation(imageView);
                    ivBeat.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * 把开出的怪兽移动到对应位置，然后继续开下一个
     */
    private void startOpenWinMoveAnimation(final ImageView imageView) {
        if (imageView != null) {
            int[] location1 = new int[2];
            int[] location2 = new int[2];
            imageView.getLocationOnScreen(location1);
            ivGuaishouZj.getLocationOnScreen(location2);
            // The scale pivots on the top-left corner and shrinks to the slot's size relative to
            // the center image (slot 60 px wide, center 120 px gives 0.5). The translate covers
            // the difference in screen position, so the image ends on top of the slot.
            ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, imageView.getWidth() * 1.0f / ivGuaishouZj.getWidth(), 1.0f, imageView.getHeight() * 1.0f / ivGuaishouZj.getHeight(), ScaleAnimation.RELATIVE_TO_SELF, 0, ScaleAnimation.RELATIVE_TO_SELF, 0);
            TranslateAnimation translateAnimation = new TranslateAnimation(0, location1[0] - location2[0], 0, location1[1] - location2[1]);
            AnimationSet animationSet = new AnimationSet(true);
            animationSet.addAnimation(scaleAnimation);
            animationSet.addAnimation(translateAnimation);
            animationSet.setDuration(500);
            ivGuaishouZj.startAnimation(animationSet);
            animationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Hides the center image, gives the slot the tagged drawable, then advances
                    // openNum and recurses through openWin to the next reveal.
                    ivGuaishouZj.setVisibility(View.GONE);
                    imageView.setImageResource((int) ivGuaishouZj.getTag());
                    openNum++;
                    openWin();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }

    }

    /**
     * 开奖动画
     *
     * @param winningGuessItemsEntityList
     */
    private void startWinAnimation(List<FightWildResutlModel.WinningGuessItemsEntity> winningGuessItemsEntityList) {
        final List<View> list = new ArrayList<>();
        // Places one marker per winning item over its square and stores the square's screen Y in
        // the tag. A type missing from guessTypes gives index -1.
        for (int i = 0; i < winningGuessItemsEntityList.size(); i++) {
            int index = indexOfArr(guessTypes, winningGuessItemsEntityList.get(i).getType());
            int[] endlLocation = new int[2];
            inputViewList.get(index).getLocationOnScreen(endlLocation);
            ImageView imageView = (ImageView) LayoutInflater.from(this).inflate(R.layout.image_fightwild_win, flGold, false);
            imageView.setX(endlLocation[0]);
            imageView.setY(endlLocation[1]);
            imageView.setTag(endlLocation[1]);
            flGold.addView(imageView);
            list.add(imageView);
        }
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            AccelerateInterpolator interpolator = new AccelerateInterpolator();

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animationValue = interpolator.getInterpolation((float) animation.getAnimatedValue());
                for (int i = 0; i < list.size(); i++) {
                    // Each marker drops from Y 0 to its square's Y with an accelerating curve over
                    // 300 ms. After a further 500 ms pause the payout coins start.
                    list.get(i).setY((int) list.get(i).getTag() * (animationValue));
                }
            }
        });
        valueAnimator.setDuration(300);
        valueAnimator.start();
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startCollectGoldAnimation();
                    }
                }, 500);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * 用户加入动画
     *
     * @param view
     * @param url
     * @param animationListener
     * @param isLeft
     */
    private void startInAnimation(ImageView view, String url, Animation.AnimationListener animationListener, boolean isLeft) {
        TranslateAnimation translateAnimation;
        if (isLeft) {
            // The avatar slides in from one full own width to the left or to the right, fading in
            // over 1000 ms. The image load is issued before the animation starts.
            translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        } else {
            translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        }
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(1000);
        animationSet.setAnimationListener(animationListener);
        Glide.with(this).load(StringUtils.getImgUrl(url)).into(view);
        view.startAnimation(animationSet);
    }

    /**
     * 用户退出动画
     *
     * @param view
     * @param textView
     * @param isLeft
     */
    private void startOutAnimation(final ImageView view, final TextView textView, boolean isLeft) {
        TranslateAnimation translateAnimation;
        if (isLeft) {
            // A single AnimationSet drives both the avatar and the gold text. At its end the
            // avatar is set to resource 0 and the text cleared, leaving the seat empty.
            translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        } else {
            translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        }
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(1000);
        view.startAnimation(animationSet);
        textView.startAnimation(animationSet);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Glide.with(FightWildGameActivity.this).load(0).into(view);
                textView.setText("");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 开始准备go动画
     */
    private void startReadyGoShowAnimation() {
        // The VS image's screen position and the widths are read once and reused by every frame.
        // The gap is (layoutWidth − vsWidth)/2: with 600 and 200, each hero starts 200 px further
        // out and ends flush against the VS image while everything fades in.
        final int[] location = new int[2];
        final int layoutWidth = layoutStart.getMeasuredWidth();
        final int vsWidth = ivVs.getMeasuredWidth();
        layoutStart.setVisibility(View.VISIBLE);
        ivVs.getLocationOnScreen(location);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            DecelerateInterpolator interpolator = new DecelerateInterpolator();

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animationValue = interpolator.getInterpolation((float) animation.getAnimatedValue());
                // Frames are skipped while the hero view field is null.
                if (ivLeftHero != null) {
                    ivLeftHero.setX(location[0] - ivLeftHero.getMeasuredWidth() - (layoutWidth - vsWidth)/2 + (layoutWidth - vsWidth) * animationValue / 2);
                    ivRightHero.setX(location[0] + vsWidth + (1 - animationValue) * (layoutWidth - vsWidth)/2);
                    ivLeftHero.setAlpha(animationValue);
                    ivRightHero.setAlpha(animationValue);
                    ivVs.setAlpha(animationValue);
                }
            }
        });
        valueAnimator.setDuration(500);
        valueAnimator.start();
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The ready-go sound plays once the heroes meet, and the hide animation starts 500
                // ms later.
                soundPool.play(map.get("readygo"), 1, 1, 0, 0, 1);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startReadyGoHideAnimation();
                    }
                }, 500);

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * 准备go消失动画
     */
    private void startReadyGoHideAnimation() {
        // The reverse of the show animation: the heroes move apart by up to the same gap and fade
        // out. The anticipate-overshoot curve first pulls them slightly inward and goes past the
        // end before settling.
        final int[] location = new int[2];
        final int layoutWidth = layoutStart.getMeasuredWidth();
        final int vsWidth = ivVs.getMeasuredWidth();
        ivVs.getLocationOnScreen(location);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            AnticipateOvershootInterpolator interpolator = new AnticipateOvershootInterpolator();

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animationValue = interpolator.getInterpolation((float) animation.getAnimatedValue());
                if (ivLeftHero != null) {
                    ivLeftHero.setX(location[0] - ivLeftHero.getMeasuredWidth() - (layoutWidth - vsWidth) * animationValue / 2);
                    ivRightHero.setX(location[0] + vsWidth + (layoutWidth - vsWidth)*animationValue/2);
                    ivLeftHero.setAlpha(1 - animationValue);
                    ivRightHero.setAlpha(1 - animationValue);
                    ivVs.setAlpha(1 - animationValue);
                }
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The overlay is hidden only after the heroes are gone, and then the first monster
                // reveal starts.
                if (layoutStart != null) {
                    layoutStart.setVisibility(View.INVISIBLE);
                    openWin();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.setDuration(1000);
        valueAnimator.start();
    }

    /**
     * 初始化音效
     */
    private void initPlayVoice() {
        // Allows up to 10 simultaneous streams on the music stream. Each load returns a sample id
        // stored under its key for later play calls.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        map = new HashMap<>();
        map.put("start", soundPool.load(this, R.raw.start, 1));
        map.put("readygo", soundPool.load(this, R.raw.readygo, 1));
        map.put("input", soundPool.load(this, R.raw.input, 1));
        map.put("beat", soundPool.load(this, R.raw.beat, 1));
        map.put("win", soundPool.load(this, R.raw.win, 1));
        map.put("miss", soundPool.load(this, R.raw.miss, 1));

    }

    /**
     * 游戏开始时清除界面移除数据
     */
    private void clearViews() {
        // Resets all four monster slots and removes every coin and label view. The cached label
        // tags must be nulled as well, otherwise addTotalTextView and addInputTextView would keep
        // writing to removed views. myinput is not cleared here; initView rewrites the entries
        // through showInitMyPut.
        for (int i = 0; i < wildImgList.size(); i++) {
            wildImgList.get(i).setImageResource(R.drawable.icon_fightwild_guaishou_default);
        }
        flGold.removeAllViews();
        flInput.removeAllViews();
        rlTuoersuo.setTag(R.id.fightwild_input_textview, null);
        rlPingshou.setTag(R.id.fightwild_input_textview, null);
        rlErtongjie.setTag(R.id.fightwild_input_textview, null);
        rlShuangsha.setTag(R.id.fightwild_input_textview, null);
        rlXiaolong.setTag(R.id.fightwild_input_textview, null);
        rlDalong.setTag(R.id.fightwild_input_textview, null);
        rlShuangkong.setTag(R.id.fightwild_input_textview, null);
        rl1zhi.setTag(R.id.fightwild_input_textview, null);
        rl2zhi.setTag(R.id.fightwild_input_textview, null);
        rl3zhi.setTag(R.id.fightwild_input_textview, null);
        rl4zhi.setTag(R.id.fightwild_input_textview, null);
        rlTuoersuo.setTag(R.id.fightwild_total_textview, null);
        rlPingshou.setTag(R.id.fightwild_total_textview, null);
        rlErtongjie.setTag(R.id.fightwild_total_textview, null);
        rlShuangsha.setTag(R.id.fightwild_total_textview, null);
        rlXiaolong.setTag(R.id.fightwild_total_textview, null);
        rlDalong.setTag(R.id.fightwild_total_textview, null);
        rlShuangkong.setTag(R.id.fightwild_total_textview, null);
        rl1zhi.setTag(R.id.fightwild_total_textview, null);
        rl2zhi.setTag(R.id.fightwild_total_textview, null);
        rl3zhi.setTag(R.id.fightwild_total_textview, null);
        rl4zhi.setTag(R.id.fightwild_total_textview, null);
    }

    /**
     * Counts down to 15000 ms past the draw time, ticking each second. The last 15 s show no
     * digits and keep the squares locked, and onFinish requests the next round.
     */
    class FightWildTimer extends CountDownTimer {

        public FightWildTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The displayed time is the remaining time minus 15000. Remaining 42300 gives 27300:
            // the tens digit is 2 and the ones digit is 7. The tens digit is blank below 10 s.
            long leftTime = millisUntilFinished - 15000;
            if (leftTime >= 0) {
                if (leftTime / 10000 == 0) {
                    ivNum1.setImageResource(0);

                } else {
                    ivNum1.setImageResource(numArr[(int) (leftTime / 10000)]);
                }
                ivNum2.setImageResource(numArr[(int) (leftTime / 1000 % 10)]);

            } else {
                // Once the displayed time goes below zero, the ones digit is blanked, the title
                // switches to the stopped image and the squares are locked on every later tick.
                ivNum2.setImageResource(0);
                ivTitle.setImageResource(R.drawable.icon_fightwild_title_stop);
                changeClickable(false);
            }
        }

        @Override
        public void onFinish() {
            nextFight();
        }
    }

    /**
     * The countdown for the current round. It is replaced in initView and cancelled in onDestroy.
     */
    FightWildTimer fightWildTimer;

    /**
     * 改变是否可以点击
     *
     * @param canInput
     */
    private void changeClickable(boolean canInput) {
        // Only the eleven stake squares are toggled. The chip buttons, avatars and other controls
        // stay clickable.
        rlTuoersuo.setClickable(canInput);
        rlPingshou.setClickable(canInput);
        rlErtongjie.setClickable(canInput);
        rlShuangsha.setClickable(canInput);
        rlXiaolong.setClickable(canInput);
        rlDalong.setClickable(canInput);
        rlShuangkong.setClickable(canInput);
        rl1zhi.setClickable(canInput);
        rl2zhi.setClickable(canInput);
        rl3zhi.setClickable(canInput);
        rl4zhi.setClickable(canInput);
    }
}
