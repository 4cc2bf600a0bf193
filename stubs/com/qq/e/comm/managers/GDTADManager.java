package com.qq.e.comm.managers;

import android.content.Context;
import android.util.Log;

import com.qq.e.comm.util.AdError;

/** Stand-in for the Tencent ad SDK's manager: remembers the application it was initialised with. */
public class GDTADManager {

    private static final GDTADManager INSTANCE = new GDTADManager();
    private Context initialized;

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    public void initWith(Context context, String appId) {
        Log.i("GDTADManager", "initWith " + appId);
        initialized = context.getApplicationContext();
    }

    /** The error of an ad asked for before initWith, else null. */
    public AdError errorFor(Context context) {
        return initialized == context.getApplicationContext() ? null : new AdError(2001, "sdk not initialized");
    }
}
