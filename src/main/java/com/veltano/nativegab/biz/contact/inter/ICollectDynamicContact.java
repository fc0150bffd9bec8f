/*
 * Contracts for a list of entries loaded for a member: the Model takes a memberId, which the View
 * exposes through getMemberId, and the View receives the whole List<CollectDynamicBean.TBean> in
 * one showData call, with no page index.
 */
package com.veltano.nativegab.biz.contact.inter;

import com.veltano.nativegab.base.IBaseView;
import com.veltano.nativegab.bean.CollectDynamicBean;
import com.veltano.nativegab.biz.callback.ResultCallBack;

import java.util.List;

public interface ICollectDynamicContact {

    interface Model {

        void loadData(String memberId, ResultCallBack<List<CollectDynamicBean.TBean>> callBack);
    }

    interface View extends IBaseView {

        void showData(List<CollectDynamicBean.TBean> list);

        String getMemberId();
    }

    interface Presenter {

        void loadData();

    }

}
