/*
 * Shows a Tencent splash ad in a bare FrameLayout, then starts IndexActivity and finishes.
 * Dismissal and a failed load lead to the same exit, so the user moves on whether or not an ad
 * arrives. A failure is logged first, with its code and message.
 */
package io.sys.structure.service.util.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import io.sys.structure.comm.LogUtil;
import io.sys.structure.service.util.comm.Constant;
import io.sys.structure.view.BaseActivity;
import io.sys.structure.view.IndexActivity;

/** 第二个开屏：优量汇开屏广告，结束后进入激活页 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The container is the activity's only content, so the ad fills the window.
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        new SplashAD(this, Constant.TX_SPLASH_KEY, new SplashADListener() {
            @Override
            public void onADDismissed() {
                goToIndex();
            }

            @Override
            public void onNoAD(AdError error) {
                LogUtil.e("tx开屏加载错误 " + error.getErrorCode() + " " + error.getErrorMsg());
                goToIndex();
            }
        }).fetchAndShowIn(container);
    }

    /**
     * Finishing keeps this screen off the back stack, so pressing back in IndexActivity does not
     * return to it.
     */
    private void goToIndex() {
        startActivity(new Intent(this, IndexActivity.class));
        finish();
    }
}
