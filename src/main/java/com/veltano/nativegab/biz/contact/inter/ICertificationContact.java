/*
 * Contracts for submitting a certification form with images. Images are uploaded one File per
 * call, each yielding a String through the callback, and uploadCertification then sends the text
 * fields, image Strings and integer values in one call. The View exposes the form values through
 * getters and tracks upload state per int position.
 */
package com.veltano.nativegab.biz.contact.inter;

import android.net.Uri;

import com.veltano.nativegab.base.BaseResponsePojo;
import com.veltano.nativegab.base.IBaseView;
import com.veltano.nativegab.biz.callback.ResultCallBack;

import java.io.File;

public interface ICertificationContact {

    interface Model {

        void uploadImage(File uploadFile, ResultCallBack<String> callBack);

        /**
         * Apart from the callback, every parameter is a String or an int, so the compiler cannot
         * catch two same-typed arguments passed in the wrong order.
         */
        void uploadCertification(String name, String identity, String cardPositive, String cardReverse,
                                 String bank, String bankCard, String poorCard, String disabilityCertificate, String bankMan,
                                 String disabilityLevel, String patientRelationship, int houseProperty, int carProperty, int accidentInsurance, int propertyInsurance,
                                 int medicalInsurance, int annualEarnings, int disabilityNumber, int isMe, String fpoorCardPath, String fcardPositive,
                                 String fcardReverse, ResultCallBack<BaseResponsePojo> callBack);
    }

    interface View extends IBaseView {

        String getName();

        String getIdCardNo();

        String getIdCardImageUrlN();

        String getIdCardImageUrlR();

        String getHandIdCardImageUrl();

        String getBankCardOwerName();

        String getBankName();

        String getBankNumber();

        String getRelation();

        String getFriendNImageUrl();

        String getFriendRImageUrl();

        /**
         * hasCar through personCountLevel return int, the same type as the int parameters of
         * Model.uploadCertification, while isPromised is a boolean with no matching parameter
         * there.
         */
        int hasCar();

        int hasHouse();

        int hasInsure();

        int hasMedical();

        int hasestate();

        int moneyLevel();

        int personCountLevel();

        boolean isPromised();

        String cjrLevel();

        String getDisablePeopleImageUrl();

        String getPoorProroveImageUrl();

        /**
         * showImage, startUploadImage, uploadImageSussece, hideUploadImageStatus and getUploadUri
         * all key on the same int position that Presenter.uploadImage takes.
         */
        void showImage(int position, Uri uri);

        void startUploadImage(int position);

        void uploadImageSussece(int position, String url);

        void hideUploadImageStatus(int position);

        Uri getUploadUri(int position);

        void commitSussce();

        boolean isNeedRelation();
    }

    interface Presenter {

        void uploadImage(int position);

        File createFile();

        void uploadCertification();
    }

}
