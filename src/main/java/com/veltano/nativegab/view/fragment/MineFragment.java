/*
 * Profile-screen fragment that shows the user's avatar, name and the service phone number, and
 * routes taps to profile, cash, certification, help-record, fundraising and sharing screens. A
 * MinePresenter created in initView is asked for user info on every onResume and answers through
 * the show and save methods. The bean kept by saveUserBean gates the click handlers that need it.
 * The phone number comes from the SettingCacheUtil cache that MainFragment fills. Share and call
 * dialogs report taps back through onDialogClick, which forwards to the presenter or dials.
 */
package com.veltano.nativegab.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltano.nativegab.GABApplication;
import com.veltano.nativegab.R;
import com.veltano.nativegab.base.BaseFragMent;
import com.veltano.nativegab.bean.UserInfoBean;
import com.veltano.nativegab.biz.callback.DialogClickListener;
import com.veltano.nativegab.biz.contact.impl.presenter.MinePresenter;
import com.veltano.nativegab.biz.contact.inter.IMineContact;
import com.veltano.nativegab.util.CircleImageView;
import com.veltano.nativegab.util.DevicesUtils;
import com.veltano.nativegab.util.DialogManager;
import com.veltano.nativegab.util.GlideUtil;
import com.veltano.nativegab.util.SettingCacheUtil;
import com.veltano.nativegab.view.activity.CashActivity;
import com.veltano.nativegab.view.activity.CertificationActivity;
import com.veltano.nativegab.view.activity.CertificationInfoActivity;
import com.veltano.nativegab.view.activity.CollectDynamicActivity;
import com.veltano.nativegab.view.activity.HelpRecordActivity;
import com.veltano.nativegab.view.activity.LoginActivity;
import com.veltano.nativegab.view.activity.PublishCollectActivity;
import com.veltano.nativegab.view.activity.QuestionActivity;
import com.veltano.nativegab.view.activity.UserinfoActivity;

public class MineFragment extends BaseFragMent implements IMineContact.View, DialogClickListener.ClickCallBack {


    @BindView(R.id.civ_runteam_header)
    CircleImageView civ_runteam_header;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_phone_number)
    TextView tv_phone_number;
    private MinePresenter minePresenter;
    /**
     * Null until the first saveUserBean; the click handlers that read it check for null first.
     */
    private UserInfoBean.TBean bean;

    @Override
    public void initView() {
        ButterKnife.bind(this, inflate);
        // Shows the cached service number at once, before any request: the value last saved by
        // MainFragment.showContactPhone, or whatever the cache holds if none has been saved.
        showPhoneNumber(SettingCacheUtil.getInstance().getServicePhone());
        initpresenter();
    }

    private void initpresenter() {
        // The presenter receives the host activity and this fragment as its view.
        minePresenter = new MinePresenter(getActivity());
        minePresenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only once, so the header, name and bean are reloaded whenever
        // the screen comes back into view; this depends on initView having already set
        // minePresenter.
        minePresenter.queryUserInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public void showUserHeader(String headerUrl) {
        GlideUtil.loadImage(context, headerUrl, civ_runteam_header);
    }

    @Override
    public void showUserName(String nickName) {
        tv_user_name.setText(nickName);
    }

    @Override
    public void saveUserBean(UserInfoBean.TBean userBean) {
        // Only stores the bean; the visible fields are set separately by showUserHeader and
        // showUserName.
        bean = userBean;
    }

    @Override
    public void showPhoneNumber(String phone) {
        tv_phone_number.setText(phone);
    }

    @OnClick({R.id.iv_userinfo_enter, R.id.ll_cash, R.id.ll_shared, R.id.ll_contact_service,
            R.id.ll_for_help_record, R.id.ll_cerfition, R.id.ll_question, R.id.ll_collect,
            R.id.ll_fav_profile, R.id.ll_help_record})
    public void onClicked(View v) {
        // One bundle is made per click, but only the profile and help-record cases fill it. Those
        // two and the certification entry read the user bean, so they do nothing until it loads.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.iv_userinfo_enter:
                if (bean == null) {
                    break;
                }
                bundle.putString("header", bean.getPhotoPath());
                bundle.putString("nickName", bean.getNickName());
                bundle.putString("wechat", bean.getWechatName());
                startActivity(UserinfoActivity.class, bundle);
                break;
            case R.id.ll_cash://提现
                startActivity(CashActivity.class);
                break;
            case R.id.ll_shared://分享好友
                DialogManager.sharedAppDialog(context, this);
                break;
            case R.id.ll_contact_service://联系客服
                String phone_number = SettingCacheUtil.getInstance().getServicePhone();
                DialogManager.callPhoneDialog(context, phone_number, phoneview -> {
                    DevicesUtils.callPhone(context, phone_number);
                });
                break;
            case R.id.ll_for_help_record://出资记录(我的捐赠)
                startActivity(HelpRecordActivity.class);
                break;
            case R.id.ll_cerfition://认证
                if (bean == null) {
                    break;
                }
                // Status "10" opens the certification form; any other status, including null,
                // makes TextUtils.equals return false and opens the certification info screen.
                if (TextUtils.equals(bean.getStatus(), "10")) {
                    startActivity(CertificationActivity.class);
                } else {
                    startActivity(CertificationInfoActivity.class);
                }
                break;
            case R.id.ll_question://常见问题
                startActivity(QuestionActivity.class);
                break;
            case R.id.ll_collect://我要筹款
                // Publishing requires a login; otherwise the user goes to the login screen.
                if (GABApplication.getInstance().isLogin()) {
                    startActivity(PublishCollectActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_fav_profile://微信公众号
                // The presenter decides how the WeChat profile is opened; the fragment only
                // forwards the tap.
                minePresenter.jumpToWxProFile();
                break;
            case R.id.ll_help_record://筹款记录
                if (bean == null) {
                    break;
                }
                // The record screen receives the user id as "memberId" together with the header
                // and nickname, so the ids here and in the profile case come from the same loaded
                // bean.
                bundle.putString("memberId", bean.getUserId());
                bundle.putString("header", bean.getPhotoPath());
                bundle.putString("nickName", bean.getNickName());
                startActivity(CollectDynamicActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onDialogClick(View view) {//分享及拨打电话弹窗回调
        // One callback serves the share dialog and the call button, so their view ids must stay
        // distinct for this switch to route correctly.
        switch (view.getId()) {
            case R.id.ll_shared_wechat://分享微信好友
                minePresenter.sharedByWechat();
                break;
            case R.id.ll_shared_webo://分享QQ空间
                minePresenter.sharedByQZONE();
                break;
            case R.id.ll_shared_friends://分享朋友圈
                minePresenter.sharedByFriendsCircle();
                break;
            case R.id.ll_shared_qq://分享QQ
                minePresenter.sharedByQQ();
                break;
            case R.id.tv_call://一键拨打
                // The number is read from the cache again at tap time rather than captured when
                // the dialog opened.
                String phone_number = SettingCacheUtil.getInstance().getServicePhone();
                DevicesUtils.callPhone(context, phone_number);
                break;
        }
    }

    @Override
    public Fragment getFragment() {
        // Satisfies an interface method by returning this fragment instance itself.
        return MineFragment.this;
    }
}
