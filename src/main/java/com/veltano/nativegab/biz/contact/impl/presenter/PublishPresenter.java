/*
 * Backs the fundraising publish screen: it reads the form from the view, checks it field by field,
 * and sends it through PublishModel, with results returned to the view by ResultCallBack callbacks
 * whose onComplete hides the loading indicator. It also loads the user's certification status,
 * loads the fundraising types and shows them in a picker, creates an empty photo file for the
 * camera, and uploads the view's photos. The one shared state is imageUrls: a successful
 * uploadPhoto fills it and publishCollect reads it through getImageUrls. Photos therefore have to
 * upload successfully before publishing for their URLs to be sent.
 */
package com.veltano.nativegab.biz.contact.impl.presenter;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.veltano.nativegab.base.BasePresenter;
import com.veltano.nativegab.bean.CollectTypeBean;
import com.veltano.nativegab.bean.PublistStatusBean;
import com.veltano.nativegab.biz.callback.ResultCallBack;
import com.veltano.nativegab.biz.contact.impl.model.PublishModel;
import com.veltano.nativegab.biz.contact.inter.IPublishCollectContact;
import com.veltano.nativegab.util.Base64Coder;
import com.veltano.nativegab.util.MLog;
import com.veltano.nativegab.util.MyUtils;
import com.veltano.nativegab.util.PickViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PublishPresenter extends BasePresenter<IPublishCollectContact.View> implements IPublishCollectContact.Presenter {

    private PublishModel publishModel =new PublishModel();
    /**
     * Used to resolve the app's external files directory in createFile and to host the type
     * picker.
     */
    private AppCompatActivity appCompatActivity;
    /**
     * Replaced as a whole on each successful upload and empty until then, in which case
     * publishCollect sends an empty URL string.
     */
    private List<String> imageUrls=new ArrayList<>();

    public PublishPresenter(AppCompatActivity appCompatActivity) {
        this.appCompatActivity=appCompatActivity;
    }

    @Override
    public void loadUserCollectStatus() {
        mvpView.showLoading();
        publishModel.loadUserCollectStatus(new ResultCallBack<PublistStatusBean.TBean>() {
            @Override
            public void onComplete() {
                mvpView.hideLoading();
            }

            @Override
            public void onSussce(PublistStatusBean.TBean t) {
                if(t==null){
                    return;
                }
                // Each known status code calls exactly one view method, and any other code ends
                // with no view call.
                switch (t.getStatus()){
                    case "10":
                        //未提交认证
                        mvpView.unCommitCertification();
                        break;
                    case "20":
                        //提交了认证，但还没审核
                        mvpView.unCheckCertification();
                        break;
                    case "30":
                        //根据flag判断是否有订单
                        mvpView.hasOrder(t.isFlag());
                        break;
                    case "40":
                        //认证失败
                        mvpView.certificationFailed();
                        break;
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                mvpView.showErrorMsg(msg);
            }
        });
    }

    @Override
    public File createFile() {
        // Any exception, including a null directory from getExternalFilesDir, ends in a logged
        // message and a null return, so callers must check for null.
        try {
            // 应用自己的外部目录: 不需存储权限, 由FileProvider的external_files路径共享给相机
            File file = appCompatActivity.getExternalFilesDir("takephoto");

            if (!file.exists()) {
                file.mkdirs();
            }

            // The name is the current time in milliseconds, so a clock value of 123456789 gives
            // 123456789.jpg.
            File photoFile = new File(file, System.currentTimeMillis() + ".jpg");
            // A file left with the same name is removed so that createNewFile makes a new, empty
            // file.
            if(photoFile.exists()){
                photoFile.delete();
            }

            photoFile.createNewFile();
            return photoFile;
        } catch (Exception e) {
            MLog.e("createNerFile=" + e.getMessage());
            return null;
        }
    }

    @Override
    public void uploadPhoto() {
        MLog.e("调起了上传");
        // The file list comes from the view at call time, and the model receives that list as
        // given.
        List<File> files=mvpView.getPhotos();
        publishModel.uploadImage(files, new ResultCallBack<List<String>>() {
            @Override
            public void onComplete() {
                mvpView.hideLoading();
            }

            @Override
            public void onSussce(List<String> t) {
                // Clearing first keeps only the URLs from the latest successful batch.
                imageUrls.clear();
                imageUrls.addAll(t);
                mvpView.uploadSussce();
            }

            @Override
            public void onFailed(String msg, int code) {
                mvpView.showErrorMsg(msg);
            }
        });
    }

    @Override
    public void publishCollect() {
        String title=mvpView.getCollectTitle();
        String money=mvpView.getMoney();
        String explan=mvpView.getExplan();
        boolean isChecked=mvpView.isChecked();
        String inviteCode=mvpView.getInvideCode();
        String collectType=mvpView.getTypeId();
        String typeName=mvpView.getType();
        // The checks run in form order, and the first one that fails shows its message and stops
        // the publish.
        if(TextUtils.isEmpty(collectType)  || TextUtils.isEmpty(typeName)){
            mvpView.showErrorMsg("请选择筹款类型");
            return;
        }
        if(TextUtils.isEmpty(title)){
            mvpView.showErrorMsg("请输入标题");
            return;
        }

        if(TextUtils.isEmpty(money)){
            mvpView.showErrorMsg("请输入要筹款的金额");
            return;
        }

        // The number check comes first so that Double.valueOf only sees strings that MyUtils
        // accepts.
        if(!MyUtils.isNumber(money)){
            mvpView.showErrorMsg("您输入的金额格式不正确");
            return;
        }

        // The limit is inclusive, so "100000" passes and "100000.01" is rejected.
        if(Double.valueOf(money)>100000){
            mvpView.showErrorMsg("求助人每次的求助金额不得超过100000元，且每个顺延年求助人只能求助一次。");
            return;
        }

        if(TextUtils.isEmpty(explan)){
            mvpView.showErrorMsg("请输入筹款说明");
            return;
        }

        if(!isChecked){
            mvpView.showErrorMsg("请选阅读相关协议");
            return;
        }

        String urls=getImageUrls();
        // Title and explanation are Base64-encoded from their bytes in the platform default
        // charset, which is UTF-8 on Android, while the type, amount, invite code and URLs go as
        // plain text.
        publishModel.publishCollect(collectType,typeName,money, Base64Coder.encode(title.getBytes()),Base64Coder.encode(explan.getBytes()), inviteCode, urls, new ResultCallBack<String>() {
            @Override
            public void onComplete() {
                mvpView.hideLoading();
            }

            @Override
            public void onSussce(String t) {
                // The server's success text is shown through the same message method before the
                // view is told the publish succeeded.
                mvpView.showErrorMsg(t);
                mvpView.publishSussce();
            }

            @Override
            public void onFailed(String msg, int code) {
                mvpView.showErrorMsg(msg);
            }
        });
    }

    @Override
    public void cancelRequest() {

    }

    @Override
    public void loadCollectType() {
        mvpView.showLoading();
        publishModel.loadCollectType(new ResultCallBack<List<CollectTypeBean.TBean>>() {
            @Override
            public void onComplete() {
                mvpView.hideLoading();
            }

            @Override
            public void onSussce(List<CollectTypeBean.TBean> t) {
                mvpView.showCollectType(t);
            }

            @Override
            public void onFailed(String msg, int code) {
                mvpView.showErrorMsg(msg);
            }
        });
    }

    @Override
    public void openTeamTypePop(List<CollectTypeBean.TBean> list) {
        // A null or empty list shows a message and opens no picker.
        if(list==null || list.size()==0){
            mvpView.showErrorMsg("未设置筹款类型");
            return;
        }
        // Names are added in list order, so the picker's index option1 points back to the same
        // entry in list.
        List<String> names=new ArrayList<>();
        for(CollectTypeBean.TBean t:list){
            names.add(t.getName());
        }

        PickViewUtils.showPickView(appCompatActivity, names, "筹款类型", (option1, option2, option3, v) -> {
            CollectTypeBean.TBean t = list.get(option1);
            mvpView.showHelpType(t.getName(),t.getId());
        });
    }

    /**
     * Joins the uploaded URLs with a comma after each one, so ["a","b"] gives "a,b,", and no URLs
     * give "".
     */
    private String getImageUrls(){
        if(imageUrls==null || imageUrls.size()==0){
            return "";
        }
        StringBuilder str=new StringBuilder();
        for(String s:imageUrls){
            str.append(s).append(",");
        }
        return str.toString();
    }
}
