/*
 * Loads certification info with a single GET, then calls onComplete and forwards either the nested
 * getT() value or the failure message and code.
 */
package com.veltano.nativegab.biz.contact.impl.model;

import com.veltano.nativegab.base.BaseModel;
import com.veltano.nativegab.bean.CertificationInfoBean;
import com.veltano.nativegab.biz.callback.ResultCallBack;
import com.veltano.nativegab.biz.contact.inter.ICertificationInfoContact;
import com.veltano.nativegab.constant.CommUrl;
import com.veltano.nativegab.function.http.RequestResultCallBack;

public class CertificationInfoModel extends BaseModel implements ICertificationInfoContact.Model {

    @Override
    public void loadCertificationMsg(final ResultCallBack<CertificationInfoBean.TBean> callBack) {
        // Unlike the upload calls in CertificationModel, this request takes no Params.
        manager.requestAsyncGet(CommUrl.CERTIFICATION_INFO, CertificationInfoBean.class, new RequestResultCallBack<CertificationInfoBean>() {
            @Override
            public void onSussceful(CertificationInfoBean data) {
                callBack.onComplete();
                // The caller gets getT() of the parsed bean, not the bean itself.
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
