// Stand-in for Umeng share (com.umeng.socialize.UMShareConfig), which no registry serves. Keeps
// what it is given.
package com.umeng.socialize;

public class UMShareConfig {

    private boolean needAuthOnGetUserInfo;

    public void isNeedAuthOnGetUserInfo(boolean need) {
        this.needAuthOnGetUserInfo = need;
    }
}
