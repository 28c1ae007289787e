/*
 * A stateless helper whose one static method changes only the window of the activity it is given,
 * so each activity that wants this look must call it itself.
 */
package org.cocos2dx.javascript.service;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

public class MyConfig {

    /**
     * Adapts the window to the screen before the content is set: full screen, and from Android 9 on
     * laid out into the display cutout.
     */
    public static void adaptive(Activity activity) {
        Window window = activity.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The cutout field exists only from API 28, so writing it on older releases would fail at
        // run time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(params);
        }
    }
}
