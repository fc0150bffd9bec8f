/*
 * Fetches a list for one member with a GET keyed by memberId and delivers getT() of the parsed
 * CollectDynamicBean as a List of its TBean items, calling onComplete first in both outcomes.
 */
package com.veltano.nativegab.biz.contact.impl.model;

import com.veltano.nativegab.base.BaseModel;
import com.veltano.nativegab.bean.CollectDynamicBean;
import com.veltano.nativegab.biz.callback.ResultCallBack;
import com.veltano.nativegab.biz.contact.inter.ICollectDynamicContact;
import com.veltano.nativegab.constant.CommUrl;
import com.veltano.nativegab.function.http.Param;
import com.veltano.nativegab.function.http.RequestResultCallBack;

import java.util.List;

public class CollectDynamicModel extends BaseModel implements ICollectDynamicContact.Model {
    @Override
    public void loadData(String memberId, final ResultCallBack<List<CollectDynamicBean.TBean>> listResultCallBack) {
        // The callback is named listResultCallBack here but keeps the same onComplete-then-result
        // order as the other models.
        manager.requestAsyncGet(CommUrl.COLLECT_DYNAMIC, CollectDynamicBean.class, new RequestResultCallBack<CollectDynamicBean>() {
            @Override
            public void onSussceful(CollectDynamicBean data) {
                listResultCallBack.onComplete();
                // getT() must return a List of CollectDynamicBean.TBean for this to compile; an
                // empty list is passed on as is.
                listResultCallBack.onSussce(data.getT());
            }

            @Override
            public void onFailure(String msg, int errCode) {
                listResultCallBack.onComplete();
                listResultCallBack.onFailed(msg, errCode);
            }
        }, new Param("memberId", memberId));
    }
}
