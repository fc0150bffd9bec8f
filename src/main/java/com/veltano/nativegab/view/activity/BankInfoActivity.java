/*
 * Cash-out screen. It shows a bank name and an amount, and passes loading and cash-out to a
 * BankInfoPresenter, which reads the amount and limits back through the View getters. initData
 * binds the views and reads maxMoney and targetMoney from the intent extras. initView uses both,
 * so it relies on initData having run first.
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
import com.veltano.nativegab.biz.contact.impl.presenter.BankInfoPresenter;
import com.veltano.nativegab.biz.contact.inter.IBankInfoContact;

/**
 * ===============================================
 * 描    述:提现个人信息界面
 * ===============================================
 */

public class BankInfoActivity extends BaseActivity implements IBankInfoContact.View{

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_bank_name)
    TextView tv_bank_name;

    @BindView(R.id.tv_cashout_money)
    TextView tv_cashout_money;

    private BankInfoPresenter bankInfoPresenter;

    /**
     * Stays 0 when there are no extras. Bundle.getDouble also returns 0.0 for a missing key.
     */
    private double maxMoney = 0;

    private double targetMoney = 0;
    @Override
    protected int getLayoutResID() {
        return R.layout.activity_bank_info;
    }

    @Override
    protected void initView() {
        setTitle("金额提现",tv_title);

        bankInfoPresenter = new BankInfoPresenter();
        bankInfoPresenter.attachView(this);

        // Shows the maximum as the amount to withdraw, so 150.5 appears as "150.5".
        tv_cashout_money.setText(String.valueOf(maxMoney));
        bankInfoPresenter.loadBankInfo();
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle !=null){
            maxMoney = bundle.getDouble("maxMoney");
            targetMoney = bundle.getDouble("targetMoney");

        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void showBankInfo(String name) {
        tv_bank_name.setText(name);
    }

    @Override
    public String getMoney() {
        // Returns the view's text as displayed, which is the String.valueOf form set in initView.
        return tv_cashout_money.getText().toString();
    }

    @Override
    public double getMaxMoney() {
        return maxMoney;
    }

    @Override
    public double getTargetMoney() {
        return targetMoney;
    }

    /**
     * Closing the screen is the only response to a successful cash-out.
     */
    @Override
    public void cashOutSussce() {
        finish();
    }

    @OnClick({R.id.tv_cash_btn,R.id.iv_back_left})
    public void onClicked(View view){
        switch (view.getId()){
            case R.id.iv_back_left:
                finish();
                break;
            case R.id.tv_cash_btn:
                // 提现
                bankInfoPresenter.cashOut();
                break;
            default:
                break;
        }
    }
}
