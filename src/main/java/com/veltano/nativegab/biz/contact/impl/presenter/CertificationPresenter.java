/*
 * Turns the certification screen's inputs into a submission. createFile makes an empty,
 * timestamped .jpg under the activity's "takephoto" external files folder. uploadImage turns the
 * view's URI for one image slot into a File, uploads it through the model, and returns the
 * resulting url to the view under the same slot type. uploadCertification reads every field from
 * the view and checks them in a fixed order, stopping at the first gap with a message. Only when
 * all checks pass does it show the loading state and send everything, including the image urls the
 * view kept from earlier uploads, in one model call.
 */
package com.veltano.nativegab.biz.contact.impl.presenter;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.veltano.nativegab.base.BasePresenter;
import com.veltano.nativegab.base.BaseResponsePojo;
import com.veltano.nativegab.biz.callback.ResultCallBack;
import com.veltano.nativegab.biz.contact.impl.model.CertificationModel;
import com.veltano.nativegab.biz.contact.inter.ICertificationContact;
import com.veltano.nativegab.util.MLog;
import com.veltano.nativegab.util.PhotoUtils;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

public class CertificationPresenter extends BasePresenter<ICertificationContact.View> implements ICertificationContact.Presenter {
    /**
     * Each presenter owns its own model instance; both upload calls go through it.
     */
    private CertificationModel certificationModel = new CertificationModel();
    /**
     * Needed for the external files folder and the content resolver, so the presenter must not
     * outlive the activity it was built with.
     */
    private AppCompatActivity appCompatActivity;

    public CertificationPresenter(AppCompatActivity appCompatActivity) {
        this.appCompatActivity = appCompatActivity;
    }

    @Override
    public File createFile() {
        try {
            // 应用自己的外部目录: 不需存储权限, 由FileProvider的external_files路径共享给相机
            File file = appCompatActivity.getExternalFilesDir("takephoto");
            if (!file.exists()) {
                file.mkdirs();
            }
            // The name is the current time in milliseconds, so two calls in the same millisecond
            // share a name; the delete before createNewFile then leaves a fresh empty file in
            // place of the old one.
            File f = new File(file, System.currentTimeMillis() + ".jpg");
            if (f.exists()) {
                f.delete();
            }
            f.createNewFile();
            return f;
        } catch (Exception e) {
            // Any exception, including a null folder from getExternalFilesDir, ends here and the
            // method returns null, so callers must check the result.
            MLog.e("createNerFile=" + e.getMessage());
        }
        return null;
    }

    @Override
    public void uploadImage(final int type) {
        // A "file" URI converts straight to a File. A "content" URI is looked up through the
        // MediaStore DATA column to get a filesystem path; without one its content is copied to
        // the cache folder.
        Uri uri = mvpView.getUploadUri(type);
        File file = null;
        try {
            if ("file".equals(uri.getScheme())) {
                file = new File(new URI(uri.toString()));
            } else if ("content".equals(uri.getScheme())) {
                // The DATA column holds a filesystem path for media-store items; other providers
                // may not offer it.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = appCompatActivity.getContentResolver().query(uri, filePathColumn, null, null, null);
                String path = null;
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    // getColumnIndex gives -1 when the provider lacks the column, and that is
                    // treated the same as having no path.
                    path = columnIndex < 0 ? null : cursor.getString(columnIndex);
                }
                // The cursor is closed whether or not a row was read.
                if (cursor != null) {
                    cursor.close();
                }
                // For example, a provider that returns no row or an empty path leads to a copy
                // into the cache folder, and that copy is what gets uploaded.
                file = TextUtils.isEmpty(path) ? PhotoUtils.copyToCache(appCompatActivity, uri) : new File(path);
            }
            // The view is told the upload has started before the file path is logged and the
            // request is made.
            mvpView.startUploadImage(type);
            MLog.e("上传的文件路径为=" + file.getAbsolutePath());
            // type is final so the callback can report the url back to the slot that started the
            // upload.
            certificationModel.uploadImage(file, new ResultCallBack<String>() {
                @Override
                public void onComplete() {

                }

                @Override
                public void onSussce(String url) {
                    mvpView.uploadImageSussece(type, url);
                }

                @Override
                public void onFailed(String errorMsg, int errorCode) {
                    mvpView.showErrorMsg(errorMsg);
                }
            });
        } catch (URISyntaxException | IOException e) {
            // Failures here are only logged: the view gets no error message and no success call
            // for this slot.
            MLog.e("URI.Exception=" +  e.getMessage());
        }

    }

    @Override
    public void uploadCertification() {
        String name = mvpView.getName();
        // Trimming makes an ID number made only of spaces count as empty in the check below.
        String idCardNo = mvpView.getIdCardNo().trim();
        String idCardImageUrlN = mvpView.getIdCardImageUrlN();
        String idCardImageUrlR = mvpView.getIdCardImageUrlR();
        String friendNImageUrl = mvpView.getFriendNImageUrl();
        String friendRImageUrl = mvpView.getFriendRImageUrl();
        String handIdCardImageUrl = mvpView.getHandIdCardImageUrl();
        String bankName = mvpView.getBankName();
        String bankNumber = mvpView.getBankNumber();
        String poorProroveImageUrl = mvpView.getPoorProroveImageUrl();
        String disablePeopleImageUrl = mvpView.getDisablePeopleImageUrl();

        // The checks run in a fixed order, and the first failing one shows its message and returns
        // before any request is made.
        if (TextUtils.isEmpty(name)) {
            mvpView.showErrorMsg("请输入你的名字");
            return;
        }

        if (TextUtils.isEmpty(idCardNo)) {
            mvpView.showErrorMsg("请输入你的身份证号");
            return;
        }

        if (TextUtils.isEmpty(idCardImageUrlN) || TextUtils.isEmpty(idCardImageUrlR)) {
            mvpView.showErrorMsg("请上传身份证照片");
            return;
        }

        if (TextUtils.isEmpty(bankName) || TextUtils.isEmpty(bankNumber)) {
            mvpView.showErrorMsg("请输入你的银行卡信息");
            return;
        }

        // The card holder's name is read only after the bank checks have passed.
        String bankCardOwerName = mvpView.getBankCardOwerName();

        if (TextUtils.isEmpty(bankCardOwerName)) {
            mvpView.showErrorMsg("请输入持卡人姓名");
            return;
        }

        boolean isNeedRelation = mvpView.isNeedRelation();
        String relation = mvpView.getRelation();
        // beneficirayType is 1 by default and becomes 0 when the view says a relation is needed.
        // In that case the relation text and all three relative photos (hand-held, front, back)
        // are required.
        int beneficirayType = 1;

        if (isNeedRelation) {
            beneficirayType = 0;
            if (TextUtils.isEmpty(relation)) {
                mvpView.showErrorMsg("请输入与持卡人关系");
                return;
            } else {
                if (TextUtils.isEmpty(handIdCardImageUrl) || TextUtils.isEmpty(friendNImageUrl) || TextUtils.isEmpty(friendRImageUrl)) {
                    mvpView.showErrorMsg("请上传亲属身份证照片");
                    return;
                }
            }
        }

        String cjrLevel = mvpView.cjrLevel();

        // The disability proof image and the disability level must be given together or left out
        // together: a level without an image fails here, and an image without a level fails below.
        if (TextUtils.isEmpty(disablePeopleImageUrl)) {
            if (!TextUtils.isEmpty(cjrLevel)) {
                mvpView.showErrorMsg("请上传残疾证明");
                return;
            }
        } else {
            if (TextUtils.isEmpty(cjrLevel)) {
                mvpView.showErrorMsg("请输入残疾等级");
                return;
            }
        }

        // The promise confirmation is checked last, so missing field messages are shown before
        // this one.
        if (!mvpView.isPromised()) {
            mvpView.showErrorMsg("请先阅读承诺信息");
            return;
        }

        int hasCar = mvpView.hasCar();
        int hasHouse = mvpView.hasHouse();
        int hasestate = mvpView.hasestate();
        int hasInsure = mvpView.hasInsure();
        int hasMedical = mvpView.hasMedical();
        int moneyLevel = mvpView.moneyLevel();
        int personCountLevel = mvpView.personCountLevel();
        // Loading is shown only after every check has passed; onComplete hides it.
        mvpView.showLoading("提交中");

        // The argument order differs from the order the locals were read (for example hasHouse
        // before hasCar, and hasInsure before hasestate), so it must be kept in step with the
        // model's parameter list.
        certificationModel.uploadCertification(name, idCardNo, idCardImageUrlN, idCardImageUrlR, bankName, bankNumber,
                poorProroveImageUrl, disablePeopleImageUrl, bankCardOwerName, cjrLevel, relation, hasHouse, hasCar, hasInsure,
                hasestate, hasMedical, moneyLevel, personCountLevel, beneficirayType, handIdCardImageUrl, friendNImageUrl, friendRImageUrl,
                new ResultCallBack<BaseResponsePojo>() {
                    @Override
                    public void onComplete() {
                        mvpView.hideLoading();
                    }

                    @Override
                    public void onSussce(BaseResponsePojo baseResponsePojo) {
                        mvpView.commitSussce();
                    }

                    @Override
                    public void onFailed(String msg, int errorCode) {
                        mvpView.showErrorMsg(msg);
                    }
                }
        );
    }

    @Override
    public void cancelRequest() {
    }
}
