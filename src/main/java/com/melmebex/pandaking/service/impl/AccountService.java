/*
 * Keeps the signed-in session and the member's profile, and tells registered AccountListener
 * objects when either changes. Session fields are held as one JSON object, cached in loginJsonObj
 * and stored in a private SharedPreferences file as the URLBase64 encoding of its UTF-8 text. The
 * constructor loads that cache once, and getters such as token() and status() read it through
 * getLoginInfoValue. update() merges an incoming SessionModel into the stored one, rewrites the
 * cache and preferences, and drives IM login; logout() undoes that. Profile values (gold, bamboo,
 * avatar, nickname) are changed in memberInfoModel in memory and pushed straight to listeners.
 */
package com.melmebex.pandaking.service.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melmebex.pandaking.imcustomui.IMUtil;
import com.melmebex.pandaking.model.MemberInfoModel;
import com.melmebex.pandaking.model.SessionModel;
import com.melmebex.pandaking.model.UserModel;
import com.melmebex.pandaking.service.intf.AccountListener;
import com.melmebex.pandaking.service.intf.AccountServiceIntf;
import com.melmebex.pandaking.utils.Log;
import com.melmebex.pandaking.utils.URLBase64;

import java.util.ArrayList;
import java.util.List;

public class AccountService implements AccountServiceIntf {

    public static final String COLUMN_LOGININFO = "logininfo";
    public static final String COLUMN_MEMBERINFO = COLUMN_LOGININFO;

    private final List<AccountListener> listeners = new ArrayList<>();

    private SharedPreferences prefs;
    private Context mContext;

    /**
     * Parsed session cache. Once LoginInfo() has run it is not null again, because a missing or
     * unreadable stored value is replaced by an empty object.
     */
    private JsonObject loginJsonObj;
    /**
     * Session JSON text that update() parses back into a SessionModel as its merge base, so it has
     * to stay in step with loginJsonObj. It is null when nothing was stored; Gson then returns
     * null, and update() starts from a fresh SessionModel.
     */
    private String json;

    private MemberInfoModel memberInfoModel ;

    public AccountService(Context context){
        mContext = context ;

        prefs = mContext.getSharedPreferences("panda_user_account", Context.MODE_PRIVATE);

        // Loads the cache up front so later getters read from memory instead of preferences.
        LoginInfo();
    }

    /**************************************************************************************************
     * LoginInfo
     *************************************************************************************************/
    private JsonObject LoginInfo(){

        // Loads lazily on the first call; later calls return the cached object.
        if ( loginJsonObj == null ){
            loadLoginInfo();
        }

        // An absent or failed load falls back to an empty object, so every getter then returns its
        // default.
        if ( loginJsonObj == null ){
            loginJsonObj = new JsonObject();
        }

        return loginJsonObj;
    }

    private void loadLoginInfo() {

        try{
            String acInfo = prefs.getString(COLUMN_LOGININFO, null);
            if (acInfo != null) {
                // Reverses saveLoginInfo: decode, then UTF-8 text, then JSON. Any exception, such
                // as bad encoding or JSON that is not an object, is swallowed and leaves the cache
                // null.
                byte[] buffer = URLBase64.decode(acInfo);
                json = new String(buffer, "utf-8");

                JsonParser jp = new JsonParser();
                loginJsonObj = jp.parse(this.json).getAsJsonObject();
            }
        }catch(Exception e){
        }
    }

    /**
     * 保存字符串到SharedPreferences
     */
    private void saveLoginInfo(){
        try{
            // Writes the cached object rather than json, so edits made directly on the cache, as
            // logout() makes, are persisted. apply() writes to disk asynchronously, though the
            // preference value is visible in memory at once.
            String jsonstr = LoginInfo().toString();
            prefs.edit().putString(COLUMN_LOGININFO, URLBase64.encode(jsonstr.getBytes("utf-8"))).apply();
        }catch(Exception e){
        }
    }

    private void saveMemberInfo(){
        try{
            Gson gson = new Gson();
            String toJson = gson.toJson(this.memberInfoModel, MemberInfoModel .class);
            prefs.edit().putString(COLUMN_MEMBERINFO, URLBase64.encode(toJson.getBytes("utf-8"))).apply();
        }catch(Exception e) { }
    }

    private void loadMemberInfo() {
        try{
            String mi = prefs.getString(COLUMN_MEMBERINFO, null);

            if (mi != null) {
                byte[] buffer = URLBase64.decode(mi);
                String json = new String(buffer, "utf-8");

                Gson gson = new Gson();
                this.memberInfoModel = gson.fromJson(json, MemberInfoModel.class);
            }
        }catch(Exception e) { }
    }

    public void updataGold(int gold ,int bamboo){
        if(this.memberInfoModel == null){
            memberInfo();
        }
        // memberInfo() above guarantees the model is non-null.
        this.memberInfoModel.getMemberInfo().gold = gold;
        this.memberInfoModel.getMemberInfo().bamboo = bamboo;
        // Listeners get the new values passed in, not values read back from the model.
        for (AccountListener ls : listeners ) {
            ls.onGoldChanged(gold, bamboo);
        }
    }

    public void updataGold(int gold) {
        if(this.memberInfoModel == null){
            memberInfo();
        }
        this.memberInfoModel.getMemberInfo().gold = gold;
        for (AccountListener ls : listeners ) {
            // Only gold changes here; the bamboo sent is the value already in the model, read
            // through userModel().
            ls.onGoldChanged(gold, userModel().bamboo);
        }
    }

    public void updataAvatar(String avatar) {
        if(this.memberInfoModel == null){
            memberInfo();
        }
        this.memberInfoModel.getMemberInfo().avatar = avatar ;
        for (AccountListener ls : listeners ) {
            ls.onAvatarChanged(avatar);
        }
    }

    public void updataNickname(String nickName) {
        if(this.memberInfoModel == null){
            memberInfo();
        }
        this.memberInfoModel.getMemberInfo().nickname = nickName ;
        for (AccountListener ls : listeners ) {
            ls.onNickameChanged(nickName);
        }
    }

    /**************************************************************************************************
     * Public methods
     *************************************************************************************************/
    /**
     * 获取对应信息
     */
    public <T> T getLoginInfoValue(String key,T defValue){

        // A null default is rejected because the default's runtime type chooses the conversion
        // below.
        if ( defValue == null ) throw new RuntimeException("defaultValue can't be null ");

        T resultValue = null ;
        JsonElement value = null ;

        if ( LoginInfo().has(key) ){
            value = LoginInfo().get(key);
        }

        if ( value != null  ){
            try{

                // Example: stored "token":"abc" with default "" gives "abc"; a stored number 9000
                // read with default "8888" gives "9000", since getAsString also accepts numbers.
                if ( defValue instanceof String ){
                    resultValue = (T) value.getAsString();
                }else if ( defValue instanceof Integer ){
                    resultValue = (T) (Integer)value.getAsInt();
                }else if ( defValue instanceof Boolean ){
                    resultValue = (T) (Boolean)value.getAsBoolean();
                }else if ( defValue instanceof Double ){
                    resultValue = (T) (Double)value.getAsDouble();
                }else if ( defValue instanceof Float ){
                    resultValue = (T) (Float)value.getAsFloat();
                }else if ( defValue instanceof Long ){
                    resultValue = (T) (Long)value.getAsLong();
                }else if ( defValue instanceof JsonObject ){
                    resultValue = (T) value.getAsJsonObject();
                }else if ( defValue instanceof JsonArray ){
                    resultValue = (T) value.getAsJsonArray();
                }

            }catch(Exception e){
                // A value of the wrong shape, such as an object read as an Integer, is logged, and
                // the default is returned.
                Log.e(e.getLocalizedMessage());
            }
        }

        // The default also covers a missing key and a default whose type matches none of the
        // branches above. Gson leaves null fields out of its JSON by default, so an unset field is
        // simply absent.
        return resultValue != null ? resultValue : defValue;
    }

    /**
     * UID
     */
    @Override
    public String memberId() {
        return getLoginInfoValue("memberId", "");
    }

    /**
     * 登录Token
     */
    @Override
    public String token() {
        return getLoginInfoValue("token", "");
    }

    /**
     * 登录状态
     * @return String {guest,member}
     */
    @Override
    public String status() {
        // Any value other than "member" is treated as not signed in by isLogined() and logout().
        return getLoginInfoValue("status", "guest");
    }

    /**
     * 获取socketAddress
     */
    @Override
    public String socketAddress() {
        return getLoginInfoValue("socketAddress","");
    }

    /**
     * 获取socketPort
     */
    @Override
    public String socketPort() {
        return getLoginInfoValue("socketPort","8888");
    }

    @Override
    public MemberInfoModel memberInfo() {
        // Creates an empty model on first use, so this method never returns null.
        if(memberInfoModel == null){
            this.memberInfoModel = new MemberInfoModel();
        }
        return memberInfoModel;
    }

    @Override
    public UserModel userModel() {
        if(memberInfoModel == null){
            this.memberInfoModel = new MemberInfoModel();
        }
        return memberInfoModel.getMemberInfo();
    }

    @Override
    public void initMemberInfo(MemberInfoModel memberInfoModel) {
        // A null argument is allowed; userModel() below then puts an empty model in its place.
        this.memberInfoModel = memberInfoModel;

        // Each listener gets all three values, as if each of them had changed.
        for (AccountListener ls : listeners ) {
            ls.onGoldChanged(userModel().gold, userModel().bamboo);
            ls.onAvatarChanged(userModel().avatar);
            ls.onNickameChanged(userModel().nickname);
        }
    }

    @Override
    public void logout() {
        // Only the status is set, and update() keeps every empty field, so token and memberId are
        // removed afterwards; socket values stay stored after logout.
        SessionModel sm = new SessionModel();
        sm.status = "guest";
        // Runs only for a signed-in member, so logging out a guest neither touches IM nor notifies
        // listeners.
        if (status().equals("member")) {
            IMUtil.loginOut();
            update(sm);
            LoginInfo().remove("token");
            LoginInfo().remove("memberId");
            // json is refreshed so that the next update() merges from the stripped session, not
            // from one still holding token and memberId.
            json = LoginInfo().toString();
            saveLoginInfo();
            dispatchAccountChanged();
        }
    }

    /**
     * 已经登录
     */
    public boolean isLogined(){
        return status().equals("member");
    }

    @Override
    public void update(SessionModel sessionModel) {

        Gson gson = new Gson();
        SessionModel oldSessionModel = gson.fromJson(json, SessionModel.class);
        if (oldSessionModel == null) {
            oldSessionModel = new SessionModel();
        }

        // No stored session counts as a guest, as status() reports it.
        String oldStatus = status();
        // A null session changes nothing: no write, no IM call and no notification.
        if (sessionModel != null) {
            // Merge rule: only non-empty fields overwrite. Example: stored
            // {token:"a",status:"member"} plus incoming {status:"guest"} becomes
            // {token:"a",status:"guest"}.
            if (!TextUtils.isEmpty(sessionModel.token)) {
                oldSessionModel.token = sessionModel.token;
            }

            if (!TextUtils.isEmpty(sessionModel.status)) {
                oldSessionModel.status = sessionModel.status ;
            }

            if (!TextUtils.isEmpty(sessionModel.socketAddress)) {
                oldSessionModel.socketAddress = sessionModel.socketAddress ;
            }

            // For the port, 0 stands for "not set", in place of the empty-text check used for the
            // string fields.
            if (sessionModel.socketPort !=0 ) {
                oldSessionModel.socketPort = sessionModel.socketPort ;
            }

            if (!TextUtils.isEmpty(sessionModel.memberId)) {
                oldSessionModel.memberId = sessionModel.memberId ;
            }
            json =  gson.toJson(oldSessionModel, SessionModel.class);
            JsonParser jp = new JsonParser();
            // The cache is replaced only after oldStatus was read above, so oldStatus still
            // reflects the state before this merge.
            loginJsonObj = jp.parse(this.json).getAsJsonObject();

            saveLoginInfo();

            if( "member".equals(sessionModel.status) ){
                // Runs for every update that carries status "member", even when already signed in.
                // memberId() reads the merged cache, so an id stored earlier is used when this
                // update has none.
                IMUtil.login(memberId(),memberId());
            }

            // Listeners are notified only on a guest-to-member transition; a session never stored
            // has an empty status and counts as guest, as status() reads it.
            if (!"member".equals(oldStatus) && "member".equals(sessionModel.status)) {
                dispatchAccountChanged();
            }
        }
    }

    @Override
    public void addListener(AccountListener listener) {
        // Null is ignored. Duplicates are kept, so a listener added twice is notified twice, in
        // insertion order.
        if (listener != null) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(AccountListener listener) {
        // Removes one occurrence; a listener that was never added is ignored.
        listeners.remove(listener);
    }

    private void dispatchAccountChanged() {
        for (AccountListener ls : listeners) {
            // Each listener receives this service itself, so it can read the new session from it.
            ls.onAccountChanged(this);
        }
    }
}
