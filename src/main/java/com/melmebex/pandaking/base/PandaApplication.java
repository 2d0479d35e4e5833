package com.melmebex.pandaking.base;

import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;

import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.service.impl.AccountService;
import com.melmebex.pandaking.service.impl.GameSwitchService;
import com.melmebex.pandaking.utils.CrashReportHelper;
import com.melmebex.pandaking.utils.PreferencesUtils;

import java.io.File;

/**
 * 应用入口：持有账号与游戏切换两个全局服务
 */
public class PandaApplication extends Application {

    private static PandaApplication instance;

    private AccountService accountService;
    private GameSwitchService gameSwitchService;

    public static PandaApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // 接口地址跟随 TestActivity 保存的 "base_url"；论坛接口与它同一主机
        String baseUrl = PreferencesUtils.getString(this, "base_url");
        if (!TextUtils.isEmpty(baseUrl)) {
            Constants.BASEURL = baseUrl;
            Constants.BASEPOStURL = baseUrl;
        }

        new File(Constants.FILEHOME).mkdirs();
        CrashReportHelper.initialize(this);

        // 附近的网吧、玩家和位置上报读取偏好 "lat"/"lng"：取系统最近一次的网络定位
        try {
            Location location = ((LocationManager) getSystemService(LOCATION_SERVICE)).getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (location != null) {
                PreferencesUtils.putString(this, "lat", String.valueOf(location.getLatitude()));
                PreferencesUtils.putString(this, "lng", String.valueOf(location.getLongitude()));
            }
        } catch (SecurityException e) {
            // 没有定位权限时留空
        }

        accountService = new AccountService(this);
        gameSwitchService = new GameSwitchService(this);
    }

    public AccountService accountService() {
        return accountService;
    }

    public GameSwitchService gameSwitchService() {
        return gameSwitchService;
    }

    public NetworkManager getNetworkManager() {
        return NetworkManager.getInstance(this);
    }
}
