package com.melmebex.pandaking;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.baidu.autoupdatesdk.UICheckUpdateCallback;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.melmebex.pandaking.actionbar.ActionBarType;
import com.melmebex.pandaking.adapter.MenuAdapter;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.base.WebActivity;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.db.DBManager;
import com.melmebex.pandaking.imcustomui.IMUtil;
import com.melmebex.pandaking.model.BaseModel;
import com.melmebex.pandaking.model.BroadcastMessage;
import com.melmebex.pandaking.model.GuideSettingModel;
import com.melmebex.pandaking.model.MemberInfoModel;
import com.melmebex.pandaking.model.MenuModel;
import com.melmebex.pandaking.model.MenuOtherModel;
import com.melmebex.pandaking.model.SendSocketMessage;
import com.melmebex.pandaking.model.SignModel;
import com.melmebex.pandaking.model.SocketMessage;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.receiver.ScreenBroadcastReceiver;
import com.melmebex.pandaking.service.impl.AccountService;
import com.melmebex.pandaking.service.impl.GameSwitchService;
import com.melmebex.pandaking.service.impl.SocketService;
import com.melmebex.pandaking.ui.bindsummon.BindSummonActivity;
import com.melmebex.pandaking.ui.internetbar.InternetBarListActivity;
import com.melmebex.pandaking.ui.main.EntertainmentFragment;
import com.melmebex.pandaking.ui.main.FriendCircleFragment;
import com.melmebex.pandaking.ui.main.WildFragment;
import com.melmebex.pandaking.ui.selfinfo.MyInfoDetailActivity;
import com.melmebex.pandaking.ui.selfinfo.MyWalletActivity;
import com.melmebex.pandaking.ui.selfinfo.RechargeActivity;
import com.melmebex.pandaking.ui.selfinfo.RoleInfoActivity;
import com.melmebex.pandaking.ui.selfinfo.invitefriend.InvitedFriendActivity;
import com.melmebex.pandaking.ui.selfinfo.mission.MyMissionActivity;
import com.melmebex.pandaking.ui.selfinfo.mybackpack.MyBackpackActivity;
import com.melmebex.pandaking.ui.selfinfo.setup.SetupActivity;
import com.melmebex.pandaking.ui.welfare.WelfareFragment;
import com.melmebex.pandaking.utils.PreferencesUtils;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.widget.CycleImageView;
import com.melmebex.pandaking.widget.GuidePop;
import com.melmebex.pandaking.widget.SignInPop;
import com.melmebex.pandaking.widget.XRadioGroup;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hosts the four bottom tabs as fragments inside the container, the side drawer menu and the game
 * switch row. It listens to both radio groups and to game switches, and rebuilds the tabs, hero
 * panel and menu whenever the game changes.
 */
public class MainActivity extends PandaActivity implements XRadioGroup.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener, GameSwitchService.SwitchGameListener {

    @Bind(R.id.container)
    FrameLayout container;
    @Bind(R.id.radio_btn1)
    RadioButton radioBtn1;
    @Bind(R.id.radio_btn2)
    RadioButton radioBtn2;
    @Bind(R.id.radio_btn3)
    RadioButton radioBtn3;
    @Bind(R.id.radio_btn4)
    RadioButton radioBtn4;
    @Bind(R.id.un_read_count_text)
    TextView unReadCountText;
    @Bind(R.id.radio_group)
    XRadioGroup radioGroup;
    @Bind(R.id.iv_avatar)
    CycleImageView ivAvatar;
    @Bind(R.id.txt_name)
    TextView txtName;
    @Bind(R.id.txt_lvl)
    TextView txtLvl;
    @Bind(R.id.txt_gold_count)
    TextView txtGoldCount;
    @Bind(R.id.txt_bamboo_count)
    TextView txtBambooCount;
    @Bind(R.id.txt_reacher)
    TextView txtReacher;
    @Bind(R.id.txt_lvlb)
    TextView txtLvlb;
    @Bind(R.id.progress_lvl)
    ProgressBar progressLvl;
    @Bind(R.id.txt_lvl_jy)
    TextView txtLvlJy;
    @Bind(R.id.listvew_menu)
    ListView listvewMenu;
    @Bind(R.id.rg_game)
    RadioGroup rgGame;
    @Bind(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @Bind(R.id.layout_menu)
    View layoutMenu;
    @Bind(R.id.iv_summon_avatar)
    CycleImageView ivSummonAvatar;
    @Bind(R.id.heroname)
    TextView heroname;
    @Bind(R.id.area_txt)
    TextView areaTxt;
    @Bind(R.id.win_rate_txt)
    TextView winRateTxt;
    @Bind(R.id.kda)
    TextView kda;
    @Bind(R.id.rank_txt)
    TextView rankTxt;
    @Bind(R.id.total_times_txt)
    TextView totalTimesTxt;
    @Bind(R.id.layout_heroinfo)
    LinearLayout layoutHeroinfo;
    @Bind(R.id.txt_menu_title)
    TextView txtMenuTitle;
    @Bind(R.id.layout_bind)
    LinearLayout layoutBind;
    @Bind(R.id.layout_bind_heroinfo)
    LinearLayout layoutBHeroinfo;


    ScreenBroadcastReceiver screenBroadcastReceiver;
    MenuModel menuModel;
    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_main);
    }

    @Override
    public ActionBarType actionBarType() {
        return ActionBarType.NONE;
    }

    /**
     * Guards against fetching account data before the window is attached. onAttachedToWindow does
     * the first fetch with a progress indicator; later account changes refetch silently.
     */
    boolean hasAttach;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        hasAttach = true;

        // Initial load on attach shows progress; the same calls from onAccountChanged pass false.
        if (accountService().isLogined()) {
            sendLocation(true);
            getMemeberInfo(true);
            getSliderInfo(true);
        }

        // LoadGuide returns true once the "loading" guide record is stored, so the guide pops up
        // only until saveGuide has run.
        if (!LoadGuide()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The delayed run can fire after the activity is gone, so the guide shows
                    // only while the activity is not finishing.
                    if (getWindow() != null && !isFinishing()) {
                        GuidePop guidePop = new GuidePop(MainActivity.this);
                        View decorView = getWindow().getDecorView();

                        // Both branches show the popup centred on the decor view. The PopupWindow
                        // branch passes it through VdsAgent instead of calling showAtLocation
                        // directly.
                        if (!(guidePop instanceof PopupWindow)) {
                            guidePop.showAtLocation(decorView, Gravity.CENTER, 0, 0);
                        } else {
                            VdsAgent.showAtLocation((PopupWindow) guidePop, decorView, Gravity.CENTER, 0, 0);
                        }

                        saveGuide();
                    }
                }
            },500);
        }

        // Uses the same 500 ms delay as the guide, so both popups can appear together on a first
        // launch.
        if (accountService().isLogined()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    sign(true);
                }
            },500);
        }
    }

    @Override
    public void onAccountChanged(AccountService accountService) {
        super.onAccountChanged(accountService);

        if (accountService.isLogined() && hasAttach) {
            sendLocation(false);
            getMemeberInfo(false);
            getSliderInfo(false);
        }
    }

    @Override
    public void onGoldChanged(int gold, int bammbo) {
        super.onGoldChanged(gold, bammbo);
        // The value is shown followed by a trailing space.
        txtGoldCount.setText(gold + " ");
        txtBambooCount.setText(bammbo + " ");
    }

    @Override
    public void onAvatarChanged(String avatar) {
        super.onAvatarChanged(avatar);
        Glide.with(this).load(StringUtils.getImgUrl(avatar)).into(ivAvatar);
    }

    @Override
    public void onNickameChanged(String nickNname) {
        super.onNickameChanged(nickNname);
        txtName.setText(nickNname);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Checking radioBtn2 fires onCheckedChanged(XRadioGroup) and switches to the Welfare tab
        // (index 1). The 800 ms delay lets the new intent settle before the switch.
        if (intent.getBooleanExtra("goindiana", false)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (radioBtn2 != null) {
                        radioBtn2.setChecked(true);
                    }

                    if (drawerLayout.isDrawerOpen(Gravity.START)) {
                        drawerLayout.closeDrawer(Gravity.START);
                    }
                }
            }, 800);
        }

        // Same path as above, but radioBtn3 selects the Wild tab (index 2).
        if (intent.getBooleanExtra("gowildarea", false)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (radioBtn3 != null) {
                        radioBtn3.setChecked(true);
                    }

                    if (drawerLayout.isDrawerOpen(Gravity.START)) {
                        drawerLayout.closeDrawer(Gravity.START);
                    }
                }
            }, 800);
        }
    }

    @Override
    public void setupView() {
        super.setupView();
        radioGroup.setOnCheckedChangeListener(this);
        rgGame.setOnCheckedChangeListener(this);
        gameSwitchService().addListener(this);
        sliderlist = new ArrayList<>();
        menuAdapter = new MenuAdapter(sliderlist, this);
        listvewMenu.setAdapter(menuAdapter);
        setTab();

        registerScreenActionReceiver();


        if (accountService().isLogined()) {
            //登录IM
            IMUtil.login(accountService().memberId(), accountService().memberId());
        }


        Intent socketService = new Intent(this, SocketService.class);
        // BIND_AUTO_CREATE starts the service if it is not running; the binding is released in
        // onDestroy.
        bindService(socketService, conn, Context.BIND_AUTO_CREATE);


        // Consumes clicks on the menu so they don't reach the views underneath
        layoutMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        if (currentIndex == -1) {
            showHideFragemnt(EntertainmentFragment.class.getName(), null);
            currentIndex = 0;
        }

        listvewMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position indexes sliderlist directly, which only holds while the adapter was
                // built on this same list. A null appFunctionName makes the string switch throw
                // NullPointerException.
                MenuModel.SliderlistEntity sliderlistEntity = sliderlist.get(position);
                switch (sliderlistEntity.appFunctionName) {
                    case "我的钱包":
                        Intent intent = new Intent(MainActivity.this, MyWalletActivity.class);
                        startActivity(intent);
                        break;
                    case "我的背包":
                        Intent intent1 = new Intent(MainActivity.this, MyBackpackActivity.class);
                        startActivity(intent1);
                        break;
                    case "我的任务":
                        Intent intent2 = new Intent(MainActivity.this, MyMissionActivity.class);
                        startActivity(intent2);
                        break;
                    case "邀请有奖":
                        Intent intent3 = new Intent(MainActivity.this, InvitedFriendActivity.class);
                        startActivity(intent3);
                        break;
                    case "战绩查询":
                        showToast("敬请期待");
                        break;
                    case "附近网吧":
                        Intent intent5 = new Intent(MainActivity.this, InternetBarListActivity.class);
                        startActivity(intent5);
                        break;
                    case "设置":
                        Intent intent6 = new Intent(MainActivity.this, SetupActivity.class);
                        startActivity(intent6);
                        break;
                    default:
                        // Any other entry opens its url in WebActivity if present, otherwise
                        // toasts showTitle, otherwise does nothing.
                        if (!TextUtils.isEmpty(sliderlistEntity.url)) {
                            Intent intent7 = new Intent(MainActivity.this, WebActivity.class);
                            intent7.putExtra(WebActivity.WEBURL, sliderlistEntity.url);
                            startActivity(intent7);
                        } else if (!TextUtils.isEmpty(sliderlistEntity.showTitle)) {
                            showToast(sliderlistEntity.showTitle);
                        }
                        break;
                }
            }
        });

        // Index i of arr checks child i of rgGame, so the children must be RadioButtons in the
        // same order as arr. Checking one fires onCheckedChanged(RadioGroup) and switches to that
        // same game type. gameType must be non-null here.
        for (int i = 0; i < arr.length; i++) {
            if (gameSwitchService().gameType.equals(arr[i])) {
                ((RadioButton) rgGame.getChildAt(i)).setChecked(true);
            }
        }

        //检查自动更新
        BDAutoUpdateSDK.uiUpdateAction(this, new MyUICheckUpdateCallback());
    }


    /**
     * The update check's results are not acted on.
     */
    private class MyUICheckUpdateCallback implements UICheckUpdateCallback {
        @Override
        public void onNoUpdateFound() {
        }

        @Override
        public void onCheckComplete() {

        }
    }

    /**
     * -1 means no tab has been shown yet; 0 to 3 follow the tab order in onCheckedChanged. The
     * value is saved across re-creation and used as a list index in onRestoreInstanceState.
     */
    int currentIndex =-1;
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt("currentIndex",currentIndex);


    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        List<String> list = new ArrayList<>();
        list.add(EntertainmentFragment.class.getName());
        list.add(WelfareFragment.class.getName());
        list.add(WildFragment.class.getName());
        list.add(FriendCircleFragment.class.getName());

        currentIndex = savedInstanceState.getInt("currentIndex");

        // The system re-creates the tab fragments with their tags, so this points currentFragment
        // at the restored one. The next showHideFragemnt can then hide it. The list order must
        // match the indexes set in onCheckedChanged: 0 Entertainment, 1 Welfare, 2 Wild, 3
        // FriendCircle.
        currentFragment = fragmentManager.findFragmentByTag(list.get(currentIndex));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sums unread messages across all chat conversations. For example, 7 shows "7", 150
        // shows "99+" and 0 hides the badge.
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        int unReadCount = 0;
        for (Map.Entry<String, EMConversation> conversationEntry : conversations.entrySet()) {
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationEntry.getKey());
            unReadCount = unReadCount + conversation.getUnreadMsgCount();
        }
        if (unReadCount > 0) {
            unReadCountText.setVisibility(View.VISIBLE);
            if (unReadCount <= 99) {
                unReadCountText.setText(unReadCount + "");
            } else {
                unReadCountText.setText("99+");
            }
        } else {
            unReadCountText.setVisibility(View.GONE);
        }


        // Re-fetched on every resume without a progress indicator, so level and menu subtitles
        // stay current after returning from other screens.
        getSliderotherInfo(false);

        getMemeberInfo(false);

    }

    @Override
    public void onCheckedChanged(XRadioGroup group, @IdRes int checkedId) {
        switch (checkedId) {
            case R.id.radio_btn1:
                currentIndex = 0;
                showHideFragemnt(EntertainmentFragment.class.getName(), null);
                break;
            case R.id.radio_btn2:
                currentIndex = 1;
                showHideFragemnt(WelfareFragment.class.getName(), null);
                break;
            case R.id.radio_btn3:
                currentIndex = 2;
                showHideFragemnt(WildFragment.class.getName(), null);
                break;
            case R.id.radio_btn4:
                currentIndex = 3;
                showHideFragemnt(FriendCircleFragment.class.getName(), null);
                break;
            default:
                break;
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // These type strings must stay identical to the entries of arr, or the initial selection
        // in setupView will not match the stored game type.
        switch (checkedId) {
            case R.id.rb_swxf:
                gameSwitchService().gameSwitch("pubg");
                break;
            case R.id.rb_lol:
                gameSwitchService().gameSwitch("lol");
                break;
            case R.id.rb_wzry:
                gameSwitchService().gameSwitch("king");
                break;
            case R.id.rb_dota2:
                gameSwitchService().gameSwitch("dota2");
                break;
            case R.id.rb_cs:
                gameSwitchService().gameSwitch("cs");
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.layout_heroinfo, R.id.layout_userinfo, R.id.layout_gold, R.id.txt_reacher, R.id.layout_bind})
    public void onClick(View view) {
        switch (view.getId()) {
            // Reads getLolInfo() without a null check. This relies on layout_heroinfo being
            // visible only when isBindLOL is true, as showHideHeroLayout ensures.
            case R.id.layout_heroinfo:
                Intent intent = new Intent(this, RoleInfoActivity.class);
                intent.putExtra("lolGameUserId", accountService().memberInfo().getLolInfo().getLolGameUserId());
                startActivity(intent);
                break;
            case R.id.layout_bind: {
                startActivity(new Intent(this, BindSummonActivity.class));
            }
            break;
            case R.id.layout_userinfo:
                startActivity(new Intent(this, MyInfoDetailActivity.class));
                break;
            case R.id.layout_gold:
                startActivity(new Intent(this, RechargeActivity.class));
                break;
            case R.id.txt_reacher:
                startActivity(new Intent(this, RechargeActivity.class));
                break;
        }
    }

    /**
     * setTab swaps tab icons for the new game, showHideHeroLayout re-evaluates the hero panel,
     * which only appears for "lol", and getSliderInfo reloads the menu for the new gameType.
     */
    @Override
    public void onSwitchGame() {
        setTab();
        showHideHeroLayout();
        getSliderInfo(true);
    }


    @Override
    public void onEvent(BroadcastMessage message) {
        super.onEvent(message);
        if (message.what.equals("bind_success")) {
            getMemeberInfo(false);
        }

        if ("goindiana".equals(message.what)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (radioBtn2 != null) {
                        radioBtn2.setChecked(true);
                    }

                    if (drawerLayout.isDrawerOpen(Gravity.START)) {
                        drawerLayout.closeDrawer(Gravity.START);
                    }
                }
            }, 500);
        }

        if ("unBindGameUser".equals(message.what) ||
                "bind_success".equals(message.what)) {
            //刷新用户信息显示解绑或者绑定成功的
            getMemeberInfo(false);
        }

        // Before attachment, onAttachedToWindow signs on its own, so this only covers logins that
        // happen afterwards.
        if ("loginSuccess".equals(message.what) && hasAttach) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    sign(false);
                }
            }, 500);
        }
    }

    /**
     * Posts an empty body; the sign-in popup appears only when the server reports success.
     */
    private void sign(boolean showPrgress) {
        String url = Constants.BASEURL + "/po/member/task/loginandsign";
        HashMap<String, String> map = new HashMap<String, String>();
        NetworkManager.getInstance(this).getPostResultClass(
                url,
                map,
                SignModel.class,
                this,
                showPrgress,
                new Response.Listener<SignModel>() {

                    @Override
                    public void onResponse(SignModel response) {
                        if (response.success) {
                            SignInPop signInPop = new SignInPop(MainActivity.this);
                            View rootview = getWindow().getDecorView();
                            if (!(signInPop instanceof PopupWindow)) {
                                signInPop.showAtLocation(rootview, Gravity.CENTER, 0, 0);
                            } else {
                                VdsAgent.showAtLocation((PopupWindow) signInPop, rootview, Gravity.CENTER, 0, 0);
                            }
                        }
                    }
                }, null);

    }

    /**
     * Once the socket service is bound, a login message carrying the current token is posted over
     * EventBus to start the socket.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            socketConnect();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * The order must match the children of rg_game and the type strings used in
     * onCheckedChanged(RadioGroup).
     */
    String[] arr = {"pubg", "lol", "king", "dota2", "cs"};


    /**
     * Fragments are added once and then only hidden or shown, so each tab keeps its view and state
     * between switches. The tag must be a fully qualified Fragment class name, because the same
     * string is both the lookup tag and the class passed to Fragment.instantiate.
     */
    private void showHideFragemnt(String tag, Bundle bundle) {
        FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }

        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = Fragment.instantiate(this, tag, bundle);
            transaction.add(R.id.container, fragment, tag);
        } else {
            transaction.show(fragment);
        }


        // Set before commit because the commit runs later. A second call before it executes still
        // hides the right fragment.
        currentFragment = fragment;

        // A plain commit() must run before the activity state is saved, or the fragment manager
        // throws IllegalStateException.
        transaction.commit();
    }

    Fragment currentFragment;


    /**
     * The hero panel fields are filled only for a bound account. The layout visibility is updated
     * in every case. getState() must be non-null because equals is called on it.
     */
    private void setupUserInfo() {
        if (accountService().memberInfo().isBindLOL) {
            Glide.with(this).load(StringUtils.getImgUrl(accountService().memberInfo().getLolInfo().getGameUserAvatar())).into(ivSummonAvatar);

            heroname.setText(accountService().memberInfo().getLolInfo().getGameUserName());
            areaTxt.setText(accountService().memberInfo().getLolInfo().getGameServerName());
            // The win rate is a fraction: 0.537 becomes 53.7 before formatting, and "%" is
            // appended.
            winRateTxt.setText(StringUtils.getFloatStringOne((float) (accountService().memberInfo().getLolInfo().getWinRate() * 100.0)) + "%");
            kda.setText("" + StringUtils.getFloatString((float) accountService().memberInfo().getLolInfo().getKda()));
            rankTxt.setText(accountService().memberInfo().getLolInfo().getGrade());
            totalTimesTxt.setText(accountService().memberInfo().getLolInfo().getGameCount() + "");
            Drawable left = null;
            if (accountService().memberInfo().getLolInfo().getState().equals("activated")) {
                left = getResources().getDrawable(R.drawable.icon_active);
            } else {
                left = getResources().getDrawable(R.drawable.icon_unactive);
            }
            heroname.setCompoundDrawablesWithIntrinsicBounds(null, null, left, null);
        }
        showHideHeroLayout();
    }

    /**
     * These views are re-found by id when null, because unbinding clears the bound fields.
     * memberInfo() must already be loaded.
     */
    private void showHideHeroLayout() {

        if(layoutHeroinfo == null){
            layoutHeroinfo = (LinearLayout) findViewById(R.id.layout_heroinfo);
        }
        if(layoutBind==null){
            layoutBind = (LinearLayout) findViewById(R.id.layout_bind);
        }

        if(layoutBHeroinfo==null){
            layoutBHeroinfo = (LinearLayout) findViewById(R.id.layout_bind_heroinfo);
        }

        // Three states, for "lol" only unless bind is closed. Bound shows hero info and hides the
        // bind prompt. Unbound shows the prompt and hides hero info. Any other game, or a closed
        // bind feature, hides all three.
        if (!accountService().memberInfo().closeBindLOLGameUser && accountService().memberInfo().isBindLOL&&gameSwitchService().gameType.equals("lol")) {
            layoutHeroinfo.setVisibility(View.VISIBLE);
            layoutBind.setVisibility(View.GONE);
            layoutBHeroinfo.setVisibility(View.VISIBLE);

        } else if(!accountService().memberInfo().closeBindLOLGameUser && !accountService().memberInfo().isBindLOL&&gameSwitchService().gameType.equals("lol")){
            layoutHeroinfo.setVisibility(View.GONE);
            layoutBind.setVisibility(View.VISIBLE);
            layoutBHeroinfo.setVisibility(View.VISIBLE);
        }else {
            layoutHeroinfo.setVisibility(View.GONE);
            layoutBind.setVisibility(View.GONE);
            layoutBHeroinfo.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the level row and the menu subtitles from the other-info response.
     */
    private void setupOtherInfo(MenuOtherModel menuotherModel) {
        txtLvl.setText("Lv" + menuotherModel.level);
        txtLvlb.setText("Lv" + menuotherModel.level);
        progressLvl.setMax(menuotherModel.upGradeEmpiricValue);
        progressLvl.setProgress(menuotherModel.empiricValue);

        // "max" only when both isLastLevel is true and no further experience is required;
        // otherwise it shows, for example, "120/300".
        if (menuotherModel.isLastLevel && menuotherModel.upGradeEmpiricValue == 0) {
            txtLvlJy.setText("max");
        } else {
            txtLvlJy.setText(menuotherModel.empiricValue + "/" + menuotherModel.upGradeEmpiricValue);
        }
        // Every subtitle is reset on each call, so a task badge disappears once unReceiveTaskCount
        // drops to 0. appFunctionName must be non-null for the equals call.
        for (int i = 0; i < sliderlist.size(); i++) {
            if (menuotherModel.unReceiveTaskCount > 0 && sliderlist.get(i).appFunctionName.equals("我的任务")) {
                sliderlist.get(i).subTitle = "您有未领取的福利";
            } else {
                sliderlist.get(i).subTitle = "";
            }

            // The invite entry always takes inviteAward, overriding the reset above.
            if ("邀请有奖".equals(sliderlist.get(i).appFunctionName)) {
                sliderlist.get(i).subTitle = menuotherModel.inviteAward;
            }
        }
        // The notify is posted to the list view's queue rather than called directly.
        listvewMenu.post(new Runnable() {
            @Override
            public void run() {
                menuAdapter.notifyDataSetChanged();
            }
        });

    }

    MenuAdapter menuAdapter;

    public void toggleDrawerLayout() {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            drawerLayout.openDrawer(Gravity.START);
        }
    }

    List<MenuModel.SliderlistEntity> sliderlist;


    /**
     * Back first closes an open drawer and reports that the activity should not go back.
     */
    @Override
    public boolean canBack() {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
            return false;
        } else {
            return super.canBack();
        }
    }

    @Override
    protected void onDestroy() {
        // Both the service binding and the receiver come from setupView. unregisterReceiver throws
        // IllegalArgumentException if the receiver was never registered.
        unbindService(conn);
        unregisterReceiver(screenBroadcastReceiver);

        super.onDestroy();
    }

    /**
     * Restyles the four bottom tabs for the current game.
     */
    private void setTab() {
        List<Drawable> list = gameSwitchService().getCurrentTabDrawable();
        List<RadioButton> radioButtonList = new ArrayList<>();

        if (radioBtn1 == null) {
            radioBtn1 = (RadioButton) findViewById(R.id.radio_btn1);
        }

        if (radioBtn2 == null) {
            radioBtn2 = (RadioButton) findViewById(R.id.radio_btn2);
        }

        if (radioBtn3 == null) {
            radioBtn3 = (RadioButton) findViewById(R.id.radio_btn3);
        }

        if (radioBtn4 == null) {
            radioBtn4 = (RadioButton) findViewById(R.id.radio_btn4);
        }

        radioButtonList.add(radioBtn1);
        radioButtonList.add(radioBtn2);
        radioButtonList.add(radioBtn3);
        radioButtonList.add(radioBtn4);

        for (int i = 0; i < radioButtonList.size(); i++) {
            // getCurrentTabDrawable must return at least four drawables, ordered like radioBtn1 to
            // radioBtn4.
            Drawable drawable = list.get(i);
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            RadioButton radioButton = radioButtonList.get(i);
            radioButton.setCompoundDrawables(null, drawable, null, null);

            ColorStateList colorStateList = gameSwitchService().getCurrentTabColorSelector();
            radioButton.setTextColor(colorStateList);
        }
    }

    /**
     * Screen on and off broadcasts are delivered only to receivers registered at runtime, not to
     * ones declared in the manifest.
     */
    private void registerScreenActionReceiver() {
        screenBroadcastReceiver = new ScreenBroadcastReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        this.registerReceiver(screenBroadcastReceiver, filter);
    }

    private void socketConnect() {
        SendSocketMessage sendSocketMessage = SendSocketMessage.obtain();
        sendSocketMessage.method = SendSocketMessage.SocketMethod.start;
        SocketMessage socketMessage = SocketMessage.obtain();
        socketMessage.type = "login";
        socketMessage.token = accountService().token();
        sendSocketMessage.socketMessage = socketMessage;
        EventBus.getDefault().post(sendSocketMessage);
    }


    /**
     * Sends the coordinates saved in preferences under "lat" and "lng". The response is ignored.
     */
    private void sendLocation(boolean showPrgress) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("latitude", PreferencesUtils.getString(this, "lat", ""));
        map.put("longtitude", PreferencesUtils.getString(this, "lng", ""));
        NetworkManager.getInstance(this).getPostResultClass(
                Constants.BASEURL + "/po/member/near/changeposition",
                map,
                BaseModel.class,
                this,
                showPrgress,
                new Response.Listener() {

                    @Override
                    public void onResponse(Object response) {
                    }
                }, null);
    }

    private void getMemeberInfo(boolean showPrgress) {
        HashMap<String, String> map = new HashMap<String, String>();
        NetworkManager.getInstance(this).getPostResultClass(
                Constants.BASEURL + "/po/member/slider/slidermemberinfo",
                map,
                MemberInfoModel.class,
                this,
                !drawerLayout.isDrawerOpen(Gravity.START) && showPrgress,
                new Response.Listener<MemberInfoModel>() {

                    @Override
                    public void onResponse(MemberInfoModel response) {
                        accountService().initMemberInfo(response);
                        setupUserInfo();
                    }
                }, null);
    }


    private void getSliderotherInfo(boolean showPrgress) {
        HashMap<String, String> map = new HashMap<String, String>();
        NetworkManager.getInstance(this).getPostResultClass(
                Constants.BASEURL + "/po/member/slider/sliderotherinfo",
                map,
                MenuOtherModel.class,
                this,
                !drawerLayout.isDrawerOpen(Gravity.START) && showPrgress,
                new Response.Listener<MenuOtherModel>() {

                    @Override
                    public void onResponse(MenuOtherModel response) {
                        setupOtherInfo(response);
                    }
                }, null);
    }

    private void getSliderInfo(final boolean showPrgress) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("gameType", gameSwitchService().gameType);
        NetworkManager.getInstance(this).getPostResultClass(
                Constants.BASEURL + "/po/member/slider/sliderlist",
                map,
                MenuModel.class,
                this,
                !drawerLayout.isDrawerOpen(Gravity.START) && showPrgress,
                new Response.Listener<MenuModel>() {

                    @Override
                    public void onResponse(MenuModel response) {
                        menuModel = response;
                        // Volley delivers responses on the main thread, so the other-info response
                        // cannot arrive before this callback finishes filling sliderlist. Its
                        // setupOtherInfo is what notifies the adapter.
                        getSliderotherInfo(showPrgress);

                        // This is the same list instance MenuAdapter and the item click handler
                        // read, so it is refilled in place rather than replaced.
                        sliderlist.clear();
                        // Only the first entry whose name contains "绑定" is dropped. The break is
                        // needed because removing while indexing forward would skip the element
                        // that shifts into slot i.
                        for(int i = 0;i<response.getSliderlist().size();i++){
                            if(response.getSliderlist().get(i).appFunctionName.contains("绑定")){
                              response.getSliderlist().remove(i);
                                break;
                            }
                        }
                        sliderlist.addAll(response.getSliderlist());
                    }
                }, null);
    }

    /**
     * Opens and closes its own DBManager on each call; true means the "loading" guide record
     * exists.
     */
    private boolean LoadGuide() {
        DBManager dbManager =  new DBManager(this);
        boolean success = dbManager.findGuideSetting("loading");
        dbManager.closeDB();

        return success;
    }

    /**
     * Writes the same "loading" type that LoadGuide looks up, marked complete.
     */
    private void saveGuide() {
        DBManager dbManager =  new DBManager(this);
        GuideSettingModel guidSettingModel = new GuideSettingModel();
        guidSettingModel.type = "loading";
        guidSettingModel.complete = true;
        dbManager.updateGuideSetting(guidSettingModel);
        dbManager.closeDB();
    }

}
