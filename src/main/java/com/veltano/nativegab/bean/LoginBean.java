/*
 * Login response whose t carries the session token, the ticket and two flags, beside the inherited
 * code and msg. TBean only stores values; nothing in this class writes the cookie or saves the
 * ticket, so that happens wherever the response is handled.
 */
package com.veltano.nativegab.bean;

import com.veltano.nativegab.base.BaseResponsePojo;

public class LoginBean extends BaseResponsePojo {

    private TBean t;

    public TBean getT() {
        return t;
    }

    public void setT(TBean t) {
        this.t = t;
    }

    /**
     * Token goes in the third_session cookie; the ticket is kept for automatic login.
     */
    public static class TBean {

        private String token;
        private String ticket;
        /**
         * The flags are primitive booleans, so an unset flag reads as false; the is-prefixed
         * getters follow the bean convention for boolean properties.
         */
        private boolean bindingPhone;
        private boolean certificationStatus;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getTicket() {
            return ticket;
        }

        public void setTicket(String ticket) {
            this.ticket = ticket;
        }

        public boolean isBindingPhone() {
            return bindingPhone;
        }

        public void setBindingPhone(boolean bindingPhone) {
            this.bindingPhone = bindingPhone;
        }

        public boolean isCertificationStatus() {
            return certificationStatus;
        }

        public void setCertificationStatus(boolean certificationStatus) {
            this.certificationStatus = certificationStatus;
        }
    }
}
