package com.qq.e.comm.managers.setting;

import android.util.Log;

/** Stand-in for the Tencent ad SDK's global settings: logs what it is told. */
public class GlobalSetting {

    public static void setEnableMediationTool(boolean enable) {
        Log.i("GlobalSetting", "setEnableMediationTool " + enable);
    }
}
