/*
 * Loads case info by id with a GET, then calls onComplete and forwards the nested getT() value or
 * the failure message and code.
 */
package com.veltano.nativegab.biz.contact.impl.model;

import com.veltano.nativegab.base.BaseModel;
import com.veltano.nativegab.bean.CaseInfoBean;
import com.veltano.nativegab.biz.callback.ResultCallBack;
import com.veltano.nativegab.biz.contact.inter.ICollectCaseInfoContact;
import com.veltano.nativegab.constant.CommUrl;
import com.veltano.nativegab.function.http.Param;
import com.veltano.nativegab.function.http.RequestResultCallBack;

public class CollectCaseInfoModel extends BaseModel implements ICollectCaseInfoContact.Model{
    @Override
    public void loadCaseInfo(String id, final ResultCallBack<CaseInfoBean.TBean> callBack) {
        // The id is the only Param and is passed through as given, with no null or empty check.
        manager.requestAsyncGet(CommUrl.CASE_INFO, CaseInfoBean.class, new RequestResultCallBack<CaseInfoBean>() {
            @Override
            public void onSussceful(CaseInfoBean data) {
                callBack.onComplete();
                // The caller receives getT() of CaseInfoBean, not the bean.
                callBack.onSussce(data.getT());
            }

            @Override
            public void onFailure(String msg, int errCode) {
                callBack.onComplete();
                callBack.onFailed(msg, errCode);
            }
        }, new Param("id", id));
    }
}
