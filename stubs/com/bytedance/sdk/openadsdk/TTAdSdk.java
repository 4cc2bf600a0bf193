package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

import stub.AdStub;

/** Stand-in for the Pangle ad SDK's entry point: init succeeds, later, for the application it was given. */
public class TTAdSdk {

    private static final TTAdManager MANAGER = new TTAdManager();
    private static Context sInitialized;

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        Log.i("TTAdSdk", "init " + config.appId);
        AdStub.post(() -> {
            sInitialized = context.getApplicationContext();
            callback.success();
        });
    }

    static boolean isInit(Context context) {
        return sInitialized == context.getApplicationContext();
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
