/*
 * Contracts for publishing a case. The Model loads the user's publish status and the case types,
 * uploads a list of image files in one call yielding a list of Strings, and publishes the form as
 * String fields. The View supplies the form values through getters, including getPhotos as a
 * List<File>, and has outcome methods for upload, publish and three certification states.
 */
package com.veltano.nativegab.biz.contact.inter;

import com.veltano.nativegab.base.IBaseView;
import com.veltano.nativegab.bean.CollectTypeBean;
import com.veltano.nativegab.bean.PublistStatusBean;
import com.veltano.nativegab.biz.callback.ResultCallBack;

import java.io.File;
import java.util.List;

public interface IPublishCollectContact {

    interface Model {

        void loadUserCollectStatus(ResultCallBack<PublistStatusBean.TBean> callBack);

        void loadCollectType(ResultCallBack<List<CollectTypeBean.TBean>> callBack);

        void uploadImage(List<File> list, ResultCallBack<List<String>> callBack);

        /**
         * Apart from the callback every parameter is a String, including money and imgs, so the
         * compiler cannot catch arguments passed in the wrong order.
         */
        void publishCollect(String collectTypeId, String collectTypeName, String money, String title, String content, String invitationCode, String imgs,
                            ResultCallBack<String> callBack);
    }

    interface View extends IBaseView {

        void hasOrder(boolean b);

        void showCollectType(List<CollectTypeBean.TBean> typeList);

        List<File> getPhotos();

        String getCollectTitle();

        String getExplan();

        String getMoney();

        String getInvideCode();

        boolean isChecked();

        String getType();

        String getTypeId();

        void showHelpType(String typeName, String typeId);

        void uploadSussce();

        void publishSussce();

        void certificationFailed();

        void unCommitCertification();

        void unCheckCertification();
    }

    interface Presenter {

        void loadUserCollectStatus();

        void loadCollectType();

        void publishCollect();

        void uploadPhoto();

        void openTeamTypePop(List<CollectTypeBean.TBean> typeList);

        File createFile();
    }

}
