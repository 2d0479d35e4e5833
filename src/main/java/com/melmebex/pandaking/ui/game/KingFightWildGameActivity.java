/*
 * Supplies one game's variant of the jungle-guessing fight screen by overriding hooks of
 * BaseFightWildGameActivity: its own ten-image monster array, background and hero images, guess
 * types, odds labels and two statistics endpoints. Where an override calls super, the base version
 * runs first and this class then overwrites the result. setupFightView reads the nested guess info
 * of fightWildModel, so that model must be loaded before it is called. getTJData fires two
 * independent requests whose replies fill two separate parts of fightWildTjPop.
 */
package com.melmebex.pandaking.ui.game;

import com.android.volley.Response;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.FightWildRecordModel;
import com.melmebex.pandaking.model.FightwildTjModel;

import java.util.HashMap;

//王者荣耀
public class KingFightWildGameActivity extends BaseFightWildGameActivity {

    /**
     * Ten drawables assigned to gsArr in setGSArr. Index 0 is the same generic icon the other
     * variant uses, and indexes 1 to 9 are specific to this variant.
     */
    int [] kingGSArr = new int [] {
            R.drawable.icon_fightwild_guaishou_0,
            R.drawable.icon_fightwild_guaishou_king_1,
            R.drawable.icon_fightwild_guaishou_king_2,
            R.drawable.icon_fightwild_guaishou_king_3,
            R.drawable.icon_fightwild_guaishou_king_4,
            R.drawable.icon_fightwild_guaishou_king_5,
            R.drawable.icon_fightwild_guaishou_king_6,
            R.drawable.icon_fightwild_guaishou_king_7,
            R.drawable.icon_fightwild_guaishou_king_8,
            R.drawable.icon_fightwild_guaishou_king_9
    };

    /**
     * Writes each odds value with the "倍" suffix, so odds of 1.5 show as "1.5倍". It then hands all
     * eleven guess items to showInitMyPut. Any null link in
     * fightWildModel.getJungleGuessInfo().getGuessItemInfo() throws a NullPointerException.
     */
    public void setupFightView(){
        txtLeftBeif.setText(fightWildModel.getJungleGuessInfo().getGuessItemInfo().getPointAWin().getOdds()+"倍");
        txtMiddleBeif.setText(fightWildModel.getJungleGuessInfo().getGuessItemInfo().getTie().getOdds()+"倍");
        txtRightBeif.setText(fightWildModel.getJungleGuessInfo().getGuessItemInfo().getPointBWin().getOdds()+"倍");
        txtLeftInput1Bei.setText(fightWildModel.getJungleGuessInfo().getGuessItemInfo().getAnyoneDoubleKill().getOdds()+"倍");
        txtLeftInput2Bei.setText(fightWildModel.getJungleGuessInfo().getGuessItemInfo().getAnyoneTyrant().getOdds()+"倍");
        txtLeftInput3Bei.setText(fightWildModel.getJungleGuessInfo().getGuessItemInfo().getAnyoneMaster().getOdds()+"倍");
        txtLeftInput4Bei.setText(fightWildModel.getJungleGuessInfo().getGuessItemInfo().getAnyoneDoubleNull().getOdds()+"倍");

        txtRightInput1Bei.setText(fightWildModel.getJungleGuessInfo().getGuessItemInfo().getOverallOne().getOdds()+"倍");
        txtRightInput2Bei.setText(fightWildModel.getJungleGuessInfo().getGuessItemInfo().getOverallTwo().getOdds()+"倍");
        txtRightInput3Bei.setText(fightWildModel.getJungleGuessInfo().getGuessItemInfo().getOverallThree().getOdds()+"倍");
        txtRightInput4Bei.setText(fightWildModel.getJungleGuessInfo().getGuessItemInfo().getOverallFour().getOdds()+"倍");

        showInitMyPut(fightWildModel.getJungleGuessInfo().getGuessItemInfo().getAnyoneDoubleKill());
        showInitMyPut(fightWildModel.getJungleGuessInfo().getGuessItemInfo().getAnyoneTyrant());
        showInitMyPut(fightWildModel.getJungleGuessInfo().getGuessItemInfo().getAnyoneMaster());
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
     * The base version runs first so that this array replaces whatever it assigns to gsArr.
     */
    protected void setGSArr(){
        super.setGSArr();
        gsArr = kingGSArr;
    }

    /**
     * The base setup runs first, then the background, both hero images, their two win images and
     * ivXiaolong and ivDalong get this variant's drawables.
     */
    protected void initFightView(){
        super.initFightView();

        ivBg.setImageResource(R.drawable.icon_fightwild_bg_king);
        ivLeftHero.setImageResource(R.drawable.icon_xiahoudun);
        ivRightHero.setImageResource(R.drawable.icon_chenyaojin);
        ivTuoersuo.setImageResource(R.drawable.icon_xiahoudunwin);
        ivErtongjie.setImageResource(R.drawable.icon_chenyaojinwin);
        ivXiaolong.setImageResource(R.drawable.icon_baojun);
        ivDalong.setImageResource(R.drawable.icon_zhuzai);

    }

    /**
     * The two requests are started back to back with no ordering between their replies. Each reply
     * updates only its own part of fightWildTjPop.
     */
    protected void getTJData(){
        super.getTJData();
        getTj();
        getFightRecordData();
    }

    //统计跟竞猜结果
    private void getTj(){
        // An empty parameter map is posted. The error listener is null, so a failed request leaves
        // the popup's statistics as they were.
        String url = Constants.BASEURL + "/po/member/guessrecord/todaykingjunglestatistic";
        HashMap<String, String> params = new HashMap<>();
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, params, FightwildTjModel.class, this, false, new Response.Listener<FightwildTjModel>() {
            @Override
            public void onResponse(FightwildTjModel response) {
                // getResultToCount() is handed directly to the popup's statistics view.
                fightWildTjPop.setTjData(response.getResultToCount());
            }
        }, null);
    }

    private void getFightRecordData(){
        // This draw-record endpoint belongs to this variant, and its result type differs from the
        // statistics request.
        String url = Constants.BASEURL + "/po/member/guessrecord/todaykingjungledraw";
        HashMap<String, String> params = new HashMap<>();
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, params, FightWildRecordModel.class, this,  false, new Response.Listener<FightWildRecordModel>() {
            @Override
            public void onResponse(FightWildRecordModel response) {
                fightWildTjPop.setRecordData(response.getDrawList());
            }
        }, null);
    }

    /**
     * Selects the guess-type set defined for this variant in the base class.
     */
    public void initGuessTyp(){
        guessTypes = kingGuessTypes;

    }

}
