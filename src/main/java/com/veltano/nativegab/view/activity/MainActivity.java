/*
 * Hosts the two main tabs in the container home_fl and keeps the bottom bar's selected state in
 * step with them. A tab press goes through onClicked, which sets current_pageIndex and then calls
 * showFragment and changeBottomBarStatus. onResume repeats that pair, so an index set by
 * onNewIntent or restored from saved state takes effect when the activity comes back. showFragment
 * swaps tabs by detaching the last fragment and adding or reattaching the new one in one
 * transaction, caching instances in fms. The mine tab and the run entry check the login flag first
 * and open the login screen when it is false.
 */
package com.veltano.nativegab.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltano.nativegab.GABApplication;
import com.veltano.nativegab.R;
import com.veltano.nativegab.base.BaseActivity;
import com.veltano.nativegab.base.BaseFragMent;
import com.veltano.nativegab.base.FragmentFactory;
import com.veltano.nativegab.util.MLog;

/**
 * 主页面
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.iv_main_page)
    ImageView ivMainPage;
    @BindView(R.id.iv_mine_page)
    ImageView ivMinePage;
    @BindView(R.id.tv_main_page)
    TextView tvMainPage;
    @BindView(R.id.tv_mine_page)
    TextView tvMinePage;
    @BindView(R.id.tv_run_page)
    TextView tv_run_page;
    /**
     * Index of the fragment currently attached. It stays -1 until showFragment first runs, which
     * tells showFragment there is nothing to detach.
     */
    private int last_index = -1;
    /**
     * Fragment cache indexed by tab. A slot is filled on first display and reused afterwards.
     */
    private BaseFragMent[] fms = new BaseFragMent[2];
    private int current_pageIndex = 0; // 记录当前显示的页面下标


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume. When the index equals last_index, showFragment returns at once, so
        // an unchanged tab does no fragment work.
        showFragment(current_pageIndex);
        changeBottomBarStatus(current_pageIndex);
    }

    @Override
    protected void initView() {
    }

    /**
     * The restored fragments come back as they were, so the tab they show is kept as well.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("index", current_pageIndex);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs before onResume, so the tab restored here is the one that onResume shows.
        current_pageIndex = savedInstanceState.getInt("index");
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void requestData() {

    }

    /**
     * 显示内容界面
     *
     * @param index
     */
    public void showFragment(int index) {
        // 保证点击栏只能点击一次
        if (index == last_index) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        // The detach and the add or attach share one transaction, so the old tab is hidden and the
        // new one shown together at commit. Detach keeps the instance, so it can be attached again
        // later.
        FragmentTransaction transaction = manager.beginTransaction();
        // 判断是否是第一次显示
        if (last_index != -1) {
            // 隐藏
            transaction.detach(fms[last_index]);// 在事务提交之后才生效
        }

        // The first visit creates and adds the fragment; later visits reattach the stored
        // instance, so its state is kept. After a recreation the manager's restored instance is
        // taken back by its tag.
        if (fms[index] == null) {
            fms[index] = (BaseFragMent) manager.findFragmentByTag(String.valueOf(index));
        }
        // A null here means neither the cache nor the manager has this fragment. The index doubles
        // as the tag, so the lookup above can find the fragment after a recreation.
        if (fms[index] == null) {
            // 找出应该显示到哪个界面
            createFragment(index);
            // 如果第一次显示,添加
            transaction.add(R.id.home_fl, fms[index], String.valueOf(index));
        } else {
            // 显示
            transaction.attach(fms[index]);// 在事务提交之后才生效
        }
        // commit only schedules the transaction. last_index is updated at once, so a repeated call
        // with the same index returns early even before the transaction runs.
        transaction.commit();// 事务提交操作
        last_index = index;
    }

    /**
     * 需要显示某一个界面,创建Fragment
     *
     * @param index
     */
    private void createFragment(int index) {
        // FragmentFactory decides which fragment belongs to each index. This method only stores it
        // in the cache slot.
        fms[index] = FragmentFactory.getMainFragment(index);
    }

    /**
     * 更改底部状态
     *
     * @param index
     */
    public void changeBottomBarStatus(int index) {
        // Each case selects exactly one indicator. Index 2 selects only the run label, and any
        // other value leaves the bar unchanged.
        switch (index) {
            case 0:
                ivMainPage.setSelected(true);
                ivMinePage.setSelected(false);
                tvMainPage.setSelected(true);
                tvMinePage.setSelected(false);
                tv_run_page.setSelected(false);
                break;
            case 1:
                ivMainPage.setSelected(false);
                ivMinePage.setSelected(true);
                tvMainPage.setSelected(false);
                tvMinePage.setSelected(true);
                tv_run_page.setSelected(false);
                break;
            case 2:
                ivMainPage.setSelected(false);
                ivMinePage.setSelected(false);
                tvMainPage.setSelected(false);
                tvMinePage.setSelected(false);
                tv_run_page.setSelected(true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only records the requested tab. The switch happens in onResume, which follows when the
        // activity is brought back. An extras bundle without "index" yields 0, the main tab.
        Bundle extras = intent.getExtras();
        if (extras != null) {
            current_pageIndex = extras.getInt("index");
        }
        super.onNewIntent(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_main;
    }

    @OnClick({R.id.rl_main_page, R.id.rl_mine_page, R.id.rl_run_page})
    public void onClicked(View v) {
        switch (v.getId()) {
            case R.id.rl_main_page:
                current_pageIndex = 0;
                showFragment(current_pageIndex);
                changeBottomBarStatus(current_pageIndex);
                break;
            case R.id.rl_mine_page:
                //判断是否登录
                if (GABApplication.getInstance().isLogin()) {
                    MLog.e("登录成功");
                    current_pageIndex = 1;
                    showFragment(current_pageIndex);
                    changeBottomBarStatus(current_pageIndex);
                } else {
                    //打开登录界面
                    startActivity(LoginActivity.class);
                }

                break;
            case R.id.rl_run_page:
                //判断是否登录
                if (GABApplication.getInstance().isLogin()) {
                    // The run entry opens a separate screen instead of switching tabs, so
                    // current_pageIndex and the bar are left alone.
                    startActivity(PublishCollectActivity.class);
                } else {
                    //打开登录界面
                    startActivity(LoginActivity.class);
                }
                break;
            default:
                break;
        }
    }
}
