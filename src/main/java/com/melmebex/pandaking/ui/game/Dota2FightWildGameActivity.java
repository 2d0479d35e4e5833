/*
 * Configures the shared jungle-fight guessing screen for the dota2 variant by overriding hooks of
 * BaseFightWildGameActivity. The overrides supply their own background and hero images, a
 * ten-entry monster image table and the dota2 guess types. setupFightView copies each odds value
 * from fightWildModel's guess item info into the eleven odds labels, then restores the user's
 * existing bets for the same eleven items. getTJData sends two independent POST requests whose
 * responses fill fightWildTjPop with today's statistics and draw records.
 */
package com.melmebex.pandaking.ui.game;

import com.android.volley.Response;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.FightWildRecordModel;
import com.melmebex.pandaking.model.FightwildTjModel;

import java.util.HashMap;

//dota2
public class Dota2FightWildGameActivity extends BaseFightWildGameActivity {

    /**
     * Index 0 holds the generic monster icon and indexes 1 to 9 the dota-specific ones. setGSArr
     * swaps this table into gsArr, so any index read from gsArr picks from these ten entries.
     */
    int[] dota2GSArr = new int[]{R.drawable.icon_fightwild_guaishou_0,
            R.drawable.iicon_fightwild_guaishou_dota_1,
            R.drawable.iicon_fightwild_guaishou_dota_2,
            R.drawable.iicon_fightwild_guaishou_dota_3,
            R.drawable.iicon_fightwild_guaishou_dota_4,
            R.drawable.iicon_fightwild_guaishou_dota_5,
            R.drawable.iicon_fightwild_guaishou_dota_6,
            R.drawable.iicon_fightwild_guaishou_dota_7,
            R.drawable.iicon_fightwild_guaishou_dota_8,
            R.drawable.iicon_fightwild_guaishou_dota_9

    };

    /**
     * Each label shows the odds value followed by 倍, so odds of 1.5 render as "1.5倍". The model
     * chain is read with no null checks, so fightWildModel and its guess item info must already be
     * loaded before this runs.
     */
    @Override
    public void setupFightView() {
        //设置赔率
        txtLeftBeif.setText(fightWildModel.getJungleGuessInfo().getGuessItemInfo().getPointAWin().getOdds() + "倍");
        txtMiddleBeif.setText(fightWildModel.getJungleGuessInfo().getGuessItemInfo().getTie().getOdds() + "倍");
        txtRightBeif.setText(fightWildModel.getJungleGuessInfo().getGuessItemInfo().getPointBWin().getOdds() + "倍");

        txtLeftInput1Bei.setText(fightWildModel.getJungleGuessInfo().getGuessItemInfo().getAnyoneDoubleKill().getOdds() + "倍");
        txtLeftInput2Bei.setText(fightWildModel.getJungleGuessInfo().getGuessItemInfo().getAnyoneBlackDragon().getOdds() + "倍");
        txtLeftInput3Bei.setText(fightWildModel.getJungleGuessInfo().getGuessItemInfo().getAnyoneMeatMountain().getOdds() + "倍");
        txtLeftInput4Bei.setText(fightWildModel.getJungleGuessInfo().getGuessItemInfo().getAnyoneDoubleNull().getOdds() + "倍");

        txtRightInput1Bei.setText(fightWildModel.getJungleGuessInfo().getGuessItemInfo().getOverallOne().getOdds() + "倍");
        txtRightInput2Bei.setText(fightWildModel.getJungleGuessInfo().getGuessItemInfo().getOverallTwo().getOdds() + "倍");
        txtRightInput3Bei.setText(fightWildModel.getJungleGuessInfo().getGuessItemInfo().getOverallThree().getOdds() + "倍");
        txtRightInput4Bei.setText(fightWildModel.getJungleGuessInfo().getGuessItemInfo().getOverallFour().getOdds() + "倍");
       //设置我的投注

        showInitMyPut(fightWildModel.getJungleGuessInfo().getGuessItemInfo().getAnyoneDoubleKill());
        showInitMyPut(fightWildModel.getJungleGuessInfo().getGuessItemInfo().getAnyoneBlackDragon());
        showInitMyPut(fightWildModel.getJungleGuessInfo().getGuessItemInfo().getAnyoneMeatMountain());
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
     * super.initFightView runs first, so these dota2 images replace whatever the base sets.
     * ivTuoersuo and ivErtongjie get the two heroes' win images, and ivXiaolong and ivDalong get
     * the heilong and roushan images.
     */
    @Override
    protected void initFightView() {
        super.initFightView();
        ivBg.setImageResource(R.drawable.icon_fightwild_bg_dota2);
        ivLeftHero.setImageResource(R.drawable.icon_langren);
        ivRightHero.setImageResource(R.drawable.icon_mori);
        ivTuoersuo.setImageResource(R.drawable.icon_langrenwin);
        ivErtongjie.setImageResource(R.drawable.icon_moriwin);
        ivXiaolong.setImageResource(R.drawable.icon_heilong);
        ivDalong.setImageResource(R.drawable.icon_roushan);
    }

    /**
     * Calling super before the assignment means gsArr ends up as dota2GSArr, whatever
     * super.setGSArr stores.
     */
    @Override
    protected void setGSArr() {
        super.setGSArr();
        gsArr = dota2GSArr;
    }

    /**
     * Both requests are sent back to back without waiting on each other, so the statistics and the
     * records can arrive in either order. Each response writes a separate part of fightWildTjPop.
     */
    @Override
    protected void getTJData() {
        super.getTJData();
        getTj();
        getFightRecordData();
    }

    /**
     * Posts an empty parameter map to the dota2 jungle statistic endpoint and passes
     * getResultToCount to the popup. No error listener is given, so a failed request never calls
     * setTjData.
     */
    private void getTj() {
        String methodName= "/po/member/guessrecord/todaydota2junglestatistic";
        String url= Constants.BASEURL + methodName;
        HashMap<String,String> param=new HashMap<>();
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(
                url
                , param
                , FightwildTjModel.class
                , this
                , false
                , new Response.Listener<FightwildTjModel>() {
                    @Override
                    public void onResponse(FightwildTjModel fightwildTjModel) {
                        fightWildTjPop.setTjData(fightwildTjModel.getResultToCount());
                    }
                }, null);

    }

    /**
     * Same request shape as getTj, but sent to the draw endpoint, and it hands getDrawList to the
     * popup's record data.
     */
    private void getFightRecordData() {
        String methodName= "/po/member/guessrecord/todaydota2jungledraw";
        String url= Constants.BASEURL + methodName;
        HashMap<String,String> param=new HashMap<>();
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(
                url
                , param
                , FightWildRecordModel.class
                , this
                , false
                , new Response.Listener<FightWildRecordModel>() {
                    @Override
                    public void onResponse(FightWildRecordModel fightWildRecordModel) {

                        fightWildTjPop.setRecordData(fightWildRecordModel.getDrawList());
                    }
                }, null);
    }

    /**
     * Replaces guessTypes wholesale with dota2GuessTypes rather than building a list here.
     */
    @Override
    public void initGuessTyp() {
        guessTypes = dota2GuessTypes;
    }
}
