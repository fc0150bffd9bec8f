package com.veltano.nativegab.biz.contact.inter;

import android.net.Uri;

import com.veltano.nativegab.base.IBaseView;
import com.veltano.nativegab.biz.callback.ResultCallBack;

import java.io.File;

public interface IUserInfoContact {

    interface Model {

        void loadinOut(String memberId, ResultCallBack<String> callbacks);

        /**
         * Both parameters are Strings with unhelpful names, so their order is the only guard
         * against mixing them up.
         */
        void updateUserInfo(String bytes, String s,
                            ResultCallBack<String> callBack);

        void uploadImage(File file, ResultCallBack<String> callBack);
    }

    interface View extends IBaseView {

        void showUserHeader(String pic);

        void showNickName(String nickName);

        void showVersion(String type);

        /**
         * Overloads showUserHeader(String). A bare null argument is ambiguous unless it is cast.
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

        /**
         * Takes a Uri, but Model.uploadImage needs a File. createFile supplies that type.
         */
        void uploadPhoto(Uri crop);

        File createFile();

        void updateUserInfo();
    }

}
