/*
 * A Glide BitmapTransformation that center-crops a bitmap to the requested size and then rounds
 * its corners by a radius fixed in pixels at construction. equals, hashCode and updateDiskCacheKey
 * all depend on that radius, so cached results are shared only between transforms with the same
 * radius.
 */
package com.veltano.nativegab.util;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide圆角变换: 先CENTER_CROP到目标大小, 再切圆角
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.veltano.nativegab.util.GlideRoundTransform";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    /**
     * 圆角半径, px
     */
    private final int radius;

    /**
     * @param dp 圆角半径, dp
     */
    public GlideRoundTransform(Context context, int dp) {
        // Converted once here, so the radius follows the density of the context passed in.
        radius = DimensionConvertUtils.dip2px(context, dp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // centerCrop can hand back the input itself when it already has the target size; the check
        // below keeps the input and the returned bitmap out of the pool.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        Bitmap result = TransformationUtils.roundedCorners(pool, cropped, radius);
        // 中间结果还给BitmapPool复用
        if (cropped != toTransform && cropped != result) {
            pool.put(cropped);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // 缓存key包含半径, 不同半径的结果分开缓存
        messageDigest.update(ID_BYTES);
        // The radius goes in as four big-endian bytes after the id bytes, e.g. 8px adds 00 00 00
        // 08.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
