package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import stub.AdStub;

/** Stand-in for a Pangle splash ad: a placeholder view with a skip button, over after five seconds. */
public class TTSplashAd {

    private final View view;
    private AdInteractionListener listener;
    private ISplashClickEyeListener clickEyeListener;
    private final Runnable timeOver = () -> listener.onAdTimeOver();

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    TTSplashAd(Context context) {
        view = AdStub.view(context, 0xFF1565C0, skip -> AdStub.post(() -> {
            getSplashView().removeCallbacks(timeOver);
            if (clickEyeListener != null) {
                clickEyeListener.isSupportSplashClickEye(true);
                clickEyeListener.onSplashClickEyeAnimationStart();
            }
            if (listener != null) {
                listener.onAdSkip();
            }
        }));
        view.setOnClickListener(ad -> AdStub.post(() -> {
            ad.removeCallbacks(timeOver);
            if (listener != null) {
                listener.onAdClicked(view, getInteractionType());
            }
        }));
    }

    public View getSplashView() {
        return view;
    }

    /**
     * Fixed to browser here, while the SDK reports the interaction type of the ad it served.
     */
    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    /** The placeholder is no download ad, so nothing is downloaded. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
        AdStub.post(() -> listener.onAdShow(view, getInteractionType()));
        view.postDelayed(timeOver, 5000);
    }

    public void setSplashClickEyeListener(ISplashClickEyeListener listener) {
        clickEyeListener = listener;
    }

    public void splashClickEyeAnimationFinish() {
        AdStub.post(() -> clickEyeListener.onSplashClickEyeAnimationFinish());
    }
}
