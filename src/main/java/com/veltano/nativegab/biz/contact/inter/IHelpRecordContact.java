/*
 * Same shape as IForHelpRecordContact: a pageIndex-based Model.loadCollectCase of
 * CollectCaseBean.TBean items, with View and Presenter taken unchanged from the list base types.
 */
package com.veltano.nativegab.biz.contact.inter;

import com.veltano.nativegab.base.IListBasePresenter;
import com.veltano.nativegab.base.IListBaseView;
import com.veltano.nativegab.bean.CollectCaseBean;
import com.veltano.nativegab.biz.callback.ResultCallBack;

import java.util.List;

public interface IHelpRecordContact {

    interface Model {

        void loadCollectCase(int pageIndex, ResultCallBack<List<CollectCaseBean.TBean>> callBack);
    }

    interface View extends IListBaseView<CollectCaseBean.TBean> {
    }

    interface Presenter extends IListBasePresenter {
    }

}
