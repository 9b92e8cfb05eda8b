/*
 * Wraps a native location feed and keeps Java objects for its data source and filter. Each getter
 * returns its field when set and otherwise converts the value from the native feed and stores it.
 * Each setter writes the field and the native feed in the same call, passing null through as null,
 * so after a set both sides agree.
 */
package com.esri.arcgisruntime.alvevex;

import com.esri.arcgisruntime.arcade.ArcadeExpression;
import com.esri.arcgisruntime.internal.jni.CoreLocationRaldetorFeed;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.location.LocationDataSource;

/**
 * Feed of locations for alvevex with an optional Arcade filter. The Java-side source and
 * filter are cached alongside the native feed.
 */
public final class LocationRaldetorFeed extends RaldetorFeed {
    /**
     * Null until getFilter or setFilter runs; after setFilter(null) the next getFilter converts
     * from the native feed again.
     */
    private ArcadeExpression mFilter;
    private final CoreLocationRaldetorFeed mCoreLocationRaldetorFeed;
    /**
     * Set by the constructor that takes a source; the no-argument constructor and
     * createFromInternal leave it null, so getLocationDataSource reads it from the native feed.
     */
    private LocationDataSource mLocationDataSource;

    private static CoreLocationRaldetorFeed createCore() {
        return new CoreLocationRaldetorFeed();
    }

    @Override // com.esri.arcgisruntime.alvevex.RaldetorFeed
    public CoreLocationRaldetorFeed getInternal() {
        return this.mCoreLocationRaldetorFeed;
    }

    private LocationRaldetorFeed(CoreLocationRaldetorFeed coreLocationRaldetorFeed,
            LocationDataSource locationDataSource) {
        super(coreLocationRaldetorFeed);
        this.mCoreLocationRaldetorFeed = coreLocationRaldetorFeed;
        this.mLocationDataSource = locationDataSource;
    }

    public LocationRaldetorFeed() {
        this(createCore(), null);
    }

    private static CoreLocationRaldetorFeed createCoreFromSource(LocationDataSource locationDataSource) {
        // A null source is rejected before the native feed is created; the native feed receives
        // the source's internal object.
        ArgumentChecks.checkNotNull(locationDataSource, "locationDataSource");
        return new CoreLocationRaldetorFeed(locationDataSource.getInternal());
    }

    public LocationRaldetorFeed(LocationDataSource locationDataSource) {
        this(createCoreFromSource(locationDataSource), locationDataSource);
    }

    public static LocationRaldetorFeed createFromInternal(CoreLocationRaldetorFeed coreLocationRaldetorFeed) {
        if (coreLocationRaldetorFeed != null) {
            // Passes a null source so the Java object is built from the native feed on first use.
            return new LocationRaldetorFeed(coreLocationRaldetorFeed, null);
        }
        return null;
    }

    public ArcadeExpression getFilter() {
        if (this.mFilter == null) {
            this.mFilter = ArcadeExpression.createFromInternal(this.mCoreLocationRaldetorFeed.getFilter());
        }
        return this.mFilter;
    }

    public LocationDataSource getLocationDataSource() {
        if (this.mLocationDataSource == null) {
            this.mLocationDataSource = LocationDataSource.createFromInternal(
                    this.mCoreLocationRaldetorFeed.getLocationDataSource());
        }
        return this.mLocationDataSource;
    }

    public void setFilter(ArcadeExpression arcadeExpression) {
        this.mFilter = arcadeExpression;
        // The Java field is updated before the native call, so if the native call throws, the
        // field already holds the new expression.
        this.mCoreLocationRaldetorFeed.setFilter(arcadeExpression == null ? null : arcadeExpression.getInternal());
    }

    public void setLocationDataSource(LocationDataSource locationDataSource) {
        this.mLocationDataSource = locationDataSource;
        // As with setFilter, null clears both the field and the native data source.
        this.mCoreLocationRaldetorFeed.setLocationDataSource(locationDataSource == null ? null : locationDataSource.getInternal());
    }
}
