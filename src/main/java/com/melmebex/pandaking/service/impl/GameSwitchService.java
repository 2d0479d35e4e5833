/*
 * Holds which game the app is styled for, along with the bottom-tab styling for each game. The
 * constructor builds three maps keyed by the five game constants: a list of tab icon selectors, a
 * text ColorStateList and one accent color. It then restores the chosen game from preferences
 * under "gameType", defaulting to PUBG. The getCurrent methods look these maps up by gameType, so
 * they reflect a switch at once. gameSwitch() changes gameType, notifies each SwitchGameListener,
 * and saves the choice.
 */
package com.melmebex.pandaking.service.impl;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GameSwitchService {

    public static final String LOL = "lol";
    public static final String DOTA2  = "dota2";
    public static final String PUBG  = "pubg";
    public static final String KING = "king";
    public static final String CS= "cs";

    private List<SwitchGameListener> listenerList ;

    /**
     * Has to hold one of the five constants above for the getters to find an entry. The field is
     * public, so a direct write skips both listeners and persistence.
     */
    public String gameType ;
    private Context context ;
    /**
     * Per game key: tab icon selectors, text color selector, and plain accent color.
     */
    private HashMap<String,List<Drawable>> dHashMap ;
    private HashMap<String,ColorStateList> csHashMap ;
    private HashMap<String,Integer> cHashMap ;


    public GameSwitchService(Context context){
        this.context = context ;
        initTabDrawableColor();
        gameType = PreferencesUtils.getString(this.context,"gameType",GameSwitchService.PUBG);
    }


    /**
     * 初始化底部tab的图片选择器,底部tab的文字选择器，当前游戏的tab的颜色
     */
    private void  initTabDrawableColor(){
        dHashMap = new HashMap<>();
        csHashMap = new HashMap<>();
        cHashMap = new HashMap<>();

        // Each game gets four selectors in the same order, so index i refers to the same tab
        // position whichever game is active.
        List<Drawable> lollist =new ArrayList<>();
        lollist.add(createDrawableSelector(R.drawable.icon_lol_yl_s,R.drawable.icon_lol_yl_n));
        lollist.add(createDrawableSelector(R.drawable.icon_lol_fl_s,R.drawable.icon_lol_fl_n));
        lollist.add(createDrawableSelector(R.drawable.icon_lol_yq_s,R.drawable.icon_lol_yq_n));
        lollist.add(createDrawableSelector(R.drawable.icon_lol_sj_s,R.drawable.icon_lol_sj_n));
        dHashMap.put(LOL,lollist);
        // Colors are resolved from resources once, at construction, and reused for every later
        // lookup.
        csHashMap.put(LOL,context.getResources().getColorStateList(R.color.radio_main_lol_selector));
        cHashMap.put(LOL,context.getResources().getColor(R.color.lol));

        List<Drawable> wzrylist = new ArrayList<>();
        wzrylist.add(createDrawableSelector(R.drawable.icon_wzry_yl_s,R.drawable.icon_wzry_yl_n));
        wzrylist.add(createDrawableSelector(R.drawable.icon_wzry_fl_s,R.drawable.icon_wzry_fl_n));
        wzrylist.add(createDrawableSelector(R.drawable.icon_wzry_yq_s,R.drawable.icon_wzry_yq_n));
        wzrylist.add(createDrawableSelector(R.drawable.icon_wzry_sj_s,R.drawable.icon_wzry_sj_n));
        dHashMap.put(KING,wzrylist);
        csHashMap.put(KING,context.getResources().getColorStateList(R.color.radio_main_wzry_selector));
        cHashMap.put(KING,context.getResources().getColor(R.color.wzry));


        List<Drawable> dotalist = new ArrayList<>();
        dotalist.add(createDrawableSelector(R.drawable.icon_dota_yl_s,R.drawable.icon_dota_yl_n));
        dotalist.add(createDrawableSelector(R.drawable.icon_dota_fl_s,R.drawable.icon_dota_fl_n));
        dotalist.add(createDrawableSelector(R.drawable.icon_dota_yq_s,R.drawable.icon_dota_yq_n));
        dotalist.add(createDrawableSelector(R.drawable.icon_dota_sj_s,R.drawable.icon_dota_sj_n));
        dHashMap.put(DOTA2,dotalist);
        csHashMap.put(DOTA2,context.getResources().getColorStateList(R.color.radio_main_dota_selector));
        cHashMap.put(DOTA2,context.getResources().getColor(R.color.dota2));

        List<Drawable> swxflist = new ArrayList<>();
        swxflist.add(createDrawableSelector(R.drawable.icon_pubg_yl_s,R.drawable.icon_pubg_yl_n));
        swxflist.add(createDrawableSelector(R.drawable.icon_pugb_fl_s,R.drawable.icon_pubg_fl_n));
        swxflist.add(createDrawableSelector(R.drawable.icon_pubg_yq_s,R.drawable.icon_pubg_yq_n));
        swxflist.add(createDrawableSelector(R.drawable.icon_pubg_sj_s,R.drawable.icon_pubg_sj_n));
        dHashMap.put(PUBG,swxflist);
        csHashMap.put(PUBG,context.getResources().getColorStateList(R.color.radio_main_swxf_selector));
        cHashMap.put(PUBG,context.getResources().getColor(R.color.swxf));

        List<Drawable> cslist = new ArrayList<>();
        cslist.add(createDrawableSelector(R.drawable.icon_cs_yl_s,R.drawable.icon_cs_yl_n));
        cslist.add(createDrawableSelector(R.drawable.icon_cs_fl_s,R.drawable.icon_cs_fl_n));
        cslist.add(createDrawableSelector(R.drawable.icon_cs_yq_s,R.drawable.icon_cs_yq_n));
        cslist.add(createDrawableSelector(R.drawable.icon_cs_sj_s,R.drawable.icon_cs_sj_n));
        dHashMap.put(CS,cslist);
        csHashMap.put(CS,context.getResources().getColorStateList(R.color.radio_main_cs_selector));
        cHashMap.put(CS,context.getResources().getColor(R.color.cs));

    }

    /** tab图标的选中/按下状态选择器  **/
    private StateListDrawable createDrawableSelector(int resId_press, int resId_unpress) {
        // The first argument is shown when the tab is checked or pressed; the second is shown
        // otherwise.
        Drawable pressed = context.getResources().getDrawable(resId_press);
        Drawable unpressed = context.getResources().getDrawable(resId_unpress);
        StateListDrawable bg = new StateListDrawable();

        // Order matters: a StateListDrawable uses the first entry whose states match, and the
        // empty set matches any state. It has to come last, or it would hide the checked and
        // pressed images.
        bg.addState(new int[]{android.R.attr.state_checked}, pressed);
        bg.addState(new int[]{android.R.attr.state_pressed}, pressed);
        bg.addState(new int[]{}, unpressed);

        return bg;
    }

    /**
     * 获取当前tab的图标
     */
    public List<Drawable> getCurrentTabDrawable(){
        // Returns the map's own list, so changes to it show up in later calls. Returns null when
        // gameType is not a key.
        return dHashMap.get(gameType);
    }

    /**
     * 获取当前文字颜色
     */
    public ColorStateList getCurrentTabColorSelector(){
        return csHashMap.get(gameType);
    }

    public int getCurrentColor(){
        // Unboxes the stored Integer, so gameType has to be one of the map keys.
        return cHashMap.get(gameType);
    }

    /**
     * 切换游戏的监听
     */
    public void addListener (SwitchGameListener listener){
        // The list is created on first registration, which is why gameSwitch() checks it for null.
        if ( listenerList == null ){
            listenerList = new ArrayList<>();
        }
        listenerList.add(listener);
    }
    public void gameSwitch(String gameType){
        // Switching to the game already selected does nothing: no notification and no write.
        if(!this.gameType.equals(gameType)){
            this.gameType = gameType ;
            if ( listenerList != null ){
                // Listeners run after the field changes, so any getter they call already returns
                // the new game's styling. The new choice is stored only after all of them return.
                for(int i = 0 ;i < listenerList.size() ; i++){
                    listenerList.get(i).onSwitchGame();
                }
            }
            PreferencesUtils.putString(this.context,"gameType",this.gameType);
        }
    }

    public interface SwitchGameListener{
        void onSwitchGame();
    }

}
