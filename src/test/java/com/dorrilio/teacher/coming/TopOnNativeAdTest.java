/*
 * A Robolectric test of the static TopOnNativeAd bridge: setAdListener logs its argument after a
 * fixed prefix, and a placement just passed to load still reports no ready ad and an empty status.
 */
package com.dorrilio.teacher.coming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TopOnNativeAdTest {

    @Test
    public void setAdListenerLogsItsStringAndNoNativeAdIsReady() {
        TopOnNativeAd.setAdListener("{\"callback\":\"onNativeAdLoaded\"}");
        // ShadowLog keeps the log calls made during this test, so the exact message text can be
        // matched.
        assertTrue(ShadowLog.getLogs().stream()
                .anyMatch(log -> log.msg.equals("native setAdListener >>> {\"callback\":\"onNativeAdLoaded\"}")));

        TopOnNativeAd.load("b605ab19f12262", "{}");
        assertFalse(TopOnNativeAd.isAdReady("b605ab19f12262"));
        assertEquals("", TopOnNativeAd.checkAdStatus("b605ab19f12262"));
    }
}
