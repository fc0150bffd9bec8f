package com.veltano.nativegab.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面间传递大数据(如图片列表)的内存容器
 */
public class DataHolder {
    private static DataHolder mInstance;
    private final Map<String, Object> mData = new HashMap<>();

    public static synchronized DataHolder getInstance() {
        if (mInstance == null) {
            mInstance = new DataHolder();
        }
        return mInstance;
    }

    private DataHolder() {
    }

    /**
     * A later call with the same key replaces the value.
     */
    public void setData(String key, Object object) {
        mData.put(key, object);
    }

    /**
     * Returns null when nothing was set under the key.
     */
    public Object getData(String key) {
        return mData.get(key);
    }
}
