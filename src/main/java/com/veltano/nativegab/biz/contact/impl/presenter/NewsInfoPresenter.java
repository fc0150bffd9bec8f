/*
 * Loads one news article by the id the view provides and fills the detail screen with title, send
 * date, content and an optional image, always setting the editor line to an empty string.
 */
package com.veltano.nativegab.biz.contact.impl.presenter;

import android.text.TextUtils;

import com.veltano.nativegab.base.BasePresenter;
import com.veltano.nativegab.bean.NewsInfoBean;
import com.veltano.nativegab.biz.callback.ResultCallBack;
import com.veltano.nativegab.biz.contact.impl.model.NewsInfoModel;
import com.veltano.nativegab.biz.contact.inter.INewsInfoContact;

public class NewsInfoPresenter extends BasePresenter<INewsInfoContact.View> implements INewsInfoContact.Presenter {

    private NewsInfoModel newsInfoModel = new NewsInfoModel();

    @Override
    public void cancelRequest() {

    }

    /**
     * 查询详情
     */
    @Override
    public void loadNewsInfo() {

        // Loading is shown before the id is read, and onComplete hides it on success or failure.
        mvpView.showLoading();

        String newsId = mvpView.getNewsId();

        newsInfoModel.loadData(newsId, new ResultCallBack<NewsInfoBean.TBean>() {
            @Override
            public void onComplete() {
                mvpView.hideLoading();
            }

            @Override
            public void onSussce(NewsInfoBean.TBean data) {
                // Null data leaves the screen as it was, with no error message.
                if(data!=null){
                    mvpView.showTitle(data.getTitle());
                    mvpView.showEditor("");
                    // The send date from the server is inserted unchanged after a fixed label
                    // prefix.
                    mvpView.showCreateTime(String.format("发表示:%s",data.getSendDate()));
                    mvpView.showContent(data.getContent());
                    String path = data.getPath();
                    // A null or empty path hides the image area instead of asking the view to load
                    // it.
                    if(TextUtils.isEmpty(path)){
                        mvpView.hideImage();
                    }else {
                        mvpView.showImage(path);
                    }
                }
            }

            @Override
            public void onFailed(String msg, int errorCode) {
                // The server message is shown as-is; the error code is not used.
                mvpView.showErrorMsg(msg);
            }
        });
    }
}
