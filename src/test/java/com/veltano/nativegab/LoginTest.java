/*
 * Exercises LoginActivity and its sign-up subclass with Robolectric. open builds a resumed login
 * screen. type sets an EditText's text directly, which fires its text watchers as typing would.
 * One test sends a code, follows the countdown on the paused main looper, and logs in with
 * backend.lastCode for that phone. Another enters bad input step by step and expects each check's
 * toast in turn. The last follows the sign-up link and both agreement links to the pages they
 * load.
 */
package com.veltano.nativegab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.veltano.nativegab.util.SettingCacheUtil;
import com.veltano.nativegab.view.activity.LoginActivity;
import com.veltano.nativegab.view.activity.MainActivity;
import com.veltano.nativegab.view.activity.RegisterActivity;
import com.veltano.nativegab.view.activity.UserPatrolActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.InputStream;
import java.time.Duration;

/** Phone login: the code, the countdown, the checks, home; the sign-up link and agreement pages. */
public class LoginTest extends AppTest {

    private static LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void type(LoginActivity login, int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    @Test
    public void codeCountsDownAndLoginReachesHome() {
        LoginActivity login = open();
        String phone = "13900001001";
        type(login, R.id.et_phone_number, phone);
        // Setting the field reformats eleven digits into groups of three, four and four.
        assertEquals("139 0000 1001", ((EditText) login.findViewById(R.id.et_phone_number)).getText().toString());
        TextView send = login.findViewById(R.id.tv_get_validcode);
        click(send);
        // The button disables itself and shows the full 60-second count at once.
        assertFalse(send.isEnabled());
        assertEquals("60 s", send.getText().toString());
        waitFor(() -> "验证码发送成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // Two seconds take the label from 60 s to 58 s, and sixty more outlast the count, which
        // restores the label and re-enables the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("58 s", send.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("发送验证码", send.getText().toString());
        assertTrue(send.isEnabled());

        type(login, R.id.et_valid_code, backend.lastCode(phone));
        // Without ticking the agreement box, login stops at the toast asking the user to read the
        // agreement.
        click(login.findViewById(R.id.iv_checkbox));
        click(login.findViewById(R.id.tv_login_btn));
        waitFor(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNotEquals("", SettingCacheUtil.getInstance().getTicket());
        assertNotEquals("", SettingCacheUtil.getInstance().getToken());
        assertTrue(GABApplication.getInstance().isLogin());
    }

    @Test
    public void inputChecksAreToldInOrder() {
        LoginActivity login = open();
        click(login.findViewById(R.id.tv_get_validcode));
        assertToast("手机号码不能为空");
        click(login.findViewById(R.id.tv_login_btn));
        assertToast("手机号码不能为空");
        type(login, R.id.et_phone_number, "12345678901");
        // The invalid-number toast appears on typing alone, before any button is pressed.
        assertToast("手机号码不正确！");
        click(login.findViewById(R.id.tv_login_btn));
        // An empty code is reported before the number's format is checked at login.
        assertToast("验证码不能为空");
        type(login, R.id.et_valid_code, "123456");
        click(login.findViewById(R.id.tv_login_btn));
        assertToast("手机号码格式不正确");
        click(login.findViewById(R.id.tv_get_validcode));
        assertToast("手机号码格式不正确");
        // A rejected number leaves the code button enabled, so no countdown starts.
        assertTrue(login.findViewById(R.id.tv_get_validcode).isEnabled());
        type(login, R.id.et_phone_number, "13900001002");
        click(login.findViewById(R.id.tv_login_btn));
        assertToast("请先阅读协议!");
        click(login.findViewById(R.id.iv_checkbox));
        click(login.findViewById(R.id.tv_login_btn));
        // With a valid number and a ticked box the request reaches the server, which refuses the
        // code. The screen stays open and no login is recorded.
        waitFor(() -> "验证码错误".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(GABApplication.getInstance().isLogin());
    }

    @Test
    public void registerLinkAndAgreementPages() throws Exception {
        LoginActivity login = open();
        click(login.findViewById(R.id.tv_register));
        Intent register = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        assertTrue(login.isFinishing());
        // RegisterActivity is assigned to a LoginActivity variable, so it is a subclass that
        // carries the agreement links checked below.
        LoginActivity signUp = Robolectric.buildActivity(RegisterActivity.class, register).setup().get();

        int[] links = {R.id.tv_patrol_user, R.id.tv_patrol_scret};
        String[] titles = {"用户协议", "隐私协议"};
        String[] pages = {"user.html", "secrts.html"};
        for (int i = 0; i < links.length; i++) {
            click(signUp.findViewById(links[i]));
            Intent intent = shadowOf(signUp).getNextStartedActivity();
            assertEquals(UserPatrolActivity.class.getName(), intent.getComponent().getClassName());
            UserPatrolActivity page = Robolectric.buildActivity(UserPatrolActivity.class, intent).setup().get();
            assertEquals(titles[i], ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
            WebView web = page.findViewById(R.id.wv_content);
            // Each page loads a local asset URL, and reading one byte of the same asset shows that
            // the file is packaged and not empty.
            assertEquals("file:///android_asset/" + pages[i], shadowOf(web).getLastLoadedUrl());
            try (InputStream in = page.getAssets().open(pages[i])) {
                assertTrue(in.read() >= 0);
            }
        }
    }
}
