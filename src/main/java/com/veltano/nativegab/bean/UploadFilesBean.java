package com.veltano.nativegab.bean;

import com.veltano.nativegab.base.BaseResponsePojo;

import java.util.List;

/**
 * t holds the stored paths, in upload order.
 */
public class UploadFilesBean extends BaseResponsePojo {

    private List<String> t;

    public List<String> getT() {
        return t;
    }

    public void setT(List<String> t) {
        this.t = t;
    }
}
