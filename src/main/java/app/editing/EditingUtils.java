package app.editing;

import app.location2.GnssLocation;

/**
 * Sample checks of the averaging collection mode.
 */
public final class EditingUtils {
    private EditingUtils() {
    }

    /**
     * Whether a GNSS fix is dropped without an error: one without a usable position (no point or
     * a NaN coordinate) adds nothing to an average.
     */
    public static boolean shouldSkip(GnssLocation location) {
        return location.position == null || Double.isNaN(location.position.getX()) || Double.isNaN(location.position.getY());
    }
}
