/*
 * Static wrappers around Glide that build RequestOptions with a placeholder and error drawable,
 * optionally add a GlideRoundTransform for rounded corners, and load a URL string, Uri or File
 * into an ImageView. Every request is started with the application context, so Glide ties it to
 * the application lifecycle rather than to the Activity or Fragment that owns the view.
 */
package com.veltano.nativegab.util;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.veltano.nativegab.R;

import java.io.File;

public class GlideUtil {
    /**
     * 图片加载
     *
     * @param context   上下文
     * @param imgUrl    图片路径地址
     * @param imageView 待显示图片的视图
     */
    public static void loadImage(Context context, String imgUrl, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.defalut_img)//加载占位图片
                .error(R.mipmap.defalut_img);//加载错误占位图片
        Glide.with(context.getApplicationContext()).load(imgUrl).apply(options).into(imageView);
    }

    /**
     * The same resource id serves as both the placeholder and the error image, so a failed load
     * keeps showing whatever was shown during loading.
     */
    public static void loadImage(Context context, String imgUrl, int defult, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(defult)//加载占位图片
                .error(defult);//加载错误占位图片
        Glide.with(context.getApplicationContext()).load(imgUrl).apply(options).into(imageView);
    }

    public static void loadImage(Context context, Uri uri, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.defalut_img)//加载占位图片
                .error(R.mipmap.defalut_img);//加载错误占位图片
        Glide.with(context.getApplicationContext()).load(uri).apply(options).into(imageView);
    }

    /**
     * radus is passed to GlideRoundTransform together with the caller's context; the transform
     * replaces any default transformation in these options.
     */
    public static void loadImageWithRaidus(Context context, String imgUrl, ImageView imageView, int radus) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.defalut_img)//加载占位图片
                .error(R.mipmap.defalut_img)//加载错误占位图片
                .transform(new GlideRoundTransform(context, radus));//圆角图

        Glide.with(context.getApplicationContext()).load(imgUrl)
                .apply(options)
                .into(imageView);

    }

    /**
     * Shortcut with a fixed radius of 5; it delegates with the application context, so the
     * transform is built from that as well.
     */
    public static void loadImageWithRaidus(Context context, String imgUrl, ImageView imageView) {
       loadImageWithRaidus(context.getApplicationContext(),imgUrl,imageView,5);
    }

    /**
     * File variant with the same fixed radius of 5 as the shortcut above.
     */
    public static void loadImageWithRaidus(Context context, File file, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.defalut_img)//加载占位图片
                .error(R.mipmap.defalut_img)//加载错误占位图片
                .transform(new GlideRoundTransform(context, 5));//圆角图

        Glide.with(context.getApplicationContext()).load(file)
                .apply(options)
                .into(imageView);

    }
}
