/*
 * Checks the case detail screen against the backend's case 1001. It opens CollectCaseInfoActivity
 * with string extras for id and type, and waits for the three photos to arrive. It then compares
 * the shown texts and follows the share button through the dialog into a chooser intent. Last, it
 * taps a photo and builds the image pager from the intent that tap fires. installSharer runs
 * before the screen opens so that the chooser has an ACTION_SEND text/plain receiver to offer.
 */
package com.veltano.nativegab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.veltano.nativegab.view.activity.BigImageLookActivity;
import com.veltano.nativegab.view.activity.CollectCaseInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 4: a case's detail as the home opens it, its WeChat share and the big-image pager. */
public class CaseDetailTest extends AppTest {

    /** Puts an app that takes shared text on the device, so a share sheet has a target. */
    static void installSharer() throws Exception {
        // The component only has to be known to the shadow package manager; nothing under this
        // name is ever launched.
        ComponentName sharer = new ComponentName("org.example.sharer", "org.example.sharer.Send");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        // The activity is registered first because the shadow can only attach an intent filter to
        // an activity it already knows.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(sharer);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(sharer, filter);
    }

    static String text(View root, int id) {
        // Casts straight to TextView, so a missing id fails at once instead of yielding an empty
        // string.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void caseDetailDecodedSharedAndPicturesOpen() throws Exception {
        installSharer();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollectCaseInfoActivity.class);
        // "1001" is the same id the shared text must end with as orderId below.
        intent.putExtra("id", "1001");
        intent.putExtra("type", "2");
        CollectCaseInfoActivity detail = Robolectric.buildActivity(CollectCaseInfoActivity.class, intent).setup().get();
        View root = detail.getWindow().getDecorView();
        RecyclerView photos = detail.findViewById(R.id.rv_photos);
        // Waiting on exactly three rows also shows the detail answer has been applied before the
        // texts are read.
        waitFor(() -> photos.getChildCount() == 3);

        assertEquals("帮助听障儿童小明植入人工耳蜗", text(root, R.id.tv_collect_title));
        assertEquals("小明三岁时被诊断为重度听障，医生建议尽早植入人工耳蜗，手术和康复训练需要三万元。",
                text(root, R.id.tv_case_content));
        assertEquals("30000.00", text(root, R.id.tv_target_money));
        assertEquals("850.00", text(root, R.id.tv_collected_money));
        assertEquals("2", text(root, R.id.tv_help_count));
        assertEquals("我要帮帮他", text(root, R.id.tv_shared_btn));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_shared_btn).getVisibility());

        // Share to WeChat: the dialog's WeChat entry hands the case to the share sheet.
        click(detail.findViewById(R.id.tv_shared_btn));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_shared_wechat));
        // getNextStartedActivity removes the intent it returns, so the next call below sees only
        // the pager's intent.
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("帮助听障儿童小明植入人工耳蜗", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The text must start with the shown content plus a newline and end with orderId=1001,
        // tying the shared link to the case id.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(text(root, R.id.tv_case_content) + "\n"));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("orderId=1001"));
        assertToast("分享成功");

        // The second picture opens the pager on that picture, all three pages in it.
        click(photos.getChildAt(1).findViewById(R.id.iv_cover_person));
        Intent big = shadowOf(detail).getNextStartedActivity();
        assertEquals(BigImageLookActivity.class.getName(), big.getComponent().getClassName());
        BigImageLookActivity look = Robolectric.buildActivity(BigImageLookActivity.class, big).setup().get();
        ViewPager pager = look.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }
}
