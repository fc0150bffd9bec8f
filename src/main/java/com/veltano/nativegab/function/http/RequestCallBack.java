/*
 * Turns OkHttp results into calls on a RequestResultCallBack, posted through a Handler to the
 * thread that created it. Transport failures and non-2xx HTTP statuses report NET_ERROR with code
 * 0. A successful body is parsed first as BaseResponsePojo to check its code, then parsed again as
 * cls, and it reaches onSussceful only when that result is a BaseResponsePojo whose code is 200.
 */
package com.veltano.nativegab.function.http;

import android.os.Handler;

import com.veltano.nativegab.base.BaseResponsePojo;
import com.veltano.nativegab.util.GsonHelper;
import com.veltano.nativegab.util.MLog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * des: okhttp请求回调
 */
public class RequestCallBack<T> implements Callback {

    private RequestResultCallBack<T> mRequestResultCallBack;
    private static final String NET_ERROR = "您的网络状况不佳，请检查网络连接";
    private static final String SERVER_ERROR = "请求失败，请稍后再试";
    /**
     * Binds to the Looper of the constructing thread, so results leave OkHttp's worker thread;
     * constructing on a thread without a Looper throws.
     */
    private Handler mPostHandler = new Handler();
    private Class<T> cls;
    public RequestCallBack(RequestResultCallBack<T> mRequestResultCallBack, Class<T> cls){
        this.mRequestResultCallBack = mRequestResultCallBack;
        this.cls = cls;
    }


    @Override
    public void onFailure(Call call, IOException e) {
        MLog.e("网络请求失败了="+e.getMessage());
        postErrorMsg(NET_ERROR);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        //请求成功
        if (response.isSuccessful()){
            // string() reads the whole body into memory so it can be parsed twice below.
            String responseStr = response.body().string();
            BaseResponsePojo responsePojo = GsonHelper.getInstance().toType(responseStr, BaseResponsePojo.class);
            // A body that is not such JSON is reported as SERVER_ERROR with code 0.
            if(responsePojo == null){
                postErrorMsg(SERVER_ERROR);
                return;
            }
            // Any code other than 200 is reported with that code.
            if(responsePojo.getCode() != 200){
                postErrorMsg(responsePojo.getMsg(), responsePojo.getCode());
                return;
            }
            // If cls does not extend BaseResponsePojo, the instanceof check fails and the call
            // reports SERVER_ERROR even though the code was 200.
            T t = GsonHelper.getInstance().toType(responseStr, cls);
            if (t instanceof BaseResponsePojo){
                BaseResponsePojo base = (BaseResponsePojo) t;
                int code = base.getCode();
                if (code == 200) {
                    postSucessMsg(t);
                } else {
                    postErrorMsg(base.getMsg(), code);
                }
            } else {
                postErrorMsg(SERVER_ERROR);
            }
        }else {
            MLog.e("网络请求出错了=="+response.message());
            // Closing releases the connection, since the body of an unsuccessful response is never
            // read.
            response.close();
            postErrorMsg(NET_ERROR);
        }
    }

    private void postSucessMsg(T data){
        mPostHandler.post(()-> {
            mRequestResultCallBack.onSussceful(data);
        });
    }

    /**
     * Messages without a server code, such as network or parse failures, are reported with code 0.
     */
    private void postErrorMsg(String error){
        postErrorMsg(error, 0);
    }
    private void postErrorMsg(String error, int code){
        mPostHandler.post(()-> {
            mRequestResultCallBack.onFailure(error, code);
        });
    }
}
