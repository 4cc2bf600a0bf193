/*
 * Robolectric tests that walk the launch flow: the first splash, the Tencent second splash, the
 * activation screen and the game. The helpers build each next activity from the intent the
 * previous one started, and they drain the main looper after each step so that posted ad callbacks
 * run. find and tap locate views by their exact text. adsAt counts the ads stacked on the content
 * after its first child, grouped by their gravity.
 */
package io.sys.structure.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.boyapp.tpshishisbzhushouzt.R;

import io.sys.structure.comm.Control;
import io.sys.structure.service.AdService;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Runs each task on the paused main looper that is due now; delayed tasks stay queued until
     * the clock is advanced with idleFor.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity that {@code from} asked for, after checking that it is {@code expected}. */
    private static <T extends Activity> T next(Activity from, Class<T> expected) {
        // Each call takes the intent off Robolectric's queue, so a later call sees the next
        // started activity; null fails at getComponent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup() drives the activity through create, start, resume and visible, so the layout
        // exists before idle() runs its posted work.
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Depth-first search that returns the first TextView whose text matches exactly, or null;
     * buttons qualify because they are TextViews.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void tap(Activity activity, String text) {
        // A missing text makes find return null, and the click then throws, which fails the test.
        find(activity.getWindow().getDecorView(), text).performClick();
        idle();
    }

    private static SplashActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        return splash;
    }

    /**
     * Reaches IndexActivity the way a user would, by skipping the first splash ad and then the
     * second.
     */
    private static IndexActivity activationScreen() {
        SplashActivity splash = launch();
        tap(splash, "跳过");
        Activity second = next(splash, io.sys.structure.service.util.view.SplashActivity.class);
        tap(second, "跳过");
        assertTrue(second.isFinishing());
        return next(second, IndexActivity.class);
    }

    /** The ad views placed over the content at the given gravity. */
    private static int adsAt(Activity activity, int gravity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        int count = 0;
        // Counting starts at 1 because child 0 is the screen's own layout. For example, content
        // holding the layout, two bottom banners and a top interstitial gives adsAt(BOTTOM) = 2
        // and adsAt(TOP) = 1.
        for (int i = 1; i < content.getChildCount(); i++) {
            count += ((FrameLayout.LayoutParams) content.getChildAt(i).getLayoutParams()).gravity == gravity ? 1 : 0;
        }
        return count;
    }

    @Test
    public void launchSetsUpTheSdksAndShowsTheSplashAdWithABanner() {
        SplashActivity splash = launch();
        // Launching must also start AdService, leave log lines from GDTADManager and UMConfigure,
        // and make exactly three LBStat calls.
        assertEquals(AdService.class.getName(), shadowOf(splash).getNextStartedService().getComponent().getClassName());
        assertFalse(ShadowLog.getLogsForTag("GDTADManager").isEmpty());
        assertFalse(ShadowLog.getLogsForTag("UMConfigure").isEmpty());
        assertEquals(3, ShadowLog.getLogsForTag("LBStat").size());
        assertEquals(2, splash.mSplashContainer.getChildCount()); // the splash ad and the banner over it
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) splash.mSplashContainer.getChildAt(1).getLayoutParams()).gravity);
        assertTrue(find(splash.mSplashContainer, "跳过").isShown());
    }

    @Test
    public void everyEndOfTheSplashAdOpensTheSecondSplash() {
        // The activity is not set up, so none of its lifecycle has run; message 0 to its handler
        // must alone lead to the second splash.
        SplashActivity failed = Robolectric.buildActivity(SplashActivity.class).get(); // the ad SDK isn't initialised
        failed.mHandler.sendEmptyMessage(0);
        idle();
        next(failed, io.sys.structure.service.util.view.SplashActivity.class);

        SplashActivity clicked = launch();
        // Tapping the splash ad view itself counts as a click and must end the screen.
        clicked.mSplashContainer.getChildAt(0).performClick();
        idle();
        assertTrue(clicked.isFinishing());
        next(clicked, io.sys.structure.service.util.view.SplashActivity.class);

        SplashActivity skipped = launch();
        tap(skipped, "跳过");
        // After a skip, the splash container must sit in the content view. One second covers the
        // 300 ms shrink, and 0.3 matches SplashClickEyeManager's SMALL_SCALE.
        assertSame(skipped.findViewById(android.R.id.content), skipped.mSplashContainer.getParent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0.3f, skipped.mSplashContainer.getScaleX(), 0.01f);
        assertTrue(skipped.isFinishing());
        next(skipped, io.sys.structure.service.util.view.SplashActivity.class);

        SplashActivity timedOut = launch();
        // Five seconds passes the splash ad's time-over, with no tap at all.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        next(timedOut, io.sys.structure.service.util.view.SplashActivity.class);

        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        next(launch(), io.sys.structure.service.util.view.SplashActivity.class); // the ad SDK's init fails
    }

    @Test
    public void secondSplashWithoutAnAdOpensTheActivationScreen() {
        // Opened on its own, this splash is expected to get no ad, finish and start IndexActivity.
        Activity second = Robolectric.buildActivity(io.sys.structure.service.util.view.SplashActivity.class).setup().get();
        idle();
        assertTrue(second.isFinishing());
        next(second, IndexActivity.class);
    }

    @Test
    public void activationScreenShowsBannersThenTheInteractionAdAfterItsProgress() throws Exception {
        IndexActivity index = activationScreen();
        ViewGroup root = (ViewGroup) ((ViewGroup) index.findViewById(android.R.id.content)).getChildAt(0);
        // The root's first child must use the black background drawable, and both buttons must be
        // visible.
        assertEquals(R.drawable.tt_black_bg, shadowOf(root.getChildAt(0).getBackground()).getCreatedFromResId());
        assertTrue(find(root, "一键激活").isShown());
        assertTrue(find(root, "立即体验").isShown());
        assertEquals(2, adsAt(index, Gravity.BOTTOM));
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("初始化加速组件", shadowOf(progress).getTitle());
        // Polls at most 100 times, sleeping 100 ms of real time and draining the looper each
        // round; it stops as soon as a top-gravity ad, the interstitial, appears.
        for (int i = 0; i < 100 && adsAt(index, Gravity.TOP) == 0; i++) {
            Thread.sleep(100);
            idle();
        }
        // By then the dialog must be at 100 and dismissed, with exactly one ad at the top.
        assertEquals(100, progress.getProgress());
        assertFalse(progress.isShowing());
        assertEquals(1, adsAt(index, Gravity.TOP));
    }

    @Test
    public void activationUnlocksTheGame() {
        IndexActivity index = activationScreen();
        // Before activation, the play button only shows a toast and starts nothing.
        tap(index, "立即体验");
        assertEquals("请先激活特权", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(index).getNextStartedActivity());
        tap(index, "一键激活");
        // Once 已激活 shows, the play button finishes this screen and opens the game.
        assertTrue(find(index.getWindow().getDecorView(), "已激活").isShown());
        tap(index, "立即体验");
        assertTrue(index.isFinishing());
        next(index, Control.MAIN_ACTIVITY.asSubclass(Activity.class));
    }

    @Test
    public void backKeyIsSwallowed() {
        for (Activity activity : new Activity[] {launch(), activationScreen()}) {
            // true means the screen consumed the back key, and the screen must stay open.
            assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
            assertFalse(activity.isFinishing());
        }
    }

    @Test
    public void rewardVideoShowsInTheActivityThatLastShowedAnAd() {
        IndexActivity index = activationScreen();
        // Message 0 to the handler is expected to ask for a reward video. It must land centred in
        // this activity, the last one to receive an ad through AdRouting.
        index.mHandler.sendEmptyMessage(0);
        idle();
        assertEquals(1, adsAt(index, Gravity.CENTER));
    }

    @Test
    public void adFreeSplashOpensTheGame() {
        SplashActivity splash = launch();
        // Message 1 takes the ad-free branch, which then hands over to the game.
        splash.mHandler.sendEmptyMessage(1);
        idle();
        Activity pure = next(splash, io.sys.structure.pure.view.SplashActivity.class);
        assertTrue(pure.isFinishing());
        next(pure, Control.MAIN_ACTIVITY.asSubclass(Activity.class));
    }
}
