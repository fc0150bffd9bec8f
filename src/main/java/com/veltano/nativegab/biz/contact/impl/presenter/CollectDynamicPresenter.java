/*
 * Loads the list for the view's member id and hands it to the view, with a loading state that is
 * shown before the request and hidden when it completes. Failures go to the view as an error
 * message.
 */
package com.veltano.nativegab.biz.contact.impl.presenter;

import com.veltano.nativegab.base.BasePresenter;
import com.veltano.nativegab.bean.CollectDynamicBean;
import com.veltano.nativegab.biz.callback.ResultCallBack;
import com.veltano.nativegab.biz.contact.impl.model.CollectDynamicModel;
import com.veltano.nativegab.biz.contact.inter.ICollectDynamicContact;

import java.util.List;

public class CollectDynamicPresenter extends BasePresenter<ICollectDynamicContact.View> implements ICollectDynamicContact.Presenter {
    /**
     * The only source of data; one model per presenter.
     */
    private CollectDynamicModel collectDynamicModel = new CollectDynamicModel();

    @Override
    public void loadData() {
        // Loading is shown before the member id is read, and onComplete hides it whether the
        // request succeeds or fails.
        mvpView.showLoading();
        String memberId = mvpView.getMemberId();
        collectDynamicModel.loadData(memberId, new ResultCallBack<List<CollectDynamicBean.TBean>>() {
            @Override
            public void onComplete() {
                mvpView.hideLoading();
            }

            @Override
            public void onSussce(List<CollectDynamicBean.TBean> tBeans) {
                mvpView.showData(tBeans);
            }

            @Override
            public void onFailed(String errorMsg, int errorCode) {
                mvpView.showErrorMsg(errorMsg);
            }
        });
    }

    @Override
    public void cancelRequest() {
    }
}
