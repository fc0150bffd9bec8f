/*
 * Shows the details of one help request: poster header and name, type and title, target and
 * collected amounts, helper count, text, a photo grid, and an optional remark. initData reads the
 * case id and type from the intent extras; initView builds the photo adapter and grid, then
 * creates the presenter, attaches this view and asks it to set up the page and load the case. The
 * presenter pushes results back through the show methods and reads the title, content, first photo
 * and ids through the getters. Photo taps open a full-screen viewer, and the share button opens a
 * dialog whose two share choices go back to the presenter.
 */
package com.veltano.nativegab.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltano.nativegab.GABApplication;
import com.veltano.nativegab.R;
import com.veltano.nativegab.adapter.CollectCaseImageAdapter;
import com.veltano.nativegab.base.BaseActivity;
import com.veltano.nativegab.bean.CaseInfoBean;
import com.veltano.nativegab.biz.callback.AdapterClickListener;
import com.veltano.nativegab.biz.callback.DialogClickListener;
import com.veltano.nativegab.biz.contact.impl.presenter.CollectCaseInfoPresenter;
import com.veltano.nativegab.biz.contact.inter.ICollectCaseInfoContact;
import com.veltano.nativegab.util.CircleImageView;
import com.veltano.nativegab.util.DataHolder;
import com.veltano.nativegab.util.DialogManager;
import com.veltano.nativegab.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class CollectCaseInfoActivity extends BaseActivity implements ICollectCaseInfoContact.View ,AdapterClickListener<CaseInfoBean.TBean.OrderFileVOListBean>,DialogClickListener.ClickCallBack{
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.civ_user_header)
    CircleImageView civ_user_header;
    @BindView(R.id.tv_collect_name)
    TextView tv_collect_name;
    @BindView(R.id.tv_collect_type)
    TextView tv_collect_type;
    @BindView(R.id.tv_collect_title)
    TextView tv_collect_title;
    @BindView(R.id.tv_target_money)
    TextView tv_target_money;
    @BindView(R.id.tv_collected_money)
    TextView tv_collected_money;
    @BindView(R.id.tv_help_count)
    TextView tv_help_count;
    @BindView(R.id.tv_case_content)
    TextView tv_case_content;
    @BindView(R.id.rv_photos)
    RecyclerView rv_photos;
    @BindView(R.id.tv_collect_btn)
    TextView tv_collect_btn;
    @BindView(R.id.tv_shared_btn)
    TextView tv_shared_btn;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.ll_btn)
    LinearLayout ll_btn;
    @BindView(R.id.tv_republish_btn)
    TextView tv_republish_btn;
    /**
     * Created in initPresenter; the share dialog callback also calls it, so it must exist before
     * the share button can be used.
     */
    private CollectCaseInfoPresenter collectCaseInfoPresenter;
    private CollectCaseImageAdapter collectCaseImageAdapter;
    /**
     * Case id and type from the launching intent; both stay null if no extras were supplied and
     * are returned unchanged by getCaseId and getType.
     */
    private String id;
    private String type;
    /**
     * Backing list for the photo grid; showCaseImage clears and refills it instead of replacing
     * the field, and caseImageUrl and the image viewer read from it.
     */
    private List<CaseInfoBean.TBean.OrderFileVOListBean> images = new ArrayList<>();
    /**
     * Last status pushed by the presenter; it stays null until showStatus runs.
     */
    private String status;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_collect_case_info;
    }

    @Override
    protected void initView() {
        setTitle("求助详情",tv_title);
        initAdapter();
        initRecycleView();
        initPresenter();
    }

    /**
     * Runs after initAdapter and initRecycleView, so any result that reaches showCaseImage finds
     * collectCaseImageAdapter already created.
     */
    private void initPresenter() {
        collectCaseInfoPresenter = new CollectCaseInfoPresenter(this);
        collectCaseInfoPresenter.attachView(this);
        collectCaseInfoPresenter.initPage();
        collectCaseInfoPresenter.loadCaseInfo();
    }

    private void initAdapter() {
        collectCaseImageAdapter = new CollectCaseImageAdapter(this);
        collectCaseImageAdapter.setList(images);
        collectCaseImageAdapter.setmAdapterClickListener(this);
    }

    private void initRecycleView() {
        // Three photo columns per row.
        rv_photos.setLayoutManager(new GridLayoutManager(this, 3));
        rv_photos.setAdapter(collectCaseImageAdapter);
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id");
            type = bundle.getString("type");
        }
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public String caseTitle() {
        // caseTitle and caseContent read back whatever the show methods last put on screen, so
        // before the case loads they return the layout's initial text.
        return tv_collect_title.getText().toString();
    }

    @Override
    public String caseContent() {
        return tv_case_content.getText().toString();
    }

    @Override
    public String caseImageUrl() {
        // Returns the first photo's file path, or an empty string when the case has no photos;
        // with three photos only images.get(0) is used.
        return images.size()>0 ? images.get(0).getFilePath() : "";
    }

    @Override
    public void showUserHeader(String userHeader) {
        GlideUtil.loadImage(this,userHeader,civ_user_header);
    }

    @Override
    public void showUserName(String userName) {
        tv_collect_name.setText(userName);
    }

    @Override
    public void showCollectType(String collectType) {
        tv_collect_type.setText(collectType);
    }

    @Override
    public void showCollectTitle(String collectTitle) {
        tv_collect_title.setText(collectTitle);
    }

    @Override
    public void showTargeMoney(String targetMoney) {
        tv_target_money.setText(targetMoney);
    }

    @Override
    public void showCollectedMoney(String collectedMoney) {
        tv_collected_money.setText(collectedMoney);
    }

    @Override
    public void showHelpCount(String helpCount) {
        tv_help_count.setText(helpCount);
    }

    @Override
    public void showCaseContent(String content) {
        tv_case_content.setText(content);
    }

    @Override
    public void showCaseImage(List<CaseInfoBean.TBean.OrderFileVOListBean> urls) {
        // Copies urls into the shared list and refreshes the grid; a null urls list would throw
        // from addAll.
        images.clear();
        images.addAll(urls);
        collectCaseImageAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSharedBtnTxt(String txt) {
        tv_shared_btn.setText(txt);
    }

    @Override
    public void showCollectBtn(boolean isShow) {
        tv_collect_btn.setVisibility(isShow?View.VISIBLE:View.GONE);
    }

    @Override
    public void showSharedBtn(boolean isShow) {
        tv_shared_btn.setVisibility(isShow?View.VISIBLE:View.GONE);
    }

    @Override
    public void showRePublishBtn(boolean isShow) {
        tv_republish_btn.setVisibility(isShow?View.VISIBLE:View.GONE);
    }

    @Override
    public String getCaseId() {
        return id;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public void showReason(String reason) {
        // The remark view is made visible only here, so it keeps its layout visibility until a
        // reason arrives.
        tv_remark.setVisibility(View.VISIBLE);
        tv_remark.setText(reason);
    }

    @Override
    public void showStatus(String status) {
        this.status = status;
    }

    /**
     * Adapter callback for a tapped photo: the list goes through the DataHolder singleton under
     * the key "imageUrls", and only the tapped index is put in the bundle.
     */
    @Override
    public void onClicked(View view, int position, CaseInfoBean.TBean.OrderFileVOListBean orderFileVOListBean) {
        // The whole image list is passed; the pager opens on the tapped position.
        DataHolder.getInstance().setData("imageUrls", images);
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        startActivity(BigImageLookActivity.class, bundle);
    }
    /**
     * Handles the back arrow and the collect, republish and share buttons; the generated binding
     * routes these four ids here.
     */
    @OnClick({R.id.iv_back_left,R.id.tv_collect_btn,R.id.tv_republish_btn,R.id.tv_shared_btn})
    public void onClicked(View view){
        switch (view.getId()) {
            case R.id.iv_back_left:
                finish();
                break;
            case R.id.tv_collect_btn:
                // Starting a new request needs a logged-in user, so a guest is sent to
                // LoginActivity instead.
                if (GABApplication.getInstance().isLogin()) {
                    startActivity(PublishCollectActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_republish_btn:
                // Republishing opens the publish screen without the login check the collect button
                // makes.
                startActivity(PublishCollectActivity.class);
                break;
            case R.id.tv_shared_btn:
                // TextUtils.equals is null-safe: while status is still null the share dialog
                // opens, and only the exact string "10" shows the message and skips sharing.
                if (TextUtils.equals("10",status)) {
                    showErrorMsg("求助还未通过审核，请等待审核");
                } else {
                    // This activity is passed as the dialog's click callback, so taps on the
                    // dialog's options come back through onDialogClick.
                    DialogManager.sharedDialog(this,this);
                }
                break;
            default:

        }
    }


    @Override
    public void onDialogClick(View view) {
        // Any id other than the two share options is ignored.
        switch (view.getId()) {
            case R.id.ll_shared_wechat:
                collectCaseInfoPresenter.sharedByWechat();
                break;
            case R.id.ll_shared_friends:
                collectCaseInfoPresenter.sharedByFriendsCircle();
                break;
            default:
        }
    }

}
