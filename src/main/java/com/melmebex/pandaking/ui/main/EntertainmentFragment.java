/*
 * Builds the entertainment tab, which has a header with the user's avatar and formatted gold,
 * ranking and recharge links, a scrolling notice ticker, one featured match-guess row, and a grid
 * of feature posters. Each poster's code string picks the activity it opens. setupView connects
 * the adapters to the backing lists, loads the avatar and gold, and requests the notices and the
 * guess list. The poster list is fetched again on every resume, on a game switch and on an account
 * change. Responses clear and refill the same list instances and then notify the adapters, so each
 * list and its adapter must stay paired.
 */
package com.melmebex.pandaking.ui.main;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.MainActivity;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.adapter.EntertainmentAdapter;
import com.melmebex.pandaking.adapter.HomeGameGuessAdapter;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.base.PandaFragment;
import com.melmebex.pandaking.base.WebActivity;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.AppConfigModel;
import com.melmebex.pandaking.model.BroadcastMessage;
import com.melmebex.pandaking.model.EntertainNoticeModel;
import com.melmebex.pandaking.model.EntertainmentModel;
import com.melmebex.pandaking.model.GameGuessModel;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.service.impl.AccountService;
import com.melmebex.pandaking.service.impl.GameSwitchService;
import com.melmebex.pandaking.ui.game.Dota2FightWildGameActivity;
import com.melmebex.pandaking.ui.game.FightGoldSelectActivity;
import com.melmebex.pandaking.ui.game.KingFightWildGameActivity;
import com.melmebex.pandaking.ui.game.LolFightWildGameActivity;
import com.melmebex.pandaking.ui.guess.AnchorGuessActivity;
import com.melmebex.pandaking.ui.guess.Dota2HeroGuessActivity;
import com.melmebex.pandaking.ui.guess.GameGuessActivity;
import com.melmebex.pandaking.ui.guess.GameGuessDetailActivity;
import com.melmebex.pandaking.ui.guess.KingHeroGuessActivity;
import com.melmebex.pandaking.ui.guess.LolHeroGuessActivity;
import com.melmebex.pandaking.ui.ranking.RankingActivity;
import com.melmebex.pandaking.ui.selfinfo.RechargeActivity;
import com.melmebex.pandaking.ui.selfinfo.invitefriend.InvitedFriendActivity;
import com.melmebex.pandaking.ui.selfinfo.setup.TestActivity;
import com.melmebex.pandaking.ui.yuezhan.JueDiSearchActivity;
import com.melmebex.pandaking.ui.yuezhan.JueDiYueZhanActivity;
import com.melmebex.pandaking.ui.yuezhan.YueZhanCenterActivity;
import com.melmebex.pandaking.utils.DisplayUtils;
import com.melmebex.pandaking.utils.Environment;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.utils.ToastUtils;
import com.melmebex.pandaking.widget.CycleImageView;
import com.melmebex.pandaking.widget.ExpandGridView;
import com.melmebex.pandaking.widget.ExpandListView;
import com.melmebex.pandaking.widget.VerticalTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 娱乐界面
 */

public class EntertainmentFragment extends PandaFragment implements AdapterView.OnItemClickListener, GameSwitchService.SwitchGameListener {
    /**
     * The generated view binder fills these fields after inflation and sets them back to null on
     * unbind.
     */
    @Bind(R.id.avatar_image)
    CycleImageView avatarImage;
    @Bind(R.id.gold_tv)
    TextView goldTv;
    @Bind(R.id.rank_tv)
    TextView rankTv;
    @Bind(R.id.notice_txt)
    VerticalTextView noticeTxt;
    @Bind(R.id.game_lv)
    ExpandListView gameLv;
    @Bind(R.id.more_tv)
    TextView moreTv;
    @Bind(R.id.game_guess_layout)
    RelativeLayout gameGuessLayout;
    @Bind(R.id.game_gv)
    ExpandGridView gameGv;

    private EntertainmentAdapter entertainmentAdapter;
    /**
     * Backing list of gameGv's adapter; getList clears and refills this same instance, so
     * reassigning it would detach the adapter from later data.
     */
    private List<EntertainmentModel.PosterlistBean> list = new ArrayList<>();

    private HomeGameGuessAdapter gameGuessAdapter;
    /**
     * Holds at most one entry, the first sub-item of the first lottery, and is shared with
     * gameGuessAdapter.
     */
    private List<GameGuessModel.LotteryListBean.SubListBean> gameGuessList = new ArrayList<>();

    @Override
    public View onSetView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_entertainment, container, false);
    }

    @Override
    public void setupView() {
        super.setupView();

        // Both adapters start on empty lists; the network callbacks fill them later.
        entertainmentAdapter = new EntertainmentAdapter(getActivity(),list);
        gameGv.setAdapter(entertainmentAdapter);
        gameGv.setOnItemClickListener(this);
        // Registers this fragment so that onSwitchGame refreshes the posters.
        this.gameSwitchService().addListener(this);

        gameGuessAdapter = new HomeGameGuessAdapter(getActivity(), gameGuessList);
        gameLv.setAdapter(gameGuessAdapter);
        gameLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // A position indexes gameGuessList directly because the adapter is built on that
                // list; rows whose detail list is empty ignore taps.
                if (gameGuessList.get(position).getLotteryDetailList().size() > 0) {
                    Intent intent = new Intent(getActivity(), GameGuessDetailActivity.class);
                    intent.putExtra("id", gameGuessList.get(position).getMatchId());
                    startActivity(intent);
                }
            }
        });
        // The same drawable serves as placeholder and as error image, so a missing avatar looks
        // the same as one still loading.
        Glide.with(this)
                .load(PandaApplication.getInstance().accountService().userModel().avatar)
                .asBitmap()
                .placeholder(R.drawable.bg_gilde_index)
                .error(R.drawable.bg_gilde_index)
                .into(avatarImage);
        goldTv.setText(StringUtils.getLNFormat(PandaApplication.getInstance().accountService().userModel().gold));
        gameGuessLayout.requestFocus();
        // Notices and the guess row are requested only here, once per view setup, while the
        // posters are loaded from onResume.
        getNotice();
        getGameGuessList();
      
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // A disabled poster only shows a toast. An enabled poster is dispatched by its code, and a
        // code not listed below does nothing.
        if (!list.get(position).isEnable()) {
            ToastUtils.showToast("敬请期待");
        } else {
            switch (list.get(position).getCode()) {
                case "lolJungle":
                    startActivity(new Intent(getActivity(), LolFightWildGameActivity.class));
                    break;
                case "dota2Jungle":
                    startActivity(new Intent(getActivity(), Dota2FightWildGameActivity.class));
                    break;
                case "kingJungle":
                    startActivity(new Intent(getActivity(), KingFightWildGameActivity.class));
                    break;
                case "matchGuess":
                    startActivity(new Intent(getActivity(), GameGuessActivity.class));
                    break;
                case "lolChampionGuess":
                    startActivity(new Intent(getActivity(), LolHeroGuessActivity.class));
                    break;
                case "dota2ChampionGuess":
                    startActivity(new Intent(getActivity(), Dota2HeroGuessActivity.class));
                    break;
                case "kingChampionGuess":
                    startActivity(new Intent(getActivity(), KingHeroGuessActivity.class));
                    break;
                case "anchorGuess":
                    startActivity(new Intent(getActivity(), AnchorGuessActivity.class));
                    break;
                case "lolCards":
                    startActivity(new Intent(getActivity(), FightGoldSelectActivity.class));
                    break;
                case "help":
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    // The help page is built from BASEURL and passed with a title as the web_url
                    // and web_title extras.
                    intent.putExtra("web_url", Constants.BASEURL + "/po/html/panda/help.html");
                    intent.putExtra("web_title", "新手教程");
                    startActivity(intent);
                    break;
                case "invite":
                    startActivity(new Intent(getActivity(), InvitedFriendActivity.class));
                    break;
                case "lolCombat":
                    startActivity(new Intent(getActivity(), YueZhanCenterActivity.class));
                    break;
                case "pubgCombat":
                    startActivity(new Intent(getActivity(), JueDiYueZhanActivity.class));
                    break;
                case "pubgSearchbattle":
                    startActivity(new Intent(getActivity(), JueDiSearchActivity.class));
                    break;
                case "pubgEquipmentData":
                    // This page uses a fixed absolute URL instead of BASEURL, with the same pair
                    // of extras as help.
                    Intent web = new Intent(getActivity(), WebActivity.class);
                    web.putExtra("web_title", "装备");
                    web.putExtra("web_url", "http://games.example:81/po/pd_web/data.html");
                    startActivity(web);
                    break;
            }
        }
    }

    private void getNotice() {
        String url = Constants.BASEURL + "/po/member/entertainment/notifynoticelist";
        // Posts with no parameters and no error listener, so a failed request leaves the ticker as
        // it is.
        NetworkManager.getInstance(getActivity()).getPostResultClass(url, null, EntertainNoticeModel.class, getActivity(), new Response.Listener<EntertainNoticeModel>() {
            @Override
            public void onResponse(EntertainNoticeModel entertainNoticeModel) {
                setNoticeTxt(entertainNoticeModel);
            }
        }, null);
    }

    @Override
    public void onEvent(BroadcastMessage message) {
        super.onEvent(message);
        // Only messages whose what is "entertainnotice" are handled. Their value is JSON in the
        // same model as the HTTP response, so a pushed notice replaces the ticker content in the
        // same way.
        if (message.what.equals("entertainnotice")) {
            Gson gson = new Gson();
            EntertainNoticeModel entertainNoticeModel = gson.fromJson(message.value,EntertainNoticeModel.class);
            setNoticeTxt(entertainNoticeModel);

        }
    }

    private void setNoticeTxt(EntertainNoticeModel entertainNoticeModel) {
        List<SpannableString> noticeList = new ArrayList<>();
        // Each item becomes one ticker line with a colored label in front, and types other than
        // "pub" and "honor" are dropped. For "pub" the prefix is two characters plus a space, so
        // spans 0 to 2 color only the label and leave the space and content plain.
        for (EntertainNoticeModel.ItemsBean itemsBean : entertainNoticeModel.getItems()) {
            if (itemsBean.getType().equals("pub")) {
                SpannableString spannableString = new SpannableString("公告 " + itemsBean.getContent());
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.c3)), 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new BackgroundColorSpan(ContextCompat.getColor(getActivity(), R.color.c26)), 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                noticeList.add(spannableString);
            } else if (itemsBean.getType().equals("honor")) {
                // This label is three characters, so the spans cover 0 to 3, with a different
                // background color from the "pub" label.
                SpannableString spannableString = new SpannableString("荣誉墙 " + itemsBean.getContent());
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.c3)), 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new BackgroundColorSpan(ContextCompat.getColor(getActivity(), R.color.c36)), 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                noticeList.add(spannableString);
            }
        }

        // The whole list is replaced on each call, the text and timing settings are applied again,
        // and scrolling restarts, so a broadcast arriving mid-scroll resets the ticker.
        noticeTxt.setTextList(noticeList);
        noticeTxt.setText(14, DisplayUtils.dip2px(getActivity(), 6), ContextCompat.getColor(getActivity(), R.color.c3));
        noticeTxt.setTextStillTime(5000);
        noticeTxt.setAnimTime(600);
        noticeTxt.startAutoScroll();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers a resume that comes before the views are bound or after unbind.
        if (noticeTxt != null) {
            noticeTxt.startAutoScroll();
        }
        // Posters are fetched again on every resume, so enabled flags and codes changed on the
        // server show up when the user returns.
        getList();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (noticeTxt != null) {
            // Stops the ticker while the fragment is not visible; onResume starts it again.
            noticeTxt.stopAutoScroll();
        }
    }


    /**
     * Asks the server about the "lolchampionkill" module. When the response's up flag is true, it
     * opens the app's store page and shows a toast. When the flag is false, or the request fails,
     * it shows a different toast.
     */
    public void getAppConfig() {
        String url = Constants.BASEURL + "/po/appconfig/newmodule/find";
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("moduleName", "lolchampionkill");
        NetworkManager.getInstance(getActivity()).getPostResultClass(url, paramsMap, AppConfigModel.class,
                getActivity(), false, new Response.Listener<AppConfigModel>() {
                    @Override
                    public void onResponse(AppConfigModel response) {
                        if (response.up) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(getGooglePlayStoreUrl()));
                            startActivity(intent);
                            ToastUtils.showToast("请下载最新版本");
                        } else {
                            ToastUtils.showToast("敬请期待");
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtils.showToast("敬请期待");
                    }
                });
    }


    /**
     * 请求比赛竞猜列表
     */
    private void getGameGuessList() {
        String url = Constants.BASEURL + "/po/member/guess/matchguess";
        HashMap<String, String> paramsMap = new HashMap<>();
        NetworkManager.getInstance(getContext()).getPostResultClass(url, paramsMap, GameGuessModel.class,
                getActivity(), false, new Response.Listener<GameGuessModel>() {
                    @Override
                    public void onResponse(GameGuessModel response) {
                        // Clearing first means a response with no entries hides the section and
                        // leaves no stale row behind.
                        gameGuessList.clear();
                        // For example, an empty lottery list leaves size 0 and hides the layout. A
                        // first lottery with three sub-items adds only the first one and shows the
                        // layout.
                        if (!response.getLotteryList().isEmpty()
                                && response.getLotteryList().get(0).getSubList().size() > 0) {
                            gameGuessList.add(response.getLotteryList().get(0).getSubList().get(0));
                        }
                        gameGuessAdapter.notifyDataSetChanged();
                        if (gameGuessList.size() < 1) {
                            gameGuessLayout.setVisibility(View.GONE);
                        } else {
                            gameGuessLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }, null);
    }

    /**
     * Builds a store link for this package id. It checks whether an installed activity can handle
     * the market scheme, and if so it returns that URI; otherwise it returns the store's web
     * address for the same id.
     */
    private String getGooglePlayStoreUrl() {
        String applicationId = getActivity().getApplicationInfo().packageName;
        PackageManager packageManager = getActivity().getApplicationContext().getPackageManager();
        Uri marketUri = Uri.parse("market://details?id=" + applicationId);
        Intent marketIntent = new Intent(Intent.ACTION_VIEW).setData(marketUri);
        if (marketIntent.resolveActivity(packageManager) != null) {
            return "market://details?id=" + applicationId;
        } else {
            return "https://play.google.com/store/apps/details?id=" + applicationId;
        }
    }

    @OnClick({R.id.avatar_image, R.id.rank_tv, R.id.more_tv, R.id.gold_tv})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // These four ids are also the ones the generated binder connects to this method.
        switch (view.getId()) {
            case R.id.avatar_image:
                // In debug builds or with a debug source, the avatar opens the test screen, and
                // the break skips the drawer toggle.
                if (Environment.isDebug() || Environment.isDebugSource()) {
                    startActivity(new Intent(getActivity(), TestActivity.class));
                    break;
                }
                // The cast assumes the host activity is MainActivity; the null check skips it once
                // the fragment is detached.
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).toggleDrawerLayout();
                }
                break;
            case R.id.gold_tv:
                startActivity(new Intent(getActivity(), RechargeActivity.class));
                break;
            case R.id.rank_tv:
                startActivity(new Intent(getActivity(), RankingActivity.class));
                break;
            case R.id.more_tv:
                startActivity(new Intent(getActivity(), GameGuessActivity.class));
                break;

        }
    }

    /**
     * Replaces the poster grid's contents with the server's list and then refreshes the adapter.
     */
    private void getList() {
        String url = Constants.BASEURL + "/po/member/entertainment/posterlist";
        NetworkManager.getInstance(getActivity()).getPostResultClass(url, null, EntertainmentModel.class, getActivity(), new Response.Listener<EntertainmentModel>() {
            @Override
            public void onResponse(EntertainmentModel response) {
                list.clear();
                list.addAll(response.getPosterlist());
                entertainmentAdapter.notifyDataSetChanged();
            }
        }, null);
    }

    @Override
    public void onSwitchGame() {
        // A game switch refetches the posters, since the server's list is requested again.
        getList();
    }

    @Override
    public void onAccountChanged(AccountService accountService) {
        super.onAccountChanged(accountService);
        // The poster list is requested again after an account change.
        getList();
    }

    @Override
    public void onAvatarChanged(String avatar) {
        super.onAvatarChanged(avatar);
        // Callbacks that arrive after detach are ignored, because Glide.with(this) and the view
        // need a live fragment.
        if (getActivity()!=null) {
            Glide.with(this)
                    .load(PandaApplication.getInstance().accountService().userModel().avatar)
                    .asBitmap()
                    .placeholder(R.drawable.bg_gilde_index)
                    .error(R.drawable.bg_gilde_index)
                    .into(avatarImage);
        }
    }

    @Override
    public void onGoldChanged(int gold, int bammbo) {
        super.onGoldChanged(gold, bammbo);
        if (getActivity()!=null) {
            // The gold and bammbo arguments are ignored; the text is read again from the account
            // service's user model and formatted the same way as in setupView.
            goldTv.setText(StringUtils.getLNFormat(PandaApplication.getInstance().accountService().userModel().gold));
        }
    }
}
