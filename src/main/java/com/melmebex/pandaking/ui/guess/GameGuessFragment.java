/*
 * Shows the match-guess list under a blank header, reports the scroll distance to a host listener,
 * and runs the staking flow. A row's invest callback triggers a balance request; its reply either
 * offers recharge or fills and shows the shared GameGuessInvestPop. That popup's submit calls
 * submitGold, which either asks the user to accept changed odds or deducts the stake from the
 * cached user gold. The host activity feeds rows through setList and drives scrolling through
 * scrollTo. A guide mode opens a demo popup once and records completion in DBManager under the key
 * matchGuess.
 */
package com.melmebex.pandaking.ui.guess;

import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.adapter.GameGuessListAdapter;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.base.PandaFragment;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.db.DBManager;
import com.melmebex.pandaking.model.GameGuessSocketModel;
import com.melmebex.pandaking.model.GuideSettingModel;
import com.melmebex.pandaking.model.StakeGuessModel;
import com.melmebex.pandaking.model.StakeGuessRebackModel;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.ui.selfinfo.RechargeActivity;
import com.melmebex.pandaking.ui.selfinfo.guess.MyGuessActivity;
import com.melmebex.pandaking.utils.DisplayUtils;
import com.melmebex.pandaking.utils.GuideHelper;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.widget.CycleImageView;
import com.melmebex.pandaking.widget.DialogPop;
import com.melmebex.pandaking.widget.GameGuessInvestPop;
import com.melmebex.pandaking.widget.GuideView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as scroll listener for its own list, as submit and dismiss listener for the shared stake
 * popup, and as invest listener for the row adapter, so all three report back to this one object.
 */
public class GameGuessFragment extends PandaFragment implements AbsListView.OnScrollListener,
        GameGuessInvestPop.OnSubmitListener, GameGuessInvestPop.OnDismissListener, GameGuessListAdapter.onInvestListener {

    @Bind(R.id.list_view)
    ListView listView;
    @Bind(R.id.avatar_image)
    CycleImageView avatarImage;
    @Bind(R.id.nickname_txt)
    TextView nicknameTxt;
    @Bind(R.id.gold_count_txt)
    TextView goldCountTxt;
    @Bind(R.id.my_guess_txt)
    TextView myGuessTxt;
    @Bind(R.id.bottom_layout)
    LinearLayout bottomLayout;

    /**
     * Created once in setupView and reused for every stake; getStakeMatchGuess refills its odds,
     * balance, cap and side before each showing.
     */
    private GameGuessInvestPop gameGuessInvestPop;
    private GameGuessListAdapter adapter;
    /**
     * Handed to the adapter by reference in setupView; setList refills it in place so the adapter
     * keeps seeing this same instance.
     */
    private List<GameGuessSocketModel.ItemsBean.GuessListBean> list = new ArrayList<>();

    @Override
    public View onSetView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_game_guess,container,false);
    }

    @Override
    public void setupView() {
        super.setupView();
        // 头部遮挡view
        View blank_layout = LayoutInflater.from(getActivity()).inflate(R.layout.header_blank_layout, new LinearLayout(getActivity()));
        listView.addHeaderView(blank_layout);
        listView.setOnScrollListener(this);

        adapter = new GameGuessListAdapter(getActivity(),list);
        listView.setAdapter(adapter);
        adapter.setOnInvestListener(this);

        gameGuessInvestPop = new GameGuessInvestPop(getActivity());
        gameGuessInvestPop.setOnSubmitListener(this);
        gameGuessInvestPop.setOnDismissListener(this);
        // 用户信息
        nicknameTxt.setText(PandaApplication.getInstance().accountService().userModel().nickname + "");
        goldCountTxt.setText(StringUtils.getLNFormat(PandaApplication.getInstance().accountService().userModel().gold));

        Glide.with(getActivity()).load(PandaApplication.getInstance().accountService().userModel().avatar).asBitmap()
                .placeholder(R.drawable.bg_gilde_index)
                .error(R.drawable.bg_gilde_index).into(avatarImage);

    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

    }

    /**
     * Estimates distance as -top + first child's height × firstVisibleItem. Example: header on
     * screen with top -40 gives 40, reported as is; from firstVisibleItem 1 on, a non-negative
     * value is replaced by a fixed 170 dp. A negative value passes through, no child gives 0, and
     * nothing is reported without a listener.
     */
    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        View c = absListView.getChildAt(0);
        if (c == null) {
            if(onScrollListener!=null){
                onScrollListener.onScroll(0);
            }
        } else {
            int top = c.getTop();
            if(onScrollListener!=null){
                int dis = -top + (c.getHeight()) * (firstVisibleItem);
                if(dis>=0){
                    if(firstVisibleItem<1){
                        onScrollListener.onScroll(dis);
                    }else{
                        onScrollListener.onScroll(DisplayUtils.dip2px(getActivity(),170));
                    }
                }else{
                    onScrollListener.onScroll(dis);
                }
            }
        }

    }

    public interface onScrollListener{
        public void onScroll(int dis);
    }

    private onScrollListener onScrollListener;

    /**
     * Only one listener is held; a later call replaces it, and null stops the reports.
     */
    public void setOnScrollListener(GameGuessFragment.onScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    /**
     * 获取余额(打开投注界面前)
     *
     * @param guessId
     * @param onPointA
     */
    private void getStakeMatchGuess(final String guessId, final boolean onPointA,final String leftTeamName,final String rightTeamName) {
        // Asks the server for the balance and odds for one side before the stake popup opens;
        // onPointA true picks leftTeamName as the wager name, false picks rightTeamName.
        String url = Constants.BASEURL + "/po/member/guess/requeststakematchguess";
        HashMap<String, String> map = new HashMap<>();
        map.put("guessId", guessId);
        map.put("onPointA", onPointA + "");
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, map, StakeGuessModel.class, getActivity(), new Response.Listener<StakeGuessModel>() {
            @Override
            public void onResponse(StakeGuessModel response) {


                // Below 100 gold the popup is not shown: a dialog offers to open RechargeActivity
                // and the shared popup is dismissed. At 100 or more the popup gets the returned
                // odds, balance and per-member cap and is centred over the window's decor view.
                if(response.getBalance()<100){
                    // 去充值提示
                    final DialogPop dialogPop = new DialogPop(getActivity());
                    dialogPop.show("余额不足", "您的金币余额已经不足啦", "取消", "去充值", null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogPop.dismiss(true);
                            Intent intent = new Intent(getActivity(), RechargeActivity.class);
                            startActivity(intent);
                        }
                    });

                    gameGuessInvestPop.dismiss();

                }else{
                    gameGuessInvestPop.setRate(response.getOddsOnPoint());
                    gameGuessInvestPop.setGold(response.getBalance());
                    gameGuessInvestPop.setMaxStakeGold(response.getMemberMaxStakeGold());
                    gameGuessInvestPop.setInfo(guessId,onPointA);
                    if(onPointA){
                        gameGuessInvestPop.setWagerName(leftTeamName);
                    }else{
                        gameGuessInvestPop.setWagerName(rightTeamName);
                    }
                    gameGuessInvestPop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                }
            }
        }, null);
    }

    /**
     * 赛事竞猜
     *
     * @param guessId
     * @param gold
     * @param onPointA
     * @param odds         当前赔率
     */
    @Override
    public void submitGold(final String guessId, final int gold, final boolean onPointA, final float odds,final String wagerName) {
        // Places the stake at the odds the popup showed; the reply's isIsChange says whether those
        // odds still held.
        String url = Constants.BASEURL + "/po/member/guess/stakematchguess";
        HashMap<String, String> map = new HashMap<>();
        map.put("guessId", guessId);
        map.put("gold", gold + "");
        map.put("onPointA", onPointA + "");
        map.put("odds", odds + "");
        NetworkManager.getInstance(getActivity()).getPostResultClass(url, map, StakeGuessRebackModel.class, getActivity(), new Response.Listener<StakeGuessRebackModel>() {
            @Override
            public void onResponse(final StakeGuessRebackModel response) {

                final DialogPop dialogPop = new DialogPop(getActivity());
                // Cancel only loads the new odds into the popup. Continue resubmits the same stake
                // at the new odds.
                if (response.isIsChange()) {
                    dialogPop.show("竞猜提醒",
                            "注意，由于您在竞猜页面停留过长时间，实时赔率已经变化，现在赔率为:" + "\n" + odds + "->" + response.getCurrentOdds() + "\n" + "是否选择继续竞猜"
                            , "取消", "继续", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    gameGuessInvestPop.setRate(response.getCurrentOdds());
                                    dialogPop.dismiss(true);
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The repeated call can meet changed odds again and bring this
                                    // dialog back.
                                    submitGold(guessId,gold,onPointA,response.getCurrentOdds(),wagerName);
                                    dialogPop.dismiss(true);
                                }
                            });
                } else {
                    // Deducts the stake from the cached user model locally, without another
                    // request. Example: cached gold 1000 and a 300 stake leave 700.
                    PandaApplication.getInstance().accountService().userModel().gold = PandaApplication.getInstance().accountService().userModel().gold - gold;
                    dialogPop.show("竞猜成功", "您已成功竞猜【" + wagerName + "】" + gold + "金币，祝您好运！" , "我知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogPop.dismiss(true);
                        }
                    });
                }
            }
        }, null);
    }

    /**
     * Runs when the stake popup closes and calls the adapter's resetPosition.
     */
    @Override
    public void dismiss() {

        adapter.resetPosition();
    }

    /**
     * Called from a row's invest action; the popup appears only after the balance request answers.
     */
    @Override
    public void onInvest(String guessId, boolean onPointA, String leftTeamName, String rightTeamName) {
        getStakeMatchGuess(guessId,onPointA,leftTeamName,rightTeamName);
    }

    @Override
    public void onDestroyView() {
        // unbind sets every bound view field to null, so scrollTo, getScrollY, hideBottom,
        // getGuideView and setGoldCountTxt must not run after this.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.my_info, R.id.my_guess_txt,R.id.recharge_txt})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.recharge_txt:
                Intent intent2 = new Intent(getNGCActivity(),RechargeActivity.class);
                startActivity(intent2);
                break;
            case R.id.my_guess_txt:
                Intent intent = new Intent(getActivity(), MyGuessActivity.class);
                startActivity(intent);
                break;
            default:break;

        }
    }


    /**
     * Scrolls by dis minus getScrollY over 300 ms. When there is no child, or the first child's
     * top is exactly 0, it calls the host's scrollHeader instead; with the last row visible it
     * scrolls back by the whole estimate and then calls scrollHeader. The host must be a
     * GameGuessDetailActivity or the cast fails. Example: dis 500 and getScrollY 200 scroll by
     * 300.
     */
    public void scrollTo(int dis){
            View c = listView.getChildAt(0);
            if(c!=null){
                if(c.getTop()==0){
                    ((GameGuessDetailActivity)getActivity()).scrollHeader();
                }else{
                    if(listView.getLastVisiblePosition()==list.size()){
                        listView.smoothScrollBy(-getScrollY(),300);
                        ((GameGuessDetailActivity)getActivity()).scrollHeader();
                    }else{
                        listView.smoothScrollBy(dis-getScrollY(),300);
                    }

                }
            }else{
                ((GameGuessDetailActivity)getActivity()).scrollHeader();
            }

    }

    /**
     * Assumes every row has the first child's height. Because the header is position 0, the last
     * row is visible when the last visible position equals list.size(), and then 170 dp is added.
     * Example: height 200, position 2, top -50 gives 450, plus 170 dp with the last row on screen.
     */
    public int getScrollY(){
        View c = listView.getChildAt(0);
        if (c == null) {
            return 0;
        }
        int firstVisiblePosition = listView.getFirstVisiblePosition();
        int top = c.getTop();
        if(listView.getLastVisiblePosition()==list.size()){
            return -top + c.getHeight() * firstVisiblePosition + DisplayUtils.dip2px(getActivity(),170);
        }else{
            return -top + c.getHeight() * firstVisiblePosition;
        }

    }

    /**
     * Clearing first means rows from earlier calls never pile up; adapter must already exist, so
     * call only after setupView.
     */
    public void setList(List<GameGuessSocketModel.ItemsBean.GuessListBean> list){
        this.list.clear();
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
    }

    public void hideBottom(){
        bottomLayout.setVisibility(View.GONE);
    }

    /**
     * Child index 1 is the first guess row while the header is still the first visible child;
     * returns null for an empty list.
     */
    public View getGuideView(){
        if(list!=null&&list.size()>0){
            View child = listView.getChildAt(1);
            return child;
        }
        return null;
    }

    /**
     * Opens a separate demo popup for the first row's left team with fixed values (odds 0.15, gold
     * 600, cap 1000) instead of server data. No submit listener is set on it, so it never reaches
     * submitGold. The guide steps run only while the matchGuess flag is unset.
     */
    public void guideLeftClick(){
        if(list.size()>0){
            final GameGuessInvestPop investPop = new GameGuessInvestPop(getActivity());
            investPop.setRate(0.15f);
            investPop.setGold(600);
            investPop.setMaxStakeGold(1000);
            investPop.setInfo(list.get(0).getGuessId(),true);
            investPop.setWagerName(list.get(0).getTeamLeft().getTeamName());
            investPop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            if(!MemberGuide()){
                investGuide(investPop);
            }

        }
    }


    /**
     * Opens a fresh DBManager on each call and closes it right after reading the flag.
     */
    private boolean MemberGuide() {
        DBManager dbManager = new DBManager(getActivity());
        boolean isGuide = dbManager.findGuideSetting("matchGuess");
        dbManager.closeDB();
        return isGuide;
    }

    /**
     * Builds two guide steps: a right-swipe gesture over the progress view with two image
     * positions, then a tap on the submit view. The local list shadows the fragment's field, so
     * here it holds guide steps.
     */
    private void investGuide(final GameGuessInvestPop investPop){
        final List<GuideHelper.GuideModel> list = new ArrayList<>();
        final List<GuideHelper.LocationModel> imageLocations = new ArrayList<>();
        final GuideHelper guideHelper = new GuideHelper(investPop,list);
        imageLocations.add(new GuideHelper.LocationModel(GuideView.VERCENTER,40,0));
        imageLocations.add(new GuideHelper.LocationModel(GuideView.VERCENTER,40,-30));
        list.add(new GuideHelper.GuideModel(investPop.getProgressView(),
                GuideHelper.Gesture.RIGHTMOVE,
                "“点击向右滑动到底进行投注吧”",
                GuideHelper.Shape.SQUARE,
                new GuideHelper.LocationModel(GuideView.HORCENTER | GuideView.BOTTOM,-30,0),imageLocations,null));

        list.add(new GuideHelper.GuideModel(investPop.getSubmitView(),
                "点击确定吧"
                , GuideHelper.Shape.ROUND,new GuideHelper.LocationModel(GuideView.HORCENTER,-30,-30),new GuideHelper.ClickListener() {
            // Finishing the last step closes the demo popup, shows a completion dialog and stores
            // the flag, so later guideLeftClick calls skip the guide.
            @Override
            public void onClick(int step) {
                investPop.dismiss();

                final DialogPop dialogPop = new DialogPop(getActivity());
                dialogPop.show("完成教学", "恭喜您完成赛事猜教学，马上竞猜试试吧！", "立即竞猜", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogPop.dismiss(true);
                    }
                });

                completeGuide();

            }
        }));

        // new Handler() binds to the calling thread's looper, so the guide shows there 200 ms
        // after the popup was put on screen, with the seek bar handed over first.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                guideHelper.setSeekBar(investPop.getSeekBar());
                guideHelper.showGuideView(getActivity());
            }
        },200);
    }

    /**
     * Writes the same matchGuess key that MemberGuide reads; the two must agree or the guide would
     * repeat.
     */
    private void completeGuide() {
        DBManager dbManager = new DBManager(getActivity());
        GuideSettingModel model = new GuideSettingModel();
        model.type = "matchGuess";
        model.complete = true;
        dbManager.updateGuideSetting(model);
        dbManager.closeDB();
    }

    /**
     * Uses the same getLNFormat formatting as setupView.
     */
    public void setGoldCountTxt(int gold){
        goldCountTxt.setText(StringUtils.getLNFormat(gold));
    }

}
