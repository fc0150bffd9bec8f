// Stand-in for the WeChat SDK (com.tencent.mm.opensdk.modelbiz.JumpToBizProfile): no served version
// holds it. The request to open an official account's profile.
package com.tencent.mm.opensdk.modelbiz;

import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class JumpToBizProfile {

    public static class Req extends BaseReq {
        public String toUserName;
        public String extMsg;
        public int profileType;

        @Override
        public void toBundle(Bundle bundle) {
            bundle.putString("toUserName", toUserName);
            bundle.putString("extMsg", extMsg);
            bundle.putInt("profileType", profileType);
        }
    }
}
