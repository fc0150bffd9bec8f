package com.veltano.nativegab.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍照工具类
 */
public class PhotoUtils {

    /**
     * 调起相机拍照, 照片写入file; 结果在onActivityResult(requestCode)中返回, 不带data.
     * The file is handed over through the FileProvider "<package>.fileprovider", whose paths must
     * cover the file's folder.
     *
     * @param activity    发起的Activity
     * @param file        照片保存的文件
     * @param requestCode 请求码
     */
    public static void startActionCapture(Activity activity, File file, int requestCode) {
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // 相机应用需要写入该Uri
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 把相册返回的content uri复制到缓存目录, 用于查不到文件路径(DATA列)的uri
     *
     * @return 复制出的文件
     */
    public static File copyToCache(Context context, Uri uri) throws IOException {
        File file = new File(context.getCacheDir(), System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
        }
        return file;
    }
}
