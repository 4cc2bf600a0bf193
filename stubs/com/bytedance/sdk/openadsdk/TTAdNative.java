package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import stub.AdStub;

/** Stand-in for the Pangle ad SDK's loader: hands over placeholder ads, later, on the main thread, once init succeeded. */
public class TTAdNative {

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    /**
     * The slot and the timeout are ignored here, while the SDK requests the slot's code id and
     * calls onTimeout when the wait runs past the timeout.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        AdStub.post(() -> {
            if (TTAdSdk.isInit(context)) {
                listener.onSplashAdLoad(new TTSplashAd(context));
            } else {
                listener.onError(4000, "sdk not initialized");
            }
        });
    }

    /**
     * The slot is ignored here, while the Pangle SDK requests an ad for the slot's code id.
     */
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAd(listener, 0xFF6A1B9A);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAd(listener, 0xFF00838F);
    }

    public void loadRewardVideoAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAd(listener, 0xFFC62828);
    }

    private void loadExpressAd(NativeExpressAdListener listener, int color) {
        AdStub.post(() -> {
            if (TTAdSdk.isInit(context)) {
                listener.onNativeExpressAdLoad(Collections.singletonList(
                        new TTNativeExpressAd(AdStub.view(context, color, null))));
            } else {
                listener.onError(4000, "sdk not initialized");
            }
        });
    }
}
