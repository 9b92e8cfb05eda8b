/*
 * Exposes the satellite-count key of the ArcGIS location extras as a constant, checked once for
 * null when the class loads.
 */
package app.location.keys;

import kotlin.jvm.internal.Intrinsics;

import com.esri.arcgisruntime.location.LocationDataSource;

public final class LocationKeys {
    public static final String SATELLITE_COUNT_KEY;

    static {
        String key = LocationDataSource.Location.KEY_SATELLITE_COUNT;
        Intrinsics.checkNotNullExpressionValue(key, "KEY_SATELLITE_COUNT");
        SATELLITE_COUNT_KEY = key;
    }
}
