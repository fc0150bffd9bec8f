// Stand-in for Umeng share and login (com.umeng.socialize.UMShareAPI), which no registry serves.
// getPlatformInfo stands in for the WeChat app with a dialog that asks for the WeChat name and to
// allow or deny the login.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {

    /** The action answered to getPlatformInfo's listener. */
    public static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    private final Context context;
    private UMShareConfig config;

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    /** No other app answers this stand-in, so there is nothing to receive. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Allow answers onComplete with uid (the same for this device and name), name, gender and
     * iconurl (both empty: nothing to take them from); deny or back answers onCancel.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        EditText nameInput = new EditText(activity);
        nameInput.setHint("微信名");
        nameInput.setSingleLine(true);
        new AlertDialog.Builder(activity)
                .setTitle("微信登录授权")
                .setMessage("允许使用你的微信名登录？")
                .setView(nameInput)
                .setPositiveButton("允许", (dialog, which) -> {
                    String name = nameInput.getText().toString().trim();
                    String androidId = Settings.Secure.getString(activity.getContentResolver(),
                            Settings.Secure.ANDROID_ID);
                    String uid = UUID.nameUUIDFromBytes(((androidId == null ? "" : androidId) + name)
                            .getBytes(StandardCharsets.UTF_8)).toString();
                    Map<String, String> data = new HashMap<>();
                    data.put("uid", uid);
                    data.put("name", name);
                    data.put("gender", "");
                    data.put("iconurl", "");
                    listener.onComplete(platform, ACTION_GET_PROFILE, data);
                })
                .setNegativeButton("拒绝", (dialog, which) -> listener.onCancel(platform, ACTION_GET_PROFILE))
                .setOnCancelListener(dialog -> listener.onCancel(platform, ACTION_GET_PROFILE))
                .show();
    }
}
