package com.veltano.nativegab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltano.nativegab.util.SettingCacheUtil;
import com.veltano.nativegab.view.activity.LoginActivity;
import com.veltano.nativegab.view.activity.MainActivity;
import com.veltano.nativegab.view.activity.PublishCollectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The profile tab: name, avatar and service phone; taps while logged out lead to login. */
public class ProfileTest extends AppTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void profileTabShowsNameAvatarAndServicePhone() {
        login("13900003001");
        String token = SettingCacheUtil.getInstance().getToken();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        // The home tab brings the service phone and renews the session (auto-login).
        waitFor(() -> !SettingCacheUtil.getInstance().getServicePhone().isEmpty()
                && !token.equals(SettingCacheUtil.getInstance().getToken()));
        click(main.findViewById(R.id.rl_mine_page));
        waitFor(() -> "用户3001".equals(text(main, R.id.tv_user_name)));
        assertEquals("4008009527", text(main, R.id.tv_phone_number));
        ImageView header = main.findViewById(R.id.civ_runteam_header);
        // The member's picture replaces the placeholder (which is also the error picture).
        waitFor(() -> header.getDrawable() instanceof BitmapDrawable
                && shadowOf(header.getDrawable()).getCreatedFromResId() != R.mipmap.defalut_img);
        click(main.findViewById(R.id.ll_collect));
        assertEquals(PublishCollectActivity.class.getName(), next(main));

        // recreated (rotation) while the profile query fails (a lost session): the profile page
        // alone comes back, and the entries that read the profile do nothing
        String renewed = SettingCacheUtil.getInstance().getToken();
        SettingCacheUtil.getInstance().saveToken("lost");
        int toasts = ShadowToast.shownToastCount();
        MainActivity again = home.recreate().get();
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(1, again.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.home_fl && f.isAdded() && !f.isDetached()).count());
        assertTrue(again.findViewById(R.id.iv_mine_page).isSelected());
        click(again.findViewById(R.id.iv_userinfo_enter));
        click(again.findViewById(R.id.ll_cerfition));
        click(again.findViewById(R.id.ll_help_record));
        assertNull(shadowOf(again).getNextStartedActivity());
        SettingCacheUtil.getInstance().saveToken(renewed);

        // The ticket dropped under the open tab (as a failed auto-login leaves it).
        SettingCacheUtil.getInstance().saveTicket("");
        click(again.findViewById(R.id.ll_collect));
        assertEquals(LoginActivity.class.getName(), next(again));
    }

    @Test
    public void loggedOutTabsLeadToLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rl_mine_page));
        assertEquals(LoginActivity.class.getName(), next(main));
        click(main.findViewById(R.id.rl_run_page));
        assertEquals(LoginActivity.class.getName(), next(main));
        assertEquals(null, main.findViewById(R.id.tv_user_name));
    }
}
