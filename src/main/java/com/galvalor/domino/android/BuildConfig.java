package com.galvalor.domino.android;

/**
 * Build flags of the app; AppBuildType reads DEBUG by name.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
