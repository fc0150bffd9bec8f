/*
 * Pages help records for the view, with the presenter serving as the model's result callback.
 * refreshData and loadData both restart from page 1 (only loadData shows loading), while
 * loadMoreData asks for the view's page number. The inherited REQUEST_TYPE, set just before each
 * request, tells onSussce whether to replace the list (0) or append to it (1).
 */
package com.veltano.nativegab.biz.contact.impl.presenter;

import com.veltano.nativegab.base.BasePresenter;
import com.veltano.nativegab.bean.CollectCaseBean;
import com.veltano.nativegab.biz.callback.ResultCallBack;
import com.veltano.nativegab.biz.contact.impl.model.HelpRecordModel;
import com.veltano.nativegab.biz.contact.inter.IHelpRecordContact;

import java.util.List;

public class HelpRecordPresenter extends BasePresenter<IHelpRecordContact.View> implements IHelpRecordContact.Presenter, ResultCallBack<List<CollectCaseBean.TBean>> {

    private HelpRecordModel helpRecordModel = new HelpRecordModel();

    @Override
    public void cancelRequest() {
    }

    @Override
    public void refreshData() {
        // Page 1 with REQUEST_TYPE 0, so the result replaces the current list; no loading
        // indicator is shown.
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
        // REQUEST_TYPE 1 makes the result go to showMoreData instead of replacing the list.
        execute(mvpView.getPageNo());
    }

    @Override
    public void onComplete() {
        // Called after success or failure, so the view can end any refresh or load-more state.
        mvpView.hideLoading();
        mvpView.requestComplete();
    }

    @Override
    public void onSussce(List<CollectCaseBean.TBean> tBean) {
        // A REQUEST_TYPE other than 0 or 1 drops the result.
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
        // This presenter is the callback, so onSussce, onFailed and onComplete above receive the
        // outcome.
        this.helpRecordModel.loadCollectCase(pageNo, this);
    }
}
