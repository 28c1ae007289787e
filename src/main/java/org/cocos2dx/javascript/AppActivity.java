/*
 * Opens the splash ad screen whenever it is created, and sets no content of its own.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dorrilio.teacher.coming.SplashAdShowActivity;

/**
 * Main activity that the privacy gate enters. It opens the splash ad, which finishes itself and
 * brings this activity back. The Cocos2d-x engine and the game's scripts are not part of this source.
 */
public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs on every creation, so each new instance of this activity opens another splash
        // screen.
        startActivity(new Intent(this, SplashAdShowActivity.class));
    }
}
