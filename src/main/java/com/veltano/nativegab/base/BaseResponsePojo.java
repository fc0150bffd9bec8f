package com.veltano.nativegab.base;

/**
 * Every answer is {"code":200,"msg":"...","t":...}; code 200 means success, msg explains any other.
 */
public class BaseResponsePojo {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
