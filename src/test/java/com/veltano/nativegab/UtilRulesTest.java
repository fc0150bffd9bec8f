/*
 * Tests rules beneath the screens. These are the login phone field's 3-4-4 formatter, persistence
 * of settings across a fresh singleton, formatting and validation utilities at their edge values,
 * and the list divider's spacing. Presenters' input checks are tested with dynamic-proxy views
 * that log every call by name and arguments, so each case is judged by the last message a
 * presenter sent its view. The last test ends with the loading tip's show and hide behavior when
 * two shows overlap.
 */
package com.veltano.nativegab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltano.nativegab.biz.contact.impl.presenter.BindTelphonePresenter;
import com.veltano.nativegab.biz.contact.impl.presenter.LoginPresenter;
import com.veltano.nativegab.biz.contact.inter.IBindTelPhoneContact;
import com.veltano.nativegab.biz.contact.inter.ILoginContact;
import com.veltano.nativegab.util.Base64Coder;
import com.veltano.nativegab.util.DateUtils;
import com.veltano.nativegab.util.DevicesUtils;
import com.veltano.nativegab.util.MyUtils;
import com.veltano.nativegab.util.RecycleViewDivider;
import com.veltano.nativegab.util.SettingCacheUtil;
import com.veltano.nativegab.util.tip.TipPresenter;
import com.veltano.nativegab.view.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Rules under the login, records and money jobs: the phone watcher, settings, pure utilities, presenters' checks. */
public class UtilRulesTest extends AppTest {

    private static void type(EditText et, String keys) {
        // Inserts one character at a time at the cursor, so the field's text watcher sees each
        // change as a keystroke. A single `setText` would be one change.
        for (char c : keys.toCharArray()) {
            et.getText().insert(et.getSelectionEnd(), String.valueOf(c));
        }
    }

    private static void backspaceAt(EditText et, int cursor) {
        // Acts as a backspace: the cursor is set, then the character just before it is removed.
        et.setSelection(cursor);
        et.getText().delete(cursor - 1, cursor);
    }

    @Test
    public void phoneWatcherFormats344MovesCursorAndWarns() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText et = login.findViewById(R.id.et_phone_number);
        type(et, "13812345678");
        // 11 digits become 3-4-4 groups with two spaces, putting the cursor at 13, the end.
        // `getTelNumber` returns the digits without spaces.
        assertEquals("138 1234 5678", et.getText().toString());
        assertEquals(13, et.getSelectionEnd());
        assertEquals("13812345678", login.getTelNumber());
        assertTrue(login.findViewById(R.id.tv_login_btn).isEnabled());
        assertNull(ShadowToast.getLatestToast());
        // deleting the space steps back over it; deleting a digit pulls the rest forward
        backspaceAt(et, 4);
        assertEquals("138 1234 5678", et.getText().toString());
        assertEquals(3, et.getSelectionEnd());
        // At cursor 6, the digit at index 5 is removed. The later digits move forward and are
        // regrouped as "138 1345 678", with the cursor at 5. Typing "2" there restores the number
        // and puts the cursor at 6.
        backspaceAt(et, 6);
        assertEquals("138 1345 678", et.getText().toString());
        assertEquals(5, et.getSelectionEnd());
        type(et, "2");
        assertEquals("138 1234 5678", et.getText().toString());
        assertEquals(6, et.getSelectionEnd());

        et.setText("");
        assertFalse(login.findViewById(R.id.tv_login_btn).isEnabled());
        // A typed space after "13812" is dropped, since the formatter places its own spaces.
        type(et, "13812 ");
        assertEquals("138 12", et.getText().toString());
        assertEquals(6, et.getSelectionEnd());
        et.setText("");
        // Eleven digits starting with "12" get the full grouping but fail the phone rule, so a
        // warning toast is shown.
        type(et, "12345678901");
        assertEquals("123 4567 8901", et.getText().toString());
        assertToast("手机号码不正确！");
    }

    @Test
    public void settingsKeepFirstEntryTokenAndTicketAcrossInstances() throws Exception {
        SettingCacheUtil settings = SettingCacheUtil.getInstance();
        // A fresh install counts as a first entry, with an empty token and ticket.
        assertTrue(settings.isFristEnterApp());
        assertEquals("", settings.getToken());
        assertEquals("", settings.getTicket());
        settings.saveFristEnterApp();
        settings.saveToken("tok-1");
        settings.saveTicket("ticket-1");
        // Clearing the static instance by reflection makes `getInstance` build a new object. The
        // saved values must then come from storage, not from the old object's fields.
        Field f = SettingCacheUtil.class.getDeclaredField("mSettingCacheUtil");
        f.setAccessible(true);
        f.set(null, null);
        settings = SettingCacheUtil.getInstance();
        assertFalse(settings.isFristEnterApp());
        assertEquals("tok-1", settings.getToken());
        assertEquals("ticket-1", settings.getTicket());
    }

    @Test
    public void pureUtilitiesAtTheirEdges() throws Exception {
        // Amounts print with exactly two decimals. The halves in 0.125 and 2.675 round up, and
        // 1.0E7 prints in plain notation.
        assertEquals("1500.50", MyUtils.m2String(1500.5));
        assertEquals("0.13", MyUtils.m2String(0.125));
        assertEquals("2.68", MyUtils.m2String(2.675));
        assertEquals("10000000.00", MyUtils.m2String(1.0E7));
        for (String yes : new String[]{"100", "99.5", "0"}) {
            assertTrue(yes, MyUtils.isNumber(yes));
        }
        // Only unsigned digits with an optional fraction after at least one digit count as a
        // number. Empty, null, signs, a bare dot on either side, exponents, letters and spaces are
        // rejected.
        for (String no : new String[]{"", null, "-1", "1.", ".5", "1e3", "12a", " 1"}) {
            assertFalse(no, MyUtils.isNumber(no));
        }
        // Long numbers keep 4 characters at each end, so 16 characters gives 8 stars and 18 gives
        // 10. Nine characters gives 1 star. Eight keeps 1 at each end with 6 stars, two characters
        // pass through unchanged, and null gives "".
        assertEquals("6222********7890", MyUtils.getNumberWithStar("6222021234567890"));
        assertEquals("1101**********1234", MyUtils.getNumberWithStar("110101198001011234"));
        assertEquals("1234*6789", MyUtils.getNumberWithStar("123456789"));
        assertEquals("1******8", MyUtils.getNumberWithStar("12345678"));
        assertEquals("12", MyUtils.getNumberWithStar("12"));
        assertEquals("", MyUtils.getNumberWithStar(null));

        long minute = 60_000L, hour = 60 * minute, day = 24 * hour, now = System.currentTimeMillis();
        // Under a minute reads as just now, then whole minutes, then whole hours, then days up to
        // 29. From 30 days back, and for any future time, it shows the plain date.
        assertEquals("刚刚", DateUtils.CalculateTime(now - 30_000));
        assertEquals("1分钟前", DateUtils.CalculateTime(now - minute));
        assertEquals("59分钟前", DateUtils.CalculateTime(now - hour + 30_000));
        assertEquals("1小时前", DateUtils.CalculateTime(now - hour));
        assertEquals("23小时前", DateUtils.CalculateTime(now - day + minute));
        assertEquals("1天前", DateUtils.CalculateTime(now - day));
        assertEquals("29天前", DateUtils.CalculateTime(now - 30 * day + minute));
        SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd");
        assertEquals(ymd.format(new Date(now - 30 * day)), DateUtils.CalculateTime(now - 30 * day));
        assertEquals(ymd.format(new Date(now + 2 * day)), DateUtils.CalculateTime(now + 2 * day));
        assertEquals("2024-01-08 09:20:00", DateUtils.formatYMDHMS(
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2024-01-08 09:20:00")));

        // Valid numbers have 11 digits, starting with 1 and a valid second digit. Lengths of 10 or
        // 12, spaces, empty and null are rejected.
        for (String yes : new String[]{"13800000001", "19912345678"}) {
            assertTrue(yes, DevicesUtils.isPhoneNumber(yes));
        }
        for (String no : new String[]{"12345678901", "23800000001", "1380000000", "138000000011", "138 0000 0001", "", null}) {
            assertFalse(no, DevicesUtils.isPhoneNumber(no));
        }

        String content = "去年冬天的一场车祸让我失去了左腿，康复治疗和假肢费用让家里难以承受，恳请大家伸出援手。";
        // `getBytes` and `new String` both use the platform default charset, so the round trip
        // matches. The encoded text has no line breaks, and decoding skips the newline inside
        // "5Lit\n5paH".
        String sent = Base64Coder.encode(content.getBytes());
        assertFalse(sent.contains("\n"));
        assertEquals(content, new String(Base64Coder.decode(sent)));
        assertEquals("中文", new String(Base64Coder.decode("5Lit\n5paH"), StandardCharsets.UTF_8));

        // a divider takes its room below the item in a vertical list, to its right in a horizontal one
        assertEquals(12, secondItemAt(LinearLayoutManager.VERTICAL).getTop());
        assertEquals(12, secondItemAt(LinearLayoutManager.HORIZONTAL).getLeft());
    }

    /** The second of two 10 px items in a 100 px list with the default divider, laid out. */
    private static View secondItemAt(int orientation) {
        Context ctx = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(ctx);
        list.setLayoutManager(new LinearLayoutManager(ctx, orientation, false));
        list.addItemDecoration(new RecycleViewDivider(ctx, orientation));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View item = new View(ctx);
                item.setLayoutParams(new RecyclerView.LayoutParams(10, 10));
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        int exactly = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY);
        // Measuring and laying out at 100×100 makes the list create and place its children, so
        // `getChildAt(1)` is the second item.
        list.measure(exactly, exactly);
        list.layout(0, 0, 100, 100);
        return list.getChildAt(1);
    }

    /** A view that answers from the map (false/null otherwise) and notes every call by name. */
    private static <V> V view(Class<V> type, Map<String, Object> answers, List<String> calls) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            // Each call is logged as its method name plus its arguments as `Arrays.toString`, or
            // the bare name when there are none.
            calls.add(m.getName() + (a == null ? "" : Arrays.toString(a)));
            Object v = answers.get(m.getName());
            // Unmapped methods return null, except those returning boolean, which get false. A
            // null returned for a primitive return type would throw a NullPointerException.
            return v != null || m.getReturnType() != boolean.class ? v : false;
        }));
    }

    @Test
    public void presentersCheckInputInTheirOrder() {
        LoginActivity host = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Map<String, Object> in = new HashMap<>();
        List<String> calls = new ArrayList<>();
        LoginPresenter login = new LoginPresenter(host);
        login.attachView(view(ILoginContact.View.class, in, calls));
        // The third and fourth rows show the order: an empty code is reported before a bad number
        // format, and the agreement is checked only after the number format.
        String[][] steps = {
                // number, code, agreed -> what is told
                {"", "", "true", "showErrorMsg[手机号码不能为空]"},
                {"13912345678", "", "true", "showErrorMsg[验证码不能为空]"},
                {"12345678901", "", "true", "showErrorMsg[验证码不能为空]"},
                {"12345678901", "123456", "false", "showErrorMsg[手机号码格式不正确]"},
                {"13912345678", "123456", "false", "showErrorMsg[请先阅读协议!]"}};
        for (String[] s : steps) {
            in.put("getTelNumber", s[0]);
            in.put("getValidCode", s[1]);
            in.put("isChecked", Boolean.valueOf(s[2]));
            calls.clear();
            login.login();
            // The step row is the assertion message. Only the presenter's last call is compared.
            assertEquals(Arrays.toString(s), s[3], calls.get(calls.size() - 1));
        }
        in.put("getTelNumber", "1391234567");
        calls.clear();
        // Sending a code checks the number format first; a 10-digit number fails it.
        login.sendValideCode();
        assertEquals("showErrorMsg[手机号码格式不正确]", calls.get(calls.size() - 1));
        in.put("getTelNumber", "13912345678");
        in.put("isChecked", true);
        calls.clear();
        login.login();
        // Valid input ends its synchronous calls with `showLoading`. The server's rejection of the
        // code arrives later, along with `hideLoading`.
        assertEquals("showLoading", calls.get(calls.size() - 1));
        waitFor(() -> calls.contains("showErrorMsg[验证码错误]"));
        assertTrue(calls.contains("hideLoading"));

        // binding checks the agreement before anything else
        BindTelphonePresenter bind = new BindTelphonePresenter(host);
        bind.attachView(view(IBindTelPhoneContact.View.class, in, calls));
        String[][] bindSteps = {
                {"", "", "false", "showErrorMsg[请先阅读并同意用户协议]"},
                {"", "", "true", "showErrorMsg[手机号码不能为空]"},
                {"12345678901", "", "true", "showErrorMsg[验证码不能为空]"},
                {"12345678901", "123456", "true", "showErrorMsg[手机号码格式不正确]"},
                {"13912345678", "123456", "true", "showLoading"}};
        for (String[] s : bindSteps) {
            in.put("getTelNumber", s[0]);
            in.put("getValidCode", s[1]);
            in.put("isSelectPatrol", Boolean.valueOf(s[2]));
            calls.clear();
            bind.bindTelPhone();
            assertEquals(Arrays.toString(s), s[3], calls.get(calls.size() - 1));
        }
        // Waits for the last bind request to end, so it does not run on into the next part of the
        // test.
        waitFor(() -> calls.contains("hideLoading"));

        // two loadings at once: hiding leaves no dialog on screen
        TipPresenter tip = new TipPresenter(host);
        // Shows the loading tip twice before a single hide. Both the first dialog and the latest
        // one are expected to be closed afterwards.
        tip.showProgressDialog("加载中");
        Dialog first = ShadowDialog.getLatestDialog();
        tip.showProgressDialog("加载中");
        tip.hideProgressDialog();
        assertFalse(first.isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
