/*
 * Immutable pair of a permission name and whether it was granted, both set once in the
 * constructor.
 */
package com.veltano.nativegab.permission;

/**
 * 单个权限的申请结果
 */
public class Permission {
    /**
     * 权限名, e.g. Manifest.permission.CAMERA
     */
    public final String name;
    /**
     * 是否已授予
     */
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
