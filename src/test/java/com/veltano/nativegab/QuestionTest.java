/*
 * Tests the FAQ screen's two-level list. Each row of the outer list is a group holding its own
 * inner list of questions, and each question row holds an answer view. The helpers find rows by
 * position through `RecordsTest.row` and read from the `screen` field, so the test must set it
 * before using them. The assertions check that one group and one answer are open at a time, and
 * that rebinding a list keeps what is open.
 */
package com.veltano.nativegab;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltano.nativegab.view.activity.QuestionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 14: the FAQ groups from assets/question.json open and close, and so do their answers. */
public class QuestionTest extends AppTest {

    /**
     * Set at the start of the test. Every helper below reads it.
     */
    private QuestionActivity screen;

    private View group(int i) {
        return RecordsTest.row(screen, R.id.rv_question, i);
    }

    private RecyclerView questions(int i) {
        return group(i).findViewById(R.id.rv_question);
    }

    private View answer(int group, int question) {
        RecyclerView inner = questions(group);
        // The inner list may not have laid out its row yet, so the answer is looked up only once
        // its holder exists.
        waitFor(() -> inner.findViewHolderForAdapterPosition(question) != null);
        return inner.findViewHolderForAdapterPosition(question).itemView.findViewById(R.id.tv_answer);
    }

    @Test
    public void groupsAndAnswersOpenAndClose() {
        screen = Robolectric.buildActivity(QuestionActivity.class).setup().get();
        assertEquals("常见问题", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView groups = screen.findViewById(R.id.rv_question);
        // Four groups are expected, from first to last "发起筹款" … "账号与隐私". All of them start closed.
        assertEquals(4, groups.getAdapter().getItemCount());
        assertEquals("发起筹款", RecordsTest.text(group(0), R.id.tv_question_group_name));
        assertEquals("账号与隐私", RecordsTest.text(group(3), R.id.tv_question_group_name));
        assertEquals(View.GONE, questions(0).getVisibility());

        click(group(0).findViewById(R.id.ll_item_group));
        assertEquals(View.VISIBLE, questions(0).getVisibility());
        assertEquals(3, questions(0).getAdapter().getItemCount());
        assertEquals("谁可以发起筹款？", RecordsTest.text(
                questions(0).findViewHolderForAdapterPosition(0).itemView, R.id.tv_question));
        assertEquals(View.GONE, answer(0, 1).getVisibility());

        // a question opens its answer, another question moves the answer there, a second tap closes it
        click(((View) answer(0, 1).getParent()));
        assertEquals(View.VISIBLE, answer(0, 1).getVisibility());
        assertEquals("需要准备求助人身份证正反面照片、收款银行卡信息，以及能说明求助原因的照片，例如诊断证明、住院证明等。",
                ((TextView) answer(0, 1)).getText().toString());
        click(((View) answer(0, 2).getParent()));
        assertEquals(View.GONE, answer(0, 1).getVisibility());
        assertEquals(View.VISIBLE, answer(0, 2).getVisibility());
        // a full rebind of the list (here with the answer open) keeps what is open
        questions(0).getAdapter().notifyDataSetChanged();
        assertEquals(View.VISIBLE, answer(0, 2).getVisibility());
        click(((View) answer(0, 2).getParent()));
        assertEquals(View.GONE, answer(0, 2).getVisibility());
        // Rebinding the outer list likewise keeps group 0 open, even after its answer was closed.
        groups.getAdapter().notifyDataSetChanged();
        assertEquals(View.VISIBLE, questions(0).getVisibility());

        // another group opens and closes the first; tapping it again closes it
        click(group(2).findViewById(R.id.ll_item_group));
        assertEquals(View.GONE, questions(0).getVisibility());
        assertEquals(View.VISIBLE, questions(2).getVisibility());
        click(group(2).findViewById(R.id.ll_item_group));
        assertEquals(View.GONE, questions(2).getVisibility());
    }
}
