/*
 * Application-level facade for HTTP calls. Each request method forwards its URL, response class,
 * callback and params to the OkHttpUtil singleton, reordering the arguments to match that API, and
 * clearOnApplicationQuit destroys the singleton. No state is kept here, and initialisation does
 * nothing.
 */
package com.veltano.nativegab.function.http;

import android.content.Context;

import com.veltano.nativegab.bridge.BridgeLifeCycleListener;

import java.io.File;
import java.util.List;

public class OkHttpManager implements BridgeLifeCycleListener {

    @Override
    public void initOnApplicationCreate(Context applicationContext) {

    }

    @Override
    public void clearOnApplicationQuit() {
        OkHttpUtil.getInstance().destroy();
    }


    /**
     * The response class and callback travel together so OkHttpUtil can hand the callback a result
     * typed as T.
     */
    public <T> void requestAsyncGet(String url, Class<T> responClass, RequestResultCallBack<T> requestCallBack, Param... params){
        OkHttpUtil.getInstance().requestAsyncGetEnqueue(url, requestCallBack, responClass, params);
    }

    public <T> void requestAsyncPost(String url, Class<T> responClass, RequestResultCallBack<T> requestCallBack, Param... params){
        OkHttpUtil.getInstance().requestAsyncPost(url, requestCallBack, responClass, params);
    }

    public <T> void requestAsyncPostArray(String url,List<String> ids, Class<T> responClass, RequestResultCallBack<T> requestCallBack, Param... params){
        OkHttpUtil.getInstance().requestAsyncPostArray(url,ids, requestCallBack, responClass, params);
    }

    public <T> void requestAsyncDelete(String url, Class<T> responClass, RequestResultCallBack<T> requestCallBack, Param... params){
        OkHttpUtil.getInstance().requestAsyncDelete(url, requestCallBack, responClass, params);
    }

    /**
     * When hasNullParams is true the params go through requestAsyncPostJson; when it is false they
     * go through requestAsyncPostJsonNullParam.
     */
    public <T> void requestAsyncPostJson(String url, boolean hasNullParams, Class<T> responClass, RequestResultCallBack<T> requestCallBack, Param... params){
        if(hasNullParams){
            OkHttpUtil.getInstance().requestAsyncPostJson(url, requestCallBack, responClass, params);
        }else{
            OkHttpUtil.getInstance().requestAsyncPostJsonNullParam(url, requestCallBack, responClass, params);
        }
    }

    /**
     * Takes a prepared body object in place of Param pairs and passes it to the same
     * requestAsyncPostJson name used above.
     */
    public <T> void requestAsyncPostJson(String url, Class<T> responClass, Object bodyObject, RequestResultCallBack<T> requestCallBack) {
        OkHttpUtil.getInstance().requestAsyncPostJson(url, requestCallBack, responClass, bodyObject);
    }

    /**
     * Uploads one file through uploadFile with the fixed string "image"; the List overload below
     * does the same through uploadFiles.
     */
    public <T> void uploadPhotoAsyncPost(String url, File file, Class<T> responClass, RequestResultCallBack<T> requestCallBack, Param... params){
        OkHttpUtil.getInstance().uploadFile(url, file, "image", requestCallBack, responClass, params);
    }

    public <T> void uploadPhotoAsyncPost(String url, List<File> files, Class<T> responClass, RequestResultCallBack<T> requestCallBack, Param... params){
        OkHttpUtil.getInstance().uploadFiles(url, files, "image", requestCallBack, responClass, params);

    }

    /**
     * Cancels pending requests by tag through cancelActivityRequest.
     */
    public void cancelAsyncRequest(String tag) {
        OkHttpUtil.getInstance().cancelActivityRequest(tag);
    }
}
