/*
 * Loads banner, interstitial and reward video ads through the Pangle SDK, or a banner through the
 * Tencent SDK, and lays each loaded ad view over an activity's content. Every Pangle request
 * creates a new loader and slot. The listener from showIn passes the first returned ad to show,
 * which adds it at the requested gravity. show also records the hosting activity, and
 * showRewardVideoAd later reuses that activity, so it does nothing until some ad has been shown.
 * Load errors are only logged.
 */
package io.sys.structure.comm;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.lang.ref.WeakReference;
import java.util.List;

/** 广告路由：把各处的广告请求交给穿山甲或优量汇 */
public class AdRouting {

    /**
     * Held weakly so a finished activity can still be collected; it is empty until the first show,
     * so get() gives null before then.
     */
    private static WeakReference<Activity> sLastActivity = new WeakReference<>(null);

    public static void showBannerAd(Activity activity, int gravity) {
        adNative(activity).loadBannerExpressAd(adSlot(Constant.BANNER_KEY, ""),
                showIn(activity, content(activity), gravity));
    }

    /**
     * The ad goes into the given view's parent, not into the view itself, and always at the
     * bottom.
     */
    public static void showBannerAd(Activity activity, View view) {
        adNative(activity).loadBannerExpressAd(adSlot(Constant.BANNER_KEY, ""),
                showIn(activity, (ViewGroup) view.getParent(), Gravity.BOTTOM));
    }

    public static void showBannerAdTX(Activity activity, int gravity) {
        UnifiedBannerView banner = new UnifiedBannerView(activity, Constant.TX_BANNER_KEY, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError error) {
                LogUtil.e("tx banner加载错误 " + error.getErrorCode() + " " + error.getErrorMsg());
            }

            @Override
            public void onADReceive() {
                LogUtil.e("tx banner已展示");
            }
        });
        // The banner is attached before it loads, so its empty frame stays in the layout even when
        // onNoAD fires.
        show(activity, content(activity), banner, gravity);
        banner.loadAD();
    }

    public static void showInterActionAd(Activity activity, int gravity) {
        adNative(activity).loadInteractionExpressAd(adSlot(Constant.INTERACTION_KEY, ""),
                showIn(activity, content(activity), gravity));
    }

    public static void showRewardVideoAd(String userId) {
        Activity activity = sLastActivity.get();
        if (activity == null) {
            return;
        }
        // Only this request carries a user id; the other requests pass an empty one.
        adNative(activity).loadRewardVideoAd(adSlot(Constant.REWARD_KEY, userId),
                showIn(activity, content(activity), Gravity.CENTER));
    }

    private static TTAdNative adNative(Activity activity) {
        return TTAdSdk.getAdManager().createAdNative(activity);
    }

    private static AdSlot adSlot(String codeId, String userId) {
        return new AdSlot.Builder()
                .setCodeId(codeId)
                .setUserID(userId)
                .build();
    }

    private static ViewGroup content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    private static TTAdNative.NativeExpressAdListener showIn(final Activity activity,
                                                             final ViewGroup container, final int gravity) {
        return new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtil.e("tt广告加载错误 " + code + " " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                show(activity, container, ads.get(0).getExpressAdView(), gravity);
            }
        };
    }

    /**
     * Each ad spans the container's width at its own height; for example, Gravity.BOTTOM pins a
     * banner to the lower edge of the container.
     */
    private static void show(Activity activity, ViewGroup container, View ad, int gravity) {
        sLastActivity = new WeakReference<>(activity);
        container.addView(ad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
    }
}
