/*
 * Exposes the app's custom cloud messaging permission name as a constant.
 */
package com.garladex.futuristicschools;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.futuristicschools.modernschool.gcm.permission.C2D_MESSAGE";
    }
}
