/*
 * View contract for paged lists. It adds a page number lookup, separate methods for replacing and
 * appending data, and a completion signal to the base feedback methods.
 */
package com.veltano.nativegab.base;

import java.util.List;

/**
 * activity和fragment 需要进行上拉加载下拉刷新的 基类接口
 * @param<T>
 */

public interface IListBaseView<T> extends IBaseView {
    int getPageNo();

    void showData(List<T> dataList);

    void showMoreData(List<T> dataList);

    void requestComplete();
}
