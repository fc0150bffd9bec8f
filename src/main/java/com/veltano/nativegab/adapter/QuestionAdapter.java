package com.veltano.nativegab.adapter;

import android.view.View;
import android.widget.TextView;

import com.veltano.nativegab.R;
import com.veltano.nativegab.base.BaseSingleRecycleViewAdapter;
import com.veltano.nativegab.bean.QuestionBean;

public class QuestionAdapter extends BaseSingleRecycleViewAdapter<QuestionBean.ChildrenBean> {

    /**
     * Position of the last tapped question, or -1 when none has been tapped.
     */
    private int openIndex = -1;

    @Override
    protected void bindData(BaseViewHolder viewHolder, int position) {
        QuestionBean.ChildrenBean bean = getItem(position);
        viewHolder.setText(R.id.tv_question, bean.getTitle());
        TextView tvAnswer = viewHolder.getView(R.id.tv_answer);
        tvAnswer.setText(bean.getContent());
        // Only the tapped row can be open, and every rebind of that row flips it. The flip reads
        // the selected flag stored on the view, so it holds only while that row keeps the same
        // view.
        if (openIndex == position){
            if (tvAnswer.isSelected()){
                tvAnswer.setVisibility(View.GONE);
                tvAnswer.setSelected(false);
            } else {
                tvAnswer.setVisibility(View.VISIBLE);
                tvAnswer.setSelected(true);
            }
        } else {
            tvAnswer.setVisibility(View.GONE);
            tvAnswer.setSelected(false);
        }
        viewHolder.getView(R.id.ll_question_item).setOnClickListener(view -> {
            openIndex = position;
            notifyDataSetChanged();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_quest;
    }
}
