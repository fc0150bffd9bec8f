/*
 * Checks withdrawals from the wallet screen (CashActivity) through the bank screen
 * (BankInfoActivity) against members and cases held by the AppTest backend. cash() builds the
 * wallet and waits until its target amount has text. bank() taps withdraw, checks that the started
 * intent targets the bank screen, and builds that screen from the intent so it gets the wallet's
 * figures. cashOut() taps the bank screen's button and returns the first toast shown after the
 * tap. memberWithdrawsTheRaisedMoney changes the backend state of member 105's case.
 */
package com.veltano.nativegab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.veltano.nativegab.biz.contact.impl.model.PublishModel;
import com.veltano.nativegab.view.activity.BankInfoActivity;
import com.veltano.nativegab.view.activity.CashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

public class WithdrawalTest extends AppTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static CashActivity cash() {
        CashActivity a = Robolectric.buildActivity(CashActivity.class).setup().get();
        // Asserting before the target amount has text could read the wallet's figures before they
        // are filled in.
        waitFor(() -> !text(a, R.id.tv_target_money).isEmpty());
        return a;
    }

    /** The wallet's withdraw button opens the bank screen with the figures it was given. */
    private static BankInfoActivity bank(CashActivity cash) {
        click(cash.findViewById(R.id.tv_cash_btn));
        Intent next = shadowOf(cash).getNextStartedActivity();
        assertEquals(BankInfoActivity.class.getName(), next.getComponent().getClassName());
        BankInfoActivity b = Robolectric.buildActivity(BankInfoActivity.class, next).setup().get();
        waitFor(() -> !text(b, R.id.tv_bank_name).isEmpty());
        return b;
    }

    private static String cashOut(BankInfoActivity b) {
        // The toast count is noted before the tap, so a matching toast left by an earlier step is
        // not mistaken for this answer.
        int before = ShadowToast.shownToastCount();
        click(b.findViewById(R.id.tv_cash_btn));
        waitFor(() -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The only test that applies the seeded withdrawal of member 105 (case 1002). */
    @Test
    public void memberWithdrawsTheRaisedMoney() {
        login("13800000005");
        CashActivity a = cash();
        // Target and raised amounts are both 2000.0, so the full 2000.0 is shown as available.
        assertEquals("2000.0", text(a, R.id.tv_target_money));
        assertEquals("2000.0", text(a, R.id.tv_collected_money));
        assertEquals("当前可提现金额：2000.0元", text(a, R.id.tv_can_get_money));
        assertEquals(View.GONE, a.findViewById(R.id.tvcash_status).getVisibility());

        BankInfoActivity b = bank(a);
        assertEquals("中国建设银行(6217***********0055)", text(b, R.id.tv_bank_name));
        assertEquals("2000.0", text(b, R.id.tv_cashout_money));
        assertEquals("提现成功", cashOut(b));
        // A successful withdrawal closes the bank screen.
        assertTrue(b.isFinishing());

        CashActivity again = cash();
        assertEquals("提现正在审核,请耐心等待", text(again, R.id.tvcash_status));
        assertEquals(View.GONE, again.findViewById(R.id.tv_cash_btn).getVisibility());
        // Once a withdrawal is pending, the available amount reads "0", not the "0.0元" shown for
        // an approved case that has raised nothing.
        assertEquals("当前可提现金额：0", text(again, R.id.tv_can_get_money));
    }

    @Test
    public void withdrawalNeedsTheTargetACertificationAndNoEarlierPayout() {
        // an approved case with nothing raised yet
        String id = PublishTest.member("13912303001", "30");
        AtomicReference<Object> sent = new AtomicReference<>();
        // Publishes a case with a target of 3000; Answer stores the response in sent, which the
        // next line waits for.
        new PublishModel().publishCollect("2", "大病医疗", "3000", "5qCH6aKY", "6K+05piO", "", "", new Answer<>(sent));
        waitFor(() -> sent.get() != null);
        // Approves the member's newest case, so the wallet shows an approved case with nothing
        // raised.
        backend.reviewCase(backend.latestCaseId(id), true, null);
        CashActivity a = cash();
        assertEquals("当前可提现金额：0.0元", text(a, R.id.tv_can_get_money));
        BankInfoActivity b = bank(a);
        assertEquals("中国银行(6013***********2345)", text(b, R.id.tv_bank_name));
        // With 0 raised of 3000, the withdrawal is refused and the bank screen stays open.
        assertEquals("请达到目标金额或者求助期满后再进行提现", cashOut(b));
        assertTrue(!b.isFinishing());

        // not certified: the bank line is refused
        login("13912303002");
        int toasts = ShadowToast.shownToastCount();
        // Built with no intent from the wallet; the test waits for a toast that the screen shows
        // on opening.
        BankInfoActivity none = Robolectric.buildActivity(BankInfoActivity.class).setup().get();
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertToast("请先完成实名认证");
        // The bank line stays empty for a member who is not certified.
        assertEquals("", text(none, R.id.tv_bank_name));

        // paid out already (member 106, case 1003)
        login("13800000006");
        CashActivity paid = cash();
        assertEquals("提现已完成，请注意查收", text(paid, R.id.tvcash_status));
        assertEquals(View.GONE, paid.findViewById(R.id.tv_cash_btn).getVisibility());
        // A finished payout also hides the button and shows "0" as available.
        assertEquals("当前可提现金额：0", text(paid, R.id.tv_can_get_money));
    }
}
