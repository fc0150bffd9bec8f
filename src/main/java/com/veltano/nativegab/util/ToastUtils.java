/*
 * Static helpers that show Android Toasts: plain long or short ones, one built from an inflated
 * custom layout, and one placed by a gravity. centerToast is gravityToast with Gravity.CENTER and
 * the short duration.
 */
package com.veltano.nativegab.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

/**
 * Toast弹框工具类
 */

public class ToastUtils {
    /**
     * 长时间弹出Toast
     *
     * @param activity
     * @param msg
     */
    public static void longTimeToast(Context activity, String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * 短时间弹出Toast
     *
     * @param context
     * @param msg
     */
    public static void shortTimeToast(Context context, String msg) {

        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();

    }

    /**
     * 自定义布局Toast
     */
    public static void customToast(Context context, int layoutid, int duration,int gravity) {
        LayoutInflater inflater = LayoutInflater.from(context);
        //获取要显示的自定义布局
        View rootView = inflater.inflate(layoutid, null);

        Toast toast=new Toast(context);
        toast.setView(rootView);
        // Zero x and y offsets place the toast exactly at the given gravity.
        toast.setGravity(gravity, 0, 0);//设置Toast显示的位置
        // Toast expects Toast.LENGTH_SHORT or Toast.LENGTH_LONG here.
        toast.setDuration(duration);
        toast.show();
    }

    /**
     * 设置Toast显示的位置
     * @param context
     * @param  gravity
     * @param  message
     * @param  duration
     */
    public static void gravityToast(Context context,int gravity,String message,int duration){
        Toast toast = Toast.makeText(context, message, duration);
        toast.setGravity(gravity, 0, 0);
        toast.show();

    }
    /**
     * 居中显示Toast
     * @param context
     * @param  message
     */
    public static void centerToast(Context context, String message){
        gravityToast(context,Gravity.CENTER,message,Toast.LENGTH_SHORT);
    }

}
