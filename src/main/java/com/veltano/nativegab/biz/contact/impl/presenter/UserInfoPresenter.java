/*
 * Backs the user profile screen. It creates an empty photo file for the camera. It turns a picked
 * image Uri into a File and uploads it, passing the result string to the view. It sends the
 * nickname and header value held by the view. It logs out with the ticket stored in
 * SettingCacheUtil. Results come back through ResultCallBack callbacks that report to the view.
 */
package com.veltano.nativegab.biz.contact.impl.presenter;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.veltano.nativegab.base.BasePresenter;
import com.veltano.nativegab.biz.callback.ResultCallBack;
import com.veltano.nativegab.biz.contact.impl.model.UserInfoModel;
import com.veltano.nativegab.biz.contact.inter.IUserInfoContact;
import com.veltano.nativegab.util.MLog;
import com.veltano.nativegab.util.PhotoUtils;
import com.veltano.nativegab.util.SettingCacheUtil;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

public class UserInfoPresenter extends BasePresenter<IUserInfoContact.View> implements IUserInfoContact.Presenter {

    /**
     * Supplies the external files directory for createFile, and the content resolver and cache
     * copy for uploadPhoto.
     */
    private AppCompatActivity appCompatActivity;

    public UserInfoPresenter(AppCompatActivity appCompatActivity) {
        this.appCompatActivity=appCompatActivity;
    }

    private UserInfoModel userInfoModel=new UserInfoModel();

    @Override
    public File createFile(){
        try {
            // 应用自己的外部目录: 不需存储权限, 由FileProvider的external_files路径共享给相机
            File file=appCompatActivity.getExternalFilesDir("takephoto");
            MLog.e(file.getAbsolutePath());
            if(!file.exists()){
                boolean result=file.mkdirs();
                MLog.e("MKDIRS="+result);
            }
            MLog.e("1");
            File photoFile=new File(file,System.currentTimeMillis()+".jpg");
            if(photoFile.exists()){
                photoFile.delete();
            }
            MLog.e("2");
            photoFile.createNewFile();
            return  photoFile;
        }catch (Exception e){
            MLog.e("createNerFile="+e.getMessage());
            return null;
        }
    }

    @Override
    public void updateUserInfo() {
        String nickName=mvpView.getNickName();
        String userHeader=mvpView.getUserHeader();
        // The loading indicator shown here is hidden in onComplete.
        mvpView.showLoading("正在修改信息");
        userInfoModel.updateUserInfo(nickName, userHeader, new ResultCallBack<String>() {
            @Override
            public void onComplete() {
                mvpView.hideLoading();
            }

            @Override
            public void onSussce(String t) {
                // The server's returned text is ignored, and a fixed message is shown instead.
                mvpView.showErrorMsg("修改成功");
            }

            @Override
            public void onFailed(String msg, int code) {
                mvpView.showErrorMsg(msg);
            }
        });
    }

    @Override
    public void uploadPhoto(Uri uri) {
        try{
            File file=null;
            // A file URI maps straight to a File, and a content URI is resolved to a filesystem
            // path through the MediaStore DATA column, or copied to the cache folder when it has
            // none; only these two schemes are handled.
            if ("file".equals(uri.getScheme())){
                // Rebuilding a java.net.URI from the string can throw URISyntaxException, which
                // the catch below handles.
                file=new File(new URI(uri.toString()));
            }else if("content".equals(uri.getScheme())){
                String[] filePathColumn = { MediaStore.Images.Media.DATA };
                Cursor cursor = appCompatActivity.getContentResolver().query(uri, filePathColumn, null, null, null);
                String filePath = null;
                // With no cursor, no rows or no such column, filePath stays null.
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    filePath = columnIndex < 0 ? null : cursor.getString(columnIndex);
                }
                // The cursor is closed once the path is read, whether or not a row was found.
                if (cursor != null) {
                    cursor.close();
                }
                // An empty or missing path falls back to PhotoUtils.copyToCache, whose IOException
                // is also caught below.
                file=TextUtils.isEmpty(filePath) ? PhotoUtils.copyToCache(appCompatActivity, uri) : new File(filePath);
            }

            MLog.e("上传的文件路径为="+file.getAbsolutePath());
            userInfoModel.uploadImage(file, new ResultCallBack<String>() {
                @Override
                public void onComplete() {

                }

                @Override
                public void onSussce(String t) {
                    // The string returned by the upload goes to the view, which holds the header
                    // value that updateUserInfo later sends.
                    mvpView.uploadImageSussce(t);
                }

                @Override
                public void onFailed(String msg, int code) {
                    mvpView.showErrorMsg(msg);
                }
            });
        }catch (URISyntaxException | IOException e){
            MLog.e("URI.Exception="+e.getMessage());
        }
    }

    @Override
    public void loginOut() {
        mvpView.showLoading("退出登录");
        // The ticket comes from the SettingCacheUtil singleton at call time.
        String ticket= SettingCacheUtil.getInstance().getTicket();
        userInfoModel.loadinOut(ticket, new ResultCallBack<String>() {
            @Override
            public void onComplete() {
                mvpView.hideLoading();
            }

            @Override
            public void onSussce(String t) {
                // The server's text is shown first, and then the view is told that logout
                // succeeded.
                mvpView.showErrorMsg(t);
                mvpView.logoutSussce();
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

}
