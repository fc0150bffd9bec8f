/*
 * Contract for presenters of paged lists: refresh, load more and the initial load.
 */
package com.veltano.nativegab.base;

/**
 * presenter层 需要进行上拉加载下拉刷新的 基类接口
 */
public interface IListBasePresenter {

    void refreshData();

    void loadMoreData();

    void loadData();
}
