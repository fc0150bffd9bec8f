// Stand-in for Umeng share (com.umeng.socialize.bean.SHARE_MEDIA), which no registry serves: the
// platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}
