/*
 * Device helpers: a regex check for mainland mobile numbers, handing a number to the dialer,
 * putting plain text on the system clipboard and reading this app's versionName.
 */
package com.veltano.nativegab.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 设备相关工具类
 */
public class DevicesUtils {

    /**
     * 是否为大陆手机号: 11位, 1开头, 第二位3-9
     */
    public static boolean isPhoneNumber(String phone) {
        // The anchored pattern needs the whole string to be exactly 11 digits, so "13812345678"
        // passes while "+8613812345678" or a number with spaces fails.
        return !TextUtils.isEmpty(phone) && phone.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 打开拨号界面并填入号码, 由用户确认拨出(不需要CALL_PHONE权限)
     */
    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }

    /**
     * 复制文本到剪贴板
     */
    public static void copyToCliboard(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // "text" is only the clip's label; the copied content is the second argument.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * 获取应用版本名(versionName), 取不到时返回空串
     */
    public static String getAppVersion(Context context) {
        try {
            String versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            // PackageInfo.versionName can be null when the manifest sets none, hence the fallback
            // to an empty string.
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
