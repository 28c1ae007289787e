/*
 * Robolectric tests of the splash ad screen running against the stub splash ad. Each test reaches
 * the splash from the intent AppActivity starts, and advancing the main looper delivers the stub's
 * posted load result and its delayed dismissal. They check the window and container setup, that
 * every outcome finishes the splash, and that late or repeated callbacks and destruction change
 * nothing further.
 */
package com.dorrilio.teacher.coming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.anythink.core.api.AdError;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashAdShowActivityTest {

    /** Starts AppActivity and builds the splash from the intent it started. */
    private ActivityController<SplashAdShowActivity> splashFromAppActivity() {
        AppActivity app = Robolectric.buildActivity(AppActivity.class).setup().get();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashAdShowActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(SplashAdShowActivity.class, started).setup();
    }

    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void loadedAdShowsFullScreenAndItsDismissalFinishesTheSplash() {
        SplashAdShowActivity splash = splashFromAppActivity().get();
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        RelativeLayout container = splash.findViewById(R.id.splash_ad_container);
        assertEquals(RelativeLayout.TRUE,
                ((RelativeLayout.LayoutParams) container.getLayoutParams()).getRule(RelativeLayout.CENTER_IN_PARENT));

        // This runs the posted loadAd callback, and the stub reports the ad as loaded, so showing
        // it adds exactly one placeholder view to the container.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, container.getChildCount());
        assertFalse(splash.isFinishing());

        // The stub posts onAdDismiss five seconds after show, so idling that long delivers it and
        // the splash then finishes.
        idleFor(5);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void noAdAndLoadTimeoutFinishTheSplashOnce() {
        SplashAdShowActivity splash = splashFromAppActivity().get();
        splash.onNoAdError(new AdError("4001", "no fill"));
        assertTrue(splash.isFinishing());
        assertTrue(splash.hasHandleJump);

        SplashAdShowActivity timedOut = splashFromAppActivity().get();
        // A timeout followed by a no-fill error must not cause a second jump, and a late
        // onAdLoaded afterwards must not show an ad, so the child count stays the same.
        timedOut.onAdLoadTimeout();
        timedOut.onNoAdError(new AdError("4001", "no fill"));
        assertTrue(timedOut.isFinishing());
        RelativeLayout container = timedOut.findViewById(R.id.splash_ad_container);
        int shown = container.getChildCount();
        timedOut.onAdLoaded(true);
        assertEquals(shown, container.getChildCount());
    }

    @Test
    public void backDoesNotLeaveAndDestroyReleasesTheAd() {
        ActivityController<SplashAdShowActivity> controller = splashFromAppActivity();
        SplashAdShowActivity splash = controller.get();
        // Both halves of a back press are sent, and the splash must stay up.
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(splash.isFinishing());

        shadowOf(Looper.getMainLooper()).idle();
        // Destroy comes before the stub's five-second dismissal, so idling past it shows that the
        // pending callback was removed, since no jump is recorded.
        controller.pause().stop().destroy();
        idleFor(5);
        assertFalse(splash.hasHandleJump);
    }
}
