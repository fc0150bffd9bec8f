/*
 * Provides the common base for screens. Its setContentView override wraps each subclass layout in
 * a shared base layout, hides the action bar, makes the status bar translucent with dark icons and
 * registers the activity with GABApplication. It then runs initData, initView and initListener in
 * that order. onResume records the class name and calls requestData every time the screen resumes;
 * onDestroy unregisters the activity, detaches the presenter and clears the handler. Loading and
 * error feedback go through a TipPresenter, and messages go through an optional handler that calls
 * back into handleMessage.
 */
package com.veltano.nativegab.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.veltano.nativegab.GABApplication;
import com.veltano.nativegab.R;
import com.veltano.nativegab.util.tip.TipPresenter;

import java.lang.ref.WeakReference;

import qiu.niorgai.StatusBarCompat;

/**
 * 基本活动   基类
 */

public abstract class BaseActivity extends AppCompatActivity implements IBaseView{
    /**
     * Page size used by getNextPageNo to turn an item count into a page number.
     */
    protected static final int MAX_COUNT = 10;
    private TipPresenter mTipPresenter;
    protected View activity_base;
    protected BasePresenter presenter;
    /**
     * Stays null until initHanlder is called, and onDestroy sets it back to null; while it is
     * null, every send and remove helper below does nothing.
     */
    protected MyHandler handler;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All setup and the subclass init hooks run inside this call, so they run during onCreate,
        // right after super.onCreate.
        setContentView(getLayoutResID());
    }

    protected abstract int getLayoutResID();

    @Override
    protected void onResume() {
        // The name is stored before requestData, so it is already current while data reloads on
        // each return to the foreground.
        GABApplication.currentActivityName = this.getClass().getName();
        requestData();
        super.onResume();
    }

    protected abstract void requestData();

    /**
     * 初始化Handler
     */
    protected void initHanlder() {
         handler = new MyHandler(BaseActivity.this);
    }

    /**
     * Static and holding only a weak reference, so queued messages do not keep a destroyed
     * activity reachable; a message that arrives after the activity is collected is dropped.
     */
    private static class MyHandler extends Handler {
        WeakReference<BaseActivity> activity;

        MyHandler(BaseActivity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            BaseActivity activity = this.activity.get();
            if(null != activity) {
                activity.handleMessage(msg);
            }
        }
    }
    protected abstract void  initData();

    protected abstract void  initListener();


    protected abstract void  initView();
    @Override
    protected void onDestroy() {
        GABApplication.getInstance().deleteActivity(this);
        if (null != presenter) {
            presenter.detachView();
        }

        if(null != handler) {
            // A null token removes every pending callback and message, so nothing that is still
            // queued runs after destroy.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        super.onDestroy();
    }

    @Override
    public void setContentView(int layoutResID) {
        // This first layout is replaced further down by the wrapper view, which already holds the
        // same layout inside its content frame.
        super.setContentView(layoutResID);
        hideActionBar();
        //创建基类布局

        activity_base = View.inflate(this, R.layout.activity_base, null);
        FrameLayout frameLayout = activity_base.findViewById(R.id.fl_baseContent);

        // Attaching to the frame puts the subclass layout inside fl_baseContent of the shared base
        // layout.
        getLayoutInflater().inflate(layoutResID, frameLayout, true);

        super.setContentView(activity_base);

        StatusBarCompat.translucentStatusBar(this, false);//设置沉浸式状态栏

        //当前状态栏颜色白色，设置状态栏图标显示为深色
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        GABApplication.getInstance().addActivity(this);
        // Created only here, so calling showErrorMsg, showLoading or hideLoading before
        // setContentView hits a null presenter.
        mTipPresenter = new TipPresenter(this);

        // Data is prepared before views are set up, and listeners are attached last, after the
        // views exist.
        initData();
        initView();
        initListener();
    }

    @Override
    public void showErrorMsg(String msg) {
        mTipPresenter.showToast(msg);
    }

    @Override
    public void showLoading() {
        showLoading("加载中");
    }

    @Override
    public void showLoading(String msg) {
        mTipPresenter.showProgressDialog(msg);
    }

    @Override
    public void hideLoading() {
        mTipPresenter.hideProgressDialog();
    }


    protected void hideActionBar() {
        //隐藏ActionBar
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) actionBar.hide();
    }

    /**
     * Only sets the text of the given view; the activity title is not changed.
     */
    public void setTitle(String title, TextView texView) {
        texView.setText(title);
    }



    protected void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    protected void startActivityForResult(Class<?> clz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    protected void startActivityForResult(Class<?> clz, int requestCode) {
        startActivityForResult(clz, requestCode, null);
    }

    /**
     * activity回调携带数据
     *
     * @param bundle
     */
    public void setResultOk(Bundle bundle) {
        // Returns RESULT_OK, with the bundle's extras if one is given, and finishes this activity
        // straight away.
        Intent intent = new Intent();
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    public void setResultOk() {
        setResultOk(null);
    }

    public void sendMessage(Message message) {
        if(null != handler) {
            handler.sendMessage(message);
        }
    }

    /**
     * Empty by default; subclasses override it to receive the messages that MyHandler forwards.
     */
    public void handleMessage(Message message) {}

    public void sendEmptyMessage(int wht) {
        if(null != handler) {
            handler.sendEmptyMessage(wht);
        }
    }

    public void removeMessages(int wht) {
        if(null != handler) {
            handler.removeMessages(wht);
        }
    }

    public void sendEmptyMessageDelayed(int wht, long delayMillis) {
        if(null != handler) {
            handler.sendEmptyMessageDelayed(wht, delayMillis);
        }
    }

    public void sendMessageDelayed(Message message, long delayMillis) {
        if(null != handler) {
            handler.sendMessageDelayed(message, delayMillis);
        }
    }

    protected String getResString(int resId) {
        return getResources().getString(resId);
    }

    /**
     * 根据当前条数计算下一页页码
     * @param count
     * @return
     */
    protected int getNextPageNo(int count) {
        // Returns the page after the ones already loaded, counting from 1: a count of 0 gives 1,
        // 10 gives 2 and 25 gives 3.
        return count / MAX_COUNT + 1;
    }
}
