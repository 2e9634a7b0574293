package com.galvalor.domino.android;

/**
 * Permission name constants for this package.
 */

public final class Manifest
{
    /**
     * Holds the custom cloud-to-device message permission name declared for this package.
     */
    public final static class permission
    {
        public final static String C2D_MESSAGE = "com.galvalor.domino.android.permission.C2D_MESSAGE";
    }
}
