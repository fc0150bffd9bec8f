/*
 * Detail screen for one news item. The id arrives as the newsId extra, and the presenter is
 * attached and asked to load the item. The presenter then pushes each part back through the show
 * methods, and hideImage removes the cover from the layout. The back arrow just finishes the
 * activity.
 */
package com.veltano.nativegab.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltano.nativegab.R;
import com.veltano.nativegab.base.BaseActivity;
import com.veltano.nativegab.biz.contact.impl.presenter.NewsInfoPresenter;
import com.veltano.nativegab.biz.contact.inter.INewsInfoContact;
import com.veltano.nativegab.constant.CommUrl;
import com.veltano.nativegab.util.GlideUtil;

public class NewsInfoActivity extends BaseActivity implements INewsInfoContact.View {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_news_title)
    TextView tv_news_title;
    @BindView(R.id.tv_news_editor)
    TextView tv_news_editor;
    @BindView(R.id.tv_news_time)
    TextView tv_news_time;
    @BindView(R.id.iv_news_cover)
    ImageView iv_news_cover;
    @BindView(R.id.tv_news_content)
    TextView tv_news_content;
    private NewsInfoPresenter newsInfoPresenter;
    /**
     * Null when the activity starts without extras or without the newsId key.
     */
    private String newsId;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_news_info;
    }

    @Override
    protected void initView() {
        setTitle("资讯详情",tv_title);
        //初始化MVP
        initPresenter();

    }

    private void initPresenter() {
        newsInfoPresenter = new NewsInfoPresenter();
        newsInfoPresenter.attachView(this);
        newsInfoPresenter.loadNewsInfo();
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        if (extras!=null){
            newsId = extras.getString("newsId");
        }

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void requestData() {

    }

    @OnClick(R.id.iv_back_left)
    public void onClick(View v) {
        finish();
    }

    @Override
    public void showTitle(String newsTile) {
        tv_news_title.setText(newsTile);
    }

    @Override
    public void showEditor(String editor) {
        tv_news_editor.setText(editor);
    }

    @Override
    public void showCreateTime(String createTime) {
        tv_news_time.setText(createTime);
    }

    @Override
    public void showImage(String image) {
        // CommUrl builds the full image address from the given value before
        // GlideUtil.loadImageWithRaidus loads it into the cover view.
        GlideUtil.loadImageWithRaidus(this, CommUrl.getImagUrl(image),iv_news_cover);
    }

    @Override
    public void hideImage() {
        // GONE rather than INVISIBLE, so the content below moves up into the cover's space.
        iv_news_cover.setVisibility(View.GONE);
    }

    @Override
    public void showContent(String content) {
        tv_news_content.setText(content);
    }

    @Override
    public String getNewsId() {
        return newsId;
    }
}
