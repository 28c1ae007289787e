/*
 * Static native-ad entry points keyed by placement id; isAdReady reports false and checkAdStatus
 * an empty string, so no ad ever reads as ready, and only setAdListener does any work.
 */
package com.dorrilio.teacher.coming;

import com.anythink.cocosjs.utils.MsgTools;

public class TopOnNativeAd {

    /**
     * Static, so one value serves every placement; each setAdListener call replaces it.
     */
    private static String listenerJson;

    public static void load(String placementId, String json) {
    }

    public static boolean isAdReady(String placementId) {
        return false;
    }

    public static void show(String placementId, String placementName, String jsonConfig, float width) {

    }

    public static void remove(String placementId) {
    }

    public static String checkAdStatus(String placementId) {
        return "";
    }

    public static void onResume(String placementId) {
    }

    public static void onPause(String placementId) {
    }

    public static void clean(String placementId) {
    }
    public static void setAdListener(String result) {


        MsgTools.pirntMsg("native setAdListener >>> " + result);
        listenerJson = result;
    }
}
