/*
 * Runs the client side of a round-based guessing game: the user stakes gold on eleven targets and
 * sees other players' stakes. Requests go out as SocketMessages posted on EventBus, and server
 * pushes return through onEvent as BroadcastMessages keyed by strings such as fightwildstart and
 * fightwildopen. A round runs from join to fightwildstart, which rebuilds the screen in initView
 * and starts the countdown. Target taps call input, and the open event starts a chain of ready-go,
 * four reveals, winner marks, coin collection and floating win text that ends in nextFight.
 * Nothing here assigns guessTypes or gsArr; the initGuessTyp and setGSArr hooks run before either
 * is read.
 */
package com.melmebex.pandaking.ui.game;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.actionbar.ActionBarType;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.model.BroadcastMessage;
import com.melmebex.pandaking.model.FightWildGuessItemModel;
import com.melmebex.pandaking.model.FightWildMemberModel;
import com.melmebex.pandaking.model.FightWildModel;
import com.melmebex.pandaking.model.FightWildResutlModel;
import com.melmebex.pandaking.model.FightWildStakeModel;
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

/**
 * Eleven betting targets share one slot index, 0 to 10, across inputViewList, guessTypes, myinput
 * and the onClick cases, and the server's 1-based target maps to slot target - 1. The other
 * players occupy eight seats: slots 0 to 3 of avatarList and goldTxtList are the left column and 4
 * to 7 the right. These seats match membersList positions after the local user's entry has been
 * removed from that list.
 */
public abstract class BaseFightWildGameActivity extends PandaActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Overlay layer for the per-target total labels, the own-stake labels and the floating win
     * texts; clearViews empties it each round.
     */
    @Bind(R.id.fl_input)
    FrameLayout flInput;
    @Bind(R.id.iv_title)
    ImageView ivTitle;
    @Bind(R.id.txt_name)
    TextView txtName;
    @Bind(R.id.txt_gold)
    TextView txtGold;
    @Bind(R.id.iv_ertongjie)
    ImageView ivErtongjie;
    @Bind(R.id.iv_tuoersuo)
    ImageView ivTuoersuo;
    @Bind(R.id.iv_avatar)
    CycleImageView ivAvatar;
    @Bind(R.id.layout_chongzhi)
    LinearLayout layoutChongzhi;
    @Bind(R.id.iv_left_hero)
    ImageView ivLeftHero;
    @Bind(R.id.iv_right_hero)
    ImageView ivRightHero;
    @Bind(R.id.iv_vs)
    ImageView ivVs;
    @Bind(R.id.rl_1zhi)
    RelativeLayout rl1zhi;
    @Bind(R.id.rl_2zhi)
    RelativeLayout rl2zhi;
    @Bind(R.id.rl_shuangkong)
    RelativeLayout rlShuangkong;
    @Bind(R.id.rl_dalong)
    RelativeLayout rlDalong;
    @Bind(R.id.rl_xiaolong)
    RelativeLayout rlXiaolong;
    @Bind(R.id.rl_shuangsha)
    RelativeLayout rlShuangsha;
    @Bind(R.id.iv_wild1)
    ImageView ivWild1;
    @Bind(R.id.iv_wild2)
    ImageView ivWild2;
    @Bind(R.id.iv_wild3)
    ImageView ivWild3;
    @Bind(R.id.iv_wild4)
    ImageView ivWild4;
    /**
     * Single image that pops up for each reveal and then shrinks onto one of the four wild images;
     * its tag carries the drawable that the wild image finally receives.
     */
    @Bind(R.id.iv_guaishou_zj)
    ImageView ivGuaishouZj;
    @Bind(R.id.iv_num1)
    ImageView ivNum1;
    @Bind(R.id.iv_num2)
    ImageView ivNum2;
    @Bind(R.id.iv_bg)
    ImageView ivBg;
    @Bind(R.id.view_tuoersuo)
    View viewTuoersuo;
    @Bind(R.id.rl_tuoersuo)
    RelativeLayout rlTuoersuo;
    @Bind(R.id.rl_3zhi)
    RelativeLayout rl3zhi;
    @Bind(R.id.rl_4zhi)
    RelativeLayout rl4zhi;
    @Bind(R.id.rl_pingshou)
    RelativeLayout rlPingshou;
    @Bind(R.id.view_ertongjie)
    View viewErtongjie;
    @Bind(R.id.rl_ertongjie)
    RelativeLayout rlErtongjie;
    @Bind(R.id.iv_big_avatar)
    ImageView ivBigAvatar;
    @Bind(R.id.txt_nickname)
    TextView txtNickname;
    /**
     * Avatar preview overlay, opened by seat taps and closed when it is tapped itself.
     */
    @Bind(R.id.layout_big_avatar)
    View layoutBigAvatar;

    @Bind(R.id.txt_left_beif)
    TextView txtLeftBeif;
    @Bind(R.id.txt_left_input1_bei)
    TextView txtLeftInput1Bei;
    @Bind(R.id.txt_left_input2_bei)
    TextView txtLeftInput2Bei;
    @Bind(R.id.txt_left_input3_bei)
    TextView txtLeftInput3Bei;
    @Bind(R.id.txt_left_input4_bei)
    TextView txtLeftInput4Bei;
    @Bind(R.id.txt_right_beif)
    TextView txtRightBeif;
    @Bind(R.id.txt_right_input1_bei)
    TextView txtRightInput1Bei;
    @Bind(R.id.txt_right_input2_bei)
    TextView txtRightInput2Bei;
    @Bind(R.id.txt_right_input3_bei)
    TextView txtRightInput3Bei;
    @Bind(R.id.txt_right_input4_bei)
    TextView txtRightInput4Bei;
    @Bind(R.id.txt_middle_beif)
    TextView txtMiddleBeif;
    /**
     * Switches which of the two amount groups is visible; onCheckedChanged only reacts to the
     * visible group.
     */
    @Bind(R.id.cb_switch)
    CheckBox cbSwitch;
    @Bind(R.id.rg_input)
    RadioGroup rgInput;
    @Bind(R.id.rg_input2)
    RadioGroup rgInput2;
    @Bind(R.id.rb_50000)
    RadioButton rb50000;
    @Bind(R.id.rb_100)
    RadioButton rb100;
    @Bind(R.id.txt_online_num)
    TextView txtOnlineNum;
    @Bind(R.id.txt_room_num)
    TextView txtRoomNum;
    @Bind(R.id.iv_beat)
    ImageView ivBeat;
    /**
     * Container of the two hero images and ivVs for the ready-go animation; it is left INVISIBLE,
     * not GONE, after each run.
     */
    @Bind(R.id.layout_start)
    LinearLayout layoutStart;
    @Bind(R.id.iv_xiaolong)
    ImageView ivXiaolong;
    @Bind(R.id.iv_dalong)
    ImageView ivDalong;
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
    /**
     * Layer holding every flying coin and winner mark; screen coordinates from getLocationOnScreen
     * are used directly as X and Y inside it.
     */
    @Bind(R.id.fl_gold)
    FrameLayout flGold;
    /**
     * The four wild images in reveal order, not numeric order: ivWild2, ivWild3, ivWild1, ivWild4,
     * so openNum indexes it directly.
     */
    List<ImageView> wildImgList;
    /**
     * Eight seat avatars, left column first; parallel to goldTxtList by index.
     */
    List<ImageView> avatarList;
    List<TextView> goldTxtList;
    /**
     * Floating +N texts shown after a payout; startTxtAnimation moves them, removes them and then
     * clears the list.
     */
    List<TextView> winTxtList;

    /**
     * Target layouts in slot order; the same index selects a guessTypes entry and a myinput cell.
     */
    List<View> inputViewList;
    /**
     * Payout coins waiting to fly. addWinGoldImg fills it unless it is restoring own stakes, and
     * the collection animation empties it.
     */
    List<ImageView> winImgList;

    /**
     * Current round as parsed from the last fightwildstart; while it is null, input and initView
     * do nothing.
     */
    FightWildModel fightWildModel;
    /**
     * Local user's own member entry, split out of membersList by initLeftRightUser; its gold is
     * the base from which showMyInputText subtracts staked amounts.
     */
    FightWildMemberModel memberModel;
    /**
     * Other players in seat order. The local user's entry is absent, so server indices above
     * myIndex sit one slot lower. Slots may hold null.
     */
    List<FightWildMemberModel> membersList;
    FightWildTjPop fightWildTjPop;
    /**
     * Server-side seat index of the local user; stakes carrying this index are skipped when other
     * players' stakes are replayed or echoed.
     */
    int myIndex;
    /**
     * Result of the current draw, set on fightwildopen and read throughout the reveal and
     * collection chain.
     */
    FightWildResutlModel fightWildResutlModel;
    // 自己在各竞猜项上的下注额
    int[] myinput = new int[11];

    /**
     * The three arrays share the eleven-slot order of inputViewList and differ only in slots 1 and
     * 2.
     */
    String[] lolGuessTypes = {"anyoneDoubleKill", "anyoneDragonet", "anyoneDragon", "anyoneDoubleNull",
            "overallOne", "overallTwo", "overallThree", "overallFour",
            "pointAWin", "tie", "pointBWin"};
    String[] dota2GuessTypes = {"anyoneDoubleKill", "anyoneBlackDragon", "anyoneMeatMountain", "anyoneDoubleNull",
            "overallOne", "overallTwo", "overallThree", "overallFour",
            "pointAWin", "tie", "pointBWin"};
    String[] kingGuessTypes = {"anyoneDoubleKill", "anyoneTyrant", "anyoneMaster", "anyoneDoubleNull",
            "overallOne", "overallTwo", "overallThree", "overallFour",
            "pointAWin", "tie", "pointBWin"};

    /**
     * Image resources indexed by a draw result value. startOpenWinAnimation reads indexes 0 to 8
     * and any larger result value, so after setGSArr it needs at least nine entries.
     */
    protected int[] gsArr;
    // 每注金额，-1为全押
    int perInpputLocal = 100;
    /**
     * Amount of the most recent remote stake, overwritten by showSocketInput and used only to pick
     * goldNumSocket.
     */
    int perInpputSocket = 100;
    // 下注时飞出的金币个数
    int goldNumSocket = 1;
    /**
     * Coins flown for a local stake: 1, 2 or 3 depending on the selected amount. goldNumSocket
     * plays the same role for remote stakes, and addInputGoldImage reads one or the other.
     */
    int goldNumLocal = 1;
    // 每日下注上限，0为无上限
    int memberMaxDayStake = 0;
    // 用户已下注金额
    int memberStakeNum = 0;
    /**
     * Guess type strings sent with each stake and matched against result types by indexOfArr;
     * their order must follow the inputViewList slot order.
     */
    String[] guessTypes;

    @Override protected void onSetContentView() {
        setContentView(R.layout.activity_fight_wild_game);
    }

    @Override public ActionBarType actionBarType() {
        return ActionBarType.NONE;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Order matters here. The lists are created before the init methods fill them, initPlayVoice
     * runs before the delayed start sound, and initGuessTyp runs before any target can be tapped.
     */
    @Override public void setupView() {
        super.setupView();
        rgInput.setOnCheckedChangeListener(this);
        rgInput2.setOnCheckedChangeListener(this);
        winImgList = new ArrayList<>();
        winTxtList = new ArrayList<>();
        inputViewList = new ArrayList<>();
        avatarList = new ArrayList<>();
        goldTxtList = new ArrayList<>();
        wildImgList = new ArrayList<>();
        initFightView();
        initPlayVoice();
        initGuessTyp();
        initInputListView();
        initLeftRightView();
        initGuaishouImg();
        // The start sound is posted 300 ms later. SoundPool.load returns before a sample is
        // decoded, and play on an undecoded sample gives no sound.
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                soundPool.play(map.get("start"), 1, 1, 0, 0, 1);
            }
        }, 300);
        // Only one amount group is shown at a time; the hidden one is ignored by onCheckedChanged.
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
     * Hook for subclasses, empty here; setupView calls it after the lists are created but before
     * they are filled.
     */
    protected void initFightView() {

    }

    /**
     * Hook run before every reveal, so gsArr is set when startOpenWinAnimation indexes it; empty
     * here.
     */
    protected void setGSArr(){

    }
    /**
     * Asks the server to enter the current round, using the game type prefix plus jungleguess, and
     * locks the targets until fightwildstart unlocks them. Called on every resume and every
     * account change.
     */
    private void join() {
        SocketMessage message = SocketMessage.obtain();
        message.token = accountService().token();
        message.type = gameSwitchService().gameType + "jungleguess";
        sendFightWildSocket(message);
        changeClickable(false);
    }

    /**
     * Requests the following round. Both the countdown's onFinish and the end of the payout text
     * animation call it, and the targets stay locked until fightwildstart.
     */
    private void nextFight() {
        SocketMessage message = SocketMessage.obtain();
        message.token = accountService().token();
        message.type = gameSwitchService().gameType + "nextjungleguess";
        sendFightWildSocket(message);
        changeClickable(false);
    }

    /**
     * Rebuilds the screen from fightWildModel: seats, own name and gold, a replay of other
     * players' stakes, and a fresh countdown. Runs on every fightwildstart, after clearViews.
     */
    private void initView() {

        if (fightWildModel != null) {
            ivTitle.setImageResource(R.drawable.icon_fightwild_title);
            setTxtOnlineNum(fightWildModel.getJungleGuessInfo().getGuess().getTotalMemberCount());
            membersList = fightWildModel.getJungleGuessInfo().getMembers();
            txtRoomNum.setText("当前房间" + fightWildModel.getJungleGuessInfo().getGuess().getRoomNum());
            // Must come before the name and gold lines, since it sets memberModel from the member
            // list.
            initLeftRightUser();
            setupFightView();
            txtName.setText(memberModel.getNickName());
            txtGold.setText(memberModel.getGold() + "");
            Glide.with(this).load(StringUtils.getImgUrl(memberModel.getAvatar())).into(ivAvatar);
            // 显示已经下注过的
            for (int i = 0; i < fightWildModel.getJungleGuessInfo().getStakeInfos().size(); i++) {
                FightWildStakeModel stakeModel = fightWildModel.getJungleGuessInfo().getStakeInfos().get(i);
                // Own stakes are not replayed. With a null item and member, the replay only flies
                // coins from the seat and updates no totals or gold.
                if (stakeModel.getIndex() != myIndex) {
                    showSocketInput(null, stakeModel, null);
                }
            }
            // The countdown length is drawTime minus currentTime plus a 15 s tail. A draw 40,000
            // ms ahead gives 55,000 ms: the digits count 40 down to 0, and the tail then keeps
            // betting locked. Any earlier timer is cancelled first, so two timers never both drive
            // the digits and nextFight.
            if (fightWildTimer == null) {
                fightWildTimer = new FightWildTimer(fightWildModel.getJungleGuessInfo().getLottery().getDrawTime() - fightWildModel.getJungleGuessInfo().getLottery().getCurrentTime() + 15 * 1000, 1000);
            } else {
                fightWildTimer.cancel();
                fightWildTimer = null;
                fightWildTimer = new FightWildTimer(fightWildModel.getJungleGuessInfo().getLottery().getDrawTime() - fightWildModel.getJungleGuessInfo().getLottery().getCurrentTime() + 15 * 1000, 1000);
            }
            fightWildTimer.start();
        }
    }

    /**
     * Called from setupView before any target can be tapped; guessTypes is not assigned anywhere
     * in this class.
     */
    public abstract void initGuessTyp();

    /**
     * Called by initView once per round start, after the seats are set up.
     */
    public abstract void setupFightView();

    /**
     * Slot order matches guessTypes. Slot 0 pairs with anyoneDoubleKill, 3 with anyoneDoubleNull,
     * 4 to 7 with overallOne to overallFour, and 8 to 10 with pointAWin, tie and pointBWin.
     */
    private void initInputListView() {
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
     * openNum 0 to 3 uses ivWild2, ivWild3, ivWild1, ivWild4. startOpenWinAnimation pairs each
     * with result position 1, 2, 0, 3, so ivWildN always shows result position N - 1.
     */
    private void initGuaishouImg() {
        wildImgList.add(ivWild2);
        wildImgList.add(ivWild3);
        wildImgList.add(ivWild1);
        wildImgList.add(ivWild4);
    }

    private void initLeftRightView() {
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

        for (int i = 0; i < avatarList.size(); i++) {
            avatarList.get(i).setOnClickListener(this);
        }
    }

    protected void setTxtOnlineNum(int online) {
        txtOnlineNum.setText(online + "在线");
    }

    /**
     * Finds the local user by memberId, records its server index and removes the entry, so the
     * remaining entries line up with the eight seats. If no entry matches, memberModel and myIndex
     * keep their previous values. Null entries are skipped and stay as empty seats.
     */
    protected void initLeftRightUser() {
        for (int i = 0; i < membersList.size(); i++) {
            if (membersList.get(i) == null) {
                continue;
            }
            if (membersList.get(i).getMemberId().equals(accountService().memberId())) {
                myIndex = membersList.get(i).getIndex();
                memberModel = membersList.get(i);
                membersList.remove(i);
                break;
            }
        }
        showLeftRightUser();
    }

    /**
     * Seat i shows membersList entry i. A null entry, or one with an empty memberId, blanks the
     * gold text and loads resource id 0 into the avatar in place of a picture.
     */
    private void showLeftRightUser() {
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
     * Validates one tap on target slot position and, if the tap is accepted, animates coins and
     * sends a stake. The shown balance only changes later, when the server's fightwildmyinput echo
     * arrives.
     */
    private void input(int position) {
        if (fightWildModel != null) {
            int input = perInpputLocal;
            // All-in (-1) stakes the shown balance rounded down to hundreds. A balance of 2,345
            // stakes 2,300, and a balance below 100 yields 0, which opens FightWildYuEBZPop.
            if (perInpputLocal < 0) {
                input = (Integer.parseInt(txtGold.getText().toString()) / 100) * 100;
            }
            if (input == 0) {
                new FightWildYuEBZPop(this).show();
            } else if (memberMaxDayStake != 0 && (memberStakeNum + input) > memberMaxDayStake) {
                new FightWildSxPop(this).show();
            } else if (memberModel.getGold() == 0 || Integer.parseInt(txtGold.getText().toString()) - input < 0) {
                new FightWildYuEBZPop(this).show();
            } else {
                // Coins fly from the recharge layout, not from the gold text, to the target.
                startInputAnimation(layoutChongzhi, inputViewList.get(position), false);
                SocketMessage message = SocketMessage.obtain();
                message.token = accountService().token();
                message.guessId = fightWildModel.getJungleGuessInfo().getGuess().getGuessId();
                message.guessItemType = guessTypes[position];
                message.gold = input;
                message.type = gameSwitchService().gameType + "stakejungleguess";
                sendFightWildSocket(message);
                // The daily total is raised locally as soon as the stake is sent; fightwildstart
                // later replaces it with the server's figure.
                memberStakeNum += input;
            }
        }

    }

    /**
     * Applies the server echo of an own stake. memberStake replaces the slot rather than adding to
     * it, so it is treated as the user's total on that target. The shown balance is memberModel
     * gold minus the sum of all eleven slots: gold 5,000 with 100 on one target and 1,000 on
     * another shows 3,900.
     */
    private void showMyInputText(FightWildGuessItemModel itemModel) {
        if (itemModel.getMemberStake() != 0){
            addInputTextView(inputViewList.get(itemModel.getTarget() - 1), itemModel.getMemberStake());
        }

        myinput[itemModel.getTarget() - 1] = itemModel.getMemberStake();
        int input = 0;
        for (int i = 0; i < myinput.length; i++) {
            input += myinput[i];
        }
        txtGold.setText((memberModel.getGold() - input) + "");
        addTotalTextView(inputViewList.get(itemModel.getTarget() - 1), itemModel.getTotalStake());
    }

    /**
     * Restores own stakes. It places payout-style coins at the target, which stay put until
     * clearViews because they are kept out of winImgList, and sets the labels. It leaves the shown
     * balance unchanged.
     */
    protected void showInitMyPut(FightWildGuessItemModel itemModel) {
        if (itemModel.getMemberStake() != 0){
            addWinGoldImg(itemModel.getMemberStake(), inputViewList.get(itemModel.getTarget() - 1), txtGold, true);
            addInputTextView(inputViewList.get(itemModel.getTarget() - 1), itemModel.getMemberStake());
        }
        myinput[itemModel.getTarget() - 1] = itemModel.getMemberStake();
        addTotalTextView(inputViewList.get(itemModel.getTarget() - 1), itemModel.getTotalStake());
    }

    /**
     * itemModel and stakerMember may be null, as when replaying stakes in initView. The seat is
     * found by the server index stored in each member, not by list position.
     */
    protected void showSocketInput(FightWildGuessItemModel itemModel, FightWildStakeModel stakeModel, FightWildMemberModel stakerMember) {
        // Coin count by stake: 100 gives 1 coin and 1,000 gives 2, while 10,000, 50,000, 100,000
        // or any other amount gives 3.
        perInpputSocket = stakeModel.getGold();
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
                break;
        }
        // The seat is found by server index, not by list position. If no seat matches, no coins
        // fly, but the total below is still updated.
        for (int i = 0; i < membersList.size(); i++) {
            if (membersList.get(i) == null) {
                continue;
            }
            if (stakeModel.getIndex() == membersList.get(i).getIndex()) {
                startInputAnimation(goldTxtList.get(i), inputViewList.get(stakeModel.getTarget() - 1), true);
                if (stakerMember != null) {
                    goldTxtList.get(i).setText(StringUtils.getLNFormat(stakerMember.getGold()));
                }
                break;
            }
        }
        if (itemModel != null) {
            addTotalTextView(inputViewList.get(stakeModel.getTarget() - 1), itemModel.getTotalStake());
        }
    }

    /**
     * Seats a joining player. membersList lacks the local user, so a server index above myIndex
     * moves down one slot: with myIndex 2, index 5 fills slot 4 (the first right seat) and index 1
     * fills slot 1. set only replaces, so the list must already reach that slot.
     */
    private void showMemberJoin(String value) {
        try {
            JSONObject jsonObject = new JSONObject(value);
            final FightWildMemberModel memberModel = new Gson().fromJson(jsonObject.getString("member"), FightWildMemberModel.class);
            int index;
            if (myIndex < memberModel.getIndex()) {
                index = memberModel.getIndex() - 1;
                membersList.set(memberModel.getIndex() - 1, memberModel);
            } else {
                index = memberModel.getIndex();
                membersList.set(memberModel.getIndex(), memberModel);
            }
            final int finalIndex = index;
            startInAnimation(avatarList.get(index), memberModel.getAvatar(), new Animation.AnimationListener() {
                @Override public void onAnimationStart(Animation animation) {

                }

                // The gold text appears only once the slide-in has finished.
                @Override public void onAnimationEnd(Animation animation) {
                    goldTxtList.get(finalIndex).setText(StringUtils.getNumWFormat(memberModel.getGold()));
                }

                @Override public void onAnimationRepeat(Animation animation) {

                }
            }, index < 4 ? true : false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same index mapping as showMemberJoin. The slot keeps the departing member's data
     * while the slide-out clears the avatar and gold text.
     */
    private void showMemberExit(String value) {
        try {
            JSONObject jsonObject = new JSONObject(value);
            final FightWildMemberModel memberModel = new Gson().fromJson(jsonObject.getString("member"), FightWildMemberModel.class);
            int index;
            if (myIndex < memberModel.getIndex()) {
                index = memberModel.getIndex() - 1;
                membersList.set(memberModel.getIndex() - 1, memberModel);
            } else {
                index = memberModel.getIndex();
                membersList.set(memberModel.getIndex(), memberModel);
            }
            startOutAnimation(avatarList.get(index), goldTxtList.get(index), index < 4 ? true : false);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Wraps a message for EventBus; whichever subscriber receives SendSocketMessage with method
     * sendMessage does the actual send.
     */
    private void sendFightWildSocket(SocketMessage message) {
        SendSocketMessage sendMessage = SendSocketMessage.obtain();
        sendMessage.method = SendSocketMessage.SocketMethod.sendMessage;
        sendMessage.socketMessage = message;
        EventBus.getDefault().post(sendMessage);
    }

    /**
     * Hook called after the iv_tj popup is built and before it is shown; empty here.
     */
    protected void getTJData() {

    }

    @OnClick({
            R.id.iv_back, R.id.rl_shuangsha, R.id.rl_dalong, R.id.rl_xiaolong, R.id.rl_shuangkong,
            R.id.rl_1zhi, R.id.rl_3zhi, R.id.rl_2zhi, R.id.rl_4zhi, R.id.rl_tuoersuo,
            R.id.rl_pingshou, R.id.rl_ertongjie, R.id.iv_guize, R.id.layout_chongzhi,
            R.id.layout_big_avatar, R.id.iv_tj
    })
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            // Seat slot i opens membersList entry i in the preview; showBigImgAnimation ignores
            // empty avatar URLs.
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
            // Targets map to the slots of initInputListView. rl_xiaolong is slot 1 and rl_dalong
            // is slot 2, although rl_dalong is listed first, and rl_3zhi is slot 6 while rl_2zhi
            // is slot 5.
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
            case R.id.iv_guize:
                fightWildTjPop = new FightWildTjPop(this, "gz");
                fightWildTjPop.show();
                break;
            // getTJData runs between building and showing the popup.
            case R.id.iv_tj:
                fightWildTjPop = new FightWildTjPop(this, "tj");
                getTJData();
                fightWildTjPop.show();
                break;
            case R.id.layout_chongzhi:
                new FightwildRechargePop(this).show();
                break;
            case R.id.layout_big_avatar:
                layoutBigAvatar.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Sets the per-stake amount and the coin count from the visible group only. Selecting in one
     * group clears the other, so at most one amount looks selected across both groups.
     */
    @Override
    @Instrumented
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        VdsAgent.onCheckedChanged(this, group, checkedId);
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
                // -1 marks all-in; input converts it to the shown balance rounded down to
                // hundreds.
                case R.id.rb_allin:
                    perInpputLocal = -1;
                    goldNumLocal = 3;
                    rgInput.clearCheck();
                    break;
            }
        }
    }

    /**
     * Dispatches server pushes by key. Each value is JSON, and a JSONException is only printed,
     * leaving state unchanged.
     */
    @Override public void onEvent(BroadcastMessage message) {
        super.onEvent(message);
        switch (message.what) {
            // Unlocks the targets, drops the last round's overlays and cached label tags before
            // initView creates new labels, and reloads the daily cap and the already-staked total
            // from the server.
            case "fightwildstart":
                changeClickable(true);
                clearViews();
                fightWildModel = new Gson().fromJson(message.value, FightWildModel.class);
                memberMaxDayStake = fightWildModel.getJungleGuessInfo().getMemberMaxDayStake();
                memberStakeNum = fightWildModel.getJungleGuessInfo().getMemberDayStake();
                initView();
                break;
            case "fightwildjoin":
                showMemberJoin(message.value);
                break;
            case "fightwildexit":
                showMemberExit(message.value);
                break;
            // Server echo of the local user's own stake.
            case "fightwildmyinput":
                try {
                    JSONObject jsonObject = new JSONObject(message.value);
                    FightWildGuessItemModel itemModel = new Gson().fromJson(jsonObject.getString("guessItem"), FightWildGuessItemModel.class);
                    if (itemModel != null) {
                        showMyInputText(itemModel);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Other players' stakes. Those carrying the local user's index are skipped because
            // fightwildmyinput covers them, and so are stakes tagged with a guessId other than the
            // current round's.
            case "fightwildmemberinput":
                try {
                    JSONObject jsonObject2 = new JSONObject(message.value);
                    JSONObject jsonObject = new JSONObject(jsonObject2.getString("stakeData"));
                    FightWildGuessItemModel itemModel = new Gson().fromJson(jsonObject.getString("guessItemInfo"), FightWildGuessItemModel.class);
                    FightWildStakeModel stakeModel = new Gson().fromJson(jsonObject.getString("stakeInfo"), FightWildStakeModel.class);
                    FightWildMemberModel stakerMember = new Gson().fromJson(jsonObject.getString("member"), FightWildMemberModel.class);
                    String guessId = jsonObject.getString("guessId");
                    if (stakeModel.getIndex() != memberModel.getIndex() && guessId.equals(fightWildModel.getJungleGuessInfo().getGuess().getGuessId())) {
                        showSocketInput(itemModel, stakeModel, stakerMember);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Locks betting and starts the reveal chain with the parsed result.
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
            case "fightwildquit":
                finish();
                break;
            // Only the cap changes; the staked total stays as counted.
            case "fightwildmaxstakechange":
                try {
                    JSONObject jsonObject = new JSONObject(message.value);
                    memberMaxDayStake = jsonObject.getInt("memberMaxDayStake");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "fightwildmembernumchange":
                try {
                    JSONObject jsonObject = new JSONObject(message.value);
                    int Num = jsonObject.getInt("totalMemberCount");
                    setTxtOnlineNum(Num);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Rejoins with the new account's token.
     */
    @Override public void onAccountChanged(AccountService accountService) {
        super.onAccountChanged(accountService);
        join();
    }

    /**
     * Sends a quit, with the round id when a round is known, before letting the base class decide
     * whether to go back.
     */
    @Override public boolean canBack() {
        SocketMessage message = SocketMessage.obtain();
        message.token = accountService().token();
        message.type = gameSwitchService().gameType + "quitjungleguess";
        if (fightWildModel != null) {
            message.guessId = fightWildModel.getJungleGuessInfo().getGuess().getGuessId();
        }
        sendFightWildSocket(message);
        return super.canBack();
    }

    FightWildTimer fightWildTimer;

    /**
     * Each resume sends join again, so returning to the screen requests fresh round state.
     */
    @Override protected void onResume() {
        super.onResume();
        join();
    }

    /**
     * Stops the countdown so onFinish cannot call nextFight after destruction, and releases the
     * sound pool.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        if (fightWildTimer != null) {
            fightWildTimer.cancel();
        }
        fightWildTimer = null;
        if (soundPool != null) {
            soundPool.release();
        }
    }

    /**
     * Counts down to the draw plus a 15 s tail. The digits show only the time left before the
     * draw, and the tail is a locked period before nextFight.
     */
    class FightWildTimer extends CountDownTimer {

        public FightWildTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override public void onTick(long millisUntilFinished) {
            // Removes the tail: 42,300 ms left becomes 27,300, so the tens image is numArr[2] and
            // the units image numArr[7]. numArr holds ten digits, so the display covers 0 to 99
            // seconds.
            millisUntilFinished -= (15 * 1000);
            if (millisUntilFinished >= 0) {
                // A zero tens digit shows no image, so 7 seconds left shows a single 7.
                if (millisUntilFinished / (10 * 1000) == 0) {
                    ivNum1.setImageResource(0);
                } else {
                    ivNum1.setImageResource(numArr[(int) (millisUntilFinished / (10 * 1000))]);
                }
                ivNum2.setImageResource(numArr[(int) ((millisUntilFinished / 1000) % 10)]);
            } else {
                // During the tail, each tick clears the digit, switches the title to the stop
                // image and locks the targets until onFinish.
                ivNum2.setImageResource(0);
                ivTitle.setImageResource(R.drawable.icon_fightwild_title_stop);
                changeClickable(false);

            }
        }

        /**
         * The end of the tail asks for the next round.
         */
        @Override public void onFinish() {
            nextFight();
        }
    }

    /**
     * Shows the preview with a 500 ms fade-in; does nothing for an empty URL.
     */
    private void showBigImgAnimation(String imgUrl, String userName) {
        if (!TextUtils.isEmpty(imgUrl)) {
            layoutBigAvatar.setVisibility(View.VISIBLE);
            Glide.with(this).load(StringUtils.getImgUrl(imgUrl)).into(ivBigAvatar);
            txtNickname.setText(userName);
            AlphaAnimation animation = new AlphaAnimation(0, 1);
            animation.setDuration(500);
            ivBigAvatar.startAnimation(animation);
        }
    }

    /**
     * Flies a stake's coins from myView to random points inside fightView and plays the input
     * sound; isSocket selects goldNumSocket over goldNumLocal.
     */
    private void startInputAnimation(View myView, View fightView, boolean isSocket) {
        List<ImageView> moveViews = addInputGoldImage(myView, fightView, isSocket);
        startGoldImgAnitation(moveViews, null);
        soundPool.play(map.get("input"), 1, 1, 0, 0, 1);
    }

    // 添加下注飞行图片
    private List<ImageView> addInputGoldImage(View myView, View fightView, boolean isSocket) {
        // Each coin starts at the source's top-left and gets a random end inside the target, kept
        // fully inside by subtracting the coin size. The target must be larger than a coin in both
        // directions, because Random.nextInt needs a positive bound.
        List<ImageView> list = new ArrayList<>();
        int[] location = new int[2];
        myView.getLocationOnScreen(location);
        int[] fightLocation = new int[2];
        fightView.getLocationOnScreen(fightLocation);
        int goldNum = 0;
        if (isSocket) {
            goldNum = goldNumSocket;
        } else {
            goldNum = goldNumLocal;
        }
        for (int i = 0; i < goldNum; i++) {
            ImageView imageView = (ImageView) LayoutInflater.from(this).inflate(R.layout.imageview_fightwild_gold, flGold, false);
            imageView.setX(location[0]);
            imageView.setY(location[1]);
            // measure(0, 0) gives the coin's unconstrained size before layout, which the random
            // range needs.
            imageView.measure(0, 0);
            int endX = fightLocation[0] + new Random().nextInt(fightView.getMeasuredWidth() - imageView.getMeasuredWidth());
            int endY = fightLocation[1] + new Random().nextInt(fightView.getMeasuredHeight() - imageView.getMeasuredHeight());
            imageView.setTag(R.id.fightwild_gold_endx, endX);
            imageView.setTag(R.id.fightwild_gold_endy, endY);
            imageView.setTag(R.id.fightwild_gold_startx, location[0]);
            imageView.setTag(R.id.fightwild_gold_starty, location[1]);
            list.add(imageView);
            flGold.addView(imageView);
        }
        return list;
    }

    // 下注文字的显示
    private void addTotalTextView(View fightView, int total) {
        // Keeps one total label per target, cached in the target's tag. A zero total neither
        // creates nor updates the label. clearViews nulls the tags along with removing the labels.
        if (total != 0) {
            if (fightView.getTag(R.id.fightwild_total_textview) == null) {
                int[] fightLocation = new int[2];
                fightView.getLocationOnScreen(fightLocation);
                TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.textview_fightwild_gold, flInput, false);
                textView.setWidth(fightView.getWidth());
                textView.setX(fightLocation[0]);
                // Placed 6 dp above the target's top edge and made as wide as the target.
                textView.setY(fightLocation[1] - DisplayUtils.dip2px(this, 6));
                textView.setText("0");
                flInput.addView(textView);
                fightView.setTag(R.id.fightwild_total_textview, textView);
            }
            TextView tv = (TextView) fightView.getTag(R.id.fightwild_total_textview);
            tv.setText(StringUtils.getNumWFormat(total) + "");
        }
    }

    // 添加下注文字
    private void addInputTextView(View fightView, int myput) {
        // Own-stake label, cached like the total label but under its own tag key; a zero stake
        // leaves it untouched.
        if (myput != 0) {
            if (fightView.getTag(R.id.fightwild_input_textview) == null) {
                int[] fightLocation = new int[2];
                fightView.getLocationOnScreen(fightLocation);
                TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.textview_fightwild_input, flInput, false);
                textView.setWidth(fightView.getWidth());
                textView.setX(fightLocation[0]);
                // Sits 15 dp above the target's bottom edge, inside the lower part of the target.
                textView.setY(fightLocation[1] - DisplayUtils.dip2px(this, 15) + fightView.getMeasuredHeight());
                textView.setText("0");
                flInput.addView(textView);
                fightView.setTag(R.id.fightwild_input_textview, textView);
            }
            TextView tv = (TextView) fightView.getTag(R.id.fightwild_input_textview);
            tv.setText(StringUtils.getNumWFormat(myput) + "");
        }
    }

    /**
     * Pays out. For every seated player, plus one extra pass for the local user, each result item
     * with a matching memberId adds coins flying from the winning target to that player's gold
     * text. After the flight the coins are removed, +N texts appear at each winner's gold, and
     * startTxtAnimation runs and ends with nextFight. The chain runs even when nobody won.
     */
    private void startCollectGoldAnimation() {
        final List<Integer> wingoldList = new ArrayList<>();
        final List<View> endList = new ArrayList<>();
        // 循环用户
        for (int i = 0; i < membersList.size() + 1; i++) {
            String id = "";
            TextView textView;
            // The pass where i equals membersList.size() is the local user, whose coins go to
            // txtGold.
            if (i < membersList.size()) {
                if (membersList.get(i) == null) {
                    continue;
                }
                id = membersList.get(i).getMemberId();
                textView = goldTxtList.get(i);
            } else {
                id = memberModel.getMemberId();
                textView = txtGold;
            }
            int winGold = 0;
            // 循环下注
            for (int j = 0; j < fightWildResutlModel.getGuessItemRs().size(); j++) {
                // Result types must appear in guessTypes, since indexOfArr returns -1 for an
                // unknown type and inputViewList has no index -1.
                int inputNum = indexOfArr(guessTypes, fightWildResutlModel.getGuessItemRs().get(j).getGuessItemType());
                if (fightWildResutlModel.getGuessItemRs().get(j).getMemberId().equals(id)) {
                    addWinGoldImg(fightWildResutlModel.getGuessItemRs().get(j).getWinGold(), inputViewList.get(inputNum), textView, false);
                    winGold += fightWildResutlModel.getGuessItemRs().get(j).getWinGold();
                }
            }
            // Only players with a non-zero sum get a +N text; wingoldList and endList stay paired
            // by index.
            if (winGold != 0) {
                wingoldList.add(winGold);
                endList.add(textView);
            }
        }
        // winImgList holds every payout coin made in the loop above.
        startGoldImgAnitation(winImgList, new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {

            }

            @Override public void onAnimationEnd(Animator animation) {
                for (int i = 0; i < winImgList.size(); i++) {
                    flGold.removeView(winImgList.get(i));
                }

                winImgList.clear();
                for (int i = 0; i < wingoldList.size(); i++) {
                    addWinGoldText(endList.get(i), wingoldList.get(i));
                }
                startTxtAnimation();
            }

            @Override public void onAnimationCancel(Animator animation) {

            }

            @Override public void onAnimationRepeat(Animator animation) {

            }
        });
        // The win sound plays only if at least one player won.
        if (wingoldList.size() > 0) {
            soundPool.play(map.get("win"), 1, 1, 0, 0, 1);
        }
    }

    /**
     * Coins start at random points inside myView and end at fightView's top-left.
     */
    private void addWinGoldImg(int winGold, View myView, View fightView, boolean isInitMyput) {
        int[] location = new int[2];
        myView.getLocationOnScreen(location);
        int[] fightLocation = new int[2];
        fightView.getLocationOnScreen(fightLocation);
        int goldNum = 1;
        // The coin count scales with the amount and is capped at 5. For example, 500 gives 5, 50
        // gives 0, 1,000 gives 2, 3,000 gives 6 capped to 5, 10,000 gives 3, and 20,000 gives 6
        // capped to 5.
        if (winGold < 1000) {
            goldNum = winGold / 100;
        } else if (winGold < 10000) {
            goldNum = (winGold * 2 / 1000);
        } else {
            goldNum = (winGold * 3 / 10000);
        }
        if (goldNum > 5) {
            goldNum = 5;
        }
        myView.getLocationOnScreen(location);
        for (int i = 0; i < goldNum; i++) {
            ImageView imageView = (ImageView) LayoutInflater.from(this).inflate(R.layout.imageview_fightwild_gold, flGold, false);
            imageView.measure(0, 0);
            // The start point is random inside the source, so, as in addInputGoldImage, the source
            // must be larger than a coin.
            int startX = location[0] + new Random().nextInt(myView.getMeasuredWidth() - imageView.getMeasuredWidth());
            int startY = location[1] + new Random().nextInt(myView.getMeasuredHeight() - imageView.getMeasuredHeight());
            imageView.setX(startX);
            imageView.setY(startY);
            imageView.setTag(R.id.fightwild_gold_startx, startX);
            imageView.setTag(R.id.fightwild_gold_starty, startY);
            imageView.setTag(R.id.fightwild_gold_endx, fightLocation[0]);
            imageView.setTag(R.id.fightwild_gold_endy, fightLocation[1]);
            // Coins for restored own stakes are not queued for the payout flight.
            if (!isInitMyput) {
                winImgList.add(imageView);
            }
            flGold.addView(imageView);
        }
    }

    /**
     * Places a +N label at the view's top-left and stores that Y in the tag, so startTxtAnimation
     * can move the label relative to where it started.
     */
    private void addWinGoldText(View myView, int winGold) {
        int[] location = new int[2];
        myView.getLocationOnScreen(location);
        TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.textview_fightwild_win, flInput, false);
        textView.setX(location[0]);
        textView.setY(location[1]);
        textView.setText("+" + winGold);
        textView.setTag(location[1]);
        flInput.addView(textView);
        winTxtList.add(textView);
    }


    /**
     * Moves every coin in imgList from its start tag to its end tag over 500 ms with deceleration.
     * A start X of 100, an end X of 300 and an interpolated factor of 0.5 put the coin at 200. The
     * optional listener chains the next step.
     */
    private void startGoldImgAnitation(final List<ImageView> imgList, Animator.AnimatorListener listener) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            DecelerateInterpolator interpolator = new DecelerateInterpolator();

            @Override public void onAnimationUpdate(ValueAnimator animation) {
                float timeFactor = (float) animation.getAnimatedValue();
                timeFactor = interpolator.getInterpolation(timeFactor);
                for (int i = 0; i < imgList.size(); i++) {
                    imgList.get(i).setX((Integer) imgList.get(i).getTag(R.id.fightwild_gold_startx) + (((Integer) imgList.get(i).getTag(R.id.fightwild_gold_endx)) - (Integer) (imgList.get(i).getTag(R.id.fightwild_gold_startx))) * timeFactor);
                    imgList.get(i).setY((Integer) imgList.get(i).getTag(R.id.fightwild_gold_starty) + (((Integer) imgList.get(i).getTag(R.id.fightwild_gold_endy)) - (Integer) (imgList.get(i).getTag(R.id.fightwild_gold_starty))) * timeFactor);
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
     * Floats every +N text 40 dp up while fading it out over 800 ms, then removes the texts and
     * requests the next round.
     */
    private void startTxtAnimation() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            DecelerateInterpolator interpolator = new DecelerateInterpolator();

            @Override public void onAnimationUpdate(ValueAnimator animation) {
                float timeFactor = (float) animation.getAnimatedValue();
                timeFactor = interpolator.getInterpolation(timeFactor);
                for (int i = 0; i < winTxtList.size(); i++) {
                    // Y is computed from the starting Y kept in the tag, not from the current Y,
                    // so each frame sets an absolute position.
                    winTxtList.get(i).setY((Integer) winTxtList.get(i).getTag() - DisplayUtils.dip2px(BaseFightWildGameActivity.this, 40) * timeFactor);
                    winTxtList.get(i).setAlpha(1 - timeFactor);
                }
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {

            }

            @Override public void onAnimationEnd(Animator animation) {
                for (int i = 0; i < winTxtList.size(); i++) {
                    flInput.removeView(winTxtList.get(i));
                }
                winTxtList.clear();
                nextFight();
            }

            @Override public void onAnimationCancel(Animator animation) {

            }

            @Override public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.setDuration(800);
        valueAnimator.start();
    }

    /**
     * Number of reveals finished in the current draw, 0 to 4; startOpenWinMoveAnimation increments
     * it and openWin resets it.
     */
    int openNum;

    /**
     * One step of the reveal loop. It reveals wild image openNum, or, after the fourth reveal,
     * shows the winning targets and resets the count. Each reveal's last animation calls back
     * here.
     */
    private void openWin() {
        if (openNum > 3) {
            startWinAnimation(fightWildResutlModel.getWinningGuessItems());
            openNum = 0;
        } else {
            startOpenWinAnimation(wildImgList.get(openNum));
        }
    }

    private void startOpenWinAnimation(final ImageView imageView) {
        if (ivGuaishouZj != null) {
            // gsArr is refreshed before each reveal indexes it.
            setGSArr();
            ivGuaishouZj.setVisibility(View.VISIBLE);
            ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            AnimationSet animationSet = new AnimationSet(true);
            animationSet.addAnimation(scaleAnimation);
            animationSet.addAnimation(alphaAnimation);
            animationSet.setDuration(500);
            ivGuaishouZj.startAnimation(animationSet);
            int position = 0;
            // Maps reveal steps to result positions 1, 2, 0, 3, matching the ivWild order in
            // wildImgList.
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
            }
            // A result of 0 marks a miss. The popping image shows a random gsArr entry from 1 to
            // 8, but the tag stores gsArr[0], which is what the wild image finally keeps.
            if (fightWildResutlModel.getPointResultItems().get(position) == 0) {
                ivGuaishouZj.setImageResource(gsArr[new Random().nextInt(8) + 1]);
            } else {
                ivGuaishouZj.setImageResource(gsArr[fightWildResutlModel.getPointResultItems().get(position)]);
            }

            ivGuaishouZj.setTag(gsArr[fightWildResutlModel.getPointResultItems().get(position)]);
            final int finalPosition = position;
            // The listener is attached after startAnimation and still fires at the end, handing
            // the miss flag to startKillAnimation.
            animationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override public void onAnimationStart(Animation animation) {

                }

                @Override public void onAnimationEnd(Animation animation) {
                    startKillAnimation(imageView, fightWildResutlModel.getPointResultItems().get(finalPosition) == 0 ? true : false);
                }

                @Override public void onAnimationRepeat(Animation animation) {

                }
            });
        }


    }

    /**
     * Flashes ivBeat for 100 ms in and 100 ms out with the miss or beat image and sound, then
     * moves the revealed image onto its wild slot.
     */
    private void startKillAnimation(final ImageView imageView, final boolean isMiss) {
        if (ivBeat != null) {
            AlphaAnimation alphaAnimation1 = new AlphaAnimation(0, 1);
            final AlphaAnimation alphaAnimation2 = new AlphaAnimation(1, 0);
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
                @Override public void onAnimationStart(Animation animation) {
                    if (isMiss) {
                        soundPool.play(map.get("miss"), 1, 1, 0, 0, 1);
                    } else {
                        soundPool.play(map.get("beat"), 1, 1, 0, 0, 1);
                    }
                }

                @Override public void onAnimationEnd(Animation animation) {
                    ivBeat.startAnimation(alphaAnimation2);
                }

                @Override public void onAnimationRepeat(Animation animation) {

                }
            });
            alphaAnimation2.setAnimationListener(new Animation.AnimationListener() {
                @Override public void onAnimationStart(Animation animation) {

                }

                @Override public void onAnimationEnd(Animation animation) {
                    startOpenWinMoveAnimation(imageView);
                    ivBeat.setVisibility(View.GONE);
                }

                @Override public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * Shrinks and slides ivGuaishouZj onto targetImage, then gives the target the tagged drawable
     * and advances the reveal loop.
     */
    private void startOpenWinMoveAnimation(ImageView targetImage) {
        if (targetImage != null) {
            int[] targetLocation = new int[2];
            int[] ivLocation = new int[2];
            targetImage.getLocationOnScreen(targetLocation);
            ivGuaishouZj.getLocationOnScreen(ivLocation);
            // The scale is the size ratio with a top-left pivot: a 60 px target and a 120 px pop
            // image give 0.5, so the corners meet.
            final ScaleAnimation scaleAnimation = new ScaleAnimation(1, targetImage.getWidth() * 1.0f / ivGuaishouZj.getWidth(), 1, targetImage.getHeight() * 1.0f / ivGuaishouZj.getHeight(), Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
            // The offset is the difference between the screen positions of the two views' top-left
            // corners.
            TranslateAnimation translateAnimation = new TranslateAnimation(0, targetLocation[0] - ivLocation[0], 0, targetLocation[1] - ivLocation[1]);
            AnimationSet animationSet = new AnimationSet(true);
            animationSet.addAnimation(scaleAnimation);
            animationSet.addAnimation(translateAnimation);
            animationSet.setDuration(500);
            ivGuaishouZj.startAnimation(animationSet);
            final ImageView finalTargetImage = targetImage;
            animationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override public void onAnimationStart(Animation animation) {

                }

                // Hiding the pop image and then setting the target image makes the image appear to
                // land. openNum must be incremented before openWin, or the same slot would be
                // revealed again.
                @Override public void onAnimationEnd(Animation animation) {
                    ivGuaishouZj.setVisibility(View.GONE);
                    finalTargetImage.setImageResource((int) ivGuaishouZj.getTag());
                    openNum++;
                    openWin();
                }

                @Override public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * Marks each winning target. A mark is added at the target's screen position and drops from Y
     * 0 to that Y over 300 ms with acceleration; 500 ms after it lands, the payout starts.
     */
    private void startWinAnimation(final List<FightWildResutlModel.WinningGuessItemsEntity> winningList) {
        final List<View> viewsList = new ArrayList<>();
        for (int i = 0; i < winningList.size(); i++) {

            int inputNum = indexOfArr(guessTypes, winningList.get(i).getType());
            int[] location = new int[2];
            inputViewList.get(inputNum).getLocationOnScreen(location);
            ImageView imageView = (ImageView) LayoutInflater.from(this).inflate(R.layout.image_fightwild_win, flGold, false);
            imageView.setX(location[0]);
            imageView.setY(location[1]);
            // The final Y is kept in the tag, and the animator scales it by the factor, so every
            // mark starts at the top.
            imageView.setTag(location[1]);
            flGold.addView(imageView);
            viewsList.add(imageView);
        }
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            AccelerateInterpolator interpolator = new AccelerateInterpolator();

            @Override public void onAnimationUpdate(ValueAnimator animation) {
                float timeFactor = (float) animation.getAnimatedValue();
                timeFactor = interpolator.getInterpolation(timeFactor);
                for (int i = 0; i < viewsList.size(); i++) {
                    viewsList.get(i).setY((Integer) viewsList.get(i).getTag() * timeFactor);
                }
            }
        });
        valueAnimator.setDuration(300);
        valueAnimator.start();
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {

            }

            @Override public void onAnimationEnd(Animator animation) {
                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {
                        startCollectGoldAnimation();
                    }
                }, 500);

            }

            @Override public void onAnimationCancel(Animator animation) {

            }

            @Override public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    /**
     * Slides a seat avatar in from one width outside on the left or right and fades it in over 1
     * s; the listener lets the caller act when it lands.
     */
    private void startInAnimation(final ImageView imageView, final String url, Animation.AnimationListener listener, boolean isLeft) {
        TranslateAnimation translateAnimation;
        if (isLeft) {
            translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, -1, TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0);
        } else {
            translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0);
        }
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(1000);
        animationSet.setAnimationListener(listener);
        Glide.with(this).load(StringUtils.getImgUrl(url)).into(imageView);
        imageView.startAnimation(animationSet);
    }

    /**
     * One AnimationSet drives both the avatar and its gold text out to the side. When it ends, the
     * avatar gets resource 0 and the text is cleared.
     */
    private void startOutAnimation(final ImageView imageView, final TextView textView, boolean isLeft) {
        TranslateAnimation translateAnimation;
        if (isLeft) {
            translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, -1, TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0);
        } else {
            translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0);
        }
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(1000);
        imageView.startAnimation(animationSet);
        textView.startAnimation(animationSet);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {

            }

            @Override public void onAnimationEnd(Animation animation) {
                Glide.with(BaseFightWildGameActivity.this).load(0).into(imageView);
                textView.setText("");
            }

            @Override public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Created in initPlayVoice and released in onDestroy; map holds the loaded sample ids by name.
     */
    SoundPool soundPool;
    Map<String, Integer> map;

    /**
     * Allows up to 10 simultaneous streams on the music stream; each name keys the sample id
     * returned by load.
     */
    private void initPlayVoice() {
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        map = new HashMap<>();
        map.put("start", soundPool.load(BaseFightWildGameActivity.this, R.raw.start, 1));
        map.put("readygo", soundPool.load(BaseFightWildGameActivity.this, R.raw.readygo, 1));
        map.put("input", soundPool.load(BaseFightWildGameActivity.this, R.raw.input, 1));
        map.put("beat", soundPool.load(BaseFightWildGameActivity.this, R.raw.beat, 1));
        map.put("win", soundPool.load(BaseFightWildGameActivity.this, R.raw.win, 1));
        map.put("miss", soundPool.load(BaseFightWildGameActivity.this, R.raw.miss, 1));
    }

    /**
     * First half of the open sequence: both heroes slide toward ivVs and fade in over 500 ms, the
     * ready-go sound plays, and the hide runs 500 ms later.
     */
    private void startReadyGoShowAnimation() {
        final int[] location = new int[2];
        // Widths are read before the layout becomes visible. Because the hide leaves it INVISIBLE
        // rather than GONE, it keeps its measured size between rounds.
        final int layoutWidth = layoutStart.getMeasuredWidth();
        final int vsWidth = ivVs.getMeasuredWidth();
        layoutStart.setVisibility(View.VISIBLE);
        ivVs.getLocationOnScreen(location);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            DecelerateInterpolator interpolator = new DecelerateInterpolator();

            @Override public void onAnimationUpdate(ValueAnimator animation) {
                float timeFactor = (float) animation.getAnimatedValue();
                timeFactor = interpolator.getInterpolation(timeFactor);
                if (ivLeftHero != null) {
                    // With a layout width of 600, an ivVs width of 100 at X 250 and a 150-wide
                    // left hero, the left hero goes from X -150 to 100 and the right hero from 600
                    // to 350.
                    ivLeftHero.setX(location[0] - ivLeftHero.getMeasuredWidth() - (layoutWidth - vsWidth) / 2 + (layoutWidth - vsWidth) * timeFactor / 2);
                    ivRightHero.setX(location[0] + vsWidth + (1 - timeFactor) * (layoutWidth - vsWidth) / 2);
                    ivLeftHero.setAlpha(timeFactor);
                    ivRightHero.setAlpha(timeFactor);
                    ivVs.setAlpha(timeFactor);
                }
            }
        });
        valueAnimator.setDuration(500);
        valueAnimator.start();
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {
            }

            @Override public void onAnimationEnd(Animator animation) {
                soundPool.play(map.get("readygo"), 1, 1, 0, 0, 1);
                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {
                        startReadyGoHideAnimation();
                    }
                }, 500);
            }

            @Override public void onAnimationCancel(Animator animation) {

            }

            @Override public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Reverse of the show. The heroes move outward and fade over 1 s with anticipate-overshoot
     * easing, then the layout is hidden and openWin starts the first reveal.
     */
    private void startReadyGoHideAnimation() {
        if (layoutStart != null) {
            final int[] location = new int[2];
            final int layoutWidth = layoutStart.getMeasuredWidth();
            final int vsWidth = ivVs.getMeasuredWidth();

            ivVs.getLocationOnScreen(location);
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                AnticipateOvershootInterpolator interpolator = new AnticipateOvershootInterpolator();

                @Override public void onAnimationUpdate(ValueAnimator animation) {
                    float timeFactor = (float) animation.getAnimatedValue();
                    timeFactor = interpolator.getInterpolation(timeFactor);
                    if (ivLeftHero != null) {
                        // Uses the same coordinates as the show, but the offset grows with the
                        // factor, so at the end each hero sits half the free width beyond ivVs.
                        ivLeftHero.setX(location[0] - ivLeftHero.getMeasuredWidth() - (layoutWidth - vsWidth) * timeFactor / 2);
                        ivRightHero.setX(location[0] + vsWidth + (layoutWidth - vsWidth) * timeFactor / 2);
                        ivLeftHero.setAlpha(1 - timeFactor);
                        ivRightHero.setAlpha(1 - timeFactor);
                        ivVs.setAlpha(1 - timeFactor);
                    }

                }
            });
            valueAnimator.addListener(new Animator.AnimatorListener() {
                @Override public void onAnimationStart(Animator animation) {

                }

                // When layoutStart is null the reveal does not start.
                @Override public void onAnimationEnd(Animator animation) {
                    if (layoutStart != null) {
                        layoutStart.setVisibility(View.INVISIBLE);
                        openWin();
                    }
                }

                @Override public void onAnimationCancel(Animator animation) {

                }

                @Override public void onAnimationRepeat(Animator animation) {

                }
            });
            valueAnimator.setDuration(1000);
            valueAnimator.start();
        }
    }

    /**
     * Enables or disables taps on all eleven targets; a null check on one bound view guards all
     * eleven calls.
     */
    private void changeClickable(boolean clickable) {
        if (rlTuoersuo != null) {
            rlTuoersuo.setClickable(clickable);
            rlPingshou.setClickable(clickable);
            rlErtongjie.setClickable(clickable);

            rlShuangsha.setClickable(clickable);
            rlXiaolong.setClickable(clickable);
            rlDalong.setClickable(clickable);
            rlShuangkong.setClickable(clickable);
            rl1zhi.setClickable(clickable);
            rl2zhi.setClickable(clickable);
            rl3zhi.setClickable(clickable);
            rl4zhi.setClickable(clickable);
        }

    }

    /**
     * Digit drawables 0 to 9, indexed by digit value for the countdown.
     */
    int[] numArr = {
            R.drawable.icon_num_0,
            R.drawable.icon_num_1,
            R.drawable.icon_num_2,
            R.drawable.icon_num_3,
            R.drawable.icon_num_4,
            R.drawable.icon_num_5,
            R.drawable.icon_num_6,
            R.drawable.icon_num_7,
            R.drawable.icon_num_8,
            R.drawable.icon_num_9,
    };

    /**
     * Resets the board for a new round: default wild images, no coins or labels, and no cached
     * label references.
     */
    private void clearViews() {
        for (int i = 0; i < wildImgList.size(); i++) {
            wildImgList.get(i).setImageResource(R.drawable.icon_fightwild_guaishou_default);
        }
        flGold.removeAllViews();
        flInput.removeAllViews();
        // The tags must be cleared along with the labels; otherwise addInputTextView and
        // addTotalTextView would keep updating removed TextViews.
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
     * Linear search that returns the first index whose string equals item, or -1 when there is
     * none.
     */
    public int indexOfArr(String[] arr, String item) {
        for (int i = 0; i < arr.length; i++) {
            if (arr[i].equals(item)) {
                return i;
            }
        }
        return -1;
    }
}
