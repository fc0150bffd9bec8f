package com.veltano.nativegab;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.veltano.nativegab.view.activity.MoreNewsActivity;
import com.veltano.nativegab.view.activity.NewsInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;


/** Job 5: the more-news list, its next page on load-more, and a news item's detail. */
public class NewsTest extends AppTest {

    /**
     * The seed's 7 news fit on one page of 10; five older ones (after the seed's, so the home's
     * first page of 5 is unchanged) give the list a second page.
     */
    private static void dragUp(View layout) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    @Test
    public void moreNewsPagesOnLoadMoreAndOpensDetail() throws Exception {
        MoreNewsActivity more = Robolectric.buildActivity(MoreNewsActivity.class).setup().get();
        RecyclerView list = more.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() == 10 && list.getChildCount() > 0);
        assertEquals("互助平台开通电话客服热线", CaseDetailTest.text(list.getChildAt(0), R.id.tv_cover_title));

        // An upward drag at the end of the list loads the next page after it.
        list.scrollToPosition(9);
        waitFor(() -> !list.canScrollVertically(1));
        dragUp(more.findViewById(R.id.current_refresh));
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(11);
        waitFor(() -> !list.canScrollVertically(1));
        View last = list.getLayoutManager().findViewByPosition(11);
        assertEquals("平台内测开始", CaseDetailTest.text(last, R.id.tv_cover_title));

        // A tap on an item opens its detail.
        click(last.findViewById(R.id.rl_item_news));
        Intent intent = shadowOf(more).getNextStartedActivity();
        assertEquals("12", intent.getStringExtra("newsId"));
        NewsInfoActivity info = Robolectric.buildActivity(NewsInfoActivity.class, intent).setup().get();
        View root = info.getWindow().getDecorView();
        waitFor(() -> CaseDetailTest.text(root, R.id.tv_news_title).length() > 0);
        assertEquals("平台内测开始", CaseDetailTest.text(root, R.id.tv_news_title));
        assertEquals("发表示:2023-08-15", CaseDetailTest.text(root, R.id.tv_news_time));
        assertEquals("平台开始小范围内测，欢迎提出宝贵意见。", CaseDetailTest.text(root, R.id.tv_news_content));
    }
}
