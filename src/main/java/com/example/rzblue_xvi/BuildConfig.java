package com.example.rzblue_xvi;

/**
 * The type Build config.
 */
public final class BuildConfig {
    /**
     * The constant DEBUG.
     */
    public static final boolean DEBUG = Boolean.parseBoolean("true");
    /**
     * The constant APPLICATION_ID.
     */
    public static final String APPLICATION_ID = "com.example.rzblue_xvi";
    /**
     * The constant BUILD_TYPE.
     */
    public static final String BUILD_TYPE = "debug";
    /**
     * The constant VERSION_CODE.
     */
    public static final int VERSION_CODE = 2;
    /**
     * The constant VERSION_NAME.
     */
    public static final String VERSION_NAME = "1.16";
}
