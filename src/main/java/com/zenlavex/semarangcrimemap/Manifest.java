/*
 * Holds the map-receive permission name as a string constant.
 */
package com.zenlavex.semarangcrimemap;

public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE="com.zenlavex.semarangcrimemap.permission.MAPS_RECEIVE";
    }

}
