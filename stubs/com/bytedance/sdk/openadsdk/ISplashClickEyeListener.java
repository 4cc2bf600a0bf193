package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle ad SDK's splash "click eye" listener. */
public interface ISplashClickEyeListener {
    boolean isSupportSplashClickEye(boolean isSupport);

    void onSplashClickEyeAnimationStart();

    void onSplashClickEyeAnimationFinish();
}
