/*
 * Contracts for a user settings screen: the Model logs out with a ticket, uploads a single image
 * File yielding a String, and updates nick name and photo. The View has two showUserHeader
 * overloads and has logoutSussce, uploadImageSussce and updateSussce.
 */
package com.veltano.nativegab.biz.contact.inter;

import android.net.Uri;

import com.veltano.nativegab.base.IBaseView;
import com.veltano.nativegab.biz.callback.ResultCallBack;

import java.io.File;

public interface IUserInfoContact {

    interface Model {

        void loadinOut(String ticket, ResultCallBack<String> callBack);

        /**
         * Both parameters are Strings, so their order is the only guard against mixing them up.
         */
        void updateUserInfo(String nickName, String photo,
                            ResultCallBack<String> callBack);

        void uploadImage(File file, ResultCallBack<String> callBack);
    }

    interface View extends IBaseView {

        void showUserHeader(String pic);

        void showNickName(String nickName);

        void showVersion(String version);

        /**
         * This overloads showUserHeader(String) by parameter type, so a call with a bare null
         * literal is ambiguous and needs a cast to pick one.
         */
        void showUserHeader(Uri fromFile);

        void logoutSussce();

        void uploadImageSussce(String url);

        void updateSussce();

        String getNickName();

        String getUserHeader();

        void showWechatAccount(String account);
    }

    interface Presenter {

        void loginOut();

        void uploadPhoto(Uri uri);

        File createFile();

        void updateUserInfo();
    }

}
