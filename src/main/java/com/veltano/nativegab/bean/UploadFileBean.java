package com.veltano.nativegab.bean;

import com.veltano.nativegab.base.BaseResponsePojo;

/**
 * t is the stored path of the uploaded file.
 */
public class UploadFileBean extends BaseResponsePojo {

    private String t;

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }
}
