/*
 * Supplies another game's variant of the jungle-guessing fight screen through the same
 * BaseFightWildGameActivity hooks: its monster image array, guess types, odds labels and two
 * statistics endpoints. Unlike the other variant it does not override initFightView, so the base
 * class's background and hero images stay in place. setupFightView needs fightWildModel and its
 * nested guess info loaded, and getTJData's two requests update fightWildTjPop independently as
 * each reply arrives.
 */
package com.melmebex.pandaking.ui.game;

import com.android.volley.Response;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.FightWildRecordModel;
import com.melmebex.pandaking.model.FightwildTjModel;

import java.util.HashMap;

//英雄联盟
public class LolFightWildGameActivity extends BaseFightWildGameActivity {

    /**
     * Ten generic monster drawables indexed 0 to 9, installed as gsArr by setGSArr.
     */
    int [] lolGSArr = new int [] {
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
     * Labels show each item's odds followed by "倍", for example 2 becomes "2倍". The second and
     * third left inputs use getAnyoneDragonet and getAnyoneDragon, and the other nine items match
     * the other variant. All eleven items then go through showInitMyPut.
     */
    public void setupFightView(){
        txtLeftBeif.setText(fightWildModel.getJungleGuessInfo().getGuessItemInfo().getPointAWin().getOdds()+"倍");
        txtMiddleBeif.setText(fightWildModel.getJungleGuessInfo().getGuessItemInfo().getTie().getOdds()+"倍");
        txtRightBeif.setText(fightWildModel.getJungleGuessInfo().getGuessItemInfo().getPointBWin().getOdds()+"倍");
        txtLeftInput1Bei.setText(fightWildModel.getJungleGuessInfo().getGuessItemInfo().getAnyoneDoubleKill().getOdds()+"倍");
        txtLeftInput2Bei.setText(fightWildModel.getJungleGuessInfo().getGuessItemInfo().getAnyoneDragonet().getOdds()+"倍");
        txtLeftInput3Bei.setText(fightWildModel.getJungleGuessInfo().getGuessItemInfo().getAnyoneDragon().getOdds()+"倍");
        txtLeftInput4Bei.setText(fightWildModel.getJungleGuessInfo().getGuessItemInfo().getAnyoneDoubleNull().getOdds()+"倍");

        txtRightInput1Bei.setText(fightWildModel.getJungleGuessInfo().getGuessItemInfo().getOverallOne().getOdds()+"倍");
        txtRightInput2Bei.setText(fightWildModel.getJungleGuessInfo().getGuessItemInfo().getOverallTwo().getOdds()+"倍");
        txtRightInput3Bei.setText(fightWildModel.getJungleGuessInfo().getGuessItemInfo().getOverallThree().getOdds()+"倍");
        txtRightInput4Bei.setText(fightWildModel.getJungleGuessInfo().getGuessItemInfo().getOverallFour().getOdds()+"倍");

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

    }

    /**
     * super runs first so this array overrides the base assignment.
     */
    protected void setGSArr(){
        super.setGSArr();
        gsArr = lolGSArr;
    }


    /**
     * Starts the statistics and draw-record requests together. Neither waits for the other.
     */
    protected void getTJData(){
        super.getTJData();
        getTj();
        getFightRecordData();
    }

    //统计跟竞猜结果
    private void getTj(){
        // This variant's statistics endpoint, posted with an empty map. A null error listener
        // means failures change nothing here.
        String url = Constants.BASEURL + "/po/member/guessrecord/todayloljunglestatistic";
        HashMap<String, String> params = new HashMap<>();
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, params, FightwildTjModel.class, this, false, new Response.Listener<FightwildTjModel>() {
            @Override
            public void onResponse(FightwildTjModel response) {
                fightWildTjPop.setTjData(response.getResultToCount());
            }
        }, null);
    }

    private void getFightRecordData(){
        // The draw list from this endpoint feeds setRecordData, separate from the statistics data.
        String url = Constants.BASEURL + "/po/member/guessrecord/todayloljungledraw";
        HashMap<String, String> params = new HashMap<>();
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, params, FightWildRecordModel.class, this,  false, new Response.Listener<FightWildRecordModel>() {
            @Override
            public void onResponse(FightWildRecordModel response) {
                fightWildTjPop.setRecordData(response.getDrawList());
            }
        }, null);
    }

    /**
     * Chooses this variant's guess-type set from the base class.
     */
    public void initGuessTyp(){
        guessTypes = lolGuessTypes;

    }



}
