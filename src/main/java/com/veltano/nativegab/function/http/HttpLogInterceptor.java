/*
 * OkHttp interceptor that logs each call at debug level: the request line, the body of POST
 * requests, the full response text and the time the call took. Reading the response body consumes
 * it, so the text is read once, logged, and put back into a new body so later consumers can still
 * read it.
 */
package com.veltano.nativegab.function.http;

import android.util.Log;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class HttpLogInterceptor implements Interceptor {
    private static final String TAG = "HttpLogInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        //这里获取请求返回的相应时间
        long start = System.currentTimeMillis();

        Response response = chain.proceed(chain.request());
        // end is taken before the body is read below, so the time spent reading the body is not
        // counted in duration.
        long end = System.currentTimeMillis();
        long duration = end - start;
        // The content type is captured before string() consumes the body, so it can be reused when
        // the body is rebuilt.
        MediaType mediaType = response.body().contentType();
        String content = response.body().string();

        Log.d(TAG, "\n\n");
        Log.d(TAG, "----------Start----------------\n");

        //打印请求url
        Log.d(TAG, "| " +request.toString());

        //以{}的形式拼接键值对参数打印请求体
        if ("POST".equals(request.method())) {
            StringBuilder sb = new StringBuilder();

            if (request.body() instanceof FormBody) {
                FormBody body = (FormBody) request.body();
                for (int i = 0; i < body.size(); i++) {
                    sb.append(body.encodedName(i) + "=" + body.encodedValue(i) + ",");
                }
                // Drops the trailing comma, so a=1,b=2, becomes a=1,b=2. The guard keeps an empty
                // form at length zero.
                sb.delete(sb.length() - 1 >= 0 ? sb.length() - 1 : 0, sb.length());
                Log.d(TAG, "| RequestParams:{" + sb.toString() + "}\n");
            } else {
                // Bodies that are not forms are copied into a buffer and decoded as UTF-8,
                // whatever their content type.
                Buffer buffer = new Buffer();
                request.body().writeTo(buffer);
                Log.d(TAG, "| RequestParams:{" + buffer.readUtf8() + "}\n");
            }
        }

        //打印请求回来的数据
        Log.d(TAG, "| Response:" + content + "\n");

        Log.d(TAG, "----------End:" + duration + "毫秒----------");
        return response.newBuilder()
                .body(ResponseBody.create(mediaType, content))
                .build();
    }
}
