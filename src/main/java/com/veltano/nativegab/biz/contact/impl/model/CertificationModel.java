/*
 * Sends certification data in two kinds of POST: uploadImage sends one file with a directory
 * Param, and uploadCertification posts a long form of text and integer fields. Each result is
 * adapted to the caller's ResultCallBack with onComplete first. The file upload yields getT() of
 * the parsed UploadFileBean, while the form post yields the whole BaseResponsePojo.
 */
package com.veltano.nativegab.biz.contact.impl.model;

import com.veltano.nativegab.base.BaseModel;
import com.veltano.nativegab.base.BaseResponsePojo;
import com.veltano.nativegab.bean.UploadFileBean;
import com.veltano.nativegab.biz.callback.ResultCallBack;
import com.veltano.nativegab.biz.contact.inter.ICertificationContact;
import com.veltano.nativegab.constant.CommUrl;
import com.veltano.nativegab.function.http.Param;
import com.veltano.nativegab.function.http.RequestResultCallBack;

import java.io.File;

public class CertificationModel extends BaseModel implements ICertificationContact.Model {

    @Override
    public void uploadImage(File file, final ResultCallBack<String> callBack) {
        // The directory Param is the constant "member", so every upload from this method carries
        // the same directory value.
        manager.uploadPhotoAsyncPost(CommUrl.UPLOADFILE, file, UploadFileBean.class, new RequestResultCallBack<UploadFileBean>() {

            @Override
            public void onSussceful(UploadFileBean data) {
                callBack.onComplete();
                // getT() must be assignable to String for this call to compile, and it is handed
                // on unchanged.
                callBack.onSussce(data.getT());
            }

            @Override
            public void onFailure(String msg, int errCode) {
                callBack.onComplete();
                callBack.onFailed(msg, errCode);
            }
        }, new Param("directory", "member"));
    }

    /**
     * Each of the 22 arguments before the callback becomes one Param whose key is the parameter's
     * own name, in the order of the argument list; nothing is checked here, so adding a field
     * means adding both a parameter and a matching Param.
     */
    @Override
    public void uploadCertification(String name, String identity, String cardPositive, String cardReverse, String bank, String bankCard, String poorCard, String disabilityCertificate, String bankMan, String disabilityLevel, String patientRelationship, int houseProperty
            , int carProperty, int accidentInsurance, int propertyInsurance, int medicalInsurance, int annualEarnings, int disabilityNumber, int isMe, String fpoorCardPath, String fcardPositive, String fcardReverse, final ResultCallBack<BaseResponsePojo> callBack) {
        manager.requestAsyncPost(CommUrl.CERTIFICATION, BaseResponsePojo.class, new RequestResultCallBack<BaseResponsePojo>() {
            @Override
            public void onSussceful(BaseResponsePojo data) {
                callBack.onComplete();
                // The whole response is forwarded, unlike uploadImage, which forwards only getT().
                callBack.onSussce(data);
            }

            @Override
            public void onFailure(String msg, int errCode) {
                callBack.onComplete();
                callBack.onFailed(msg, errCode);
            }
        }, new Param("name", name), new Param("identity", identity), new Param("cardPositive", cardPositive), new Param("cardReverse", cardReverse)
                , new Param("bank", bank), new Param("bankCard", bankCard), new Param("poorCard", poorCard), new Param("disabilityCertificate", disabilityCertificate), new Param("bankMan", bankMan), new Param("disabilityLevel", disabilityLevel)
                , new Param("patientRelationship", patientRelationship), new Param("houseProperty", houseProperty), new Param("carProperty", carProperty), new Param("accidentInsurance", accidentInsurance), new Param("propertyInsurance", propertyInsurance)
                , new Param("medicalInsurance", medicalInsurance), new Param("annualEarnings", annualEarnings), new Param("disabilityNumber", disabilityNumber), new Param("isMe", isMe), new Param("fpoorCardPath", fpoorCardPath)
                , new Param("fcardPositive", fcardPositive),  new Param("fcardReverse", fcardReverse));
    }
}
