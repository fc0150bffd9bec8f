/*
 * Backs the publish screen with four independent server calls: a GET for the user's current
 * status, a GET for the available collection types, a multi-file upload, and a POST that submits
 * the collection. Each call wraps the caller's ResultCallBack in a RequestResultCallBack, calls
 * onComplete first, and then forwards either the unwrapped getT() payload or the failure message
 * and code. The methods share no state beyond the inherited manager, so this class enforces no
 * call order between them. The imgs value given to publishCollect is sent exactly as received,
 * under the photo parameter.
 */
package com.veltano.nativegab.biz.contact.impl.model;

import com.veltano.nativegab.base.BaseModel;
import com.veltano.nativegab.base.BaseResponsePojo;
import com.veltano.nativegab.bean.CollectTypeBean;
import com.veltano.nativegab.bean.PublistStatusBean;
import com.veltano.nativegab.bean.UploadFilesBean;
import com.veltano.nativegab.biz.callback.ResultCallBack;
import com.veltano.nativegab.biz.contact.inter.IPublishCollectContact;
import com.veltano.nativegab.constant.CommUrl;
import com.veltano.nativegab.function.http.Param;
import com.veltano.nativegab.function.http.RequestResultCallBack;
import com.veltano.nativegab.util.MLog;

import java.io.File;
import java.util.List;

public class PublishModel extends BaseModel implements IPublishCollectContact.Model {
    @Override
    public void loadUserCollectStatus(final ResultCallBack<PublistStatusBean.TBean> callBack) {
        manager.requestAsyncGet(CommUrl.CHECK_ORDER, PublistStatusBean.class, new RequestResultCallBack<PublistStatusBean>() {
            @Override
            public void onSussceful(PublistStatusBean pojo) {
                callBack.onComplete();
                callBack.onSussce(pojo.getT());
            }

            @Override
            public void onFailure(String msg, int errorNo) {
                callBack.onComplete();
                callBack.onFailed(msg, errorNo);
            }
        });
    }

    @Override
    public void uploadImage(List<File> files, final ResultCallBack<List<String>> callBack) {
        // Uploads every file in one call tagged with directory=member and passes the returned
        // string list straight to the caller.
        manager.uploadPhotoAsyncPost(CommUrl.UPLOADFILES, files, UploadFilesBean.class, new RequestResultCallBack<UploadFilesBean>() {
            @Override
            public void onSussceful(UploadFilesBean pojo) {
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

    @Override
    public void loadCollectType(final ResultCallBack<List<CollectTypeBean.TBean>> callBack) {
        manager.requestAsyncGet(CommUrl.COLLECT_TYPE, CollectTypeBean.class, new RequestResultCallBack<CollectTypeBean>() {
            @Override
            public void onSussceful(CollectTypeBean pojo) {
                callBack.onComplete();
                callBack.onSussce(pojo.getT());
            }

            @Override
            public void onFailure(String msg, int errorNo) {
                callBack.onComplete();
                callBack.onFailed(msg, errorNo);
            }
        });
    }

    @Override
    public void publishCollect(String collectTypeId, String collectTypeName, String money, String title, String content, String invitationCode, String imgs, final ResultCallBack<String> callBack) {
        // Writes all submitted fields to the log before the request, so a server rejection can be
        // matched against the exact values that were sent.
        MLog.e("typeId=" + collectTypeId + ",typeName=" + collectTypeName + ",money=" + money + ",title=" + title
                + ",content=" + content + ",inviteCode=" + invitationCode + ",imageUrls=" + imgs);
        // Parameter names differ from argument names: collectTypeId is sent as typeId,
        // invitationCode as inviteCode, and imgs as photo.
        manager.requestAsyncPost(CommUrl.PUBLISH_COLLECT, BaseResponsePojo.class, new RequestResultCallBack<BaseResponsePojo>() {
            @Override
            public void onSussceful(BaseResponsePojo pojo) {
                callBack.onComplete();
                // The response body is not read; any success is reported to the caller as a fixed
                // message string.
                callBack.onSussce("发布成功");
            }

            @Override
            public void onFailure(String msg, int errorNo) {
                callBack.onComplete();
                callBack.onFailed(msg, errorNo);
            }
        }, new Param("typeId", collectTypeId), new Param("typeName", collectTypeName), new Param("money", money),
                new Param("title", title), new Param("content", content), new Param("inviteCode", invitationCode),
                new Param("photo", imgs));
    }
}
