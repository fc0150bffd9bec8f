/*
 * Tests for the fundraising publish screen: a member with a chosen certification status opens it,
 * fills the form and commits, and the saved case is then read back from the backend. `member`
 * prepares the account through the app's own certification model, and `open` and `loaded` start
 * the screen and wait out its loading dialog. `choosePhoto` and `asked` answer the photo dialog
 * with a camera or album result. `pickType`, `cell`, `type` and `commit` drive the form. Before
 * each action, the helpers read how many dialogs or toasts have been shown so far, so they look
 * only at ones that action adds.
 */
package com.veltano.nativegab;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.veltano.nativegab.biz.contact.impl.model.CertificationModel;
import com.veltano.nativegab.biz.contact.impl.model.PublishModel;
import com.veltano.nativegab.view.activity.CertificationActivity;
import com.veltano.nativegab.view.activity.CertificationInfoActivity;
import com.veltano.nativegab.view.activity.ForHelpRecordActivity;
import com.veltano.nativegab.view.activity.PublishCollectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

/**
 * The static helpers from `member` down to `get` are package-visible. The screen-driving helpers
 * below them are private to this class.
 */
public class PublishTest extends AppTest {

    /** Logs in a new member and brings it to a certification status: 10 new, 20 submitted, 30 passed, 40 failed. */
    static String member(String phone, String status) {
        login(phone);
        String id = backend.memberIdOfPhone(phone);
        // Status "10" needs no upload, so a freshly logged-in member is returned as it is. Every
        // other status first submits a certification through the app's model, under the session
        // that `login` just set up.
        if (!"10".equals(status)) {
            AtomicReference<Object> sent = new AtomicReference<>();
            new CertificationModel().uploadCertification("周敏", "110101199001011234", "/upload/member/n.jpg",
                    "/upload/member/r.jpg", "中国银行", "6013820000000012345", "", "", "周敏", "", "",
                    0, 0, 0, 0, 0, 0, 0, 1, "", "", "", new Answer<>(sent));
            waitFor(() -> sent.get() != null);
            // The answer text doubles as the assertion message, so a rejected upload shows its own
            // error rather than a bare failure.
            assertFalse(String.valueOf(sent.get()), String.valueOf(sent.get()).startsWith("error"));
            // "20" stops once the upload is submitted. Any other status goes to a backend review
            // that passes only for "30", so "40" (or any unknown status) ends as failed with the
            // given reason.
            if (!"20".equals(status)) {
                backend.reviewCertification(id, "30".equals(status), "身份证照片不清晰");
            }
        }
        return id;
    }

    /**
     * Writes a new 8×8 ARGB bitmap, PNG-encoded, into a new temp file in the app's cache
     * directory. Each call gives a separate file.
     */
    static File png() throws Exception {
        File f = File.createTempFile("photo", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (OutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /**
     * In the open take-photo dialog, with storage write never granted (as on current Android),
     * picks the camera (which writes a picture) or the album (answering a content link with no
     * file path).
     */
    static void choosePhoto(Activity a, boolean camera) throws Exception {
        // The result goes back to the same activity that asked for it.
        choosePhoto(a, camera, () -> a);
    }

    /** As above; the answer goes to the activity that stands by then (one recreated meanwhile). */
    static void choosePhoto(Activity a, boolean camera, Supplier<Activity> answered) throws Exception {
        // Grants only camera and read-storage access. Any other permission request stays
        // unanswered, and `asked` steps past it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, READ_EXTERNAL_STORAGE);
        click(ShadowDialog.getLatestDialog().findViewById(camera ? R.id.tv_take_photo_camear : R.id.tv_take_photo_book));
        // The request is taken before the answer is built, because the result must carry this same
        // intent back.
        Intent asked = asked(a);
        Intent answer = null;
        // For the camera, the screen supplies the output location in `EXTRA_OUTPUT`. The test
        // writes the PNG there through the content resolver, just as a camera app would, and
        // answers with no data intent.
        if (camera) {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.getAction());
            Uri out = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            try (OutputStream o = a.getContentResolver().openOutputStream(out)) {
                o.write(java.nio.file.Files.readAllBytes(png().toPath()));
            }
        } else {
            // For the album, the answer carries only a FileProvider content URI for the new PNG.
            assertEquals(Intent.ACTION_PICK, asked.getAction());
            answer = new Intent().setData(FileProvider.getUriForFile(a, "com.veltano.nativegab.fileprovider", png()));
        }
        // `answered` is only evaluated here, after the picture is written. That lets the supplier
        // recreate the screen in between, as `formChecksComeInOrderAfterTheUpload` does.
        shadowOf(answered.get()).receiveResult(asked, Activity.RESULT_OK, answer);
        // Idling the main looper runs the result handling, and anything it posts, before the
        // caller goes on to check the photo grid.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The next activity started for a result, past the permission requests left unanswered. */
    static Intent asked(Activity a) {
        Intent asked;
        // Permission requests also go through start-for-result, so they are skipped. If no other
        // start is queued, the null wrapper makes `.intent` throw a NullPointerException.
        do {
            asked = shadowOf(a).getNextStartedActivityForResult().intent;
        } while (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(asked.getAction()));
        return asked;
    }

    static JsonObject get(String pathAndQuery) throws Exception {
        // Reads the backend's reply to a GET on the given path as UTF-8 JSON. It throws if the top
        // level is not an object, and the reader is closed either way.
        try (InputStreamReader in = new InputStreamReader(new URL(backend.baseUrl() + pathAndQuery).openStream(),
                StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    private static PublishCollectActivity open() {
        return loaded(() -> Robolectric.buildActivity(PublishCollectActivity.class).setup().get());
    }

    /** Starts the screen and waits for its loading tip to go. */
    private static PublishCollectActivity loaded(Supplier<PublishCollectActivity> start) {
        // Dialogs shown before the start are counted first. The one at that index is then the
        // first dialog this start shows, and it is taken to be the loading tip. If the start shows
        // none, `get` throws IndexOutOfBoundsException.
        int before = ShadowDialog.getShownDialogs().size();
        PublishCollectActivity a = start.get();
        Dialog loading = ShadowDialog.getShownDialogs().get(before);
        waitFor(() -> !loading.isShowing());
        return a;
    }

    private static View cell(PublishCollectActivity a, int position, int id) {
        RecyclerView rv = a.findViewById(R.id.rv_photo);
        // The photo grid is measured at an exact 1080 px width with unspecified height and then
        // laid out. This creates the view holders, so `findViewHolderForAdapterPosition` can find
        // a cell at the given position.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static View withText(View v, String text) {
        // Depth-first search: the view itself is checked first, then its children in index order.
        // Returns the first `TextView` whose text equals the given text, or null if none does.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static ListView list(View v) {
        // Uses the same depth-first order as `withText`, returning the first `ListView` found, or
        // null.
        if (v instanceof ListView) {
            return (ListView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView found = list(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The type picker: opens from iv_help_type, the option at index is checked and confirmed. */
    private static void pickType(PublishCollectActivity a, int index) {
        click(a.findViewById(R.id.iv_help_type));
        // The picker is only usable once the latest dialog is showing and holds its list. For
        // example, `pickType(a, 1)` sets the type field to "大病医疗".
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && list(ShadowDialog.getLatestDialog().getWindow().getDecorView()) != null);
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The option is checked through the list itself rather than by tapping a row. "确定" then
        // confirms whatever is checked.
        list(root).setItemChecked(index, true);
        click(withText(root, "确定"));
    }

    private static String commit(PublishCollectActivity a) {
        // Only a toast added by this tap counts, so the text returned belongs to this commit. A
        // commit that shows no toast leaves the wait unmet.
        int before = ShadowToast.shownToastCount();
        click(a.findViewById(R.id.tv_commit));
        waitFor(() -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * `setText` replaces the whole text in one change, unlike keystroke-by-keystroke typing.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void certifiedMemberPublishesACase() throws Exception {
        // Status "30" is a passed certification, so the screen opens straight to the form with no
        // status dialog.
        String id = member("13912101001", "30");
        PublishCollectActivity a = open();

        pickType(a, 1);
        assertEquals("大病医疗", ((TextView) a.findViewById(R.id.tv_help_type)).getText().toString());

        // Tapping cell 0 opens the take-photo dialog that `choosePhoto` answers. After the camera
        // photo, cell 1 is the tapped cell for the album photo.
        click(cell(a, 0, R.id.iv_cover_person_bg));
        choosePhoto(a, true);
        click(cell(a, 1, R.id.iv_cover_person_bg));
        choosePhoto(a, false);
        RecyclerView rv = a.findViewById(R.id.rv_photo);
        // Two photos give three cells, so the grid shows one cell beyond its photos. Deleting one
        // photo leaves 2 cells, and 1 photo is uploaded.
        assertEquals(3, rv.getAdapter().getItemCount());
        click(cell(a, 0, R.id.iv_del));
        assertEquals(2, rv.getAdapter().getItemCount());

        type(a, R.id.et_collect_money, "5000");
        type(a, R.id.et_title, "为母亲筹集手术费");
        type(a, R.id.et_explan, "母亲突发脑出血，急需手术。");
        // Ticks the agreement, the last of the form checks tried in
        // `formChecksComeInOrderAfterTheUpload`.
        click(a.findViewById(R.id.iv_checkbox));
        assertEquals("发布成功", commit(a));
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        // Confirming the success dialog closes the screen.
        click(done.findViewById(R.id.tv_sure));
        assertTrue(a.isFinishing());

        // the text goes Base64-encoded, with the one photo left uploaded
        JsonObject t = get("/api/order/get?id=" + backend.latestCaseId(id)).getAsJsonObject("t");
        // Title and content are stored as the Base64 of their UTF-8 bytes. The amount comes back
        // as exactly 5000.
        Base64.Encoder b64 = Base64.getEncoder();
        assertEquals(b64.encodeToString("为母亲筹集手术费".getBytes(StandardCharsets.UTF_8)), t.get("title").getAsString());
        assertEquals(b64.encodeToString("母亲突发脑出血，急需手术。".getBytes(StandardCharsets.UTF_8)), t.get("content").getAsString());
        assertEquals(5000, t.get("money").getAsDouble(), 0);
        // Only the photo left after the delete is attached, under an uploaded member path.
        assertEquals(1, t.getAsJsonArray("orderFileVOList").size());
        assertTrue(t.getAsJsonArray("orderFileVOList").get(0).getAsJsonObject().get("filePath").getAsString().startsWith("/upload/member/"));
    }

    @Test
    public void formChecksComeInOrderAfterTheUpload() throws Exception {
        member("13912101002", "30");
        // The controller is built without setup. That way `loaded` can run `setup` and later
        // `recreate` on the same controller and still find each start's loading dialog.
        ActivityController<PublishCollectActivity> c = Robolectric.buildActivity(PublishCollectActivity.class);
        PublishCollectActivity first = loaded(() -> c.setup().get());
        click(cell(first, 0, R.id.iv_cover_person_bg));
        // the camera's picture comes back to the screen recreated meanwhile
        choosePhoto(first, true, () -> loaded(() -> c.recreate().get()));
        // After the recreation, `c.get()` is the new instance, the one that received the camera
        // result.
        PublishCollectActivity a = c.get();
        // One photo plus the extra cell makes 2, so the photo outlives the recreation.
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.rv_photo)).getAdapter().getItemCount());

        // Each commit names only the first unmet rule, in this order: type, title, amount present,
        // amount format, amount limit, explanation, agreement.
        assertEquals("请选择筹款类型", commit(a));
        pickType(a, 0);
        assertEquals("请输入标题", commit(a));
        type(a, R.id.et_title, "标题");
        assertEquals("请输入要筹款的金额", commit(a));
        type(a, R.id.et_collect_money, "12.a");
        assertEquals("您输入的金额格式不正确", commit(a));
        // 100000.01 is rejected while 100000 passes, so the limit is inclusive.
        type(a, R.id.et_collect_money, "100000.01");
        assertEquals("求助人每次的求助金额不得超过100000元，且每个顺延年求助人只能求助一次。", commit(a));
        type(a, R.id.et_collect_money, "100000");
        assertEquals("请输入筹款说明", commit(a));
        type(a, R.id.et_explan, "说明");
        assertEquals("请选阅读相关协议", commit(a));
        // None of the rejected commits finish the screen.
        assertFalse(a.isFinishing());
    }

    /** What the status check opens, by certification status, and where its buttons lead. */
    @Test
    public void statusDialogsLeadToCertificationOrRecords() throws Exception {
        // Each row is a status plus what its dialog should show, which button is tapped, which
        // activity it starts (null for none), and whether the screen finishes.
        String[][] cases = {
                // status, tip, button, button tapped, opened activity, closes
                {"10", "你还未资格认证,暂不能发起筹款", "去认证", "call", CertificationActivity.class.getName(), "true"},
                {"20", "认证资格正在审核中，暂不能发布筹款", "去看看", "cancel", null, "true"},
                {"40", "认证资格未通过，暂不能发布筹款", "去看看", "call", CertificationInfoActivity.class.getName(), "false"},
        };
        // `n` gives each row a new phone, and so a new member.
        int n = 0;
        for (String[] c : cases) {
            member("1391210110" + n++, c[0]);
            PublishCollectActivity a = open();
            Dialog d = ShadowDialog.getLatestDialog();
            // The status is the assertion message, so a failure names its row.
            assertTrue(c[0], d.isShowing());
            assertEquals(c[1], ((TextView) d.findViewById(R.id.tv_certification_msg)).getText().toString());
            assertEquals(c[2], ((TextView) d.findViewById(R.id.tv_call)).getText().toString());
            click(d.findViewById("call".equals(c[3]) ? R.id.tv_call : R.id.tv_cancel_call));
            Intent next = shadowOf(a).getNextStartedActivity();
            // The "20" row taps cancel and expects nothing started. The "40" row starts the info
            // screen but leaves this screen open.
            assertEquals(c[4], next == null ? null : next.getComponent().getClassName());
            assertEquals(c[0], Boolean.parseBoolean(c[5]), a.isFinishing());
        }

        // certified, with a case already: the records screen
        member("13912101109", "30");
        AtomicReference<Object> sent = new AtomicReference<>();
        // A case is published directly through the model, with its title and content already
        // encoded. A passed member then gets a dialog whose button leads to the records screen.
        new PublishModel().publishCollect("3", "贫困助学", "3000", "5qCH6aKY", "6K+05piO", "", "", new Answer<>(sent));
        waitFor(() -> sent.get() != null);
        PublishCollectActivity a = open();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_call));
        assertEquals(ForHelpRecordActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        // Exactly one activity is started from that button.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
