package com.esri.arcgisruntime.tasks.geocode;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreGeocodeResult;
import com.esri.arcgisruntime.internal.util.NativeMapWrapper;

import java.util.Collections;
import java.util.Map;

/**
 * Represents a single result of a geocode or reverse geocode operation.
 */
public final class GeocodeResult {

    /**
     * Read-only view of a core result; every accessor either reads through to this handle or
     * caches a wrapper built from it.
     */
    private final CoreGeocodeResult mCoreGeocodeResult;

    /**
     * Each cached field is filled on first access and never refreshed, which assumes the core
     * result never changes.
     */
    private Map<String, Object> mAttributes;
    private Point mDisplayLocation;
    private Point mInputLocation;
    private Point mRouteLocation;
    private Envelope mExtent;

    /**
     * Reached only through createFromInternal, which handles the null case.
     */
    private GeocodeResult(final CoreGeocodeResult coreGeocodeResult) {
        mCoreGeocodeResult = coreGeocodeResult;
    }

    /**
     * Convert a CoreGeocodeResult from the runtimecore to a GeocodeResult object.
     *
     * @param geocodeResult the handle for the CoreGeocodeResult.
     * @return the newly-created GeocodeResult object, or null if the handle is null.
     */
    public static GeocodeResult createFromInternal(final CoreGeocodeResult geocodeResult) {
        // A null handle gives null rather than a result with no content.
        return (geocodeResult != null) ? new GeocodeResult(geocodeResult) : null;
    }

    /**
     * Returns an unmodifiable key-value map of attributes.
     */
    public Map<String, Object> getAttributes() {
        if (mAttributes == null) {
            // The wrapper reads the native attribute map, and the unmodifiable view blocks writes
            // back into it; repeat calls return the same view.
            mAttributes = Collections.unmodifiableMap(
                    new NativeMapWrapper<String, Object>(mCoreGeocodeResult.getAttributes()));
        }
        return mAttributes;
    }

    /**
     * Returns the point of x/y coordinates for the result.
     */
    public Point getDisplayLocation() {
        if (mDisplayLocation == null) {
            // If the core returns no location, nothing is cached and the lookup repeats on each
            // call.
            mDisplayLocation = Point.createFromInternal(mCoreGeocodeResult.getDisplayLocation());
        }
        return mDisplayLocation;
    }

    /**
     * Returns the bounding geometry for the result.
     */
    public Envelope getExtent() {
        if (mExtent == null) {
            mExtent = Envelope.createFromInternal(mCoreGeocodeResult.getExtent());
        }
        return mExtent;
    }

    /**
     * Returns the point of x/y coordinates that were input in the geocode address or location.
     */
    public Point getInputLocation() {
        if (mInputLocation == null) {
            mInputLocation = Point.createFromInternal(mCoreGeocodeResult.getInputLocation());
        }
        return mInputLocation;
    }

    /**
     * Returns the internal representation of the GeocodeResult.
     */
    public CoreGeocodeResult getInternal() {
        return mCoreGeocodeResult;
    }

    /**
     * Returns the label of the result.
     */
    public String getLabel() {
        return mCoreGeocodeResult.getLabel();
    }

    /**
     * Returns the x/y coordinates to be used for routing to the result.
     */
    public Point getRouteLocation() {
        if (mRouteLocation == null) {
            mRouteLocation = Point.createFromInternal(mCoreGeocodeResult.getRouteLocation());
        }
        return mRouteLocation;
    }

    /**
     * Returns the quality of the match for the current result.
     */
    public double getScore() {
        return mCoreGeocodeResult.getScore();
    }
}
