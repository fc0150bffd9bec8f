/*
 * Feedback contract implemented by BaseActivity and BaseFragMent for error messages and a loading
 * indicator.
 */
package com.veltano.nativegab.base;

/***
 * activity和fragment 的基类接口
 */

public interface IBaseView {
    void showErrorMsg(String msg);

    void showLoading();

    void showLoading(String msg);

    void hideLoading();
}
