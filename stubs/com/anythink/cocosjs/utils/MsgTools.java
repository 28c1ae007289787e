/*
 * Logs each message at info level under a fixed tag.
 */
package com.anythink.cocosjs.utils;

import android.util.Log;

/**
 * Stand-in for the ad SDK's Cocos bridge logger, which no registry here serves.
 */
public class MsgTools {

    public static void pirntMsg(String msg) {
        Log.i("MsgTools", msg);
    }
}
