/*
 * Runs the startup chain of ad and analytics SDKs and then a splash ad, moving on to a second
 * splash screen once the ad is done or cannot be shown. onCreate starts AdService, builds a
 * full-screen container, then initialises GDTADManager, TTAdSdk and Umeng. The TTAdSdk init
 * callback either posts message 0 to mHandler, which loads the splash ad and starts LBStat, or
 * calls goToTX on failure. The splash ad's error, timeout, click, skip and time-over callbacks all
 * end in goToTX, which opens the other SplashActivity and finishes this one.
 * SplashClickEyeListener drives the click-eye animation through the shared SplashClickEyeManager
 * singleton.
 */
package io.sys.structure.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.ISplashClickEyeListener;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.lbsw.stat.LBStat;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.sys.structure.comm.AdRouting;
import io.sys.structure.comm.Constant;
import io.sys.structure.comm.LogUtil;
import io.sys.structure.comm.SplashClickEyeManager;
import io.sys.structure.service.AdService;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;

public class SplashActivity extends BaseActivity {

    /**
     * Created on the main thread, so SDK callbacks that post here run their work on that thread.
     * Message 0 loads the splash ad and starts LBStat; message 1 opens the pure SplashActivity
     * without finishing this one.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case 0:
                    loadSplashAd();
                    initLBStat();
                    break;
                case 1:
                    Intent intent = new Intent(SplashActivity.this, io.sys.structure.pure.view.SplashActivity.class);
                    SplashActivity.this.startActivity(intent);
                    break;

            }
        }
    };

    /**
     * Holds the splash ad view and is also handed to the click-eye listener as the view to
     * animate.
     */
    FrameLayout mSplashContainer;
    TTAdNative mTTAdNative;
    private TTSplashAd mSplashAd;
    private SplashClickEyeListener mSplashClickEyeListener;
    private SplashClickEyeManager mSplashClickEyeManager;
    private boolean isToGame = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startService(new Intent(SplashActivity.this, AdService.class));
        initLayout();
        start();

    }

    /**
     * mSplashContainer must be set before loadSplashAd runs, since the load callback checks it for
     * null.
     */
    private void initLayout() {
        LogUtil.e("开始加载广告");
        RelativeLayout relativeLayout = new RelativeLayout(this);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(lp);
        mSplashContainer = new FrameLayout(this);
        FrameLayout.LayoutParams lp_fl = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mSplashContainer.setLayoutParams(lp_fl);
        relativeLayout.addView(mSplashContainer);
        this.setContentView(relativeLayout);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng session timing expects onResume and onPause to be called in pairs for each
        // activity.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void loadSplashAd() {
        // Requires TTAdSdk.init to have succeeded, which is why this runs only from message 0.
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        LogUtil.e("tt开屏正在加载");
        // Turns click-eye support off in the shared manager before loading, so
        // onSplashClickEyeAnimationFinish finishes the activity only if the SDK later turns it on
        // through isSupportSplashClickEye.
        SplashClickEyeManager.getInstance().setSupportSplashClickEye(false);
        // Asks for a 1080 x 1920 image and allows deep links. The 5000 passed to loadSplashAd is
        // the load timeout in milliseconds; when it runs out, onTimeout fires.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Constant.SPLASH_KEY)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        LogUtil.e("tt开屏加载错误");
                        goToTX();
                    }

                    @Override
                    public void onTimeout() {
                        LogUtil.e("tt开屏加载超时");
                        goToTX();
                    }

                    @Override
                    public void onSplashAdLoad(TTSplashAd ad) {
                        LogUtil.e("tt开屏加载结束");
                        // A null ad ends the callback with no navigation.
                        if (ad == null) {
                            return;
                        }
                        mSplashAd = ad;
                        View view = ad.getSplashView();
                        // Registers the click-eye data before the view is shown, so the manager
                        // already holds the ad, its view and the window's decor view when the
                        // animation starts.
                        initSplashClickEyeData(mSplashAd, view);
                        // If the activity is finishing or has no container, the ad is not shown
                        // and the flow moves on to the next splash screen.
                        if (mSplashContainer != null && !SplashActivity.this.isFinishing()) {
                            // Clears any earlier content so only this ad's view is in the
                            // container.
                            mSplashContainer.removeAllViews();
                            setAlphaAllView(view, 0);
                            mSplashContainer.addView(view);
                            LogUtil.e("tt开屏已展示");
                        } else {
                            goToTX();
                        }
                        // Only download-type ads get a download listener; its callbacks take no
                        // action apart from setting hasShow on the first active-progress event.
                        if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                            ad.setDownloadListener(new TTAppDownloadListener() {
                                boolean hasShow = false;

                                @Override
                                public void onIdle() {

                                }

                                @Override
                                public void onDownloadActive(long totalBytes,
                                                             long currBytes, String fileName, String appName) {
                                    if (!hasShow) {
                                        hasShow = true;
                                    }
                                }

                                @Override
                                public void onDownloadPaused(long totalBytes,
                                                             long currBytes, String fileName,
                                                             String appName) {
                                }

                                @Override
                                public void onDownloadFailed(long totalBytes,
                                                             long currBytes,
                                                             String fileName,
                                                             String appName) {
                                }

                                @Override
                                public void onDownloadFinished(long totalBytes,
                                                               String fileName,
                                                               String appName) {

                                }

                                @Override
                                public void onInstalled(String fileName,
                                                        String appName) {

                                }
                            });
                        }
                        // Clicking the ad, skipping it or letting its countdown end each calls
                        // goToTX; onAdShow adds a banner using the ad's view.
                        ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int type) {
                                LogUtil.e("tt开屏被点击");
                                goToTX();
                            }

                            @Override
                            public void onAdShow(View view, int type) {
                                AdRouting.showBannerAd(SplashActivity.this, view);

                            }

                            @Override
                            public void onAdSkip() {
                                goToTX();
                            }

                            @Override
                            public void onAdTimeOver() {
                                goToTX();
                            }
                        }); //穿山甲开屏监听
                    }
                }
                , 5000);
    }

    private void setAlphaAllView(View v, float alpha) {
    }

    /**
     * finish() after starting the next splash keeps this screen off the back stack.
     */
    private void goToTX() {
        startActivity(new Intent(this, io.sys.structure.service.util.view.SplashActivity.class));
        finish();
    }

    /**
     * Returns early for a null ad or view. The listener gets true for isFromSplashClickEye, so an
     * animation start runs the shrink animation whenever the activity and views still exist.
     */
    private void initSplashClickEyeData(TTSplashAd ad, View view) {//设置穿山甲开屏点睛监听
        if (ad == null || view == null) {
            return;
        }
        mSplashClickEyeListener = new
                SplashClickEyeListener(this, ad, mSplashContainer, true);
        ad.setSplashClickEyeListener(mSplashClickEyeListener);
        mSplashClickEyeManager = SplashClickEyeManager.getInstance();
        mSplashClickEyeManager.setSplashInfo(ad, view, getWindow().getDecorView());
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Consumes every back event, so back cannot close the splash.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // 拦截返回键
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Initialises the ad SDKs before Umeng; the splash ad itself waits for the TTAdSdk init
     * callback.
     */
    private void start() {
        initAD();
        initUM();
    }

    private void initUM() {
        UMConfigure.init(this.getApplicationContext(), UMConfigure.DEVICE_TYPE_PHONE, "");
    }


    private void initAD() {
        // GDT is initialised with a key from a different Constant class than the TTAdSdk keys
        // below.
        GDTADManager.getInstance().initWith(this.getApplicationContext(), io.sys.structure.service.util.comm.Constant.TX_KEY);
        GlobalSetting.setEnableMediationTool(true);
        // Initialised on the application context. Success posts message 0 instead of loading here,
        // so the load runs on the main thread; failure skips this splash ad entirely.
        TTAdSdk.init(this.getApplicationContext(),
                new TTAdConfig.Builder()
                        .appId(Constant.TT_KEY)
                        .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                        .appName("root")
                        .titleBarTheme(TTAdConstant.TITLE_BAR_THEME_DARK)
                        .allowShowNotify(true)  //是否允许sdk展示通知栏提示
                        .needClearTaskReset()
                        .debug(false)  //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                        .supportMultiProcess(true)  //是否支持多进程
                        .build(), new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        LogUtil.e("初始化成功");
                        mHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        LogUtil.e("初始化失败");
                        goToTX();
                    }
                });
    }

    private void initLBStat() {
        // init runs before start and active.
        LBStat.init(SplashActivity.this);
        LBStat.start();
        LBStat.active();
    }

    /**
     * Blocking GET of a fixed status URL that returns the body decoded as UTF-8 on HTTP 200, and
     * null on any other status or an IOException.
     */
    public String getStatus() {
        HttpURLConnection httpURLConnection = null;
        InputStream in = null;
        ByteArrayOutputStream out = null;
        String url = "http://status.example/.m/TimeEnable.cshtml";
        try {
            URL httpurl = new URL(url);
            httpURLConnection = (HttpURLConnection) httpurl.openConnection();
            httpURLConnection.setRequestProperty("content-Type", "application/json");
            httpURLConnection.setRequestProperty("charset", "utf-8");
            // A non-200 response returns null here, and the finally block still disconnects; in is
            // still null, so only the connection is closed.
            if (HttpURLConnection.HTTP_OK == httpURLConnection.getResponseCode()) {
                in = httpURLConnection.getInputStream();
            } else {
                return null;
            }
            out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int len;
            // Reads in 1024-byte chunks until read returns -1 at the end of the stream, so a body
            // of any length is collected.
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                out.flush();
            }
            return out.toString("utf-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (httpURLConnection != null)
                httpURLConnection.disconnect();
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Static, so it holds no implicit reference to the activity. The activity is held only through
     * a SoftReference, which can be cleared, so each use checks get() for null first.
     */
    public static class SplashClickEyeListener implements ISplashClickEyeListener {

        private SoftReference<Activity> mActivity;
        private TTSplashAd mSplashAd;
        private View mSplashContainer;
        /**
         * When false, animation start does nothing and animation finish never finishes the
         * activity.
         */
        private boolean mIsFromSplashClickEye = false;

        public SplashClickEyeListener(Activity activity,
                                      TTSplashAd ad,
                                      View splashContainer, boolean isFromSplashClickEye) {
            mActivity = new SoftReference<>(activity);
            this.mSplashAd = ad;
            this.mSplashContainer = splashContainer;
            this.mIsFromSplashClickEye = isFromSplashClickEye;
        }

        @Override
        public void onSplashClickEyeAnimationStart() {
            if (mIsFromSplashClickEye) {
                startSplashAnimationStart();
            }
        }

        @Override
        public void onSplashClickEyeAnimationFinish() {

            // Finishes the activity only when this listener is flagged and the manager reports
            // support; the manager's static splash data is cleared either way.
            SplashClickEyeManager splashClickEyeManager = SplashClickEyeManager.getInstance();
            boolean isSupportSplashClickEye = splashClickEyeManager.isSupportSplashClickEye();

            if (mIsFromSplashClickEye && isSupportSplashClickEye) {
                finishActivity();
            }

            splashClickEyeManager.clearSplashStaticData();

        }

        /**
         * Stores the SDK's support flag in the shared manager, where
         * onSplashClickEyeAnimationFinish later reads it, and always answers false to the SDK.
         */
        @Override
        public boolean isSupportSplashClickEye(boolean isSupport) {
            SplashClickEyeManager splashClickEyeManager = SplashClickEyeManager.getInstance();
            splashClickEyeManager.setSupportSplashClickEye(isSupport);
            return false;
        }

        private void finishActivity() {
            if (mActivity.get() == null) {
                return;
            }
            mActivity.get().finish();
        }

        /**
         * Needs a live activity, ad and container. It animates the container into the activity's
         * content view and, when the animation ends, tells the ad through
         * splashClickEyeAnimationFinish.
         */
        private void startSplashAnimationStart() {
            if (mActivity.get() == null || mSplashAd == null || mSplashContainer == null) {
                return;
            }

            SplashClickEyeManager splashClickEyeManager = SplashClickEyeManager.getInstance();
            // The same content view is passed as both of the manager's view arguments.
            ViewGroup contentView = mActivity.get().findViewById(android.R.id.content);
            splashClickEyeManager.startSplashClickEyeAnimation(mSplashContainer, contentView,
                    contentView, new SplashClickEyeManager.AnimationCallBack() {
                        @Override
                        public void animationStart(int animationTime) {

                        }

                        @Override
                        public void animationEnd() {
                            if (mSplashAd != null) {
                                mSplashAd.splashClickEyeAnimationFinish();
                            }
                        }
                    });
        }
    }
}
