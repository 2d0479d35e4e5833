/*
 * Lets the user pick a game server from four paged lists and enter a summoner name, then sends
 * either an add request or a bind request followed by an optional verification flow. The server
 * lists come from a network call made when the window attaches. Its response fills the four lists,
 * picks the first page and entry, and adds four pager views whose pickers the adapter fills on
 * demand. Page changes and picker selections write the shared fields checkPositon,
 * currentSelected, serverId and serverName, which the submit requests read. Bind results chain
 * through dialogs into activation calls whose exits post a bind event and close the screen, while
 * adding returns to the hero list.
 */
package com.melmebex.pandaking.ui.bindsummon;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.base.WebActivity;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.db.DBManager;
import com.melmebex.pandaking.model.BindActiveModel;
import com.melmebex.pandaking.model.BindCheckModel;
import com.melmebex.pandaking.model.BroadcastMessage;
import com.melmebex.pandaking.model.GuideSettingModel;
import com.melmebex.pandaking.model.RoleModel;
import com.melmebex.pandaking.model.ServerListModel;
import com.melmebex.pandaking.model.ServerModel;
import com.melmebex.pandaking.model.SpecialCharModel;
import com.melmebex.pandaking.model.StackBackMessage;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.ui.yuezhan.HeroListActivity;
import com.melmebex.pandaking.utils.Collection2Utils;
import com.melmebex.pandaking.utils.GuideHelper;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.utils.ToastUtils;
import com.melmebex.pandaking.widget.BindDiaLog;
import com.melmebex.pandaking.widget.ClearEditText;
import com.melmebex.pandaking.widget.DialogPop;
import com.melmebex.pandaking.widget.PickerView;
import com.melmebex.pandaking.widget.PopBindActiveNum;
import com.melmebex.pandaking.widget.SpecialCharPop;
import com.melmebex.pandaking.widget.GuideView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * [绑定召唤师]
 */
public class BindSummonActivity extends PandaActivity implements View.OnClickListener,RadioGroup.OnCheckedChangeListener {

    @Bind(R.id.vp_server)
    ViewPager vpServer;
    @Bind(R.id.radio_btn1)
    RadioButton radioBtn1;
    @Bind(R.id.radio_btn2)
    RadioButton radioBtn2;
    @Bind(R.id.radio_btn3)
    RadioButton radioBtn3;
    @Bind(R.id.et_summon_name)
    ClearEditText etSummonName;
    @Bind(R.id.btn_bind_summon)
    Button btnBindSummon;
    @Bind(R.id.radio_group)
    RadioGroup radioGroup;
    @Bind(R.id.tv_customer_server)
    TextView tvCustomerServer;
    @Bind(R.id.guide_image)
    ImageView guideImage;
    @Bind(R.id.layout_btn)
    View layoutBtn;

    /**
     * Four inflated page views, empty until the server response arrives; the adapter holds this
     * same list, so adding to it and notifying updates the pager.
     */
    private List<View> viewList;
    private ServerPageAdapter adapter;
    private ServerListModel serverListModel;
    /**
     * Server lists by page: 0 ct, 1 cm, 2 oth, 3 os. initServerList replaces them, and the adapter
     * reads these fields each time it builds a page.
     */
    private List<ServerModel> ctServers;
    private List<ServerModel> cmServers;
    private List<ServerModel> othServers;
    private List<ServerModel> osServers;
    /**
     * Server passed in by the caller; when set, checkServer and the adapter preselect it instead
     * of the middle entry.
     */
    private ServerModel serversEntity;
    private SpecialCharPop specialCharPop;
    /**
     * Index of the pager page to show, 0 to 3.
     */
    private int checkPositon = 0;
    /**
     * Current choice read by the submit requests; while it is empty, submitting does nothing.
     */
    private String serverId;
    private String serverName;
    /**
     * Chooses addHero rather than bindSummon on submit.
     */
    boolean isAddHero;
    /**
     * Index in the current page's list chosen in a picker; -1 until checkServer or a picker sets
     * it.
     */
    private int currentSelected = -1;

    @Override
    public boolean handIntentArgs() {
        // Reads the 'server' and 'isaddhero' extras; the base class's result is returned
        // unchanged.
        serversEntity = getSerializableParam("server", ServerModel.class);
        isAddHero = getBooleanParam("isaddhero");
        return super.handIntentArgs();
    }

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_bind_summon);
    }

    @Override
    public void setupView() {
        super.setupView();
        // Lists start empty, so the pager shows no pages until getServer's response fills them.
        viewList = new ArrayList<>();
        ctServers = new ArrayList<>();
        cmServers = new ArrayList<>();
        othServers = new ArrayList<>();
        osServers = new ArrayList<>();
        adapter = new ServerPageAdapter(viewList);
        vpServer.setAdapter(adapter);
        specialCharPop = new SpecialCharPop(this);
        specialCharPop.setOnDeleteListener(new SpecialCharPop.OnDeletListener() {
            @Override
            public void onDelete() {
                // Works like backspace: with no selection it removes the character before the
                // cursor, with a selection it removes the range. Example: "abc" with the cursor at
                // 2 becomes "ac" with the cursor at 1; "abcd" with 1..3 selected becomes "ad" with
                // the cursor at 1. A cursor at 0 leaves the text alone.
                int start = etSummonName.getSelectionStart();
                int end = etSummonName.getSelectionEnd();
                String text = etSummonName.getText().toString();
                if (start == end) {
                    if (start != 0) {
                        etSummonName.setText(text.substring(0, start - 1) + text.substring(end, text.length()));
                        etSummonName.setSelection(start - 1);
                    }
                } else {
                    etSummonName.setText(text.substring(0, start) + text.substring(end, text.length()));
                    etSummonName.setSelection(start);
                }
            }
        });
        // Links tabs to pages; onPageSelected checks the matching button back, and
        // RadioGroup.check ignores an id that is already checked, so the two callbacks do not
        // loop.
        radioGroup.setOnCheckedChangeListener(this);
        specialCharPop.setOnSelectListener(new SpecialCharPop.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                // Replaces the selection, or inserts at the cursor, with the trimmed character and
                // puts the cursor after it: "abc" with the cursor at 2 and text " x " becomes
                // "abxc" with the cursor at 3.
                int start = etSummonName.getSelectionStart();
                int end = etSummonName.getSelectionEnd();
                String summon = etSummonName.getText().toString().substring(0, start);
                String summonEnd = etSummonName.getText().toString().substring(end, etSummonName.getText().toString().length());
                etSummonName.setText(summon + text.trim() + summonEnd);
                etSummonName.setSelection((summon + text.trim()).length());
            }
        });
        vpServer.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Reads the picker index of the page just shown and sets serverId/serverName from
                // that page's list, so changing tabs changes the selection. An index of 0 or -1
                // reads entry 0.
                checkPositon = i;
                // Every page view holds its picker under the same id, so the page index in
                // viewList finds the right one.
                PickerView pickerView = (PickerView) viewList.get(i).findViewById(R.id.view_select_server);
                currentSelected = pickerView.getSelectedIndex();
                switch (i) {
                    case 0:
                        radioGroup.check(R.id.radio_btn1);
                        if (currentSelected >= 1) {
                            serverId = ctServers.get(currentSelected).getId();
                            serverName = ctServers.get(currentSelected).getName();
                        } else {
                            serverId = ctServers.get(0).getId();
                            serverName = ctServers.get(0).getName();
                        }
                        break;
                    case 1:
                        radioGroup.check(R.id.radio_btn2);
                        if (currentSelected >= 1) {
                            serverId = cmServers.get(currentSelected).getId();
                            serverName = cmServers.get(currentSelected).getName();
                        } else {
                            serverId = cmServers.get(0).getId();
                            serverName = cmServers.get(0).getName();
                        }
                        break;
                    case 2:
                        radioGroup.check(R.id.radio_btn3);
                        if (currentSelected >= 1) {
                            serverId = othServers.get(currentSelected).getId();
                            serverName = othServers.get(currentSelected).getName();
                        } else {
                            serverId = othServers.get(0).getId();
                            serverName = othServers.get(0).getName();
                        }
                        break;

                    case 3:
                        radioGroup.check(R.id.radio_btn4);
                        if (currentSelected >= 1) {
                            serverId = osServers.get(currentSelected).getId();
                            serverName = osServers.get(currentSelected).getName();
                        } else {
                            serverId = osServers.get(0).getId();
                            serverName = osServers.get(0).getName();
                        }
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Both requests start once the window is attached; the pager stays empty until the server
        // list answers.
        getServer();
        getSpecialChar();
    }

    /**
     * Reads whether the guide flag stored under 'bindingGameUser' is set, opening and closing a
     * database helper for this one query.
     */
    private boolean isGuideDone() {
        DBManager dbManager = new DBManager(this);
        boolean guideDone = dbManager.findGuideSetting("bindingGameUser");
        dbManager.closeDB();
        return guideDone;
    }

    /**
     * Marks that guide flag complete, using a fresh helper that is closed afterwards.
     */
    private void saveGuide() {
        DBManager dbManager = new DBManager(this);
        GuideSettingModel settingModel = new GuideSettingModel();
        settingModel.type = "bindingGameUser";
        settingModel.complete = true;
        dbManager.updateGuideSetting(settingModel);
        dbManager.closeDB();
    }

    /**
     * Pager adapter over the shared page views; its count is the number of views, so it shows
     * nothing before the four pages are added.
     */
    class ServerPageAdapter extends PagerAdapter {
        List<View> list;

        public ServerPageAdapter(List<View> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page view is attached first, then its picker is filled from the server list
            // matching the position.
            container.addView(list.get(position));
            PickerView pickerView = (PickerView) list.get(position).findViewById(R.id.view_select_server);
            // This local shadows the field holding the views; the picker listener captures it,
            // while this.list below still means the page views.
            final List<ServerModel> list;
            if (position == 0) {
                list = ctServers;
            } else if (position == 1) {
                list = cmServers;
            } else if (position == 2) {
                list = othServers;
            } else {
                list = osServers;
            }
            // Only the page checkServer chose gets the preselected index; other pages, and all
            // pages when no server was passed in, start at the middle entry: 7 servers give index
            // 3, 6 also give 3.
            if (serversEntity != null) {
                if (position == checkPositon) {
                    pickerView.setList(list, currentSelected);
                } else {
                    pickerView.setList(list, list.size() / 2);
                }
            } else {
                pickerView.setList(list, list.size() / 2);
            }
            // A picker selection overwrites the shared selection, as does switching pages, so the
            // last of these decides what is submitted.
            pickerView.setOnSelectListener(new PickerView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(PickerView pickView, String text, int position) {
                    serverId = list.get(position).getId();
                    serverName = list.get(position).getName();
                    currentSelected = position;
                }
            });

            // Returns the view itself, which isViewFromObject compares by identity.
            return this.list.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view object instantiateItem added; the view stays in the list for
            // reuse.
            container.removeView(list.get(position));
        }
    }

    /**
     * Chooses the start page and entry. A passed-in server picks the page by telecom line ('CT' 0,
     * 'CM' 1, 'OS' 3, anything else 2) and searches that list for its id; if no id matches,
     * currentSelected, serverId and serverName keep their old values. Without one, page 0 and the
     * middle of the ct list are used, so 5 servers select index 2.
     */
    private void checkServer() {
        if (serversEntity != null) {
            if (serversEntity.getTelecomLine().equals("CT")) {
                checkPositon = 0;
                for (int i = 0; i < ctServers.size(); i++) {
                    if (ctServers.get(i).getId().equals(serversEntity.getId())) {
                        currentSelected = i;
                        serverId = ctServers.get(currentSelected).getId();
                        serverName = ctServers.get(currentSelected).getName();
                        break;
                    }
                }
            } else if (serversEntity.getTelecomLine().equals("CM")) {
                checkPositon = 1;
                for (int i = 0; i < cmServers.size(); i++) {
                    if (cmServers.get(i).getId().equals(serversEntity.getId())) {
                        currentSelected = i;
                        serverId = cmServers.get(currentSelected).getId();
                        serverName = cmServers.get(currentSelected).getName();
                        break;
                    }
                }
            } else if (serversEntity.getTelecomLine().equals("OS")) {
                checkPositon = 3;
                for (int i = 0; i < osServers.size(); i++) {
                    if (osServers.get(i).getId().equals(serversEntity.getId())) {
                        currentSelected = i;
                        serverId = osServers.get(currentSelected).getId();
                        serverName = osServers.get(currentSelected).getName();
                        break;
                    }
                }
            } else {
                checkPositon = 2;
                for (int i = 0; i < othServers.size(); i++) {
                    if (othServers.get(i).getId().equals(serversEntity.getId())) {
                        currentSelected = i;
                        serverId = othServers.get(currentSelected).getId();
                        serverName = othServers.get(currentSelected).getName();
                        break;
                    }
                }
            }
        } else {
            checkPositon = 0;
            if (ctServers != null && ctServers.size() >= 1) {
                currentSelected = ctServers.size() / 2;
                serverId = ctServers.get(ctServers.size() / 2).getId();
                serverName = ctServers.get(ctServers.size() / 2).getName();
            }
        }
        // Runs before the page views exist; getServer sets the page again once they are added.
        vpServer.setCurrentItem(checkPositon);
    }


    private void getServer() {
        String url = Constants.BASEURL + "/po/member/lol/gameserver";
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, new HashMap<String, String>(), ServerListModel.class, this, new Response.Listener<ServerListModel>() {
            @Override
            public void onResponse(ServerListModel res) {
                // Order matters: the lists are replaced first so checkServer searches the new
                // data, then the four pages are added and the adapter notified, so instantiateItem
                // sees the final lists and selection.
                serverListModel = res;
                initServerList();
                checkServer();
                // Four pages, one per server list, all from the same layout.
                viewList.add(LayoutInflater.from(BindSummonActivity.this).inflate(R.layout.item_server_pager, null));
                viewList.add(LayoutInflater.from(BindSummonActivity.this).inflate(R.layout.item_server_pager, null));
                viewList.add(LayoutInflater.from(BindSummonActivity.this).inflate(R.layout.item_server_pager, null));
                viewList.add(LayoutInflater.from(BindSummonActivity.this).inflate(R.layout.item_server_pager, null));
                adapter.notifyDataSetChanged();
                vpServer.setCurrentItem(checkPositon);
            }
        }, null);
    }

    private void initServerList() {
        ctServers = serverListModel.getCT();
        cmServers = serverListModel.getCM();
        othServers = serverListModel.getOTH();
        osServers = serverListModel.getOS();
    }

    private void getSpecialChar() {
        String url = Constants.BASEURL + "/po/character/special";
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, new HashMap<String, String>(), SpecialCharModel.class, this, new Response.Listener<SpecialCharModel>() {
            @Override
            public void onResponse(SpecialCharModel res) {
                // The special characters arrive as one comma-separated string and are split into
                // the popup's list.
                specialCharPop.setData(Collection2Utils.toArrayList(res.getCharX(), ","));
            }
        }, null);
    }

    /**
     * Adds a game user with the typed name and chosen server; on success it sends an 'add_success'
     * message back to HeroListActivity and closes. onClick only calls this when serverId is
     * non-empty.
     */
    private void addHero() {
        String url = Constants.BASEURL + "/po/member/combatgame/addgameuser";
        HashMap<String, String> param = new HashMap<>();
        param.put("name", etSummonName.getText().toString());
        param.put("gameServerId", "" + serverId);
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, param, RoleModel.class, this, new Response.Listener<RoleModel>() {
            @Override
            public void onResponse(RoleModel res) {
                ToastUtils.showToast("绑定成功");
                StackBackMessage broadcastMessage = StackBackMessage.obtain();
                broadcastMessage.what = "add_success";
                backTo(HeroListActivity.class, broadcastMessage);
                finish();
            }
        }, null);
    }

    /**
     * Binds the typed name on the chosen server, then asks the user how to continue. If the
     * summoner is already bound elsewhere, the single choice leads to getActivateNum. Otherwise
     * the message shows the gold figures from the response; the first listener ends the flow
     * through inactiviateSummon and the second continues with getActivateNum.
     */
    private void bindSummon() {
        String url = Constants.BASEURL + "/po/member/lol/bindgameuser";
        HashMap<String, String> param = new HashMap<>();
        param.put("gameUserName", etSummonName.getText().toString());
        param.put("gameServerId", "" + serverId);
        PandaApplication
                .getInstance().getNetworkManager()
                .getPostResultClass(url, param, RoleModel.class, this, new Response.Listener<RoleModel>() {
                            @Override
                            public void onResponse(final RoleModel res) {
                                final DialogPop dialogPop = new DialogPop(BindSummonActivity.this);

                                if (res.alreadybind) {
                                    dialogPop.show("绑定提示", "该召唤师已被其他玩家绑定，请立即进行认证以确认您的召唤师所有权", "立即认证", new View.OnClickListener() {
                                        @Override
                                        @Instrumented
                                        public void onClick(View view) {
                                            VdsAgent.onClick(this, view);
                                            dialogPop.dismiss(true);
                                            getActivateNum(res);

                                        }
                                    });
                                } else {
                                    dialogPop.show("绑定提示", getResources().getString(R.string.bind_notice1) + res.winGold + "金币,负:" + res.loseGold + getResources().getString(R.string.bind_notice2) + res.activeWinGold + "金币，负:" + res.activeLoseGold + "金币", "稍后再说", "立即认证", new View.OnClickListener() {
                                        @Override
                                        @Instrumented
                                        public void onClick(View view) {
                                            VdsAgent.onClick(this, view);
                                            dialogPop.dismiss(true);
                                            inactiviateSummon();
                                        }
                                    }, new View.OnClickListener() {
                                        @Override
                                        @Instrumented
                                        public void onClick(View view) {
                                            VdsAgent.onClick(this, view);
                                            dialogPop.dismiss(true);
                                            getActivateNum(res);
                                        }
                                    });
                                }
                            }
                        },
                        null);
    }

    /**
     * Asks how many activations this game user has had. When the response allows the award,
     * activateSummon runs at once; otherwise a popup shows the activated and limit counts and lets
     * the user stop (first listener) or activate anyway (second).
     */
    private void getActivateNum(final RoleModel roleModel) {
        String url = Constants.BASEURL + "/po/member/lol/findactivatedtimes";
        HashMap<String, String> param = new HashMap<>();
        param.put("lolGameUserId", roleModel.gameUserId);
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, param, BindActiveModel.class, this, new Response.Listener<BindActiveModel>() {
            @Override
            public void onResponse(BindActiveModel bindActiveModel) {
                final PopBindActiveNum popBindActiveNum = new PopBindActiveNum(BindSummonActivity.this);
                if (bindActiveModel.getCanGetAward()){
                    activateSummon(roleModel);
                }else {
                    popBindActiveNum.show(bindActiveModel.getActivatedTimes(), bindActiveModel.getLimitTimes(), new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View view) {
                            VdsAgent.onClick(this, view);
                            popBindActiveNum.dismiss();
                            inactiviateSummon();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View view) {
                            VdsAgent.onClick(this, view);
                            popBindActiveNum.dismiss();
                            activateSummon(roleModel);
                        }
                    });
                }
            }
        }, null);
    }

    /**
     * Starts activation and shows the two avatars from the response as image URLs; the first
     * listener submits through activityAvatr, the second ends the flow.
     */
    private void activateSummon(final RoleModel roleModel) {
        String url = Constants.BASEURL + "/po/member/lol/activategameuser";
        HashMap<String, String> param = new HashMap<>();
        param.put("lolGameUserId", roleModel.gameUserId);
        NetworkManager.getInstance(this).getPostResultClass(url, param, BindCheckModel.class, this, new Response.Listener<BindCheckModel>() {
            @Override
            public void onResponse(BindCheckModel res) {
                final BindDiaLog bindDiaLog = new BindDiaLog(BindSummonActivity.this);
                bindDiaLog.show(StringUtils.getImgUrl(res.getAvatar()), StringUtils.getImgUrl(res.getActivateAvatar()), new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        activityAvatr(roleModel);
                        bindDiaLog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        bindDiaLog.dismiss();
                        inactiviateSummon();

                    }
                });
            }
        }, null);

    }

    /**
     * Submits verification with the game user id, the current server id and the typed name. The
     * bind event is posted as soon as the response arrives and again when the user acknowledges
     * the dialog, after which the screen closes.
     */
    private void activityAvatr(final RoleModel roleModel) {
        String url = Constants.BASEURL + "/po/member/lol/dealactivategameuser";
        HashMap<String, String> param = new HashMap<>();
        param.put("lolGameUserId", roleModel.gameUserId);
        param.put("gameServerId", serverId);
        param.put("gameUserName", etSummonName.getText().toString());
        NetworkManager.getInstance(this).getPostResultClass(url, param, BindCheckModel.class, this, new Response.Listener<BindCheckModel>() {
            @Override
            public void onResponse(BindCheckModel res) {
                refreshSummonBind();
                final DialogPop dialogPop = new DialogPop(BindSummonActivity.this);
                dialogPop.show("认证提示", "认证申请已提交,系统核对完成后将会通知您", "我知道了", new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        dialogPop.dismiss(true);
                        refreshSummonBind();
                        finish();
                    }
                });
            }
        }, null);

    }

    /**
     * Ends the flow without further requests: tells listeners the binding changed, then closes.
     */
    private void inactiviateSummon() {
        refreshSummonBind();
        finish();
    }

    /**
     * Posts a 'bind_success' BroadcastMessage on the default EventBus, reaching any subscriber
     * registered for it.
     */
    private void refreshSummonBind() {
        BroadcastMessage broadcastMessage = BroadcastMessage.obtain();
        broadcastMessage.what = "bind_success";
        EventBus.getDefault().post(broadcastMessage);
    }

    /**
     * One handler for four views; the view id chooses the action.
     */
    @OnClick({R.id.btn_special_name, R.id.btn_bind_summon, R.id.tv_customer_server,R.id.guide_image})
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.btn_special_name:
                // Opens the special-character popup for the name field; its listeners edit that
                // field.
                specialCharPop.show(etSummonName);
                break;
            case R.id.btn_bind_summon:
                // An empty name shows a toast and stops; an empty serverId (no list loaded or
                // nothing picked) does nothing.
                if (TextUtils.isEmpty(etSummonName.getText().toString())) {
                    ToastUtils.showToast("请输入召唤师名字");
                    return;
                }
                if (!TextUtils.isEmpty(serverId)) {
                    if (isAddHero) {
                        addHero();
                    } else {
                        bindSummon();
                    }
                }
                break;
            case R.id.tv_customer_server:
                // Opens the help page in WebActivity, passing its title and URL as extras.
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("web_title", "绑定帮助");
                intent.putExtra("web_url", Constants.BASEURL + "/po/html/member/lol/bindgameuserrules.html");
                startActivity(intent);
                break;
            case R.id.guide_image:
                // Tapping the guide image restores the action bar and hides the image.
                getActionBarHelper().showActionBar();
                guideImage.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Builds a five-step guide over the server tab, the first page, the name field, the bind
     * button area and the help link, then shows it. The second step reads viewList.get(0), so the
     * pages from getServer must exist before this runs.
     */
    private void bindGuide(){
        List<GuideHelper.GuideModel> guideList = new ArrayList<>();
        GuideHelper guideHelper = new GuideHelper(this,guideList);
        List<GuideHelper.LocationModel> offList = new ArrayList<>();
        // Offsets used by the second step's vertical-move gesture.
        offList.add(new GuideHelper.LocationModel(GuideView.CENTER,0,0));
        offList.add(new GuideHelper.LocationModel(GuideView.TOP | GuideView.RIGHT,-100,20));
        guideList.add(new GuideHelper.GuideModel(radioBtn1,"\u201c选择您要绑定的游戏服务器\u201d", GuideHelper.Shape.SQUARE,new GuideHelper.LocationModel(GuideView.HORCENTER | GuideView.BOTTOM,0,10),null));
        guideList.add(new GuideHelper.GuideModel(viewList.get(0), GuideHelper.Gesture.VERTICALMOVE,"\u201c上下滑动选区，选择您要绑定的游戏大区\u201d", GuideHelper.Shape.SQUARE,new GuideHelper.LocationModel(GuideView.HORCENTER | GuideView.BOTTOM,0,10),offList,null));
        guideList.add(new GuideHelper.GuideModel(etSummonName,"\u201c输入您的召唤师昵称\u201d", GuideHelper.Shape.SQUARE,new GuideHelper.LocationModel(GuideView.HORCENTER | GuideView.BOTTOM,0,10),null));
        guideList.add(new GuideHelper.GuideModel(layoutBtn,"\u201c点击绑定\u201d",GuideHelper.Shape.SQUARE,new GuideHelper.LocationModel(GuideView.HORCENTER | GuideView.TOP,0,-30),null));
        guideList.add(new GuideHelper.GuideModel(tvCustomerServer,"\u201c如有疑问可点击绑定帮助\u201d", GuideHelper.Shape.SQUARE,new GuideHelper.LocationModel(GuideView.HORCENTER | GuideView.TOP,0,-30),null));
        guideHelper.showGuideView(BindSummonActivity.this);
    }

    @Override
    @Instrumented
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Moves the pager to the page matching the checked button; onPageSelected then updates the
        // selection.
        VdsAgent.onCheckedChanged(this, radioGroup, i);
        switch (i) {
            case R.id.radio_btn1:
                vpServer.setCurrentItem(0);
                break;
            case R.id.radio_btn2:
                vpServer.setCurrentItem(1);
                break;
            case R.id.radio_btn3:
                vpServer.setCurrentItem(2);
                break;
            case R.id.radio_btn4:
                vpServer.setCurrentItem(3);
                break;
        }

    }
}
