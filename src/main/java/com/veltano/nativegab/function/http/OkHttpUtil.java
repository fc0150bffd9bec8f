/*
 * Wraps one shared OkHttp client with 20-second connect, read and write timeouts and a logging
 * network interceptor, and builds GET, form, JSON and multipart requests on it. Each request
 * method builds a body from Param key/value pairs, a bean, files or bytes, then enqueues the call
 * with a RequestCallBack that parses the response into cls and reports to the
 * RequestResultCallBack. All methods except requestAsyncPostByTag add a Cookie header carrying
 * third_session set to the SettingCacheUtil token. Only requestAsyncPostByTag records its Call in
 * requestMap under a tag, so cancelActivityRequest can later cancel those calls by that tag.
 * Callers reach the shared instance through getInstance.
 */
package com.veltano.nativegab.function.http;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.veltano.nativegab.util.BitmapUtils;
import com.veltano.nativegab.util.GsonHelper;
import com.veltano.nativegab.util.MLog;
import com.veltano.nativegab.util.SettingCacheUtil;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * DES:okhttp3.0封装类
 */
public class OkHttpUtil {
    private OkHttpClient mOkHttpClient;
    /**
     * Volatile so that a thread passing the unlocked check in getInstance sees a fully constructed
     * instance.
     */
    private static volatile OkHttpUtil mOkHttpUtil;
    private static final int TIMEOUT = 20;
    private static final int READ_TIMEOUT = 20;
    private static final int WRITE_TIMEOUT = 20;
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * Maps a caller-chosen tag to the calls started under it; addRequestCall fills it and
     * cancelActivityRequest empties one tag at a time.
     */
    private HashMap<String, Set<Call>> requestMap = new HashMap<>();

    private OkHttpUtil() {
        OkHttpClient.Builder mOkHttpBuilder = new OkHttpClient.Builder();
        mOkHttpBuilder.connectTimeout(TIMEOUT, TimeUnit.SECONDS);
        mOkHttpBuilder.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS);
        mOkHttpBuilder.writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS);
        //添加请求日志
        mOkHttpBuilder.addNetworkInterceptor(new HttpLogInterceptor());
        //创建okHttpclient
        mOkHttpClient = mOkHttpBuilder.build();
    }

    /**
     * 获取实例
     *
     * @return
     */
    public static OkHttpUtil getInstance() {
        // The first check skips the lock once an instance exists; the second, inside the lock,
        // keeps two racing threads from both constructing one.
        if (mOkHttpUtil == null) {
            synchronized (OkHttpUtil.class) {
                if (mOkHttpUtil == null) {
                    mOkHttpUtil = new OkHttpUtil();
                }
            }
        }
        return mOkHttpUtil;
    }

    /**
     * Only clears the static reference, so the next getInstance builds a new client with an empty
     * requestMap, and calls tracked in the old map can no longer be cancelled by tag.
     */
    public void destroy() {
        mOkHttpUtil = null;
    }

    /**
     * 异步get请求
     *
     * @param url
     * @param requestResultCallBack
     * @param param
     * @param <T>
     */
    public <T> void requestAsyncGetEnqueue(String url, RequestResultCallBack<T> requestResultCallBack, Class<T> cls, Param... param) {
        // Keys and values are URL-encoded and appended, e.g. "u" with (a,1),(b,2) gives
        // "u?a=1&b=2", or "u?x=0&a=1&b=2" when "u?x=0" already has a query; no params leaves the
        // url unchanged.
        String targetUrl = constructUrl(url, param);
        // The token is read for each request, so a changed token applies to every later request.
        Request mRequest = new Request.Builder()
                .get().url(targetUrl)
                .addHeader("Cookie", "third_session=" + SettingCacheUtil.getInstance().getToken())
                .build();
        Call mCall = mOkHttpClient.newCall(mRequest);
        // Enqueue returns at once; because RequestCallBack creates its Handler when constructed,
        // this method must run on a thread with a Looper, which is where the results are
        // delivered.
        mCall.enqueue(new RequestCallBack(requestResultCallBack, cls));
    }

    /**
     * 异步post请求
     *
     * @param url
     * @param requestResultCallBack
     * @param param
     * @param <T>
     */
    public <T> void requestAsyncPost(String url, RequestResultCallBack<T> requestResultCallBack, Class<T> cls, Param... param) {
        // FormBody encodes each pair as a form field; an empty param array gives an empty form
        // body, and a repeated key gives a repeated field.
        FormBody.Builder builder = new FormBody.Builder();
        for (Param p : param) {
            builder.add(p.key, p.value);
        }
        FormBody body = builder.build();
        Request request = new Request.Builder()
                .post(body)
                .url(url)
                .addHeader("Cookie", "third_session=" + SettingCacheUtil.getInstance().getToken())
                .build();
        Call mCall = mOkHttpClient.newCall(request);
        mCall.enqueue(new RequestCallBack(requestResultCallBack, cls));
    }

    /**
     * 异步post请求
     *
     * @param url url
     * @param paths 数组
     * @param requestResultCallBack requestResultCallBack
     * @param param param
     * @param cls cls
     * @param <T> T
     */
    public <T> void requestAsyncPostArray(String url, List<String> paths, RequestResultCallBack<T> requestResultCallBack, Class<T> cls, Param... param) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Param p : param) {
            builder.add(p.key, p.value);
        }
        // Each path becomes its own "photo" field after the params, e.g. params (a,1) and paths
        // [x,y] give a=1&photo=x&photo=y.
        for (String path : paths) {
            builder.add("photo", path);
        }
        FormBody body = builder.build();
        Request request = new Request.Builder()
                .post(body)
                .url(url)
                .addHeader("Cookie", "third_session=" + SettingCacheUtil.getInstance().getToken())
                .build();
        Call mCall = mOkHttpClient.newCall(request);
        mCall.enqueue(new RequestCallBack(requestResultCallBack, cls));
    }

    /**
     * 异步delete请求
     *
     * @param url
     * @param requestResultCallBack
     * @param param
     * @param <T>
     */
    public <T> void requestAsyncDelete(String url, RequestResultCallBack<T> requestResultCallBack, Class<T> cls, Param... param) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Param p : param) {
            builder.add(p.key, p.value);
        }
        FormBody body = builder.build();
        // Sends DELETE with the params as a form body rather than in the query string.
        Request request = new Request.Builder()
                .delete(body)
                .url(url)
                .addHeader("Cookie", "third_session=" + SettingCacheUtil.getInstance().getToken())
                .build();
        Call mCall = mOkHttpClient.newCall(request);
        mCall.enqueue(new RequestCallBack(requestResultCallBack, cls));
    }

    /**
     * post 请求以json 形式 提交数据---此方法过滤了为空的参数
     *
     * @param url                   url
     * @param requestResultCallBack requestResultCallBack
     * @param cls                   cls
     * @param param                 param
     * @param <T>                   T
     */
    public <T> void requestAsyncPostJsonNullParam(String url, RequestResultCallBack<T> requestResultCallBack, Class<T> cls, Param... param) {
        JsonObject obj = new JsonObject();
        for (Param p : param) {
            // TextUtils.isEmpty is true for null and "", so (a,""),(b,null),(c,"1") produce
            // {"c":"1"}.
            if (!TextUtils.isEmpty(p.value)) {
                obj.addProperty(p.key, p.value);
            }
        }

        RequestBody body = RequestBody.create(MEDIA_TYPE, obj.toString());

        Request request = new Request.Builder()
                .post(body)
                .url(url)
                .addHeader("Cookie", "third_session=" + SettingCacheUtil.getInstance().getToken())
                .build();
        Call mCall = mOkHttpClient.newCall(request);
        mCall.enqueue(new RequestCallBack(requestResultCallBack, cls));
    }

    /**
     * post 请求以json 形式 提交数据
     *
     * @param url
     * @param requestResultCallBack
     * @param param
     * @param <T>
     */
    public <T> void requestAsyncPostJson(String url, RequestResultCallBack<T> requestResultCallBack, Class<T> cls, Param... param) {
        JsonObject obj = new JsonObject();
        for (Param p : param) {
            // Unlike the filtering variant, every param is kept, and a repeated key keeps only its
            // last value in the JSON object.
            obj.addProperty(p.key, p.value);
        }

        RequestBody body = RequestBody.create(MEDIA_TYPE, obj.toString());

        Request request = new Request.Builder()
                .post(body)
                .url(url)
                .addHeader("Cookie", "third_session=" + SettingCacheUtil.getInstance().getToken())
                .build();
        Call mCall = mOkHttpClient.newCall(request);
        mCall.enqueue(new RequestCallBack(requestResultCallBack, cls));
    }

    /**
     * post 请求以json 形式 提交数据
     *
     * @param url
     * @param requestResultCallBack
     * @param bean
     * @param <T>
     */
    public <T> void requestAsyncPostJson(String url, RequestResultCallBack<T> requestResultCallBack, Class<T> cls, Object bean) {
        // The bean is serialized once for this log line and again for the body on the next step.
        MLog.e("请求参数为：==>" + GsonHelper.getInstance().toJson(bean) + "请求接口为：==>" + url);

        RequestBody body = RequestBody.create(MEDIA_TYPE, GsonHelper.getInstance().toJson(bean));

        Request request = new Request.Builder()
                .post(body)
                .url(url)
                .addHeader("Cookie", "third_session=" + SettingCacheUtil.getInstance().getToken())
                .build();
        Call mCall = mOkHttpClient.newCall(request);
        mCall.enqueue(new RequestCallBack(requestResultCallBack, cls));
    }

    /**
     * 文件上传
     *
     * @param url
     * @param file
     * @param fileKey
     * @param requestResultCallBack
     * @param cls
     * @param param
     * @param <T>
     */
    public <T> void uploadFile(String url, File file, String fileKey, RequestResultCallBack<T> requestResultCallBack, Class<T> cls, Param... param) {
        //压缩图片
        File compressFile = BitmapUtils.compressImage(file);
        // The part is built from the file that BitmapUtils.compressImage returns, but its filename
        // is taken from the original file.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Param p : param) {
            builder.addFormDataPart(p.key, p.value);
        }
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), compressFile);
        builder.addFormDataPart(fileKey, file.getName(), fileBody);
        MultipartBody multipartBody = builder.build();
        Request request = new Request.Builder()
                .post(multipartBody)
                .url(url)
                .addHeader("Cookie", "third_session=" + SettingCacheUtil.getInstance().getToken())
                .build();
        Call mCall = mOkHttpClient.newCall(request);
        mCall.enqueue(new RequestCallBack(requestResultCallBack, cls));
    }

    /**
     * 多文件上传
     *
     * @param url
     * @param files
     * @param fileKey
     * @param requestResultCallBack
     * @param cls
     * @param param
     * @param <T>
     */
    public <T> void uploadFiles(String url, List<File> files, String fileKey, RequestResultCallBack<T> requestResultCallBack, Class<T> cls, Param... param) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Param p : param) {
            builder.addFormDataPart(p.key, p.value);
        }
        // Each file is compressed in turn and added under the same fileKey, so the server receives
        // one repeated field, named after each original file.
        for (File file : files) {
            //压缩图片
            File compressFile = BitmapUtils.compressImage(file);
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), compressFile);
            builder.addFormDataPart(fileKey, file.getName(), fileBody);
        }
        MultipartBody multipartBody = builder.build();
        Request request = new Request.Builder()
                .post(multipartBody)
                .url(url)
                .addHeader("Cookie", "third_session=" + SettingCacheUtil.getInstance().getToken())
                .build();
        Call mCall = mOkHttpClient.newCall(request);
        mCall.enqueue(new RequestCallBack(requestResultCallBack, cls));
    }

    /**
     * 添加tag 标识
     *
     * @param url
     * @param tag
     * @param imageData
     * @param fileName
     * @param imageKey
     * @param requestResultCallBack
     * @param cls
     * @param param
     * @param <T>
     */
    public <T> void requestAsyncPostByTag(String url, String tag, byte[] imageData, String fileName, String imageKey, RequestResultCallBack<T> requestResultCallBack, Class<T> cls, Param... param) {
        // Sends image bytes already held in memory rather than a file, and adds no Cookie header,
        // unlike the other request methods.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Param p : param) {
            builder.addFormDataPart(p.key, p.value);
        }
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), imageData);
        builder.addFormDataPart(imageKey, fileName, fileBody);
        MultipartBody multipartBody = builder.build();
        Request request = new Request.Builder()
                .post(multipartBody)
                .url(url)
                .tag(url)
                .build();
        Call mCall = mOkHttpClient.newCall(request);
        mCall.enqueue(new RequestCallBack(requestResultCallBack, cls));
        // Registered after enqueue, so the call can be cancelled by tag; entries stay in the map
        // until cancelActivityRequest is called for that tag.
        addRequestCall(tag, mCall);
    }

    /**
     * 缓存tag
     *
     * @param tag
     * @param mCall
     */
    private void addRequestCall(String tag, Call mCall) {
        // Calls are grouped in a set per tag, so several uploads under one tag are all cancelled
        // together.
        if (requestMap.containsKey(tag)) {
            requestMap.get(tag).add(mCall);
        } else {
            Set<Call> calls = new HashSet<>();
            calls.add(mCall);
            requestMap.put(tag, calls);
        }
    }

    /**
     * 获取get请求的拼接
     *
     * @param baseUrl
     * @param params
     * @return
     */
    private String constructUrl(String baseUrl, Param... params) {
        final StringBuilder sb = new StringBuilder();
        sb.append(baseUrl);
        if (params.length != 0) {
            // Uses "&" if the base URL already holds a "?", so extra params join the existing
            // query.
            sb.append(baseUrl.contains("?") ? "&" : "?");
            for (Param p : params) {
                sb.append(Uri.encode(p.key) + "=" + Uri.encode(p.value) + "&");
            }
            // Each pair ends with "&", so the last character is cut, e.g. "u?a=1&b=2&" becomes
            // "u?a=1&b=2".
            return sb.toString().substring(0, sb.length() - 1);
        } else {
            return sb.toString();
        }

    }

    /**
     * 取消请求接口
     *
     * @param tag
     */
    public void cancelActivityRequest(String tag) {
        // An unknown tag does nothing; a cancelled enqueued call reaches
        // RequestCallBack.onFailure, so its listener gets NET_ERROR with code 0.
        try {
            if (requestMap.containsKey(tag)) {
                Set<Call> calls = requestMap.get(tag);
                for (Call call : calls) {
                    call.cancel();
                }
                requestMap.remove(tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
