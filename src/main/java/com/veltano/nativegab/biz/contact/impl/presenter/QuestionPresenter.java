/*
 * Reads question.json through JsonFileReadUtils with the stored context, parses it into
 * QuestionBean items and passes the list straight to the view. No model or callback is involved,
 * so loadQuestion does its work on the calling thread.
 */
package com.veltano.nativegab.biz.contact.impl.presenter;

import android.content.Context;

import com.veltano.nativegab.base.BasePresenter;
import com.veltano.nativegab.bean.QuestionBean;
import com.veltano.nativegab.biz.contact.inter.IQuestionContact;
import com.veltano.nativegab.util.JsonFileReadUtils;
import com.veltano.nativegab.util.MLog;

import java.util.ArrayList;

public class QuestionPresenter extends BasePresenter<IQuestionContact.View> implements IQuestionContact.Presenter {

    private Context context;

    public  QuestionPresenter(Context context){
        this.context=context;
    }

    @Override
    public void cancelRequest() {

    }

    @Override
    public void loadQuestion() {
        String json=JsonFileReadUtils.getJson(context,"question.json");
        //解析
        ArrayList<QuestionBean> questionList = JsonFileReadUtils.parseData(json);
        MLog.e(""+questionList.size());
        mvpView.showData(questionList);
    }
}
