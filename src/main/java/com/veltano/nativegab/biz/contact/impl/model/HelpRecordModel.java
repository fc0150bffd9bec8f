/*
 * Loads one page of CollectCaseBean.TBean items from MY_HELP_ORDER_LIST; apart from that URL it
 * matches ForHelpRecordModel and implements the same IHelpRecordContact.Model.
 */
package com.veltano.nativegab.biz.contact.impl.model;

import com.veltano.nativegab.base.BaseModel;
import com.veltano.nativegab.bean.CollectCaseBean;
import com.veltano.nativegab.biz.callback.ResultCallBack;
import com.veltano.nativegab.biz.contact.inter.IHelpRecordContact;
import com.veltano.nativegab.constant.CommUrl;
import com.veltano.nativegab.function.http.Param;
import com.veltano.nativegab.function.http.RequestResultCallBack;

import java.util.List;

public class HelpRecordModel extends BaseModel implements IHelpRecordContact.Model {

    @Override
    public void loadCollectCase(int pageNo, final ResultCallBack<List<CollectCaseBean.TBean>> callBack) {
        // Paging uses the caller's pageNo and the PAGESIZE constant, while MainModel fixes its own
        // list page size at 5.
        manager.requestAsyncGet(CommUrl.MY_HELP_ORDER_LIST, CollectCaseBean.class, new RequestResultCallBack<CollectCaseBean>() {
            @Override
            public void onSussceful(CollectCaseBean data) {
                callBack.onComplete();
                // onComplete fires before the list is delivered, and failures pass the message and
                // code through untouched.
                callBack.onSussce(data.getT());
            }

            @Override
            public void onFailure(String msg, int errCode) {
                callBack.onComplete();
                callBack.onFailed(msg, errCode);
            }
        }, new Param("pageNo", pageNo), new Param("pageSize", PAGESIZE));
    }
}
