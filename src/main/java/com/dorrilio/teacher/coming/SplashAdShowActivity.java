/*
 * Shows a splash ad at launch and finishes itself once the ad flow ends. onCreate centers the ad
 * container and starts loading, and the SDK then calls the listener methods below: a load in time
 * shows the ad in the container, while a timeout, a no-fill error or the ad's dismissal each call
 * jumpToMainActivity, which only finishes this activity. The shared hasHandleJump flag makes that
 * exit happen once and keeps a late load from being shown. onDestroy releases the SDK object.
 */
package com.dorrilio.teacher.coming;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;

import org.cocos2dx.javascript.service.MyConfig;

public class SplashAdShowActivity extends FragmentActivity implements ATSplashAdListener {

    /**
     * Host view for the ad; splashAd.show draws the ad inside it.
     */
    RelativeLayout container;

    ATSplashAd splashAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyConfig.adaptive(this);

        setContentView(R.layout.activity_splash_ad_show);
        container = findViewById(R.id.splash_ad_container);

        // The cast requires the container's parent in activity_splash_ad_show to be a
        // RelativeLayout, otherwise it throws ClassCastException.
        RelativeLayout.LayoutParams containerLayoutParams = (RelativeLayout.LayoutParams) container.getLayoutParams();
        containerLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        container.setLayoutParams(containerLayoutParams);

        // The results of this load come back to this activity as the listener, through onAdLoaded,
        // onAdLoadTimeout or onNoAdError.
        splashAd = new ATSplashAd(this, "b605ab19f12261", this, 5000, "");
        splashAd.loadAd();
    }

    @Override
    public void onAdLoaded(boolean isTimeout) {
        Log.i("SplashAdShowActivity", "onAdLoaded---------");
        // An ad that arrives after the timeout or another callback already closed the splash is not shown.
        if (isTimeout || hasHandleJump) {
            return;
        }

        splashAd.show(this, container);
    }

    @Override
    public void onAdLoadTimeout() {
        jumpToMainActivity();
    }

    @Override
    public void onNoAdError(AdError adError) {
        Log.i("SplashAdShowActivity", "onNoAdError---------:" + adError.printStackTrace());
        jumpToMainActivity();
    }

    @Override
    public void onAdShow(ATAdInfo atAdInfo) {
        Log.i("SplashAdShowActivity", "onAdShow:\n" + atAdInfo.toString());
    }

    private void skipViewSetting() {
        final TextView skipView = findViewById(R.id.splash_ad_skip);

        CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                skipView.setText((millisUntilFinished / 1000) + " | 跳过");
            }

            @Override
            public void onFinish() {
                jumpToMainActivity();
            }
        };
        countDownTimer.start();

        skipView.setVisibility(View.VISIBLE);
        skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpToMainActivity();
            }
        });
    }

    @Override
    public void onAdClick(ATAdInfo atAdInfo) {
        Log.i("SplashAdShowActivity", "onAdClick:\n" + atAdInfo.toString());
    }

    @Override
    public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {
        Log.i("SplashAdShowActivity", "onAdDismiss:\n" + atAdInfo.toString());
        jumpToMainActivity();
    }


    /**
     * Lets the timeout, no-fill and dismiss callbacks all ask to leave while finish() runs only
     * for the first; once true, later requests are ignored.
     */
    boolean hasHandleJump = false;

    public void jumpToMainActivity() {
        if (!hasHandleJump) {
            hasHandleJump = true;
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the SDK's splash ad together with the activity.
        if (splashAd != null) {
            splashAd.onDestory();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses never reach super.onKeyDown, so the default back handling there does not
        // run while the splash is up; other keys keep the default behavior.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
