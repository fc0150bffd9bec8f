/*
 * Drives the WeChat login under Robolectric: the login screen's authorization dialog, then the
 * phone-binding screen, then the home screen. The wechat helper builds LoginActivity, taps the
 * WeChat button, and fills in the latest AlertDialog's text field. It presses the chosen button
 * and returns the intent that started next. bindScreen checks that this intent targets
 * BindTelPhoneActivity and builds that screen from it, so its extras reach the binding step. The
 * tests share the GABApplication and SettingCacheUtil singletons and the backend from AppTest, so
 * login state and codes carry across steps within a test.
 */
package com.veltano.nativegab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import com.veltano.nativegab.util.SettingCacheUtil;
import com.veltano.nativegab.view.activity.BindTelPhoneActivity;
import com.veltano.nativegab.view.activity.LoginActivity;
import com.veltano.nativegab.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** WeChat login: the authorization, then binding a phone with a code, then home. */
public class WechatLoginTest extends AppTest {

    /** Taps the WeChat button, answers the authorization as name, and returns the next screen. */
    private static Intent wechat(String name, int button) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.iv_btn_wechat));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        click(dialog.getButton(button));
        // A refused authorization is read at once, with no wait; newMemberBindsPhoneThenHome
        // expects it to start no screen and so to return null.
        if (button != AlertDialog.BUTTON_POSITIVE) {
            return shadowOf(login).getNextStartedActivity();
        }
        // An accepted authorization is answered asynchronously, so this waits until the login
        // screen finishes. Reading the next started activity before then could miss the screen it
        // opens.
        waitFor(login::isFinishing);
        return shadowOf(login).getNextStartedActivity();
    }

    private static BindTelPhoneActivity bindScreen(Intent intent) {
        // Fails with the actual class name when the flow went elsewhere, for example straight home
        // for a member who already has a phone.
        assertEquals(BindTelPhoneActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(BindTelPhoneActivity.class, intent).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void newMemberBindsPhoneThenHome() {
        assertNull(wechat("微信小周", AlertDialog.BUTTON_NEGATIVE));
        Intent next = wechat("微信小周", AlertDialog.BUTTON_POSITIVE);
        // The ticket handed to the binding screen is kept so the check further down can compare it
        // with the ticket cached once binding succeeds.
        String ticket = next.getStringExtra("ticket");
        // Authorization alone leaves the member logged out until a phone is bound.
        assertFalse(GABApplication.getInstance().isLogin());
        BindTelPhoneActivity bind = bindScreen(next);
        String phone = "13900002001";
        type(bind, R.id.et_phone_number, phone);
        click(bind.findViewById(R.id.tv_send_valid));
        // The send button is disabled right after the tap, before the send result arrives.
        assertFalse(bind.findViewById(R.id.tv_send_valid).isEnabled());
        waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The code is taken from the backend's record for this phone, so no real message is
        // needed.
        type(bind, R.id.et_valid_code, backend.lastCode(phone));
        // Ticks the agreement box; without it, binding stops at the agreement toast, as
        // bindChecksAreToldInOrder shows.
        click(bind.findViewById(R.id.iv_checkbox));
        click(bind.findViewById(R.id.tv_bind));
        waitFor(bind::isFinishing);
        assertEquals(MainActivity.class.getName(),
                shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        assertTrue(GABApplication.getInstance().isLogin());
        assertEquals(ticket, SettingCacheUtil.getInstance().getTicket());
        assertNotNull(backend.memberIdOfPhone(phone));

        // The same WeChat member, now with a phone, goes straight home.
        GABApplication.getInstance().setmUserBean(null);
        assertEquals(MainActivity.class.getName(),
                wechat("微信小周", AlertDialog.BUTTON_POSITIVE).getComponent().getClassName());
        assertTrue(GABApplication.getInstance().isLogin());
    }

    @Test
    public void bindChecksAreToldInOrder() {
        BindTelPhoneActivity bind = bindScreen(wechat("微信小吴", AlertDialog.BUTTON_POSITIVE));
        // Each tap fixes only the last complaint, so the toasts show the checks' order: agreement,
        // empty phone, empty code, then phone format.
        click(bind.findViewById(R.id.tv_bind));
        assertToast("请先阅读并同意用户协议");
        click(bind.findViewById(R.id.iv_checkbox));
        click(bind.findViewById(R.id.tv_bind));
        assertToast("手机号码不能为空");
        type(bind, R.id.et_phone_number, "12345678901");
        click(bind.findViewById(R.id.tv_bind));
        assertToast("验证码不能为空");
        type(bind, R.id.et_valid_code, "000000");
        click(bind.findViewById(R.id.tv_bind));
        // An 11-digit number is refused for its format only once both fields are filled, so the
        // format check runs after the empty checks.
        assertToast("手机号码格式不正确");
        // A phone another member holds is refused by the backend.
        type(bind, R.id.et_phone_number, "13800000002");
        // Sending a code to a phone held by someone else still succeeds; the refusal comes only at
        // binding.
        click(bind.findViewById(R.id.tv_send_valid));
        // Waits for both the stored code and the toast, because the code is read straight after.
        waitFor(() -> backend.lastCode("13800000002") != null
                && "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(bind, R.id.et_valid_code, backend.lastCode("13800000002"));
        click(bind.findViewById(R.id.tv_bind));
        waitFor(() -> "该手机号已绑定其他账号".equals(ShadowToast.getTextOfLatestToast()));
        // A refused binding keeps the screen open and leaves the member logged out.
        assertFalse(bind.isFinishing());
        assertFalse(GABApplication.getInstance().isLogin());
    }
}
