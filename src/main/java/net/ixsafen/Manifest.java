/*
 * Keeps a single Android permission name as a public static final string inside the nested
 * permission class.
 */
package net.ixsafen;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.galvalor.domino.android.permission.C2D_MESSAGE";
    }
}
