/*
 * Thin wrapper over one private SharedPreferences file that gives typed save and read methods for
 * booleans, strings, ints and longs, plus key removal. Every call looks up the file by name from
 * the stored context, and every write commits through apply.
 */
package com.veltano.nativegab.function.cache.sp;

import android.content.Context;
import android.content.SharedPreferences;

public class BaseSharePreferences {
    private String fileName;
    private Context context;

    public BaseSharePreferences(Context context, String fileName) {
        this.fileName = fileName;
        this.context = context;
    }
    /**
     * Looked up on each call rather than cached here; the platform returns one shared instance per
     * file name, so these lookups all see the same state.
     */
    private SharedPreferences getSharedPreferences(){
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * apply updates memory at once and writes to disk in the background, so a get that follows
     * sees the new value before it is persisted.
     */
    public void saveBoolean(String key, boolean values) {
        getSharedPreferences().edit().putBoolean(key, values).apply();
    }

    /**
     * The getters return defaultValue when the key is absent.
     */
    public boolean getBoolean(String key,boolean defaultValue){
        return getSharedPreferences().getBoolean(key,defaultValue);
    }

    public void saveString(String key, String values) {
        getSharedPreferences().edit().putString(key, values).apply();
    }

    public String getString(String key,String defaultValue){
        return getSharedPreferences().getString(key,defaultValue);
    }

    public void saveInt(String key, int value) {
        getSharedPreferences().edit().putInt(key, value).apply();
    }

    public int getInt(String key,int defaultValue){
        return getSharedPreferences().getInt(key,defaultValue);
    }

    public void saveLong(String key, long value) {
        getSharedPreferences().edit().putLong(key, value).apply();
    }

    public long getLong(String key,long defaultValue){
        return getSharedPreferences().getLong(key,defaultValue);
    }

    public void removeData(String key) {
        getSharedPreferences().edit().remove(key).apply();
    }
}
