/*
 * Base for fragments. onCreate captures the context and builds the TipPresenter used for toasts
 * and progress dialogs. onCreateView inflates fragment_base, puts the subclass layout into
 * fl_content, calls initView and then makes the host activity's status bar translucent with dark
 * icons. Navigation helpers and short and long toasts are also provided.
 */
package com.veltano.nativegab.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.veltano.nativegab.R;
import com.veltano.nativegab.util.ToastUtils;
import com.veltano.nativegab.util.tip.TipPresenter;

import qiu.niorgai.StatusBarCompat;

/***
 * 基本fragment 基类
 */
public  abstract class BaseFragMent extends Fragment implements IBaseView {
    protected static final int MAX_COUNT = 10;
    protected View inflate;
    private TipPresenter mTipPresenter;
    protected Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getContext();
        mTipPresenter = new TipPresenter(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //创建基类布局
        inflate = inflater.inflate(R.layout.fragment_base, null);
        FrameLayout fl_content = inflate.findViewById(R.id.fl_content);
        getLayoutInflater(savedInstanceState).inflate(getLayoutId(), fl_content, true);
        // Runs before this method returns its view, so getView() is still null here; subclasses
        // must look up views through the inflate field.
        initView();
        // Uses getActivity(), so the fragment must be attached to an activity when its view is
        // created.
        StatusBarCompat.translucentStatusBar(getActivity());//设置沉浸式状态栏
        //当前状态栏颜色白色，设置状态栏图标显示为深色
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        return inflate;
    }

    public abstract int getLayoutId();

    public abstract void initView();

    protected void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(getContext(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    protected void startActivityForResult(Class<?> clz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(getContext(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    protected void startActivityForResult(Class<?> clz, int requestCode) {
        startActivityForResult(clz, requestCode, null);
    }

    /**
     * 短吐司
     */
    protected void showShortToast(String s) {
        ToastUtils.shortTimeToast(getContext(), s);
    }

    /**
     * 长吐司
     */
    protected void showLongToast(String s) {
        ToastUtils.longTimeToast(getContext(), s);
    }


    @Override
    public void showErrorMsg(String msg) {
        mTipPresenter.showToast(msg);
    }

    @Override
    public void showLoading(String msg) {
        mTipPresenter.showProgressDialog(msg);
    }

    @Override
    public void showLoading() {
        mTipPresenter.showProgressDialog("加载中");
    }

    @Override
    public void hideLoading() {
        mTipPresenter.hideProgressDialog();
    }

    /**
     * 根据当前条数计算下一页页码
     *
     * @param count
     * @return
     */
    protected int getNextPageNo(int count) {
        // Returns 0 for a count of 0 and count divided by 10 otherwise: 5 gives 0, 10 gives 1 and
        // 25 gives 2.
        return count == 0 ? 0 : count / MAX_COUNT;
    }
}
