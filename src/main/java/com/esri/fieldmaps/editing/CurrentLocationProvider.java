/*
 * Turns the current position fix into an Android Location for the edit fragment. The fix is read
 * fresh from GnssServices.locationState on each call and projected to WGS84. It is then copied
 * into a new Location with provider "GPS", so nothing is cached between calls.
 */
package com.esri.fieldmaps.editing;

import android.location.Location;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;

import app.location2.GnssServices;
import app.location2.GnssUtilKt;
import app.location2.PositionFix;

/**
 * Builds an Android {@link Location} from the latest location fix, or returns null when there is none
 * or its position does not project to a WGS84 point.
 */
public final class CurrentLocationProvider extends Lambda<Location> implements Function0<Location> {
    public final EditFeatureFragment fragment;

    public CurrentLocationProvider(EditFeatureFragment editFeatureFragment) {
        super(0);
        this.fragment = editFeatureFragment;
    }

    @Override
    public final Location invoke() {
        Location location = null;

        // The latest fix is read each time; with no fix yet the method falls through and returns
        // null.
        PositionFix locFix2 = GnssServices.locationState.getValue();
        if (locFix2 != null) {
            // Projection can produce a non-point geometry, in which case the cast below yields
            // null and no Location is built.
            Geometry project = GeometryEngine.project(locFix2.getPosition(), SpatialReferences.getWgs84());
            Point point = project instanceof Point ? (Point) project : null;
            if (point != null) {
                Location location2 = new Location("GPS");
                // In a WGS84 point Y is latitude and X is longitude.
                location2.setLatitude(point.getY());
                location2.setLongitude(point.getX());
                // The altitude comes from getAdjustedAltitude rather than straight from the fix.
                location2.setAltitude(GnssUtilKt.getAdjustedAltitude(locFix2));
                location2.setSpeed((float) locFix2.getSpeed());
                location2.setBearing((float) locFix2.getAzimuth());
                // The fix timestamp is converted to milliseconds, the unit Location.setTime takes.
                location2.setTime(locFix2.getTimeStamp().getTimeInMillis());
                location2.setAccuracy((float) locFix2.getVerticalAccuracy());
                location2.setVerticalAccuracyMeters((float) locFix2.getAltitude());
                location = location2;
            }
        }

        return location;
    }

}
