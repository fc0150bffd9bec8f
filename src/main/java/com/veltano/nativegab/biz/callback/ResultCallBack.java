/*
 * Every model below calls onComplete first, then onSussce or onFailed.
 */
package com.veltano.nativegab.biz.callback;

/**
 * Model层处理事务的结果返回回调接口
 *
 */
public interface ResultCallBack<T> {

    void onComplete();

    void onSussce(T data);

    void onFailed(String msg, int code);
}
