/*
 * Binds a phone in two POST steps: sendValideCode posts the phone to the valid-code URL, and
 * bindPhone then submits the phone together with a code. Both turn the manager's callback into
 * onComplete followed by the caller's success or failure call.
 */
package com.veltano.nativegab.biz.contact.impl.model;

import com.veltano.nativegab.base.BaseModel;
import com.veltano.nativegab.base.BaseResponsePojo;
import com.veltano.nativegab.biz.callback.ResultCallBack;
import com.veltano.nativegab.biz.contact.inter.IBindTelPhoneContact;
import com.veltano.nativegab.constant.CommUrl;
import com.veltano.nativegab.function.http.Param;
import com.veltano.nativegab.function.http.RequestResultCallBack;

public class BindTelPhoneModel extends BaseModel implements IBindTelPhoneContact.Model {
    @Override
    public void sendValideCode(String phone, final ResultCallBack<BaseResponsePojo> callBack) {
        // Same URL and phone Param as LoginModel.sendValideCode; the raw BaseResponsePojo is
        // passed on so the caller can inspect it.
        manager.requestAsyncPost(CommUrl.GET_VALID_CODE, BaseResponsePojo.class, new RequestResultCallBack<BaseResponsePojo>() {
            @Override
            public void onSussceful(BaseResponsePojo pojo) {
                callBack.onComplete();
                callBack.onSussce(pojo);
            }

            @Override
            public void onFailure(String msg, int errCode) {
                callBack.onComplete();
                callBack.onFailed(msg, errCode);
            }
        }, new Param("phone", phone));
    }

    @Override
    public void bindPhone(String phone, String code, final ResultCallBack<String> callBack) {
        // Posts to CHANGE_PHONE with phone and code Params; success reports a fixed message string
        // instead of the response.
        manager.requestAsyncPost(CommUrl.CHANGE_PHONE, BaseResponsePojo.class, new RequestResultCallBack<BaseResponsePojo>() {
            @Override
            public void onSussceful(BaseResponsePojo pojo) {
                callBack.onComplete();
                callBack.onSussce("绑定成功");
            }

            @Override
            public void onFailure(String msg, int errCode) {
                callBack.onComplete();
                callBack.onFailed(msg, errCode);
            }
        }, new Param("phone", phone), new Param("code", code));
    }
}
