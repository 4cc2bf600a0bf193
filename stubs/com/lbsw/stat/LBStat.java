package com.lbsw.stat;

import android.content.Context;
import android.util.Log;

/** Stand-in for the LBStat statistics SDK: logs what it is told. */
public class LBStat {

    public static void init(Context context) {
        Log.i("LBStat", "init " + context.getClass().getName());
    }

    public static void start() {
        Log.i("LBStat", "start");
    }

    public static void active() {
        Log.i("LBStat", "active");
    }
}
