/*
 * Returns in t a list of id and name pairs beside the inherited code and msg; both are strings, so
 * ids compare as text, and the list is null until set.
 */
package com.veltano.nativegab.bean;

import com.veltano.nativegab.base.BaseResponsePojo;

import java.util.List;

public class CollectTypeBean extends BaseResponsePojo {

    private List<TBean> t;

    public List<TBean> getT() {
        return t;
    }

    public void setT(List<TBean> t) {
        this.t = t;
    }

    public static class TBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
