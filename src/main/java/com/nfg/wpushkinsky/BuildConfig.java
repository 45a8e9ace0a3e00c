package com.nfg.wpushkinsky;

/**
 * Written by hand: the Android build that generates this class is not used here.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.nfg.wpushkinsky";
    public static final String BUILD_TYPE = "release";
}
