// Stand-in for the WeChat SDK (com.tencent.mm.opensdk.openapi.IWXAPI), a plain stand-in that talks
// to the WeChat app through the PackageManager and a launch intent.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    /** Keeps the app id; true when kept. */
    boolean registerApp(String appId);

    /** Whether the WeChat package (com.tencent.mm) is installed. */
    boolean isWXAppInstalled();

    /** Starts WeChat with the request's fields as extras; false when it cannot be started. */
    boolean sendReq(BaseReq req);
}
