package com.bytedance.sdk.openadsdk;

import android.view.View;

/** Stand-in for a Pangle express ad: its placeholder view. */
public class TTNativeExpressAd {

    private final View view;

    TTNativeExpressAd(View view) {
        this.view = view;
    }

    public View getExpressAdView() {
        return view;
    }
}
