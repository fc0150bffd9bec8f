/*
 * Contracts for a paged news list: Model.loadNews takes a pageIndex like IMainContact's loadNews,
 * and View and Presenter come unchanged from the list base types with NewsBean.TBean items.
 */
package com.veltano.nativegab.biz.contact.inter;

import com.veltano.nativegab.base.IListBasePresenter;
import com.veltano.nativegab.base.IListBaseView;
import com.veltano.nativegab.bean.NewsBean;
import com.veltano.nativegab.biz.callback.ResultCallBack;

import java.util.List;

public interface IMoreNewsContact {

    interface Model {

        void loadNews(int pageIndex, ResultCallBack<List<NewsBean.TBean>> callBack);
    }

    interface View extends IListBaseView<NewsBean.TBean> {
    }

    interface Presenter extends IListBasePresenter {
    }

}
