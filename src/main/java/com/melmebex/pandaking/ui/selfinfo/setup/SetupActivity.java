/*
 * Runs the settings screen. It shows the size of Glide's photo cache, and one click handler
 * switches on the clicked view's id to clear that cache, open other screens, or send POST requests
 * through the application's network manager. Each of the three requests builds its URL from
 * Constants.BASEURL, sends an empty parameter map and acts in a response listener. The version
 * check compares the server's version string with the installed versionName using isNewerVersion
 * and versionPart. When the server version is newer, it opens the store link chosen by
 * getGooglePlayStoreUrl.
 */
package com.melmebex.pandaking.ui.selfinfo.setup;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.base.WebActivity;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.AppConfigModel;
import com.melmebex.pandaking.model.SetPassWordModel;
import com.melmebex.pandaking.model.UserModel;
import com.melmebex.pandaking.ui.selfinfo.MessageSetActivity;
import com.melmebex.pandaking.ui.selfinfo.account.BindAccountActivity;
import com.melmebex.pandaking.ui.selfinfo.account.UpdatePasswordActivity;
import com.melmebex.pandaking.ui.selfinfo.customerservice.CustomerServiceActivity;
import com.melmebex.pandaking.utils.AndroidUtils;
import com.melmebex.pandaking.utils.Environment;
import com.melmebex.pandaking.utils.FileSizeUtil;
import com.melmebex.pandaking.utils.ToastUtils;
import com.melmebex.pandaking.widget.BasicItem;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class SetupActivity extends PandaActivity {


    /**
     * Filled by the view binder. Its subtitle shows the measured cache size and is set to empty
     * after clearing.
     */
    @Bind(R.id.clear_cache)
    BasicItem clearCache;


    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_setup);
    }

    @Override
    public void setupView() {
        super.setupView();


        // Only Glide's photo cache directory is measured, so the shown size leaves out other cache
        // data.
        File file =  Glide.getPhotoCacheDir(this);


        // If measuring fails, the subtitle keeps its default and the screen still opens.
        try {
            clearCache.setSubTitle(FileSizeUtil.getAutoFileOrFilesSize(file));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.update_psw,R.id.bind_account,R.id.current_version,R.id.about_us,R.id.connect_us,R.id.quit_login,R.id.chece_updata,R.id.message_notification,R.id.clear_cache})
    @Instrumented
    public void onClick(View view) {
        // The analytics agent is told about every click before the id dispatch below.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.clear_cache:
                // Memory is cleared here, and the disk cache is cleared on a new thread because
                // Glide requires clearDiskCache to run off the main thread.
                Glide.get(this).clearMemory();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(SetupActivity.this).clearDiskCache();
                    }
                }).start();

                // The toast and the empty subtitle appear at once, before the background disk
                // clearing has finished.
                ToastUtils.showToast("清理缓存成功");
                clearCache.setSubTitle("");
                break;
            case R.id.update_psw:

               getCanChangePassword();

                break;
            case R.id.bind_account:

                Intent intent = new Intent(this, BindAccountActivity.class);

                startActivity(intent);
                break;
            case R.id.message_notification:
                Intent intent1 = new Intent(this, MessageSetActivity.class);

                startActivity(intent1);
                break;
            case R.id.current_version:
                break;
            case R.id.about_us:
                // In debug builds or debug sources, the about item opens the diagnostic
                // TestActivity instead of the web page.
                if(Environment.isDebug() || Environment.isDebugSource()){
                    startActivity(new Intent(this, TestActivity.class));
                }else{
                    Intent about = new Intent(this, WebActivity.class);
                    String url = Constants.BASEURL + "/po/html/panda/aboutus.html";
                    // The page address and title are passed under the keys web_url and web_title.
                    about.putExtra("web_url", url);
                    about.putExtra("web_title", "关于我们");
                    startActivity(about);
                }
                break;
            case R.id.connect_us:

                Intent intent2 = new Intent(this, CustomerServiceActivity.class);

                startActivity(intent2);
                break;
            case R.id.chece_updata:
                getVersion();
                break;
            case R.id.quit_login:

                loginout();
                break;
            default:
                break;
        }
    }


    private void getVersion(){
        Map<String, String> params = new HashMap<>();
        String url = Constants.BASEURL + "/po/appconfig/appversion/get";

        // No error listener is passed, so this code reacts only to responses that arrive.
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, params, AppConfigModel.class, this, new Response.Listener<AppConfigModel>() {
            @Override
            public void onResponse(AppConfigModel response) {

                // A null response is handled like an app that is already up to date.
                if(response == null){
                    ToastUtils.showToast("已是最新版本");
                }else{

                // The installed versionName and the server's version are compared part by part.
                // Only a newer server version opens the store page.
                if(response.version != null && isNewerVersion(response.version, AndroidUtils.packageInfo(SetupActivity.this).versionName)){

                    // Example: server 1.10.0 against installed 1.9.3 compares 1 with 1, then 10
                    // with 9, so isNewerVersion is true and this view intent opens the store.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(getGooglePlayStoreUrl()));
                    startActivity(intent);

                }else{
                    ToastUtils.showToast("已是最新版本");
                }
                }

            }
        },null);

    }

    /**
     * 退出登录
     */
    private void loginout(){
        final String url = Constants.BASEURL + "/po/member/logout";
        Map<String, String> params = new HashMap<>();
        // The local logout and closing the screen happen also when the request fails.
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, params, UserModel.class, this, false, new Response.Listener<UserModel>() {
            @Override
            public void onResponse(UserModel response) {
                accountService().logout();
                ToastUtils.showToast("退出登录");
                finish();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                accountService().logout();
                ToastUtils.showToast("退出登录");
                finish();
            }
        });

    }

    /**
     * 判断当前是否可以修改密码
     */
    private void getCanChangePassword(){

        String url = Constants.BASEURL + "/po/member/resetpasswordinfo";

        HashMap<String, String> hashMap = new HashMap<>();

        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, hashMap, SetPassWordModel.class, this,false, new Response.Listener<SetPassWordModel>() {
            @Override
            public void onResponse(SetPassWordModel response) {

                // Only a non-null response with isEnable true opens UpdatePasswordActivity.
                // isEnable false shows the unbound-phone toast, and a null response does nothing.
                if(response != null) {
                    if(response.isEnable){
                        Intent intent = new Intent(SetupActivity.this, UpdatePasswordActivity.class);

                        startActivity(intent);
                    }else{
                        ToastUtils.showToast("您当前未绑定手机，无法修改密码");
                    }

                }
            }
        }, null);

    }

    /**
     * Returns the number at index i, or 0 when i is past the end or the part does not start with a
     * digit. Everything from the first non-digit on is dropped, so "3-beta" gives 3 and "rc1"
     * gives 0. A run of digits too long for a long makes Long.parseLong throw
     * NumberFormatException.
     */
    private static long versionPart(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].trim().replaceAll("\\D.*", "") : "";
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    /**
     * Compares part by part up to the longer of the two lengths, and missing parts count as 0. It
     * returns true only when the first unequal part is larger on the remote side, so 1.2 against
     * 1.2.0 gives false. Example: remote 2.0 against local 1.9.9 differs at index 0 by 2 minus 1,
     * so the result is true.
     */
    private static boolean isNewerVersion(String remote, String local) {
        String[] r = remote.trim().split("\\.");
        String[] l = local.trim().split("\\.");
        for (int i = 0; i < Math.max(r.length, l.length); i++) {
            long diff = versionPart(r, i) - versionPart(l, i);
            if (diff != 0) {
                return diff > 0;
            }
        }
        return false;
    }

    /**
     * Returns a market: link when some installed app can handle it. Otherwise it returns the Play
     * Store web address, which a browser can open.
     */
    private String getGooglePlayStoreUrl() {

        String appPackageName = getApplicationInfo().packageName;
        PackageManager packageManager = getApplicationContext().getPackageManager();



        Uri marketUri = Uri.parse("market://details?id=" + appPackageName);
        Intent marketIntent = new Intent(Intent.ACTION_VIEW).setData(marketUri);
        if (marketIntent.resolveActivity(packageManager) != null) {
            return "market://details?id=" + appPackageName;
        } else {
            return "https://play.google.com/store/apps/details?id=" + appPackageName;
        }
    }


}
