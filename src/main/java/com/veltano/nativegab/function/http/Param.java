/*
 * Holds one request parameter as a string key and value; the numeric constructors store
 * String.valueOf of the number, e.g. ("n", 2.5) gives "2.5", while the no-argument form leaves
 * both null.
 */
package com.veltano.nativegab.function.http;

/**
 * DES:请求参数
 */
public class Param {
    public String key;
    public String value;

    public Param(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public Param() {
    }

    public Param(String k, int v) {
        key = k;
        value = String.valueOf(v);
    }

    public Param(String k, double v) {
        key = k;
        value = String.valueOf(v);
    }

    public Param(String k, float v) {
        key = k;
        value = String.valueOf(v);
    }

    public Param(String k, long v) {
        key = k;
        value = String.valueOf(v);
    }
}
