package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

import stub.AdStub;

/** Stand-in for the Tencent splash ad: a placeholder view whose skip button dismisses it. */
public class SplashAD {

    private final Context context;
    private final SplashADListener listener;

    /**
     * posId is unused here, while the Tencent splash fetches its ad for that placement id.
     */
    public SplashAD(Context context, String posId, SplashADListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        AdStub.post(() -> {
            AdError error = GDTADManager.getInstance().errorFor(context);
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            container.addView(AdStub.view(context, 0xFF2E7D32, skip -> AdStub.post(listener::onADDismissed)));
        });
    }
}
