/*
 * Contracts for a question list screen; unlike the other contracts here it declares no Model, and
 * the View receives plain QuestionBean items.
 */
package com.veltano.nativegab.biz.contact.inter;

import com.veltano.nativegab.base.IBaseView;
import com.veltano.nativegab.bean.QuestionBean;

import java.util.List;

public interface IQuestionContact {

    interface View extends IBaseView {

        void showData(List<QuestionBean> questionList);
    }

    interface Presenter {

        void loadQuestion();

    }

}
