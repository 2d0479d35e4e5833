/*
 * Robolectric tests that follow a user from the launcher through password login, registration with
 * real-name verification, QQ and WeChat login, phone binding, password recovery and change, and
 * logout, then check the rules behind those screens. Every flow is built from the helpers at the
 * end of the class. main() reaches MainActivity, and loginAsGuest gets to LoginActivity by serving
 * a 401 answer for the profile. next waits until an activity has been started before app.next
 * takes it over. sent waits until ServerStandIn has logged a request for a path and returns that
 * request's parameters, and sign recomputes the request signature so it can be compared with the
 * one sent.
 */
package com.melmebex.pandaking.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melmebex.pandaking.AppRun;
import com.melmebex.pandaking.MainActivity;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.MenuModel;
import com.melmebex.pandaking.service.impl.AccountService;
import com.melmebex.pandaking.service.impl.SocketService;
import com.melmebex.pandaking.ui.selfinfo.account.BindAccountActivity;
import com.melmebex.pandaking.ui.selfinfo.account.UpdatePasswordActivity;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.widget.BasicEditItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import standin.ServerStandIn;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Login, registration and the account, each from the launcher as a user goes. Native
 * graphics as in StartTest, so both share one Robolectric sandbox and with it one server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginTest {

    /**
     * JUnit creates one test instance per test method, so each test works on its own AppRun, which
     * tearDown finishes.
     */
    private final AppRun app = new AppRun();

    @After
    public void tearDown() {
        app.finish();
    }

    // ---- the jobs ----

    /** Logging in with a password, and code 401 sending a guest to login, the request signature, the session kept. */
    @Test
    public void guestOpeningTheDrawerProfileLogsInWithAccountAndPassword() throws Exception {
        // Gets to the login screen the way a guest does: by opening the profile from the drawer.
        Activity main = main();
        Activity login = loginAsGuest(main);

        type(login, R.id.basic_login_phone, "13800000000");
        type(login, R.id.basic_login_password, "abc123");
        tap(login, R.id.btn_login);
        // confirm waits for the dialog with this title and closes it through its btn_cancel
        // button; only after that does the login screen finish.
        confirm("登录成功");
        assertTrue(login.isFinishing());

        Map<String, String> params = sent("/po/auth/member/login");
        assertEquals("13800000000", params.get("username"));
        assertEquals("abc123", params.get("password"));
        // The sign parameter must equal the MD5 that the sign helper recomputes from the other
        // parameters the request carried.
        assertEquals(sign(params), params.get("sign"));

        // the member's drawer menu loads once the account changes
        ListView menu = (ListView) main.findViewById(R.id.listvew_menu);
        // A menu entry named 设置 appears only once the member's drawer menu has loaded.
        AppRun.waitFor(() -> position(menu, "设置") >= 0);
        assertEquals("standin-token-10001", sent("/po/member/slider/sliderlist").get("token"));
        // the main screen then claims the day's login and sign-in for the member
        AppRun.waitFor(() -> ServerStandIn.lastRequest("/po/member/task/loginandsign") != null);
        // An AccountService built fresh from the application still reports the login and its
        // token, which is how the test shows the session survives a restart.
        AccountService restarted = new AccountService(RuntimeEnvironment.getApplication());
        assertTrue(restarted.isLogined());
        assertEquals("standin-token-10001", restarted.token());
    }

    /** Registering, then real-name verification: code, password, and the real-name check the server asks for. */
    @Test
    public void registerByCodeSetPasswordThenPassTheRealNameCheck() throws Exception {
        // Opens the login screen as a guest, then switches its pager to the registration page.
        Activity login = register(loginAsGuest(main()));
        assertEquals("账号注册", login.getTitle().toString());

        type(login, R.id.basic_register_phone, "13900000000");
        tap(login, R.id.btn_get_code);
        // Asking for a code on the registration page sends type 1.
        assertEquals("1", sent("/po/auth/member/regcode").get("type"));
        type(login, R.id.et_code, "1234");
        tap(login, R.id.btn_register);
        Activity setPassword = next(login);
        assertEquals(SetPasswordActivity.class, setPassword.getClass());

        enterPassword(setPassword, "abc123");
        Activity auth = next(setPassword);
        assertEquals(AuthActivity.class, auth.getClass());
        Map<String, String> reg = sent("/po/auth/member/reg");
        // Account, code and password are joined with | so a single assert checks all three.
        assertEquals("13900000000|1234|abc123", reg.get("account") + "|" + reg.get("code") + "|" + reg.get("password"));
        assertEquals("10002", accountService().memberId());

        type(auth, R.id.basic_name, "张三");
        type(auth, R.id.basic_auth, "110105194912310021");
        tap(auth, R.id.btn_commit);
        // The last character 1 breaks the check digit, so the screen shows a toast and sends no
        // auth request. With X as the last character, the same number passes.
        assertEquals("请输入正确身份证号码", ShadowToast.getTextOfLatestToast());
        assertNull(ServerStandIn.lastRequest("/po/auth/member/auth"));

        type(auth, R.id.basic_auth, "11010519491231002X");
        tap(auth, R.id.btn_commit);
        AppRun.waitFor(auth::isFinishing);
        assertEquals("身份验证成功", ShadowToast.getTextOfLatestToast());
        assertEquals("张三", sent("/po/auth/member/auth").get("name"));
        // Finishing the real-name check also finishes the login screen that began the flow.
        assertTrue(login.isFinishing());
    }

    /** QQ → the server asks for a phone → the user skips the binding and is logged in. */
    @Test
    public void qqLoginSkipsThePhoneBindingAndLogsIn() throws Exception {
        Activity login = loginAsGuest(main());
        tap(login, R.id.txt_qq_login);
        assertEquals("授权成功", ShadowToast.getTextOfLatestToast());
        Map<String, String> third = sent("/po/auth/third/login");
        // QQ login sends type 1, with the openid value in both openId and unionId.
        assertEquals("1|qq-openid|qq-openid", third.get("type") + "|" + third.get("openId") + "|" + third.get("unionId"));
        Activity byPhone = next(login);
        assertEquals(BundleByPhoneActivity.class, byPhone.getClass());

        // The skip control is found by its tag rather than an id, and is tapped through
        // AppRun.tap.
        AppRun.tap(byPhone.getWindow().getDecorView().findViewWithTag("skip"));
        Map<String, String> skip = sent("/po/auth/third/skipbind");
        assertEquals("1|qq-openid|qq-user", skip.get("type") + "|" + skip.get("openId") + "|" + skip.get("nickName"));
        assertEquals("http://localhost/qq/avatar.png", skip.get("avatar"));
        AppRun.waitFor(byPhone::isFinishing);
        // Skipping the binding logs the user in with the token from the skipbind answer.
        assertEquals("standin-token-10004", accountService().token());
        assertTrue(login.isFinishing());
    }

    /** WeChat → bind a registered phone by code → set a password → the real-name check. */
    @Test
    public void wechatLoginBindsAPhoneSetsAPasswordThenTheRealNameCheck() throws Exception {
        Activity login = loginAsGuest(main());
        tap(login, R.id.txt_wx_login);
        Map<String, String> third = sent("/po/auth/third/login");
        // WeChat login sends type 2, and its unionId differs from its openId.
        assertEquals("2|weixin-openid|weixin-unionid", third.get("type") + "|" + third.get("openId") + "|" + third.get("unionId"));
        Activity byPhone = next(login);
        assertEquals(BundleByPhoneActivity.class, byPhone.getClass());

        type(byPhone, R.id.bind_phone, "13600000000");
        tap(byPhone, R.id.btn_get_code);
        assertEquals("2", sent("/po/auth/third/bindcode").get("type"));
        type(byPhone, R.id.et_code, "2468");
        tap(byPhone, R.id.btn_get_password);
        Activity password = next(byPhone);
        assertEquals(SetPasswordAfterBundlePhoneActivity.class, password.getClass());

        enterPassword(password, "abc123");
        Activity auth = next(password);
        assertEquals(AuthActivity.class, auth.getClass());
        Map<String, String> bind = sent("/po/auth/third/bindwithpwd");
        // The binding request sends the unionid value as openId, along with the WeChat nickname
        // and type 2.
        assertEquals("13600000000|2468|abc123|weixin-unionid|weixin-user|2", bind.get("account") + "|" + bind.get("code")
                + "|" + bind.get("password") + "|" + bind.get("openId") + "|" + bind.get("nickName") + "|" + bind.get("type"));
        assertTrue(accountService().isLogined());
        assertTrue(password.isFinishing());
    }

    /** Settings → account binding → bind a phone with code and password. */
    @Test
    public void memberBindsAPhoneFromTheSettings() throws Exception {
        app.login();
        Activity setup = settings(main());
        tap(setup, R.id.bind_account);
        Activity bind = next(setup);
        assertEquals(BindAccountActivity.class, bind.getClass());
        // The wait lets the binding screen load the account and show that no phone is bound yet.
        AppRun.waitFor(() -> "未绑定".contentEquals(((TextView) bind.findViewById(R.id.txt_phone)).getText()));

        tap(bind, R.id.layout_phone);
        Activity byPhone = next(bind);
        assertEquals("请绑定您的手机号", ((TextView) byPhone.findViewById(R.id.txt_alert)).getText().toString());
        // Opened from the settings, the phone binding screen has no skip option, unlike the
        // third-party login flow.
        assertFalse(AppRun.texts(byPhone.getWindow().getDecorView()).contains("跳过"));
        type(byPhone, R.id.bind_phone, "13700000000");
        tap(byPhone, R.id.btn_get_code);
        // Asking for a binding code from the settings sends type 3, where the WeChat flow sends 2.
        assertEquals("3", sent("/po/auth/third/bindcode").get("type"));
        type(byPhone, R.id.et_code, "4321");
        tap(byPhone, R.id.btn_get_password);
        Activity password = next(byPhone);

        enterPassword(password, "abc123");
        Activity success = next(password);
        assertEquals(BundlePhoneSuccessActivity.class, success.getClass());
        Map<String, String> params = sent("/po/member/thirdbind");
        assertEquals("13700000000|4321|abc123", params.get("account") + "|" + params.get("code") + "|" + params.get("password"));
        assertTrue(password.isFinishing());

        tap(success, R.id.btn_complete);
        assertTrue(success.isFinishing());
        assertTrue(byPhone.isFinishing());
        // Completing finishes the success screen and the phone screen, but leaves the account
        // binding screen open.
        assertFalse(bind.isFinishing());
    }

    /** Forgotten password → code → new password → logged in with it. */
    @Test
    public void recoverAForgottenPasswordByCodeAndLogIn() throws Exception {
        Activity login = loginAsGuest(main());
        tap(login, R.id.txt_forget_password);
        Activity retrieve = next(login);
        type(retrieve, R.id.retrieve_password_basic, "13800000000");
        tap(retrieve, R.id.btn_get_code);
        // A reset code is requested with type mobile, and the reset request sends the same type.
        assertEquals("mobile", sent("/po/auth/member/resetcode").get("type"));
        type(retrieve, R.id.et_code, "5678");
        tap(retrieve, R.id.btn_get_password);
        Activity reset = next(retrieve);
        assertEquals(ResetPasswordActivity.class, reset.getClass());

        enterPassword(reset, "newpw1");
        confirm("密码重置成功");
        Map<String, String> params = sent("/po/auth/member/resetpassword");
        assertEquals("13800000000|5678|mobile|newpw1",
                params.get("account") + "|" + params.get("code") + "|" + params.get("type") + "|" + params.get("password"));
        AppRun.waitFor(reset::isFinishing);
        // After the reset, the app logs in on its own with the new password.
        assertEquals("newpw1", sent("/po/auth/member/login").get("password"));
        assertTrue(accountService().isLogined());
        assertTrue(retrieve.isFinishing() && login.isFinishing());
    }

    /** Settings → change password. */
    @Test
    public void memberChangesThePassword() throws Exception {
        app.login();
        Activity setup = settings(main());
        tap(setup, R.id.update_psw);
        Activity update = next(setup);
        assertEquals(UpdatePasswordActivity.class, update.getClass());
        // The screen shows the member's account only after loading it, so the fields are filled in
        // after this wait.
        AppRun.waitFor(() -> "13800000000".contentEquals(((TextView) update.findViewById(R.id.account_txt)).getText()));

        type(update, R.id.current_password, "abc123");
        enterPassword(update, "xyz789");
        confirm("密码修改成功");
        Map<String, String> params = sent("/po/member/resetpassword");
        assertEquals("abc123|xyz789", params.get("opassword") + "|" + params.get("npassword"));
        assertTrue(update.isFinishing());
    }

    /** Settings → log out; the app is a guest again, also after a restart. */
    @Test
    public void memberLogsOutAndIsAGuestAgain() throws Exception {
        app.login();
        Activity main = main();
        Activity setup = settings(main);
        tap(setup, R.id.quit_login);
        AppRun.waitFor(setup::isFinishing);
        // The logout request still carries the token that was valid before it.
        assertEquals("standin-token-10001", sent("/po/member/logout").get("token"));
        assertEquals("退出登录", ShadowToast.getTextOfLatestToast());
        assertEquals("guest", accountService().status());
        assertFalse(new AccountService(RuntimeEnvironment.getApplication()).isLogined());

        // a later request no longer carries the revoked token
        ServerStandIn.clearRequests();
        main.findViewById(R.id.layout_userinfo).performClick();
        app.next(main);
        assertNull(sent("/po/member/myinfo").get("token"));

        // a logout the server fails still logs the member out here
        app.login();
        final Activity failing = settings(main);
        // A logout that the server answers with code 500 still returns the app to guest status.
        AppRun.withData("po/member/logout", "{\"code\":500,\"msg\":\"系统繁忙\",\"data\":null}", () -> {
            tap(failing, R.id.quit_login);
            AppRun.waitFor(failing::isFinishing);
            return null;
        });
        assertEquals("guest", accountService().status());
    }

    // ---- the rules ----

    /** The login button opens only for a phone or e-mail and a password of 6-18 non-blank chars. */
    @Test
    public void loginButtonFollowsTheAccountAndPasswordRules() throws Exception {
        Activity login = loginAsGuest(main());
        View button = login.findViewById(R.id.btn_login);
        // Each row holds an account, a password and whether the button should be clickable. 5
        // characters is too short, 18 is allowed and 19 is too long. A space is refused. A number
        // starting 12 or one with 10 digits is refused, and an e-mail address needs a dot in its
        // domain.
        String[][] cases = {
                {"13800000000", "", "false"}, {"13800000000", "abc12", "false"},
                {"13800000000", "abc123", "true"}, {"13800000000", "abcdefghijklmnopqr", "true"},
                {"13800000000", "abcdefghijklmnopqrs", "false"}, {"13800000000", "abc 123", "false"},
                {"12800000000", "abc123", "false"}, {"1380000000", "abc123", "false"},
                {"panda@example.com", "abc123", "true"}, {"panda@example", "abc123", "false"},
        };
        for (String[] c : cases) {
            type(login, R.id.basic_login_phone, c[0]);
            type(login, R.id.basic_login_password, c[1]);
            // The message names the failing account and password.
            assertEquals(c[0] + " / " + c[1], Boolean.parseBoolean(c[2]), button.isClickable());
        }
        // Typing alone never sends a login request.
        assertNull(ServerStandIn.lastRequest("/po/auth/member/login"));
    }

    /** The ID-card rule of the real-name check: 15 or 18 digits, a real birthday, area, check digit. */
    @Test
    public void idCardRule() {
        // Both an upper- and lower-case final x pass, and so does a 15-digit number.
        for (String valid : new String[]{"11010519491231002X", "11010519491231002x", "440306199003071232", "110105491231002"}) {
            assertTrue(valid, idCardPasses(valid));
        }
        // wrong lengths, wrong check digit, 30 February, area 99, a letter, born in 2100
        for (String invalid : new String[]{"", "1101051949123100", "110105194912310021", "110105194902300026",
                "990105194912310023", "11010A19491231002X", "110105210001010023"}) {
            assertFalse(invalid, idCardPasses(invalid));
        }
    }

    /** As AuthActivity reads the check: an empty answer passes, a message or a ParseException refuses. */
    private static boolean idCardPasses(String id) {
        try {
            // IDCardValidate returns an empty string for a valid number and a message otherwise; a
            // ParseException is treated as a refusal as well.
            return StringUtils.IDCardValidate(id).isEmpty();
        } catch (java.text.ParseException e) {
            return false;
        }
    }

    /** Get code: a 60 s countdown after the server sends it; an error answer shows its message. */
    @Test
    public void codeButtonCountsDownAfterSendingAndShowsAnError() throws Exception {
        Activity login = register(loginAsGuest(main()));
        TextView code = (TextView) login.findViewById(R.id.btn_get_code);
        type(login, R.id.basic_register_phone, "13900000000");

        // The error answer shows its message as a toast and leaves the button enabled, so no
        // countdown starts.
        AppRun.withData("po/auth/member/regcode", "{\"code\":500,\"msg\":\"发送太频繁，请稍后再试\",\"data\":null}",
                () -> {
                    tap(login, R.id.btn_get_code);
                    AppRun.waitFor(() -> "发送太频繁，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
                    return null;
                });
        assertTrue(code.isEnabled());

        tap(login, R.id.btn_get_code);
        // The code is sent asynchronously, and the button is disabled once the countdown starts.
        AppRun.waitFor(() -> !code.isEnabled());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After one second the label reads 验证码59s or 验证码58s, depending on where the tick fell.
        // Another 60 s ends the countdown, and the button becomes enabled again with 重新发送.
        assertTrue(code.getText().toString(), code.getText().toString().matches("验证码5[89]s"));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新发送", code.getText().toString());
        assertTrue(code.isEnabled());
    }

    /** Code 401 on the socket logs the member out and fires the action the login screen declares. */
    @Test
    public void socketCode401LogsOutAndOpensLogin() throws Exception {
        // Robolectric only records the binding, so the test creates SocketService itself and
        // destroys it in finally, even if an assert fails.
        app.login();
        // the system creates the service MainActivity binds; Robolectric only reports the binding
        ServiceController<SocketService> socket = Robolectric.buildService(SocketService.class).create();
        try {
            main();
            // A frame containing the member's token shows the socket has identified the member, so
            // the pushed 401 reaches a logged-in session.
            AppRun.waitFor(() -> ServerStandIn.frames().stream().anyMatch(f -> f.contains("standin-token-10001")));
            ServerStandIn.push("{\"code\":401,\"msg\":\"登录已失效\"}");
            AppRun.waitFor(() -> !accountService().isLogined());
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The 401 starts an intent by action name, and the package manager resolves that
            // action to LoginActivity.
            assertEquals("com.melmebex.pandaking.ui.login.NLoginActivity", intent.getAction());
            assertEquals(LoginActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                    .resolveActivity(intent, 0).activityInfo.name);
        } finally {
            socket.destroy();
        }
    }

    // ---- how a user gets there ----

    private Activity main() throws Exception {
        // Committing the launcher's game choice opens MainActivity.
        Activity launcher = app.launch();
        launcher.findViewById(R.id.btn_commit).performClick();
        Activity main = app.next(launcher);
        assertEquals(MainActivity.class, main.getClass());
        // the first-run guide and the sign-in popup come 500 ms after the screen shows
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        return main;
    }

    /** A guest taps the drawer's profile; the server answers 401 and the app opens login. */
    private Activity loginAsGuest(Activity main) throws Exception {
        // Serving myinfo a 401 makes the profile screen that opened start the login screen. The
        // wait inside the block keeps that 401 answer in place until the start has happened.
        Activity info = AppRun.withData("po/member/myinfo", "{\"code\":401,\"msg\":\"请先登录\",\"data\":null}", () -> {
            main.findViewById(R.id.layout_userinfo).performClick();
            Activity opened = app.next(main);
            AppRun.waitFor(() -> shadowOf(opened).peekNextStartedActivity() != null);
            return opened;
        });
        Activity login = app.next(info);
        assertEquals(LoginActivity.class, login.getClass());
        return login;
    }

    /** The drawer's menu entry 设置 of a member. */
    private Activity settings(Activity main) throws Exception {
        ListView menu = (ListView) main.findViewById(R.id.listvew_menu);
        AppRun.waitFor(() -> position(menu, "设置") >= 0);
        // The entry is found again by name, because its position depends on the menu the server
        // sent.
        menu.performItemClick(null, position(menu, "设置"), 0);
        return app.next(main);
    }

    private static int position(ListView menu, String name) {
        // A menu whose adapter is still null counts as empty, and a missing name gives -1.
        for (int i = 0; menu.getAdapter() != null && i < menu.getAdapter().getCount(); i++) {
            if (name.equals(((MenuModel.SliderlistEntity) menu.getAdapter().getItem(i)).appFunctionName)) {
                return i;
            }
        }
        return -1;
    }

    private Activity next(Activity from) throws Exception {
        // app.next is called only once an activity has actually been started.
        AppRun.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return app.next(from);
    }

    private static void type(Activity activity, int id, String text) {
        View view = activity.findViewById(id);
        // BasicEditItem fields are reached through their inner EditText; any other id must itself
        // be an EditText.
        EditText edit = view instanceof BasicEditItem ? ((BasicEditItem) view).getEditText() : (EditText) view;
        edit.setText(text);
    }

    /** Types the new password in both fields and confirms it. */
    private static void enterPassword(Activity screen, String password) {
        type(screen, R.id.et_password_fst, password);
        type(screen, R.id.et_password_sec, password);
        tap(screen, R.id.btn_commit);
    }

    /** Taps the 注册 tab and lets the pager scroll to its page, a step each frame. */
    private static Activity register(Activity login) throws Exception {
        // Child 1 of the indicator is the registration tab.
        AppRun.tap(((ViewGroup) login.findViewById(R.id.id_indicator)).getChildAt(1));
        View pager = login.findViewById(R.id.login_viewpager);
        AppRun.waitFor(() -> {
            // computeScroll advances the pager's scroller by one step on each poll. The page is in
            // view when scrollX equals one page width.
            pager.computeScroll();
            return pager.getScrollX() == pager.getWidth();
        });
        return login;
    }

    /** A user's tap: only on a clickable, enabled view. */
    private static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        // The assert names the view by its resource entry name when the view is not clickable or
        // not enabled.
        assertTrue("cannot tap " + activity.getResources().getResourceEntryName(id), view.isClickable() && view.isEnabled());
        AppRun.tap(view);
    }

    /** Waits for the app's dialog with that title and taps its button. */
    private static void confirm(String title) throws Exception {
        AppRun.waitFor(() -> {
            PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return pop != null && pop.isShowing() && AppRun.texts(pop.getContentView()).contains(title);
        });
        // The dialog is closed through its btn_cancel view, and the idle lets the code behind the
        // tap run before the caller continues.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_cancel).performClick();
        AppRun.idle();
    }

    private static Map<String, String> sent(String path) throws Exception {
        // Requests are sent asynchronously, so the method waits until one has been logged for the
        // path.
        AppRun.waitFor(() -> ServerStandIn.lastRequest(path) != null);
        return ServerStandIn.lastRequest(path).params;
    }

    /** MD5 of the sorted "key=value" pairs (sign left out), each followed by "&", then the key. */
    private static String sign(Map<String, String> params) throws Exception {
        List<String> pairs = new ArrayList<>();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (!e.getKey().equals("sign")) {
                pairs.add(e.getKey() + "=" + e.getValue());
            }
        }
        Collections.sort(pairs);
        // Example: username=a, password=b and sign=x give "password=b&username=a&" followed by the
        // key.
        String body = String.join("&", pairs) + "&" + Constants.API_SIGN_KEY;
        byte[] md5 = MessageDigest.getInstance("MD5").digest(body.getBytes(StandardCharsets.UTF_8));
        // BigInteger with signum 1 reads the digest as positive, and %032x pads it to 32 hex
        // digits, keeping any leading zeros.
        return String.format("%032x", new BigInteger(1, md5));
    }

    /**
     * The account service is shared across the app and read through PandaApplication.
     */
    private static AccountService accountService() {
        return PandaApplication.getInstance().accountService();
    }
}
