/*
 * Contracts for a profile screen: one Model load of UserInfoBean.TBean, View methods to show
 * header, name and phone and to keep the bean, and Presenter actions for four share targets plus
 * jumpToWxProFile.
 */
package com.veltano.nativegab.biz.contact.inter;

import androidx.fragment.app.Fragment;

import com.veltano.nativegab.base.IBaseView;
import com.veltano.nativegab.bean.UserInfoBean;
import com.veltano.nativegab.biz.callback.ResultCallBack;

public interface IMineContact {

    interface Model {

        void loadMemberInfo(ResultCallBack<UserInfoBean.TBean> callBack);
    }

    interface View extends IBaseView {

        void showUserHeader(String headerUrl);

        void showUserName(String username);

        void showPhoneNumber(String phone);

        void saveUserBean(UserInfoBean.TBean userBean);

        /**
         * Returning an androidx Fragment ties this View to the Android UI layer.
         */
        Fragment getFragment();
    }

    interface Presenter {

        void queryUserInfo();

        void sharedByWechat();

        void sharedByFriendsCircle();

        void sharedByQQ();

        void sharedByQZONE();

        void jumpToWxProFile();
    }

}
