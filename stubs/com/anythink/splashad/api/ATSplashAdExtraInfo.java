package com.anythink.splashad.api;

/**
 * Stand-in for the ad SDK's splash extra info, which no registry here serves.
 */
public class ATSplashAdExtraInfo {
}
