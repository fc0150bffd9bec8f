/*
 * Walks one member through the profile screen and checks each change both on screen and through
 * MineModel.loadMemberInfo against the backend. Activities are driven by hand: results go back
 * through receiveResult, and controllers are paused, resumed or recreated the way Android would
 * while another screen is in front. changed() waits for the success toast and then resets the
 * toast list, so each edit must show its own toast before the next step.
 */
package com.veltano.nativegab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.veltano.nativegab.bean.UserInfoBean;
import com.veltano.nativegab.biz.contact.impl.model.MineModel;
import com.veltano.nativegab.constant.CommUrl;
import com.veltano.nativegab.util.SettingCacheUtil;
import com.veltano.nativegab.view.activity.EditNickNameActivity;
import com.veltano.nativegab.view.activity.MainActivity;
import com.veltano.nativegab.view.activity.UserinfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

/** Edit profile: nickname, avatar from the gallery, logout; each saved on the backend. */
public class EditProfileTest extends AppTest {

    /** A 1x1 PNG. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    /**
     * Returns the member bean on success or the error string that Answer stores, so callers can
     * assert either form.
     */
    private static Object member() {
        AtomicReference<Object> got = new AtomicReference<>();
        new MineModel().loadMemberInfo(new Answer<UserInfoBean.TBean>(got));
        waitFor(() -> got.get() != null);
        return got.get();
    }

    private static void changed() {
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The reset makes the next call wait for a new toast instead of matching this one again.
        ShadowToast.reset();
    }

    @Test
    public void nicknameAvatarAndLogout() throws Exception {
        login("13900005001");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        click(main.findViewById(R.id.rl_mine_page));
        // The profile tab fills only after its network answer, so the wait is on the nickname the
        // backend gives this phone.
        waitFor(() -> "用户5001".equals(((TextView) main.findViewById(R.id.tv_user_name)).getText().toString()));
        click(main.findViewById(R.id.iv_userinfo_enter));
        // Home is paused and stopped as it would be once the profile screen covers it.
        home.pause().stop();
        ActivityController<UserinfoActivity> screen = Robolectric.buildActivity(UserinfoActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        UserinfoActivity info = screen.get();
        assertEquals("用户5001", ((TextView) info.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("未设置", ((TextView) info.findViewById(R.id.tv_wechat_name)).getText().toString());
        assertEquals("V1.0", ((TextView) info.findViewById(R.id.tv_version)).getText().toString());

        // Nickname: empty is refused, a name comes back and is saved.
        click(info.findViewById(R.id.ll_nickname));
        // The nickname screen is started for a result; ask.intent is kept to route its answer back
        // below.
        IntentForResult ask = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(EditNickNameActivity.class.getName(), ask.intent.getComponent().getClassName());
        screen.pause();
        EditNickNameActivity edit = Robolectric.buildActivity(EditNickNameActivity.class, ask.intent).setup().get();
        click(edit.findViewById(R.id.tv_save_btn));
        assertToast("请输入昵称");
        assertFalse(edit.isFinishing());
        ((EditText) edit.findViewById(R.id.et_nick_name)).setText("小明同学");
        click(edit.findViewById(R.id.tv_save_btn));
        assertTrue(edit.isFinishing());
        // The editor's result code and intent are handed back by hand, because the two activities
        // were built separately and nothing delivers the result between them.
        shadowOf(info).receiveResult(ask.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        screen.resume();
        assertEquals("小明同学", ((TextView) info.findViewById(R.id.tv_nickname)).getText().toString());
        changed();
        // Reads the member from the backend to show the save reached it, not just the screen.
        assertEquals("小明同学", ((UserInfoBean.TBean) member()).getNickName());

        // Avatar: the album's picture (a content link with no file path; storage write never
        // granted) is uploaded, then saved as the member's photo.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(info.findViewById(R.id.rl_user_header));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_photo_book));
        Intent pick = PublishTest.asked(info);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The authority must match a FileProvider the app declares, or getUriForFile throws.
        File png = new File(info.getCacheDir(), "avatar.png");
        Files.write(png.toPath(), PNG);
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(
                FileProvider.getUriForFile(info, "com.veltano.nativegab.fileprovider", png)));
        changed();
        UserInfoBean.TBean saved = (UserInfoBean.TBean) member();
        // Only the prefix is checked, since the backend picks the file name.
        assertTrue(saved.getPhotoPath(), saved.getPhotoPath().startsWith("/upload/member/"));
        assertEquals("小明同学", saved.getNickName());
        // Served back as the app sent it (compressed): still our 1x1 picture.
        try (InputStream in = new URL(CommUrl.getImagUrl(saved.getPhotoPath())).openStream()) {
            BufferedImage served = ImageIO.read(in);
            assertEquals(1, served.getWidth());
            assertEquals(1, served.getHeight());
        }

        // Camera, on its own grant: the picture comes back to the screen recreated meanwhile.
        click(info.findViewById(R.id.rl_user_header));
        // The screen is recreated while the camera is out; screen.get() below returns the new
        // instance.
        PublishTest.choosePhoto(info, true, () -> screen.recreate().get());
        changed();
        UserinfoActivity again = screen.get();

        // Logout: the login is cleared here and on the backend.
        String token = SettingCacheUtil.getInstance().getToken();
        click(again.findViewById(R.id.tv_logout));
        waitFor(again::isFinishing);
        assertToast("退出成功");
        Intent back = shadowOf(again).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // Home again (singleTask), on the home tab: the logged-out profile is not left on screen.
        home.newIntent(back).restart().start().resume();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(main.findViewById(R.id.iv_main_page).isSelected());
        // Null means the profile layout is no longer in the home screen's view tree.
        assertEquals(null, main.findViewById(R.id.tv_user_name));
        assertFalse(GABApplication.getInstance().isLogin());
        assertEquals("", SettingCacheUtil.getInstance().getTicket());
        SettingCacheUtil.getInstance().saveToken(token);
        // The restored token is refused with Answer's error form, code 401, so logout ended the
        // session on the backend as well.
        assertEquals("error 401: 请先登录", member());
    }
}
