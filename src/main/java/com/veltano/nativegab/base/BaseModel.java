/*
 * Base for data models. Each instance fetches the HTTP bridge from BridgeFactory when it is
 * constructed and casts it to OkHttpManager; cancelRequest passes a tag to it to cancel async
 * requests.
 */
package com.veltano.nativegab.base;

import com.veltano.nativegab.bridge.BridgeFactory;
import com.veltano.nativegab.constant.BridgeCom;
import com.veltano.nativegab.function.http.OkHttpManager;

public class BaseModel {
    protected static final int PAGESIZE = 10;
    protected OkHttpManager manager = (OkHttpManager) BridgeFactory.getBridge(BridgeCom.HTTP);


    public void cancelRequest(String tag) {
        manager.cancelAsyncRequest(tag);
    }
}
