/*
 * Init answers later on the main thread: failing without a network, else storing the application
 * context isInit compares.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Log;

import stub.AdStub;

/** Stand-in for the Pangle ad SDK's entry point: init succeeds later for the application it was given, and fails without a network. */
public class TTAdSdk {

    private static final TTAdManager MANAGER = new TTAdManager();
    private static Context sInitialized;

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        Log.i("TTAdSdk", "init " + config.appId);
        ConnectivityManager network = context.getSystemService(ConnectivityManager.class);
        AdStub.post(() -> {
            if (network.getActiveNetworkInfo() == null) {
                callback.fail(4000, "no network");
                return;
            }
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
