package com.veltano.nativegab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.veltano.nativegab.base.BaseResponsePojo;
import com.veltano.nativegab.bean.LoginBean;
import com.veltano.nativegab.biz.callback.ResultCallBack;
import com.veltano.nativegab.biz.contact.impl.model.LoginModel;
import com.veltano.nativegab.util.SettingCacheUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stub.backend.StubBackend;

/**
 * Base of the app's tests: one stand-in backend on a free loopback port for the whole run, with
 * gab.backend pointing at it before CommUrl is loaded, and each test starting from a fresh
 * settings store.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final StubBackend backend = StubBackend.start(0);

    static {
        System.setProperty("gab.backend", backend.baseUrl());
    }

    @Before
    public void freshApp() throws Exception {
        // The app's singletons outlive one test's application: let them bind to this one.
        Field f = SettingCacheUtil.class.getDeclaredField("mSettingCacheUtil");
        f.setAccessible(true);
        f.set(null, null);
        GABApplication.activitys.clear();
        // FileProvider keeps the first test's storage roots for the JVM: let it read this test's.
        Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void stopCount() {
        com.veltano.nativegab.util.CountDownUtil.getInstance().cancelCount();
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs in by phone through the app's LoginModel and keeps the answer as LoginActivity does. */
    public static LoginBean.TBean login(String phone) {
        LoginModel model = new LoginModel();
        AtomicReference<Object> sent = new AtomicReference<>();
        model.sendValideCode(phone, new Answer<BaseResponsePojo>(sent));
        waitFor(() -> sent.get() != null);
        AtomicReference<Object> user = new AtomicReference<>();
        model.loginByMobile(phone, backend.lastCode(phone), new Answer<LoginBean.TBean>(user));
        waitFor(() -> user.get() != null);
        if (!(user.get() instanceof LoginBean.TBean)) {
            fail("login failed: " + user.get());
        }
        LoginBean.TBean bean = (LoginBean.TBean) user.get();
        GABApplication.getInstance().setmUserBean(bean);
        SettingCacheUtil.getInstance().saveToken(bean.getToken());
        SettingCacheUtil.getInstance().saveTicket(bean.getTicket());
        return bean;
    }

    /** A tap: ButterKnife's click guard opens again only once the main looper has run. */
    public static void click(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Keeps the data, or the error message, of one answer. */
    public static class Answer<T> implements ResultCallBack<T> {
        private final AtomicReference<Object> into;

        public Answer(AtomicReference<Object> into) {
            this.into = into;
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onSussce(T data) {
            into.set(data == null ? "null" : data);
        }

        @Override
        public void onFailed(String msg, int code) {
            into.set("error " + code + ": " + msg);
        }
    }

    public static void assertToast(String text) {
        assertEquals(text, org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
