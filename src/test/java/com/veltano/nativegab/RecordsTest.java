/*
 * Tests the record screens reached from the profile tab for a seeded member. These are the cases
 * the member donated to, the steps of the member's own case, and the member's own requests, each
 * checked down to the extras its rows pass to the case detail. `row`, `text` and `next` are
 * package-visible, and `QuestionTest` also reaches its rows through `row`.
 */
package com.veltano.nativegab;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltano.nativegab.view.activity.CollectCaseInfoActivity;
import com.veltano.nativegab.view.activity.CollectDynamicActivity;
import com.veltano.nativegab.view.activity.ForHelpRecordActivity;
import com.veltano.nativegab.view.activity.HelpRecordActivity;
import com.veltano.nativegab.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 13: the member's requests, the cases the member helped, the fundraising timeline. */
public class RecordsTest extends AppTest {

    /** The bound row view at a list position, once the list holds it. */
    static View row(Activity screen, int listId, int position) {
        // Scrolling first makes the list bind the row. The wait then lasts until a holder for that
        // position exists, so the returned view carries bound data.
        RecyclerView list = screen.findViewById(listId);
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Opens the started activity of the given class and returns it. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        // The class is asserted before building the activity. The same intent is passed on, so the
        // started screen gets the extras its caller set. With nothing started, the intent is null
        // and `getComponent` throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void requestsHelpedCasesAndTimeline() {
        // The profile tab fills in the member's name only after its query answers. The entries are
        // tapped after that.
        login("13800000006");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rl_mine_page));
        waitFor(() -> "陈强".contentEquals(((TextView) main.findViewById(R.id.tv_user_name)).getText()));

        // 帮助记录: the cases 106 donated to (1002 of 赵静, 2000 raised by three donations)
        click(main.findViewById(R.id.ll_for_help_record));
        HelpRecordActivity helped = next(main, HelpRecordActivity.class);
        View r = row(helped, R.id.rv_list, 0);
        assertEquals("帮助记录", ((TextView) helped.findViewById(R.id.tv_title)).getText().toString());
        // Exactly one case was helped. Its target and raised amounts both print with two decimals,
        // and three donations were made.
        assertEquals(1, ((RecyclerView) helped.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        assertEquals("赵静", text(r, R.id.tv_collect_name));
        assertEquals("2000.00", text(r, R.id.tv_target_money));
        assertEquals("2000.00", text(r, R.id.tv_collected_money));
        assertEquals("3", text(r, R.id.tv_help_count));
        click(r.findViewById(R.id.ll_case_item));
        Intent detail = shadowOf(helped).getNextStartedActivity();
        assertEquals(CollectCaseInfoActivity.class.getName(), detail.getComponent().getClassName());
        // Helped cases open their detail with type "2", while the member's own case opens with
        // type "1" further down.
        assertEquals("1002", detail.getStringExtra("id"));
        assertEquals("2", detail.getStringExtra("type"));

        // 筹款记录: the timeline of 106's case 1003, published, approved, applied and paid
        click(main.findViewById(R.id.ll_help_record));
        CollectDynamicActivity timeline = next(main, CollectDynamicActivity.class);
        RecyclerView steps = timeline.findViewById(R.id.rv_collect_dynamic);
        // The timeline is checked only after all 4 steps arrive, from publish to payout.
        waitFor(() -> steps.getAdapter().getItemCount() == 4);
        View first = row(timeline, R.id.rv_collect_dynamic, 0);
        assertEquals("陈强", text(first, R.id.tv_name));
        ImageView avatar = first.findViewById(R.id.civ_user_header);
        // The wait lasts until the avatar is a bitmap other than the placeholder resource, meaning
        // the member's picture loaded.
        waitFor(() -> avatar.getDrawable() instanceof BitmapDrawable
                && shadowOf(avatar.getDrawable()).getCreatedFromResId() != R.mipmap.defalut_img);
        assertEquals("2024-01-08", text(first, R.id.tv_status_time));
        // Each step reads as a label and a full time, a comma and line break, then the step's
        // message. The row's time field keeps only the date.
        assertEquals("发布时间: 2024-01-08 09:20:00,\n求助发布成功，待审核", text(first, R.id.tv_status));
        assertEquals("提现时间: 2024-03-03 16:30:00,\n提现成功",
                text(row(timeline, R.id.rv_collect_dynamic, 3), R.id.tv_status));

        // 求助记录 (opened from the publish screen): 106's own case 1003, ended
        ForHelpRecordActivity own = Robolectric.buildActivity(ForHelpRecordActivity.class).setup().get();
        View mine = row(own, R.id.rv_list, 0);
        assertEquals("求助记录", ((TextView) own.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("陈强", text(mine, R.id.tv_collect_name));
        assertEquals("已结束", text(mine, R.id.tv_collect_date));
        assertEquals("20000.00", text(mine, R.id.tv_target_money));
        click(mine.findViewById(R.id.ll_case_item));
        detail = shadowOf(own).getNextStartedActivity();
        assertEquals("1003", detail.getStringExtra("id"));
        assertEquals("1", detail.getStringExtra("type"));
    }
}
