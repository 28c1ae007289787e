/*
 * Fakes a splash ad whose load and dismiss callbacks are posted to the main looper.
 */
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;

/**
 * Stand-in for the ad SDK's splash ad, which no registry here serves. It always has an ad: loading
 * reports it loaded, showing puts a plain placeholder into the container and dismisses it after
 * five seconds.
 */
public class ATSplashAd {

    private static final long SHOW_MILLIS = 5000;

    private final ATSplashAdListener listener;
    private final ATAdInfo adInfo;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchAdTimeout,
                      String defaultAdSourceConfig) {
        // The context, the timeout and the default source config are ignored, so this stub never
        // times out, unlike the SDK.
        this.listener = listener;
        this.adInfo = new ATAdInfo(placementId);
    }

    public void loadAd() {
        handler.post(() -> listener.onAdLoaded(false));
    }

    public void show(Activity activity, ViewGroup container) {
        TextView placeholder = new TextView(activity);
        placeholder.setText("广告");
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(Color.rgb(0x1E, 0x5A, 0xA0));
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setOnClickListener(v -> listener.onAdClick(adInfo));
        container.addView(placeholder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow(adInfo);
        handler.postDelayed(() -> listener.onAdDismiss(adInfo, new ATSplashAdExtraInfo()), SHOW_MILLIS);
    }

    public void onDestory() {
        handler.removeCallbacksAndMessages(null);
    }
}
