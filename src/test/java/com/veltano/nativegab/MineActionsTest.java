/*
 * Covers the actions on MainActivity's profile tab with Robolectric. After the sharer from
 * CaseDetailTest is installed and a user logs in, the test waits for the service phone to be
 * cached and the user name to appear. It then checks the share dialog's chooser intent and the
 * service dialog's dial intent. Last it checks the official-account jump, first without and then
 * with the com.tencent.mm package. installWechat registers that package with a launcher activity
 * that answers MAIN with the LAUNCHER category, so lookups for a launchable app can resolve it.
 */
package com.veltano.nativegab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.view.View;

import com.veltano.nativegab.util.SettingCacheUtil;
import com.veltano.nativegab.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

/** Job 15: from the profile tab, share the app, call service and jump to the official account. */
public class MineActionsTest extends AppTest {

    private static void installWechat() {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        pm.installPackage(wechat);
        // Installing the package alone gives it no launchable activity, so the component and its
        // filter are added as well.
        ComponentName launcher = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addActivityIfNotPresent(launcher);
        pm.addIntentFilterForActivity(launcher, filter);
    }

    @Test
    public void profileSharesCallsAndJumpsToOfficialAccount() throws Exception {
        CaseDetailTest.installSharer();
        login("13900001515");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab is opened only once the service phone is in the settings cache, because it is
        // the number the call dialog shows later.
        waitFor(() -> "4008009527".equals(SettingCacheUtil.getInstance().getServicePhone()));
        click(main.findViewById(R.id.rl_mine_page));
        View shared = main.findViewById(R.id.ll_shared);
        waitFor(() -> CaseDetailTest.text(main.getWindow().getDecorView(), R.id.tv_user_name).length() > 0);

        // Share the app: a target in the dialog hands the app's link to the share sheet.
        click(shared);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_shared_friends));
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent travels inside the chooser as EXTRA_INTENT. Its subject is the app name,
        // and its text ends with the download page path.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(main.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/static/download/download.html"));
        assertToast("分享成功");

        // Call service: the dialog names the hotline and its call button dials it.
        click(main.findViewById(R.id.ll_contact_service));
        Dialog call = ShadowDialog.getLatestDialog();
        assertEquals("请拨打4008009527客服热线", CaseDetailTest.text(call.getWindow().getDecorView(), R.id.tv_phone_number));
        click(call.findViewById(R.id.tv_call));
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008009527", dial.getDataString());
        // Pressing call also closes the dialog.
        assertFalse(call.isShowing());

        // The official account: told when WeChat is absent, WeChat started when present.
        click(main.findViewById(R.id.ll_fav_profile));
        assertToast("未检测到微信");
        // Without the package, a toast is shown and nothing is started. Once installWechat has
        // run, the same click starts an intent into that package carrying a toUserName extra.
        assertNull(shadowOf(main).getNextStartedActivity());
        installWechat();
        click(main.findViewById(R.id.ll_fav_profile));
        Intent wechat = shadowOf(main).getNextStartedActivity();
        assertEquals("com.tencent.mm", wechat.getComponent().getPackageName());
        assertEquals("gh_placeholder", wechat.getStringExtra("toUserName"));
    }
}
