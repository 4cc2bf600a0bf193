package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

/** Stand-in for the Tencent splash ad's listener. */
public interface SplashADListener {
    void onADDismissed();

    void onNoAD(AdError error);
}
