// Stand-in for the WeChat SDK (com.tencent.mm.opensdk.modelbase.BaseReq): no served version holds
// the request the app sends. A request that writes its fields into a Bundle.
package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

public abstract class BaseReq {

    /** Puts this request's fields into bundle. */
    public abstract void toBundle(Bundle bundle);
}
