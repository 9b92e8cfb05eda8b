/*
 * Orders features by the distance of their geometry from a fixed location. Distances are memoized
 * in an LRU cache keyed by geometry, so while an entry stays cached, repeated comparisons during a
 * sort compute each distance once.
 */
package app.search.content;

import app.portal.CoordinateStrings;

import androidx.collection.LruCache;

import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;

import app.auth.AuthSettings;

/**
 * A comparator for features by distance from a location
 */
public final class FeatureDistanceComparator<T> implements java.util.Comparator {
    public final LruCache cache;
    public final Point location;

    public FeatureDistanceComparator(final LruCache cache, final Point location) {
        this.cache = cache;
        this.location = location;
    }

    @Override
    public int compare(final Object left, final Object right) {
        Geometry leftGeometry = ((Feature) left).getGeometry();
        Double leftDistance = null;
        if (leftGeometry != null) {
            // A feature without geometry, or one whose distance comes back null, keeps a null
            // distance; nulls are never cached, so they are recomputed on every comparison.
            leftDistance = (Double) cache.get(leftGeometry);
            if (leftDistance == null) {
                leftDistance = CoordinateStrings.INSTANCE.distanceToCenter(leftGeometry, location);
                if (leftDistance != null) {
                    cache.put(leftGeometry, leftDistance);
                }
            }
        }
        Geometry rightGeometry = ((Feature) right).getGeometry();
        Double rightDistance = null;
        if (rightGeometry != null) {
            rightDistance = (Double) cache.get(rightGeometry);
            if (rightDistance == null) {
                rightDistance = CoordinateStrings.INSTANCE.distanceToCenter(rightGeometry, location);
                if (rightDistance != null) {
                    cache.put(rightGeometry, rightDistance);
                }
            }
        }
        // compareValues ranks null below any number, so features with no distance sort first;
        // distances 5.0 against null return a positive result.
        return kotlin.comparisons.ComparisonsKt.compareValues(leftDistance, rightDistance);
    }
}
