/*
 * Contracts for one news article: the Model loads a NewsInfoBean.TBean by newsId, which the View
 * exposes through getNewsId. The View shows content, title, editor and creation time, and can
 * either show or hide an image.
 */
package com.veltano.nativegab.biz.contact.inter;

import com.veltano.nativegab.base.IBaseView;
import com.veltano.nativegab.bean.NewsInfoBean;
import com.veltano.nativegab.biz.callback.ResultCallBack;

public interface INewsInfoContact {

    interface Model {

        void loadData(String newsId, ResultCallBack<NewsInfoBean.TBean> callBack);
    }

    interface View extends IBaseView {

        void showContent(String content);

        void showTitle(String title);

        void showEditor(String editor);

        void showCreateTime(String createTime);

        void showImage(String imageUrl);

        void hideImage();

        String getNewsId();
    }

    interface Presenter {

        void loadNewsInfo();

    }

}
