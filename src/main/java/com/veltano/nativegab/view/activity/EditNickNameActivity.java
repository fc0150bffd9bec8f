/*
 * Lets the user type a new nickname and returns it to the calling screen as the "nickName" extra
 * of an OK result. Nothing is stored here, and the back arrow just finishes without calling
 * setResultOk.
 */
package com.veltano.nativegab.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltano.nativegab.R;
import com.veltano.nativegab.base.BaseActivity;

public class EditNickNameActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_nick_name)
    EditText et_nick_name;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_edit_nickname;
    }

    @Override
    protected void initView() {
        setTitle("修改昵称",tv_title);
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void initListener() {

    }
    @OnClick({R.id.iv_back_left,R.id.tv_save_btn})
    public void onClicked(View view){
        switch (view.getId()) {
            case R.id.iv_back_left:
                finish();
                break;
            case R.id.tv_save_btn:
                String nickName = et_nick_name.getText().toString();
                // An empty field keeps the screen open and shows an error; text made only of
                // spaces passes, because TextUtils.isEmpty checks only for null or zero length.
                if (TextUtils.isEmpty(nickName)) {
                    showErrorMsg("请输入昵称");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("nickName",nickName);
                // The result is set before finish so that the nickname reaches the calling screen.
                setResultOk(bundle);
                finish();
                break;
            default:

        }
    }
}
