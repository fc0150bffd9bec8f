/*
 * Drives the certification form and its status screen against the backend. A member logs in, fills
 * the form and uploads photos through PublishTest.choosePhoto; the status screen is then read
 * before and after the backend marks the review. The helpers share one pattern: tap, let the main
 * looper run, then poll until a text or the toast count changes. formChecksComeInOrder relies on
 * each commit toasting only the first unmet rule, so its steps add one missing piece at a time and
 * check the next message.
 */
package com.veltano.nativegab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.veltano.nativegab.view.activity.CertificationActivity;
import com.veltano.nativegab.view.activity.CertificationInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CertificationTest extends AppTest {

    /**
     * Casts straight to TextView, so a wrong id fails at once.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * The form marks a choice by the selected state of its image view, so this reads the mark, not
     * the tapped row.
     */
    private static boolean selected(Activity a, int id) {
        return a.findViewById(id).isSelected();
    }

    /** Taps an image slot, takes the photo from the camera or album, and waits for its upload. */
    private static void upload(Activity a, int slot, int status, boolean camera) throws Exception {
        click(a.findViewById(slot));
        PublishTest.choosePhoto(a, camera);
        // The upload counts as done only when the status label shows the completion text; a failed
        // upload makes waitFor time out after ten seconds.
        waitFor(() -> "上传已完成".equals(text(a, status)));
    }

    private static String commit(Activity a) {
        // Counting toasts before the tap lets a message equal to the previous one still be seen as
        // new.
        int before = ShadowToast.shownToastCount();
        click(a.findViewById(R.id.tv_commit_btn));
        waitFor(() -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }

    private static void fill(Activity a) {
        type(a, R.id.et_name, "周敏");
        type(a, R.id.et_id_card, "110101199001011234");
        type(a, R.id.et_bank_name, "中国银行");
        type(a, R.id.et_bank_card_no, "6013820000000012345");
        type(a, R.id.et_card_ower_name, "周敏");
    }

    private static ActivityController<CertificationInfoActivity> info() {
        // The status text fills only after the network answer, so the controller is returned only
        // once that text is non-empty.
        ActivityController<CertificationInfoActivity> c = Robolectric.buildActivity(CertificationInfoActivity.class).setup();
        waitFor(() -> !text(c.get(), R.id.tv_certification_status).isEmpty());
        return c;
    }

    @Test
    public void memberCertifiesAndSeesTheReview() throws Exception {
        login("13912202001");
        ActivityController<CertificationActivity> form = Robolectric.buildActivity(CertificationActivity.class).setup();
        // the camera's picture comes back to the form recreated meanwhile, into the slot it was for
        click(form.get().findViewById(R.id.iv_idcard_r));
        // The third argument recreates the form while the camera is out; the upload is then
        // awaited on the new instance taken from the controller, not the original.
        PublishTest.choosePhoto(form.get(), true, () -> form.recreate().get());
        CertificationActivity a = form.get();
        waitFor(() -> "上传已完成".equals(text(a, R.id.tv_idcard_r_status)));

        // each group starts on "no"; a choice moves the mark within its group only
        assertTrue(selected(a, R.id.iv_house_has_not) && selected(a, R.id.iv_money_less_five) && selected(a, R.id.iv_other_hasnot));
        click(a.findViewById(R.id.ll_house_has));
        click(a.findViewById(R.id.ll_money_more_ten));
        assertTrue(selected(a, R.id.iv_house_has) && !selected(a, R.id.iv_house_has_not));
        assertTrue(selected(a, R.id.iv_money_more_ten) && !selected(a, R.id.iv_money_less_five) && !selected(a, R.id.iv_money_between_five_ten));
        // The car group was not touched, so it keeps its default no.
        assertTrue(selected(a, R.id.iv_car_hasnot));
        click(a.findViewById(R.id.ll_relation_hasnot));
        // Choosing no relation shows the relation block; choosing has relation hides it again.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_relation).getVisibility());
        click(a.findViewById(R.id.ll_relation_has));
        assertEquals(View.GONE, a.findViewById(R.id.ll_relation).getVisibility());

        upload(a, R.id.iv_idcard_n, R.id.tv_idcard_n_status, false);
        fill(a);
        click(a.findViewById(R.id.iv_checkbox));
        click(a.findViewById(R.id.tv_commit_btn));
        // With every rule met, commit opens a confirm dialog instead of a toast; waiting for its
        // button avoids tapping before the dialog exists.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertTrue(a.isFinishing());

        // under review, then passed on the next resume
        ActivityController<CertificationInfoActivity> c = info();
        CertificationInfoActivity i = c.get();
        assertEquals("待审核", text(i, R.id.tv_certification_status));
        assertEquals("你的个人认证信息已上传，请等待平台审核", text(i, R.id.tv_certification_tip_msg));
        assertEquals("周敏", text(i, R.id.tv_user_name));
        // The ID number keeps its first and last four digits: 18 digits become 4 + 10 stars + 4,
        // and the 19-digit card below becomes 4 + 11 stars + 4.
        assertEquals("1101**********1234", text(i, R.id.tv_id_card_no));
        assertEquals("6013***********2345", text(i, R.id.tv_bank_card_no));
        assertEquals(View.GONE, i.findViewById(R.id.tv_recertification).getVisibility());
        // The review is recorded on the backend only; the open screen does not learn of it until
        // it loads again.
        backend.reviewCertification(backend.memberIdOfPhone("13912202001"), true, null);
        // Pausing and resuming makes the screen reload its status, which is how the passed review
        // reaches it.
        c.pause().resume();
        waitFor(() -> "审核完成".equals(text(i, R.id.tv_certification_status)));
        assertEquals("恭喜您,已完成认证", text(i, R.id.tv_certification_tip_msg));
        assertEquals(View.GONE, i.findViewById(R.id.tv_recertification).getVisibility());
    }

    @Test
    public void failedCertificationShowsRemarksAndReopensTheForm() {
        // PublishTest.member prepares this phone's member with status "40", which the assertions
        // below expect to be shown as a failed review with its remark.
        PublishTest.member("13912202002", "40");
        CertificationInfoActivity i = info().get();
        assertEquals("认证失败", text(i, R.id.tv_certification_status));
        assertEquals("你的个人认证信息审核不通过,身份证照片不清晰", text(i, R.id.tv_certification_tip_msg));
        assertEquals("身份证照片不清晰", text(i, R.id.tv_error_msg));
        assertEquals(View.VISIBLE, i.findViewById(R.id.tv_recertification).getVisibility());
        click(i.findViewById(R.id.tv_recertification));
        assertEquals(CertificationActivity.class.getName(), shadowOf(i).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void formChecksComeInOrder() throws Exception {
        login("13912202003");
        CertificationActivity a = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        assertEquals("请输入你的名字", commit(a));
        type(a, R.id.et_name, "周敏");
        // Spaces alone count as no ID number, so the ID rule still fails.
        type(a, R.id.et_id_card, "   ");
        assertEquals("请输入你的身份证号", commit(a));
        type(a, R.id.et_id_card, "110101199001011234");
        // Only one side of the ID is uploaded, so the photo rule is the next one to fail.
        upload(a, R.id.iv_idcard_n, R.id.tv_idcard_n_status, false);
        assertEquals("请上传身份证照片", commit(a));
        upload(a, R.id.iv_idcard_r, R.id.tv_idcard_r_status, false);
        type(a, R.id.et_bank_name, "中国银行");
        assertEquals("请输入你的银行卡信息", commit(a));
        type(a, R.id.et_bank_card_no, "6013820000000012345");
        assertEquals("请输入持卡人姓名", commit(a));
        type(a, R.id.et_card_ower_name, "周强");

        // a card holder other than the member needs the relation and the holder's ID photos
        click(a.findViewById(R.id.ll_relation_hasnot));
        assertEquals("请输入与持卡人关系", commit(a));
        type(a, R.id.et_relation, "兄妹");
        assertEquals("请上传亲属身份证照片", commit(a));
        // Choosing has relation again removes the relation rules, so the later checks can be
        // reached.
        click(a.findViewById(R.id.ll_relation_has));

        // disability proof and level go together
        type(a, R.id.et_cjr_level, "二级");
        assertEquals("请上传残疾证明", commit(a));
        // Clearing the level sets up the reverse case: proof uploaded but no level given.
        type(a, R.id.et_cjr_level, "");
        upload(a, R.id.iv_cjr, R.id.tv_disable_people_status, false);
        assertEquals("请输入残疾等级", commit(a));
        type(a, R.id.et_cjr_level, "二级");
        // With every field valid, only the unticked promise checkbox is left to fail.
        assertEquals("请先阅读承诺信息", commit(a));
    }
}
