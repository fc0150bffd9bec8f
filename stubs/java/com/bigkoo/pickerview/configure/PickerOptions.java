// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

/**
 * What a builder was given, handed on to the picker it builds.
 */
public class PickerOptions {
    public final Context context;
    public String titleText = "";
    public int titleBgColor = Color.WHITE;
    public int titleColor = Color.BLACK;
    public String submitText = "OK";
    public String cancelText = "Cancel";
    public int subCalSize = 17;
    public int submitColor = Color.BLACK;
    public int cancelColor = Color.BLACK;
    public int bgColor = Color.WHITE;
    public int contentTextSize = 18;
    public boolean outSideCancelable = true;
    public int itemVisibleCount = 5;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
