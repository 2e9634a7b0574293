/*
 * Defines one permission name string constant in the nested permission class for use when checking
 * or declaring that permission.
 */
package net.ixsafen.plugins.admob;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.galvalor.domino.android.permission.C2D_MESSAGE";
    }
}
