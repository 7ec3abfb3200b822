/*
 * Plain stand-in for the GDT ad SDK's AdError: its code.
 */
package com.qq.e.comm.util;

/**
 * Holds only a code, with no getErrorMsg as the SDK's AdError has.
 */
public class AdError {
    private final int errorCode;

    public AdError(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /** What no ad service answers: GDT's "no fill" code. */
    public static AdError noAd() {
        return new AdError(5004);
    }
}
