/*
 * Nests one permission string constant, reached as Manifest.permission.C2D_MESSAGE.
 */
package com.evlazo.yourradioappsinglestation;

public final class Manifest {
    public static final class permission {

        public static final String C2D_MESSAGE="com.dhostlive.ministerio.permission.C2D_MESSAGE";
    }
}
