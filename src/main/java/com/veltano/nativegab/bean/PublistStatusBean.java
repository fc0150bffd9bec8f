/*
 * Status check response: t pairs the certification status string with a flag for whether a case
 * exists, beside the inherited code and msg.
 */
package com.veltano.nativegab.bean;

import com.veltano.nativegab.base.BaseResponsePojo;

public class PublistStatusBean extends BaseResponsePojo {

    private TBean t;

    public TBean getT() {
        return t;
    }

    public void setT(TBean t) {
        this.t = t;
    }

    /**
     * status is the certification status; flag tells whether the member has a case.
     */
    public static class TBean {

        private String status;
        /**
         * A primitive boolean, so an unset flag reads as false.
         */
        private boolean flag;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }
    }
}
