/*
 * Wraps three account calls as asynchronous requests through the inherited manager: logout by
 * ticket, a profile update of nickname and photo, and a single-file image upload. Each one reports
 * onComplete first, then either a result or the failure message and code to the caller's
 * ResultCallBack. The methods hold no state of their own.
 */
package com.veltano.nativegab.biz.contact.impl.model;

import com.veltano.nativegab.base.BaseModel;
import com.veltano.nativegab.base.BaseResponsePojo;
import com.veltano.nativegab.bean.UploadFileBean;
import com.veltano.nativegab.biz.callback.ResultCallBack;
import com.veltano.nativegab.biz.contact.inter.IUserInfoContact;
import com.veltano.nativegab.constant.CommUrl;
import com.veltano.nativegab.function.http.Param;
import com.veltano.nativegab.function.http.RequestResultCallBack;

import java.io.File;

public class UserInfoModel extends BaseModel implements IUserInfoContact.Model {
    @Override
    public void loadinOut(String ticket, final ResultCallBack<String> callBack) {
        manager.requestAsyncPost(CommUrl.LOGOUT, BaseResponsePojo.class, new RequestResultCallBack<BaseResponsePojo>() {
            @Override
            public void onSussceful(BaseResponsePojo pojo) {
                callBack.onComplete();
                // The response body is ignored; success is reported as a fixed message rather than
                // as text from the server.
                callBack.onSussce("退出成功");
            }

            @Override
            public void onFailure(String msg, int errorNo) {
                callBack.onComplete();
                callBack.onFailed(msg, errorNo);
            }
        }, new Param("ticket", ticket));
    }

    @Override
    public void updateUserInfo(String nickName, String photo, final ResultCallBack<String> callBack) {
        // nickName and photo are always attached together in one POST, whatever their values.
        manager.requestAsyncPost(CommUrl.UPDATE_USERINFO, BaseResponsePojo.class, new RequestResultCallBack<BaseResponsePojo>() {
            @Override
            public void onSussceful(BaseResponsePojo pojo) {
                callBack.onComplete();
                callBack.onSussce("修改成功");
            }

            @Override
            public void onFailure(String msg, int errorNo) {
                callBack.onComplete();
                callBack.onFailed(msg, errorNo);
            }
        }, new Param("nickName", nickName), new Param("photo", photo));
    }

    @Override
    public void uploadImage(File file, final ResultCallBack<String> callBack) {
        // Uploads one file under directory=member; UploadFileBean's getT() supplies a single
        // string, unlike the list returned by the multi-file upload in PublishModel.
        manager.uploadPhotoAsyncPost(CommUrl.UPLOADFILE, file, UploadFileBean.class, new RequestResultCallBack<UploadFileBean>() {
            @Override
            public void onSussceful(UploadFileBean pojo) {
                callBack.onComplete();
                callBack.onSussce(pojo.getT());
            }

            @Override
            public void onFailure(String msg, int errorNo) {
                callBack.onComplete();
                callBack.onFailed(msg, errorNo);
            }
        }, new Param("directory", "member"));
    }
}
