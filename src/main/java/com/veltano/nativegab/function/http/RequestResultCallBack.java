/*
 * Receives a request's parsed result, or an error message with its code.
 */
package com.veltano.nativegab.function.http;

/**
 * DES:请求结果返回
 */
public interface RequestResultCallBack<T> {
    void onSussceful(T t);

    void onFailure(String errMsg, int code);
}
