package com.selderen.karginplayer;

/** Manifest class for package com.selderen.karginplayer
 */
public final class Manifest {

    /** Permissions for package com.selderen.karginplayer
     */
    public static final class permission {

        /**
         * Permission that is needed to use Cloud Messaging
         */
        public static final String C2D_MESSAGE="com.selderen.karginplayer.permission.C2D_MESSAGE";
    }
}
