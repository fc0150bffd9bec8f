/*
 * Preference store for settings that adds nothing to BaseSharePreferences beyond its type.
 */
package com.veltano.nativegab.function.cache.sp;

import android.content.Context;

public class SettingInfoSp extends BaseSharePreferences {

    public SettingInfoSp(Context context, String fileName) {
        super(context, fileName);
    }
}
