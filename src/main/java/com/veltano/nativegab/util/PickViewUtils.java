package com.veltano.nativegab.util;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 选择器工具类
 */
public class PickViewUtils {


    /*
     *
     * options1Items:展示的数据
     * title:title属性
     * */
    public static void showPickView(Context context, List<String> options1Items, String title,
                                    OnOptionsSelectListener listener) {

        //选项选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context,
                listener).setTitleText(title)

                .setTitleBgColor(Color.WHITE)//设置title背景颜色
                .setTitleColor(Color.BLACK)//设置title文本颜色
                .setSubmitText("确定")//确认按钮文字
                .setCancelText("取消")//取消按钮文字
                .setSubCalSize(15)//确定和取消文字大小
                .setSubmitColor(Color.parseColor("#EF8903"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#EF8903"))//取消按钮文字颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色 Night Mode
                .setContentTextSize(25)//Item文字大小
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .setItemVisibleCount(3)

                .build();
        // The listener receives the selected position within options1Items. Taps outside the
        // picker do not close it.
        pvOptions.setPicker(options1Items);

        pvOptions.show();

    }


    //加载性别
    public static List<String> getSexs() {

        // Arrays.asList returns a fixed-size list, so add or remove throws
        // UnsupportedOperationException.
        return Arrays.asList("男", "女");
    }

    //加载身高
    public static List<String> getBodyHights() {

        // 91 entries, "140CM" at index 0 through "230CM" at index 90.
        List<String> bodyHights = new ArrayList<>();

        //身高 140-230

        for (int i = 140; i <= 230; i++) {

            bodyHights.add(String.format("%sCM", i));
        }
        return bodyHights;
    }

    //加载体重
    public static List<String> getBodyWeights() {

        // 111 entries, "40KG" at index 0 through "150KG" at index 110.
        List<String> bodyWeights = new ArrayList<>();

        //体重 40-150

        for (int i = 40; i <= 150; i++) {

            bodyWeights.add(String.format("%sKG", i));
        }
        return bodyWeights;
    }


    //加载生日
    public static void showBirthDayView(Context context, String title, String birthDay, OnTimeSelectListener listener) {

        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(context, listener)

                .setType(new boolean[]{true, true, false, false, false, false})//只显示年月
                .setTitleText(title)//标题文字
                .setTitleBgColor(Color.WHITE)//设置title背景颜色
                .setTitleColor(Color.BLACK)//设置title文本颜色

                .setSubmitText("确定")//确认按钮文字
                .setCancelText("取消")//取消按钮文字
                .setSubCalSize(15)//确定和取消文字大小
                .setSubmitColor(Color.parseColor("#EF8903"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#EF8903"))//取消按钮文字颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色 Night Mode
                .setContentTextSize(25)//Item文字大小
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示


                .setItemVisibleCount(3)

                .setRangDate(getStartCalendarTime(70), Calendar.getInstance())

                .setDate(getCurrentCalendarTime(birthDay))

                .setLabel("年", "月", "", "", "", "")
                .build();

        // Shows year and month only, ranging from February 70 years back up to now. The initial
        // value comes from birthDay in "year-month" form.
        pvTime.show();

    }


    /**
     * getStartCalendarTime(-30) moves forward, so the range runs from today to 30 years ahead. The
     * picker opens on today.
     */
    public static void showDayView(Context context, String title, String date, OnTimeSelectListener listener) {

        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(context, listener)

                .setType(new boolean[]{true, true, true, false, false, false})//显示年月日
                .setTitleText(title)//标题文字
                .setTitleBgColor(Color.WHITE)//设置title背景颜色
                .setTitleColor(Color.BLACK)//设置title文本颜色

                .setSubmitText("确定")//确认按钮文字
                .setCancelText("取消")//取消按钮文字
                .setSubCalSize(15)//确定和取消文字大小
                .setSubmitColor(Color.parseColor("#EF8903"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#EF8903"))//取消按钮文字颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色 Night Mode
                .setContentTextSize(25)//Item文字大小
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示


                .setItemVisibleCount(3)

                .setRangDate( Calendar.getInstance(), getStartCalendarTime(-30))

                .setDate(Calendar.getInstance())

                .setLabel("年", "月", "日", "", "", "")
                .build();

        pvTime.show();

    }
    //从当前年份往前推 nRang 年的起始时间
    public static Calendar getStartCalendarTime(int nRang) {
        // MONTH 1 is February, since Calendar months are 0-based. Day and time stay those of now,
        // the day cut to February's last. For example, nRang 70 in year Y gives February of Y-70.
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.YEAR, -nRang);
        startDate.add(Calendar.MONTH, 1 - startDate.get(Calendar.MONTH));
        return startDate;
    }
    //根据"年-月"格式的字符串获取日历
    public static Calendar getCurrentCalendarTime(String date) {


        // For example, "2000-05" gives year 2000 with MONTH 4. Parts after the second are ignored,
        // and day and time stay today's, the day cut to the month's last when it is shorter.
        Calendar calendar = Calendar.getInstance();

        if (TextUtils.isEmpty(date) || !date.contains("-")) {
            return calendar;
        }

        String[] datas = date.split("-");

        if (datas.length < 2) {
            return calendar;

        }
        // Integer.valueOf throws NumberFormatException on a non-numeric part, and nothing here
        // catches it.
        int year = Integer.valueOf(datas[0]);
        int month = Integer.valueOf(datas[1]);

        calendar.add(Calendar.YEAR, year - calendar.get(Calendar.YEAR));
        //Calendar的月份从0开始
        calendar.add(Calendar.MONTH, month - 1 - calendar.get(Calendar.MONTH));

        return calendar;
    }
}
