package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

/** Stand-in for the Tencent banner's listener. */
public interface UnifiedBannerADListener {
    void onNoAD(AdError error);

    void onADReceive();
}
