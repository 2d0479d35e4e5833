package com.melmebex.pandaking.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melmebex.pandaking.actionbar.ActionBar;
import com.melmebex.pandaking.model.BroadcastMessage;
import com.melmebex.pandaking.service.impl.AccountService;
import com.melmebex.pandaking.service.impl.GameSwitchService;
import com.melmebex.pandaking.service.intf.AccountListener;

import butterknife.ButterKnife;
import de.greenrobot.event.EventBus;

/**
 * 所有 Fragment 的基类。onCreateView 依次调用 handleArgs()、onSetView()、ButterKnife 绑定、setupView()。
 * setHasActionBar(true) 的 Fragment 使用所在 PandaActivity 的标题栏：视图建好后以它调用
 * onCreateActionBar。setTitle 设置所在界面的标题
 */
public class PandaFragment extends Fragment implements AccountListener {

    private boolean hasActionBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        handleArgs();
        View view = onSetView(inflater, container);
        ButterKnife.bind(this, view);
        setupView();
        if (hasActionBar && getActivity() instanceof PandaActivity) {
            ActionBar actionBar = ((PandaActivity) getActivity()).getActionBarHelper();
            if (actionBar != null) {
                onCreateActionBar(actionBar);
            }
        }

        EventBus.getDefault().register(this);
        accountService().addListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        accountService().removeListener(this);
    }

    /**
     * 返回 Fragment 的视图，通常为 inflater.inflate(R.layout.xxx, container, false)
     */
    public View onSetView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /**
     * 读取 getArguments() 中的参数
     */
    public void handleArgs() {
    }

    public void setupView() {
    }

    public void onCreateActionBar(ActionBar actionBar) {
    }

    /**
     * 在 setupView() 结束前调用才生效
     */
    public void setHasActionBar(boolean hasActionBar) {
        this.hasActionBar = hasActionBar;
    }

    public void setTitle(String title) {
        if (getActivity() != null) {
            getActivity().setTitle(title);
        }
    }

    public Activity getNGCActivity() {
        return getActivity();
    }

    public void onEvent(BroadcastMessage message) {
    }

    public AccountService accountService() {
        return PandaApplication.getInstance().accountService();
    }

    public GameSwitchService gameSwitchService() {
        return PandaApplication.getInstance().gameSwitchService();
    }

    @Override
    public void onAccountChanged(AccountService account) {
    }

    @Override
    public void onAvatarChanged(String avatar) {
    }

    @Override
    public void onNickameChanged(String nickname) {
    }

    @Override
    public void onGoldChanged(int gold, int delta) {
    }

    /**
     * 参数按字符串读出（数字等其他类型转成字符串），没有时为 null
     */
    public String getStringParam(String key) {
        return getStringParam(key, null);
    }

    public String getStringParam(String key, String defaultValue) {
        Object value = getArguments() == null ? null : getArguments().get(key);
        return value == null ? defaultValue : String.valueOf(value);
    }

    public int getIntParam(String key) {
        return getIntParam(key, 0);
    }

    public int getIntParam(String key, int defaultValue) {
        return getArguments() == null ? defaultValue : getArguments().getInt(key, defaultValue);
    }
}
