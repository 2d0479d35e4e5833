package com.melmebex.pandaking.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melmebex.pandaking.actionbar.ActionBar;
import com.melmebex.pandaking.actionbar.ActionBarType;
import com.melmebex.pandaking.model.BroadcastMessage;
import com.melmebex.pandaking.model.StackBackMessage;
import com.melmebex.pandaking.service.impl.AccountService;
import com.melmebex.pandaking.service.impl.GameSwitchService;
import com.melmebex.pandaking.service.intf.AccountListener;
import com.melmebex.pandaking.utils.GAStatistics;
import com.melmebex.pandaking.utils.ToastUtils;

import java.io.Serializable;

import butterknife.ButterKnife;
import de.greenrobot.event.EventBus;

/**
 * 所有界面的基类。onCreate 依次调用 handIntentArgs()（返回 false 时关闭界面）、onSetContentView()、
 * ButterKnife 绑定、findView()、标题栏（actionBarType() 不为 NONE 时在内容上方加 ActionBar 并调用
 * onCreateActionBar）、setupView()。界面存活期间接收 EventBus 的 BroadcastMessage 与发给它的
 * StackBackMessage，并监听账号变化
 */
public class PandaActivity extends FragmentActivity implements AccountListener {

    private ActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!handIntentArgs()) {
            finish();
            return;
        }
        onSetContentView();
        ButterKnife.bind(this);
        findView();
        if (actionBar != null) {
            onCreateActionBar(actionBar);
        }
        setupView();

        EventBus.getDefault().register(this);
        accountService().addListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        GAStatistics.pageViewStart(this, getClass().getName());
        GAStatistics.onPageViewResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        GAStatistics.pageViewEnd(this, getClass().getName());
        GAStatistics.onPageViewPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        accountService().removeListener(this);
        ButterKnife.unbind(this);
    }

    /**
     * 读取 Intent 参数；返回 false 时界面直接关闭
     */
    public boolean handIntentArgs() {
        return true;
    }

    protected void onSetContentView() {
    }

    protected void findView() {
    }

    public void setupView() {
    }

    public ActionBarType actionBarType() {
        return ActionBarType.NORMAL;
    }

    /**
     * 标题栏建好后调用，子类在此加按钮、改标题
     */
    public void onCreateActionBar(ActionBar actionBar) {
    }

    public ActionBar getActionBarHelper() {
        return actionBar;
    }

    /**
     * 需要标题栏时，把页面布局放在标题栏下方
     */
    @Override
    public void setContentView(int layoutResID) {
        if (actionBarType() == ActionBarType.NONE) {
            super.setContentView(layoutResID);
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        actionBar = new ActionBar(this, root);
        actionBar.setTitle(getTitle().toString());
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        root.addView(actionBar.getView());
        View content = getLayoutInflater().inflate(layoutResID, root, false);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        super.setContentView(root);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (actionBar != null) {
            actionBar.setTitle(title == null ? "" : title.toString());
        }
    }

    /**
     * 返回键先问 canBack()，为 false 时不返回（例如先关掉抽屉）
     */
    @Override
    public void onBackPressed() {
        if (canBack()) {
            super.onBackPressed();
        }
    }

    public boolean canBack() {
        return true;
    }

    /**
     * 给栈中的 activity 类发一条 StackBackMessage，由它的 onStackBack 收到
     */
    public void backTo(Class<?> activity, StackBackMessage message) {
        message.from = getClass().getName();
        message.to = activity.getName();
        EventBus.getDefault().post(message);
    }

    public void onEvent(StackBackMessage message) {
        if (message.checkStatus() && getClass().getName().equals(message.to)) {
            onStackBack(message);
        }
    }

    public void onStackBack(StackBackMessage message) {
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
     * Intent 参数按字符串读出（数字等其他类型转成字符串），没有时为 null
     */
    public String getStringParam(String key) {
        return getStringParam(key, null);
    }

    public String getStringParam(String key, String defaultValue) {
        Object value = getIntent().getExtras() == null ? null : getIntent().getExtras().get(key);
        return value == null ? defaultValue : String.valueOf(value);
    }

    public int getIntParam(String key) {
        return getIntParam(key, 0);
    }

    public int getIntParam(String key, int defaultValue) {
        return getIntent().getIntExtra(key, defaultValue);
    }

    public boolean getBooleanParam(String key) {
        return getIntent().getBooleanExtra(key, false);
    }

    public <T> T getSerializableParam(String key, Class<T> cls) {
        Serializable value = getIntent().getSerializableExtra(key);
        return cls.cast(value);
    }

    public void showToast(String text) {
        ToastUtils.showToast(text);
    }
}
