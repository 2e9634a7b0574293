/*
 * Exposes a single Android permission name string through the nested permission class for code in
 * this package.
 */
package com.ixsafen.NAME;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.galvalor.domino.android.permission.C2D_MESSAGE";
    }
}
