/*
 * Shrinks an image file for upload: it reads the dimensions only, picks a power-of-two sample size
 * so the long side ends at or below MAX_SIDE, decodes at that size and writes a JPEG at
 * JPEG_QUALITY to a new temp file. Every failure falls back to returning the input file, so
 * callers cannot assume the result is a new file.
 */
package com.veltano.nativegab.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩工具类
 */
public class BitmapUtils {
    /**
     * 长边不超过此像素
     */
    private static final int MAX_SIDE = 1280;
    private static final int JPEG_QUALITY = 80;

    /**
     * 压缩图片, 用于上传
     *
     * @param file 原图
     * @return a smaller JPEG copy in the temp folder; the original file when it is not a
     * readable image or the copy cannot be written
     */
    public static File compressImage(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels; an
        // unreadable file leaves them non-positive, which the next check catches.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return file;
        }
        // 按2的倍数缩小, 直到长边不超过MAX_SIDE
        int sampleSize = 1;
        // Example: a 4000x3000 image gives 4000/1 = 4000, 4000/2 = 2000, 4000/4 = 1000, so
        // sampleSize ends at 4 and the decode comes out about 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return file;
        }
        FileOutputStream out = null;
        try {
            File compressFile = File.createTempFile("compress_", ".jpg");
            out = new FileOutputStream(compressFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
            out.flush();
            return compressFile;
        } catch (IOException e) {
            MLog.e("压缩图片失败: " + e.getMessage());
            return file;
        } finally {
            // Recycling in finally frees the pixels on both success and failure; the bitmap is not
            // touched after this.
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
