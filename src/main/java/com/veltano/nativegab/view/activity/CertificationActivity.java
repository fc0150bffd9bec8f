/*
 * Runs a qualification form screen where text fields, paired option rows, a consent checkbox and
 * seven image slots supply the values that CertificationPresenter can read through the
 * ICertificationContact.View methods. Image slots are numbered 0 to 6, and tapping a slot's image
 * stores its number in type. That number is carried through the source dialog, the permission
 * request, the camera or album activity and onActivityResult, where showImage records the picked
 * Uri for the slot and uploadImage(type) is called. The presenter then reports progress back
 * through startUploadImage, hideUploadImageStatus and uploadImageSussece, and the last of these
 * stores the returned URL that the URL getters hand out. Option rows write 0, 1 or 2 codes into
 * int fields, and the submit button hands off to uploadCertification.
 */
package com.veltano.nativegab.view.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltano.nativegab.R;
import com.veltano.nativegab.base.BaseActivity;
import com.veltano.nativegab.biz.callback.DialogClickListener;
import com.veltano.nativegab.biz.contact.impl.presenter.CertificationPresenter;
import com.veltano.nativegab.biz.contact.inter.ICertificationContact;
import com.veltano.nativegab.permission.RxPermissions;
import com.veltano.nativegab.util.DialogManager;
import com.veltano.nativegab.util.GlideUtil;
import com.veltano.nativegab.util.MLog;
import com.veltano.nativegab.util.PhotoUtils;

import java.io.File;

/**
 * Serves both as the presenter's view and as the photo-source dialog's click callback, so
 * onDialogClick below receives the dialog's take-photo choices.
 */
public class CertificationActivity extends BaseActivity implements ICertificationContact.View, DialogClickListener.ClickCallBack {

    /**
     * ButterKnife injects these fields from the id in each annotation, so they must not be made
     * private or the binding cannot assign them.
     */
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_cjr_level)
    EditText et_cjr_level;
    @BindView(R.id.et_relation)
    EditText et_relation;
    @BindView(R.id.ll_relation)
    LinearLayout ll_relation;
    @BindView(R.id.et_id_card)
    EditText et_id_card;
    @BindView(R.id.et_bank_name)
    EditText et_bank_name;
    @BindView(R.id.et_bank_card_no)
    EditText et_bank_card_no;
    @BindView(R.id.et_card_ower_name)
    EditText et_card_ower_name;
    /**
     * Its selected state is the consent flag: onClicked flips it on each tap and isPromised reads
     * it, so no separate boolean is kept for it.
     */
    @BindView(R.id.iv_checkbox)
    ImageView iv_checkbox;
    @BindView(R.id.iv_estate_has)
    ImageView iv_estate_has;
    @BindView(R.id.iv_estate_hasnot)
    ImageView iv_estate_hasnot;
    @BindView(R.id.iv_insure_has)
    ImageView iv_insure_has;
    @BindView(R.id.iv_insure_hasnot)
    ImageView iv_insure_hasnot;
    @BindView(R.id.iv_house_has)
    ImageView iv_house_has;
    @BindView(R.id.iv_house_has_not)
    ImageView iv_house_has_not;
    @BindView(R.id.iv_car_has)
    ImageView iv_car_has;
    @BindView(R.id.iv_car_hasnot)
    ImageView iv_car_hasnot;
    @BindView(R.id.iv_medical_has)
    ImageView iv_medical_has;
    @BindView(R.id.iv_medical_hasnot)
    ImageView iv_medical_hasnot;
    @BindView(R.id.iv_money_less_five)
    ImageView iv_money_less_five;
    @BindView(R.id.iv_money_between_five_ten)
    ImageView iv_money_between_five_ten;
    @BindView(R.id.iv_money_more_ten)
    ImageView iv_money_more_ten;
    @BindView(R.id.iv_other_hasnot)
    ImageView iv_other_hasnot;
    @BindView(R.id.iv_other_one)
    ImageView iv_other_one;
    @BindView(R.id.iv_other_more)
    ImageView iv_other_more;
    /**
     * Neither relation icon is selected by initInfo, so until one relation row is tapped both
     * icons stay unselected and isNeedRelation keeps its false default.
     */
    @BindView(R.id.iv_relation_has)
    ImageView iv_relation_has;
    @BindView(R.id.iv_relation_has_not)
    ImageView iv_relation_has_not;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_idcard_r)
    ImageView iv_idcard_r;
    @BindView(R.id.iv_idcard_n)
    ImageView iv_idcard_n;
    @BindView(R.id.iv_pkzm)
    ImageView iv_pkzm;
    @BindView(R.id.tv_idcard_n_status)
    TextView tv_idcard_n_status;
    @BindView(R.id.tv_idcard_r_status)
    TextView tv_idcard_r_status;
    @BindView(R.id.tv_poor_prove_status)
    TextView tv_poor_prove_status;
    @BindView(R.id.iv_cjr)
    ImageView iv_cjr;
    @BindView(R.id.tv_disable_people_status)
    TextView tv_disable_people_status;
    @BindView(R.id.tv_hand_idcard_status)
    TextView tv_hand_idcard_status;
    @BindView(R.id.iv_hand_idcard)
    ImageView iv_hand_idcard;
    @BindView(R.id.iv_friends_idcard_n)
    ImageView iv_friends_idcard_n;
    @BindView(R.id.iv_friends_idcard_r)
    ImageView iv_friends_idcard_r;
    @BindView(R.id.tv_friends_idcard_n_status)
    TextView tv_friends_idcard_n_status;
    @BindView(R.id.tv_friends_idcard_r_status)
    TextView tv_friends_idcard_r_status;

    /**
     * Server URLs for the seven slots, written only by uploadImageSussece, in slot order:
     * idCardUrlN is 0, idCardUrlR 1, poorProveUrl 2, disablePeople 3, friendHandUrl 4, friendNUrl
     * 5, friendRUlr 6. Until a slot's upload succeeds, its getter returns the empty string.
     */
    private String idCardUrlN = "";
    private String idCardUrlR = "";
    private String poorProveUrl = "";
    private String disablePeople = "";
    private String friendHandUrl = "";
    private String friendNUrl = "";
    private String friendRUlr = "";

    private CertificationPresenter certificationPresenter;
    // 当前选择的图片位置（0-6），-1 表示尚未选择
    private int type = -1;

    /**
     * Each code starts at 0, matching initInfo, which selects the "not" or lowest icon of all
     * seven groups at startup. A click handler must change the icons and the code together or what
     * is shown and what is read drift apart.
     */
    private int hasHouse = 0;//住房（0没有、1有）
    private int hasCar = 0;//车产（0没有、1有）
    private int hasInsure = 0;//保险（0没有、1有）
    private int hasestate = 0;//理财（0没有、1有）
    private int hasmedical = 0;//医保（0没有、1有）
    private int moneyLevel = 0;//资金量（0＜5万、1 5-10万、2＞10万）
    private int otherPersonLevel = 0;//配偶和其他人（0没有、1一个、2多个）
    /**
     * Set true only by the ll_relation_hasnot row, which also shows the ll_relation input; the
     * ll_relation_has row hides that input and sets this back to false.
     */
    private boolean isNeedRelation = false;//是否需要填写关联人关系
    /**
     * Local Uris of the picked images, one per slot in the same 0 to 6 order. showImage writes
     * them and getUploadUri reads them, and each stays null until an image is picked for its slot.
     */
    private Uri idCardNFile;
    private Uri idCardRFile;
    private Uri poorProveFile;
    private Uri disableFile;
    private Uri friendFile;
    private Uri friendNFile;
    private Uri frinedRFile;
    /**
     * The file the camera is told to write into, created by the presenter in openCrame. It is kept
     * in a field, and saved across recreation, because onActivityResult builds the captured
     * image's Uri from it.
     */
    private File imageFile;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_certification;
    }

    @Override
    protected void initView() {
        setTitle("资格认证", tv_title);
        // The presenter is created before initInfo, and initInfo touches only icon selection, so
        // the option fields keep their 0 defaults in step with the icons it selects.
        initPresenter();
        initInfo();
    }

    private void initInfo() {
        iv_car_hasnot.setSelected(true);
        iv_house_has_not.setSelected(true);
        iv_insure_hasnot.setSelected(true);
        iv_estate_hasnot.setSelected(true);
        iv_medical_hasnot.setSelected(true);
        iv_money_less_five.setSelected(true);
        iv_other_hasnot.setSelected(true);
    }

    private void initPresenter() {
        // The presenter gets this activity both as constructor argument and through attachView;
        // every later presenter call in this class, from image uploads to submit, goes through
        // this field.
        certificationPresenter = new CertificationPresenter(this);
        certificationPresenter.attachView(this);
    }

    @Override
    protected void initData() {
        // Binds the @BindView fields and the @OnClick handler below to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void requestData() {

    }

    /**
     * One handler serves every id in the annotation list; a new clickable view needs its id both
     * in that list and as a case below, or its taps do nothing.
     */
    @OnClick({R.id.iv_back_left, R.id.tv_commit_btn, R.id.iv_idcard_n, R.id.iv_idcard_r,
            R.id.iv_pkzm, R.id.iv_cjr, R.id.ll_relation_has, R.id.ll_relation_hasnot, R.id.ll_house_has, R.id.iv_checkbox,
            R.id.ll_house_hasnot, R.id.ll_car_has, R.id.ll_car_hasnot, R.id.ll_insure_has, R.id.iv_hand_idcard,
            R.id.ll_insure_hasnot, R.id.ll_estate_has, R.id.ll_estate_hasnot, R.id.ll_medical_has,
            R.id.ll_medical_hasnot, R.id.iv_friends_idcard_n, R.id.iv_friends_idcard_r,
            R.id.ll_money_less_five, R.id.ll_money_between_five_ten, R.id.ll_money_more_ten, R.id.ll_other_hasnot,
            R.id.ll_other_one, R.id.ll_other_more})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_left:
                finish();
                break;
            case R.id.iv_idcard_n:
                // Slot taps only record the slot in type and open the source dialog; the image is
                // tied to the slot later, in onActivityResult, by reading type again. Example:
                // tapping iv_pkzm sets type to 2, so the chosen image lands in poorProveFile and
                // is shown in iv_pkzm.
                type = 0;
                DialogManager.updateHeaderDialog(this, this);
                break;
            case R.id.iv_idcard_r:
                type = 1;
                DialogManager.updateHeaderDialog(this, this);
                break;
            case R.id.iv_pkzm:
                type = 2;
                DialogManager.updateHeaderDialog(this, this);
                break;
            case R.id.iv_cjr:
                type = 3;
                DialogManager.updateHeaderDialog(this, this);
                break;
            case R.id.iv_hand_idcard:
                type = 4;
                DialogManager.updateHeaderDialog(this, this);
                break;
            case R.id.iv_friends_idcard_n:
                type = 5;
                DialogManager.updateHeaderDialog(this, this);
                break;
            case R.id.iv_friends_idcard_r:
                type = 6;
                DialogManager.updateHeaderDialog(this, this);
                break;
            case R.id.ll_relation_has:
                // Choosing this row hides ll_relation and clears isNeedRelation, while
                // ll_relation_hasnot below shows the input and sets the flag, so the input is
                // visible only after the "has not" row is chosen.
                iv_relation_has.setSelected(true);
                iv_relation_has_not.setSelected(false);
                ll_relation.setVisibility(View.GONE);
                isNeedRelation = false;
                break;
            case R.id.ll_relation_hasnot:
                iv_relation_has.setSelected(false);
                iv_relation_has_not.setSelected(true);
                ll_relation.setVisibility(View.VISIBLE);
                isNeedRelation = true;
                break;
            // Each yes/no pair selects the tapped icon, clears its partner and writes 1 or 0 into
            // the matching field, so exactly one icon of the pair is selected at any time.
            case R.id.ll_house_has:
                iv_house_has.setSelected(true);
                iv_house_has_not.setSelected(false);
                hasHouse = 1;
                break;
            case R.id.ll_house_hasnot:
                iv_house_has.setSelected(false);
                iv_house_has_not.setSelected(true);
                hasHouse = 0;
                break;
            case R.id.ll_car_has:
                iv_car_has.setSelected(true);
                iv_car_hasnot.setSelected(false);
                hasCar = 1;
                break;
            case R.id.ll_car_hasnot:
                iv_car_has.setSelected(false);
                iv_car_hasnot.setSelected(true);
                hasCar = 0;
                break;
            case R.id.ll_insure_has:
                iv_insure_has.setSelected(true);
                iv_insure_hasnot.setSelected(false);
                hasInsure = 1;
                break;
            case R.id.ll_insure_hasnot:
                iv_insure_has.setSelected(false);
                iv_insure_hasnot.setSelected(true);
                hasInsure = 0;
                break;
            case R.id.ll_estate_has:
                iv_estate_has.setSelected(true);
                iv_estate_hasnot.setSelected(false);
                hasestate = 1;
                break;
            case R.id.ll_estate_hasnot:
                iv_estate_has.setSelected(false);
                iv_estate_hasnot.setSelected(true);
                hasestate = 0;
                break;
            case R.id.ll_medical_has:
                iv_medical_has.setSelected(true);
                iv_medical_hasnot.setSelected(false);
                hasmedical = 1;
                break;
            case R.id.ll_medical_hasnot:
                iv_medical_has.setSelected(false);
                iv_medical_hasnot.setSelected(true);
                hasmedical = 0;
                break;
            // Three-way groups select one of three icons and write 0, 1 or 2. Example: tapping
            // ll_money_between_five_ten leaves only the middle icon selected and sets moneyLevel
            // to 1.
            case R.id.ll_money_less_five:
                iv_money_less_five.setSelected(true);
                iv_money_between_five_ten.setSelected(false);
                iv_money_more_ten.setSelected(false);
                moneyLevel = 0;
                break;
            case R.id.ll_money_between_five_ten:
                iv_money_less_five.setSelected(false);
                iv_money_between_five_ten.setSelected(true);
                iv_money_more_ten.setSelected(false);
                moneyLevel = 1;
                break;
            case R.id.ll_money_more_ten:
                iv_money_less_five.setSelected(false);
                iv_money_between_five_ten.setSelected(false);
                iv_money_more_ten.setSelected(true);
                moneyLevel = 2;
                break;
            case R.id.ll_other_hasnot:
                iv_other_hasnot.setSelected(true);
                iv_other_one.setSelected(false);
                iv_other_more.setSelected(false);
                otherPersonLevel = 0;
                break;
            case R.id.ll_other_one:
                iv_other_hasnot.setSelected(false);
                iv_other_one.setSelected(true);
                iv_other_more.setSelected(false);
                otherPersonLevel = 1;
                break;
            case R.id.ll_other_more:
                iv_other_hasnot.setSelected(false);
                iv_other_one.setSelected(false);
                iv_other_more.setSelected(true);
                otherPersonLevel = 2;
                break;
            case R.id.tv_commit_btn:
                // Submit only delegates to the presenter; no form value is checked or passed here,
                // and the getters below are the View methods that expose them.
                certificationPresenter.uploadCertification();
                break;
            case R.id.iv_checkbox:
                // Flips the tapped checkbox's own selected state, which isPromised later reports
                // as the consent answer.
                view.setSelected(!view.isSelected());
                break;
        }
    }

    @Override
    public String getName() {
        // Returns the raw field text untrimmed; an empty field yields the empty string, as do the
        // other text getters below.
        return et_name.getText().toString();
    }

    @Override
    public String getIdCardNo() {
        return et_id_card.getText().toString();
    }

    @Override
    public String getIdCardImageUrlN() {
        // Empty until slot 0, the iv_idcard_n image, has uploaded successfully.
        return idCardUrlN;
    }

    @Override
    public String getIdCardImageUrlR() {
        return idCardUrlR;
    }

    @Override
    public String getBankName() {
        return et_bank_name.getText().toString();
    }

    @Override
    public String getBankNumber() {
        return et_bank_card_no.getText().toString();
    }

    @Override
    public String getPoorProroveImageUrl() {
        return poorProveUrl;
    }

    @Override
    public String getDisablePeopleImageUrl() {
        return disablePeople;
    }

    @Override
    public String getHandIdCardImageUrl() {
        // Returns the URL stored for slot 4, the iv_hand_idcard image.
        return friendHandUrl;
    }

    @Override
    public String getFriendNImageUrl() {
        return friendNUrl;
    }

    @Override
    public String getFriendRImageUrl() {
        return friendRUlr;
    }

    @Override
    public void showImage(int type, Uri file) {
        // Stores the Uri before displaying it, because onActivityResult calls uploadImage(type)
        // right after this and getUploadUri must already return it. A type outside 0 to 6,
        // including the initial -1, matches no case and stores nothing.
        switch (type) {
            case 0:
                idCardNFile = file;
                GlideUtil.loadImage(this, file, iv_idcard_n);
                break;
            case 1:
                idCardRFile = file;
                GlideUtil.loadImage(this, file, iv_idcard_r);
                break;
            case 2:
                poorProveFile = file;
                GlideUtil.loadImage(this, file, iv_pkzm);
                break;
            case 3:
                disableFile = file;
                GlideUtil.loadImage(this, file, iv_cjr);
                break;
            case 4:
                friendFile = file;
                GlideUtil.loadImage(this, file, iv_hand_idcard);
                break;
            case 5:
                friendNFile = file;
                GlideUtil.loadImage(this, file, iv_friends_idcard_n);
                break;
            case 6:
                frinedRFile = file;
                GlideUtil.loadImage(this, file, iv_friends_idcard_r);
                break;
        }
    }

    @Override
    public void startUploadImage(int type) {
        // Makes the slot's status label visible with the in-progress text; the same label is later
        // hidden by hideUploadImageStatus or given the completed text by uploadImageSussece.
        switch (type) {
            case 0:
                tv_idcard_n_status.setVisibility(View.VISIBLE);
                tv_idcard_n_status.setText("正在上传");
                break;
            case 1:
                tv_idcard_r_status.setVisibility(View.VISIBLE);
                tv_idcard_r_status.setText("正在上传");
                break;
            case 2:
                tv_poor_prove_status.setVisibility(View.VISIBLE);
                tv_poor_prove_status.setText("正在上传");
                break;
            case 3:
                tv_disable_people_status.setVisibility(View.VISIBLE);
                tv_disable_people_status.setText("正在上传");
                break;
            case 4:
                tv_hand_idcard_status.setVisibility(View.VISIBLE);
                tv_hand_idcard_status.setText("正在上传");
                break;
            case 5:
                tv_friends_idcard_n_status.setVisibility(View.VISIBLE);
                tv_friends_idcard_n_status.setText("正在上传");
                break;
            case 6:
                tv_friends_idcard_r_status.setVisibility(View.VISIBLE);
                tv_friends_idcard_r_status.setText("正在上传");
                break;
        }
    }

    @Override
    public void hideUploadImageStatus(int type) {
        // Only hides the label; the slot's stored Uri and any URL from an earlier upload of that
        // slot are left as they were.
        switch (type) {
            case 0:
                tv_idcard_n_status.setVisibility(View.GONE);
                break;
            case 1:
                tv_idcard_r_status.setVisibility(View.GONE);
                break;
            case 2:
                tv_poor_prove_status.setVisibility(View.GONE);
                break;
            case 3:
                tv_disable_people_status.setVisibility(View.GONE);
                break;
            case 4:
                tv_hand_idcard_status.setVisibility(View.GONE);
                break;
            case 5:
                tv_friends_idcard_n_status.setVisibility(View.GONE);
                break;
            case 6:
                tv_friends_idcard_r_status.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void uploadImageSussece(int type, String imageUrl) {
        // Stores the URL before changing the label; these fields are what the image URL getters
        // return at submit time. A later upload of the same slot overwrites the earlier URL.
        switch (type) {
            case 0:
                idCardUrlN = imageUrl;
                tv_idcard_n_status.setVisibility(View.VISIBLE);
                tv_idcard_n_status.setText("上传已完成");
                break;
            case 1:
                idCardUrlR = imageUrl;
                tv_idcard_r_status.setVisibility(View.VISIBLE);
                tv_idcard_r_status.setText("上传已完成");
                break;
            case 2:
                poorProveUrl = imageUrl;
                tv_poor_prove_status.setVisibility(View.VISIBLE);
                tv_poor_prove_status.setText("上传已完成");
                break;
            case 3:
                disablePeople = imageUrl;
                tv_disable_people_status.setVisibility(View.VISIBLE);
                tv_disable_people_status.setText("上传已完成");
                break;
            case 4:
                friendHandUrl = imageUrl;
                tv_hand_idcard_status.setVisibility(View.VISIBLE);
                tv_hand_idcard_status.setText("上传已完成");
                break;
            case 5:
                friendNUrl = imageUrl;
                tv_friends_idcard_n_status.setVisibility(View.VISIBLE);
                tv_friends_idcard_n_status.setText("上传已完成");
                break;
            case 6:
                friendRUlr = imageUrl;
                tv_friends_idcard_r_status.setVisibility(View.VISIBLE);
                tv_friends_idcard_r_status.setText("上传已完成");
                break;
        }
    }

    @Override
    public Uri getUploadUri(int type) {
        // Maps a slot number back to its stored Uri; any number outside 0 to 6 gives null, as does
        // a slot with no image picked yet.
        switch (type) {
            case 0:
                return idCardNFile;
            case 1:
                return idCardRFile;
            case 2:
                return poorProveFile;
            case 3:
                return disableFile;
            case 4:
                return friendFile;
            case 5:
                return friendNFile;
            case 6:
                return frinedRFile;
            default:
                return null;
        }
    }

    @Override
    public void commitSussce() {
        // The dialog's click listener finishes this activity, so the screen closes only once the
        // success dialog is tapped.
        DialogManager.publishSussceDialog(this, v -> finish());
    }

    @Override
    public String getBankCardOwerName() {
        return et_card_ower_name.getText().toString();
    }

    @Override
    public String getRelation() {
        return et_relation.getText().toString();
    }

    @Override
    public String cjrLevel() {
        return et_cjr_level.getText().toString();
    }

    @Override
    public int hasCar() {
        return hasCar;
    }

    @Override
    public int hasHouse() {
        return hasHouse;
    }

    @Override
    public int hasInsure() {
        return hasInsure;
    }

    @Override
    public int hasestate() {
        return hasestate;
    }

    @Override
    public int hasMedical() {
        return hasmedical;
    }

    @Override
    public int moneyLevel() {
        return moneyLevel;
    }

    @Override
    public int personCountLevel() {
        return otherPersonLevel;
    }

    @Override
    public boolean isNeedRelation() {
        return isNeedRelation;
    }

    @Override
    public boolean isPromised() {
        // Reads the checkbox icon's selected state rather than a field, so it always matches the
        // latest toggle in onClicked.
        return iv_checkbox.isSelected();
    }

    @Override
    public void onDialogClick(View view) {
        // tv_take_photo_book leads to the album path and tv_take_photo_camear to the camera path;
        // any other id from the dialog is ignored.
        switch (view.getId()) {
            case R.id.tv_take_photo_book:
                requestPremission(false);
                break;
            case R.id.tv_take_photo_camear:
                requestPremission(true);
                break;
        }
    }

    private void requestPremission(boolean isCamear) {
        // A new RxPermissions is built on each request, and each requested permission comes back
        // as its own result in the subscriber.
        RxPermissions rxPermissions = new RxPermissions(this);

        if (isCamear) {
            // Storage permissions are requested too, but only a granted CAMERA result opens the
            // camera; a denied CAMERA result does nothing and shows no message.
            rxPermissions.requestEach(Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(permission -> {
                        if (permission.granted) {
                            if (TextUtils.equals(permission.name, Manifest.permission.CAMERA)) {
                                openCrame();
                            }
                        }
                    });
        } else {
            // Only the READ_EXTERNAL_STORAGE grant opens the album, which needs no write access.
            // A grant of WRITE_EXTERNAL_STORAGE alone opens nothing.
            rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(permission -> {
                        if (permission.granted) {
                            if (TextUtils.equals(permission.name, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                openPhotoBook();
                            }
                        }
                    });
        }
    }

    public void openCrame() {
        // Request code 2 passed to startActionCapture must match the camera branch of
        // onActivityResult. If createFile returns null, only a log line is written and no camera
        // opens.
        imageFile = certificationPresenter.createFile();
        if (imageFile != null) {
            MLog.e("发起拍照=" + imageFile.getAbsolutePath());
            PhotoUtils.startActionCapture(this, imageFile, 2);
        } else {
            MLog.e("创建文件失败!");
        }
    }

    public void openPhotoBook() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 3);
    }

    /**
     * The camera may outlive this activity: the file it writes into and the slot it is for are
     * kept across a recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("imageFile", imageFile);
        outState.putInt("type", type);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        imageFile = (File) savedInstanceState.getSerializable("imageFile");
        // If the key is absent the default -1 is used, a number that showImage and getUploadUri
        // treat as no slot.
        type = savedInstanceState.getInt("type", -1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stays null when the user cancels or the request code is neither 2 nor 3, which makes the
        // method return before any upload is started.
        Uri imageUri = null;
        // 2: 拍照, 3: 相册
        if (requestCode == 2 && resultCode == RESULT_OK) {
            // The camera result carries no data, so the Uri is built from the imageFile set in
            // openCrame.
            imageUri = Uri.fromFile(imageFile);
            // type still holds the slot tapped before the dialog opened, or the value restored in
            // onRestoreInstanceState if the activity was recreated meanwhile.
            showImage(type, imageUri);
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            // If the picker returns no Uri, showImage stores null for the slot and the null check
            // below stops before uploading.
            imageUri = data.getData();
            showImage(type, imageUri);
        }

        if (imageUri == null) {
            return;
        }
        // Runs only after showImage has stored the Uri for this slot, so getUploadUri(type)
        // already returns it when the upload begins.
        certificationPresenter.uploadImage(type);
    }
}
