/*
 * Loads paged news for a list screen through MoreNewsModel, acting as its own ResultCallBack.
 * refreshData and loadData fetch page 1 with request type 0, so results go to showData.
 * loadMoreData fetches the page number the view supplies with type 1, so results go to
 * showMoreData. Only loadData shows the indicator; onComplete hides it and calls requestComplete
 * after every request.
 */
package com.veltano.nativegab.biz.contact.impl.presenter;

import com.veltano.nativegab.base.BasePresenter;
import com.veltano.nativegab.bean.NewsBean;
import com.veltano.nativegab.biz.callback.ResultCallBack;
import com.veltano.nativegab.biz.contact.impl.model.MoreNewsModel;
import com.veltano.nativegab.biz.contact.inter.IMoreNewsContact;

import java.util.List;

public class MoreNewsPresenter extends BasePresenter<IMoreNewsContact.View> implements IMoreNewsContact.Presenter, ResultCallBack<List<NewsBean.TBean>> {

    private MoreNewsModel moreNewsModel = new MoreNewsModel();

    @Override
    public void cancelRequest() {

    }

    /**
     * 刷新数据
     */
    @Override
    public void refreshData() {
        // REQUEST_TYPE is set before the request so that onSussce, which runs later, picks the
        // right view method.
        REQUEST_TYPE = 0;
        execute(1);
    }

    /**
     * 加载数据
     */
    @Override
    public void loadData() {
        REQUEST_TYPE = 0;
        mvpView.showLoading();
        execute(1);
    }

    /**
     * 加载更多数据
     */
    @Override
    public void loadMoreData() {
        REQUEST_TYPE = 1;
        // The view supplies the next page number; this presenter keeps no page count of its own.
        execute(mvpView.getPageNo());
    }

    @Override
    public void onComplete() {
        mvpView.hideLoading();
        mvpView.requestComplete();
    }

    @Override
    public void onSussce(List<NewsBean.TBean> data) {
        // Any value other than 0 or 1 leaves the view untouched.
        if(REQUEST_TYPE==0){
            mvpView.showData(data);
        }else if(REQUEST_TYPE==1){
            mvpView.showMoreData(data);
        }
    }

    @Override
    public void onFailed(String msg, int errorCode) {
        mvpView.showErrorMsg(msg);
    }

    private void execute(int pageNo){
        moreNewsModel.loadNews(pageNo,this);
    }
}
