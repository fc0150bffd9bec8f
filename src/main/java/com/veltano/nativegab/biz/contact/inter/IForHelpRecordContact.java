/*
 * Contracts for a paged list of CollectCaseBean.TBean entries: Model.loadCollectCase takes a
 * pageIndex, and the View and Presenter reuse IListBaseView and IListBasePresenter.
 */
package com.veltano.nativegab.biz.contact.inter;

import com.veltano.nativegab.base.IListBasePresenter;
import com.veltano.nativegab.base.IListBaseView;
import com.veltano.nativegab.bean.CollectCaseBean;
import com.veltano.nativegab.biz.callback.ResultCallBack;

import java.util.List;

public interface IForHelpRecordContact {

    interface Model {

        void loadCollectCase(int pageIndex, ResultCallBack<List<CollectCaseBean.TBean>> callBack);
    }

    /**
     * Adds nothing to the list base types. Only Model.loadCollectCase is specific here.
     */
    interface View extends IListBaseView<CollectCaseBean.TBean> {
    }

    interface Presenter extends IListBasePresenter {
    }

}
