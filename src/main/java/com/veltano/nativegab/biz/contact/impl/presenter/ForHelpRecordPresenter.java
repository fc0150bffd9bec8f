/*
 * Pages the collect-case records for the view, acting itself as the model's callback. Each entry
 * point sets the inherited REQUEST_TYPE before calling execute, and onSussce reads it when the
 * result arrives: 0 replaces the list with showData, 1 appends it with showMoreData. Because the
 * flag is shared, it reflects the most recently started request.
 */
package com.veltano.nativegab.biz.contact.impl.presenter;

import com.veltano.nativegab.base.BasePresenter;
import com.veltano.nativegab.bean.CollectCaseBean;
import com.veltano.nativegab.biz.callback.ResultCallBack;
import com.veltano.nativegab.biz.contact.impl.model.ForHelpRecordModel;
import com.veltano.nativegab.biz.contact.inter.IForHelpRecordContact;

import java.util.List;

public class ForHelpRecordPresenter extends BasePresenter<IForHelpRecordContact.View> implements IForHelpRecordContact.Presenter, ResultCallBack<List<CollectCaseBean.TBean>> {

    private ForHelpRecordModel forHelpRecordModel = new ForHelpRecordModel();

    @Override
    public void cancelRequest() {
    }

    @Override
    public void refreshData() {
        // Same as loadData but without showing the loading state, and always from page 1.
        REQUEST_TYPE = 0;
        execute(1);
    }

    @Override
    public void loadData() {
        REQUEST_TYPE = 0;
        mvpView.showLoading();
        execute(1);
    }

    @Override
    public void loadMoreData() {
        REQUEST_TYPE = 1;
        // The view supplies the page number for the next page.
        execute(mvpView.getPageNo());
    }

    @Override
    public void onComplete() {
        // Runs after every request, so hideLoading is also called after a refresh that never
        // showed loading.
        mvpView.hideLoading();
        mvpView.requestComplete();
    }

    @Override
    public void onSussce(List<CollectCaseBean.TBean> tBean) {
        // Any other REQUEST_TYPE value shows nothing.
        if (REQUEST_TYPE == 0) {
            mvpView.showData(tBean);
        } else if (REQUEST_TYPE == 1) {
            mvpView.showMoreData(tBean);
        }
    }

    @Override
    public void onFailed(String errorMsg, int errorCode) {
        mvpView.showErrorMsg(errorMsg);
    }

    private void execute(int pageNo) {
        // Passes this presenter as the callback, so results come back to the methods above.
        this.forHelpRecordModel.loadCollectCase(pageNo, this);
    }
}
