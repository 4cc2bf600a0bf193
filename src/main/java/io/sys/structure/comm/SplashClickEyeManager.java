/*
 * Keeps one shared holder for the current splash ad, its view and the decor view, plus a flag for
 * whether the shrink-to-corner effect is supported, and runs that shrink animation. The instance
 * is created lazily, without synchronization. Callers store the splash info with setSplashInfo and
 * release it with clearSplashStaticData. The animation method reports its start, with the
 * duration, and its end through an AnimationCallBack.
 */
package io.sys.structure.comm;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTSplashAd;

/** 开屏点睛：开屏结束时把开屏广告缩小到右下角的小窗里 */
public class SplashClickEyeManager {

    /**
     * Duration in milliseconds, also handed to the callback when the animation starts.
     */
    private static final int ANIMATION_TIME = 300;
    private static final float SMALL_SCALE = 0.3f;
    private static final int MARGIN = 16;
    private static SplashClickEyeManager sInstance;

    /**
     * False until a caller sets it; this class only stores the flag and never reads it itself.
     */
    private boolean mSupportSplashClickEye = false;
    private TTSplashAd mSplashAd;
    private View mSplashView;
    private View mDecorView;

    public static SplashClickEyeManager getInstance() {
        if (sInstance == null) {
            sInstance = new SplashClickEyeManager();
        }
        return sInstance;
    }

    public void setSupportSplashClickEye(boolean isSupport) {
        mSupportSplashClickEye = isSupport;
    }

    public boolean isSupportSplashClickEye() {
        return mSupportSplashClickEye;
    }

    /**
     * The three fields only hold references; a later call replaces them, and clearSplashStaticData
     * nulls all three.
     */
    public void setSplashInfo(TTSplashAd splashAd, View splashView, View decorView) {
        mSplashAd = splashAd;
        mSplashView = splashView;
        mDecorView = decorView;
    }

    public void clearSplashStaticData() {
        setSplashInfo(null, null, null);
    }

    public void startSplashClickEyeAnimation(View splash, ViewGroup decorView,
                                             ViewGroup splashViewContainer, final AnimationCallBack callBack) {
        ((ViewGroup) splash.getParent()).removeView(splash);
        splashViewContainer.addView(splash);
        // With the pivot at the top-left corner, x and y place the shrunk view's corner directly.
        // For a splash as large as a 1080×1920 decor view, the target is x = 1080·0.7−16 = 740 and
        // y = 1920·0.7−16 = 1328, leaving the right and bottom edges 16 pixels in.
        splash.setPivotX(0);
        splash.setPivotY(0);
        splash.animate()
                .scaleX(SMALL_SCALE)
                .scaleY(SMALL_SCALE)
                .x(decorView.getWidth() * (1 - SMALL_SCALE) - MARGIN)
                .y(decorView.getHeight() * (1 - SMALL_SCALE) - MARGIN)
                .setDuration(ANIMATION_TIME)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // Tells the callback the 300 ms duration as the animation begins.
                        callBack.animationStart(ANIMATION_TIME);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        callBack.animationEnd();
                    }
                })
                .start();
    }

    public interface AnimationCallBack {
        void animationStart(int animationTime);

        void animationEnd();
    }
}
