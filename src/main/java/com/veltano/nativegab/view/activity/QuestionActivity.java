/*
 * Shows the common-questions list: the presenter is created and asked to load as soon as the view
 * is built, and its showData callback swaps the new entries into the list the adapter draws. The
 * back icon is the only click handler and closes the screen.
 */
package com.veltano.nativegab.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltano.nativegab.R;
import com.veltano.nativegab.adapter.QuestionGroupAdapter;
import com.veltano.nativegab.base.BaseActivity;
import com.veltano.nativegab.bean.QuestionBean;
import com.veltano.nativegab.biz.contact.impl.presenter.QuestionPresenter;
import com.veltano.nativegab.biz.contact.inter.IQuestionContact;

import java.util.ArrayList;
import java.util.List;

public class QuestionActivity extends BaseActivity implements IQuestionContact.View {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_question)
    RecyclerView rv_question;


    private QuestionPresenter questionPresenter;
    private QuestionGroupAdapter questionGroupAdapter;
    /**
     * Changed in place by showData; the adapter is given it once in initAdapter.
     */
    private List<QuestionBean> questionBeans=new ArrayList<>();

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_question;
    }

    @Override
    protected void initView() {
        setTitle("常见问题", tv_title);
        // Adapter first, then the RecyclerView, presenter last, so a reply to loadQuestion finds
        // both ready.
        initAdapter();
        initRecycleView();
        initPresenter();
    }

    private void initPresenter() {
        questionPresenter = new QuestionPresenter(this);
        questionPresenter.attachView(this);
        questionPresenter.loadQuestion();
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void initListener() {

    }

    private void initRecycleView() {
        rv_question.setLayoutManager(new LinearLayoutManager(this));
        rv_question.setAdapter(questionGroupAdapter);
    }

    private void initAdapter() {
        questionGroupAdapter = new QuestionGroupAdapter(this);
        questionGroupAdapter.setList(questionBeans);
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
    }

    @Override
    public void showData(List<QuestionBean> list) {
        // Cleared first, so a repeated load replaces the entries instead of appending to them.
        questionBeans.clear();
        questionBeans.addAll(list);
        questionGroupAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_back_left})
    public void onClick(View view){
        finish();
    }
}
