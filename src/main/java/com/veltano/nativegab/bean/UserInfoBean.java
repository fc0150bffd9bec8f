/*
 * User profile response: t carries the user id, nickname, photo path, WeChat name and
 * certification status, beside the inherited code and msg. Every field is a String returned as
 * set, so a field never set is null.
 */
package com.veltano.nativegab.bean;

import com.veltano.nativegab.base.BaseResponsePojo;

public class UserInfoBean extends BaseResponsePojo {

    private TBean t;

    public TBean getT() {
        return t;
    }

    public void setT(TBean t) {
        this.t = t;
    }

    /**
     * status is the certification status: "10" none, "20" under review, "30" passed, "40" failed.
     */
    public static class TBean {

        private String userId;
        private String nickName;
        /**
         * A path string; nothing here loads or checks the image.
         */
        private String photoPath;
        private String wechatName;
        /**
         * Codes are strings such as "30", so compare with equals; a value outside the four listed
         * ones passes through unchanged.
         */
        private String status;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getPhotoPath() {
            return photoPath;
        }

        public void setPhotoPath(String photoPath) {
            this.photoPath = photoPath;
        }

        public String getWechatName() {
            return wechatName;
        }

        public void setWechatName(String wechatName) {
            this.wechatName = wechatName;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
