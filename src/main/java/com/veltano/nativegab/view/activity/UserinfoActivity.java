/*
 * Lets the signed-in user view and edit their profile: avatar, nickname, a WeChat account line and
 * the app version, starting from the "header", "nickName" and "wechat" extras. Edits go through
 * UserInfoPresenter. A nickname returned by EditNickNameActivity is stored in updateNickName and
 * sent with updateUserInfo. A new avatar from the camera or album is shown at once and uploaded
 * with uploadPhoto; on uploadImageSussce its returned URL is stored in updateuserHeader and sent
 * the same way. getNickName and getUserHeader expose these pending values, updateSussce closes the
 * screen, and logging out clears the stored user, token and ticket.
 */
package com.veltano.nativegab.view.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltano.nativegab.GABApplication;
import com.veltano.nativegab.R;
import com.veltano.nativegab.base.BaseActivity;
import com.veltano.nativegab.biz.callback.DialogClickListener;
import com.veltano.nativegab.biz.contact.impl.presenter.UserInfoPresenter;
import com.veltano.nativegab.biz.contact.inter.IUserInfoContact;
import com.veltano.nativegab.constant.CommUrl;
import com.veltano.nativegab.permission.RxPermissions;
import com.veltano.nativegab.util.CircleImageView;
import com.veltano.nativegab.util.DevicesUtils;
import com.veltano.nativegab.util.DialogManager;
import com.veltano.nativegab.util.GlideUtil;
import com.veltano.nativegab.util.MLog;
import com.veltano.nativegab.util.PhotoUtils;
import com.veltano.nativegab.util.SettingCacheUtil;

import java.io.File;

public class UserinfoActivity extends BaseActivity implements IUserInfoContact.View, DialogClickListener.ClickCallBack {

    @BindView(R.id.civ_user_info_header)
    CircleImageView civ_user_info_header;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_wechat_name)
    TextView tv_wechat_name;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Filled from the launching extras and shown once in initView; they stay null when no extras
     * were passed.
     */
    private String headerUrl,wechatAccount,nickName;

    private UserInfoPresenter userInfoPresenter;

    /**
     * Pending edits. Each stays "" until its own edit succeeds, so after only a nickname change
     * the header value is still "", and the reverse.
     */
    private String updateNickName = "", updateuserHeader = "";

    /**
     * Target file of the current camera capture; kept across recreation so the 0x02 result can
     * still find the photo.
     */
    private File imageFile;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_baseuserinfo;
    }

    @Override
    protected void initView() {
        setTitle("编辑信息", tv_title);
        // Relies on initData having already filled the extras.
        showUserHeader(headerUrl);
        showNickName(nickName);
        showWechatAccount(wechatAccount);
        showVersion(DevicesUtils.getAppVersion(this));
        // The presenter is created last here, and every click, dialog or result handler that calls
        // it assumes initView has already run.
        initPresenter();
    }

    private void initPresenter() {
        userInfoPresenter = new UserInfoPresenter(this);
        userInfoPresenter.attachView(this);
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            headerUrl = bundle.getString("header");
            nickName = bundle.getString("nickName");
            wechatAccount = bundle.getString("wechat");
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void requestData() {

    }

    @Override
    public void showUserHeader(String imgUrl) {
        // Takes a server path, which CommUrl.getImagUrl turns into a loadable address; the Uri
        // overload below shows a local picture before it is uploaded.
        GlideUtil.loadImage(this, CommUrl.getImagUrl(imgUrl), civ_user_info_header);
    }

    @Override
    public void showUserHeader(Uri imgUrl) {
        GlideUtil.loadImage(this, imgUrl, civ_user_info_header);
    }

    @Override
    public void showNickName(String nickName) {
        tv_nickname.setText(nickName);
    }

    @Override
    public void showWechatAccount(String wechatAcount) {
        // TextUtils.isEmpty treats null and "" alike, so an unset account shows the placeholder
        // text.
        tv_wechat_name.setText(TextUtils.isEmpty(wechatAcount)?"未设置":wechatAcount);
    }

    @Override
    public void logoutSussce() {
        GABApplication.getInstance().setmUserBean(null);
        SettingCacheUtil.getInstance().saveToken("");
        SettingCacheUtil.getInstance().saveTicket("");
        // MainActivity is singleTask: without "index" it would stay on the logged-out profile tab.
        Bundle bundle = new Bundle();
        bundle.putInt("index", 0);
        startActivity(MainActivity.class, bundle);
        finish();
    }

    @Override
    public void showVersion(String version) {
        // The text comes from DevicesUtils.getAppVersion with a V prefix, so version 1.0.3 appears
        // as V1.0.3.
        tv_version.setText("V"+DevicesUtils.getAppVersion(this));
    }

    @Override
    public String getNickName() {
        return updateNickName;
    }

    @Override
    public String getUserHeader() {
        return updateuserHeader;
    }

    @Override
    public void updateSussce() {
        finish();
    }

    @Override
    public void uploadImageSussce(String imageUrl) {
        // Second step of an avatar change: the URL returned by the upload becomes the pending
        // header, and updateUserInfo then sends it.
        updateuserHeader = imageUrl;
        userInfoPresenter.updateUserInfo();
    }

    @OnClick({R.id.iv_back_left, R.id.rl_user_header, R.id.rl_user_patrol, R.id.ll_nickname,R.id.ll_secrts, R.id.rl_version, R.id.tv_logout})
    public void onClicked(View view) {
        // Built for every click but filled only for the two agreement rows. Their type values 2
        // and 3 pick the page that UserPatrolActivity loads.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back_left:
                finish();
                break;
            case R.id.rl_user_header:
                // Passes this as the callback, so the dialog's camera and album choices arrive in
                // onDialogClick.
                DialogManager.updateHeaderDialog(this, this);
                break;
            case R.id.rl_user_patrol:
                bundle.putInt("type", 2);
                startActivity(UserPatrolActivity.class,bundle);
                break;
            case R.id.ll_nickname:
                // Request code 0x11 is matched in onActivityResult, which reads the new name from
                // the result extra "nickName".
                startActivityForResult(EditNickNameActivity.class, 0x11);
                break;
            case R.id.ll_secrts:
                bundle.putInt("type",3);
                startActivity(UserPatrolActivity.class,bundle);
                break;
            case R.id.rl_version:
                showErrorMsg("当前已是最新版本");
                break;
            case R.id.tv_logout:
                userInfoPresenter.loginOut();
                break;
        }
    }

    @Override
    public void onDialogClick(View view) {
        switch (view.getId()) {
            case R.id.tv_take_photo_camear:
                // true asks for camera and storage permissions, false for storage only; the action
                // starts only when the relevant grant arrives.
                requestPremission(true);
                break;
            case R.id.tv_take_photo_book:
                requestPremission(false);
                break;
        }
    }

    public void openCrame() {
        // The file is created before the capture intent, so the camera has somewhere to write and
        // onActivityResult knows where to look. If the presenter returns null, only a log line is
        // written and no camera opens.
        imageFile = userInfoPresenter.createFile();
        if (imageFile != null) {
            MLog.e("发起拍照=" + imageFile.getAbsolutePath());
            PhotoUtils.startActionCapture(UserinfoActivity.this, imageFile, 0x02);
        } else {
            MLog.e("创建文件失败!");
        }
    }

    public void openPhotoBook() {
        Intent openAlbumIntent = new Intent(Intent.ACTION_PICK);
        //设置文件类型
        openAlbumIntent.setType("image/*");
        //启动打开相册Activity
        startActivityForResult(openAlbumIntent, 0x03);
    }

    private void requestPremission(boolean isCamera) {
        RxPermissions rxPermissions = new RxPermissions(UserinfoActivity.this);
        if (isCamera) {
            rxPermissions
                    .requestEach(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(permission -> {
                        // requestEach emits one result per permission. Only the CAMERA result
                        // triggers the action.
                        if (permission.granted) {
                            if(TextUtils.equals(permission.name,Manifest.permission.CAMERA)){
                                openCrame();
                            }
                        }
                    });
        } else {
            rxPermissions
                    .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(permission -> {
                        // For the album only the READ_EXTERNAL_STORAGE grant opens the picker; the
                        // WRITE result is ignored, and if READ is denied nothing happens.
                        if (permission.granted) {
                            if(TextUtils.equals(permission.name,Manifest.permission.READ_EXTERNAL_STORAGE)){
                                openPhotoBook();
                            }
                        }
                    });
        }

    }

    /**
     * The camera may outlive this activity: the file it writes into is kept across a recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("imageFile", imageFile);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the capture file saved above, so a camera result delivered to the recreated
        // activity still resolves to the same file.
        imageFile = (File) savedInstanceState.getSerializable("imageFile");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // urlPath stays null for the nickname result and for any cancelled or unknown request, so
        // only a new camera or album picture reaches uploadPhoto at the end.
        Uri urlPath = null;
        if (requestCode == 0x11 && resultCode == RESULT_OK) {
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    updateNickName = extras.getString("nickName");
                    showNickName(updateNickName);
                    // The nickname needs no upload, so it is sent right away; the header value
                    // sent alongside is whatever updateuserHeader holds, "" if no avatar was
                    // uploaded.
                    userInfoPresenter.updateUserInfo();
                }
            }
        }else if (requestCode == 0x02 && resultCode == RESULT_OK) { //拍照
            // The photo is read from imageFile, the file handed to the capture in openCrame, not
            // from data.
            urlPath = Uri.fromFile(imageFile);
            showUserHeader(urlPath);
        } else if (requestCode == 0x03 && resultCode == RESULT_OK) { //相册
            // The album returns the chosen picture's content Uri in the result intent.
            urlPath = data.getData();
            showUserHeader(urlPath);
        }
        if (urlPath == null) return;
        userInfoPresenter.uploadPhoto(urlPath);
    }

}
