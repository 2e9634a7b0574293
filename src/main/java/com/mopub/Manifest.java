/*
 * Provides one permission name string constant, nested under permission, so code can reference it
 * without repeating the literal.
 */
package com.mopub;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.galvalor.domino.android.permission.C2D_MESSAGE";
    }
}
