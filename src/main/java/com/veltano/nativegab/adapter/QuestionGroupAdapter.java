/*
 * Shows FAQ groups as an accordion. Each group row hosts a nested list of its questions, built by
 * a fresh QuestionAdapter. Only one group is expanded at a time, tracked by openIndex.
 */
package com.veltano.nativegab.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltano.nativegab.R;
import com.veltano.nativegab.base.BaseSingleRecycleViewAdapter;
import com.veltano.nativegab.bean.QuestionBean;

/**
 * 常见问题组的adapter
 */
public class QuestionGroupAdapter extends BaseSingleRecycleViewAdapter<QuestionBean> {

    /**
     * Used only to build the nested list's LinearLayoutManager.
     */
    private Context context;
    // 打开的问题组索引
    private int openIndex = -1;
    public QuestionGroupAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected void bindData(BaseViewHolder viewHolder, int position) {
        QuestionBean questionBean = getItem(position);
        viewHolder.setText(R.id.tv_question_group_name, questionBean.getTitle());
        RecyclerView recyclerView = viewHolder.getView(R.id.rv_question);
        // A new layout manager and QuestionAdapter are made on every bind. Any rebind therefore
        // resets the inner list's open question to none.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        QuestionAdapter questionAdapter = new QuestionAdapter();
        questionAdapter.setList(questionBean.getChildren());
        recyclerView.setAdapter(questionAdapter);
        View ivGroupEnter = viewHolder.getView(R.id.iv_group_enter);
        // Same toggle as QuestionAdapter: only the tapped group expands, and tapping it again
        // collapses it. The state is openIndex; the arrow view's selected flag follows it.
        if (openIndex == position){
            ivGroupEnter.setSelected(true);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            ivGroupEnter.setSelected(false);
            recyclerView.setVisibility(View.GONE);
        }
        // notifyDataSetChanged rebinds every group, including the nested lists, so the previously
        // open group collapses in the same pass.
        viewHolder.getView(R.id.ll_item_group).setOnClickListener(
                view -> {
                    openIndex = openIndex == position ? -1 : position;
                    notifyDataSetChanged();
            });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_quest_group;
    }
}
