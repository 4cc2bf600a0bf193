package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

import stub.AdStub;

/** Stand-in for the Tencent banner: a view that fills itself with a placeholder ad once loaded. */
public class UnifiedBannerView extends FrameLayout {

    private final UnifiedBannerADListener listener;

    /**
     * posId is dropped here, while the Tencent banner loads ads for that placement id.
     */
    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void loadAD() {
        AdStub.post(() -> {
            AdError error = GDTADManager.getInstance().errorFor(getContext());
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            addView(AdStub.view(getContext(), 0xFF4E342E, null));
            listener.onADReceive();
        });
    }
}
