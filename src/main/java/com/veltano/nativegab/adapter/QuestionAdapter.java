package com.veltano.nativegab.adapter;

import android.view.View;
import android.widget.TextView;

import com.veltano.nativegab.R;
import com.veltano.nativegab.base.BaseSingleRecycleViewAdapter;
import com.veltano.nativegab.bean.QuestionBean;

public class QuestionAdapter extends BaseSingleRecycleViewAdapter<QuestionBean.ChildrenBean> {

    /**
     * Position of the open question, or -1 when none is open.
     */
    private int openIndex = -1;

    @Override
    protected void bindData(BaseViewHolder viewHolder, int position) {
        QuestionBean.ChildrenBean bean = getItem(position);
        viewHolder.setText(R.id.tv_question, bean.getTitle());
        TextView tvAnswer = viewHolder.getView(R.id.tv_answer);
        tvAnswer.setText(bean.getContent());
        // Only the open row shows its answer; a tap opens a row, or closes it when it is open.
        // The state is openIndex alone, so a rebind on any view keeps it.
        if (openIndex == position){
            tvAnswer.setVisibility(View.VISIBLE);
            tvAnswer.setSelected(true);
        } else {
            tvAnswer.setVisibility(View.GONE);
            tvAnswer.setSelected(false);
        }
        viewHolder.getView(R.id.ll_question_item).setOnClickListener(view -> {
            openIndex = openIndex == position ? -1 : position;
            notifyDataSetChanged();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_quest;
    }
}
