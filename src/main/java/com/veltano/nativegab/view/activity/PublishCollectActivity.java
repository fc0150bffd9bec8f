/*
 * Collects a fundraising request (type, amount, title, explanation, invite code, agreement tick
 * and photos) and hands the flow to a PublishPresenter, which reads the values back through the
 * View getters. On start the presenter is asked for the user's status, and its answer arrives in
 * hasOrder or one of the three certification callbacks. Submitting takes two steps: the commit
 * button asks the presenter to upload the photos, and only the uploadSussce callback triggers
 * publishCollect. Photos come from the camera (request code 2) or the gallery (request code 3)
 * after a permission check.
 */
package com.veltano.nativegab.view.activity;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltano.nativegab.R;
import com.veltano.nativegab.adapter.ImageAdapter;
import com.veltano.nativegab.base.BaseActivity;
import com.veltano.nativegab.bean.CollectTypeBean;
import com.veltano.nativegab.biz.callback.AdapterClickListener;
import com.veltano.nativegab.biz.callback.DialogClickListener;
import com.veltano.nativegab.biz.contact.impl.presenter.PublishPresenter;
import com.veltano.nativegab.biz.contact.inter.IPublishCollectContact;
import com.veltano.nativegab.permission.Permission;
import com.veltano.nativegab.permission.RxPermissions;
import com.veltano.nativegab.util.DialogManager;
import com.veltano.nativegab.util.MLog;
import com.veltano.nativegab.util.PhotoUtils;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class PublishCollectActivity extends BaseActivity implements ImageAdapter.OnItemClickListener,
        AdapterClickListener<File>, IPublishCollectContact.View, DialogClickListener.ClickCallBack {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_help_type)
    TextView tv_help_type;
    @BindView(R.id.et_collect_money)
    EditText et_collect_money;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_explan)
    EditText et_explan;
    @BindView(R.id.et_invitecode)
    EditText et_invitecode;
    @BindView(R.id.rv_photo)
    RecyclerView rv_photo;
    private ImageAdapter imageAdapter;
    /**
     * Photos picked so far, in the order added; getPhotos returns this same list, and the adapter
     * is told to redraw after each add or remove.
     */
    private List<File> list = new ArrayList<>();
    @BindView(R.id.iv_checkbox)
    ImageView iv_checkbox;

    private PublishPresenter publishPresenter;
    /**
     * Target file of the pending camera capture; openCrame sets it and onActivityResult reads it
     * back, so it must survive a recreation of the activity.
     */
    private File imageFile;
    /**
     * Id of the chosen help type; null until showHelpType runs, while getType returns only the
     * displayed name.
     */
    private String typeId;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_publish_collect;
    }

    @Override
    protected void initView() {
        setTitle("发起筹款", tv_title);

        // The adapter must exist before initRecycleView attaches it, and both touch rv_photo, so
        // ButterKnife.bind in initData has to have run before this.
        initAdapter();
        initRecycleView();


        initPresenter();

    }

    private void initPresenter() {
        publishPresenter = new PublishPresenter(this);
        publishPresenter.attachView(this);
        // Asks for the user's status at once; the reply comes back through hasOrder,
        // unCommitCertification, unCheckCertification or certificationFailed.
        publishPresenter.loadUserCollectStatus();
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void initListener() {

    }

    private void initAdapter() {
        imageAdapter = new ImageAdapter(this);
        imageAdapter.setList(list);//初始化图片资源
        // This activity takes both the take-photo tap (onTakePhotoClick) and the per-photo remove
        // tap (onClicked with a File).
        imageAdapter.setOnItemClickListener(this);
        imageAdapter.setmAdapterClickListener(this);
    }

    private void initRecycleView() {
        // Three columns: with four photos the grid shows a row of three and a row of one.
        rv_photo.setLayoutManager(new GridLayoutManager(this, 3));
        rv_photo.setAdapter(imageAdapter);
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
    }

    @Override
    public void onTakePhotoClick() {
        // Opens the photo-source chooser; its taps come back to onDialogClick because this
        // activity is passed as the callback.
        DialogManager.updateHeaderDialog(this, this);
    }

    @Override
    public void showCollectType(List<CollectTypeBean.TBean> list) {
        // The types loaded after a tap on the help-type row are handed back to the presenter to
        // show its popup.
        publishPresenter.openTeamTypePop(list);
    }

    @Override
    public void showHelpType(String typeName,String typeId) {
        tv_help_type.setText(typeName);
        this.typeId=typeId;
    }

    @Override
    public String getType() {
        return tv_help_type.getText().toString();
    }

    @Override
    public String getMoney() {
        return et_collect_money.getText().toString();
    }

    @Override
    public String getCollectTitle() {
        return et_title.getText().toString();
    }

    @Override
    public String getExplan() {
        return et_explan.getText().toString();
    }

    @Override
    public List<File> getPhotos() {
        return list;
    }

    @Override
    public String getInvideCode() {
        return et_invitecode.getText().toString();
    }

    @Override
    public boolean isChecked() {
        // Reads the selected state that the iv_checkbox branch of onClicked toggles.
        return iv_checkbox.isSelected();
    }

    @Override
    public String getTypeId() {
        return typeId;
    }

    @Override
    public void uploadSussce() {
        // Publishing waits for this callback, so the form is sent only after the photo upload
        // reports back.
        publishPresenter.publishCollect();
    }

    @Override
    public void publishSussce() {
        // The screen closes whichever part of the dialog is clicked, since the listener ignores
        // the view it receives.
        DialogManager.publishSussceDialog(this, V -> {
            finish();
        });
    }

    @Override
    public void hasOrder(boolean b) {
        // When b is false nothing is shown and the form stays usable; when true, cancel closes the
        // screen and tv_call opens the help record list first.
        if (b)
            DialogManager.goToCollectCaseDialog(this, v -> {
                switch (v.getId()) {
                    case R.id.tv_cancel_call:
                        finish();
                        break;
                    case R.id.tv_call:
                        startActivity(ForHelpRecordActivity.class);
                        finish();
                        break;
                }
            });

    }

    @Override
    public void unCommitCertification() {
        // Either button closes this screen; tv_call first opens the certification screen.
        DialogManager.goToCertificationDialog(this, "你还未资格认证,暂不能发起筹款",
                "去认证", v -> {
                    switch (v.getId()) {
                        case R.id.tv_cancel_call:
                            finish();
                            break;
                        case R.id.tv_call:
                            startActivity(CertificationActivity.class);
                            finish();
                            break;
                    }
                });
    }

    @Override
    public void unCheckCertification() {
        // Either button closes this screen; tv_call first opens the certification info screen.
        DialogManager.goToCertificationDialog(this, "认证资格正在审核中，暂不能发布筹款",
                "去看看", v -> {
                    switch (v.getId()) {
                        case R.id.tv_cancel_call:
                            finish();
                            break;
                        case R.id.tv_call:
                            startActivity(CertificationInfoActivity.class);
                            finish();
                            break;
                    }
                });
    }

    @Override
    public void certificationFailed() {
        // Here tv_call opens the info screen and leaves this one open beneath it.
        DialogManager.goToCertificationDialog(this, "认证资格未通过，暂不能发布筹款",
                "去看看", v -> {
                    switch (v.getId()) {
                        case R.id.tv_cancel_call:
                            finish();
                            break;
                        case R.id.tv_call:
                            startActivity(CertificationInfoActivity.class);
                            break;
                    }
                });
    }

    @OnClick({R.id.iv_back_left, R.id.tv_commit, R.id.iv_checkbox,
            R.id.tv_help_type, R.id.iv_help_type, R.id.tv_user_patrol,
            R.id.tv_publish_patrol, R.id.tv_secrts_patrol})
    public void onClicked(View view) {
        // A fresh Bundle on each click; only the three agreement-link branches fill it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back_left:
                finish();
                break;
            case R.id.tv_commit:
                // Starts the upload only; publishing follows in uploadSussce.
                publishPresenter.uploadPhoto();
                break;
            case R.id.iv_checkbox:
                // Flips the tick; isChecked later reads this selected state.
                view.setSelected(!view.isSelected());
                break;
            case R.id.tv_help_type:
            case R.id.iv_help_type:
                publishPresenter.loadCollectType();
                break;
            case R.id.tv_user_patrol:
                // For example, tapping tv_user_patrol opens UserPatrolActivity with type 2, while
                // the publish and secrets links pass 1 and 3.
                bundle.putInt("type", 2);
                startActivity(UserPatrolActivity.class, bundle);
                break;
            case R.id.tv_publish_patrol:
                bundle.putInt("type", 1);
                startActivity(UserPatrolActivity.class, bundle);
                break;
            case R.id.tv_secrts_patrol:
                bundle.putInt("type", 3);
                startActivity(UserPatrolActivity.class, bundle);
                break;
        }
    }

    /**
     * 拍照
     */
    public void openCrame() {
        // A null file means creation failed: the camera is not started and only a log line is
        // written.
        imageFile = publishPresenter.createFile();
        if (imageFile != null) {
            MLog.e("发起拍照=" + imageFile.getAbsolutePath());
            // Request code 2 routes the result to the camera branch of onActivityResult.
            PhotoUtils.startActionCapture(this, imageFile, 2);
        } else
            MLog.e("创建文件失败!");
    }

    /**
     * 选择照片
     */
    public void openPhotoBook() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // Request code 3 routes the result to the gallery branch of onActivityResult.
        startActivityForResult(intent, 3);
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
        // Null when no capture had been started before the activity was destroyed.
        imageFile = (File) savedInstanceState.getSerializable("imageFile");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The photo is the file handed to the camera at launch, so imageFile must still point to
        // it when the result comes in.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            list.add(imageFile);
            imageAdapter.notifyDataSetChanged();
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            File file = null;
            try {
                // file: URIs map straight to a path, while content: URIs are resolved through the
                // MediaStore DATA column, or copied to the cache folder when they have no path.
                if ("file".equals(uri.getScheme())) {
                    file = new File(new URI(uri.toString()));
                } else if ("content".equals(uri.getScheme())) {
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                    String picturePath = null;
                    if (cursor != null && cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        // A negative index means the provider has no DATA column, and the picture
                        // is then copied instead.
                        picturePath = columnIndex < 0 ? null : cursor.getString(columnIndex);
                    }
                    // Closed whether or not a row was read.
                    if (cursor != null) {
                        cursor.close();
                    }
                    file = TextUtils.isEmpty(picturePath) ? PhotoUtils.copyToCache(this, uri) : new File(picturePath);
                }
                list.add(file);
                imageAdapter.notifyDataSetChanged();
            } catch (URISyntaxException | IOException e) {
                MLog.e("URI.Exception=" + e.getMessage());
            }
        }
    }

    @Override
    public void onClicked(View view, int position, File file) {
        // Removes the first entry equal to file; position is not used.
        list.remove(file);
        imageAdapter.notifyDataSetChanged();
    }


    @Override
    public void onDialogClick(View v) {
        switch (v.getId()) {
            case R.id.tv_take_photo_camear:
                // true requests camera and storage permissions, false only the storage ones.
                requestPremission(true);
                break;
            case R.id.tv_take_photo_book:
                requestPremission(false);
                break;
        }
    }

    private void requestPremission(boolean isCamera) {
        RxPermissions rxPermission = new RxPermissions(this);
        if (isCamera)
            rxPermission.requestEach(Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(permission -> handlePermission(permission, isCamera));
        else
            rxPermission.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(permission -> handlePermission(permission, isCamera));
    }

    /**
     * requestEach emits once per permission, so each action is tied to a single grant so it opens
     * once: CAMERA for the camera, READ_EXTERNAL_STORAGE for the gallery. Other grants are
     * ignored.
     */
    private void handlePermission(Permission permission, boolean isCamera) {
        if (permission.granted) {
            if (isCamera) {
                if (TextUtils.equals(permission.name, Manifest.permission.CAMERA)) {
                    openCrame();
                }
            } else {
                if (TextUtils.equals(permission.name, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    openPhotoBook();
                }
            }
        }
    }
}
