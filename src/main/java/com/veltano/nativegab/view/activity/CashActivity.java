/*
 * Shows a withdrawal summary screen. A CashPresenter attached in initView fetches the data in
 * requestData and pushes it back through the ICashContact.View callbacks. Those callbacks fill the
 * text views and cache the target and withdrawable amounts. showCashStatus decides whether the
 * withdraw button or a status message is visible, and tapping the button forwards the cached
 * amounts to BankInfoActivity.
 */
package com.veltano.nativegab.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltano.nativegab.R;
import com.veltano.nativegab.base.BaseActivity;
import com.veltano.nativegab.biz.contact.impl.presenter.CashPresenter;
import com.veltano.nativegab.biz.contact.inter.ICashContact;

public class CashActivity extends BaseActivity implements ICashContact.View {



    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_target_money)
    TextView tv_target_money;
    @BindView(R.id.tv_collected_money)
    TextView tv_collected_money;
    @BindView(R.id.tv_can_get_money)
    TextView tv_can_get_money;
    @BindView(R.id.tvcash_status)
    TextView tvcash_status;
    @BindView(R.id.tv_cash_btn)
    TextView tv_cash_btn;

    private CashPresenter cashPresenter;
    /**
     * Withdrawable amount from the last showCanGetMoney call, sent as maxMoney; it stays 0 until
     * the presenter reports a value.
     */
    private double money=0;
    private double targetMoney=0;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_cash;
    }

    @Override
    protected void initData() {
        // Fills the @BindView fields; initView's setTitle reads tv_title, so binding has to happen
        // before initView runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle("提现",tv_title);

        cashPresenter=new CashPresenter();
        cashPresenter.attachView(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void requestData() {
       cashPresenter.loadCashInfo();
    }

    @Override
    public void showTargetMoney(double money) {
            targetMoney=money;
            tv_target_money.setText(String.valueOf(money));
    }

    @Override
    public void showCollectedMoney(String money) {
        tv_collected_money.setText(money);
    }

    @Override
    public void showCanGetMoney(String str,double money) {
        // The label text and the cached number arrive as separate arguments, so it is up to the
        // caller to keep them consistent.
        this.money=money;
        tv_can_get_money.setText(str);
    }

    @Override
    public void showCashStatus(int withdrawStatus) {
        // Status 0 shows the withdraw button, while 1 (under review) and 2 (completed) hide it and
        // show a message instead. Any other value leaves visibility and text unchanged, because
        // there is no default branch.
        switch (withdrawStatus){
            case 0:
                tvcash_status.setVisibility(View.GONE);
                tv_cash_btn.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvcash_status.setVisibility(View.VISIBLE);
                tv_cash_btn.setVisibility(View.GONE);
                tvcash_status.setText("提现正在审核,请耐心等待");
                // Resets the withdrawable amount: formatting 0 with %s produces a label ending in
                // "0". money also becomes 0, so a later BankInfoActivity launch would carry
                // maxMoney 0.
                showCanGetMoney(String.format("当前可提现金额：%s",0),0);
                break;
            case 2:
                tvcash_status.setVisibility(View.VISIBLE);
                tv_cash_btn.setVisibility(View.GONE);
                tvcash_status.setText("提现已完成，请注意查收");
                showCanGetMoney(String.format("当前可提现金额：%s",0),0);
                break;

        }
    }




    @OnClick(value = {R.id.iv_back_left,R.id.tv_cash_btn})
    public void onClicked(View view){
        switch (view.getId()){
            case R.id.iv_back_left:
                finish();
                break;
            case R.id.tv_cash_btn:
                // If the button is clicked before the presenter responds, both extras carry their
                // initial value of 0.
                Bundle bundle=new Bundle();
                bundle.putDouble("maxMoney",money);
                bundle.putDouble("targetMoney",targetMoney);
                startActivity(BankInfoActivity.class,bundle);
                break;
        }
    }
}
