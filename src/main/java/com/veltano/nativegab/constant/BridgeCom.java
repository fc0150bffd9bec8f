/*
 * String constants that name the shared-preference and HTTP bridge components.
 */
package com.veltano.nativegab.constant;

public class BridgeCom
{
    public static final String SHARED_PREFERENCE = "com.lyden.mylib.SHARED_PREFERENCE";
    public static final String HTTP = "com.lyden.mylib.HTTP";
}
