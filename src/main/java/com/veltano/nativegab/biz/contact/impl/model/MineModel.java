/*
 * Loads user info with a GET and hands the caller getT() of the parsed UserInfoBean after calling
 * onComplete; a failure forwards the message and code instead.
 */
package com.veltano.nativegab.biz.contact.impl.model;

import com.veltano.nativegab.base.BaseModel;
import com.veltano.nativegab.bean.UserInfoBean;
import com.veltano.nativegab.biz.callback.ResultCallBack;
import com.veltano.nativegab.biz.contact.inter.IMineContact;
import com.veltano.nativegab.constant.CommUrl;
import com.veltano.nativegab.function.http.RequestResultCallBack;

public class MineModel extends BaseModel implements IMineContact.Model {
    @Override
    public void loadMemberInfo(final ResultCallBack<UserInfoBean.TBean> callBack) {
        // Like CertificationInfoModel.loadCertificationMsg, this call takes no Params and no
        // arguments besides the callback.
        manager.requestAsyncGet(CommUrl.GET_USER_INFO, UserInfoBean.class, new RequestResultCallBack<UserInfoBean>() {
            @Override
            public void onSussceful(UserInfoBean data) {
                callBack.onComplete();
                callBack.onSussce(data.getT());
            }

            @Override
            public void onFailure(String msg, int errCode) {
                callBack.onComplete();
                callBack.onFailed(msg, errCode);
            }
        });
    }

}
