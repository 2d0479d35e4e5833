/*
 * Checks the profile screen opened from the drawer and the edit screen behind it, reading row
 * values through sub and request params through ServerStandIn.lastRequest. openProfile reuses
 * WalletTest.openDrawer and waits for the nickname to load. openEdit clicks the view tagged
 * edit_info and waits until the QQ row shows the loaded value, so later assertions read fetched
 * data. editText opens a row's text editor, types and saves without waiting, so each caller
 * decides what to wait for. The tests cover the shown values and links, an edit for each field, a
 * member whose gender is null, blank input that must not be sent, and an avatar taken by the
 * camera versus a cancelled album pick.
 */
package com.melmebex.pandaking.ui.selfinfo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;

import com.melmebex.pandaking.AppRun;
import com.melmebex.pandaking.MainActivity;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.base.FragmentLoaderActivity;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.ui.contact.FriendsTest;
import com.melmebex.pandaking.ui.selfinfo.guess.MyGuessActivity;
import com.melmebex.pandaking.widget.AddressPop;
import com.melmebex.pandaking.widget.ImageChoosePop;
import com.melmebex.pandaking.widget.SinglePickerPop;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import standin.ServerStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My profile page and editing it (avatar, gender, age, region, nickname, QQ, WeChat,
 * signature), from the drawer's member card.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * A fresh AppRun for each test instance; tearDown finishes it.
     */
    private final AppRun app = new AppRun();

    @After
    public void tearDown() {
        app.finish();
    }

    /**
     * split drops trailing empty strings, so texts such as "QQ\n123456789\n" give ["QQ",
     * "123456789"] and the method returns "123456789".
     */
    private static String sub(Activity activity, int id) {
        // a BasicItem's subtitle is its last text
        String[] texts = AppRun.texts(activity.findViewById(id)).split("\n");
        return texts[texts.length - 1];
    }

    private MyInfoDetailActivity openProfile() throws Exception {
        MainActivity main = WalletTest.openDrawer(app);
        main.findViewById(R.id.layout_userinfo).performClick();
        final MyInfoDetailActivity profile = (MyInfoDetailActivity) app.next(main);
        // A non-empty nickname shows that the member info has arrived before the profile is
        // returned.
        AppRun.waitFor(() -> WalletTest.text(profile, R.id.nickname_tv).length() > 0);
        return profile;
    }

    private MyInfoActivity openEdit(MyInfoDetailActivity profile) throws Exception {
        // The edit button is found by its view tag, not by an id.
        profile.getWindow().getDecorView().findViewWithTag("edit_info").performClick();
        final MyInfoActivity edit = (MyInfoActivity) app.next(profile);
        // The default member's QQ is 123456789, so the return waits until the edit screen has
        // filled its rows.
        AppRun.waitFor(() -> sub(edit, R.id.qq).equals("123456789"));
        return edit;
    }

    /** Opens the text editor of a row, types and saves; returns the editor. */
    private Activity editText(MyInfoActivity edit, int row, int field, String value) throws Exception {
        edit.findViewById(row).performClick();
        Activity editor = app.next(edit);
        ((EditText) editor.findViewById(field)).setText(value);
        // Nothing is awaited after save, which lets blankNicknameOrSignatureIsNotSent check that
        // an editor is still open after a rejected save.
        editor.getWindow().getDecorView().findViewWithTag("save").performClick();
        return editor;
    }

    @Test
    public void profileShowsTheMemberAndItsLinks() throws Exception {
        MyInfoDetailActivity profile = openProfile();
        // Values come from the default member answer, and gold 12800 is shown in ten-thousands as
        // 1.28万.
        assertEquals("熊猫玩家", WalletTest.text(profile, R.id.nickname_tv));
        assertEquals("22", WalletTest.text(profile, R.id.age_tv));
        assertEquals("lv.5", WalletTest.text(profile, R.id.level_tv));
        assertEquals("终生ID 10001", WalletTest.text(profile, R.id.id_tv));
        assertEquals("1.28万", WalletTest.text(profile, R.id.gold_tv));
        assertEquals("360", WalletTest.text(profile, R.id.bamboo_tv));
        assertEquals("36", WalletTest.text(profile, R.id.fans_count_tv));
        assertEquals("12", WalletTest.text(profile, R.id.focus_count_tv));
        // The location subtitle is the province, a space, then city and district joined by a
        // hyphen.
        assertEquals("四川省 成都市-武侯区", sub(profile, R.id.location_item));
        assertEquals("panda_wx", sub(profile, R.id.wechat_item));

        profile.findViewById(R.id.indiana_item).performClick();
        assertEquals(IndianaRecordsActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        // AppRun.idle after each click lets the started screen settle before the next click, and
        // each getNextStartedActivity call reads the next intent that was started.
        AppRun.idle();
        profile.findViewById(R.id.guess_item).performClick();
        assertEquals(MyGuessActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        AppRun.idle();
        profile.findViewById(R.id.wild_area_item).performClick();
        Intent wild = shadowOf(profile).getNextStartedActivity();
        assertEquals(FragmentLoaderActivity.class.getName(), wild.getComponent().getClassName());
        // The wild-area link passes the member id 10001 in the fragment_args bundle of
        // FragmentLoaderActivity.
        assertEquals("10001", wild.getBundleExtra("fragment_args").getString("memberId"));
    }

    @Test
    public void editingEachFieldSendsItAndTheProfileFollows() throws Exception {
        final MyInfoDetailActivity profile = openProfile();
        final MyInfoActivity edit = openEdit(profile);
        assertEquals("熊猫玩家", sub(edit, R.id.nickname));
        assertEquals("男", sub(edit, R.id.gender));
        assertEquals("四川省 成都市-武侯区", sub(edit, R.id.location));

        // nickname: saved, the chat nick and the account follow, both screens refresh
        ServerStandIn.clearRequests();
        // The value is typed with surrounding spaces, and the request must carry it trimmed.
        final Activity nick = editText(edit, R.id.nickname, R.id.edit_text, "  竹林熊猫 ");
        // The editor finishes itself once the save succeeds.
        AppRun.waitFor(nick::isFinishing);
        assertEquals("竹林熊猫", ServerStandIn.lastRequest("/po/member/nickname").params.get("nickname"));
        assertTrue(ShadowToast.showedToast("修改昵称成功！"));
        assertEquals("竹林熊猫", sub(edit, R.id.nickname));
        // Besides the edit row, the account's cached user model also takes the new nickname.
        assertEquals("竹林熊猫", PandaApplication.getInstance().accountService().userModel().nickname);
        AppRun.waitFor(() -> ServerStandIn.lastRequest("/po/member/myinfo") != null);

        // QQ, WeChat and signature, each prefilled with the current value
        edit.findViewById(R.id.sign).performClick();
        // The signature editor is opened by hand rather than through editText, so its title and
        // prefilled text can be checked before typing.
        Activity sign = app.next(edit);
        assertEquals("个性签名", sign.getTitle().toString());
        assertEquals("一起开黑", ((EditText) sign.findViewById(R.id.sign_edit_text)).getText().toString());
        ((EditText) sign.findViewById(R.id.sign_edit_text)).setText("今晚五排");
        sign.getWindow().getDecorView().findViewWithTag("save").performClick();
        AppRun.waitFor(() -> sub(edit, R.id.sign).equals("今晚五排"));
        assertEquals("今晚五排", ServerStandIn.lastRequest("/po/member/signature").params.get("signature"));
        editText(edit, R.id.qq, R.id.edit_text, "987654");
        AppRun.waitFor(() -> sub(edit, R.id.qq).equals("987654"));
        editText(edit, R.id.weixin, R.id.edit_text, "bamboo_wx");
        AppRun.waitFor(() -> sub(edit, R.id.weixin).equals("bamboo_wx"));
        assertEquals("bamboo_wx", ServerStandIn.lastRequest("/po/member/wechat").params.get("weChat"));

        // gender: 女司机
        edit.findViewById(R.id.gender).performClick();
        ImageChoosePop genderPop = (ImageChoosePop) WalletTest.latestPopup();
        // The popup shows a title followed by two choices, and right_layout is the second choice.
        assertTrue(AppRun.texts(genderPop.getContentView()).contains("你是什么样的司机\n男司机\n女司机"));
        genderPop.getContentView().findViewById(R.id.right_layout).performClick();
        AppRun.waitFor(() -> sub(edit, R.id.gender).equals("女"));
        // The request carries the gender as FEMALE while the row shows the short label.
        assertEquals("FEMALE", ServerStandIn.lastRequest("/po/member/gender").params.get("gender"));

        // age: the wheel starts at 19
        edit.findViewById(R.id.age).performClick();
        // Confirm is tapped without turning the wheel, so the age sent is the wheel's starting
        // value, 19, not the member's 22.
        AppRun.tap(WalletTest.latestPopup().getContentView().findViewById(R.id.confirm_image));
        AppRun.waitFor(() -> sub(edit, R.id.age).equals("19"));
        assertEquals("19", ServerStandIn.lastRequest("/po/member/age").params.get("age"));
        // After the confirm, the latest popup is still the age picker, so the age change opened no
        // other popup.
        assertTrue(WalletTest.latestPopup() instanceof SinglePickerPop);

        // region: the first province, city and district, codes and names
        edit.findViewById(R.id.location).performClick();
        AddressPop addressPop = (AddressPop) WalletTest.latestPopup();
        // Confirming without scrolling picks the first province, city and district; the test
        // doesn't fix those names, so the expected row text is built from the sent params.
        addressPop.getContentView().findViewById(R.id.confirm_txt).performClick();
        AppRun.waitFor(() -> ServerStandIn.lastRequest("/po/member/address") != null);
        java.util.Map<String, String> address = ServerStandIn.lastRequest("/po/member/address").params;
        // The edit row joins the three names with hyphens, for example "A-B-C", unlike the
        // profile's space-then-hyphen form.
        AppRun.waitFor(() -> sub(edit, R.id.location).equals(address.get("provinceName") + "-"
                + address.get("cityName") + "-" + address.get("districtName")));
        assertFalse(address.get("province").isEmpty());
        assertFalse(address.get("districtName").isEmpty());
    }

    @Test
    public void memberWithoutAGenderStillGetsEveryRow() throws Exception {
        MyInfoDetailActivity profile = openProfile();
        // The edit screen is opened inside the try, so its memberinfo request gets this answer
        // with a null gender.
        try (AutoCloseable answer = FriendsTest.answer("/po/member/memberinfo", "{\"code\":200,\"msg\":\"成功\",\"data\":"
                + "{\"nickname\":\"熊猫玩家\",\"gender\":null,\"age\":22,\"qq\":\"123456789\",\"signature\":\"一起开黑\"}}")) {
            MyInfoActivity edit = openEdit(profile);
            // With gender null the row still shows 女, and the rows after it are still filled.
            assertEquals("女", sub(edit, R.id.gender));
            assertEquals("熊猫玩家", sub(edit, R.id.nickname));
            assertEquals("一起开黑", sub(edit, R.id.sign));
        }
    }

    @Test
    public void blankNicknameOrSignatureIsNotSent() throws Exception {
        MyInfoActivity edit = openEdit(openProfile());
        ServerStandIn.clearRequests();
        // Three spaces are blank once trimmed, so the nickname must not be sent.
        Activity nick = editText(edit, R.id.nickname, R.id.edit_text, "   ");
        AppRun.idle();
        // A newline and a space are also blank, and here the signature editor's own field id is
        // used.
        Activity sign = editText(edit, R.id.sign, R.id.sign_edit_text, "\n ");
        // The sleep and idle give a background request time to show up before the test asserts
        // that none was sent.
        Thread.sleep(300);
        AppRun.idle();
        // A successful save finishes its editor, so both editors still being open shows both saves
        // were refused.
        assertFalse(nick.isFinishing() || sign.isFinishing());
        assertNull(ServerStandIn.lastRequest("/po/member/nickname"));
        assertNull(ServerStandIn.lastRequest("/po/member/signature"));
        assertEquals("熊猫玩家", sub(edit, R.id.nickname));
    }

    @Test
    public void avatarFromTheCameraIsUploadedAndACancelledPickUploadsNothing() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        final MyInfoActivity edit = openEdit(openProfile());
        edit.findViewById(R.id.person_image_layout).performClick();
        ImageChoosePop pop = (ImageChoosePop) WalletTest.latestPopup();
        // The popup lists a title and then two options: left_layout is the camera and right_layout
        // the album.
        assertTrue(AppRun.texts(pop.getContentView()).contains("自定义头像\n拍照上传\n相册选取"));

        // the album, cancelled
        pop.getContentView().findViewById(R.id.right_layout).performClick();
        // The album intent is answered with RESULT_CANCELED and no data; that nothing was uploaded
        // is checked further down, before the camera result arrives.
        Intent album = shadowOf(edit).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        shadowOf(edit).receiveResult(album, Activity.RESULT_CANCELED, null);
        AppRun.idle();

        // the camera writes its picture where the app asked; the app scales and uploads it
        edit.findViewById(R.id.person_image_layout).performClick();
        WalletTest.latestPopup().getContentView().findViewById(R.id.left_layout).performClick();
        Intent camera = shadowOf(edit).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The test writes an 800×800 JPEG at quality 90 to the file named by the capture intent's
        // output uri, as a camera would, before returning RESULT_OK.
        File shot = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        Bitmap picture = Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(shot)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Neither the cancelled album pick nor starting the camera has sent an avatar.
        assertNull(ServerStandIn.lastRequest("/po/member/avatar"));
        ServerStandIn.clearRequests();
        // The result carries null data, so the upload can only be built from the file at the
        // output uri.
        shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, null);
        AppRun.waitFor(() -> ShadowToast.showedToast("头像上传成功"));
        assertEquals("POST", ServerStandIn.lastRequest("/po/member/avatar").method);
        // After the upload, the member info is requested again.
        AppRun.waitFor(() -> ServerStandIn.lastRequest("/po/member/memberinfo") != null);
    }
}
