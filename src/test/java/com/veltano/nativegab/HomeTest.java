/*
 * Drives the home screen of MainActivity with Robolectric and checks what it shows once its data
 * has arrived. openHome builds the activity and polls until the contact number and both lists are
 * filled, so later assertions read loaded views. The text helpers read a TextView under an
 * activity or a view and return an empty string when the view is missing or not text. pull fakes a
 * downward drag on the refresh layout, and assertDialled takes the next started intent and checks
 * that it dials the given URI.
 */
package com.veltano.nativegab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltano.nativegab.util.SettingCacheUtil;
import com.veltano.nativegab.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicInteger;

/** Jobs 2 and 3: the home screen's figures, lists, refresh and auto-login; its service entries. */
public class HomeTest extends AppTest {

    @Test
    public void homeShowsBackendDataRefreshesOnPullAndAutoLogsIn() {
        // A stale ticket is saved before launch so that the auto-login can be seen replacing it.
        SettingCacheUtil.getInstance().saveTicket("seed-ticket-101");
        MainActivity home = openHome();

        // The figures come from the backend, so each is matched by pattern rather than by value:
        // the total must be a yuan sign followed by an integer or a decimal, such as ￥1500.5.
        assertTrue(text(home, R.id.tv_all_money).matches("￥\\d+(\\.\\d+)?"));
        assertTrue(text(home, R.id.tv_help_person_count).matches("已帮助超过\\d+个人贫困残疾求助者筹到相关款项"));
        assertTrue(text(home, R.id.tv_help_regest_count).matches("全球超过\\d+爱心人士进行注册"));
        assertTrue(text(home, R.id.tv_help_collect_money).matches("总筹款额已超过\\d+(\\.\\d+)?元"));
        RecyclerView cases = home.findViewById(R.id.rv_collect_case);
        RecyclerView news = home.findViewById(R.id.rv_news);
        assertTrue(cases.getChildCount() > 0);
        assertTrue(text(cases.getChildAt(0), R.id.tv_collect_name).length() > 0);
        assertEquals(5, news.getAdapter().getItemCount());
        assertEquals("互助平台开通电话客服热线", text(news.getChildAt(0), R.id.tv_cover_title));

        // Auto-login finishes after the screen opens, so the test polls for it before checking the
        // cached ticket and token.
        waitFor(() -> GABApplication.getInstance().isLogin());
        assertNotEquals("seed-ticket-101", SettingCacheUtil.getInstance().getTicket());
        assertEquals(GABApplication.getInstance().getmUserBean().getToken(), SettingCacheUtil.getInstance().getToken());

        // Two pulls, as a finger drags down from the top: each reloads the figures, cases and news,
        // and the second one can start only if the first ended its refresh. A member signs up first.
        String members = text(home, R.id.tv_help_regest_count).replaceAll("\\D", "");
        // The count read above keeps only the digits of its sentence. Logging in this fresh number
        // should add one member, so a count of 120 must read 121 after the first pull.
        login("13900007701");
        AtomicInteger reloads = new AtomicInteger();
        // Both adapters share one observer, so one refresh that reloads cases and news adds at
        // least two, and the thresholds two and four tell the first pull from the second.
        RecyclerView.AdapterDataObserver counter = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                reloads.incrementAndGet();
            }
        };
        cases.getAdapter().registerAdapterDataObserver(counter);
        news.getAdapter().registerAdapterDataObserver(counter);
        View refresh = home.findViewById(R.id.current_refresh);
        pull(refresh);
        waitFor(() -> reloads.get() >= 2);
        waitFor(() -> text(home, R.id.tv_help_regest_count).equals(
                "全球超过" + (Integer.parseInt(members) + 1) + "爱心人士进行注册"));
        pull(refresh);
        waitFor(() -> reloads.get() >= 4);
        // After two reloads the news list still holds five items, so a refresh does not append to
        // it.
        assertEquals(5, news.getAdapter().getItemCount());
    }

    @Test
    public void hotlineAndPhoneConsultantDialAndWechatConsultantCopies() {
        MainActivity home = openHome();
        // The consultant buttons are clicked only after the phone consultant's view carries a tag.
        waitFor(() -> home.findViewById(R.id.ivb_advice).getTag() != null);
        assertEquals("4008009527", text(home, R.id.tv_contact_number));

        click(home.findViewById(R.id.ll_contact_phone));
        Dialog hotline = ShadowDialog.getLatestDialog();
        assertEquals("请拨打4008009527客服热线", text(hotline.findViewById(R.id.tv_phone_number)));
        click(hotline.findViewById(R.id.tv_call));
        assertDialled(home, "tel:4008009527");

        // The copying consultant must start no activity, which the null check after its toast
        // confirms.
        click(home.findViewById(R.id.ivb_adviser));
        Dialog wechat = ShadowDialog.getLatestDialog();
        assertEquals("周晓兰", text(wechat.findViewById(R.id.tv_adviser_name)));
        assertEquals("一键复制微信号", text(wechat.findViewById(R.id.tv_action)));
        click(wechat.findViewById(R.id.tv_action));
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("gab_helper_zhou", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertToast("复制成功");
        assertEquals(null, shadowOf(home).getNextStartedActivity());

        click(home.findViewById(R.id.ivb_advice));
        Dialog phone = ShadowDialog.getLatestDialog();
        assertEquals("刘建国", text(phone.findViewById(R.id.tv_adviser_name)));
        assertEquals("拔打电话", text(phone.findViewById(R.id.tv_action)));
        click(phone.findViewById(R.id.tv_action));
        assertDialled(home, "tel:4008009527");
    }

    /** The home screen once its figures, cases and news have arrived. */
    private static MainActivity openHome() {
        // setup() runs create, start and resume, and the poll then waits for the data that arrives
        // asynchronously.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> text(home, R.id.tv_contact_number).length() > 0
                && ((RecyclerView) home.findViewById(R.id.rv_collect_case)).getChildCount() > 0
                && ((RecyclerView) home.findViewById(R.id.rv_news)).getChildCount() > 0);
        return home;
    }

    private static void assertDialled(MainActivity home, String uri) {
        // getNextStartedActivity removes the intent it returns, so consecutive dials are checked
        // one at a time.
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(uri, dial.getData().toString());
    }

    private static void pull(View refresh) {
        // The drag runs from y 50 to y 400 at x 100, a pull of 350 pixels spread over 100 ms from
        // the current uptime.
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    private static String text(Object from, int id) {
        // A null from findViewById falls through to the helper below and becomes an empty string,
        // so a missing view fails a length or equality assertion instead of throwing.
        View view = from instanceof android.app.Activity ? ((android.app.Activity) from).findViewById(id)
                : ((View) from).findViewById(id);
        return text(view);
    }

    private static String text(View view) {
        return view instanceof TextView ? ((TextView) view).getText().toString() : "";
    }
}
