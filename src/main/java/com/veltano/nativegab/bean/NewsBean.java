/*
 * Lists news items in t, each with an id, a path, a title and a send date, all strings next to the
 * inherited code and msg. The list keeps the order it was given in, and no field is parsed or
 * checked.
 */
package com.veltano.nativegab.bean;

import com.veltano.nativegab.base.BaseResponsePojo;

import java.util.List;

public class NewsBean extends BaseResponsePojo {

    private List<TBean> t;

    public List<TBean> getT() {
        return t;
    }

    public void setT(List<TBean> t) {
        this.t = t;
    }

    public static class TBean {

        private String id;
        private String path;
        private String title;
        /**
         * sendDate stays text, so sorting by it is string ordering, which matches time order only
         * for fixed-width date formats.
         */
        private String sendDate;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSendDate() {
            return sendDate;
        }

        public void setSendDate(String sendDate) {
            this.sendDate = sendDate;
        }
    }
}
