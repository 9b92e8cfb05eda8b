/*
 * Value type for a route: a fixed version string, an ordered raw list of stops and an optional
 * Callbacks pair. Route.equals compares the version, then the stops list in order using each
 * stop's equals, then callbacks, where null only matches null.
 */
package app.route;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * A route: its stops and optional callbacks.
 */
public final class Route {

    public final String version = "1.0";
    public final ArrayList stops = new ArrayList();
    public Callbacks callbacks;

    /**
     * Non-static, so it is created through an enclosing route as route.new Callbacks(); two null
     * strings count as equal.
     */
    public final class Callbacks {

        public String callback;
        public String callbackPrompt;

        @Override
        public final boolean equals(final Object other) {
            if (other == null || !(other instanceof Callbacks)) return false;
            final Callbacks callbacks = (Callbacks) other;
            return TextUtils.equals(callback, callbacks.callback) &&
                   TextUtils.equals(callbackPrompt, callbacks.callbackPrompt);
        }
    }

    /**
     * Null-safe: two nulls are equal, while a single null is not.
     */
    public static boolean objectsEqual(final Object one, final Object other) {
        return one == null ? other == null : one.equals(other);
    }

    @Override
    public final boolean equals(final Object other) {
        if (other == null || !(other instanceof Route)) return false;
        final Route route = (Route) other;
        return TextUtils.equals(version, route.version) &&
               objectsEqual(null, null) &&
               objectsEqual(stops, route.stops) &&
               objectsEqual(null, null) &&
               objectsEqual(callbacks, route.callbacks) &&
               objectsEqual(null, null) &&
               objectsEqual(null, null);
    }
}
