/*
 * Wraps a list of timeline events in t; each TBean pairs an int event type with the time it
 * happened. Unset fields read as 0, so a missing type or time looks the same as a real 0.
 */
package com.veltano.nativegab.bean;

import com.veltano.nativegab.base.BaseResponsePojo;

import java.util.List;

public class CollectDynamicBean extends BaseResponsePojo {

    private List<TBean> t;

    public List<TBean> getT() {
        return t;
    }

    public void setT(List<TBean> t) {
        this.t = t;
    }

    /**
     * dynamicType 1 published, 2 approved, 3 withdrawal applied, 4 paid; happenTime in epoch ms.
     */
    public static class TBean {

        private int dynamicType;
        /**
         * Epoch milliseconds need a long: an int tops out at 2147483647 ms, about 24.8 days after
         * the epoch.
         */
        private long happenTime;

        public int getDynamicType() {
            return dynamicType;
        }

        public void setDynamicType(int dynamicType) {
            this.dynamicType = dynamicType;
        }

        public long getHappenTime() {
            return happenTime;
        }

        public void setHappenTime(long happenTime) {
            this.happenTime = happenTime;
        }
    }
}
