/*
 * Runs the app end to end under Robolectric against AppTest's backend and prints what each screen
 * shows. It resolves the launcher intent, builds each started activity by hand from the intent the
 * previous one fired, and drives the main looper so timers and network answers arrive. text and
 * count return empty or zero for a missing or mismatched view, so wait conditions keep polling
 * instead of throwing. printRows and draw, by contrast, assume the rows and the decor view exist.
 * The login half reads back the code the backend recorded for the phone through backend.lastCode.
 */
package com.veltano.nativegab;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start (README): plays the host's part. The stand-in backend runs on a free loopback port
 * (AppTest), the app is launched through its launcher as a tap would, the countdown runs on, the
 * guide is left with its enter button, and the home screen is printed and drawn to
 * target/home.png; then a phone login with the code the stand-in sent reaches the profile tab.
 * Not a test: surefire runs it only when named (mvn test -Dtest=AppStart).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        // getLaunchIntentForPackage resolves the manifest's MAIN/LAUNCHER activity, so the first
        // screen comes from the manifest rather than from a named class.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity welcome = open(launch);
        System.out.println("launcher: " + welcome.getClass().getSimpleName() + " "
                + text(welcome, R.id.tv_jump_pass));
        // Advances the paused main looper four seconds of virtual time, long enough here for the
        // welcome screen to start its next activity by itself.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Robolectric records started activities but does not launch them, so the intent is taken
        // from the shadow and built here.
        Activity next = open(shadowOf(welcome).getNextStartedActivity());
        // The guide branch runs only when the started screen has the enter button; otherwise that
        // screen is taken as home directly.
        if (next.findViewById(R.id.btn_guide_enter) != null) {
            // Swipes to the last page, where the enter button shows, and taps it.
            ViewGroup banner = next.findViewById(R.id.banner_guide_background);
            // The banner's first child is taken as its ViewPager; with, say, 3 pages,
            // setCurrentItem(3 - 1) moves to index 2, the last page.
            ViewPager pager = (ViewPager) banner.getChildAt(0);
            pager.setCurrentItem(pager.getAdapter().getCount() - 1);
            // Idling lets the page change settle before the enter button's visibility is read.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            View enter = next.findViewById(R.id.btn_guide_enter);
            System.out.println("guide: " + next.getClass().getSimpleName() + ", " + pager.getAdapter().getCount()
                    + " pages, enter shown on the last: " + (enter.getVisibility() == View.VISIBLE));
            click(enter);
            next = open(shadowOf(next).getNextStartedActivity());
        }
        Activity home = next;
        // All three values come from network answers on other threads, so the home screen is read
        // only after both lists have rows and the amount text is filled.
        waitFor(() -> count(home, R.id.rv_collect_case) > 0 && count(home, R.id.rv_news) > 0
                && text(home, R.id.tv_all_money).length() > 0);
        System.out.println("home: " + home.getClass().getSimpleName());
        System.out.println("  largest case: " + text(home, R.id.tv_all_money));
        System.out.println("  helped: " + text(home, R.id.tv_help_person_count)
                + "  members: " + text(home, R.id.tv_help_regest_count)
                + "  raised: " + text(home, R.id.tv_help_collect_money));
        System.out.println("  hotline: " + text(home, R.id.tv_contact_number));
        printRows(home, R.id.rv_collect_case, "  case: ", R.id.tv_collect_name, R.id.tv_target_money,
                R.id.tv_collected_money, R.id.tv_help_count);
        printRows(home, R.id.rv_news, "  news: ", R.id.tv_cover_title, R.id.tv_update_time);
        // A relative path, so the file lands in the target folder under the working directory,
        // which must already exist.
        File png = new File("target/home.png");
        draw(home, png);
        System.out.println("home screen drawn to " + png.getAbsolutePath());

        // A phone login, as a user would type it, then the profile tab.
        click(home.findViewById(R.id.rl_mine_page));
        Activity login = open(shadowOf(home).getNextStartedActivity());
        String phone = "13900000042";
        ((EditText) login.findViewById(R.id.et_phone_number)).setText(phone);
        click(login.findViewById(R.id.tv_get_validcode));
        // The code is read from the backend's record for this phone, so the test types the same
        // code the app asked to be sent.
        waitFor(() -> backend.lastCode(phone) != null);
        ((EditText) login.findViewById(R.id.et_valid_code)).setText(backend.lastCode(phone));
        click(login.findViewById(R.id.iv_checkbox));
        click(login.findViewById(R.id.tv_login_btn));
        // Login may end either by starting another activity or by finishing, so either is
        // accepted.
        waitFor(() -> shadowOf(login).getNextStartedActivity() != null || login.isFinishing());
        System.out.println("logged in as " + phone + ": " + GABApplication.getInstance().isLogin());
        // The home activity is still live, so tapping the profile tab again now shows the
        // logged-in member.
        click(home.findViewById(R.id.rl_mine_page));
        waitFor(() -> text(home, R.id.tv_user_name).length() > 0);
        System.out.println("profile tab: " + text(home, R.id.tv_user_name) + ", service "
                + text(home, R.id.tv_phone_number));
    }

    /**
     * The class is read from the intent's component, so the intent must be explicit; setup() takes
     * the activity through create, start and resume.
     */
    private static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        // Returns an empty string when the id is absent or not a TextView.
        return view instanceof TextView ? ((TextView) view).getText().toString() : "";
    }

    private static int count(Activity activity, int id) {
        View view = activity.findViewById(id);
        // getChildCount counts laid-out row views, not adapter items, so a long list reports only
        // the rows that were laid out.
        return view instanceof RecyclerView ? ((RecyclerView) view).getChildCount() : 0;
    }

    private static void printRows(Activity activity, int listId, String prefix, int... ids) {
        ViewGroup list = activity.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder(prefix);
            for (int id : ids) {
                // Each row must hold every id as a TextView or this throws; a row prints as the
                // prefix followed by "a | b | ".
                row.append(((TextView) list.getChildAt(i).findViewById(id)).getText()).append(" | ");
            }
            System.out.println(row);
        }
    }

    private static void draw(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out, since a width or height of zero makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality value is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
