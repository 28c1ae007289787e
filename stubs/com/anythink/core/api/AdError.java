/*
 * Holds a code and a description, which printStackTrace returns as one string.
 */
package com.anythink.core.api;

/**
 * Stand-in for the ad SDK's error, which no registry here serves.
 */
public class AdError {

    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String printStackTrace() {
        return "code:" + code + ", desc:" + desc;
    }
}
