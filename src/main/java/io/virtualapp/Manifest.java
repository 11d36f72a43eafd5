/*
 * Holds the C2D_MESSAGE permission name as a constant.
 */
package io.virtualapp;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.wos.virtualapp.permission.C2D_MESSAGE";
    }
}
